package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.alert.AlertContext
import app.api.ApiException
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.ChatMe
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The chat composer's send (SendMessageAction mode 0): posts [text] to [room]. On success the draft clears, the reply's
 * [ChatMe] replaces the room's, a warning opens its dialog and the new message joins the list at the bottom. The daily
 * limit's answer (429) opens the daily-limit dialog with its message; any other refusal shows as the room's warning. The
 * sending flag is cleared either way.
 */
class SendMessageJob(
    private val container: AlertContext,
    private val room: String,
    private val text: String,
    private val messages: SnapshotStateList<ChatMessage>,
    private val listState: LazyListState,
    context: Context,
    private val lastId: MutableLongState,
    private val draft: MutableState<String>,
    private val warning: MutableState<String?>,
    private val me: MutableState<ChatMe>,
    private val limit: MutableState<String?>,
    private val sending: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = container.chatApi.send(room, text)
            draft.value = ""
            // The reply replaces the whole ChatMe, so warnings, messagesLeft and banned update at once. A ban switches
            // the composer to the banned notice on the next frame.
            me.value = result.me
            result.warning?.let { warning.value = it }
            result.message?.let {
                // A reply with no message adds nothing. A warning can arrive with or without a message.
                messages.add(it)
                lastId.longValue = it.id
                // Index 0 is the bottom of the reversed list, where the new message now sits.
                listState.animateScrollToItem(0)
            }
        } catch (e: Exception) {
            // If the exception has a null message, no dialog appears.
            if ((e as? ApiException)?.status == 429) limit.value = e.message else warning.value = e.message
        } finally {
            sending.value = false
        }
    }
}
