package cn.callerio.news.ui.home.dailywithdraw.floatview

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager

/**
 * The daily-withdraw float: its picture and "watched n/m" progress from the current config. A
 * tap opens the withdraw dialog when the goal is reached, else the short videos.
 */
class DailyWithdrawFloatView(private val activity: Activity) : FrameLayout(activity) {

    private val image = ImageView(activity)
    private val progress = TextView(activity)

    init {
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val size = (56 * resources.displayMetrics.density).toInt()
        box.addView(image, LinearLayout.LayoutParams(size, size))
        progress.setTextColor(Color.WHITE)
        progress.setBackgroundColor(Color.parseColor("#F5402B"))
        progress.textSize = 10f
        progress.gravity = Gravity.CENTER
        box.addView(progress)
        addView(box)
        setOnClickListener { onFloatClick() }
        updateFloatView()
    }

    private fun onFloatClick() {
        val config = DailyWithdrawManager.currentDailyWithdrawConfig ?: return
        val window = config.window
        if (window != null && window.completeNum >= window.totalNum) {
            DailyWithdrawManager.tryShowDialog(activity, config)
        } else {
            DailyWithdrawManager.toShortVideo(activity)
        }
    }

    /** Redraws from the current config; [highlight] makes the float bounce once. */
    @JvmOverloads
    fun updateFloatView(highlight: Boolean = false) {
        val window = DailyWithdrawManager.currentDailyWithdrawConfig?.window ?: return
        ImageLoaderHelper.get().load(context, window.image, R.drawable.transparent_bg, image)
        progress.text = if (window.completeNum >= window.totalNum) "可提现" else "${window.completeNum}/${window.totalNum}"
        if (highlight) {
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -20f, 0f).setDuration(600).start()
        }
    }
}
