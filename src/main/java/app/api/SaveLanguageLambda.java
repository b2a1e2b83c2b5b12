package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing languageKey with $value. Each create call yields a fresh instance with its
 * own receiver in L$0.
 */
public final class SaveLanguageLambda extends SuspendLambda implements Function2 {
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
        ((MutablePreferences) this.L$0).e(StoreKeys.languageKey, this.$value);
        return Unit.INSTANCE;
    }
}
