package cn.callerio.news.ui.shortvideo.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.model.PositionData
import cn.callerio.news.model.ChannelItem

/**
 * Channel tabs of the home and video feeds: one title per channel, the selected one larger and
 * red, a short red line under it. A click is handed to the [HomeFeedTabListener].
 */
class HomeFeedTabAdapter(
    private var channels: ArrayList<ChannelItem>,
    private val listener: HomeFeedTabListener?
) : CommonNavigatorAdapter() {

    /** Whether a channel's corner mark (e.g. "热") is drawn. */
    var isShowSuperscript: Boolean = false

    /** The video feed uses white titles on a dark bar. */
    private var isVideo: Boolean = false

    fun setVideo(video: Boolean) {
        isVideo = video
        notifyDataSetChanged()
    }

    fun setChannels(items: List<ChannelItem>) {
        channels = ArrayList(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ChannelItem = channels[position]

    /** Position of the channel with the same id, or -1. */
    fun indexOfItem(item: ChannelItem?): Int {
        item ?: return -1
        return channels.indexOfFirst { it.id == item.id }
    }

    override fun getCount(): Int = channels.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val item = channels[index]
        val view = TabTitleView(context, isVideo)
        view.text = item.name
        view.superscript = if (isShowSuperscript) item.superscriptText() else null
        view.setOnClickListener { listener?.onTabClick(index, item) }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator = LineIndicator(context)

    private fun ChannelItem.superscriptText(): String? = corner_mark?.takeIf { it.isNotEmpty() }

    /** A tab title. */
    private class TabTitleView(context: Context, private val video: Boolean) : TextView(context), IPagerTitleView {
        var superscript: String? = null
        private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#F5402B")
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
        }

        init {
            gravity = Gravity.CENTER
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, 0, pad, 0)
            onDeselected(0, 0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(if (video) Color.WHITE else Color.parseColor("#F5402B"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            paint.isFakeBoldText = true
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(if (video) Color.parseColor("#B3FFFFFF") else Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            paint.isFakeBoldText = false
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val mark = superscript ?: return
            canvas.drawText(mark, width - paddingRight / 1.5f, markPaint.textSize * 1.5f, markPaint)
        }
    }

    /** The red line under the selected title. */
    private class LineIndicator(context: Context) : View(context), IPagerIndicator {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F5402B") }
        private val rect = RectF()
        private var positions: List<PositionData> = emptyList()
        private var selected = 0
        private val lineWidth = 16 * resources.displayMetrics.density
        private val lineHeight = 3 * resources.displayMetrics.density

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val from = positions.getOrNull(position) ?: return
            val to = positions.getOrNull(position + 1) ?: from
            val center = from.horizontalCenter() + (to.horizontalCenter() - from.horizontalCenter()) * positionOffset
            rect.set(center - lineWidth / 2, height - lineHeight * 2, center + lineWidth / 2, height - lineHeight)
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selected = position
            onPageScrolled(position, 0f, 0)
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPositionDataProvide(dataList: List<PositionData>) {
            positions = dataList
            onPageSelected(selected)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint)
        }
    }

    /** The feed that owns the tabs. */
    interface HomeFeedTabListener {
        /** A tab was clicked. */
        fun onTabClick(position: Int, item: ChannelItem)

        /** HomeActivity got a new intent while this feed is current. */
        fun onNewIntent(intent: Intent) {}
    }
}
