package app.notify

import app.alert.AlertContext
import app.util.CoroutineRunner
import app.api.SaveLastEventIdLambda
import app.api.SaveLastSignalIdLambda
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.handleRemoteEvent(
    eventName: String,
    params: Map<String, String>,
    container: AlertContext,
) {
    container.run {
        // Unknown event names are ignored, and runCatching swallows account refresh failures.
        when (eventName) {
            "alert" -> {
                // A missing or non-numeric id drops the event silently.
                val lastSeenId = params["event_id"]?.toLongOrNull() ?: return
                // Only strictly newer ids pass. With 5 stored, ids 5 and 4 are ignored and 6 is
                // kept, so duplicate and out-of-order events are dropped.
                if (lastSeenId <= syncRepository.lastEventId) return
                syncRepository.apply {
                    lastEventId = lastSeenId.toLong()
                    CoroutineRunner.execute(store, SaveLastEventIdLambda(lastSeenId.toLong(), null))
                }
            }
            "signal" -> {
                val lastSeenId = params["signal_id"]?.toLongOrNull() ?: return
                if (lastSeenId <= syncRepository.lastSignalId) return
                syncRepository.apply {
                    lastSignalId = lastSeenId.toLong()
                    CoroutineRunner.execute(store, SaveLastSignalIdLambda(lastSeenId.toLong(), null))
                }
            }
            "account" -> runCatching { sessionRepository.refreshUser() }
            else -> Unit
        }
    }
}
