package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing lastPlanKey with $schedule. Each create call yields a fresh instance
 * holding its own receiver.
 */
public final class SaveLastPlanLambda extends SuspendLambda implements Function2 {
    public final String $schedule;
    public Object L$0;

    public SaveLastPlanLambda(String schedule, Continuation continuation) {
        super(2, continuation);
        this.$schedule = schedule;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastPlanLambda saveLastPlanLambda = new SaveLastPlanLambda(this.$schedule, continuation);
        saveLastPlanLambda.L$0 = receiver;
        return saveLastPlanLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The casts here throw ClassCastException if the receiver is not MutablePreferences.
        return ((SaveLastPlanLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.lastPlanKey, this.$schedule);
        return Unit.INSTANCE;
    }
}
