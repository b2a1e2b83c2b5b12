/*
 * Receives Firebase Cloud Messaging callbacks and hands each one to app code on a background
 * coroutine, together with the alert container looked up from this service's context.
 */
package app.notify

import app.alert.AlertContext
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Push messages go to [handleRemoteEvent] by their "event" field; a new push token goes to [applyPreferenceUpdate]. */
class PushService : FirebaseMessagingService() {
    private val work = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        val container = AlertContext.get(this)
        // A message without an "event" key is still handled, with an empty event name.
        work.launch { handleRemoteEvent(message.data["event"] ?: "", message.data, container) }
    }

    override fun onNewToken(token: String) {
        val container = AlertContext.get(this)
        work.launch { applyPreferenceUpdate(container, token) }
    }
}
