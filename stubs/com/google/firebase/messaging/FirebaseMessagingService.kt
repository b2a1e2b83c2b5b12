// Stand-in for Firebase Cloud Messaging's service base class: the app's push service extends it. Nothing sends push
// messages here; on creation it hands the process's device token to onNewToken, as a fresh install gets one.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onCreate() {
        super.onCreate()
        onNewToken(FirebaseMessaging.getInstance().token)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

/** A push message: its data payload. */
class RemoteMessage(val data: Map<String, String>)
