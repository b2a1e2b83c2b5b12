package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing lastSignalIdKey with $updatedAt. There is no comparison, so an earlier
 * timestamp is passed just like a later one.
 */
public final class SaveLastSignalIdLambda extends SuspendLambda implements Function2 {
    public final long $updatedAt;
    public Object L$0;

    public SaveLastSignalIdLambda(long updatedAt, Continuation continuation) {
        super(2, continuation);
        this.$updatedAt = updatedAt;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastSignalIdLambda saveLastSignalIdLambda = new SaveLastSignalIdLambda(this.$updatedAt, continuation);
        saveLastSignalIdLambda.L$0 = receiver;
        return saveLastSignalIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastSignalIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.lastSignalIdKey, new Long(this.$updatedAt));
        return Unit.INSTANCE;
    }
}
