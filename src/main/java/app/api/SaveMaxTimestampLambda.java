package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that keeps the largest timestamp seen for $uid under lastChatIdKey($uid). It
 * compares before it stores.
 */
public final class SaveMaxTimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $ts;
    public final String $uid;
    public Object L$0;

    public SaveMaxTimestampLambda(long ts, String uid, Continuation continuation) {
        super(2, continuation);
        this.$ts = ts;
        this.$uid = uid;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveMaxTimestampLambda saveMaxTimestampLambda = new SaveMaxTimestampLambda(this.$ts, this.$uid, continuation);
        saveMaxTimestampLambda.L$0 = receiver;
        return saveMaxTimestampLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveMaxTimestampLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Long stored = (Long) preferences.get(StoreKeys.lastChatIdKey(this.$uid));
        // An absent entry counts as 0, so a first ts of 0 or below is never stored.
        long longValue = stored != null ? stored.longValue() : 0L;
        long ts = this.$ts;
        // the stored timestamp only ever moves forward
        if (ts > longValue) {
            // For example, if 150 is stored, ts 120 changes nothing and ts 200 leads to 200.
            preferences.set(StoreKeys.lastChatIdKey(this.$uid), new Long(ts));
        }
        return Unit.INSTANCE;
    }
}
