package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog

/**
 * Base of the small task-center popups built in code: a title, lines of text, a main button
 * and a close link.
 */
abstract class TaskCenterCodeDialog(protected val host: Context) : HomeBaseDialog(host) {

    protected val density = host.resources.displayMetrics.density
    private val pad = (20 * density).toInt()
    protected val root = LinearLayout(host).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(pad, pad, pad, pad)
    }

    protected fun addTitle(text: CharSequence?) = root.addView(TextView(host).apply {
        this.text = text
        textSize = 18f
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#222222"))
    })

    protected fun addText(text: CharSequence?, color: String = "#666666") = root.addView(TextView(host).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor(color))
        setPadding(0, pad / 2, 0, 0)
    })

    protected fun addButton(text: CharSequence, onClick: () -> Unit) = root.addView(TextView(host).apply {
        this.text = text
        textSize = 16f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#F5402B"))
        setPadding(0, pad / 2, 0, pad / 2)
        setOnClickListener { onClick() }
    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        topMargin = pad
    })

    protected fun addClose(text: CharSequence = "关闭") = root.addView(TextView(host).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setPadding(0, pad / 2, 0, 0)
        setOnClickListener { dismiss() }
    })

    /** Puts the built content in the dialog. */
    protected fun build() {
        initDialog(root)
    }
}
