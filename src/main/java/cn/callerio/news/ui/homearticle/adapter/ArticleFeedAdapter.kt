package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.databinding.MobArticleFeedItemBinding
import cn.callerio.news.mob.ui.viewHolder.HomeArticleFeedItemHolder
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.view.adapter.OnArticleClickListener
import com.bytedance.android.dy.sdk.api.card.ICardView
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard

/**
 * The article feed: small-picture, three-picture and Douyin video card items, and feed-ad items
 * (those with a positionId).
 */
class ArticleFeedAdapter(
    private val context: Context,
    private val listener: OnArticleClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Article>()

    /** Reader font level (0..3). */
    var fontSize: Int = 1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** List kind handed to the holders (3: plain list without title sizing). */
    var listType: Int = 0

    /** When set, feed-ad items bind their media while it is still loading (initial state). */
    var bindMediaStatus: Boolean = false

    fun getItems(): List<Article> = items

    fun getItem(position: Int): Article? = items.getOrNull(position)

    fun setData(list: List<Article>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Puts new articles on top (pull to refresh). */
    fun addFirst(list: List<Article>) {
        if (list.isEmpty()) return
        items.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /** Appends articles (load more). */
    fun addLast(list: List<Article>) {
        if (list.isEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun remove(position: Int) {
        if (position !in items.indices) return
        val removed = items.removeAt(position)
        cardByArticle.remove(removed)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val article = items[position]
        return when {
            article.positionId != null -> TYPE_MEDIA
            article.item_type == ITEM_TYPE_DOUYIN_CARDS -> TYPE_TT_VIDEO_H
            article.item_type == ITEM_TYPE_DOUYIN_VIDEO -> TYPE_TT_VIDEO
            article.extra != null && article.extra.size >= 3 -> TYPE_THREE_IMAGE
            else -> TYPE_SMALL_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_MEDIA -> HomeArticleFeedItemHolder(MobArticleFeedItemBinding.inflate(inflater, parent, false))
            TYPE_TT_VIDEO_H -> TTVideoHViewHolder(inflater.inflate(R.layout.item_tt_video_card, parent, false), context, listener)
            TYPE_TT_VIDEO -> TTVideoViewHolder(inflater.inflate(R.layout.item_tt_video_card, parent, false), context, listener)
            TYPE_THREE_IMAGE -> ThreeImageViewHolder(inflater.inflate(R.layout.item_articlelist_big, parent, false), context, listener)
            else -> SmallImageViewHolder(this, inflater.inflate(R.layout.item_articlelist, parent, false), context, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeArticleFeedItemHolder) holder.bind(context, items[position], position, listener)
        else {
            (holder as ArticleBaseViewHolder).bind(items[position], position, fontSize, listType)
            // the row is shown: its impression trackers and the content-show event, once per article
            SensorsUtils.trackArticleShowEvent(items[position])
        }
    }

    companion object {
        const val TYPE_SMALL_IMAGE = 0
        const val TYPE_THREE_IMAGE = 1
        const val TYPE_TT_VIDEO = 2
        const val TYPE_TT_VIDEO_H = 3
        const val TYPE_MEDIA = 4

        /** Server item types of the Douyin cards. */
        const val ITEM_TYPE_DOUYIN_VIDEO = 21
        const val ITEM_TYPE_DOUYIN_CARDS = 22

        /** The Douyin card made for an article, kept so a rebind reuses it. */
        @JvmField
        val cardByArticle = HashMap<Article, ICardView?>()

        /** The holder a horizontal card's callbacks belong to. */
        @JvmField
        val holderByHozCallback = HashMap<IVideoHozScrollCard, TTVideoHViewHolder>()

        /** The holder a single-video card's callbacks belong to. */
        @JvmField
        val holderByStdCallback = HashMap<IVideoStdCard, TTVideoViewHolder>()
    }
}
