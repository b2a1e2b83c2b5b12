package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastPlanKey with $schedule. Each create call yields a fresh instance
 * holding its own receiver.
 */
public final class SaveLastPlanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ((MutablePreferences) this.L$0).set(StoreKeys.lastPlanKey, this.$schedule);
        return Unit.INSTANCE;
    }
}
