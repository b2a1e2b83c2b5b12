/*
 * After an eight-second wait, checks once: on a route outside the full-screen set, a non-null
 * daily message whose date differs from lastDate is published to dailyState and today is recorded.
 */
package app.background

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import app.data.SyncRepository

/**
 * Shows the repository's daily message at most once per UTC day.
 */
internal suspend fun dailyRateUpdater(
    navController: NavController,
    context: AlertContext,
    dailyState: MutableState<String?>
) {
    delay(8000) // Grace period before the check
    // An ISO yyyy-MM-dd string, compared with lastDate by plain equality.
    val today = LocalDate.now(ZoneOffset.UTC).toString()
    val route = navController.currentBackStackEntry?.destination?.route
    if (route != null && route !in AppNavGraph.fullScreenRoutes) {
        val repository = context.syncRepository as SyncRepository
        if (repository.dailyMessage() != null && today != repository.lastDate) {
            dailyState.value = (context.syncRepository as SyncRepository).dailyMessage()
            (context.syncRepository as SyncRepository).markDailyShown(today)
        }
    }
}
