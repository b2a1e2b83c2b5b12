/*
 * Writes the captured long id under lastNewsAlertIdKey inside a MutablePreferences edit; invoke
 * uses create to bind a fresh copy to the receiver, and invokeSuspend on it boxes and stores id,
 * then returns Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastNewsAlertIdKey with id. No ordering check is made, so an older id is
 * passed like any other.
 */
public final class SaveLastNewsAlertIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    /**
     * Null until create assigns it, so invokeSuspend only works on the copy create returns, never
     * on the constructed template.
     */
    public Object preferences;

    public SaveLastNewsAlertIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastNewsAlertIdLambda saveLastNewsAlertIdLambda = new SaveLastNewsAlertIdLambda(this.id, continuation);
        saveLastNewsAlertIdLambda.preferences = receiver;
        return saveLastNewsAlertIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastNewsAlertIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With the Unit.INSTANCE that invoke hands in, this check has nothing to rethrow.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastNewsAlertIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
