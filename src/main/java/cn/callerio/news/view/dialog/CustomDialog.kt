package cn.callerio.news.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.service.nav.NavHelper
import com.bumptech.glide.Glide

/**
 * A centred dialog on a transparent window: subclasses give it a layout through init(); the
 * account and withdraw prompts are built here.
 */
open class CustomDialog(private val hostActivity: Activity) : Dialog(hostActivity, R.style.dialog_Theme) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Sets the layout (before any findViewById) and the window around it. */
    open fun init(layoutId: Int) {
        setContentView(layoutId)
        setupWindow()
    }

    private fun setupWindow() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    /** A view of the dialog's layout (set by init() before any lookup). */
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /** Shows the dialog unless its activity is closing. */
    fun showDialog() {
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return
        show()
    }

    /** Tells that the phone number's account has no password yet (log in with a code instead). */
    fun notSetPassword(phone: String?) {
        val box = card()
        box.addView(text("账号未设置密码", 17f, Color.parseColor("#222222"), true))
        box.addView(text("手机号${phone.orEmpty()}还没有设置密码，请使用验证码登录，登录后可在设置中设置密码。", 14f, Color.parseColor("#666666"), false))
        val ok = text("知道了", 16f, Color.parseColor("#07C160"), true)
        ok.setOnClickListener { dismiss() }
        box.addView(ok)
        setContentView(wrap(box))
        setupWindow()
        showDialog()
    }

    /** The Alipay withdraw notice: its image; tapping it opens redirectUrl. */
    fun alipayPopupDialog(imgUrl: String?, redirectUrl: String?) {
        val root = FrameLayout(context)
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val close = TextView(context).apply {
            text = "✕"
            setTextColor(Color.WHITE)
            textSize = 20f
            setPadding(dp(12), dp(4), dp(12), dp(4))
            setOnClickListener { dismiss() }
        }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        if (!imgUrl.isNullOrEmpty()) Glide.with(context).load(imgUrl).into(image)
        image.setOnClickListener {
            if (!redirectUrl.isNullOrEmpty()) NavHelper.toWeb(hostActivity, redirectUrl)
            dismiss()
        }
        setContentView(wrap(root))
        setupWindow()
        showDialog()
    }

    private fun card(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(dp(20), dp(20), dp(20), dp(12))
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(12).toFloat()
        }
    }

    private fun wrap(content: View): View = FrameLayout(context).apply {
        setPadding(dp(36), 0, dp(36), 0)
        addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun text(value: String, size: Float, color: Int, bold: Boolean): TextView = TextView(context).apply {
        text = value
        textSize = size
        setTextColor(color)
        gravity = Gravity.CENTER
        paint.isFakeBoldText = bold
        setPadding(0, dp(8), 0, dp(8))
    }

    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    companion object {
        /** A new dialog on the activity (context must be an Activity). */
        @JvmStatic
        fun getInstance(context: Context?): CustomDialog = CustomDialog(context as Activity)
    }
}
