/*
 * Shows a ranked list of HotFeedBean items, held by the base adapter, in at most nine RecyclerView
 * rows. getItemCount caps the row count, and getItemViewType turns the ninth row into a footer, so
 * a list of nine or more items shows eight ranked entries plus a label. onBindViewHolder fills
 * each entry's rank, title and badge, and sends clicks to the shared item listener. setBottomText
 * switches both the footer label and the entry style, so call it before rows are bound.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.callerio.news.R
import cn.callerio.news.basic.widget.roundview.RoundTextView
import cn.callerio.news.model.home.HotFeedBean
import cn.callerio.news.ui.homearticle.holder.BaseHolder
import cn.callerio.news.utils.NClick

import com.component.common.utils.DeviceScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchListAdapter : BaseRecyclerViewAdapter<HotFeedBean, BaseHolder>() {

    private val ITEM_ARTICLE = 1
    private val ITEM_BOTTOM = 2
    /**
     * Footer label; setBottomText replaces it with the label for the chosen board.
     */
    private var mBottomText = "查看完整热点榜"
    /**
     * Picks the entry style in onBindViewHolder: 1 gives a one-line, truncated title with a badge;
     * any other value gives a two-line title with no badge.
     */
    private var mType = 1//1热点 2转发

    override fun getItemViewType(position: Int): Int {
        // The footer appears only when position 8 is also the last row, that is, when the list was
        // capped at nine. Any other row in range is an article.
        if (position == 8 && position == itemCount - 1) {
            // 底部
            return ITEM_BOTTOM
        } else if (position >= 0 && position < itemCount) {
            // 文章条目
            return ITEM_ARTICLE
        }
        // Positions outside the count get -1, which onCreateViewHolder sends to the error layout.
        return -1
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            ITEM_ARTICLE -> {
                val view = inflater.inflate(R.layout.item_search_list_view, parent, false)
                BaseHolder(view)
            }
            ITEM_BOTTOM -> {
                val view = inflater.inflate(R.layout.item_search_list_bottom_view, parent, false)
                BaseHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_err, parent, false)
                BaseHolder(view)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItem(position)
        // All four lookups run on both layouts, but each branch below only touches the views of
        // that row's own layout.
        val tvBottomText = itemView.findViewById<TextView>(R.id.tv_bottom_text)
        val tvFlag = itemView.findViewById<RoundTextView>(R.id.tv_flag)
        val tvNumber = itemView.findViewById<TextView>(R.id.tv_number)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        when (getItemViewType(position)) {

            ITEM_ARTICLE -> {
                // The first three ranks (positions 0 to 2) get one number color and the rest get
                // another; position 2 shows "3.".
                if (position <= 2) {
                    tvNumber.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_ff485d))
                } else {
                    tvNumber.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_979797))
                }
                tvNumber.text = "${position + 1}."
                if (mType == 1) {
                    tvTitle.maxLines = 1
                    tvFlag.visibility = View.VISIBLE
                    // Uses title, or empty text when title is null, only when hot_words is empty.
                    val title = if (TextUtils.isEmpty(item.hot_words)) item.title
                            ?: "" else item.hot_words//如果热词是空的取大标题
                    // A 20-character title keeps its first 13 characters plus "...", so 16
                    // characters show.
                    if (title.length > 13) {//如果大于13个字截取
                        tvTitle.text = title.substring(0, 13) + "..."
                    } else {
                        tvTitle.text = title
                    }
                } else {
                    tvTitle.maxLines = 2
                    tvFlag.visibility = View.GONE
                    tvTitle.text = item.title ?: ""
                }
                // The badge is styled even in the two-line mode, where it is hidden, so switching
                // the mode back shows the right badge.
                when (item.hot_type) {
                    1 -> {
                        //爆
                        tvFlag.text = "爆"
                        tvFlag.delegate.setBackgroundColor(DeviceScreenUtils.getResourcesColor(R.color.color_ae0848))
                    }
                    2 -> {
                        //热
                        tvFlag.text = "热"
                        tvFlag.delegate.setBackgroundColor(DeviceScreenUtils.getResourcesColor(R.color.color_ff485d))
                    }
                    3 -> {
                        //新
                        tvFlag.text = "新"
                        tvFlag.delegate.setBackgroundColor(DeviceScreenUtils.getResourcesColor(R.color.color_ff911e))
                    }
                    else -> {
                        // Unknown hot_type values clear the badge text and make its background
                        // transparent, so a recycled row keeps no earlier badge.
                        tvFlag.text = ""
                        tvFlag.delegate.setBackgroundColor(DeviceScreenUtils.getResourcesColor(R.color.transparent))
                    }
                }
            }

            ITEM_BOTTOM -> {
                tvBottomText.text = mBottomText
            }
        }
        // The listener captures position at bind time. The footer row also reports getItem(8), the
        // ninth item, as its click target.
        itemView.setOnClickListener {
            // Rapid repeat taps are still tracked but never reach mItemClickListener.
            if (NClick.isFastClick(it)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            mItemClickListener?.onItemClick(getItem(position),position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int {
        // With 12 items the count is 9; with 5 items it stays 5.
        return if (super.getItemCount() > 8) {
            9
        } else {
            super.getItemCount()
        }
    }


    /**
     * @param type 1热点榜 2转发榜
     */
    fun setBottomText(type: Int) {
        mBottomText = if (type == 1) {
            "查看完整热点榜"
        } else {
            "查看完整转发榜"
        }
        // Does not notify the adapter, so rows already bound keep the old label and style until
        // they are rebound.
        mType = type
    }

}
