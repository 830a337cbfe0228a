package cn.callerio.news.ui.appwidget

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.utils.logger.YouthLogger

/**
 * After asking the launcher to pin a widget: when the reader comes back to the app, checks
 * whether the widget was placed; if so it fills the widget and starts its refresh task. Stops
 * observing once the activity is gone or the widget is there.
 */
class AppWidgetLifecycleObserver(
    private val activity: FragmentActivity,
    private val widgetClass: Class<*>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (AppWidgetHelper.isAddedAppWidget(widgetClass)) {
                YouthLogger.d("AppWidgetLifecycleObserver", "${widgetClass.simpleName} placed")
                activity.lifecycle.removeObserver(this)
                NewsAppWidget.updateOnceAppWidget(activity)
                NewsAppWidget.startScheduledTask(activity)
            }
            Lifecycle.Event.ON_DESTROY -> activity.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
