/*
 * Writes the captured long id under lastActivityIdKey in a MutablePreferences edit: invoke binds a
 * create copy to the receiver, then invokeSuspend boxes id and sets it, returning Unit without
 * suspending.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing lastActivityIdKey with id. There is no comparison with the stored
 * value, so a smaller value is passed just the same.
 */
public final class SaveLastActivityIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    /**
     * Filled in only by create; on an instance made directly by the constructor it stays null and
     * invokeSuspend's set call would fail.
     */
    public Object preferences;

    public SaveLastActivityIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLastActivityIdLambda saveLastActivityIdLambda = new SaveLastActivityIdLambda(this.id, continuation);
        saveLastActivityIdLambda.preferences = receiver;
        return saveLastActivityIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLastActivityIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every run allocates a fresh Long for id; 0 and negative values are written like any
        // other.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastActivityIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
