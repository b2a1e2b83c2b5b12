/*
 * Sets expiryPopupDayKey to the captured day string inside a MutablePreferences edit: create
 * yields a copy holding the receiver, and invokeSuspend on that copy performs the single write and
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
 * Suspend block pairing expiryPopupDayKey with the captured value. day here is one String, not a
 * collection.
 */
public final class SaveExpiryPopupDayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String day;
    public Object preferences;

    public SaveExpiryPopupDayLambda(String day, Continuation continuation) {
        super(2, continuation);
        this.day = day;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Only day and the new continuation carry over; the template instance is never changed, so
        // the same block can be run against many receivers.
        SaveExpiryPopupDayLambda saveExpiryPopupDayLambda = new SaveExpiryPopupDayLambda(this.day, continuation);
        saveExpiryPopupDayLambda.preferences = receiver;
        return saveExpiryPopupDayLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveExpiryPopupDayLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result is a failed Result; with the Unit that invoke supplies, it passes
        // straight through.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.expiryPopupDayKey, this.day);
        return Unit.INSTANCE;
    }
}
