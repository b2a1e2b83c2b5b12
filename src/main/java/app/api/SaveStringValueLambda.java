package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block that passes $side with activityAlertSideKey. Each create call yields a fresh
 * instance holding its own receiver in L$0.
 */
public final class SaveStringValueLambda extends SuspendLambda implements Function2 {
    public final String $side;
    public Object L$0;

    public SaveStringValueLambda(String side, Continuation continuation) {
        super(2, continuation);
        this.$side = side;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveStringValueLambda saveStringValueLambda = new SaveStringValueLambda(this.$side, continuation);
        saveStringValueLambda.L$0 = receiver;
        return saveStringValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveStringValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.activityAlertSideKey, this.$side);
        return Unit.INSTANCE;
    }
}
