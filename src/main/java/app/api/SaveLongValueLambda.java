/*
 * Runs as a MutablePreferences edit block: invoke attaches the receiver to a fresh copy via create
 * and calls invokeSuspend, which writes time under chatInviteAtKey and returns Unit without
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
 * Suspend block pairing chatInviteAtKey with the captured time value, boxed as a Long.
 */
public final class SaveLongValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long time;
    /**
     * Assigned only in create; the constructed template keeps null here, so its own invokeSuspend
     * would fail at the set call.
     */
    public Object preferences;

    public SaveLongValueLambda(long time, Continuation continuation) {
        super(2, continuation);
        this.time = time;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLongValueLambda saveLongValueLambda = new SaveLongValueLambda(this.time, continuation);
        saveLongValueLambda.preferences = receiver;
        return saveLongValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLongValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No range check is made on time: 0 and negative values are written as well.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.chatInviteAtKey, new Long(this.time));
        return Unit.INSTANCE;
    }
}
