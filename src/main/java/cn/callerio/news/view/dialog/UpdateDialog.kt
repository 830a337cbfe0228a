package cn.callerio.news.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.model.Version
import cn.callerio.news.utils.ToastUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * Offers a new app version: its notes, "立即更新" (the apk link opens in the browser / download)
 * and, unless the update is forced, "稍后再说". Only one shows at a time.
 */
class UpdateDialog private constructor(private val activity: Activity, private val version: Version) :
    Dialog(activity, R.style.dialog_Theme) {

    init {
        val density = activity.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(12))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(12).toFloat()
            }
        }
        box.addView(TextView(activity).apply {
            text = version.title ?: "发现新版本 ${version.versionName.orEmpty()}"
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        })
        box.addView(TextView(activity).apply {
            text = version.content.orEmpty()
            textSize = 14f
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, dp(12), 0, dp(12))
        })
        box.addView(TextView(activity).apply {
            text = "立即更新"
            textSize = 16f
            setTextColor(Color.parseColor("#07C160"))
            gravity = Gravity.CENTER
            setPadding(0, dp(10), 0, dp(10))
            setOnClickListener { update() }
        })
        if (version.is_force != 1) {
            box.addView(TextView(activity).apply {
                text = "稍后再说"
                textSize = 14f
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
                setPadding(0, dp(6), 0, dp(6))
                setOnClickListener { dismiss() }
            })
        }
        setContentView(box)
        setCancelable(version.is_force != 1)
        setCanceledOnTouchOutside(false)
        setOnDismissListener { showing = false }
    }

    override fun show() {
        if (activity.isFinishing) return
        showing = true
        super.show()
    }

    private fun update() {
        val url = version.url
        if (url.isNullOrEmpty()) {
            ToastUtils.showToast("下载地址无效")
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            ToastUtils.showToast("无法打开下载地址")
        }
        if (version.is_force != 1) dismiss()
    }

    companion object {
        @Volatile
        private var showing = false

        /** False while an update dialog is showing. */
        @JvmStatic
        fun isDialogCanShow(): Boolean = !showing

        /** A dialog on the top activity; null when there is none. */
        @JvmStatic
        fun newInstance(version: Version): UpdateDialog? {
            val activity = ActivityUtils.getTopActivity() ?: return null
            if (activity.isFinishing) return null
            return UpdateDialog(activity, version)
        }
    }
}
