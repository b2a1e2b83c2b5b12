/*
 * Replaces the session entries in one MutablePreferences edit: invoke binds a create copy to the
 * receiver, and invokeSuspend writes the token, writes the user serialized by
 * UserSerializer.adapter, then clears both guest entries, returning Unit without suspending.
 */
package app.api;

import com.syririx.scanner.data.model.User;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block over a MutablePreferences receiver: tokenKey goes with token, userJsonKey with the
 * serialized user, then both guest keys are removed.
 */
public final class SaveUserSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final User user;
    /**
     * Null on the constructed template; create assigns it on each copy, which is the instance
     * invokeSuspend must run on.
     */
    public Object preferences;

    public SaveUserSettingsLambda(String token, User user, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.user = user;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUserSettingsLambda saveUserSettingsLambda = new SaveUserSettingsLambda(this.token, this.user, continuation);
        saveUserSettingsLambda.preferences = receiver;
        return saveUserSettingsLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUserSettingsLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key tokenKey = StoreKeys.tokenKey;
        preferences.set(tokenKey, this.token);
        Preferences.Key userJsonKey = StoreKeys.userJsonKey;
        // Serialization runs after tokenKey is already set; if it throws, the token write has been
        // made on the receiver while the user and guest entries are untouched.
        String serialize = UserSerializer.adapter.serialize(this.user);
        preferences.set(userJsonKey, serialize);
        // The guest entries are removed whether or not they exist; remove's return value is
        // ignored.
        preferences.remove(StoreKeys.guestKey);
        preferences.remove(StoreKeys.guestOpensKey);
        return Unit.INSTANCE;
    }
}
