package app.api;

import a5.SuspendLambda;
import h5.Function2;
import r1.MutablePreferences;
import U4.ResultKt;
import U4.Unit;
import Y4.Continuation;

/**
 * Suspend block pairing newsNotificationsKey with $news. Both true and false are passed as a boxed
 * Boolean.
 */
public final class SaveBooleanLambda extends SuspendLambda implements Function2 {
    public final boolean $news;
    public Object L$0;

    public SaveBooleanLambda(boolean news, Continuation continuation) {
        super(2, continuation);
        this.$news = news;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveBooleanLambda saveBooleanLambda = new SaveBooleanLambda(this.$news, continuation);
        saveBooleanLambda.L$0 = receiver;
        return saveBooleanLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The casts here throw ClassCastException if the receiver is not MutablePreferences.
        return ((SaveBooleanLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).e(StoreKeys.newsNotificationsKey, Boolean.valueOf(this.$news));
        return Unit.INSTANCE;
    }
}
