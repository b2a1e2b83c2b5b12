package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * Posts a notification on [channel] (made on first use) that opens the app at [route]; the route
 * travels as the launch intent's "route" extra, which reaches the running activity too (single top).
 */
fun notify(context: Context, id: Int, channel: String, title: String, body: String, route: String) {
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    if (manager.getNotificationChannel(channel) == null) {
        manager.createNotificationChannel(
            NotificationChannel(channel, channel.replaceFirstChar { it.uppercase() }, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtra("route", route)
        ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    val tap = launch?.let { PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) }
    val notification = NotificationCompat.Builder(context, channel)
        .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setContentIntent(tap)
        .setAutoCancel(true)
        .build()
    manager.notify(id, notification)
}
