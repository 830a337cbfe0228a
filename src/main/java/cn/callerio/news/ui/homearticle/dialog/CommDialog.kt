/*
 * Builds a confirm dialog with a message, an ok button and a cancel link. The setters return the
 * dialog, so they chain before show. An ok click dismisses first and then calls the listener, if
 * one is set.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.TextView

/**
 * A plain question: a message, "ok" and "cancel". Built fluently:
 * instance(activity).setDescText(..).setOkText(..).setCommDialogOkListener { }.show().
 */
class CommDialog private constructor(activity: Activity) : HomeCodeDialog(activity) {

    fun interface CommDialogOkListener {
        fun onOk()
    }

    private val desc: TextView = addText("")
    private val ok: TextView = addButton("确定") {
        dismiss()
        // okListener is read at click time, so a listener set after construction is still used.
        okListener?.onOk()
    }
    private var okListener: CommDialogOkListener? = null

    init {
        // Cancel is added after ok, so it sits below it; it only dismisses.
        addClose("取消")
        build()
    }

    fun setDescText(text: CharSequence?): CommDialog = apply { desc.text = text }

    fun setDescTextCenter(): CommDialog = apply { desc.gravity = Gravity.CENTER }

    fun setOkText(text: CharSequence): CommDialog = apply { ok.text = text }

    fun setCommDialogOkListener(listener: CommDialogOkListener?): CommDialog = apply { okListener = listener }

    override fun isOverlay(): Boolean = true

    companion object {
        fun instance(activity: Activity): CommDialog = CommDialog(activity)
    }
}
