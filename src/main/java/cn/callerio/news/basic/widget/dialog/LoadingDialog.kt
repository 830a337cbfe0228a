/*
 * Shows a spinner on a rounded dark box inside a dialog, with a message line that appears only
 * when text is given. The view tree is built once in the constructor; callers get an instance from
 * newInstance and then call showDialog, which can be repeated to change the message while the
 * dialog is open.
 */
package cn.callerio.news.basic.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small centred spinner with an optional message, built in code.
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {

    private val messageView: TextView

    init {
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(Color.parseColor("#CC000000"))
            }
        }
        content.addView(ProgressBar(context))
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            visibility = android.view.View.GONE
        }
        content.addView(messageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (10 * density).toInt()
        })
        setContentView(content)
        // Clears the default dialog background so only the rounded box shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Touches outside are ignored, but back press still cancels because cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false)
    }

    /** An empty message hides the text line. */
    fun setMessage(message: CharSequence?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** Shows the spinner with [message] under it. */
    fun showDialog(message: CharSequence?) {
        setMessage(message)
        // When the dialog is already showing, only the text changes and no second show is issued.
        if (!isShowing) show()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): LoadingDialog = LoadingDialog(context)
    }
}
