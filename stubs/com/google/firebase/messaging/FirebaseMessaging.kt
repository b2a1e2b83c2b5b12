// Stand-in for Firebase Cloud Messaging, which can't be had here: keeps the subscribed topics and a device token in
// memory; no push message is ever sent.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    /** The topics subscribed now. */
    val topics: MutableSet<String> = linkedSetOf()

    /** This device's push token, made once per process. */
    val token: String = "local-" + java.util.UUID.randomUUID()

    fun subscribeToTopic(topic: String) {
        topics += topic
    }

    fun unsubscribeFromTopic(topic: String) {
        topics -= topic
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
