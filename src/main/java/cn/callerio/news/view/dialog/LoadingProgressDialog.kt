/*
 * Shows a small dialog with a tip, a horizontal progress bar and a percentage, all built in code
 * in init. showDialog resets the progress and shows the dialog, and updateProgress moves the bar
 * and the text together. A main-thread handler can close the dialog after TIMEOUT_MS. The pending
 * close is dropped whenever the dialog is dismissed or shown again.
 */
package cn.callerio.news.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.callerio.news.R

/**
 * A loading dialog with a progress bar (plug-in download and install): its tip, the percentage,
 * optionally closing itself after a timeout.
 */
class LoadingProgressDialog private constructor(context: Context) : Dialog(context, R.style.dialog_Theme) {
    private val tipsView: TextView
    private val percentView: TextView
    private val progressBar: ProgressBar
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Dismisses only if the dialog is still showing, so a timeout that fires after a manual close
     * does nothing.
     */
    private val timeoutTask = Runnable { if (isShowing) dismiss() }

    init {
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        tipsView = TextView(context).apply {
            textSize = 15f
            setTextColor(Color.parseColor("#222222"))
            gravity = Gravity.CENTER
        }
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        percentView = TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#999999"))
        }
        box.addView(tipsView)
        box.addView(progressBar, LinearLayout.LayoutParams((220 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * density).toInt()
        })
        box.addView(percentView)
        setContentView(box)
        // Without this, a timer left over from one showing could close the dialog during a later
        // showing.
        setOnDismissListener { handler.removeCallbacks(timeoutTask) }
    }

    /**
     * Shows the dialog with the tip; cancelable lets back close it, timeoutClose closes it by
     * itself after TIMEOUT_MS.
     */
    fun showDialog(tips: String?, cancelable: Boolean, timeoutClose: Boolean) {
        tipsView.text = if (tips.isNullOrEmpty()) "加载中..." else tips
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
        updateProgress(0f)
        // If show() throws, the method returns before any timeout is scheduled.
        try {
            show()
        } catch (e: Exception) {
            return
        }
        // Removing the old callback first means a repeated call restarts the 30-second window
        // instead of queuing two closes.
        handler.removeCallbacks(timeoutTask)
        if (timeoutClose) handler.postDelayed(timeoutTask, TIMEOUT_MS)
    }

    /** progress from 0 to 1. */
    fun updateProgress(progress: Float) {
        // Input out of range is clamped and the result truncated. For example, 0.456 shows 45%,
        // 1.3 shows 100% and -0.2 shows 0%.
        val percent = (progress.coerceIn(0f, 1f) * 100).toInt()
        progressBar.progress = percent
        percentView.text = "$percent%"
    }

    companion object {
        private const val TIMEOUT_MS = 30_000L

        /**
         * The constructor is private, so this is the only way to create the dialog.
         */
        @JvmStatic
        fun newInstance(context: Context): LoadingProgressDialog = LoadingProgressDialog(context)
    }
}
