package app.scanner.ui

import app.background.AppNavGraph
import data.ResetAction
import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import app.util.CoroutineRunner

/**
 * Marks the auth client as refreshing, clears its sync time and stored state, then hands the
 * current session flag to the navigation graph.
 */
class SessionResetEffect(
    private val holder: AlertContext,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The session flag passed on is read after the reset call, not before, so it reflects whatever
     * state that call left behind.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val client = holder.authClient
        client.refreshing.value = true
        client.lastSyncMillis = 0L
        CoroutineRunner.run(client.store, ResetAction())
        AppNavGraph.onSessionChanged(navController, holder.authClient.session.active.value)
    }
}
