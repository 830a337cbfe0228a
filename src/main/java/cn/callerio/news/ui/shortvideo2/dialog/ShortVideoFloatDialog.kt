package cn.callerio.news.ui.shortvideo2.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import cn.callerio.news.basic.base.BaseDialog

/**
 * Shows a tip view handed over by an event (a copy of the reward tip) over the video for a few
 * seconds; a tap closes it.
 */
class ShortVideoFloatDialog(activity: Activity, private val content: View?) : BaseDialog(activity) {

    init {
        val root = FrameLayout(activity)
        content?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        root.setOnClickListener { dismiss() }
        setContentView(root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show() {
        if (content == null) return
        super.show()
        content.postDelayed({ dismiss() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
