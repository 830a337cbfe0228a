package cn.callerio.news.ui.reward

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.callerio.news.MyApp
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.sputils.YouthSpUtils
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

/**
 * The floating reward circle shown over video scenes. It keeps the current scene, fills the
 * circle while the scene plays (startProgress/pauseProgress) and tells the scene (and so the
 * registered callbacks) about clicks and full circles. Pages that show the reward tip themselves
 * register as intercepts.
 */
object RewardFloatWindowManager {

    /** Cash circle switch: the reader is on the red-packet version (stored at login). */
    @JvmStatic
    val enableRedRewardWindow: Boolean
        get() = YouthSpUtils.IS_RED_PACKET_VERSION.value

    /** Gold-egg circle switch: the red-packet version with the gold egg on (config). */
    @JvmStatic
    val enableEggRewardWindow: Boolean
        get() = enableRedRewardWindow && AppConfigHelper.getConfig().has_timer_reward == 1

    /** The scene the window belongs to, or null when hidden. */
    @get:JvmName("currentRewardScene")
    var rewardScene: RewardScene? = null
        private set

    /** The short-video feed that shows reward tips itself. */
    @set:JvmName("putShortVideoRewardTipsIntercept")
    var shortVideoRewardTipsIntercept: SoftReference<AcceptRewardTipsIntercept>? = null

    private var acceptRewardTipsIntercept: SoftReference<AcceptRewardTipsIntercept>? = null

    @JvmStatic
    fun getRewardScene(): RewardScene? = rewardScene

    @JvmStatic
    fun setShortVideoRewardTipsIntercept(intercept: SoftReference<AcceptRewardTipsIntercept>?) {
        shortVideoRewardTipsIntercept = intercept
    }

    /** The task center, which shows reward tips itself. */
    @JvmStatic
    fun setAcceptRewardTipsIntercept(intercept: SoftReference<AcceptRewardTipsIntercept>?) {
        acceptRewardTipsIntercept = intercept
    }

    private var windowRef: WeakReference<RewardScoreView>? = null

    private val windowCallback = object : RewardScoreView.RewardCallback {
        override fun onTopTipsClick() {}

        override fun onClick() {
            rewardScene?.onClick(this@RewardFloatWindowManager)
        }

        override fun onComplete() {
            val scene = rewardScene ?: return
            (scene as? RewardScene.HomeShortVideoLoginEgg)?.isFull = true
            scene.onProgressComplete(this@RewardFloatWindowManager)
        }
    }

    /**
     * Shows the window over [activity] for [scene] when the scene has one (logged in, a circle
     * switch on), hides it otherwise.
     */
    @JvmStatic
    fun checkRewardVisibleStatus(activity: Activity?, scene: RewardScene?) {
        rewardScene = scene
        val show = activity != null && scene != null && MyApp.isLogin() &&
            (enableRedRewardWindow || enableEggRewardWindow)
        if (!show) {
            windowRef?.get()?.visibility = View.GONE
            return
        }
        attachWindow(activity!!).visibility = View.VISIBLE
    }

    private fun attachWindow(activity: Activity): RewardScoreView {
        val content: ViewGroup = activity.requireViewById(android.R.id.content)
        windowRef?.get()?.let { view ->
            if (view.parent === content) return view
            (view.parent as? ViewGroup)?.removeView(view)
        }
        val view = RewardScoreView(activity)
        view.mListener = windowCallback
        val margin = (16 * activity.resources.displayMetrics.density).toInt()
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END)
        lp.setMargins(margin, margin, margin, margin * 6)
        content.addView(view, lp)
        RewardViewDragTouchProxy.delegate(view, Rect())
        windowRef = WeakReference(view)
        return view
    }

    /** The scene plays: the circle fills. */
    @JvmStatic
    fun startProgress(scene: RewardScene) {
        rewardScene = scene
        windowRef?.get()?.start()
    }

    /** The scene (or, with null, whatever plays) stopped. */
    @JvmStatic
    fun pauseProgress(scene: RewardScene?) {
        if (scene == null || scene == rewardScene) {
            windowRef?.get()?.pause()
        }
    }

    /** Starts a new circle (after a reward). */
    @JvmStatic
    fun resetProgress() {
        (rewardScene as? RewardScene.HomeShortVideoLoginEgg)?.isFull = false
        windowRef?.get()?.initProgress()
    }

    /** Lets the page in front show the reward tip; false when none took it. */
    @JvmStatic
    fun dispatchAcceptReward(rect: Rect, info: cn.callerio.news.model.AcceptRewardInfo): Boolean {
        return shortVideoRewardTipsIntercept?.get()?.onIntercept(rect, info) == true ||
            acceptRewardTipsIntercept?.get()?.onIntercept(rect, info) == true
    }
}
