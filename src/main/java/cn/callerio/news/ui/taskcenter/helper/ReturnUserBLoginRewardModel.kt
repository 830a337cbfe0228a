/*
 * Decides whether to show the first-withdrawal popup for a returning user of type B, and shows it.
 * isValid compares the stored reward markers with the user's current back time, so a new back time
 * makes the popup eligible again. onExecuted holds TaskCenterHelper.isUserReturnReward set until
 * the dialog callback clears it. It also clears the user's return flag and popup data.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterUserReturnBDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 回归用户B登录后的首提弹窗
 */
class ReturnUserBLoginRewardModel(private val context: Context) : TaskGuildModel() {

    override fun isValid(params: Any?): Boolean? {
        var lastBackTime = signInfo?.user?.user_back_time
        if (lastBackTime == null) {
            printLog("回归用户B首提弹窗 userBackTime为空,跳过..")
            return null
        }
        // For example, if the stored value and the back time are both 1000, this returns false. If
        // the back time becomes 2000, the checks continue.
        if (YouthSpUtils.acquireLoginRewardForBackTime.value == lastBackTime) {
            printLog("回归用户B首提弹窗 已领取奖励,中止")
            return false
        }
        if (YouthSpUtils.giveLoginRewardForBackTime.value == lastBackTime) {
            printLog("回归用户B首提弹窗 已放弃领取奖励,中止")
            return false
        }
        // Returns null here while another returning-user dialog is still open.
        if (TaskCenterHelper.isUserReturnReward) {
            printLog("回归用户B首提弹窗 正在回归用户步骤中,跳过..")
            return null
        }
        if (this.signInfo == null) {
            printLog("回归用户B首提弹窗 signInfo 数据为空,跳过..")
            return null
        }
        if (this.signInfo?.user == null) {
            printLog("回归用户B首提弹窗 signUserInfo 数据为空,跳过..")
            return null
        }
        if (signInfo?.user?.red_show_data == null) {
            printLog("回归用户B首提弹窗 当前回归用户弹框数据为空,中止")
            return false
        }
        printLog("回归用户B首提弹窗 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        // Relies on isValid having returned true, because the !! operators throw on missing data.
        val user = signInfo!!.user!!
        TaskCenterHelper.isUserReturnReward = true
        TaskCenterUserReturnBDialog.create(context) {
            TaskCenterHelper.isUserReturnReward = false
        }.showDialog(user.red_show_data!!)
        printLog("触发回归用户B弹窗")
        user.set_back_user(0)
        // With the data cleared, a later isValid returns false at the red_show_data check unless
        // that data is set again.
        user.red_show_data = null
    }
}
