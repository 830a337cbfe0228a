/*
 * A withdrawal-success popup that is created empty through createDialog. showDialog then adds the
 * rows from the server info, builds and shows in one call. A null popup shows nothing.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * A newcomer's withdrawal went through: the amount and what to do next (server popup).
 */
class NewcomerExtractSuccessDialog private constructor(activity: Activity) : HomeCodeDialog(activity) {

    fun showDialog(popup: NavDialogInfo?) {
        popup ?: return
        addTitle(popup.title ?: "提现成功")
        // The score is shown as given, without the "+" prefix the other popups add.
        popup.score?.let { addText(it, "#F5402B") }
        addText(popup.desc)
        addButton(popup.btnTitle ?: "继续赚钱") {
            dismiss()
            // Navigation runs only when popup.button is set, after the dialog is dismissed.
            popup.button?.let { NavHelper.nav(activity, it) }
        }
        addClose()
        build()
        show()
    }

    companion object {
        @JvmStatic
        fun createDialog(activity: Activity): NewcomerExtractSuccessDialog = NewcomerExtractSuccessDialog(activity)
    }
}
