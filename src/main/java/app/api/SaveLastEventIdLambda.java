package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing lastEventIdKey with $upTo. There is no comparison with any earlier value,
 * so lower values pass unchanged.
 */
public final class SaveLastEventIdLambda extends SuspendLambda implements Function2 {
    public final long $upTo;
    public Object L$0;

    public SaveLastEventIdLambda(long upTo, Continuation continuation) {
        super(2, continuation);
        this.$upTo = upTo;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastEventIdLambda saveLastEventIdLambda = new SaveLastEventIdLambda(this.$upTo, continuation);
        saveLastEventIdLambda.L$0 = receiver;
        return saveLastEventIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastEventIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.lastEventIdKey, new Long(this.$upTo));
        return Unit.INSTANCE;
    }
}
