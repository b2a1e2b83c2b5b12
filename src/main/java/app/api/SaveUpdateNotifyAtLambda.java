package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing updateNotifyAtKey with $at, boxed as a Long. No comparison with an earlier
 * value is made.
 */
public final class SaveUpdateNotifyAtLambda extends SuspendLambda implements Function2 {
    public final long $at;
    public Object L$0;

    public SaveUpdateNotifyAtLambda(long at, Continuation continuation) {
        super(2, continuation);
        this.$at = at;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUpdateNotifyAtLambda saveUpdateNotifyAtLambda = new SaveUpdateNotifyAtLambda(this.$at, continuation);
        saveUpdateNotifyAtLambda.L$0 = receiver;
        return saveUpdateNotifyAtLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUpdateNotifyAtLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.updateNotifyAtKey, new Long(this.$at));
        return Unit.INSTANCE;
    }
}
