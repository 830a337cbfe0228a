/*
 * Builds the task-center header: it inflates its own layout, wires the withdraw, rule and balance
 * clicks, and draws the user's red-packet and coin amounts from a TaskCenterSignInfo. convertData
 * switches between a logged-out login prompt and the logged-in balances, and caches the last
 * non-null info so a call with no argument redraws it. Amounts are divided by 10000 and shown with
 * two decimals. The withdraw prompt's translate animation starts in convertData and again in
 * onAttachedToWindow whenever the prompt is visible.
 */
package cn.callerio.news.ui.taskcenter.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthAnimationUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LayoutTaskCenterHeaderBinding
import cn.callerio.news.extensions.doOnVisibleChange
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterExtractRuleDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.UserUtil

/**
 * ### 任务中心头部
 */
class TaskCenterExtractView constructor(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated with attachToParent true, so the first access (in init) adds the layout as children
     * of this view; later accesses reuse the same binding.
     */
    val binding: LayoutTaskCenterHeaderBinding by lazy {
        LayoutTaskCenterHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Overwritten by both the resume and the window-focus callbacks, so it holds whichever event
     * arrived last.
     */
    private var isResumed = false

    /**
     * Casts the context on first use, so a non-Activity context fails only when a click handler
     * first needs activity.
     */
    private val activity : Activity by lazy {
        context as Activity
    }

    private fun observerStateChange() {
        doOnVisibleChange {
            onResumeChange { _, isResume -> this@TaskCenterExtractView.isResumed = isResume }
            onWindowFocusChange { _, isFocus -> this@TaskCenterExtractView.isResumed = isFocus }
        }
    }

    init {
        observerStateChange()
        id = R.id.task_center_extract
        binding.tvLookRule.setOnClickListener {
            TaskCenterExtractRuleDialog(context).show()
        }
        binding.tvRedpackScore.typeface = FontsUtils.getJDTypeface(context)
        binding.tvCoinScore.typeface = FontsUtils.getJDTypeface(context)
        // Logged-out users only get the login check. Logged-in users get the first-extract dialog
        // or the withdraw page, and both branches report the same tracking event.
        binding.tvExtract.setOnNotFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {}
            } else {
                if (TaskCenterHelper.wasFirstExtract) {
                    TaskCenterHelper.showFirstExtractDialog(context)
                    sensorExtractClick()
                } else {
                    NavHelper.toWithDrawPage(activity)
                    sensorExtractClick()
                }
            }
        }
        binding.withdrawPrompt.setOnNotFastClickListener {
            // Delegates to tvExtract so the prompt follows the same login and first-extract
            // branching.
            binding.tvExtract.callOnClick()
        }
        binding.tvRedpackScore.setOnNotFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {}
            } else {
                NavHelper.toWeb(activity, "", MyApp.getUser().income_url)
            }
            // The tracking event fires whether or not the user is logged in.
            SensorsUtils.trackElementClickEvent("task_page","task_page_withdraw_icon","去提现")
        }
        binding.tvCoinScore.setOnNotFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {}
            } else {
                NavHelper.toWeb(activity, "", MyApp.getUser().income_url)
            }
            SensorsUtils.trackElementClickEvent("task_page","task_account_balance_icon","账户余额")
        }

    }

    /**
     * Last non-null info passed to convertData; it is the default argument for later calls.
     */
    private var signInfo: TaskCenterSignInfo? = null

    /**
     * Calling convertData() with no argument redraws from the cached signInfo.
     */
    fun convertData(signInfo: TaskCenterSignInfo? = this.signInfo) {
        // The logged-out branch returns before caching anything, and it re-registers the login
        // button listener on every call.
        if (!MyApp.isLogin()) {
            binding.withdrawPrompt.visibility = View.GONE
            binding.taskCenterHeaderLoginLay.visibility = View.GONE
            binding.taskCenterHeaderLoginRemindLay.visibility = View.VISIBLE
            binding.taskCenterHeaderLoginBg.visibility = View.VISIBLE
            binding.taskCenterHeaderLoginButton.loadImageUrl("http://res.newsapp.example/app_icon/task/ic_login_button.json")
            binding.taskCenterHeaderLoginButton.setOnClickListener {
                UserUtil.checkIsLogin {  }
                SensorsUtils.trackElementClickEvent("task_page", "task_top_login_button", "任务页顶部登录")
            }

            return
        }
        binding.taskCenterHeaderLoginLay.visibility = View.VISIBLE
        binding.taskCenterHeaderLoginRemindLay.visibility = View.GONE
        binding.taskCenterHeaderLoginBg.visibility = View.GONE
        YouthLogger.d("TaskCenterReward", "convertData-> redPack: ${signInfo?.user?.red_packet};coinScore: ${signInfo?.user?.score}")
        // A null input leaves the amounts untouched and the cache unchanged; only the login views
        // above have been switched.
        if (signInfo == null) return
        this.signInfo = signInfo
        val user = signInfo.user ?: return
        val redPack = user.red_packet
        // For example, red_packet 12345 gives 12345 / 1000 / 10 = 1.2345, which is formatted as
        // "1.23".
        val yuan = "%.2f".format(redPack / 1000f / 10f)
        binding.tvRedpackScore.text = yuan
        if (redPack > 0) {
            binding.tvRedpackScore.visibility = View.VISIBLE
            binding.tvRedpackUnit.visibility = View.VISIBLE
            // The coin amount shifts right when the red-packet amount shares the row, and sits at
            // the start when it does not.
            binding.tvCoinScore.updateLayoutParams<LayoutParams> { horizontalBias = 0.2f }
        } else {
            binding.tvRedpackScore.visibility = View.GONE
            binding.tvRedpackUnit.visibility = View.GONE
            binding.tvCoinScore.updateLayoutParams<LayoutParams> { horizontalBias = 0f }
        }
        // 无红包时，金币后附带折算的金额
        if (binding.tvRedpackUnit.visibility == View.GONE) {
            // For example, score 25000 renders as "25000 ≈ 2.50" with the unit 元, and the
            // converted part is smaller and faded.
            binding.tvCoinScore.text = YouthSpanString.apply {
                append(user.score.toString())
                appendSpace(4.dp2px)
                append("≈") {
                    textSize(19.dp2px)
                    textColor(YouthResUtils.getColor(R.color.color_8C482B_alpha60))
                }
                appendSpace(4.dp2px)
                append("%.2f".format(user.score / 1000f / 10f)) {
                    textSize(19.dp2px)
                    textColor(YouthResUtils.getColor(R.color.color_8C482B_alpha60))
                }
            }
            binding.tvCoinScoreUnit.text = "元"
            binding.tvCoinScoreUnit.setTextColor(YouthResUtils.getColor(R.color.color_8C482B_alpha60))
            binding.tvCoinScoreUnit.visibility = View.VISIBLE
        } else {
            // From 100000 up, the score is divided by 10000 and shown with the unit W, so 123456
            // becomes "12.35" W. Below 100000 the raw integer is shown and the unit is hidden.
            binding.tvCoinScore.text = if (user.score >= 100000) "%.2f".format(user.score / 1000f / 10f) else user.score.toString()
            binding.tvCoinScoreUnit.text = "W"
            binding.tvCoinScoreUnit.setTextColor(YouthResUtils.getColor(R.color.color_8C482B))
            binding.tvCoinScoreUnit.visibility = if (user.score >= 100000) View.VISIBLE else View.GONE
        }
        TaskGuildHelper.checkUserGuildTask(context)
        binding.withdrawPrompt.typeface = FontsUtils.getJDTypeface()
        binding.withdrawPrompt.text = YouthSpanString.apply {
            // The remind text is parsed as HTML and followed by a 14dp icon. It is built even when
            // the prompt ends up hidden.
            append(StringUtils.fromHtmlSafe(signInfo.withdraw_remind))
            appendSpace(2.dp2px)
            append(YouthResUtils.getDrawable(R.drawable.ic_newcomer_pop_step_wechat_pay, 14.dp2px, 14.dp2px))
        }
        // Hidden when withdraw_remind is null or blank.
        binding.withdrawPrompt.visibility = if (signInfo.withdraw_remind == null || signInfo.withdraw_remind.isNullOrBlank()) View.GONE else View.VISIBLE
        if (binding.withdrawPrompt.visibility == View.VISIBLE) {
            // The animation restarts on every convertData call while the prompt is visible. A
            // hidden prompt has any running animation cancelled and cleared.
            YouthAnimationUtils.startTranslateAnimation(binding.withdrawPrompt, 0f, 0f, 0f, 10.dp2px, 500L)
        } else {
            binding.withdrawPrompt.animation?.cancel()
            binding.withdrawPrompt.clearAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the prompt animation on attach with the same parameters convertData uses, but
        // only if the prompt is already visible.
        if (binding.withdrawPrompt.visibility == View.VISIBLE) {
            YouthAnimationUtils.startTranslateAnimation(binding.withdrawPrompt, 0f, 0f, 0f, 10.dp2px, 500L)
        }
    }

    fun addSignView(taskCenterSignView: TaskCenterSignView) {
        // Each call adds another child to frameSign, full width and wrapping its height.
        binding.frameSign.addView(taskCenterSignView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 提现事件埋点
     */
    private fun sensorExtractClick() {
        // Shared by both logged-in branches of the tvExtract click.
        SensorsUtils.trackElementClickEvent("task_page","task_page_withdraw_icon","提现")
    }
}
