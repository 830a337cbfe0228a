/*
 * setTitles rebuilds the row from scratch: one cell per title with a centred TextView and a hidden
 * corner ImageView, and a 1-pixel line before each cell but the first. tabs holds only the text
 * views, while flags is indexed like the row's children and holds null at each line. setSelected
 * recolours and bolds the chosen tab, and onDraw paints a short bar under it. A tab tap only calls
 * the click listener; the selection changes only when setSelected is called.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The tab row over a pager: one title per page, the selected one highlighted and underlined, an
 * optional flag (e.g. an unread dot) at the corner of any tab. Tabs are divided by a thin line, and
 * flag positions count the lines as the row's children do (tabs at 0, 2, 4...).
 */
class PagerStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tabs = ArrayList<TextView>()
    private val flags = ArrayList<ImageView?>()
    private var selected = 0
    private var onItemClick: ((Int) -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setTitles(titles: List<String>) {
        removeAllViews()
        tabs.clear()
        flags.clear()
        titles.forEachIndexed { index, title ->
            if (index > 0) {
                // The line gets 12dp margins top and bottom, so it stops short of the row's edges.
                addView(View(context).apply { setBackgroundColor(NORMAL_COLOR) },
                    LayoutParams(1, LayoutParams.MATCH_PARENT).apply { setMargins(0, (12 * density).toInt(), 0, (12 * density).toInt()) })
                // A null in the line's place keeps flags aligned with the children, so
                // setPositionFlag and clearPositionFlag do nothing for odd positions.
                flags.add(null)
            }
            val cell = FrameLayout(context)
            val text = TextView(context).apply {
                text = title
                textSize = 15f
                gravity = Gravity.CENTER
                // index counts titles, not children, so the click listener receives 0, 1, 2...
                // while flag positions use 0, 2, 4.
                setOnClickListener { onItemClick?.invoke(index) }
            }
            cell.addView(text, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val flagSize = (8 * density).toInt()
            val flag = ImageView(context).apply { visibility = View.GONE }
            cell.addView(flag, FrameLayout.LayoutParams(flagSize, flagSize, Gravity.TOP or Gravity.END).apply {
                topMargin = (10 * density).toInt()
                marginEnd = (16 * density).toInt()
            })
            addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(text)
            flags.add(flag)
        }
        // Keeps the old selection while that tab still exists, otherwise moves to the last tab;
        // with no titles it becomes 0.
        setSelected(selected.coerceAtMost((tabs.size - 1).coerceAtLeast(0)))
    }

    fun setSelected(position: Int) {
        selected = position
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(if (index == position) SELECTED_COLOR else NORMAL_COLOR)
            tab.paint.isFakeBoldText = index == position
            tab.invalidate()
        }
        invalidate()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    /** Shows the drawable as a flag on the tab at position. */
    fun setPositionFlag(position: Int, drawableRes: Int) {
        // Positions out of range and line slots are ignored.
        flags.getOrNull(position)?.apply {
            setImageResource(drawableRes)
            visibility = View.VISIBLE
        }
    }

    fun clearPositionFlag(position: Int) {
        flags.getOrNull(position)?.visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tabs.isEmpty()) return
        // Each tab is taken as width/count wide; e.g. width 1080 with 3 tabs gives 360, and
        // selected 1 puts a 20dp bar (60px at density 3) at left 510.
        val tabWidth = width / tabs.size.toFloat()
        val lineWidth = 20 * density
        val left = tabWidth * selected + (tabWidth - lineWidth) / 2
        canvas.drawRect(left, height - 3 * density, left + lineWidth, height.toFloat(), indicatorPaint)
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#222222")
        val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
