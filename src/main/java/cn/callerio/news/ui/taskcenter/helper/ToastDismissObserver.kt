/*
 * Removes a toast view from its root layout when an ON_STOP event arrives, and at the same time
 * unregisters itself from the fragment's lifecycle.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Toast的生命周期观察者，页面停止时移除提示视图.
 *
 * @param homeFragment 主页Fragment.
 * @param rootView 底层根布局.
 * @param toastView 提示Toast视图.
 */
class ToastDismissObserver internal constructor(
        private val homeFragment: Fragment,
        private val rootView: ViewGroup,
        private val toastView: View
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events, such as ON_PAUSE, leave the toast in place.
        if (event == Lifecycle.Event.ON_STOP) {
            // When added to the fragment's lifecycle, unregistering here keeps a later stop from
            // removing the view again.
            homeFragment.lifecycle.removeObserver(this)
            rootView.removeView(toastView)
        }
    }

}
