/*
 * Shows a floating home-screen badge whose image or animation in binding.lotActive comes from the
 * read-reward request, and which is redrawn from cached state when account events arrive on the
 * sticky bus. tryRefreshUiWithNet stores the fetched HomeTask in homeTask and then calls
 * refreshUiWithCache, so refreshUiWithCache does nothing until one request has succeeded. A click
 * first runs the login flow, then shows a progress bar and a timed tips bubble when the user's
 * score is below the task's, opens a withdraw flow, or navigates by the task. Callers fade the
 * badge with playHideAnimator and playShowAnimator, which coordinate through alphaHiding.
 */
package cn.callerio.news.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.MyApp
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.HomeDurationViewBinding
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.HomeTask
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.event.UserAccountChangeEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.RxStickyBus

import io.reactivex.disposables.Disposable

class HomeDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view on first access; init touches binding, so the
     * layout is built during construction.
     */
    private val binding by lazy {
        HomeDurationViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Grows tipsGroup's maxWidth from 0 to 170dp over 500ms, e.g. halfway through it is 85dp;
     * reversing shrinks it back to 0.
     */
    private val tipsAnimator by lazy {
        ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.tipsGroup.maxWidth = (value * 170.dp2px).toInt()
            }
        }
    }
    /**
     * Set when a hide fade starts and cleared when a show fade starts, so each play method runs
     * only when the badge is in the opposite state. It starts false, so playShowAnimator does
     * nothing until a hide has begun.
     */
    private var alphaHiding = false

    // Collapses the tips bubble again once it has fully expanded.
    private val cancelTipsAnimator = Runnable {
        if (tipsAnimator.animatedFraction == 1f) {
            tipsAnimator.reverse()
        }
    }

    /**
     * Resolved on first use, which is in click handling; the view must be created with an Activity
     * context or the cast throws then.
     */
    private val activity by lazy {
        context as Activity
    }
    /**
     * Pops lotActive from half size to full size each time its own animation starts.
     */
    private val scaleShowAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.lotActive,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
        ).apply {
            duration = 600L
        }
    }

    /**
     * Fades lotActive back to full opacity from whatever alpha it currently has.
     */
    private val alphaShowAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.lotActive,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        ).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    alphaHiding = false
                }
            })
        }
    }

    /**
     * Dims lotActive to 30% opacity from its current alpha.
     */
    private val alphaHideAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.lotActive,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f)
        ).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    alphaHiding = true
                }
            })
        }
    }
    private var disposable: Disposable? = null

    private var homeTask: HomeTask? = null

    init {
        binding.lotActive.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                YouthLogger.v(TAG, "onAnimationStart")
                scaleShowAnimator.start()
            }
        })

        // An account change only redraws from the cached task; a withdraw refresh event refetches
        // from the network.
        RxStickyBus.getInstance().toObservable(UserAccountChangeEvent::class.java) {
            refreshUiWithCache()
        }

        RxStickyBus.getInstance().toObservable(HomeWithdrawRefreshEvent::class.java) {
            tryRefreshUiWithNet("onHomeWithdrawRefreshEvent")
        }

        // Every click goes through the login flow first; the task is only acted on after login
        // succeeds.
        setOnNotFastClickListener {
            ZqModel.getLoginModel()
                .wxLogin(object : AbLoginCallBack() {
                    override fun onSuccess() {
                        // Clicks before the first successful fetch are ignored.
                        val task = this@HomeDurationView.homeTask ?: return
                        if (task.action == "withdraw") {
                            SensorsUtils.trackElementClickEvent(
                                "home_page",
                                "withdrawal_suspended_window",
                                "提现悬浮窗"
                            )
                            val userScore = MyApp.getUser().score.toIntOrZero()
                            val taskScore = task.score.toIntOrZero()
                            // The user cannot withdraw yet: the click shows progress and a
                            // shortfall message instead of opening a page.
                            if (taskScore > userScore) {
                                binding.progress.let { v ->
                                    val params = v.layoutParams as ConstraintLayout.LayoutParams
                                    // The progress bar spans at most 66% of the width, scaled by
                                    // the score ratio, e.g. 30 of 100 gives 0.198. A score of 0
                                    // would give 0, so the next line raises it to 5% to keep the
                                    // bar visible.
                                    params.matchConstraintPercentWidth = (userScore.toFloat() / taskScore).coerceAtMost(1F) * 0.66F
                                    params.matchConstraintPercentWidth = params.matchConstraintPercentWidth.coerceAtLeast(0.05F)
                                    v.layoutParams = params
                                }

                                binding.tipsText.text = YouthSpanString.apply {
                                    append("再赚") {
                                        textSize(12.dp2px)
                                    }
                                    // The highlighted number is the shortfall, e.g. taskScore 100
                                    // and userScore 30 show 70.
                                    append("${taskScore - userScore}") {
                                        textSize(16.dp2px)
                                        textColor(0xFFFFE138)
                                    }
                                    append("青豆") {
                                        textSize(12.dp2px)

                                        textColor(0xFFFFE138)
                                    }
                                    append("可提") {
                                        textSize(12.dp2px)
                                    }
                                }
                                playTipsAnimator()
                                return
                            }
                            // With withdraw parameters the first-withdraw dialog is shown; without
                            // them the plain withdraw page opens.
                            task.withdraw_params
                                ?.let { withDrawParams ->
                                    TaskCenterHelper.showFirstExtractDialog(
                                        activity,
                                        withDrawParams
                                    )
                                } ?: MoreActivity.toWithDraw(activity, null)
                            return
                        }
                        // Any action other than withdraw is handed to navigation with the whole
                        // task.
                        NavHelper.nav(activity, task)
                    }
                })
        }
    }

    /**
     * Stops the fade and pop animators and drops any pending read-reward request.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleShowAnimator.cancel()
        alphaShowAnimator.cancel()
        alphaHideAnimator.cancel()
        disposable?.dispose()
    }

    /**
     * Refetches the task unless the user is logged out, which hides the badge. The pending request
     * is disposed first so only the latest response updates the UI.
     */
    fun tryRefreshUiWithNet(scene: String) {
        val action = homeTask?.action
        YouthLogger.v(TAG, "tryRefreshUiWithNet-> scene: $scene, action: $action")
        disposable?.dispose()
        if (!MyApp.isLogin()) {
            YouthLogger.v(TAG, "tryRefreshUiWithNet-> 未登录,中止..")
            visibility = View.GONE
            return
        }
        // Read-time events refresh only while the current task has no action, that is a null or
        // empty string; any other action keeps the cached badge.
        if (scene == "onArticleReadTimeEvent" && !arrayOf<String?>(null, "")
                .contains(action)
        ) {
            YouthLogger.v(TAG, "tryRefreshUiWithNet-> onArticleReadTimeEvent 不符合条件($action),中止..")
            return
        }
        // The response updates the cached account score, replaces homeTask, redraws, and shows the
        // badge only when the task has an image.
        ApiService.getInstance().readReward().youthSubscribe({ disposable = it }) {
            UserCenterHelper.updateUserAccount(null, it.items.total_score?.toIntOrNull())
            homeTask = it.items
            if (it.items.action == "withdraw") {
                SensorsUtils.trackElementShowEvent("home_page", "withdrawal_suspended_window", "提现悬浮窗")
            }
            refreshUiWithCache()
            visibility = if (homeTask?.img.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Picks what lotActive loads from the cached task: the task image, or a fixed animation once
     * the user's score reaches a withdraw task's score.
     */
    private fun refreshUiWithCache() {
        YouthLogger.v(TAG, "refreshUiWithCache")
        val task = homeTask ?: return
        var url: String? = task.img
        // Only withdraw tasks use the tips bubble, so it is hidden for every other action.
        if (task.action != "withdraw") {
            binding.tipsGroup.visibility = View.GONE
        }
        task.let {
            if (it.action == "withdraw" && MyApp.getUser().score.toIntOrZero() >= it.score.toIntOrZero()) {
                url = "http://cdn.example/app-res/1693299006055.json"
            }
        }

        binding.lotActive.loadImageUrl(url)
    }

    /**
     * Skips when a hide is running or already done, and cancels a running show so the two fades
     * never run together.
     */
    fun playHideAnimator() {
        if (alphaHideAnimator.isRunning || alphaHiding) return
        alphaShowAnimator.cancel()
        alphaHideAnimator.start()
    }

    fun playShowAnimator() {
        if (alphaShowAnimator.isRunning || !alphaHiding) return
        alphaHideAnimator.cancel()
        alphaShowAnimator.start()
    }

    /**
     * Makes the bubble visible at zero width if it was hidden, then restarts the 5-second
     * auto-collapse timer on every call.
     */
    private fun playTipsAnimator() {
        if (binding.tipsGroup.visibility != View.VISIBLE) {
            tipsAnimator.cancel()
            binding.tipsGroup.maxWidth = 0
            binding.tipsGroup.visibility = View.VISIBLE
        }
        binding.tipsGroup.removeCallbacks(cancelTipsAnimator)
        binding.tipsGroup.postDelayed(cancelTipsAnimator, 5000)
        // A click during the animation reverses it, a collapsed bubble expands, and a fully
        // expanded bubble collapses.
        if (tipsAnimator.isRunning) {
            tipsAnimator.reverse()
        } else if (tipsAnimator.animatedFraction == 0f) {
            tipsAnimator.start()
        } else {
            tipsAnimator.reverse()
        }

    }

    companion object {
        private const val TAG = "HomeDurationView"
    }

}
