/*
 * Shows a spinner, an optional fixed message and a hidden cancel label in a dialog that starts
 * uncancellable. Each show resets that lock and posts a delayed main-thread task that reveals the
 * label and allows cancelling; dismiss removes the pending task. Both the label tap and back press
 * go through cancel, which reaches the listener set with setCancelListener.
 */
package cn.callerio.news.basic.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading dialog that can't be dismissed at first; after [cancelableDelaySeconds] a "取消" action
 * appears and back press cancels too. Cancelling calls the cancel listener.
 */
class LoadingPromptDialog(
    activity: Activity,
    message: String?,
    private val cancelableDelaySeconds: Long
) : Dialog(activity) {

    private val handler = Handler(Looper.getMainLooper())
    private val cancelView: TextView
    private var cancelListener: (() -> Unit)? = null

    /**
     * A single Runnable instance, so removeCallbacks can find and drop the exact task posted in
     * show.
     */
    private val enableCancel = Runnable { showCancel() }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = activity.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(Color.parseColor("#CC000000"))
            }
        }
        content.addView(ProgressBar(activity))
        content.addView(TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        cancelView = TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            text = "取消"
            visibility = View.GONE
            // Dialog.cancel fires the cancel listener registered below and then dismisses.
            setOnClickListener { cancel() }
        }
        content.addView(cancelView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * density).toInt()
        })
        setContentView(content)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The listener is read when the cancel happens, so setCancelListener may be called before
        // or after show.
        setOnCancelListener { cancelListener?.invoke() }
    }

    private fun showCancel() {
        cancelView.visibility = View.VISIBLE
        // Enables back press only; touches outside stay ignored because
        // setCanceledOnTouchOutside(false) is a separate setting.
        setCancelable(true)
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    override fun show() {
        cancelView.visibility = View.GONE
        setCancelable(false)
        super.show()
        // Dropping any earlier post first means a second show restarts the wait instead of
        // queueing two reveals.
        handler.removeCallbacks(enableCancel)
        // Seconds become milliseconds, e.g. 3 gives 3000 ms; with 0 the label appears right after
        // the current main-thread work.
        handler.postDelayed(enableCancel, cancelableDelaySeconds * 1000L)
    }

    override fun dismiss() {
        handler.removeCallbacks(enableCancel)
        super.dismiss()
    }
}
