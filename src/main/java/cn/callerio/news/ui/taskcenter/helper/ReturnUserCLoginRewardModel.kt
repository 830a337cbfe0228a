/*
 * Decides whether a returning group-C user gets the first-withdrawal reward dialog, and shows it.
 * isValid reads the sign-in info held by the base model. It returns null when that data is missing
 * or another return-user dialog is in progress. It returns false when a stored back time shows the
 * reward was taken, given up or put off, or when the server sent no popup or first-withdraw
 * params, and true otherwise. onExecuted force-unwraps those same fields, so it needs isValid to
 * have passed first.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterUserReturnCDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 页面 : 回归用户C首提弹窗
 */
class ReturnUserCLoginRewardModel(private val context: Context) : TaskGuildModel() {


    override fun isValid(params: Any?): Boolean? {
        val signInfo = signInfo ?: let {
            printLog("回归用户C首提弹窗 signInfo 数据为空,跳过..")
            return null
        }
        val signUser = signInfo.user
        val userBackTime = signUser?.user_back_time ?: let {
            printLog("回归用户C首提弹窗 userBackTime为空,跳过..")
            return null
        }

        //已经领取了
        if (YouthSpUtils.acquireLoginRewardForBackTime.value == userBackTime) {
            printLog("回归用户C首提弹窗 已领取奖励,中止")
            return false
        }
        //已经放弃领取了
        if (YouthSpUtils.giveLoginRewardForBackTime.value == userBackTime) {
            printLog("回归用户C首提弹窗 已放弃领取奖励,中止")
            return false
        }
        //稍后领取
        if (YouthSpUtils.laterAcquireRewardForBackTime.value == userBackTime) {
            printLog("回归用户C首提弹窗 稍后领取奖励(签到完成),中止")
            return false
        }
        //只要有一次触发了，那么就截流
        if (TaskCenterHelper.isUserReturnReward) {
            printLog("回归用户C首提弹窗 正在回归用户步骤中,跳过..")
            return null
        }
        //如果后端不给弹窗数据，那么就不需要
        if (signInfo.user!!.red_show_data == null) {
            printLog("回归用户C首提弹窗 当前回归用户弹框数据为空,中止")
            return false
        }
        //首次提现参数
        val firstParams: WithdrawParams? = signInfo.user!!.red_show_data?.first_draw_params
        // A missing first_draw_params gives false, like a missing red_show_data, which gives
        // false.
        if (firstParams == null) {
            printLog("回归用户C首提弹窗 first_draw_params 为空,中止")
            return false
        }
        printLog("回归用户C首提弹窗 满足条件")
        return true
    }

    override fun onExecuted(params: Any?) {
        val signUserInfo = signInfo!!.user
        val firstParams: WithdrawParams? = signUserInfo!!.red_show_data?.first_draw_params
        //开启全局管控，避免多个弹窗一起展示的问题
        TaskCenterHelper.isUserReturnReward = true
        TaskCenterUserReturnCDialog(context, firstParams!!) {
            //关闭管控
            TaskCenterHelper.isUserReturnReward = false
        }.show()
        printLog("触发回归用户C弹窗")
        //如果再次触发，则不需要展示了
        signUserInfo.set_back_user(0)
        signUserInfo.red_show_data = null
    }

}
