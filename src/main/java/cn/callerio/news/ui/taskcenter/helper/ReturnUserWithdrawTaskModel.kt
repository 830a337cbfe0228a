/*
 * Decides whether to show the withdraw-task guide dialog to a returning user, at most once per
 * back time. isValid returns null, a skip, while the back time is missing, the context is not a
 * resumed HomeActivity showing its task fragment, or other dialogs are queued. It returns false
 * once returnUserWithdrawTaskGuildBackTime equals the current back time. onExecuted only builds
 * and shows the dialog with the same context.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import androidx.lifecycle.Lifecycle
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.ext.getLifecycleOrNull
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterWithdrawTaskGuildDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 页面 : 回归用户的提现任务引导
 */
class ReturnUserWithdrawTaskModel(private val context: Context) : TaskGuildModel() {


    override fun isValid(params: Any?): Boolean? {
        val signInfo = signInfo
        val signUser = signInfo?.user
        val userBackTime = signUser?.user_back_time ?: let {
            printLog("回归用户提现任务 userBackTime为空,跳过..")
            return null
        }
        //必须处于 Resumed 状态的 HomeActivity
        val currentState = context.getCastActivityOrNull()?.getLifecycleOrNull()?.currentState
        if (currentState != Lifecycle.State.RESUMED) {
            printLog("回归用户提现任务 当前上下文不在Resumed状态(${context},${currentState}),跳过..")
            return null
        }
        if (context !is HomeActivity) {
            printLog("回归用户提现任务 当前 context 不是 HomeActivity ,跳过..")
            return null
        }
        if (context is HomeActivity && !context.currentInTaskFragment()) {
            printLog("回归用户提现任务 当前为HomeActivity但是不在TaskFragment,跳过..")
            return null
        }

        //自己触发的会记录时间
        if (YouthSpUtils.returnUserWithdrawTaskGuildBackTime.value == userBackTime) {
            printLog("回归用户提现任务 已触发展示,中止")
            return false
        }
        //有其他弹窗展示时跳过
        if (DialogManager.getDialogQueueSize() != 0) {
            printLog("回归用户提现任务 现在有其他弹窗展示(${DialogManager.getDialogQueueSize()}),跳过..")
            return null
        }

        printLog("回归用户提现任务 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        TaskCenterWithdrawTaskGuildDialog(context).show()
    }

}
