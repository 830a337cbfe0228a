package cn.callerio.news.ui.homearticle.articledetail.local

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.config.ContentLookFrom
import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import io.reactivex.schedulers.Schedulers

/**
 * What an article page reports when it closes: the like state, and that a pushed article was
 * read to the end.
 */
class ArticleSendDataManager private constructor() {

    /** Sends the like state (1 liked, 0 not); -1 means the reader never touched it. */
    fun httpSendArticleDetailDigg(articleId: String?, thumbsUp: Int, sourceType: Int) {
        if (articleId.isNullOrEmpty() || thumbsUp < 0) return
        ApiService.getInstance().sendArticleDetailDigg(articleId, thumbsUp, sourceType)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { YouthLogger.e(TAG, "digg: $it") })
    }

    /** Reports the end of a pushed article's reading. */
    fun httpSendArticlePush(article: Article?, config: ArticleDetailConfigInfo?) {
        val id = article?.id ?: return
        if (!ContentLookFrom.isFromPush(article.scene_id)) return
        ApiService.getInstance().article_push_end(id, article.fromGid ?: "")
            .subscribeOn(Schedulers.io())
            .subscribe({}, { YouthLogger.e(TAG, "push end: $it") })
    }

    companion object {
        private const val TAG = "ArticleSendDataManager"
        private val INSTANCE by lazy { ArticleSendDataManager() }

        @JvmStatic
        fun getInstance(): ArticleSendDataManager = INSTANCE
    }
}
