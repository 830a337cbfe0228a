/*
 * Shows the income earned by a newcomer task, taken from server info. It has an optional amount
 * line, a button that dismisses and then navigates, and a close link.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * Newcomer task income: what the task earned and the next step.
 */
class NewcomerTaskIncomeDialog(activity: Activity, bean: NavDialogInfo) : HomeCodeDialog(activity) {

    init {
        addTitle(bean.title ?: "恭喜获得")
        // Score 50 with no prompt gives "+50青豆"; a set prompt replaces the default unit.
        bean.score?.let { addText("+$it${bean.prompt ?: "青豆"}", "#F5402B") }
        addText(bean.desc)
        addButton(bean.btnTitle ?: "继续赚钱") {
            dismiss()
            bean.button?.let { NavHelper.nav(activity, it) }
        }
        addClose()
        build()
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            NewcomerTaskIncomeDialog(activity, info).show()
        }
    }
}
