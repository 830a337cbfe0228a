/*
 * Keeps a set of floating views and, through an application-wide activity lifecycle callback,
 * moves them into the float-window container of the activity most recently resumed. The whole
 * container stays gone while any hide tag is outstanding, and single views are hidden or restored
 * directly. Obstacle views are registered with a container and watched by global-layout listeners.
 * When an obstacle's visible rectangle changes, a frame callback debounced by 150 ms asks the
 * current container to lay out again. Registered interceptors run on every resume, newest first.
 */
package cn.callerio.news.window.impl

import android.app.Activity
import android.content.Context
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.ext.castActivityOrNull
import cn.callerio.news.basic.ext.tryRemoveSelfFromParent
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.window.OnWindowLifecycleCallbacks
import cn.callerio.news.window.YouthWindowManager
import java.util.concurrent.CopyOnWriteArraySet

internal open class YouthWindowManagerImpl : YouthWindowManager {

    companion object {
        private const val TAG = "YouthWindowManager"
    }

    /**
     * This is replaced on each resume, and the methods that take no activity use it to find the
     * container.
     */
    private var targetActivity: Activity? = null

    /**
     * 浮窗视图集合
     */
    private val floatViewSet: MutableSet<View> = mutableSetOf()
    /**
     * 页面恢复时的浮窗拦截回调
     */
    private val onWindowLifecycleCallbacksSet: MutableSet<OnWindowLifecycleCallbacks> = mutableSetOf()

