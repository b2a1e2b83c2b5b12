package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing languageKey with $value. Each create call yields a fresh instance with its
 * own receiver in L$0.
 */
public final class SaveLanguageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $value;
    public Object L$0;

    public SaveLanguageLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLanguageLambda saveLanguageLambda = new SaveLanguageLambda(this.$value, continuation);
        saveLanguageLambda.L$0 = receiver;
        return saveLanguageLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The casts here throw ClassCastException if the receiver is not MutablePreferences.
        return ((SaveLanguageLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).set(StoreKeys.languageKey, this.$value);
        return Unit.INSTANCE;
    }
}
