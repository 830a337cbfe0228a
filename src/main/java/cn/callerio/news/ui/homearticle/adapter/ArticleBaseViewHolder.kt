package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.showArticleDeletePopup

/**
 * Base of the feed item holders: binds the title (font size from the reader's setting), the
 * bottom line (source, category, time) and the "not interested" button.
 */
open class ArticleBaseViewHolder(
    itemView: View,
    @JvmField val mContext: Context,
    @JvmField val mListener: OnArticleClickListener?
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var mArticle: Article? = null

    /** The item's title, when the layout has one. */
    val title: TextView? = itemView.findViewById(R.id.tv_title)

    /** The whole item (measured by holders that size their title). */
    val view: View
        get() = itemView

    /** Looks a child view up once, on first use. */
    protected fun <V : View> butterknife(id: Int): Lazy<V> = lazy { itemView.requireViewById<V>(id) }

    /** Binds the article; fontSize is the reader's font level, listType the list kind. */
    open fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {
        mArticle = article
        title?.let {
            it.text = article.title
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize(fontSize))
        }
        itemView.setOnClickListener { v -> mListener?.onArticleClick(v, article, position) }
    }

    /**
     * Binds the bottom line: source name, category, publish time, read count, hot comment, and
     * the delete button that offers "not interested".
     */
    fun bindBottom(
        article: Article,
        root: View,
        accountName: TextView?,
        inviteTime: TextView?,
        readCount: TextView?,
        catName: TextView?,
        delete: ImageView?,
        tvDelete: TextView?,
        hotComment: TextView?,
        showDelete: Boolean,
        position: Int,
        listType: Int,
        listener: OnArticleClickListener?
    ) {
        accountName?.text = article.account_name ?: ""
        catName?.text = article.catname ?: ""
        catName?.visibility = if (article.catname.isNullOrEmpty()) View.GONE else View.VISIBLE
        inviteTime?.text = relativeTime(article.behot_time)
        readCount?.visibility = View.GONE
        hotComment?.visibility = View.GONE
        val canDelete = showDelete && listType != 3
        delete?.visibility = if (canDelete) View.VISIBLE else View.GONE
        tvDelete?.visibility = View.GONE
        delete?.setOnClickListener {
            val current = adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                showDeletePopupWindow(mContext, root, delete, current, article, false, listener)
            }
        }
    }

    /**
     * Offers "not interested" under the anchor; choosing it tells the listener to delete the
     * item at [position].
     */
    fun showDeletePopupWindow(
        context: Context,
        itemView: View,
        anchor: View?,
        position: Int,
        article: Article?,
        isVideo: Boolean,
        listener: OnArticleClickListener?
    ) = showArticleDeletePopup(context, itemView, anchor, position, article, isVideo, listener)

    companion object {
        /** Corner radius of the feed pictures, in dp. */
        const val IMAGE_RADIUS = 4

        /** Title size in sp for the font levels 0 (small) to 3 (extra large). */
        @JvmStatic
        fun titleSize(fontSize: Int): Float = when (fontSize) {
            0 -> 15f
            2 -> 19f
            3 -> 21f
            else -> 17f
        }

        /** "刚刚", "5分钟前"... for a time in seconds (or milliseconds). */
        @JvmStatic
        fun relativeTime(time: Long): String {
            if (time <= 0) return ""
            val millis = if (time < 100_000_000_000L) time * 1000 else time
            val diff = System.currentTimeMillis() - millis
            return when {
                diff < DateUtils.MINUTE_IN_MILLIS -> "刚刚"
                diff < DateUtils.HOUR_IN_MILLIS -> "${diff / DateUtils.MINUTE_IN_MILLIS}分钟前"
                diff < DateUtils.DAY_IN_MILLIS -> "${diff / DateUtils.HOUR_IN_MILLIS}小时前"
                else -> "${diff / DateUtils.DAY_IN_MILLIS}天前"
            }
        }
    }
}
