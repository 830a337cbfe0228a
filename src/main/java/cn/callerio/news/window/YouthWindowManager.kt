package cn.callerio.news.window

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.window.impl.YouthWindowManagerImpl

/**
 * Floating views (reward boxes, the music player) that follow the user from screen to screen:
 * each resumed activity gets them in its float window container.
 */
interface YouthWindowManager {

    /** Whether [view] is one of the floating views. */
    fun contains(view: View): Boolean

    /** The activity the floating views are shown in now. */
    fun getTargetActivity(view: View): Activity?

    fun addOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks: OnWindowLifecycleCallbacks?)

    fun removeOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks: OnWindowLifecycleCallbacks?)

    /** Adds [view] to the floating views; it is shown in [activity] only when [addFloatWindow]. */
    fun addFloatWindowView(activity: Activity, view: View, addFloatWindow: Boolean)

    fun removeFloatWindowView(view: View)

    /** Hides every floating view until [restoreAllWindowView] with the same [tag]. */
    fun hideAllWindowView(tag: Any)

    fun restoreAllWindowView(tag: Any)

    fun fetchChildren(): List<View>

    fun hideWindowView(child: View)

    fun restoreWindowView(child: View)

    /** Views the floating views keep clear of while [lifecycleOwner] lives. */
    fun addObstaclesView(lifecycleOwner: LifecycleOwner?, list: List<View>)

    fun addObstaclesView(lifecycleOwner: LifecycleOwner?, vararg views: View) {
        addObstaclesView(lifecycleOwner, views.toList())
    }

    companion object {

        private val manager: YouthWindowManager by lazy { YouthWindowManagerImpl() }

        fun getInstance(): YouthWindowManager = manager

        /** Activities that are not the app's own (ads, outside SDKs) show no floating views. */
        fun defaultHideWindow(activity: Activity): Boolean = activity.isNotYouthActivity()
    }
}
