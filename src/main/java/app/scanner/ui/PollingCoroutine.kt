/*
 * Sets the shared time state to the current clock every 30 seconds, so readers recompose. The loop
 * ends only when its coroutine is cancelled.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingCoroutine(
    private val currentTime: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        while (true) {
            delay(30000L)
            currentTime.longValue = System.currentTimeMillis()
        }
    }
}
