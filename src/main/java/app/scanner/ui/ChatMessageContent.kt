/*
 * Renders the actions for one chat message as a column of text buttons: copy first, then report
 * and block only for other users' non-admin messages, and close last. Each handler is an action
 * object built inside remember and handed the shared menuVisible state.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import app.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import app.task.DelayedActionRunner
import app.alert.AlertContext
import app.scanner.shared.StateAction
import app.scanner.ui.BlockUserAction as ModerationAction
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.CoroutineScope

@Composable
public fun ChatMessageContent(
    clipboardManager: ClipboardManager,
    message: ChatMessage,
    context: Context,
    scope: CoroutineScope,
    alertContext: AlertContext,
    menuVisible: MutableState<Boolean>,
    currentUser: MutableState<User?>,
) {
    Column {
        TextButton(
            onClick = remember(clipboardManager, message, context) {
                // Rebuilt only when the clipboard, message or context change; menuVisible is not a
                // key, so the first captured state object is kept.
                DelayedActionRunner(clipboardManager, message, context, menuVisible, 4)
            },
            content = ChatMenuContent.copyLabel
        )

        val user = currentUser.value
        // && binds tighter than ||, so this reads (own message) or admin; with no signed-in user,
        // only isAdmin decides.
        if (user != null && message.userId == user.id || message.isAdmin) {
            // Own messages and admin messages get no moderation actions.
        } else {
            TextButton(
                onClick = remember(scope, alertContext, message, context) {
                    ModerationAction(scope, context, alertContext, message, menuVisible)
                },
                content = ChatMenuContent.reportLabel
            )
            TextButton(
                onClick = remember(scope, alertContext, message, context) {
                    // Same action class as report, but passing message before alertContext selects
                    // a different constructor.
                    ModerationAction(scope, context, message, alertContext, menuVisible)
                },
                content = ChatMenuContent.blockLabel
            )
        }
        // Without keys, one StateAction lives as long as this composition.
        TextButton(
            onClick = remember { StateAction(menuVisible, 27) },
            content = ChatMenuContent.closeLabel
        )
    }
}
