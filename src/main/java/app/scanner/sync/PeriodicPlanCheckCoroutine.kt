package app.scanner.sync

import app.notify.NotificationWorker
import com.syririx.scanner.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs [NotificationWorker] for the activity every 60 seconds while the given
 * scope stays active; a failed run is ignored.
 */
class PeriodicPlanCheckCoroutine(private val activity: MainActivity) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Cancellation also ends the loop during delay, not only at this check.
        while (coroutineScope.isActive) {
            // A failed run does not stop the loop, and the next run still follows the delay.
            runCatching {
                NotificationWorker.runSync(activity)
            }
            // The wait starts after each run, so the period is 60 s plus run time.
            delay(60_000L)
        }
    }
}
