package cn.callerio.news.ui.homearticle.helper

import cn.callerio.news.model.Article
import cn.callerio.news.utils.SP2Util
import com.google.gson.Gson

/**
 * Remembers, per channel, the last article of the last feed refresh; the next refresh sends its
 * time and id so the server continues from there.
 */
object ArticleCacheManager {
    private const val KEY_PREFIX = "article_feed_last_"
    private val gson = Gson()

    /** The kept article of the channel, or an empty article when none is kept. */
    @JvmStatic
    fun getLastArticleFeedCache(channelId: String?): Article {
        val json = SP2Util.getString(KEY_PREFIX + channelId, "")
        if (!json.isNullOrEmpty()) {
            try {
                gson.fromJson(json, Article::class.java)?.let { return it }
            } catch (e: RuntimeException) {
                // a broken entry counts as none
            }
        }
        return Article()
    }

    @JvmStatic
    fun saveLastArticleFeedCache(channelId: String?, article: Article?) {
        if (article == null) return
        SP2Util.putString(KEY_PREFIX + channelId, gson.toJson(article))
    }

    @JvmStatic
    fun clear(channelId: String?) {
        SP2Util.putString(KEY_PREFIX + channelId, "")
    }
}
