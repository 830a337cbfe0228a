/*
 * Asks the launcher to pin a home screen widget for a given provider class and reports the outcome
 * to analytics. It can also check whether any widget of that provider is already placed. On
 * Android O and later the request goes through AppWidgetManager pinning, and below that no request
 * is made.
 */
package cn.callerio.news.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.service.point.sensors.bean.base.SensorDesktopModule
import cn.callerio.news.ui.homearticle.HomeActivity

object AppWidgetHelper {

    private const val TAG = "AppWidgetHelper"

    fun addAppWidget(activity: FragmentActivity, clazz: Class<*>) {
        try {
            YouthLogger.d(TAG, "请求添加桌面小组件(${clazz.simpleName})")
            val componentName = ComponentName(activity, clazz)
            val installIntent = Intent(activity, HomeActivity::class.java)
            // Below Android O this block is skipped, so the attempt is tracked as a success
            // without any pin request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = AppWidgetManager.getInstance(activity)
                val successCallback = PendingIntent.getBroadcast(activity, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                val result = appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
                // The observer is registered whether or not the launcher accepts the request.
                activity.lifecycle.addObserver(AppWidgetLifecycleObserver(activity, clazz))
                YouthLogger.d(TAG, "requestPinAppWidget ($result)")
                // A rejected request returns without tracking anything; only exceptions are
                // tracked as failures.
                if (!result) return
            }
            SensorDesktopModule(true, null).track()
            YouthLogger.d(TAG, "请求添加桌面小组件(${clazz.simpleName})成功")
        } catch (e: Exception) {
            YouthLogger.v(TAG, e)
            SensorDesktopModule(false, e.message.toString()).track()
        }
    }

    fun isAddedAppWidget(clazz: Class<*>): Boolean {
        val context = BaseApplication.application
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, clazz))
        // True when at least one widget of this provider class is on the home screen.
        return widgetIds != null && widgetIds.isNotEmpty()
    }

}
