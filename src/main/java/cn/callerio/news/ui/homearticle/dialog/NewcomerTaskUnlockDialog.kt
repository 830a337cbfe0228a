/*
 * Shows a prompt that a newcomer task is still locked: the title depends on dialog_style_type, the
 * amount is drawn in two font sizes, and the content group is revealed once the remote background
 * loads. Views are found by id, so initDialog must inflate the layout before any lookup.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class NewcomerTaskUnlockDialog(context: Context, info: NavDialogInfo) :
    HomeBaseDialog(context) {
    init {
        initDialog(R.layout.dialog_new_comer_task_unlock)

        //关闭回调
        findViewById<View>(R.id.iv_dialog_close).setOnClickListener {
            dismiss()
        }
        // Style type 7 gives "明天可解锁"; any other value, including 0, gives "请按顺序解锁".
        findViewById<TextView>(R.id.tv_unlock_title).text =
            if (info.dialog_style_type == 7) "明天可解锁" else "请按顺序解锁"
        // Each setFontSize applies to the piece appended just before it, so the score is set at 60
        // and "元" at 28.
        val span = SpanUtils.with(findViewById<TextView>(R.id.tv_income))
        span.append(info.score)
        span.setFontSize(60, true)
        span.append("元")
        span.setFontSize(28, true)
        span.create()

        ImageLoaderHelper.get()
            .load(
                context,
                NewcomerGuideHelper.taskUnlockBg,
                R.drawable.transparent_bg,
                object : DrawableImageViewTarget(findViewById(R.id.iv_bg)) {
                    // As in the reward dialog, the group is shown only after the background is
                    // ready.
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        findViewById<View>(R.id.view_group).visibility = View.VISIBLE
                    }
                })
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            val dialog = NewcomerTaskUnlockDialog(activity, info)
            dialog.show()
        }
    }
}
