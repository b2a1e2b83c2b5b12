/*
 * Writes the captured side string under activityAlertSideKey in a MutablePreferences edit: invoke
 * goes through create to bind the receiver, and invokeSuspend on the copy performs the write and
 * returns Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that passes side with activityAlertSideKey. Each create call yields a fresh
 * instance holding its own receiver in preferences.
 */
public final class SaveStringValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String side;
    public Object preferences;

    public SaveStringValueLambda(String side, Continuation continuation) {
        super(2, continuation);
        // side is kept as passed; no value check is made before it is written.
        this.side = side;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveStringValueLambda saveStringValueLambda = new SaveStringValueLambda(this.side, continuation);
        saveStringValueLambda.preferences = receiver;
        return saveStringValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveStringValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only for a failed Result; the Unit.INSTANCE from invoke always passes, so the
        // write follows.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.activityAlertSideKey, this.side);
        return Unit.INSTANCE;
    }
}
