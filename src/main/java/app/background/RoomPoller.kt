/*
 * Waits 25 seconds, then checks once a minute whether to show the room prompt. A pass fires only
 * on an eligible screen when shouldPromptRoom agrees for the current time; it then records the
 * prompt and sets roomPromptState to 1 through AppNavGraph.updateIndex.
 */
package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import app.alert.AlertContext
import kotlinx.coroutines.delay
import overlay.OverlayHost
import app.data.SyncRepository

internal suspend fun roomPoller(
    enabled: Boolean,
    navController: NavController,
    context: AlertContext,
    messageState: MutableState<String?>,
    expiryState: MutableState<Int?>,
    roomPromptState: MutableIntState
) {
    // A disabled caller returns at once, before any delay.
    if (!enabled) return
    delay(25_000)
    while (true) {
        val route = navController.currentBackStackEntry?.destination?.route
        // No route, a chat or full-screen route, a shown chat invite or expiry reminder, or an
        // active overlay all postpone the prompt.
        val eligible = route != null &&
            route !in AppNavGraph.fullScreenRoutes &&
            route != "chat/{room}" &&
            messageState.value == null &&
            expiryState.value == null &&
            OverlayHost.current.value == null
        if (eligible && (context.syncRepository as SyncRepository).shouldPromptRoom(System.currentTimeMillis())) {
            val repository = context.syncRepository as SyncRepository
            repository.recordRoomPrompt()
            AppNavGraph.updateIndex(roomPromptState, 1)
            // One prompt per call: the loop ends here, so only a skipped pass reaches the
            // 60-second wait below.
            break
        }
        delay(60_000)
    }
}
