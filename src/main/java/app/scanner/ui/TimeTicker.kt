/*
 * Refreshes a shared millisecond timestamp every 30 seconds. The first write happens only after
 * the first delay.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Stores the current time in [timestamp] every 30 seconds, forever. */
class TimeTicker(private val timestamp: MutableLongState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop ends only through cancellation, which delay raises.
        while (true) {
            delay(30_000L)
            timestamp.longValue = System.currentTimeMillis()
        }
    }
}
