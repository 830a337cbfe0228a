/*
 * Displays a feed of LittleVideoBean items, using a media holder for beans with a non-empty
 * drawFeedPositionId and a normal holder for the rest, and passes binding to each holder's
 * convert. During construction it subscribes to comment-count and follow events, updates every
 * matching bean in data, then either patches the visible normal holder's views directly or falls
 * back to notifyItemChanged. When a media row's holder is recycled, that bean's draw feed media is
 * released.
 */
package cn.callerio.news.ui.littlevideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LittleVideoViewpagerTtItemBinding
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.event.CommentCountUpdateEvent
import cn.callerio.news.model.event.UserFollowEvent
import cn.callerio.news.ui.shortvideo.utils.VideoFeedUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class LittleVideoTTAdapter(
    private val detailsMode: Boolean = false
) : BaseQuickAdapter<LittleVideoBean, LittleVideoTTViewHolder<*>>(
    layoutResId = -1
) {

    /**
     * Lazy, so context is read at the first holder creation rather than at construction.
     */
    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    companion object {
        const val viewTypeMedia = 0x81
    }

    init {

        RxStickyBus.getInstance().toObservable(CommentCountUpdateEvent::class.java) { event ->

            for ((i, item) in data.withIndex()) {

                // Every matching item is updated, not just the first, so duplicate ids all get the
                // new count.
                if (item.id == event.articleId) {
                    item.cmt_num = event.commentNum.toString()

                    item.articleDetailConfigInfo?.comment_num = event.commentNum

                    // The holder is null for rows not currently laid out; those, and media
                    // holders, fall back to notifyItemChanged so they rebind later.
                    val holder = recyclerViewOrNull?.findViewHolderForAdapterPosition(i)
                    (holder as? LittleVideoTTNormalItemBinder)?.apply {

                        // For example, a count of "0" shows the placeholder text, and input that
                        // toIntOrZero cannot parse also counts as zero.
                        dataBinding.commentText.text = if (event.commentNum.toIntOrZero() == 0) {
                            "抢首评"
                        } else {
                            VideoFeedUtils.formatCount(event.commentNum.toString())
                        }
                    } ?: kotlin.run {
                        notifyItemChanged(i)
                    }
                }
            }

        }
        RxStickyBus.getInstance().toObservable(UserFollowEvent::class.java) { event ->
            for ((i, item) in data.withIndex()) {
                if (item.account_id == event.userId) {
                    item.isFollow = event.isFollow
                    val holder = recyclerViewOrNull?.findViewHolderForAdapterPosition(i)
                    (holder as? LittleVideoTTNormalItemBinder)?.apply {
                        // Leave a running follow animation untouched
                        if (!(item.isFollow && dataBinding.follow.isAnimating)) {
                            dataBinding.follow.cancelAnimation()
                            // Progress 1f shows the finished followed state, and 0f shows the
                            // start.
                            dataBinding.follow.progress = if (item.isFollow) 1f else 0f
                            dataBinding.follow.isVisible = !item.isFollow
                            dataBinding.label.isVisible = item.isFollow
                        }
                    } ?: kotlin.run {
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LittleVideoTTViewHolder<*> {
        return when (viewType) {
            viewTypeMedia -> LittleVideoMediaItemBinder(layoutInflater, parent)
            else -> LittleVideoTTNormalItemBinder(layoutInflater, parent, detailsMode)
        }
    }

    override fun convert(
        holder: LittleVideoTTViewHolder<*>, item: LittleVideoBean
    ) {
        holder.convert(item)
    }

    override fun getItemViewType(position: Int): Int {
        val littleVideoBean = data[position]
        // For example, a bean with drawFeedPositionId "abc" gets viewTypeMedia, and an empty id
        // gets the base adapter's type.
        return if (littleVideoBean.drawFeedPositionId.isNotEmpty()) {
            viewTypeMedia
        } else super.getItemViewType(position)
    }

    override fun onViewRecycled(holder: LittleVideoTTViewHolder<*>) {
        super.onViewRecycled(holder)
        //回收Draw信息流广告
        val itemPosition = holder.absoluteAdapterPosition
        // NO_POSITION means the holder no longer maps to an item, so nothing is released.
        if (itemPosition != RecyclerView.NO_POSITION) {
            getItemOrNull(itemPosition)?.let {
                if (it.drawFeedPositionId.isNotEmpty()) {
                    YouthLogger.e("LittleVideoTTAdapter", "回收Draw信息流广告: Position=$itemPosition")
                    it.recycleMobDrawFeedMedia()
                }
            }
        }
    }
}
