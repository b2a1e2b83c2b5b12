/*
 * Stores the captured language string under languageKey inside a MutablePreferences edit; invoke
 * routes through create to attach the receiver, and invokeSuspend on the resulting copy does the
 * one write and returns Unit.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing languageKey with language. Each create call yields a fresh instance with its
 * own receiver in preferences.
 */
public final class SaveLanguageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String language;
    public Object preferences;

    public SaveLanguageLambda(String language, Continuation continuation) {
        // Arity 2 covers the receiver and the continuation that Function2.invoke takes.
        super(2, continuation);
        this.language = language;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLanguageLambda saveLanguageLambda = new SaveLanguageLambda(this.language, continuation);
        saveLanguageLambda.preferences = receiver;
        return saveLanguageLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLanguageLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result would be rethrown here, before the write; invoke only ever supplies
        // Unit.INSTANCE, so that path cannot throw.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.languageKey, this.language);
        return Unit.INSTANCE;
    }
}
