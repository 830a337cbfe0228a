package cn.callerio.news.view.popup

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R

/**
 * Asks the reader to bind a phone number; "去绑定" runs onConfirm with this popup.
 */
class BindPhonePopup(
    private val activity: Activity,
    private val onConfirm: (BindPhonePopup) -> Unit
) : Dialog(activity, R.style.dialog_Theme) {

    init {
        val density = activity.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(20), dp(20), dp(20), dp(12))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(12).toFloat()
            }
        }
        box.addView(TextView(activity).apply {
            text = "绑定手机号"
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            paint.isFakeBoldText = true
        })
        box.addView(TextView(activity).apply {
            text = "为了您的账号安全，请先绑定手机号"
            textSize = 14f
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, dp(12), 0, dp(12))
        })
        box.addView(TextView(activity).apply {
            text = "去绑定"
            textSize = 16f
            setTextColor(Color.parseColor("#07C160"))
            setPadding(0, dp(8), 0, dp(8))
            setOnClickListener { onConfirm(this@BindPhonePopup) }
        })
        box.addView(TextView(activity).apply {
            text = "取消"
            textSize = 14f
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, dp(6), 0, dp(6))
            setOnClickListener { dismiss() }
        })
        setContentView(box)
    }

    fun showPopupWindow() {
        if (!activity.isFinishing) show()
    }
}
