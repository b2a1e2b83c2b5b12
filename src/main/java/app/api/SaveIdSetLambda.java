/*
 * Writes the captured set of strings under activityAlertKindsKey in a MutablePreferences edit;
 * invoke makes a receiver-bound copy via create, and invokeSuspend on it stores the set, then
 * returns Unit with no suspension.
 */
package app.api;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that hands the captured id set to activityAlertKindsKey, with the receiver held in
 * preferences.
 */
public final class SaveIdSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * No copy is made in this class: create passes the same set reference to each new instance,
     * and that reference is what goes to set.
     */
    public final LinkedHashSet<String> kinds;
    public Object preferences;

    public SaveIdSetLambda(LinkedHashSet<String> kinds, Continuation continuation) {
        super(2, continuation);
        this.kinds = kinds;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveIdSetLambda saveIdSetLambda = new SaveIdSetLambda(this.kinds, continuation);
        saveIdSetLambda.preferences = receiver;
        return saveIdSetLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Both casts fail with ClassCastException on wrong argument types before anything is
        // written.
        return ((SaveIdSetLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.activityAlertKindsKey, this.kinds);
        return Unit.INSTANCE;
    }
}
