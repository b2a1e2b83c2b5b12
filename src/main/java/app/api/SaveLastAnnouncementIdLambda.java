/*
 * Puts the captured long id under lastAnnouncementIdKey during a MutablePreferences edit; create
 * produces a receiver-bound copy, and invokeSuspend on that copy boxes the id, writes it and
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
 * Suspend block pairing lastAnnouncementIdKey with id. No ordering check is made, so an older id
 * is passed just like a newer one.
 */
public final class SaveLastAnnouncementIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    public Object preferences;

    public SaveLastAnnouncementIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The copy takes id and the new continuation; the template keeps no receiver, so one
        // instance can be invoked repeatedly with different preferences.
        SaveLastAnnouncementIdLambda saveLastAnnouncementIdLambda = new SaveLastAnnouncementIdLambda(this.id, continuation);
        saveLastAnnouncementIdLambda.preferences = receiver;
        return saveLastAnnouncementIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Wrong argument types fail at these casts with ClassCastException, so nothing is written.
        return ((SaveLastAnnouncementIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.lastAnnouncementIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
