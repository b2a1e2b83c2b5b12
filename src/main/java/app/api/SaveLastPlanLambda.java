/*
 * Sets lastPlanKey to the captured plan string within a MutablePreferences edit: invoke binds a
 * copy to the receiver through create, and invokeSuspend on that copy writes plan and returns Unit
 * without suspending.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastPlanKey with plan. Each create call yields a fresh instance
 * holding its own receiver.
 */
public final class SaveLastPlanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String plan;
    public Object preferences;

    /**
     * plan is stored as given; no check is made on it here.
     */
    public SaveLastPlanLambda(String plan, Continuation continuation) {
        super(2, continuation);
        this.plan = plan;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastPlanLambda saveLastPlanLambda = new SaveLastPlanLambda(this.plan, continuation);
        saveLastPlanLambda.preferences = receiver;
        return saveLastPlanLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Both arguments are cast first, so a receiver of the wrong type fails with
        // ClassCastException before any write.
        return ((SaveLastPlanLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastPlanKey, this.plan);
        return Unit.INSTANCE;
    }
}
