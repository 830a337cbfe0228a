/*
 * Builds a warning dialog in the constructor: a title, a message, a filled action button and a
 * plain close link, stacked in a padded white column and handed to BaseDialog's initDialog. Only
 * the action button runs onAction. The close link just dismisses, so the caller learns nothing
 * when the user closes.
 */
package cn.callerio.news.ui.usercenter.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/**
 * A withdraw problem (title, message) with one action button and a close link.
 */
class WithdrawWarnDialog(
    activity: Activity,
    title: String?,
    message: String?,
    button: String?,
    private val onAction: () -> Unit
) : BaseDialog(activity) {

    init {
        val density = activity.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(activity).apply {
            // A null title or message leaves that line empty rather than failing.
            text = title
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#222222"))
        })
        root.addView(TextView(activity).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, pad / 2, 0, pad)
        })
        root.addView(TextView(activity).apply {
            // A null or empty label falls back to the default "我知道了", so the button is never
            // blank.
            text = if (button.isNullOrEmpty()) "我知道了" else button
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener {
                // Dismissal comes first, so onAction may start a new screen or dialog without this
                // one on top.
                dismiss()
                onAction()
            }
        })
        root.addView(TextView(activity).apply {
            text = "关闭"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, pad / 2, 0, 0)
            setOnClickListener { dismiss() }
        })
        initDialog(root)
    }
}
