/*
 * Implements IDialog without any view. It only tracks a showing flag and one dismiss listener, so
 * code that expects a dialog can still call show and dismiss.
 */
package cn.callerio.news.mob.ui.dialog

import android.content.Context

import cn.callerio.news.basic.base.IDialog
import cn.callerio.news.basic.base.OnDialogDismissListener

class ModulePlaceholderDialog(private val context: Context) : IDialog {
    private var showing = false
    private var listener: OnDialogDismissListener? = null
    override fun getOwner(): Context = context
    fun show() {
        showInternal()
    }

    fun dismiss() {
        // The listener is notified and then cleared, so a second dismiss reports to nobody.
        showing = false
        listener?.onDismiss(this)
        listener = null
    }

    override fun showInternal() {
        showing = true
    }

    override fun setOnDetachListener(listener: OnDialogDismissListener) {
        this.listener = listener
    }

    override fun isShowing(): Boolean = showing
}
