package app.colorspace

import com.google.firebase.messaging.FirebaseMessaging

/** Whether push messaging can be reached in this process; the push-topic updates are skipped when not. */
object PushMessaging {
    val isEnabled: Boolean
        get() = runCatching { FirebaseMessaging.getInstance() }.isSuccess
}
