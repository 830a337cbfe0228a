/*
 * Shows an ongoing, low-importance progress notification for each plug-in download. The
 * notification is keyed by plug-in name, so calling the refresh method again replaces it, and
 * cancel removes it.
 */
package cn.callerio.news.utils.plugin

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The progress notification of plug-in downloads, one per plug-in name.
 */
class PluginNotification(context: Context) {

    private val appContext: Context = context.applicationContext
    private val manager = NotificationManagerCompat.from(appContext)

    init {
        // Channels are required from Android O on, and creating a channel that already exists does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "插件下载", NotificationManager.IMPORTANCE_LOW)
            (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    /** Shows (or updates) the notification of [pluginName] at [progress] (0..1). */
    fun refreshDownloadTaskNotification(title: String, content: String, progress: Float, pluginName: String) {
        // The value is clamped to 0..1 and then truncated, so 0.456 shows "45%" and 1.3 shows
        // "100%".
        val percent = (progress.coerceIn(0f, 1f) * 100).toInt()
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText("$content $percent%")
            .setProgress(100, percent, false)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        manager.notify(notificationId(pluginName), notification)
    }

    fun cancel(pluginName: String) {
        manager.cancel(notificationId(pluginName))
    }

    /**
     * The ID is 0x5000 plus the low 16 bits of the name's hash, which falls between 20480 and
     * 86015. Names whose hashes share those bits get the same ID.
     */
    private fun notificationId(pluginName: String) = NOTIFICATION_ID_BASE + (pluginName.hashCode() and 0xFFFF)

    private companion object {
        const val CHANNEL_ID = "plugin_download"
        const val NOTIFICATION_ID_BASE = 0x5000
    }
}
