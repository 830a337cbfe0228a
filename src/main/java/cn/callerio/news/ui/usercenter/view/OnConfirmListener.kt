package cn.callerio.news.ui.usercenter.view

import android.text.Editable
import android.widget.EditText

/**
 * The input popup's confirm button: returns true to keep the popup open (input rejected).
 */
fun interface OnConfirmListener {
    fun onConfirm(view: EditText, text: Editable?): Boolean
}
