package app.api;

import com.syririx.scanner.data.model.User;
import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block over a MutablePreferences receiver: tokenKey goes with $key, userJsonKey with the
 * serialized $user, then both guest keys are passed to d.
 */
public final class SaveUserSettingsLambda extends SuspendLambda implements Function2 {
    public final String $key;
    public final User $user;
    public Object L$0;

    public SaveUserSettingsLambda(String key, User user, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$user = user;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUserSettingsLambda saveUserSettingsLambda = new SaveUserSettingsLambda(this.$key, this.$user, continuation);
        saveUserSettingsLambda.L$0 = receiver;
        return saveUserSettingsLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUserSettingsLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any preference key is used.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        r1.e tokenKey = StoreKeys.tokenKey;
        String key = this.$key;
        preferences.e(tokenKey, key);
        r1.e userJsonKey = StoreKeys.userJsonKey;
        // Serialization runs after the tokenKey call, so if it throws, tokenKey has been handled
        // but userJsonKey and the guest keys have not.
        String serialize = UserSerializer.adapter.serialize(this.$user);
        preferences.e(userJsonKey, serialize);
        preferences.d(StoreKeys.guestKey);
        preferences.d(StoreKeys.guestOpensKey);
        return Unit.INSTANCE;
    }
}
