/*
 * Inside one MutablePreferences edit, sets pushTokenKey to token and pushActiveKey to the boxed
 * active flag, in that order; invoke binds a create copy to the receiver, and invokeSuspend makes
 * both writes and returns Unit without suspending.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing pushTokenKey with token and pushActiveKey with active in one run, so
 * both entries come from the same call.
 */
public final class SaveStringAndBooleanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final boolean active;
    public Object preferences;

    public SaveStringAndBooleanLambda(String token, boolean active, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.active = active;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // token and active both carry over unchanged; only the receiver and continuation differ
        // between copies.
        SaveStringAndBooleanLambda saveStringAndBooleanLambda = new SaveStringAndBooleanLambda(this.token, this.active, continuation);
        saveStringAndBooleanLambda.preferences = receiver;
        return saveStringAndBooleanLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Casts come first; a wrong receiver type throws ClassCastException before either key is
        // touched.
        return ((SaveStringAndBooleanLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        preferences.set(StoreKeys.pushTokenKey, this.token);
        // Boolean.valueOf returns the shared TRUE or FALSE object, so no new Boolean is allocated.
        preferences.set(StoreKeys.pushActiveKey, Boolean.valueOf(this.active));
        return Unit.INSTANCE;
    }
}
