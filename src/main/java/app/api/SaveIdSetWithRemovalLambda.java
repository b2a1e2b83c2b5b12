package app.api;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block for chatNotifRoomsKey. When $woke is set, it also passes lastChatIdKey for $roomId
 * to remove, after the id set.
 */
public final class SaveIdSetWithRemovalLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashSet<String> $ids;
    public final boolean $woke;
    public final String $roomId;
    public Object L$0;

    public SaveIdSetWithRemovalLambda(LinkedHashSet<String> linkedHashSet, boolean woke, String roomId, Continuation continuation) {
        super(2, continuation);
        this.$ids = linkedHashSet;
        this.$woke = woke;
        this.$roomId = roomId;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // $ids keeps the caller's set reference, so the new instance sees any later changes to
        // that set.
        SaveIdSetWithRemovalLambda saveIdSetWithRemovalLambda = new SaveIdSetWithRemovalLambda(this.$ids, this.$woke, this.$roomId, continuation);
        saveIdSetWithRemovalLambda.L$0 = receiver;
        return saveIdSetWithRemovalLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveIdSetWithRemovalLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        preferences.set(StoreKeys.chatNotifRoomsKey, this.$ids);
        // When $woke is false, $roomId plays no part and only the id set is handled.
        if (this.$woke) {
            preferences.remove(StoreKeys.lastChatIdKey(this.$roomId));
        }
        return Unit.INSTANCE;
    }
}
