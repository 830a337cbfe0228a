/*
 * Shows an article's comments as a one-page list and, unless comments are off, a bar under it with
 * a text input and a post button. newInstance stores the article and the off flag as arguments,
 * and onCreate reads them back; load, emptyText and onCreateView then all follow that flag. A post
 * passes the login check before the API call. On success the input is cleared, the article's
 * comment count goes up by one and is posted on the sticky bus, and refresh() is called.
 */
package cn.callerio.news.ui.homearticle.articledetail

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.event.CommentCountUpdateEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Comments of an article or video, with a box to post one (login first). Switched off when the
 * config bans comments.
 */
class CommentListFragment : SimpleListFragment<ArticleComment>() {

    private lateinit var article: Article
    /**
     * Set once in onCreate from the arguments. When true, no request is made, the post bar is not
     * built and the empty text changes.
     */
    private var commentsOff = false

    override val emptyText: String get() = if (commentsOff) "评论已关闭" else "暂无评论，快来抢沙发"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty Article. Its null id is then sent as an empty
        // string by load and post.
        article = requireArguments().getParcelable(ARG_ARTICLE) ?: Article()
        commentsOff = requireArguments().getBoolean(ARG_COMMENTS_OFF)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Height 0 with weight 1 gives the list all the height left after the post bar, so the bar
        // stays at the bottom.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (!commentsOff) {
            // 12dp in pixels, e.g. 36 on a density of 3.0; the bar's vertical padding is half of
            // that.
            val pad = (12 * resources.displayMetrics.density).toInt()
            val bar = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(pad, pad / 2, pad, pad / 2)
                setBackgroundColor(Color.WHITE)
            }
            val input = EditText(context).apply { hint = "写评论..." }
            bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            bar.addView(TextView(context).apply {
                text = "发布"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#F5402B"))
                setPadding(pad, 0, 0, 0)
                // The input view is captured here, so post reads and clears this same field.
                setOnClickListener { post(input) }
            })
            root.addView(bar)
        }
        return root
    }

    private fun post(input: EditText) {
        val content = input.text.toString().trim()
        // Text made only of whitespace trims to empty and is refused with a toast, and no request
        // is sent.
        if (content.isEmpty()) {
            ToastUtils.toast("请输入评论内容")
            return
        }
        // The request runs only inside the login check's callback; the article's scene id and a
        // label are passed to that check.
        UserUtil.checkIsLogin({
            // Adding the request to the fragment's composite disposable lets it be disposed
            // together with the fragment's other subscriptions.
            mCompositeDisposable.add(ApiService.getInstance()
                .postComment(article.id ?: "", article.source_type, "", "", "", content, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    input.setText("")
                    ToastUtils.toast("评论成功")
                    // one comment more: the little video's count follows
                    val count = (article.cmt_num?.toIntOrNull() ?: 0) + 1
                    // Written back onto the article, so a second post on the same screen counts
                    // from the new value.
                    article.cmt_num = count.toString()
                    RxStickyBus.getInstance().post(CommentCountUpdateEvent(article.id ?: "", count))
                    refresh()
                }, { ToastUtils.toast(it.message ?: "评论失败") }))
        }, article.scene_id ?: "", "评论")
    }

    override fun load(page: Int): Observable<List<ArticleComment>> {
        // Only page 1 is requested. A higher page, or comments being off, yields an empty list
        // without a network call.
        if (commentsOff || page > 1) return Observable.just(emptyList())
        // A response whose items are null becomes an empty list.
        return ApiService.getInstance().articleComment(COMMENT_LIST_API, article.id ?: "").map { it.items ?: emptyList() }
    }

    /**
     * The like count is shown only when it is above zero; otherwise the third part of the line is
     * null.
     */
    override fun line(item: ArticleComment) = SimpleLineAdapter.Line(item.content, item.nickname,
        if (item.support > 0) "${item.support}赞" else null)

    companion object {
        /** Comment list endpoint (relative to the server address). */
        const val COMMENT_LIST_API = "v2/comment/lists/get.json"
        private const val ARG_ARTICLE = "article"
        private const val ARG_COMMENTS_OFF = "comments_off"

        @JvmStatic
        fun newInstance(article: Article, configInfo: ArticleDetailConfigInfo?): CommentListFragment =
            CommentListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ARTICLE, article)
                    // Only the exact string "1" switches comments off; a null config or any other
                    // value leaves them on.
                    putBoolean(ARG_COMMENTS_OFF, configInfo?.ban_comment == "1")
                }
            }
    }
}
