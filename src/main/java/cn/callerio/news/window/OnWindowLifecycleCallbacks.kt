package cn.callerio.news.window

import android.app.Activity

/**
 * Hooks of the floating windows, called in reverse order of registration.
 */
interface OnWindowLifecycleCallbacks {

    /**
     * An activity was resumed and the floating views were moved into it; a callback may now hide
     * or restore views through [windowManager].
     */
    fun onResumedIntercept(windowManager: YouthWindowManager, activity: Activity) {
    }
}
