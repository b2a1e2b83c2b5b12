/*
 * Inside one MutablePreferences edit, writes the captured focus string under focusKey and then
 * sets onboardedKey to true; invoke gets a receiver-bound copy from create and runs invokeSuspend,
 * which makes both writes and returns Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that handles focusKey with focus and onboardedKey with TRUE in one run. The flag
 * goes in whatever focus holds.
 */
public final class SaveNameAndFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String focus;
    public Object preferences;

    public SaveNameAndFlagLambda(String focus, Continuation continuation) {
        super(2, continuation);
        this.focus = focus;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Only focus and the new continuation carry over; preferences is set on the copy, leaving
        // the template free for another receiver.
        SaveNameAndFlagLambda saveNameAndFlagLambda = new SaveNameAndFlagLambda(this.focus, continuation);
        saveNameAndFlagLambda.preferences = receiver;
        return saveNameAndFlagLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveNameAndFlagLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        preferences.set(StoreKeys.focusKey, this.focus);
        // Both writes go to the same receiver, so they belong to the same edit; no branch here
        // skips the flag.
        preferences.set(StoreKeys.onboardedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
