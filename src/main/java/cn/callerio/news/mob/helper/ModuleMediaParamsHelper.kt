package cn.callerio.news.mob.helper

import cn.callerio.news.basic.storage.YouthSpContainer
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.common.bean.MediaArticleExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.mob.media.YouthMobMedia
import java.util.Calendar

/**
 * Builds the user characteristic value the ad networks get from what the reader reads: the last
 * articles' keywords and categories, the reader's tags and recent reading habits, and today's
 * reading time. Sent only while the ad config allows it.
 */
object ModuleMediaParamsHelper {

    private val classTarget = ModuleMediaParamsHelper::class.java.simpleName

    private const val MAX_ARTICLES = 10

    private object Store : YouthSpContainer("ModuleMediaParams") {
        val articleReads = YouthSpString("article_reads")
        val readDurationDay = YouthSpTimestamp("read_duration_day")
        val readDuration = YouthSpLong("read_duration")
    }

    /**
     * Remembers an article the reader opened and hands the new value to the networks.
     */
    @JvmStatic
    fun insertArticleRead(mediaArticleExtra: MediaArticleExtra?) {
        mediaArticleExtra ?: return
        val reads = loadArticleReads()
        reads.add(0, mediaArticleExtra)
        while (reads.size > MAX_ARTICLES) reads.removeAt(reads.size - 1)
        Store.articleReads.value = reads.toJson()
        updateUserCharacteristicValue()
    }

    /**
     * Adds seconds read to today's reading time.
     */
    @JvmStatic
    fun insertArticleReadDuration(seconds: Long) {
        if (seconds <= 0) return
        val today = Store.readDurationDay.isToday()
        Store.readDuration.value = (if (today) Store.readDuration.value else 0L) + seconds
        if (!today) Store.readDurationDay.updateTimestamp()
    }

    /**
     * The value as JSON, or "" when the ad config doesn't allow sending it.
     */
    @JvmStatic
    fun loadUserCharacteristicValue(): String {
        if (!ModuleMediaConfigHelper.loadSendUserCharacteristicValue()) return ""
        val reads = loadArticleReads()
        val latest = reads.firstOrNull()
        val value = linkedMapOf<String, Any?>(
            "keywords" to reads.map { it.contentKeywords }.filter { it.isNotEmpty() && it != "[]" },
            "categories" to reads.mapNotNull { it.catName }.filter { it.isNotEmpty() }.distinct(),
            "user_tag" to latest?.userTag,
            "last_week_read_duration" to latest?.lastWeekReadDuration,
            "last_week_read_days" to latest?.lastWeekReadDays,
            "today_read_duration" to if (Store.readDurationDay.isToday()) Store.readDuration.value else 0L,
            "hour" to Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        )
        return value.toJson()
    }

    private fun updateUserCharacteristicValue() {
        val value = loadUserCharacteristicValue()
        if (value.isNotEmpty()) YouthMobMedia.updateUserCharacteristicValue(value)
    }

    private fun loadArticleReads(): ArrayList<MediaArticleExtra> {
        val json = Store.articleReads.value
        if (json.isEmpty()) return arrayListOf()
        return try {
            Gson().fromJson<ArrayList<MediaArticleExtra>>(json, object : TypeToken<ArrayList<MediaArticleExtra>>() {}.type)
                ?: arrayListOf()
        } catch (e: Exception) {
            YouthLogger.e(classTarget, "文章阅读记录解析异常: ${e.message}")
            arrayListOf()
        }
    }
}
