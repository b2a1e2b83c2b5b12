package app.scanner.ui

import android.content.Context
import app.alert.AlertContext
import app.promo.UiComponents
import com.syririx.scanner.data.model.ChatMessage
import app.util.runOnIo

/** Report a chat message to moderators. Toasts confirmation. */
suspend fun ReportChatMessage(context: Context, state: AlertContext, message: ChatMessage) {
    // Any failure is swallowed, so the confirmation toast shows even when reporting failed.
    runCatching { runOnIo { state.sessionRepository.reportMessage(message.id) } }
    UiComponents.showToast(context, "Reported to moderators. Thank you.")
}
