package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block that pairs notifAskedKey with TRUE. It captures nothing besides the receiver in
 * L$0.
 */
public final class SaveTrueFlagLambda extends SuspendLambda implements Function2 {
    public Object L$0;

    public SaveTrueFlagLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // create always builds the copy with arity 2, whatever arity this instance was constructed
        // with.
        SaveTrueFlagLambda saveTrueFlagLambda = new SaveTrueFlagLambda(2, continuation);
        saveTrueFlagLambda.L$0 = receiver;
        return saveTrueFlagLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveTrueFlagLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.notifAskedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
