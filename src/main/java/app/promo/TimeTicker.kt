/*
 * Writes the wall-clock time into the given state once a second and keeps doing so until the
 * calling coroutine is cancelled at a delay.
 */
package app.promo

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun tickTime(timeState: MutableLongState) {
    while (true) {
        timeState.longValue = System.currentTimeMillis()
        delay(1_000)
    }
}
