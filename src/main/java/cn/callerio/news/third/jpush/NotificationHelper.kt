package cn.callerio.news.third.jpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cn.callerio.news.MyApp

/**
 * The push notification channel and the id the next push notification is shown under.
 */
object NotificationHelper {
    /** Id the push notifications are shown under. */
    @Volatile
    var notificationId: Int = 0

    /** Creates the push channel (Android 8 and above); creating it again changes nothing. */
    fun initChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        val channel = NotificationChannel(
            ZQJPushClient.channelId,
            ZQJPushClient.channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
    }
}
