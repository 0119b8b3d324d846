package app.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.app.Notification

/** Stand-in for V2RayNG's notification helper: posts the message as a notification. */
object NotificationUtils {
    private const val CHANNEL = "v2ray"

    fun show(context: Context, message: Int) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "V2Ray", NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentText(context.getString(message))
            .build()
        manager.notify(1, notification)
    }
}
