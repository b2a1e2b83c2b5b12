package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that stores $value (a login joined as "email|password") under savedLoginKey. Each create call yields a fresh
 * instance holding its own receiver in L$0.
 */
public final class SaveJoinedValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $value;
    public Object L$0;

    public SaveJoinedValueLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveJoinedValueLambda saveJoinedValueLambda = new SaveJoinedValueLambda(this.$value, continuation);
        saveJoinedValueLambda.L$0 = receiver;
        return saveJoinedValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveJoinedValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).set(StoreKeys.savedLoginKey, this.$value);
        return Unit.INSTANCE;
    }
}
