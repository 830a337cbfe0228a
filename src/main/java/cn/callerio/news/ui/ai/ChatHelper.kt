/*
 * Serves hot rank lists per type. It first tries a per-type memory cache that stays valid for
 * updateGapTime after its stamp, and otherwise calls ApiService.hotRankList. A remote response
 * sets lastUpdate, numbers its items and replaces that type's cache entry, so a call within the
 * gap gets the same list back.
 */
package cn.callerio.news.ui.ai

import cn.callerio.news.model.home.HotFeedBean
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.TimeUtils

import io.reactivex.Observable

object ChatHelper {

/**
 *  任务：
 *      1. 提供请求实时热门接口的数据源
 *      2. 封装实时热门的缓存
 */
    private fun requestRankListByRemote(
        type: Int
    ): Observable<List<HotFeedBean>> {
        return ApiService.instance.hotRankList(type)
            .map { respModel ->
                lastUpdate = respModel.timestamp * 1000
                val data: List<HotFeedBean> = respModel.items

                // statisticsPosition is zero-based and ranking one-based: the third item gets 2
                // and 3.
                for ((index, feedBean) in data.withIndex()) {
                    feedBean.statisticsPosition = index
                    feedBean.ranking = index + 1
                }

                // The cache stamp is the response timestamp multiplied by 1000, not the local
                // clock, so freshness compares the device time against it.
                memoryCache[type] = RankMemoryData(lastUpdate, data)
                data
            }
    }

    @JvmStatic
    fun requestRankList(type: Int = CHAT_TYPE_USER): Observable<List<HotFeedBean>> {
        return requestRankListByMemory(type) ?: requestRankListByRemote(type)
    }

    @JvmStatic
    var lastUpdate = System.currentTimeMillis()

    /**
     * Reads true until a timestamp from today is stored; the setter ignores the assigned value and
     * stores the current time.
     */
    var showFeedGuide: Boolean
        get() = !TimeUtils.isToday(YouthSpUtils.FEED_HOT_RANK.getValue())
        set(value) {
            YouthSpUtils.FEED_HOT_RANK.setValue(System.currentTimeMillis())
        }

    /**
     * 热门内存缓存
     */
    data class RankMemoryData(
        val updateTime: Long = System.currentTimeMillis(),
        val data: List<HotFeedBean>
    )

    /**
     * 热门排行榜类型-用户-1
     */
    const val CHAT_TYPE_USER = 1

    /**
     * 热门排行榜类型-2
     */
    const val CHAT_TYPE_AI = 2

    val memoryCache = HashMap<Int, RankMemoryData>()


    private fun requestRankListByMemory(type: Int): Observable<List<HotFeedBean>>? {
        val data = memoryCache[type]
        // Example: an updateTime of 1,000,000 and a gap of 120,000 keep the entry until the clock
        // passes 1,120,000. A miss returns null, so requestRankList falls back to the remote call.
        return if (data != null && System.currentTimeMillis() < data.updateTime + updateGapTime) {
            data.data.forEach {
                // Every cache hit resets isSensor to false on each cached item.
                it.isSensor = false
            }
            Observable.just(data.data)
        } else {
            null
        }
    }

    val updateGapTime: Long
        get() = 120000L

    /**
     * Inserts the rank number into a fixed image path.
     */
    fun getYouthRankImage(ranke: Int): String {
        return "http://res.media.example/app_icon/rank/img_no$ranke.png"
    }
}
