/*
 * Shows the server-described popup for a newly unlocked 7-day reward. It has an optional score
 * line, a button that dismisses and then navigates, and a close link.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * 7-day newcomer task: a new day's reward is unlocked; the button goes to it.
 */
class HomeTaskCenter7DayUnlockDialog(activity: Activity, bean: NavDialogInfo) : HomeCodeDialog(activity) {

    init {
        addTitle(bean.title ?: "新奖励已解锁")
        // The score line appears only when score is non-null; score 100 gives "+100" in red.
        bean.score?.let { addText("+$it", "#F5402B") }
        addText(bean.desc)
        addButton(bean.btnTitle ?: "去领取") {
            dismiss()
            // bean.button is passed to NavHelper.nav as it is, null included.
            NavHelper.nav(activity, bean.button)
        }
        addClose()
        build()
    }

    companion object {
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            HomeTaskCenter7DayUnlockDialog(activity, info).show()
        }
    }
}
