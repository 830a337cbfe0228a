package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.content.Context
import cn.callerio.news.MyApp
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.ui.homearticle.helper.LoginDialogHelper

/**
 * Tells a logged-out newcomer what logging in earns (from the guide config) and offers login.
 */
class TaskCenterNewLoginDialog private constructor(activity: Activity, guide: NewcomerGuide) :
    TaskCenterCodeDialog(activity) {

    init {
        val reward = guide.loginReward
        val config = guide.taskCenterLoginConfig
        addTitle(reward?.title ?: "新人登录奖励")
        val amount = config?.redPacket?.takeIf { it.isNotEmpty() }?.let { "${it}元" } ?: reward?.score?.let { "${it}青豆" }
        amount?.let { addText(it, "#F5402B") }
        addButton(config?.btnDesc?.takeIf { it.isNotEmpty() } ?: "立即登录领取") {
            dismiss()
            LoginDialogHelper.showUserAgreementDialog(activity, "task_center_new_login", "新人登录弹窗")
        }
        if (config?.loginIsShowCloseBtn != 0) addClose()
        build()
    }

    companion object {
        @JvmStatic
        fun showDialog(context: Context?, guide: NewcomerGuide) {
            val activity = context as? Activity ?: return
            if (MyApp.isLogin() || activity.isFinishing) return
            TaskCenterNewLoginDialog(activity, guide).show()
        }
    }
}
