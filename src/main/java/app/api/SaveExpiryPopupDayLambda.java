package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing expiryPopupDayKey with the captured value. $ids here is one String, not a
 * collection.
 */
public final class SaveExpiryPopupDayLambda extends SuspendLambda implements Function2 {
    public final String $ids;
    public Object L$0;

    public SaveExpiryPopupDayLambda(String ids, Continuation continuation) {
        super(2, continuation);
        this.$ids = ids;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveExpiryPopupDayLambda saveExpiryPopupDayLambda = new SaveExpiryPopupDayLambda(this.$ids, continuation);
        saveExpiryPopupDayLambda.L$0 = receiver;
        return saveExpiryPopupDayLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveExpiryPopupDayLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the preferences are used, so a failure handles
        // no key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.expiryPopupDayKey, this.$ids);
        return Unit.INSTANCE;
    }
}
