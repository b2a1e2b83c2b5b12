/*
 * Keeps Firebase Messaging topic subscriptions in line with values collected from a flow. Mode 0
 * takes a plan string, and any other mode takes the news Boolean. Two shared instances are built
 * in the companion, and every call is skipped while PushMessaging.isEnabled is false.
 */
package app.scanner.sync

import app.colorspace.PushMessaging
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 updates the plan topics for an emitted plan; mode 1 updates the "news" topic.
class TopicSubscriber(private val mode: Int) : FlowCollector<Any?> {
    companion object {
        val SUBSCRIBE_PLANS = TopicSubscriber(0)
        val SUBSCRIBE_NEWS = TopicSubscriber(1)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val plan = value as String
                if (PushMessaging.isEnabled) {
                    // Only exceptions thrown while issuing the calls are caught and dropped, which
                    // skips the remaining calls for this value. The returned tasks are not
                    // awaited, so their later failures are not seen here.
                    try {
                        val messaging = FirebaseMessaging.getInstance()
                        // Outcome by plan: "elite" ends subscribed to vip and elite, "premium" to
                        // vip only, and anything else, including the empty string, to free only.
                        if (plan == "premium" || plan == "elite") {
                            messaging.subscribeToTopic("vip")
                            messaging.unsubscribeFromTopic("free")
                        } else {
                            messaging.subscribeToTopic("free")
                            messaging.unsubscribeFromTopic("vip")
                        }
                        if (plan == "elite") {
                            messaging.subscribeToTopic("elite")
                        } else {
                            messaging.unsubscribeFromTopic("elite")
                        }
                    } catch (e: Exception) {

                    }
                }
            }
            else -> {
                val enabled = value as Boolean
                if (PushMessaging.isEnabled) {
                    try {
                        val messaging = FirebaseMessaging.getInstance()
                        if (enabled) {
                            messaging.subscribeToTopic("news")
                        } else {
                            messaging.unsubscribeFromTopic("news")
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }
}
