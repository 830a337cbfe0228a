package cn.callerio.news.ui.homearticle.articledetail.local.helper

import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.model.Article
import cn.callerio.news.model.db.ArticleDetailContentInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.JsonUtils
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * The text of article details: fetched (or pre-fetched from the feed) and kept in memory, so the
 * detail page renders at once. A page's pending listener is dropped when it closes.
 */
object ArticlePreDataHelper {
    private const val MAX_CACHE = 50
    private val cache = object : LinkedHashMap<String, ArticleDetailContentInfo>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ArticleDetailContentInfo>?): Boolean = size > MAX_CACHE
    }
    private val listeners = ConcurrentHashMap<String, CallBackListener<Any>>()

    /** The kept detail of an article, or null. */
    @JvmStatic
    fun getArticleDetailCacheData(articleId: String?): ArticleDetailContentInfo? {
        articleId ?: return null
        return synchronized(cache) { cache[articleId] }
    }

    /**
     * Fetches an article's detail and keeps it; [listener] gets success, or "网络异常" without
     * network / another message on failure.
     */
    @JvmStatic
    fun httpGetDetailData(article: Article?, listener: CallBackListener<Any>?): Disposable? {
        val id = article?.id ?: return null
        if (!YouthNetworkUtils.isAvailable()) {
            listener?.onErr(NETWORK_ERROR)
            return null
        }
        listener?.let { listeners[id] = it }
        return ApiService.getInstance().getArticleContent(id, article.signature ?: "")
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val items = response.items
                if (items == null || items.content.isNullOrEmpty()) {
                    listeners.remove(id)?.onErr(response.message ?: "文章内容为空")
                    return@subscribe
                }
                val info = ArticleDetailContentInfo().apply {
                    this.id = id
                    content = JsonUtils.toJson(items)
                    supportCode = AppConfigHelper.getNewsContentConfig().getArticle_resource_version_code()
                }
                synchronized(cache) { cache[id] = info }
                listeners.remove(id)?.onSuccess(info)
            }, {
                listeners.remove(id)?.onErr(if (YouthNetworkUtils.isAvailable()) it.message ?: "加载失败" else NETWORK_ERROR)
            })
    }

    /** Pre-fetches an article's detail for a later open. */
    @JvmStatic
    fun preload(article: Article?) {
        if (getArticleDetailCacheData(article?.id) == null) httpGetDetailData(article, null)
    }

    /** The page of this article closed: its result is no longer wanted. */
    @JvmStatic
    fun clearListener(articleId: String?) {
        articleId?.let { listeners.remove(it) }
    }

    const val NETWORK_ERROR = "网络异常"
}
