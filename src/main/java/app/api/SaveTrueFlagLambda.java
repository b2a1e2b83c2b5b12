/*
 * Sets notifAskedKey to true inside a MutablePreferences edit: invoke obtains a receiver-bound
 * copy from create and runs invokeSuspend on it, which does the single write and returns Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that pairs notifAskedKey with TRUE. It captures nothing besides the receiver in
 * preferences.
 */
public final class SaveTrueFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Unlike the other blocks, arity comes from the caller; create always passes 2, matching
     * Function2's receiver and continuation.
     */
    public SaveTrueFlagLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveTrueFlagLambda saveTrueFlagLambda = new SaveTrueFlagLambda(2, continuation);
        saveTrueFlagLambda.preferences = receiver;
        return saveTrueFlagLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveTrueFlagLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every run writes TRUE; with no captured value, repeated runs give the same entry.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.notifAskedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
