/*
 * Lets the user choose the article font size from the font_size_option rows. The current choice is
 * highlighted in red, and a sample paragraph is drawn at that size. The chosen index is stored in
 * FontHelper, then a FontSizeChangeEvent is posted on RxStickyBus so other screens can restyle.
 * The initial highlight comes from FontHelper once the view exists.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.model.event.FontSizeChangeEvent

/**
 * Picks the article font size; the choice is kept by FontHelper and announced with
 * [FontSizeChangeEvent]. A sample text shows the chosen size.
 */
class SettingFontFragment : BaseFragment() {

    private lateinit var sample: TextView
    /**
     * Rows are kept in the same order as the options array, so a row's index is the index given to
     * FontHelper.
     */
    private val rows = ArrayList<TextView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        sample = TextView(context).apply {
            text = "拖动或点击下方选项，可设置新闻正文的字体大小，设置后会按此字体大小显示。"
            setTextColor(Color.parseColor("#222222"))
        }
        root.addView(sample)
        val options = resources.getStringArray(R.array.font_size_option)
        // onCreateView can run again for a new view, and clearing avoids keeping rows from the old
        // one, which would shift the indices.
        rows.clear()
        options.forEachIndexed { index, text ->
            val row = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                textSize = 16f
                setOnClickListener { select(index) }
            }
            rows.add(row)
            root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt()))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSelection(FontHelper.getInstance().getFontSizeIndex())
    }

    private fun select(index: Int) {
        // Tapping the current choice does nothing, so no event is posted.
        if (index == FontHelper.getInstance().getFontSizeIndex()) return
        // The index is stored before showSelection, because showSelection reads the size back from
        // FontHelper. The event is posted last, after the new size is in place.
        FontHelper.getInstance().setFontSizeIndex(index)
        showSelection(index)
        RxStickyBus.getInstance().post(FontSizeChangeEvent())
    }

    private fun showSelection(index: Int) {
        // Uses the size FontHelper reports, not the index passed in. The index only picks which
        // row turns red.
        sample.textSize = FontHelper.getInstance().getFontSize()
        rows.forEachIndexed { i, row ->
            row.setTextColor(if (i == index) Color.parseColor("#F5402B") else Color.parseColor("#222222"))
        }
    }
}
