/*
 * Shows the server-described 7-day "come back tomorrow" popup. Defaults fill in a missing title,
 * text or button label.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * 7-day newcomer task: today's part is done, come back tomorrow.
 */
class HomeTaskCenter7DayTomorrowDialog(activity: Activity, bean: NavDialogInfo) : HomeCodeDialog(activity) {

    init {
        addTitle(bean.title ?: "明日再来")
        addText(bean.desc ?: "今日任务已完成，明天继续领取奖励")
        addButton(bean.btnTitle ?: "我知道了") {
            dismiss()
            // Navigation happens after the dismissal, and only when bean.button is set.
            bean.button?.let { NavHelper.nav(activity, it) }
        }
        build()
    }

    companion object {
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            HomeTaskCenter7DayTomorrowDialog(activity, info).show()
        }
    }
}
