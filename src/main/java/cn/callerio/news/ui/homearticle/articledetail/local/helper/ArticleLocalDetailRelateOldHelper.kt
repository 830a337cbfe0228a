/*
 * Builds and refreshes the list under an article from three inputs: the share card flag, the
 * related articles and comments fetched together, and the detail config. init starts both
 * requests, and each change calls rebuild, which turns the current state into a fresh Row list for
 * the adapter. Ad items are plain Article objects carrying a positionId, or an articleComment that
 * holds a slot. withMedia and addComments insert them, and loadMedia fills them; its callback
 * redraws the row holding that item. The host forwards its scroll state, resume and pause, and
 * deletions, and calls onDestroy to unhook the adapter.
 */
package cn.callerio.news.ui.homearticle.articledetail.local.helper

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobListFlowMediaLoaderHelper
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.RelateShare
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.share.ShareEnum
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.homearticle.articledetail.CommentListFragment
import cn.callerio.news.ui.homearticle.articledetail.Interface
import cn.callerio.news.ui.homearticle.articledetail.local.adapter.ArticleDetailLocalAdapter
import cn.callerio.news.ui.homearticle.articledetail.local.adapter.ArticleDetailLocalAdapter.Row
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.adapter.OnArticleClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The list under an article (in the page's scroll container): the share card once the article
 * is opened in full, related articles and hot comments, loaded when the article has rendered,
 * each with ad rows where the ad config puts them.
 */
class ArticleLocalDetailRelateOldHelper(
    private val activity: Activity,
    container: View,
    private val disposables: CompositeDisposable,
    private val article: Article?
) {
    /**
     * Null when the container has no such list; every method that needs the list then returns
     * early or does nothing.
     */
    private val recyclerView: RecyclerView? = container.findViewById(R.id.lv_home_list)
    private val adapter = ArticleDetailLocalAdapter(activity)
    private var config: ArticleDetailConfigInfo? = null
    private var showShare = false
    /** The related articles with their ad items (those with a positionId) among them. */
    private var related: List<Article> = emptyList()
    /**
     * The head ad item of the related list. rebuild matches it by identity to mark its row as the
     * header.
     */
    private var relatedHead: Article? = null
    private var comments: List<ArticleComment> = emptyList()
    /** The comments' ad items (each one's articleComment holds the slot): their head's, then one for each insert between them. */
    private val commentMedia = ArrayList<Article>()
    /**
     * Comment ad items the reader removed. rebuild reuses the same slot objects, so this set keeps
     * them from coming back.
     */
    private val removedMedia = HashSet<Article>()
    private val mediaLoader = MobListFlowMediaLoaderHelper()
    private var loadFailed = false
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Set by init. Before that, config changes only store the config and build no rows.
     */
    private var initialised = false

    init {
        recyclerView?.let {
            if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        // The ad config's preload step runs for both list ads used on this page as soon as the
        // helper is created.
        ModuleMediaConfigHelper.handleModuleListFlowPreloadList(ModuleMediaConfigHelper.articleDetailSpecialListFlow)
        ModuleMediaConfigHelper.handleModuleListFlowPreloadList(ModuleMediaConfigHelper.articleDetailListFlow)
    }

    fun getAdapter(): ArticleDetailLocalAdapter = adapter

    fun setArticleClickListener(listener: OnArticleClickListener?) {
        adapter.articleClickListener = listener
    }

    fun setRelateShareListener(listener: Interface.ArticleDetailLocalRelateShareListener?) {
        adapter.shareListener = listener
    }

    fun setActionListener(listener: Interface.ArticleDetailHelperActionListener?) {
        adapter.actionListener = listener
    }

    /** Loads related articles and comments (once the article has content). */
    fun init() {
        // Set before the id check, so later config changes rebuild even for an article with no id.
        initialised = true
        val id = article?.id ?: return
        loadFailed = false
        // zip waits for both responses. If either request fails, the error branch runs, and the
        // list shows only the retry row, after the share card if it is shown.
        disposables.add(Observable.zip(
            ApiService.getInstance().articleRelated(RELATED_API, id, article.source_type, 1, 8)
                .map { it.items.orEmpty().map { feed -> feed as Article } },
            ApiService.getInstance().articleComment(CommentListFragment.COMMENT_LIST_API, id)
                .map { it.items.orEmpty() },
            { r: List<Article>, c: List<ArticleComment> -> Pair(r, c) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (r, c) ->
                related = withMedia(r)
                comments = c
                rebuild()
            }, {
                YouthLogger.e(TAG, "relate: $it")
                // The retry row replaces both sections until init runs again and succeeds.
                loadFailed = true
                rebuild()
            }))
    }

    private fun rebuild() {
        val rows = ArrayList<Row>()
        // The share card comes first once addShareData has been called, even when loading failed.
        if (showShare) {
            rows.add(Row.Share(listOf(
                RelateShare().apply { source = ShareEnum.WEIXIN.name; title = "微信" },
                RelateShare().apply { source = ShareEnum.WEIXIN_CIRCLE.name; title = "朋友圈" }
            )))
        }
        if (loadFailed) {
            rows.add(Row.Retry)
        } else {
            if (related.isNotEmpty()) {
                rows.add(Row.Title(ArticleDetailLocalAdapter.RELATED_TITLE))
                // Items with a positionId are ad items; the one that is relatedHead becomes the
                // header ad row.
                related.forEach { rows.add(if (it.positionId != null) Row.RelatedMedia(it, it === relatedHead) else Row.Related(it)) }
            }
            // Only the exact value "1" hides the comment title and the comments; before any config
            // arrives, they are shown.
            if (config?.ban_comment != "1") {
                rows.add(Row.Title(ArticleDetailLocalAdapter.COMMENT_TITLE))
                addComments(rows)
            }
        }
        adapter.setRows(rows)
    }

    /** The related articles with an ad item at their head, then one before the article at the config's index and after every interval. */
    private fun withMedia(items: List<Article>): List<Article> {
        // No related articles means no ad items either, and relatedHead keeps its previous value.
        if (items.isEmpty()) return items
        val list = ArrayList<Article>()
        // The head ad is added only when the special slot id is non-empty, and its ad is requested
        // right away.
        relatedHead = ModuleMediaConfigHelper.loadArticleDetailSpecialPositionId()?.takeIf { it.isNotEmpty() }
            ?.let { positionId -> Article().also { it.positionId = positionId; list.add(it); loadMedia(it) } }
        val positionId = ModuleMediaConfigHelper.loadArticleDetailPositionId()
        val index = ModuleMediaConfigHelper.loadArticleDetailInsertIndex()
        // Kept at least 1 so the modulo below never divides by zero.
        val interval = ModuleMediaConfigHelper.loadArticleDetailInsertInterval().coerceAtLeast(1)
        // An ad goes before item i when i has reached index and the distance is a multiple of
        // interval. With index 2 and interval 3, eight articles get ads before items 2 and 5.
        items.forEachIndexed { i, article ->
            if (!positionId.isNullOrEmpty() && i >= index && (i - index) % interval == 0) list.add(Article().also { it.positionId = positionId; loadMedia(it) })
            list.add(article)
        }
        return list
    }

    /** The comments with the comment slot's ad rows: one at their head, then one before the comment at the related list's index and after every interval. */
    private fun addComments(rows: ArrayList<Row>) {
        // No comment slot id means plain comments with no ad rows.
        val positionId = ModuleMediaConfigHelper.loadCommentPositionId()
        if (positionId.isNullOrEmpty()) {
            comments.forEach { rows.add(Row.Comment(it)) }
            return
        }
        val index = ModuleMediaConfigHelper.loadArticleDetailInsertIndex()
        val interval = ModuleMediaConfigHelper.loadArticleDetailInsertInterval().coerceAtLeast(1)
        // Slots are counted in the same order on every rebuild, so each position gets the same
        // stored ad item back from commentMedia.
        var slot = 0
        // Slot 0 is the head ad. A removed item is skipped, but its slot number is still used up.
        commentMedia(slot++, positionId).takeIf { it !in removedMedia }?.let { rows.add(Row.CommentMedia(it, true)) }
        // Same rule as in the related list: with index 1 and interval 2, five comments get the ads
        // of slots 1 and 2, before comments 1 and 3.
        comments.forEachIndexed { i, comment ->
            if (i >= index && (i - index) % interval == 0) {
                commentMedia(slot++, positionId).takeIf { it !in removedMedia }?.let { rows.add(Row.CommentMedia(it, false)) }
            }
            rows.add(Row.Comment(comment))
        }
    }

    /** The comments' ad item of the slot, made (and its ad asked for) the first time. */
    private fun commentMedia(slot: Int, positionId: String): Article {
        // Grows the list up to the slot, creating and requesting each missing item on the way; a
        // call for a slot that already exists just returns the stored item.
        while (commentMedia.size <= slot) {
            commentMedia.add(Article().also { item ->
                item.articleComment = ArticleComment().also { it.positionId = positionId }
                loadMedia(item)
            })
        }
        return commentMedia[slot]
    }

    /** A cached ad when there is one, else one asked for through the loader (its row rebinds when it comes). */
    private fun loadMedia(item: Article) {
        val comment = item.articleComment
        // An item whose media is already set up requests nothing more. The check is made on the
        // comment for comment slots and on the article otherwise.
        if (if (comment != null) comment.checkMobListFlowMediaInitial() else item.checkMobListFlowMediaInitial()) return
        // The reply is stored on the same object the row holds; that row is then found by identity
        // and redrawn. If the row is gone, nothing is notified.
        mediaLoader.requestListFlowMedia(activity, MEDIA_SCENE_ID, comment?.positionId ?: item.positionId, successCallback = { media ->
            if (comment != null) comment.mobListFlowMedia = media else item.mobListFlowMedia = media
            val index = adapter.getRows().indexOfFirst { it is Row.RelatedMedia && it.article === item || it is Row.CommentMedia && it.article === item }
            if (index >= 0) adapter.notifyItemChanged(index)
        })
    }

    /** Shows the share card (the article was opened in full). */
    fun addShareData() {
        // Later calls have no effect, so the share card triggers only one rebuild.
        if (showShare) return
        showShare = true
        rebuild()
    }

    fun getArticleShareItemVisible(): Boolean {
        val list = recyclerView ?: return false
        val lm = list.layoutManager as? LinearLayoutManager ?: return false
        val index = adapter.getRows().indexOfFirst { it is Row.Share }
        // True only when the share row exists and lies inside the visible range.
        return index >= 0 && index in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()
    }

    /** Whether the "related" title is on screen (the reader reached the end of the article). */
    fun getRelateTitleItemState(): Boolean {
        val list = recyclerView ?: return false
        val lm = list.layoutManager as? LinearLayoutManager ?: return false
        val index = adapter.getRows().indexOfFirst { it is Row.Title && it.text == ArticleDetailLocalAdapter.RELATED_TITLE }
        // True once the title row or any row below it is the last visible row, even if the title
        // has already scrolled off the top.
        return index >= 0 && lm.findLastVisibleItemPosition() >= index
    }

    fun setConfiglInfoAndNotify(config: ArticleDetailConfigInfo?, notify: Boolean) {
        this.config = config
        // A config given before init is only stored; init's own rebuild will use it.
        if (notify && initialised) rebuild()
    }

    fun setIsThumbsUp(thumbsUp: Int) {
        adapter.thumbsUp = thumbsUp
    }

    fun deleteItem(itemView: View?, position: Int, article: Article) {
        // Found by identity, because a position taken from a click may be stale after earlier
        // removals; the given position is only a fallback.
        val index = adapter.getRows().indexOfFirst {
            it is Row.Related && it.article === article || it is Row.RelatedMedia && it.article === article || it is Row.CommentMedia && it.article === article
        }
        adapter.removeAt(if (index >= 0) index else position)
        // Dropped from related as well, so the next rebuild does not bring the item back.
        related = related.filter { it !== article }
        // Comment ad rows are rebuilt from stored slots, so they are hidden through removedMedia
        // instead.
        if (article in commentMedia) removedMedia.add(article)
    }

    fun firstCommentPosition(): Int = adapter.firstCommentPosition()

    fun scrollToComment() {
        val position = firstCommentPosition()
        // -1 means no comments and no comment title, so there is nothing to scroll to.
        if (position < 0) return
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** Opens the comment box (as CommentListFragment's: login first, no empty comment); a posted comment shows in the list. */
    fun postComment() {
        val id = article?.id ?: return
        val input = EditText(activity).apply { hint = "写评论..." }
        // A null listener here keeps the button from closing the dialog on its own; the listener
        // set below decides when to dismiss.
        val dialog = AlertDialog.Builder(activity).setView(input).setPositiveButton("发布", null).show()
        // getButton returns the button only after show(), so this call must stay after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.toast("请输入评论内容")
                return@setOnClickListener
            }
            UserUtil.checkIsLogin({
                disposables.add(ApiService.getInstance()
                    .postComment(id, article.source_type, "", "", "", content, 1, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dialog.dismiss()
                        ToastUtils.toast("评论成功")
                        // The comments are fetched again, not inserted locally.
                        reloadComments(id)
                    }, { ToastUtils.toast(it.message ?: "评论失败") }))
            }, article.scene_id ?: "", "评论")
        }
    }

    private fun reloadComments(id: String) {
        disposables.add(ApiService.getInstance().articleComment(CommentListFragment.COMMENT_LIST_API, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failed reload is ignored and leaves the previous comments in place.
                comments = it.items.orEmpty()
                // The config's comment count becomes the length of the fetched list.
                config?.let { c -> c.comment_num = comments.size }
                rebuild()
            }, {}))
    }

    fun notifyTextSize() {
        // Every row is redrawn, so related titles pick up the new size through titleSize.
        adapter.notifyDataSetChanged()
    }

    fun insertScrollState(state: Int) {
        // Read by checkRefreshMobMediaPosition, which redraws only while the list is idle.
        scrollState = state
    }

    /** The list's ad media may be bound again (the reader scrolled back to the list): its head's ad row takes a cached ad. */
    fun resetHeardMediaState() {
        // Set before the post, so the header ad row is bound with media allowed.
        adapter.detailBindMediaStatus = true
        // Posted, so the lookup and the notify run after the current layout pass.
        recyclerView?.post {
            val index = adapter.getRows().indexOfFirst { it is Row.RelatedMedia && it.header }
            if (index >= 0) adapter.notifyItemChanged(index)
        }
    }

    /** Redraws the rows on screen once scrolling stopped (lets list media refresh). */
    fun checkRefreshMobMediaPosition() {
        // Skipped while the list is being dragged or is settling.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val list = recyclerView ?: return
        list.post {
            val lm = list.layoutManager as? LinearLayoutManager ?: return@post
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            // Redraws only the visible rows: first 3 and last 7 give a count of 5. A result of -1
            // is skipped.
            if (first >= 0 && last >= first) adapter.notifyItemRangeChanged(first, last - first + 1)
        }
    }

    fun handleHostActivityResume() {
        adapter.detailBindMediaStatus = true
    }

    /**
     * A paused host turns media binding off; resume and resetHeardMediaState turn it back on.
     */
    fun handleHostActivityPause() {
        adapter.detailBindMediaStatus = false
    }

    fun onDestroy() {
        // Detaching the adapter and clearing its listeners leaves no host callbacks held by the
        // adapter after the page is gone.
        recyclerView?.adapter = null
        adapter.articleClickListener = null
        adapter.shareListener = null
        adapter.actionListener = null
    }

    companion object {
        private const val TAG = "ArticleRelateHelper"
        private const val MEDIA_SCENE_ID = "article_detail"

        /** Related articles endpoint (relative to the server address). */
        const val RELATED_API = "v3/article/related.json"
    }
}
