/*
 * Sets the text and shows the layout at full opacity, then posts one delayed fade-out that ends
 * with the layout GONE. The pending fade is kept as a view tag under the layout's own id, so the
 * next call can find and replace it.
 */
package cn.callerio.news.ui.homearticle.helper

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/**
 * Shows the "n new articles" hint under the pull-to-refresh header for a moment.
 */
object RefreshDownHelper {
    const val SHOW_DURATION = 2000L

    @JvmStatic
    fun show(layout: View?, textView: TextView?, text: String?) {
        if (layout == null || textView == null || TextUtils.isEmpty(text)) return
        textView.text = text
        layout.visibility = View.VISIBLE
        layout.alpha = 1f
        // Cancels the fade posted by an earlier call, so a quick second hint still stays the full
        // SHOW_DURATION.
        layout.removeCallbacks(layout.getTag(layout.id) as? Runnable)
        val hide = Runnable {
            layout.animate().alpha(0f).setDuration(300).withEndAction {
                layout.visibility = View.GONE
                layout.alpha = 1f
            }.start()
        }
        layout.setTag(layout.id, hide)
        layout.postDelayed(hide, SHOW_DURATION)
    }
}
