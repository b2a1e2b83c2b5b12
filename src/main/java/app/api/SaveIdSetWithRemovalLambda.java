package app.api;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block for chatNotifRoomsKey. When turnedOn is set, it also passes lastChatIdKey for roomId
 * to remove, after the id set.
 */
public final class SaveIdSetWithRemovalLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashSet<String> rooms;
    public final boolean turnedOn;
    public final String roomId;
    public Object preferences;

    public SaveIdSetWithRemovalLambda(LinkedHashSet<String> rooms, boolean turnedOn, String roomId, Continuation continuation) {
        super(2, continuation);
        this.rooms = rooms;
        this.turnedOn = turnedOn;
        this.roomId = roomId;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // rooms keeps the caller's set reference, so the new instance sees any later changes to
        // that set.
        SaveIdSetWithRemovalLambda saveIdSetWithRemovalLambda = new SaveIdSetWithRemovalLambda(this.rooms, this.turnedOn, this.roomId, continuation);
        saveIdSetWithRemovalLambda.preferences = receiver;
        return saveIdSetWithRemovalLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveIdSetWithRemovalLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        preferences.set(StoreKeys.chatNotifRoomsKey, this.rooms);
        // When turnedOn is false, roomId plays no part and only the id set is handled.
        if (this.turnedOn) {
            preferences.remove(StoreKeys.lastChatIdKey(this.roomId));
        }
        return Unit.INSTANCE;
    }
}
