/*
 * Stores the captured String under expiryNotifiedKey during a MutablePreferences edit; invoke
 * clones this block through create with the receiver attached, then invokeSuspend writes the value
 * and completes in a single step.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing expiryNotifiedKey with the captured value. key here is a single String,
 * passed as is.
 */
public final class SaveExpiryNotifiedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    /**
     * Null on the constructed instance and filled only by create, so invokeSuspend is meant for
     * create's copies; on the original, the set call would hit a null receiver.
     */
    public Object preferences;

    public SaveExpiryNotifiedLambda(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveExpiryNotifiedLambda saveExpiryNotifiedLambda = new SaveExpiryNotifiedLambda(this.key, continuation);
        saveExpiryNotifiedLambda.preferences = receiver;
        return saveExpiryNotifiedLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveExpiryNotifiedLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit.INSTANCE, a success value, so this check never throws on that
        // path.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.expiryNotifiedKey, this.key);
        return Unit.INSTANCE;
    }
}
