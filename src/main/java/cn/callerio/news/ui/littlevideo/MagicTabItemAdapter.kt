/*
 * Supplies one TextView title per channel to the navigator, with no indicator line. Each title
 * styles itself when created as selected or not, by comparing its index with the pager's current
 * item, and then switches style through onSelected and onDeselected. setSelectTabColor restyles
 * every tab through notifyDataSetChanged. setCurrentIndex only feeds the fallback used when the
 * pager position is negative.
 */
package cn.callerio.news.ui.littlevideo

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cn.callerio.news.model.ChannelItem

/**
 * Channel tabs of the little-video tab (over a dark video): the selected title in the select
 * colour and larger, a click goes to the [TabListener].
 */
class MagicTabItemAdapter(
    private val viewPager: ViewPager2,
    private val channels: List<ChannelItem>,
    private val listener: TabListener?
) : CommonNavigatorAdapter() {

    interface TabListener {
        fun onTabClick(position: Int, item: ChannelItem)
    }

    /**
     * White until setSelectTabColor is called; unselected tabs use the same colour at alpha 0xB3,
     * about 70%.
     */
    private var selectColor = Color.WHITE
    private var currentIndex = 0

    val isEmpty: Boolean
        get() = channels.isEmpty()

    fun getItem(position: Int): ChannelItem? = channels.getOrNull(position)

    /** Remembers the selected tab (to restore after a rebuild). */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun setSelectTabColor(color: Int) {
        selectColor = color
        notifyDataSetChanged()
    }

    override fun getCount(): Int = channels.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val item = channels[index]
        return object : TextView(context), IPagerTitleView {
            init {
                text = item.name
                gravity = Gravity.CENTER
                val pad = (10 * resources.displayMetrics.density).toInt()
                setPadding(pad, 0, pad, 0)
                // With a listener, the click goes only to it and the pager does not move; without
                // one, the pager jumps to the tab.
                setOnClickListener { listener?.onTabClick(index, item) ?: run { viewPager.currentItem = index } }
                if (index == (viewPager.currentItem.takeIf { it >= 0 } ?: currentIndex)) onSelected(index, channels.size)
                else onDeselected(index, channels.size)
            }

            override fun onSelected(index: Int, totalCount: Int) {
                setTextColor(selectColor)
                // Selected tabs are 18sp fake-bold; unselected tabs are 16sp with normal weight.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                paint.isFakeBoldText = true
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                setTextColor(Color.argb(0xB3, Color.red(selectColor), Color.green(selectColor), Color.blue(selectColor)))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                paint.isFakeBoldText = false
            }

            /**
             * Scroll progress is ignored, so styles change only on selection.
             */
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        }
    }

    /**
     * Returning null leaves no indicator under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
