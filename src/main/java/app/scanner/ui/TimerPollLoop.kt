package app.scanner.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Writes the current time into [progressSink] every 500 ms until the time held in
// [deadlineSource] is reached, then once more.
class TimerPollLoop(private val deadlineSource: MutableLongState, private val progressSink: MutableLongState) {
    suspend fun invoke() {
        // The deadline is reread on each pass. If it has already passed, only the final write
        // runs.
        while (System.currentTimeMillis() < deadlineSource.longValue) {
            progressSink.longValue = System.currentTimeMillis()
            delay(500L)
        }
        // This final write leaves the sink at or past the deadline.
        progressSink.longValue = System.currentTimeMillis()
    }
}
