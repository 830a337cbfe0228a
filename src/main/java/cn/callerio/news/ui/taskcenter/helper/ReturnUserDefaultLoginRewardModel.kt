/*
 * Decides whether a returning user outside group C gets the default first-withdrawal dialog, and
 * shows it with the server's popup data. isValid returns null when the back time or sign-in user
 * is missing or the shared TaskCenterHelper.isUserReturnReward flag is set. It returns false when
 * the back time matches a taken or given-up reward or when red_show_data is null, and true
 * otherwise. onExecuted sets the flag, shows the dialog whose callback clears it, then resets the
 * back-user state and drops red_show_data.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterUserReturnDefaultDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 页面 : 回归用户其他组首提弹窗
 */
class ReturnUserDefaultLoginRewardModel(private val context: Context) : TaskGuildModel() {


    override fun isValid(params: Any?): Boolean? {
        val signInfo = signInfo
        val signUser = signInfo?.user
        val userBackTime = signUser?.user_back_time ?: let {
            printLog("回归用户其他组首提弹窗 userBackTime为空,跳过..")
            return null
        }

        //已经领取了
        if (YouthSpUtils.acquireLoginRewardForBackTime.value == userBackTime) {
            printLog("回归用户其他组首提弹窗 已领取奖励,中止")
            return false
        }
        //已经放弃领取了
        if (YouthSpUtils.giveLoginRewardForBackTime.value == userBackTime) {
            printLog("回归用户其他组首提弹窗 已放弃领取奖励,中止")
            return false
        }
        //只要有一次触发了，那么就截流
        if (TaskCenterHelper.isUserReturnReward) {
            printLog("回归用户其他组首提弹窗 正在回归用户步骤中,跳过..")
            return null
        }

        val loadedSignInfo = signInfo ?: let {
            printLog("回归用户其他组首提弹窗 signInfo 数据为空,跳过..")
            return null
        }
        loadedSignInfo.user ?: let {
            printLog("回归用户其他组首提弹窗 signUserInfo 数据为空,跳过..")
            return null
        }
        //如果后端不给弹窗数据，那么就不需要
        if (loadedSignInfo.user!!.red_show_data == null) {
            printLog("回归用户其他组首提弹窗 当前回归用户弹框数据为空,中止")
            return false
        }

        printLog("回归用户其他组首提弹窗 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        val signUserInfo = signInfo!!.user!!
        //开启全局管控，避免多个弹窗一起展示的问题
        TaskCenterHelper.isUserReturnReward = true
        //回归用户其他组的首提提示弹框
        val showReturnUserDialog = TaskCenterUserReturnDefaultDialog(context) {
            //关闭管控
            TaskCenterHelper.isUserReturnReward = false
        }

        // red_show_data is handed to the dialog before it is set to null below; swapping that
        // order would make the !! throw.
        showReturnUserDialog.showDialog(signUserInfo.red_show_data!!)
        printLog("触发回归用户其他组弹窗")
        //如果再次触发，则不需要展示了
        signUserInfo.set_back_user(0)
        signUserInfo.red_show_data = null
    }

}