    init {
        // The callback reads hideWindowViewTagSet, which is declared later, and this works because
        // lifecycle events arrive only after construction has finished.
        BaseApplication.application.registerActivityLifecycleCallbacks(object : FullActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                this@YouthWindowManagerImpl.targetActivity = activity

                val newFloatWindowContainer = activity.floatWindowContainer()
                if (newFloatWindowContainer != null) {
                    // Hide and restore touched only the previous activity's container, so the new
                    // one copies the current tag state.
                    newFloatWindowContainer.visibility = if (hideWindowViewTagSet.isEmpty()) View.VISIBLE else View.GONE
                }
                val defaultHideWindow = YouthWindowManager.defaultHideWindow(activity)
                // This iterates a snapshot, so the loop does not walk the live set while views are
                // moved.
                floatViewSet.toSet().forEach { floatWindowView ->
                    //移除非近期浮框
                    floatWindowView.tryRemoveSelfFromParent()
                    // For activities where defaultHideWindow is true, views are detached and not
                    // re-added; elsewhere a view is added only if it has no parent after the
                    // removal attempt.
                    if (defaultHideWindow) {
                        //默认隐藏
                    } else if (floatWindowView.parent == null && newFloatWindowContainer != null) {
                        //添加到容器
                        newFloatWindowContainer.addView(floatWindowView)
                    } else {
                        //浮框已存在
                    }
                }
                // mutableSetOf keeps insertion order, so after adding A then B, B intercepts
                // before A.
                onWindowLifecycleCallbacksSet
                        .reversed()//反向遍历,面向切面
                        .forEach { callback ->
                            callback.onResumedIntercept(this@YouthWindowManagerImpl, activity)
                        }

            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Emptying the dying container frees the float views to be attached elsewhere on
                // the next resume.
                activity.floatWindowContainer()?.removeAllViews()
            }

        })
    }

    override fun contains(view: View): Boolean {
        return floatViewSet.contains(view)
    }

    /**
     * The view is ignored; the result is the last resumed activity.
     */
    override fun getTargetActivity(view: View): Activity? {
        return targetActivity
    }

    /**
     * A null callback is ignored, and adding the same callback again changes neither membership
     * nor order.
     */
    override fun addOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks: OnWindowLifecycleCallbacks?) {
        if (onWindowLifecycleCallbacks == null) {
            return
        }
        onWindowLifecycleCallbacksSet.add(onWindowLifecycleCallbacks)
    }

    override fun removeOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks: OnWindowLifecycleCallbacks?) {
        onWindowLifecycleCallbacksSet.remove(onWindowLifecycleCallbacks)
    }

    /**
     * Even with addFloatWindow false, the view is still recorded, so a later resume re-adds it
     * unless that activity hides windows by default.
     */
    override fun addFloatWindowView(activity: Activity, view: View, addFloatWindow: Boolean) {
        val floatWindowContainer = activity.floatWindowContainer()
        if (!addFloatWindow) {
            floatWindowContainer?.removeView(view)
        } else {
            // Skipping a view that is already in this container avoids a needless detach and
            // re-add.
            if (floatWindowContainer != view.parent) {
                view.tryRemoveSelfFromParent()
                floatWindowContainer?.addView(view)
            }
        }
        floatViewSet.add(view)
    }

    /**
     * The view leaves the set first so no later resume re-adds it, and removal targets the current
     * activity's container.
     */
    override fun removeFloatWindowView(view: View) {
        floatViewSet.remove(view)
        targetActivity?.floatWindowContainer()?.removeView(view)
    }

    /**
     * 隐藏或显示浮窗
     */
    private val hideWindowViewTagSet = CopyOnWriteArraySet<Any>()

    override fun hideAllWindowView(tag: Any) {
        YouthLogger.v(TAG, "hideAllWindowView($hideWindowViewTagSet): $tag")
        // The set is changed on the main thread. A tag that is already present is not added again,
        // so hiding twice with the same tag needs only one restore.
        RunUtils.runByMainThread {
            // Every tag is stored. For example, hide(A) then hide(B) leaves {A, B}, and the
            // container is shown again only after both are restored.
            if (hideWindowViewTagSet.add(tag)) {
                targetActivity?.floatWindowContainer()?.visibility = View.GONE
            }
        }
    }

    override fun restoreAllWindowView(tag: Any) {
        YouthLogger.v(TAG, "restoreAllWindowView($hideWindowViewTagSet): $tag")
        RunUtils.runByMainThread {
            // Only the removal that empties the set shows the container again, and an unknown tag
            // changes nothing.
            if (hideWindowViewTagSet.remove(tag) && hideWindowViewTagSet.isEmpty()) {
                targetActivity?.floatWindowContainer()?.visibility = View.VISIBLE
            }
        }
    }

    override fun fetchChildren(): List<View> {
        return floatViewSet.toList()
    }

    override fun hideWindowView(child: View) {
        child.visibility = View.GONE
        YouthLogger.v(TAG, "hideWindowView: $child")
    }

    override fun restoreWindowView(child: View) {
        child.visibility = View.VISIBLE
        YouthLogger.v(TAG, "restoreWindowView: $child")
        targetActivity?.floatWindowContainer()?.let {
            // Posting defers the animator to a later message so the visibility change is processed
            // first; a null animator starts nothing.
            it.post {
                it.measureTargetPositionAnimator(child)?.start()
            }
        }
    }


    override fun addObstaclesView(lifecycleOwner: LifecycleOwner?, list: List<View>) {
        if (lifecycleOwner == null) {
            return
        }
        // Activity is tested before Context because every Activity is also a Context; an owner of
        // any other type falls back to the last resumed activity.
        val floatWindowContainer: FloatWindowContainer? = when (lifecycleOwner) {
            is Activity -> {
                lifecycleOwner.floatWindowContainer()
            }
            is Fragment -> {
                lifecycleOwner.activity?.floatWindowContainer()
            }
            is Context -> {
                lifecycleOwner.castActivityOrNull?.floatWindowContainer()
            }
            else -> {
                targetActivity?.floatWindowContainer()
            }
        }
        if (floatWindowContainer == null) {
            YouthLogger.d(TAG, "无法找到 floatWindowContainer,lifecycleOwner is $lifecycleOwner")
            return
        }
        // One map per call holds each obstacle's listener and is passed to ObstaclesObserver
        // together with the list and container.
        val onGlobalLayoutListenerMap: MutableMap<View, ViewTreeObserver.OnGlobalLayoutListener> = mutableMapOf()
        list.forEach {
            addObstacleView(
                    lifecycleOwner,
                    onGlobalLayoutListenerMap,
                    floatWindowContainer,
                    this,
                    it
            )
        }
        // This refreshes the container resolved above, which received the obstacles.
        floatWindowContainer.notifyLayoutChange()
        // The observer is bound to this owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(ObstaclesObserver(list, this, lifecycleOwner, onGlobalLayoutListenerMap, floatWindowContainer))
    }

    private fun addObstacleView(
            lifecycleOwner: LifecycleOwner,
            onGlobalLayoutListenerMap: MutableMap<View, ViewTreeObserver.OnGlobalLayoutListener>,
            floatWindowContainer: FloatWindowContainer,
            youthWindowManager: YouthWindowManagerImpl,
            obstacle: View,
    ) {
        YouthLogger.d(TAG, "添加障碍视图 $lifecycleOwner $obstacle")
        val viewTreeObserver = obstacle.viewTreeObserver
        // A listener already in the map for this obstacle is reused instead of creating a second
        // one.
        var onGlobalLayoutListener = onGlobalLayoutListenerMap[obstacle]
        if (onGlobalLayoutListener == null) {
            // lastRect starts empty, so the first layout with a real rectangle such as
            // (0,100,1080,300) already counts as a change.
            val lastRect = android.graphics.Rect()
            val currentRect = android.graphics.Rect()
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                obstacle.getGlobalVisibleRect(currentRect)
                if (currentRect != lastRect) {
                    YouthLogger.d(TAG, "检测到位置发生改变($currentRect) $lifecycleOwner $obstacle")
                    //延迟150毫秒后通知浮窗容器更新位置
                    Choreographer.getInstance()
                            .run {
                                // Removing before posting debounces the update: several changes
                                // within 150 ms produce one callback, 150 ms after the last of
                                // them.
                                removeFrameCallback(youthWindowManager.notifyCheckRangeRunnable)
                                postFrameCallbackDelayed(youthWindowManager.notifyCheckRangeRunnable, 150)
                            }
                    lastRect.set(currentRect)
                }
            }
            onGlobalLayoutListenerMap[obstacle] = onGlobalLayoutListener
        }
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        floatWindowContainer.addObstaclesView(obstacle)
    }

    /**
     * 更新位置
     */
    private val notifyCheckRangeRunnable = Choreographer.FrameCallback {
        targetActivity?.floatWindowContainer()?.notifyLayoutChange()
    }
}
