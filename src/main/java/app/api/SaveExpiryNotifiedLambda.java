package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing expiryNotifiedKey with the captured value. $ids here is a single String,
 * passed as is.
 */
public final class SaveExpiryNotifiedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ids;
    public Object L$0;

    public SaveExpiryNotifiedLambda(String ids, Continuation continuation) {
        super(2, continuation);
        this.$ids = ids;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveExpiryNotifiedLambda saveExpiryNotifiedLambda = new SaveExpiryNotifiedLambda(this.$ids, continuation);
        saveExpiryNotifiedLambda.L$0 = receiver;
        return saveExpiryNotifiedLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveExpiryNotifiedLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used, so a failure handles
        // no key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).set(StoreKeys.expiryNotifiedKey, this.$ids);
        return Unit.INSTANCE;
    }
}
