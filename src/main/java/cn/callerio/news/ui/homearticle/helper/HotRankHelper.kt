/*
 * Supplies hot-rank feed lists per rank type, first from an in-memory cache keyed by type and
 * otherwise from the server. A cached list counts as fresh for updateGapTime, two minutes, after
 * the server timestamp stored with it; the remote path numbers the items, sets lastUpdate and
 * refills the cache. It also builds rank image URLs and keeps a once-per-day guide flag in
 * preferences.
 */
package cn.callerio.news.ui.homearticle.helper

import cn.callerio.news.model.home.HotFeedBean
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.TimeUtils

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

/**
 * 排行榜helper
 */
object HotRankHelper {

    /**
     * 1是青年榜 2是转发榜 3是互动榜 4是话题榜
     */
    const val RANK_TYPE_YOUTH = 1
    const val RANK_TYPE_FORWARD = 2
    const val RANK_TYPE_INTERACTIVE = 3
    const val RANK_TYPE_TOPIC = 4

    val rankHeaderUrl: String
        get() = "http://res.app.example/app_icon/hot/hot_bg.png"

    fun getYouthRankImage(ranke: Int): String {
        return "http://res.app.example/app_icon/rank/img_no$ranke.png"
    }

    /**
     * 排行榜更新间隔
     */
    val updateGapTime: Long
        get() = (1000 * 60 * 2).toLong()

    val memoryCache = HashMap<Int, RankMemoryData>()

    // 排行榜的更新时间
    @JvmStatic
    var lastUpdate = System.currentTimeMillis()

    @JvmStatic
    fun requestRankList(type: Int = 1): Observable<List<HotFeedBean>> {
        //先从内存取
        requestRankListByMemory(type)?.also {
            return it
        }
        //缓存没有 请求新的
        return requestRankListByRemote(type)
    }

    /**
     * 是否展示新手导引
     */
    var showFeedGuide: Boolean
        set(value) {
            // The assigned value is ignored: any assignment records the current time, so the
            // getter returns false until the day changes.
            YouthSpUtils.FEED_HOT_RANK.value = System.currentTimeMillis()
        }
        get() {
            val lastCheckTime: Long = YouthSpUtils.FEED_HOT_RANK.value
            return !TimeUtils.isToday(lastCheckTime)
        }

    private fun requestRankListByMemory(type: Int): Observable<List<HotFeedBean>>? {
        val data = memoryCache[type] ?: return null
        // Example: a server timestamp of 1000 s is stored as 1,000,000 ms, and the list is served
        // from memory until local time reaches 1,120,000 ms.
        if (System.currentTimeMillis() < data.updateTime + updateGapTime) {
            data.data.forEach {
                // Each cache hit clears isSensor on the same item objects that were returned
                // earlier.
                it.isSensor = false
            }
            return Observable.just(data.data)
        }
        return null
    }

    private fun requestRankListByRemote(type: Int): Observable<List<HotFeedBean>> {
        return ApiService.instance.hotRankList(type).map {
            // The server timestamp is in seconds; lastUpdate is shared by all types and holds the
            // latest fetch of any type.
            lastUpdate = it.timestamp * 1000L
            it.items.forEachIndexed { index, hotFeedBean ->
                hotFeedBean.statisticsPosition = index
                // statisticsPosition is zero-based and ranking one-based, so the third item gets 2
                // and 3.
                hotFeedBean.ranking = index + 1
            }
            memoryCache[type] = RankMemoryData(updateTime = lastUpdate, data = it.items)
            it.items
        }
    }

    data class RankMemoryData(
        val updateTime: Long = System.currentTimeMillis(),
        val data: List<HotFeedBean>
    )

}
