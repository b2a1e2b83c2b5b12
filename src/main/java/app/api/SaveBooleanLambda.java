/*
 * Writes the captured news flag under newsNotificationsKey inside a MutablePreferences edit:
 * invoke binds a fresh copy to the receiver via create and runs invokeSuspend on it, which sets
 * the entry and returns Unit without ever suspending.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing newsNotificationsKey with news. Both true and false are passed as a boxed
 * Boolean.
 */
public final class SaveBooleanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean news;
    public Object preferences;

    public SaveBooleanLambda(boolean news, Continuation continuation) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, continuation);
        this.news = news;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveBooleanLambda saveBooleanLambda = new SaveBooleanLambda(this.news, continuation);
        saveBooleanLambda.preferences = receiver;
        return saveBooleanLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // A receiver that is not a MutablePreferences fails here with ClassCastException, before
        // any entry is written.
        return ((SaveBooleanLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(StoreKeys.newsNotificationsKey, Boolean.valueOf(this.news));
        return Unit.INSTANCE;
    }
}
