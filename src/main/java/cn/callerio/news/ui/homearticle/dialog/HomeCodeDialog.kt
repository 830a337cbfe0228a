/*
 * Gives subclasses a vertical white LinearLayout named root and helpers that append views to it.
 * The order of the add calls is the top-to-bottom order on screen. A subclass adds its rows,
 * usually in init, and then calls build, which passes root to the base dialog's initDialog. All
 * spacing comes from pad.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Base of the small home popups built in code: a title, lines of text, a main button and a
 * close link.
 */
abstract class HomeCodeDialog(protected val host: Context) : HomeBaseDialog(host) {

    /**
     * This is 20dp in pixels, so density 3.0 gives 60 px; text rows use half of it as top padding.
     */
    private val pad = (20 * host.resources.displayMetrics.density).toInt()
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

    /**
     * Returns the added view so callers can change its text later; color must be a string that
     * Color.parseColor accepts.
     */
    protected fun addText(text: CharSequence?, color: String = "#666666", center: Boolean = true): TextView =
        TextView(host).apply {
            this.text = text
            gravity = if (center) Gravity.CENTER else Gravity.START
            setTextColor(Color.parseColor(color))
            setPadding(0, pad / 2, 0, 0)
            root.addView(this)
        }

    protected fun addButton(text: CharSequence, onClick: () -> Unit): TextView = TextView(host).apply {
        this.text = text
        textSize = 16f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#F5402B"))
        setPadding(0, pad / 2, 0, pad / 2)
        setOnClickListener { onClick() }
        // The button is full width, with a pad-sized top margin that separates it from the row
        // above.
        root.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = pad
        })
    }

    protected fun addClose(text: CharSequence = "关闭") = root.addView(TextView(host).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setPadding(0, pad / 2, 0, 0)
        // This link only dismisses; it does not return its view.
        setOnClickListener { dismiss() }
    })

    protected fun build() {
        // Hands the finished root to the base dialog; subclasses call it once, after adding their
        // rows.
        initDialog(root)
    }
}
