/*
 * Writes the captured at value under updateNotifyAtKey within a MutablePreferences edit; invoke
 * makes a copy with the receiver through create, and invokeSuspend on it performs the write and
 * returns Unit in one step.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing updateNotifyAtKey with at, boxed as a Long. No comparison with an earlier
 * value is made.
 */
public final class SaveUpdateNotifyAtLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long at;
    /**
     * Set only by create; the template built by the constructor leaves it null, so invokeSuspend
     * must run on create's copy.
     */
    public Object preferences;

    public SaveUpdateNotifyAtLambda(long at, Continuation continuation) {
        super(2, continuation);
        this.at = at;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUpdateNotifyAtLambda saveUpdateNotifyAtLambda = new SaveUpdateNotifyAtLambda(this.at, continuation);
        saveUpdateNotifyAtLambda.preferences = receiver;
        return saveUpdateNotifyAtLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // A receiver of another type fails here with ClassCastException, so no write happens.
        return ((SaveUpdateNotifyAtLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.updateNotifyAtKey, new Long(this.at));
        return Unit.INSTANCE;
    }
}
