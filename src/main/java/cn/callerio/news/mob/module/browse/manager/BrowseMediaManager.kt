/*
 * Prefetches the browse-task list from the API, keeps at most one validated list in memory and
 * hands it to BrowseMediaActivity once. preloadBrowseMediaConfig fills the cache unless it is
 * already filled or SpecialMediaManager reports no chance. The price and plan-id getters read that
 * cache, and showBrowseMediaActivity stores the reward callback, launches with the list and then
 * clears it. Read price and plan ids before showing.
 */
package cn.callerio.news.mob.module.browse.manager

import android.content.Context

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.cache.SpecialMediaManager
import cn.callerio.news.mob.module.browse.BrowseMediaActivity
import cn.callerio.news.mob.module.browse.bean.BrowseTaskList
import cn.callerio.news.network.api.ApiService

object BrowseMediaManager {
    private val classTarget: String = BrowseMediaManager::class.java.simpleName

    private var cachedBrowseTaskList: BrowseTaskList? = null

    /**
     * This object only stores the callback; each show call replaces it, with null when none is
     * passed.
     */
    var browseMediaRewardCallback: ((planIds: String,
                                     awardVerify: Boolean,
                                     inputCoinActual: Int,
                                     inputCoinTotal: Int) -> Unit)? = null

    /**
     * function: 跳转到浏览广告界面
     */
    fun showBrowseMediaActivity(
        context: Context,
        browseMediaRewardCallback: ((planIds: String,
                                     awardVerify: Boolean,
                                     inputCoinActual: Int,
                                     inputCoinTotal: Int) -> Unit)? = null
    ) {
        this.browseMediaRewardCallback = browseMediaRewardCallback
        // With no cached list nothing is launched, yet the callback is still replaced and the
        // cache cleared.
        cachedBrowseTaskList?.run {
            BrowseMediaActivity.startBrowseMediaActivity(context, this)
        }
        // The cache is single-use, so a later show needs another preload to succeed first.
        cachedBrowseTaskList = null
    }

    /**
     * function: 检测是否含有缓存的配置
     */
    fun haveCachedBrowseMediaConfig(): Boolean {
        return cachedBrowseTaskList != null
    }

    /**
     * function: 预请求配置
     */
    fun preloadBrowseMediaConfig() {
        // An already cached list is not fetched again.
        if (haveCachedBrowseMediaConfig()) {
            return
        }
        if (!SpecialMediaManager.handleCheckBrowseSpecialMediaChance()) {
            return
        }
        // 开始预请求配置
        ApiService.getInstance()
            .requestBrowseTaskList()
            .subscribe({
                if (it.success && it.items != null) {
                    val taskList = it.items
                    // Filtering and summing must come before the validity check, or totalAmount
                    // stays 0 and the list is rejected.
                    taskList?.checkBrowseTaskInfoList()
                    if (taskList?.checkParamsValidity() == true) {
                        // A rejected list leaves the cache null, so a later preload tries again.
                        cachedBrowseTaskList = taskList
                    }
                }
            }, {
                // On a failed request the cache is left unchanged.
                YouthLogger.e(classTarget, "请求浏览广告配置失败")
                it.printStackTrace()
            })
    }

    /**
     * function: 获取(加载)浏览广告的价格
     */
    fun loadCachedBrowseMediaPrice(): Int {
        // Returns 0 when nothing is cached.
        return cachedBrowseTaskList?.totalMoney ?: 0
    }

    /**
     * function: 加载广告ID
     */
    fun loadCachedBrowseMediaPlanIds(): String {
        val taskList = cachedBrowseTaskList?.taskList
        if (taskList?.isNotEmpty() == true) {
            val stringBuilder = StringBuilder()
            // Ids are joined with commas and no trailing comma, so ids 7 and 9 give "7,9"; an
            // empty or missing list gives an empty string.
            taskList.forEachIndexed { index, task ->
                stringBuilder.append(task.id)
                if (index != taskList.size - 1) {
                    stringBuilder.append(",")
                }
            }
            return stringBuilder.toString()
        }
        return ""
    }
}
