package cn.callerio.news.window.impl

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes the obstacle views of a page out again when the page is destroyed.
 */
internal class ObstaclesObserver(
    private val obstacles: List<View>,
    private val windowManager: YouthWindowManagerImpl,
    private val lifecycleOwner: LifecycleOwner,
    private val onGlobalLayoutListenerMap: MutableMap<View, ViewTreeObserver.OnGlobalLayoutListener>,
    private val floatWindowContainer: FloatWindowContainer,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return
        }
        obstacles.forEach { view ->
            onGlobalLayoutListenerMap.remove(view)?.let { listener ->
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            floatWindowContainer.removeObstaclesView(view)
        }
        floatWindowContainer.notifyLayoutChange()
        // The views shown now may sit in another activity's container; let them move back too.
        obstacles.firstOrNull()?.let { windowManager.getTargetActivity(it)?.floatWindowContainer() }
            ?.takeIf { it !== floatWindowContainer }
            ?.notifyLayoutChange()
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
