package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context

/**
 * The returning reader's (type 2) dialog is [TaskCenterUserReturnADialog]; [create] sets what runs
 * when it closes.
 */
object TaskCenterUserReturnBDialog {
    @JvmStatic
    fun create(context: Context, onDismiss: () -> Unit): TaskCenterUserReturnADialog =
        TaskCenterUserReturnADialog(context).apply { setOnDismissListener { onDismiss() } }
}
