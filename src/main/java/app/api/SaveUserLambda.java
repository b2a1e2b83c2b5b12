package app.api;

import com.syririx.scanner.data.model.User;
import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block that pairs userJsonKey with the serialized $user and nothing else; the token and
 * guest keys are left as they are.
 */
public final class SaveUserLambda extends SuspendLambda implements Function2 {
    public final User $user;
    public Object L$0;

    public SaveUserLambda(User user, Continuation continuation) {
        super(2, continuation);
        this.$user = user;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUserLambda saveUserLambda = new SaveUserLambda(this.$user, continuation);
        saveUserLambda.L$0 = receiver;
        return saveUserLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUserLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before serialization or any preference access.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.userJsonKey, UserSerializer.adapter.serialize(this.$user));
        return Unit.INSTANCE;
    }
}
