package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import cn.callerio.news.model.UserReturnData
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.basic.ext.getCastActivityOrNull

/**
 * The returning user's (group B) welcome-back cash: the amount and a button that goes to the
 * first withdrawal. [onDismiss] runs when it closes.
 */
class TaskCenterUserReturnBDialog private constructor(context: Context, private val onDismissed: () -> Unit) :
    TaskCenterCodeDialog(context) {

    init {
        setOnDismissListener { onDismissed() }
    }

    fun showDialog(data: UserReturnData) {
        addTitle("欢迎回来")
        data.red_money?.let { addText("送你${it}元回归红包", "#F5402B") }
        addButton(data.btn_desc?.takeIf { it.isNotEmpty() } ?: "立即提现") {
            dismiss()
            val activity = host.getCastActivityOrNull() ?: return@addButton
            data.first_draw_params?.jump?.let { NavHelper.nav(activity, it) } ?: NavHelper.toWithDrawPage(activity)
        }
        if (data.is_show_close_btn != 0) addClose()
        build()
        show()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, onDismiss: () -> Unit): TaskCenterUserReturnBDialog =
            TaskCenterUserReturnBDialog(context, onDismiss)
    }
}
