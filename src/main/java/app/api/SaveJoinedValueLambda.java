/*
 * Writes the held login string into a preferences object as a suspend block run with a
 * MutablePreferences receiver. create binds that receiver to a fresh copy, invoke calls create and
 * then runs the copy, and invokeSuspend writes the value.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that stores login (a login joined as "email|password") under savedLoginKey. Each create call yields a fresh
 * instance holding its own receiver in preferences.
 */
public final class SaveJoinedValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String login;
    /**
     * Set only by create, so the write must run on the copy create returns, not on the instance
     * the constructor made.
     */
    public Object preferences;

    public SaveJoinedValueLambda(String login, Continuation continuation) {
        super(2, continuation);
        this.login = login;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveJoinedValueLambda saveJoinedValueLambda = new SaveJoinedValueLambda(this.login, continuation);
        saveJoinedValueLambda.preferences = receiver;
        return saveJoinedValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // A receiver that is not MutablePreferences fails here with ClassCastException.
        return ((SaveJoinedValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so nothing is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.savedLoginKey, this.login);
        return Unit.INSTANCE;
    }
}
