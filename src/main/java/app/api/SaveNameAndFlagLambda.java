package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block that handles focusKey with $name and onboardedKey with TRUE in one run. The flag
 * goes in whatever $name holds.
 */
public final class SaveNameAndFlagLambda extends SuspendLambda implements Function2 {
    public final String $name;
    public Object L$0;

    public SaveNameAndFlagLambda(String name, Continuation continuation) {
        super(2, continuation);
        this.$name = name;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveNameAndFlagLambda saveNameAndFlagLambda = new SaveNameAndFlagLambda(this.$name, continuation);
        saveNameAndFlagLambda.L$0 = receiver;
        return saveNameAndFlagLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveNameAndFlagLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before either key is used.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        r1.e tokenKey = StoreKeys.tokenKey;
        preferences.e(StoreKeys.focusKey, this.$name);
        preferences.e(StoreKeys.onboardedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
