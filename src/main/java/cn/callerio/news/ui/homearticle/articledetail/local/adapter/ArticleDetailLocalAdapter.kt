/*
 * Backs the recycler under an article with a flat list of Row values, which the caller builds and
 * hands over through setRows. Each row kind maps to a view type. The four ad types get their own
 * data-bound holders, while share, title, related, comment and retry rows share one plain
 * LinearLayout holder whose children are rebuilt on every bind. Clicks go out through three
 * listener properties, and setting thumbsUp redraws only the share row. Rows are found by scanning
 * the list.
 */
package cn.callerio.news.ui.homearticle.articledetail.local.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.databinding.MobArticleDetailRecommendHeaderBinding
import cn.callerio.news.databinding.MobArticleDetailRecommendItemBinding
import cn.callerio.news.databinding.MobDetailCommentHeaderBinding
import cn.callerio.news.databinding.MobDetailCommentInsertBinding
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.ui.viewHolder.ArticleDetailRecommendHeaderHolder
import cn.callerio.news.mob.ui.viewHolder.ArticleDetailRecommendItemHolder
import cn.callerio.news.mob.ui.viewHolder.DetailCommentHeaderHolder
import cn.callerio.news.mob.ui.viewHolder.DetailCommentInsertHolder
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.RelateShare
import cn.callerio.news.ui.homearticle.articledetail.Interface
import cn.callerio.news.view.adapter.OnArticleClickListener

/**
 * The list under an article: the share card (share buttons and like), "related" articles, the
 * comments, their ad rows, and a retry row when loading failed.
 */
class ArticleDetailLocalAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A sealed class, so the when in getItemViewType covers every kind and needs no else branch.
     */
    sealed class Row {
        class Share(val shares: List<RelateShare>) : Row()
        class Title(val text: String) : Row()
        class Related(val article: Article) : Row()
        class Comment(val comment: ArticleComment) : Row()
        /** An ad row of the related list: at its head ([header]) or between the articles. */
        class RelatedMedia(val article: Article, val header: Boolean) : Row()
        /** An ad row of the comments (its slot is the article's articleComment): at their head ([header]) or between them. */
        class CommentMedia(val article: Article, val header: Boolean) : Row()
        object Retry : Row()
    }

    /**
     * The only store of rows: setRows replaces it whole and removeAt drops one, each followed by
     * the matching notify.
     */
    private val rows = ArrayList<Row>()

    /** Whether list ad media may be bound while still loading (read by the ad holders). */
    var detailBindMediaStatus: Boolean = false

    var articleClickListener: OnArticleClickListener? = null
    var shareListener: Interface.ArticleDetailLocalRelateShareListener? = null
    var actionListener: Interface.ArticleDetailHelperActionListener? = null

    /** 1 when the reader liked the article. */
    var thumbsUp: Int = 0
        set(value) {
            field = value
            // Only the share row shows the like state, so only it is redrawn; when there is no
            // share row, nothing is notified.
            val index = rows.indexOfFirst { it is Row.Share }
            if (index >= 0) notifyItemChanged(index)
        }

    fun setRows(list: List<Row>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    fun getRows(): List<Row> = rows

    fun removeAt(position: Int) {
        // Out-of-range positions such as -1 are ignored rather than thrown.
        if (position !in rows.indices) return
        rows.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Position of the first comment (or of the comment title), -1 when none. */
    fun firstCommentPosition(): Int {
        val index = rows.indexOfFirst { it is Row.Comment }
        // With no comments, the comment title is used instead, so a caller can still reach the
        // empty comment section; with neither, the result is -1.
        return if (index >= 0) index else rows.indexOfFirst { it is Row.Title && it.text == COMMENT_TITLE }
    }

    /** The comments changed (count or content): redraws them. */
    fun notifyCommenChange() {
        val start = firstCommentPosition()
        // Redraws from the first comment row to the end, e.g. start 5 of 12 rows redraws 7. With
        // no comment section, the whole list is redrawn.
        if (start >= 0) notifyItemRangeChanged(start, rows.size - start) else notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (val row = rows[position]) {
        is Row.Share -> TYPE_SHARE
        is Row.Title -> TYPE_TITLE
        is Row.Related -> TYPE_RELATED
        is Row.Comment -> TYPE_COMMENT
        is Row.RelatedMedia -> if (row.header) TYPE_RELATED_HEADER_MEDIA else TYPE_RELATED_MEDIA
        is Row.CommentMedia -> if (row.header) TYPE_COMMENT_HEADER_MEDIA else TYPE_COMMENT_MEDIA
        Row.Retry -> TYPE_RETRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ad types return their own bound holders here; every other type falls through to the
        // plain layout below.
        when (viewType) {
            TYPE_RELATED_HEADER_MEDIA -> return ArticleDetailRecommendHeaderHolder(MobArticleDetailRecommendHeaderBinding.inflate(inflater, parent, false))
            TYPE_RELATED_MEDIA -> return ArticleDetailRecommendItemHolder(MobArticleDetailRecommendItemBinding.inflate(inflater, parent, false))
            TYPE_COMMENT_HEADER_MEDIA -> return DetailCommentHeaderHolder(MobDetailCommentHeaderBinding.inflate(inflater, parent, false))
            TYPE_COMMENT_MEDIA -> return DetailCommentInsertHolder(MobDetailCommentInsertBinding.inflate(inflater, parent, false))
        }
        val root = LinearLayout(context).apply {
            // Share rows put their buttons side by side; all other plain rows stack their texts.
            orientation = if (viewType == TYPE_SHARE) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            gravity = if (viewType == TYPE_SHARE || viewType == TYPE_RETRY) Gravity.CENTER else Gravity.START
            // 16dp in pixels; the vertical padding is half of it.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder: all of its content is built in onBindViewHolder.
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each ad holder binds from its row's article. The cast matches because the holder's type
        // came from that same row's view type.
        when (holder) {
            is ArticleDetailRecommendHeaderHolder -> return holder.bind(context, (rows[position] as Row.RelatedMedia).article, position, articleClickListener)
            is ArticleDetailRecommendItemHolder -> return holder.bind(context, (rows[position] as Row.RelatedMedia).article, position, articleClickListener)
            is DetailCommentHeaderHolder -> return holder.bind(context, (rows[position] as Row.CommentMedia).article, position, articleClickListener)
            is DetailCommentInsertHolder -> return holder.bind(context, (rows[position] as Row.CommentMedia).article, position, articleClickListener)
        }
        val root = holder.itemView as LinearLayout
        // A recycled holder still has the views of the row it showed before, so they are cleared
        // first.
        root.removeAllViews()
        when (val row = rows[position]) {
            is Row.Share -> {
                // One text button per share entry, each passing its own RelateShare back on click.
                row.shares.forEach { share ->
                    root.addView(text(share.title, "#222222").apply {
                        setPadding(24, 0, 24, 0)
                        setOnClickListener { shareListener?.onShareClick(share) }
                    })
                }
                // thumbsUp == 1 picks the liked label and the red color; any other value shows the
                // plain label in dark grey.
                root.addView(text(if (thumbsUp == 1) "已赞" else "点赞", if (thumbsUp == 1) "#F5402B" else "#222222").apply {
                    setPadding(24, 0, 24, 0)
                    setOnClickListener { v -> shareListener?.onDiggClick(v) }
                })
            }
            is Row.Title -> root.addView(text(row.text, "#222222").apply { paint.isFakeBoldText = true })
            is Row.Related -> {
                root.addView(text(row.article.title, "#222222", titleSize()))
                root.addView(text(row.article.account_name, "#999999", 12f))
                // The position captured is the one at bind time, passed to the click listener
                // together with the article.
                root.setOnClickListener { v -> articleClickListener?.onArticleClick(v, row.article, position) }
            }
            is Row.Comment -> {
                root.addView(text(row.comment.nickname, "#999999", 12f))
                root.addView(text(row.comment.content, "#222222"))
            }
            Row.Retry -> {
                root.addView(text("加载失败，点击重试", "#999999"))
                root.setOnClickListener { actionListener?.onRetryClick() }
            }
            else -> Unit
        }
    }

    /**
     * One point below the user's font size setting, so related titles follow text-size changes.
     */
    private fun titleSize(): Float = FontHelper.getInstance().getFontSize() - 1f

    private fun text(value: CharSequence?, color: String, size: Float = 15f) = TextView(context).apply {
        text = value
        setTextColor(Color.parseColor(color))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        // Empty or null text hides the view, so a missing account name or nickname takes no space.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Each Row kind maps to one of these types; the two ad kinds split by their header flag
         * into two types each.
         */
        const val TYPE_SHARE = 1
        const val TYPE_TITLE = 2
        const val TYPE_RELATED = 3
        const val TYPE_COMMENT = 4
        const val TYPE_RETRY = 5
        const val TYPE_RELATED_HEADER_MEDIA = 6
        const val TYPE_RELATED_MEDIA = 7
        const val TYPE_COMMENT_HEADER_MEDIA = 8
        const val TYPE_COMMENT_MEDIA = 9
        /**
         * The helper builds title rows with these texts. firstCommentPosition and the
         * related-title lookup find those rows by comparing against them.
         */
        const val RELATED_TITLE = "相关推荐"
        const val COMMENT_TITLE = "热门评论"
    }
}
