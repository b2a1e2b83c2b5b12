/*
 * Records the captured long id under lastEventIdKey in a MutablePreferences edit: invoke makes a
 * copy with the receiver via create and runs invokeSuspend, which boxes id, sets it and returns
 * Unit in one step.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastEventIdKey with id. There is no comparison with any earlier value,
 * so lower values pass unchanged.
 */
public final class SaveLastEventIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    public Object preferences;

    /**
     * Super arity 2 matches the two Function2 arguments, receiver and continuation.
     */
    public SaveLastEventIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastEventIdLambda saveLastEventIdLambda = new SaveLastEventIdLambda(this.id, continuation);
        saveLastEventIdLambda.preferences = receiver;
        return saveLastEventIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastEventIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Passes on a successful result such as the Unit from invoke, and rethrows a failed one
        // before the write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastEventIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
