package app.scanner.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.background.PendingAction
import app.theme.AppColors
import com.syririx.scanner.data.model.CalendarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A room notification option's click, as the room's own dialog does it: saves the room's setting, shows [message] and
 * closes the dialog ([dialogState]).
 */
fun selectNotificationMode(
    scope: CoroutineScope,
    context: Context,
    message: String,
    container: AlertContext,
    roomId: String,
    dialogState: MutableState<*>,
    on: Boolean,
) {
    scope.launch { container.authClient.setRoomNotifications(roomId, on) }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    @Suppress("UNCHECKED_CAST")
    (dialogState as MutableState<Boolean>).value = false
}

/** One scenario of a calendar event: its [title] and how each market moves ("USD up · XAUUSD down"). */
@Composable
fun ScenarioMoves(title: String, moves: Map<String, String>) {
    Spacer(Modifier.height(6.dp))
    Text(title, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
    Text(moves.entries.joinToString(" · ") { it.key + " " + it.value }, color = AppColors.muted, fontSize = 13.sp)
}

/** The event sheet's "Unlock AI analysis": closes the sheet and opens the plans. */
fun unlockAnalysis(onDismiss: () -> Unit, navController: NavController) {
    onDismiss()
    navController.navigate("paywall?source=" + Uri.encode("calendar_ai"))
}

/** "Explain with AI": asks the server for the event's explanation into [text] (PendingAction kind 1). */
fun requestEventAnalysis(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    container: AlertContext,
    event: CalendarEvent,
    text: MutableState<String?>,
) = PendingAction(scope, loading, container.scannerRepository, event, text).invoke()
