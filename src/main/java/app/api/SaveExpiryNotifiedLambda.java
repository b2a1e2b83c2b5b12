package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing expiryNotifiedKey with the captured value. $ids here is a single String,
 * passed as is.
 */
public final class SaveExpiryNotifiedLambda extends SuspendLambda implements Function2 {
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
        ((MutablePreferences) this.L$0).e(StoreKeys.expiryNotifiedKey, this.$ids);
        return Unit.INSTANCE;
    }
}
