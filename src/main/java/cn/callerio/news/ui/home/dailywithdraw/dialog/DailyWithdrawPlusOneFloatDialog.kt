package cn.callerio.news.ui.home.dailywithdraw.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/**
 * The "+1" that floats up when a watched video counts towards the daily withdrawal.
 */
class DailyWithdrawPlusOneFloatDialog(activity: Activity, private val text: String = "+1") : BaseDialog(activity) {

    private val label = TextView(activity)

    init {
        label.text = text
        label.textSize = 22f
        label.setTextColor(Color.parseColor("#FFD36B"))
        val root = FrameLayout(activity)
        root.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun isOverlay(): Boolean = true

    override fun onStart() {
        super.onStart()
        label.animate().translationY(-150f).alpha(0f).setDuration(1000).withEndAction { dismiss() }.start()
    }
}
