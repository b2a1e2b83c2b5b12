package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block pairing chatInviteAtKey with the captured $seenAt value, boxed as a Long.
 */
public final class SaveLongValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $seenAt;
    public Object L$0;

    public SaveLongValueLambda(long seenAt, Continuation continuation) {
        super(2, continuation);
        this.$seenAt = seenAt;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLongValueLambda saveLongValueLambda = new SaveLongValueLambda(this.$seenAt, continuation);
        saveLongValueLambda.L$0 = receiver;
        return saveLongValueLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The casts here throw ClassCastException if the receiver is not MutablePreferences,
        // before invokeSuspend runs.
        return ((SaveLongValueLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.L$0).set(StoreKeys.chatInviteAtKey, new Long(this.$seenAt));
        return Unit.INSTANCE;
    }
}
