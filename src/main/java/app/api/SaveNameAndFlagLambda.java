package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that handles focusKey with $name and onboardedKey with TRUE in one run. The flag
 * goes in whatever $name holds.
 */
public final class SaveNameAndFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        Preferences.Key tokenKey = StoreKeys.tokenKey;
        preferences.set(StoreKeys.focusKey, this.$name);
        preferences.set(StoreKeys.onboardedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
