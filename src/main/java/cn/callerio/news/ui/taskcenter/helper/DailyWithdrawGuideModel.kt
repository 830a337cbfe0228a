/*
 * Decides whether the task center should show a guide layer over a withdraw entry, and shows it
 * when allowed. isValid answers in three ways: false when today's check is settled, null when it
 * should be retried later, and true when the guide can be shown. A missing config starts a fetch
 * that re-runs the guide chain through TaskGuildHelper. onExecuted finds the first visible
 * withdraw view and highlights it. It records today's timestamp whenever the guide is skipped or
 * dismissed, so isValid fails for the rest of that day.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment
import cn.callerio.news.ui.taskcenter.view.TaskCenterDailyWithdrawGuide
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.guide.GuideController
import cn.callerio.news.view.guide.GuideFeature
import cn.callerio.news.view.guide.model.GuidePage
import cn.callerio.news.view.guide.model.HighlightOptions

/**
 * Description:刷小视频提现蒙层
 */
class DailyWithdrawGuideModel(private val context: Context) : TaskGuildModel() {

    override fun isValid(params: Any?): Boolean? {
        // A timestamp dated today means the guide already ran or was skipped today, so the check
        // ends with false.
        if (YouthSpUtils.taskCenterDailyWithdrawGuideTime.isToday(false)) {
            printLog("刷小视频提现 刷小视频提现引导已展示,中止")
            return false
        }
        val currentDailyWithdrawConfig = DailyWithdrawManager.currentDailyWithdrawConfig
        if (currentDailyWithdrawConfig == null) {
            val taskCenterFragment =
                (context as? HomeActivity)?.supportFragmentManager?.findFragmentByTag(
                    TaskCenterFragment::class.java.name
                ) as? TaskCenterFragment ?: return null
            // The callback only restarts the chain if the fragment is still resumed. Otherwise the
            // next natural pass of the chain will check again.
            DailyWithdrawManager.fetchConfig(taskCenterFragment.requireActivity()) {
                if (taskCenterFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    TaskGuildHelper.nextGuildModelShow()
                } else {
                    printLog("刷小视频提现 配置信息请求成功,但离开界面了,跳过..")
                }
            }
            printLog("刷小视频提现 配置信息为空,请求后重新检测..")
            return null
        }
        val window = currentDailyWithdrawConfig.window
        // A null window counts the same as a status other than 1.
        if (window?.status != 1) {
            printLog("刷小视频提现 刷小视频提现已抽奖,中止")
            return false
        }
        val registerDays = UserUtil.getUser().register_days
        //这些用户不做限制
        val isBackUser = signInfo?.user?.is_back_user() == 1
        // Back users always qualify. Otherwise the second and third tests together cover
        // registerDays 1 through 7, so a user at day 8 gets false and one at day 3 passes.
        val isEligible = ((isBackUser) || registerDays == 1 || registerDays in 2..7)
        if (!isEligible) {
            printLog("刷小视频提现 不满足条件(registerDays:" + registerDays + "),中止")
            return false
        }
        // Other queued dialogs only postpone the guide, so this returns null rather than false.
        if (DialogManager.getDialogQueueSize() != 0) {
            printLog("刷小视频提现 现在有其他弹窗展示(" + DialogManager.getDialogQueueSize() + "),跳过..")
            return null
        }
        printLog("刷小视频提现 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        // The 150 ms delay runs on the main thread. The fragment is looked up again inside it
        // because it may have gone away in the meantime, and in that case nothing happens.
        RunUtils.runByMainThreadDelayed({
            val taskCenterFragment =
                (context as? HomeActivity)?.supportFragmentManager?.findFragmentByTag(
                    TaskCenterFragment::class.java.name
                ) as? TaskCenterFragment ?: return@runByMainThreadDelayed
            val recyclerView =
                taskCenterFragment.view?.findViewById<RecyclerView>(R.id.taskcenter_recyclerView)
            var targetView =
                taskCenterFragment.view?.findViewById<View>(R.id.taskNewUserWithDraw)
            // The lookup falls back to the next id only while the found view exists but is hidden.
            // If an id is missing entirely, the chain stops with null and the guide is skipped
            // below.
            if (targetView != null && targetView.visibility != View.VISIBLE) {
                targetView = taskCenterFragment.view?.findViewById(R.id.taskWithDraw)
                if (targetView != null && targetView.visibility != View.VISIBLE) {
                    targetView = taskCenterFragment.view?.findViewById(R.id.dailyWithdrawContrain)
                }
            }
            // Saving the timestamp here makes isValid return false for the rest of today. The
            // chain then moves on instead of stalling on this guide.
            if (targetView == null || targetView.visibility != View.VISIBLE) {
                printLog("刷小视频提现 无对应view的实现")
                YouthSpUtils.taskCenterDailyWithdrawGuideTime.updateTimestamp()
                TaskGuildHelper.nextGuildModelShow()
                return@runByMainThreadDelayed
            }
            (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                0,
                0
            )
            // 埋点
            SensorLayerWindowParam(
                "new_user_withdraw_task_layer",
                "新人提现任务蒙层",
                TaskGuildHelper.withDrawGuideType.toString()
            ).track()
            // The variable is declared first so the highlight click lambda can refer to the
            // controller that is built in the same expression.
            var guideController: GuideController? = null
            guideController = GuideFeature.with(taskCenterFragment)
                .isWindow(true)
                .setOnGuideDismissListener {
                    // Any dismissal marks today as done.
                    YouthSpUtils.taskCenterDailyWithdrawGuideTime.updateTimestamp()
                    // 埋点
                    SensorLayerElementClickParam(
                        "new_user_withdraw_task_layer",
                        "new_user_withdraw_task_layer",
                        "新人提现任务蒙层",
                        TaskGuildHelper.withDrawGuideType.toString()
                    )
                        .track()
                }
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLightWithOptions(
                            targetView, dp2px(10),
                            HighlightOptions.Builder()
                                .setOnClickListener {
                                    // The layer is removed before navigating, so it does not stay
                                    // over the next screen.
                                    guideController?.remove()
                                    // Only types 1 and 4 navigate. Any other value just closes the
                                    // layer.
                                    when (TaskGuildHelper.withDrawGuideType) {
                                        1 ->//新人提现
                                        {
                                            TaskCenterHelper.newUserWithdraw(taskCenterFragment.requireActivity())
                                        }
                                        4 ->//刷小视频提现
                                        {
                                            DailyWithdrawManager.toShortVideo(taskCenterFragment.requireActivity())
                                        }
                                    }
                                }
                                .build()
                        )
                        .setEverywhereCancelable(true)
                        .setBackPressedCancelable(false)
                        .setHeightLightCancelable(true)
                        .setGuideLayer(TaskCenterDailyWithdrawGuide(taskCenterFragment.requireActivity()))
                )
                .show()
        }, 150)
    }
}
