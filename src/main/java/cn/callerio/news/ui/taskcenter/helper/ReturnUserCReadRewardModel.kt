/*
 * Decides whether a returning group-C user below a coin limit gets the read-reward dialog, and
 * shows it with their current balance. isValid returns false when the user has withdrawn (unless
 * the model is already executing), when the reward or this dialog is already recorded for their
 * back time, when there are no withdraw params, when the balance meets the limit, or when the
 * dialog has been seen twice today. It returns null when sign-in data is missing or other dialogs
 * are queued. onExecuted reads the balance again and passes withdraw_params, which isValid checked
 * was not null.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import cn.callerio.news.MyApp
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterUserReturnCReadDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 页面 : 回归用户C阅读弹窗
 */
class ReturnUserCReadRewardModel(private val context: Context) : TaskGuildModel() {


    override fun isValid(params: Any?): Boolean? {
        val signInfoUser = signInfo?.user ?: let {
            printLog("回归用户C阅读弹窗 signInfoUser,跳过..")
            return null
        }

        //未在执行中且用户已完成提现
        if (!isExecuting() && signInfoUser.already_withdraw == 1) {
            printLog("回归用户C阅读弹窗 用户已完成提现,中止")
            return false
        }
        //回归用户时间
        val userBackTime = signInfoUser.user_back_time
        //已经领取了
        if (YouthSpUtils.acquireLoginRewardForBackTime.value == userBackTime) {
            printLog("回归用户C阅读弹窗 已领取奖励,中止")
            return false
        }
        //已经展示了
        if (YouthSpUtils.returnUserReadGuildBackTime.value == userBackTime) {
            printLog("回归用户C阅读弹窗 已展示,中止")
            return false
        }
        //提现配置
        val withdrawParams: WithdrawParams = signInfoUser.withdraw_params ?: let {
            printLog("回归用户C阅读弹窗 提现配置为空,中止")
            return false
        }
        //已有余额
        val hasScore = MyApp.getUser().score.toIntOrZero()
        // With read_show_limit null the limit is 3000, so a balance of 2500 passes, while 3000 or
        // more returns false.
        val score = signInfoUser.read_show_limit
            ?: 3000 //默认 3000
        //是否达到指定阅读金币
        if (hasScore >= score) {
            printLog("回归用户C阅读弹窗 用户已达到($hasScore/$score)青豆,中止")
            return false
        }
        //每日展示次数
        val showCount = YouthSpUtils.returnUserReadGuildShowCountToday.value
        if (showCount >= 2) {
            printLog("回归用户C阅读弹窗 显示次数到达限制($showCount),中止")
            return false
        }
        // This check comes last, so a busy dialog queue only defers, with null, a user who already
        // passed every check that would stop the dialog for good.
        if (DialogManager.getDialogQueueSize() != 0) {
            printLog("回归用户C阅读弹窗 现在有其他弹窗展示(${DialogManager.getDialogQueueSize()}),跳过..")
            return null
        }
        printLog("回归用户C阅读弹窗 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        val signUserInfo = signInfo?.user
        val withdrawParams = signUserInfo?.withdraw_params
        //已有余额
        val hasScore = MyApp.getUser().score.toIntOrZero()
        TaskCenterUserReturnCReadDialog(
            context,
            hasScore,
            withdrawParams!!
        ).show()
    }
}
