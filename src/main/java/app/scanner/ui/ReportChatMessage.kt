/*
 * Asks the session repository to report a message and then shows a toast.
 */
package app.scanner.ui

import android.content.Context
import app.alert.AlertContext
import app.promo.UiComponents
import com.syririx.scanner.data.model.ChatMessage
import app.util.runOnIo

/** Report a chat message to moderators. Toasts confirmation, or the failure. */
suspend fun ReportChatMessage(context: Context, state: AlertContext, message: ChatMessage) {
    // Every exception is kept as the failure rather than thrown.
    val failure = runCatching { runOnIo { state.sessionRepository.reportMessage(message.id) } }.exceptionOrNull()
    // If the failure has no message, the fixed fallback text is used.
    UiComponents.showToast(context, if (failure == null) "Reported to moderators. Thank you." else failure.message ?: "Couldn't report the message")
}
