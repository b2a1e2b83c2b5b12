/*
 * Writes the captured long id under lastSignalIdKey in a MutablePreferences edit; create returns a
 * copy holding the receiver, and invokeSuspend on it boxes id into a Long, sets it and returns
 * Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastSignalIdKey with id. There is no comparison, so an earlier
 * timestamp is passed just like a later one.
 */
public final class SaveLastSignalIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    public Object preferences;

    public SaveLastSignalIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Each copy gets id and the caller's continuation; the template is left untouched, so
        // repeated invocations do not share a receiver.
        SaveLastSignalIdLambda saveLastSignalIdLambda = new SaveLastSignalIdLambda(this.id, continuation);
        saveLastSignalIdLambda.preferences = receiver;
        return saveLastSignalIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastSignalIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result would be rethrown here; invoke supplies Unit, which passes.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastSignalIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
