/*
 * Serializes the captured User with UserSerializer.adapter and writes the resulting string under
 * userJsonKey in a MutablePreferences edit; invoke binds a create copy to the receiver, and
 * invokeSuspend on it does the work, returning Unit.
 */
package app.api;

import com.syririx.scanner.data.model.User;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that pairs userJsonKey with the serialized user and nothing else; the token and
 * guest keys are left as they are.
 */
public final class SaveUserLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference; serialization happens only when invokeSuspend runs, so the string
     * reflects the User's fields at that moment, not at construction.
     */
    public final User user;
    public Object preferences;

    public SaveUserLambda(User user, Continuation continuation) {
        super(2, continuation);
        this.user = user;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUserLambda saveUserLambda = new SaveUserLambda(this.user, continuation);
        saveUserLambda.preferences = receiver;
        return saveUserLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUserLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If serialize throws, the exception leaves invokeSuspend before set, so userJsonKey is
        // not touched.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.userJsonKey, UserSerializer.adapter.serialize(this.user));
        return Unit.INSTANCE;
    }
}
