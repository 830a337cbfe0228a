/*
 * Shows a short popup with a share result over an activity. Callers set the duration, message and
 * reward flag first, then call show with an anchor view. Each show call builds a new TextView and
 * PopupWindow and places them near the top centre. It then schedules the window's own dismissal on
 * the anchor's message queue after the configured seconds.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A short toast-like window after a share ("分享成功" or the server's message), shown for the
 * configured seconds at the top of the page.
 */
class ArticleDetailsShareToastPopupWindow(private val activity: Activity) {

    private var seconds = DEFAULT_SECONDS
    private var message: String? = null
    private var score = false

    fun setTime(seconds: Int?): ArticleDetailsShareToastPopupWindow = apply {
        // Null, zero or negative values are ignored and the previous duration stays, so setTime(0)
        // keeps the default of 3.
        if (seconds != null && seconds > 0) this.seconds = seconds
    }

    fun setMsg(message: String?): ArticleDetailsShareToastPopupWindow = apply { this.message = message }

    /** Whether the share earned coins (the message then shows in the reward colour). */
    fun isScore(score: Boolean) {
        // Unlike the other setters this returns nothing, so it cannot sit inside a setter chain.
        this.score = score
    }

    fun show(anchor: View) {
        // A popup cannot attach without the anchor's window token, so nothing shows while the
        // anchor is detached or the activity is finishing.
        if (activity.isFinishing || anchor.windowToken == null) return
        val pad = (12 * activity.resources.displayMetrics.density).toInt()
        val text = TextView(activity).apply {
            text = if (TextUtils.isEmpty(message)) "分享成功" else message
            setTextColor(if (score) Color.parseColor("#FFD36B") else Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(pad * 2, pad, pad * 2, pad)
            gravity = Gravity.CENTER
        }
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The y offset is pad times 8, which is 96dp when pad is 12dp.
        window.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, pad * 8)
        // The delay is converted to Long milliseconds, so 3 seconds gives 3000 ms; the isShowing
        // check skips a window that is already gone.
        anchor.postDelayed({ if (window.isShowing) window.dismiss() }, seconds * 1000L)
    }

    companion object {
        const val DEFAULT_SECONDS = 3
    }
}
