/*
 * Decides whether to open the task center's timed red-packet dialog and opens it when allowed.
 * isValid gates it on the cloud config, an optional timer-guide precondition, and a back time that
 * has not been shown yet. It also checks the current tab and the dialog queue, returning false to
 * stop and null to retry later.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.app.Activity
import android.content.Context
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterHotShareNewDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * Description:定时红包引导弹窗
 */
class HotShareGuideModel(
    private val context: Context,
    private val timerGuild: Boolean = false
) :
    TaskGuildModel() {

    override fun isValid(params: Any?): Boolean? {
        val isShow = AppConfigHelper.getConfig().task_center_popup
        // The elvis binds before !=, so a missing popup config counts as 0 and stops the check.
        if (isShow?.is_show ?: 0 != 1) {
            printLog("定时红包引导 云端配置关闭(" + isShow?.is_show + "),中止")
            return false
        }
        // A timer-driven instance waits until the timer guide flag is set.
        if (timerGuild && !YouthSpUtils.articleRewardReadGuide2.value) {
            printLog("定时红包引导 计时器蒙层未展示,跳过..")
            return null
        }
        val userBackTime = signInfo?.user?.user_back_time
        if (userBackTime == null) {
            printLog("定时红包引导 userBackTime为空,跳过..")
            return null
        }
        // The dialog appears at most once for each distinct userBackTime value stored here.
        if (YouthSpUtils.taskCenterHotShareBackTime.value == userBackTime) {
            printLog("定时红包引导 已经展示过,中止")
            return false
        }
        (context as? HomeActivity)?.let {
            // The tab check only applies when the context is a HomeActivity. Any other context
            // skips it.
            if (!it.currentInTaskFragment()) {
                printLog("定时红包引导 当前不在任务Tab下,跳过..")
                return null
            }
        }
        if (DialogManager.getDialogQueueSize() > 0) {
            printLog("定时红包引导 现在有其他弹窗展示(" + DialogManager.getDialogQueueSize() + "),跳过..")
            return null
        }
        printLog("定时红包引导 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        // isValid returns true only when task_center_popup was non-null with is_show equal to 1.
        TaskCenterHotShareNewDialog(
            context as Activity,
            AppConfigHelper.getConfig().task_center_popup!!.jump_params
        ).show()
    }
}
