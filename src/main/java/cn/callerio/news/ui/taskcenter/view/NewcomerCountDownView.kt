package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "剩余 hh:mm:ss" countdown of a newcomer task; [onFinish] runs when it reaches zero.
 */
class NewcomerCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    var prefix: String = "剩余 "
    var onFinish: (() -> Unit)? = null

    /** Counts [millis] down, showing the time left each second. */
    fun start(millis: Long) {
        timer?.cancel()
        if (millis <= 0) {
            show(0)
            onFinish?.invoke()
            return
        }
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)
            override fun onFinish() {
                show(0)
                this@NewcomerCountDownView.onFinish?.invoke()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    private fun show(millis: Long) {
        val seconds = millis / 1000
        text = String.format("%s%02d:%02d:%02d", prefix, seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
