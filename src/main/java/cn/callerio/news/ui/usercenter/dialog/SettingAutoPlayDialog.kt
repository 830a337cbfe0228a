/*
 * Builds a bottom-sheet chooser at call time rather than in the constructor. showDialog stacks one
 * tappable row per option and a cancel row into a white column, hands it to BaseDialog's
 * initBottomDialog and shows it. Instances come only from createDialog, because the constructor is
 * private. Tapping an option dismisses the sheet and then reports that option's index, while
 * cancel only dismisses, so onSelect is not called.
 */
package cn.callerio.news.ui.usercenter.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/**
 * Bottom sheet listing the auto-play choices; a tap reports the position and closes.
 */
class SettingAutoPlayDialog private constructor(activity: Activity) : BaseDialog(activity) {

    /**
     * Rows follow array order, so the index passed to onSelect is the option's position in
     * options. An empty array leaves only the cancel row.
     */
    fun showDialog(options: Array<String>, onSelect: (Int) -> Unit) {
        val density = activity.resources.displayMetrics.density
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // 52 dp in pixels, shared by every row including cancel. For example, 52 × 3.0 density
        // gives 156 px.
        val rowHeight = (52 * density).toInt()
        options.forEachIndexed { index, text ->
            root.addView(TextView(activity).apply {
                this.text = text
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.parseColor("#222222"))
                setOnClickListener {
                    // The sheet is closed before the callback runs, so onSelect may open another
                    // dialog without this one still showing.
                    dismiss()
                    onSelect(index)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        root.addView(TextView(activity).apply {
            text = "取消"
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        initBottomDialog(root)
        show()
    }

    override fun isOverlay(): Boolean = true

    companion object {
        @JvmStatic
        fun createDialog(activity: Activity): SettingAutoPlayDialog = SettingAutoPlayDialog(activity)
    }
}
