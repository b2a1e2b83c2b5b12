/*
 * Reads the current Long under lastChatIdKey(room) inside a MutablePreferences edit and overwrites
 * it with ts only when ts is strictly larger; invoke binds a create copy to the receiver, and
 * invokeSuspend does the read, compare and optional write in one step.
 */
package app.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that keeps the largest timestamp seen for room under lastChatIdKey(room). It
 * compares before it stores.
 */
public final class SaveMaxTimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long ts;
    public final String room;
    public Object preferences;

    public SaveMaxTimestampLambda(long ts, String room, Continuation continuation) {
        super(2, continuation);
        this.ts = ts;
        this.room = room;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveMaxTimestampLambda saveMaxTimestampLambda = new SaveMaxTimestampLambda(this.ts, this.room, continuation);
        saveMaxTimestampLambda.preferences = receiver;
        return saveMaxTimestampLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveMaxTimestampLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // The cast expects the entry to hold a Long; a missing entry comes back as null.
        Long stored = (Long) preferences.get(StoreKeys.lastChatIdKey(this.room));
        // A missing entry counts as 0, so with nothing stored ts 5 is written while ts 0 or any
        // negative ts is not.
        long longValue = stored != null ? stored.longValue() : 0L;
        long ts = this.ts;
        // the stored timestamp only ever moves forward
        if (ts > longValue) {
            // Example: stored 10 and ts 12 writes 12; ts 10 or ts 7 leaves 10, since equality does
            // not pass the strict test.
            preferences.set(StoreKeys.lastChatIdKey(this.room), new Long(ts));
        }
        return Unit.INSTANCE;
    }
}
