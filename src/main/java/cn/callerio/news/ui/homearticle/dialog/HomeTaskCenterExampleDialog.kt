/*
 * Shows a fixed, left-aligned four-line guide on earning and withdrawing beans, with one button
 * that dismisses.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context

/**
 * How the task center works, in a few lines.
 */
class HomeTaskCenterExampleDialog(context: Context) : HomeCodeDialog(context) {

    init {
        addTitle("赚青豆攻略")
        addText("1. 每日签到，连续签到奖励更多", center = false)
        addText("2. 阅读文章、观看视频，转满一圈即得青豆", center = false)
        addText("3. 分享文章，好友阅读你也有奖励", center = false)
        addText("4. 青豆可在「我的-提现」兑换现金", center = false)
        addButton("我知道了") { dismiss() }
        build()
    }

    companion object {
        fun showDialog(context: Context?) {
            // Only an Activity that is not finishing gets the dialog; null or other contexts do
            // nothing.
            val activity = context as? Activity ?: return
            if (activity.isFinishing) return
            HomeTaskCenterExampleDialog(activity).show()
        }
    }
}
