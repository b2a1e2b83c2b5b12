/*
 * Writes the captured long id under popupAnnouncementIdKey within a MutablePreferences edit:
 * create binds a fresh copy to the receiver, and invokeSuspend on that copy boxes id, sets it and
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
 * Suspend block pairing popupAnnouncementIdKey with id. No ordering check is made, so any id is
 * passed as given.
 */
public final class SavePopupAnnouncementIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    /**
     * Stays null on the constructed instance; only create fills it, so invoke, not a direct
     * invokeSuspend call, is the entry point.
     */
    public Object preferences;

    public SavePopupAnnouncementIdLambda(long id, Continuation continuation) {
        super(2, continuation);
        this.id = id;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SavePopupAnnouncementIdLambda savePopupAnnouncementIdLambda = new SavePopupAnnouncementIdLambda(this.id, continuation);
        savePopupAnnouncementIdLambda.preferences = receiver;
        return savePopupAnnouncementIdLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SavePopupAnnouncementIdLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke hands in Unit.INSTANCE, so this check lets the write go ahead; a failed Result
        // would be rethrown first.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.popupAnnouncementIdKey, new Long(this.id));
        return Unit.INSTANCE;
    }
}
