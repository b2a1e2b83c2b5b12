/*
 * Routes a named remote event: "alert" and "signal" events advance a stored id only when the new
 * id is higher, "account" events refresh the user, and any other name is ignored.
 */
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
        when (eventName) {
            "alert" -> {
                // A missing or non-numeric id ends handling silently.
                val eventId = params["event_id"]?.toLongOrNull() ?: return
                // An id not above the last one seen is dropped, duplicates included, so event 5
                // arriving after 7 changes nothing.
                if (eventId <= syncRepository.lastEventId) return
                syncRepository.apply {
                    // The in-memory value updates before the store write is launched.
                    lastEventId = eventId
                    CoroutineRunner.execute(store, SaveLastEventIdLambda(eventId, null))
                }
            }
            "signal" -> {
                val signalId = params["signal_id"]?.toLongOrNull() ?: return
                if (signalId <= syncRepository.lastSignalId) return
                syncRepository.apply {
                    lastSignalId = signalId
                    CoroutineRunner.execute(store, SaveLastSignalIdLambda(signalId, null))
                }
            }
            "account" -> runCatching { sessionRepository.refreshUser() }
            else -> Unit
        }
    }
}
