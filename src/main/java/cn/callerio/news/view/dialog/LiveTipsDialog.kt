/*
 * Plays a one-time full-screen Lottie animation in a dialog, then closes itself when the animation
 * ends. The companion's tryShowDialog reads a persisted flag and sets it before showing, so the
 * dialog appears at most once while that flag stays true. onCreate inflates the layout, clears the
 * window dim, and lets the animation's progress drive the backdrop colour and the dismissal.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogLivePlayBinding
import cn.callerio.news.model.LiveConfigItem
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 简单的一次性的展示动画dialog
 */
class LiveTipsDialog(activity: Activity) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLivePlayBinding.inflate(activity.layoutInflater)
        initDialog(binding.root)
        // Dim is zeroed because the root view paints its own translucent backdrop on the next
        // lines.
        window?.attributes = window?.attributes?.apply {
            dimAmount = 0.0f
        }

        binding.lottieView.setAnimationFromUrl("http://cdn.example/app-res/1695809740528.zip")
        binding.lottieView.playAnimation()

        binding.root.setBackgroundColor(0x88000000.toInt())
        // After half the animation the backdrop turns transparent; at the last frame the listener
        // removes itself, hides the view and dismisses, so later frames cannot call dismiss again.
        binding.lottieView.addAnimatorUpdateListener {
            if (it.animatedFraction > 0.5) {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
            }
            if (it.animatedFraction >= 1f) {
                binding.lottieView.removeAllUpdateListeners()
                binding.lottieView.visibility = View.GONE
                dismiss()
            }
        }
    }

    companion object {

        private const val TAG = "LiveTipsDialog"

        fun tryShowDialog(activity: Activity?, liveConfigItem: LiveConfigItem) {
            if (activity == null) return
            if (YouthSpUtils.live_guild_dialog.value==true) {
                YouthLogger.d("LiveTipsDialog", "已经展示过")
                return
            }
            // The flag is written before show(), so the dialog is not offered again even if it is
            // closed early.
            YouthSpUtils.live_guild_dialog.value = true
            LiveTipsDialog(activity).show()
        }
    }
}
