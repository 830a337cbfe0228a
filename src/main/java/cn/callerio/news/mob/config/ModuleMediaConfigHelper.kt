/*
 * Keeps one ModuleMediaConfig in memory and serves ad position IDs, insert positions, timeouts and
 * preload lists from it. initialization must run first. It seeds the config from the persisted
 * cache, or from the bundled JSON when no cache exists. It then fires a server request and
 * schedules a runnable that repeats the request every five minutes. A response with non-null items
 * replaces the config and writes its JSON back to the cache. Getters read whatever config is
 * current and fall back to fixed defaults when it or a field is null, and the preload handlers
 * pass non-empty lists to ModuleMediaCacheManager on a background thread.
 */
package cn.callerio.news.mob.config

import android.annotation.SuppressLint
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.cache.bean.SpecialMediaConfig
import cn.callerio.news.mob.config.bean.ModuleMediaConfig
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import cn.callerio.news.mob.constants.bean.VideoMediaReserve
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueConfig
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * Process-wide singleton, so every caller shares the same moduleMediaConfig reference, which
 * server responses swap wholesale.
 */
object ModuleMediaConfigHelper {
    /**
     * Tag used on every log line written by this helper.
     */
    private val classTarget: String = ModuleMediaConfigHelper::class.java.simpleName
    /**本地缓存的配置 服务端返回则覆盖*/
    private val localConfigString = "{\"splash_position_id\":\"115\",\"splash_list_flow_position_id\":\"218\",\"splash_request_timeout\":5000,\"article_feed_insert_index\":1,\"article_feed_insert_interval\":4,\"article_feed_insert_position_id\":\"222\",\"article_feed_bind_scroll_speed\":150,\"article_detail_insert_index\":1,\"article_detail_insert_interval\":2,\"article_detail_position_id\":\"225\",\"article_detail_special_position_id\":\"223\",\"video_feed_insert_index\":1,\"video_feed_insert_interval\":2,\"video_feed_insert_position_id\":\"228\",\"video_feed_media_retention_time\":5,\"video_feed_banner_insert_index\":0,\"video_feed_banner_insert_interval\":1,\"video_feed_banner_video_duration\":180,\"video_feed_banner_video_time\":170,\"video_detail_insert_index\":1,\"video_detail_insert_interval\":2,\"video_detail_position_id\":\"229\",\"comment_position_id\":\"223\",\"article_reward_preload_list\":[{\"preload_count\":2,\"preload_position_id\":\"224\",\"preload_media_type\":\"MixedMedia\"}],\"task_center_reward_preload_list\":[{\"preload_count\":2,\"preload_position_id\":\"217\",\"preload_media_type\":\"MixedMedia\"}],\"small_video_reward_preload_list\":[{\"preload_count\":2,\"preload_position_id\":\"220\",\"preload_media_type\":\"MixedMedia\"}],\"browse_media_reward_preload_list\":[{\"preload_count\":1,\"preload_position_id\":\"226\",\"preload_media_type\":\"MixedMedia\"},{\"preload_count\":1,\"preload_position_id\":\"217\",\"preload_media_type\":\"MixedMedia\"},{\"preload_count\":1,\"preload_position_id\":\"216\",\"preload_media_type\":\"MixedMedia\"}],\"article_feed_preload_list\":[{\"preload_count\":3,\"preload_position_id\":\"222\",\"preload_media_type\":\"ListFlowMedia\"}],\"article_detail_special_preload_list\":[{\"preload_count\":1,\"preload_position_id\":\"223\",\"preload_media_type\":\"ListFlowMedia\"}],\"article_detail_preload_list\":[{\"preload_count\":4,\"preload_position_id\":\"225\",\"preload_media_type\":\"ListFlowMedia\"}],\"voice_media_default_price\":10000,\"voice_media_insert_count\":5,\"voice_media_insert_interval\":2,\"voice_media_insert_position_id_list\":[\"217\",\"220\",\"224\"]}"
    /**
     * Null only before initialization runs (or if both parses fail); every getter uses a safe
     * call, so null yields the default or null instead of throwing.
     */
    private var moduleMediaConfig: ModuleMediaConfig? = null

    /**
     * Posted on the UI thread; each run fires a request, which itself hops to IO, and then reposts
     * itself, forming an endless five-minute refresh loop once initialization has started it.
     */
    private val configRequestRunnable = Runnable {
        YouthLogger.e(classTarget, "延迟刷新中青看点广告配置")
        requestModuleMediaConfig()
        insertConfigRequestRunnable()
    }

    /**
     * 初始化调用
     * */
    @JvmStatic
    fun initialization() {
        // The cache is consulted only when nothing is in memory, so calling initialization again
        // keeps a config already fetched from the server.
        if (moduleMediaConfig == null) {
            val configCache = YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.value
            if (configCache.isNotBlank() && configCache.isNotEmpty()) {
                moduleMediaConfig = YouthJsonUtils.fromJson(configCache, ModuleMediaConfig::class.java)
            }
        }
        // Reached when the cache string is blank or parses to null; the bundled JSON guarantees a
        // usable config before the first response arrives.
        if (moduleMediaConfig == null) {
            moduleMediaConfig = YouthJsonUtils.fromJson(localConfigString, ModuleMediaConfig::class.java)
        }
        // An immediate request plus the delayed loop; without the loop the config would only
        // refresh on the next initialization.
        requestModuleMediaConfig()
        insertConfigRequestRunnable()
    }

    /**
     * 请求服务端获取配置
     * */
    @SuppressLint("CheckResult")
    fun requestModuleMediaConfig() {
        // The request is built off the main thread, and io_io keeps both subscription and result
        // handling on IO, so moduleMediaConfig is assigned from a background thread.
        YouthThreadUtils.executeByIo {
            // Sends the current config's mediaContrastData (empty string if absent) as the request
            // argument, so each request reflects the previously stored config.
            ApiService.getInstance()
                .loadModuleMediaConfig(loadMediaContrastData())
                .compose(RxSchedulers.io_io())
                .subscribe({
                    YouthLogger.e(classTarget, "从服务端获取到中青看点广告配置为: ${it.items}")
                    // A response with null items leaves both the in-memory config and the cache
                    // untouched.
                    if (it.items != null) {
                        moduleMediaConfig = it.items
                        // Persisting the JSON lets the next cold start use the latest server
                        // config instead of the bundled string.
                        YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.value = moduleMediaConfig?.toJson().orEmpty()
                        YouthLogger.v(classTarget, "请求中青看点广告配置成功: MediaConfig=${moduleMediaConfig?.toJson()}")
                    }
                }, {
                    // Failures are only logged; the config stays as it was and the next scheduled
                    // run retries.
                    it.printStackTrace()
                    YouthLogger.e(classTarget, "请求中青看点广告配置失败: ${it.message}")
                })
        }
    }

    /**
     * 5 * 60 * 1000 = 300000 ms between refreshes.
     */
    private fun insertConfigRequestRunnable() {
        //5分钟 同步一次配置
        YouthThreadUtils.runOnUiThreadDelayed(configRequestRunnable, 5 * 60 * 1000)
    }

    /**
     * 闪屏广告位ID
     * */
    fun loadSplashPositionId() = moduleMediaConfig?.splashPositionId

    /**
     * 闪屏列表流广告位ID
     * */
    fun loadSplashListFlowPositionId() = moduleMediaConfig?.splashListFlowPositionId

    /**
     * 闪屏网络请求超时 单位：MS
     * */
    fun loadSplashRequestTimeout(): Long {
        // A missing config or field counts as 0 and is raised to the 3500 ms floor: 2000 gives
        // 3500, and 5000 stays 5000. The app-level ad_splash_load_timeout then overrides this
        // unless it equals -1; for example, 4000 there returns 4000 whatever the server sent.
        val configuredTimeout = moduleMediaConfig?.splashRequestTimeout ?: 0L
        val fixedSplashRequestTimeout = if (configuredTimeout >= 3500L) {
            configuredTimeout
        } else {
            3500L
        }
        // 广告超时时间兜底配置
        return if (AppConfigHelper.getConfig().ad_splash_load_timeout != -1L) {
            //这个值 如果是 -1 则跟随 服务端配置
            AppConfigHelper.getConfig().ad_splash_load_timeout
        } else fixedSplashRequestTimeout
    }

    //--start feed流首页广告配置

    /**
     * 文章首页 feed 广告插入到第几位
     * */
    fun loadArticleFeedInsertIndex() = moduleMediaConfig?.articleFeedInsertIndex ?: 0

    /**
     * 文章首页 feed 间隔数量插入广告
     * */
    @JvmStatic
    fun loadArticleFeedInsertInterval() = moduleMediaConfig?.articleFeedInsertInterval ?: 1

    /**
     * 文章首页 feed 广告位ID
     * */
    @JvmStatic
    fun loadArticleFeedInsertPositionId() = moduleMediaConfig?.articleFeedInsertPositionId

    /**
     * 中青看点首页 feed 流广告 获取数据时，数据绑定到页面时 的时间间隔
     * */
    @JvmStatic
    fun loadArticleFeedBindScrollSpeed() = moduleMediaConfig?.articleFeedBindScrollSpeed ?: 100

    //--Start 详情页配置

    /**
     * 文章页广告开始插入的位置
     * */
    fun loadArticleDetailInsertIndex() = moduleMediaConfig?.articleDetailInsertIndex ?: 0

    /**
     * 文章页广告 间隔数量插入广告
     * */
    fun loadArticleDetailInsertInterval() = moduleMediaConfig?.articleDetailInsertInterval ?: 1

    /**
     * 文章详情流广告位ID
     * */
    @JvmStatic
    fun loadArticleDetailPositionId() = moduleMediaConfig?.articleDetailPositionId

    /**
     * 文章详情流广告位ID
     * */
    @JvmStatic
    fun loadArticleDetailSpecialPositionId() = moduleMediaConfig?.articleDetailSpecialPositionId

    /**
     * 视频Feed流 开始插入广告的位置
     * */
    fun loadVideFeedInsertIndex() = moduleMediaConfig?.videoFeedInsertIndex ?: 0

    /**
     * 视频Feed流 每隔几位插入广告
     * */
    fun loadVideoFeedInsertInterval() = moduleMediaConfig?.videoFeedInsertInterval ?: 1

    /**
     * Feed列表流广告位ID
     * */
    fun loadVideoFeedInsertPositionId() = moduleMediaConfig?.videoFeedInsertPositionId

    /**
     * 视频Feed流广告 中媒体的保留时间
     * */
    fun loadVideFeedMediaRetentionTime() = moduleMediaConfig?.videoFeedMediaRetentionTime ?: 5

    /**
     * 视频Feed流Banner广告 开始插入的位置
     * */
    fun loadVideoFeedBannerInsertIndex() = moduleMediaConfig?.videoFeedBannerInsertIndex ?: 0

    /**
     * 视频Feed流banner广告 每隔几位插入广告
     * */
    @JvmStatic
    fun loadVideoFeedBannerInsertInterval() = moduleMediaConfig?.videoFeedBannerInsertInterval ?: 1

    /**
     * Feed列表流广告位ID
     * */
    @JvmStatic
    fun loadVideoFeedBannerPositionId() = moduleMediaConfig?.videoFeedInsertPositionId

    /**
     * 视频Feed Banner作品控制时长
     * */
    @JvmStatic
    fun loadVideoFeedBannerVideoDuration() = moduleMediaConfig?.videoFeedBannerVideoDuration ?: 180L

    /**
     * 视频Feed Banner时间控制时间点
     * */
    @JvmStatic
    fun loadVideoFeedBannerVideoTime() = moduleMediaConfig?.videoFeedBannerVideoTime ?: 150L

    /**
     * 视频详情页广告开始插入的位置
     * */
    fun loadVideoDetailInsertIndex() = moduleMediaConfig?.videoDetailInsertIndex ?: 0

    /**
     * 视频详情页广告 间隔数量插入广告
     * */
    fun loadVideoDetailInsertInterval() = moduleMediaConfig?.videoDetailInsertInterval ?: 1

    /**
     * 视频详情页流广告位ID
     * */
    fun loadVideoDetailPositionId() = moduleMediaConfig?.videoDetailPositionId

    /**
     * 小视频流广告 开始插入的位置
     * */
    fun loadLittleVideoFeedInsertIndex() = moduleMediaConfig?.littleVideoFeedInsertIndex ?: 0

    /**
     * 小视频流广告 每隔几位插入广告
     * */
    fun loadLittleVideoFeedInsertInterval() = moduleMediaConfig?.littleVideoFeedInsertInterval ?: 1

    /**
     * 小视频流广告 位ID
     * */
    fun loadLittleVideoFeedInsertPositionId() = moduleMediaConfig?.littleVideoFeedInsertPositionId

    /**
     * 评论页
     * */
    fun loadCommentPositionId() = moduleMediaConfig?.commentPositionId

    /**
     * 任务中心奖励页广告ID
     * */
    fun loadTaskCenterRewardPositionId() = moduleMediaConfig?.taskCenterRewardPositionId ?: "217"

    /**
     * 小视频页奖励广告ID
     * */
    fun loadSmallVideoRewardPositionId() = moduleMediaConfig?.smallVideoRewardPositionId ?: "220"

    //预加载相关 start

    /**
     * 处理服务端对返回的混合媒体预加载- 通过缓存临时存入缓存 在合适的时机拉取
     * */
    @JvmStatic
    fun handleModuleMixedPreloadList(module: String) {
        // Runs asynchronously, so the caller returns at once and the list is read from whichever
        // config is current when the block executes.
        runBackgroundThread {
            // Unrecognised module keys map to null, and nothing is cached.
            val list = when (module) {
                taskCenterReward -> {
                    moduleMediaConfig?.taskCenterRewardPreloadList
                }
                smallVideoReward -> {
                    // The small-video list can mix media types; only MixedMedia entries go here,
                    // while DrawFeedMedia entries are taken by handleModuleDrawFlowPreloadList.
                    // The task-center and browse lists pass unfiltered.
                    moduleMediaConfig?.smallVideoRewardPreloadList?.filter {
                        it.preloadMediaType == "MixedMedia"
                    } as ArrayList<ModuleMediaPreload>?
                }
                browseMediaReward -> {
                    moduleMediaConfig?.browseMediaRewardPreloadList
                }
                else -> null
            }
            // Null or empty lists are skipped, so the cache manager only ever receives at least
            // one preload entry.
            if (!list.isNullOrEmpty()) {
                //满足预拉取广告的条件 才缓存
                ModuleMediaCacheManager.insertModuleMediaPreloadList(list)
            }
        }
    }

    /**
     * Selects the article feed, article detail or special-detail preload list by key, with no
     * media-type filtering, and caches it off the main thread.
     */
    @JvmStatic
    fun handleModuleListFlowPreloadList(module: String) {
        runBackgroundThread {
            val list = when (module) {
                articleFeedListFlow -> {
                    moduleMediaConfig?.articleFeedPreloadList
                }
                articleDetailSpecialListFlow -> {
                    moduleMediaConfig?.articleDetailSpecialPreloadList
                }
                articleDetailListFlow -> {
                    moduleMediaConfig?.articleDetailPreloadList
                }
                else -> null
            }
            if (!list.isNullOrEmpty()) {
                //满足预拉取广告的条件 才缓存
                ModuleMediaCacheManager.insertModuleMediaPreloadList(list)
            }
        }
    }

    /**
     * Only smallVideoReward is recognised, and only its DrawFeedMedia entries are kept. With the
     * bundled JSON that list holds just MixedMedia, so nothing is cached until the server supplies
     * DrawFeedMedia entries.
     */
    @JvmStatic
    fun handleModuleDrawFlowPreloadList(module: String) {
        runBackgroundThread {
            val list = when (module) {
                smallVideoReward -> {
                    moduleMediaConfig?.smallVideoRewardPreloadList?.filter {
                        it.preloadMediaType == "DrawFeedMedia"
                    } as ArrayList<ModuleMediaPreload>?
                }
                else -> null
            }
            // An empty result after filtering is also skipped.
            if (!list.isNullOrEmpty()) {
                //满足预拉取广告的条件 才缓存
                ModuleMediaCacheManager.insertModuleMediaPreloadList(list)
            }
        }
    }

    /**
     * 奖励loading弹窗关闭的时间
     * */
    fun loadRewardLoadingDialogCloseTime() = moduleMediaConfig?.rewardLoadingDialogCloseTime ?: 5

    /**
     * Keys accepted by handleModuleListFlowPreloadList; any other string makes it a no-op.
     */
    const val articleDetailSpecialListFlow = "ArticleDetailSpecialListFlow"
    const val articleDetailListFlow = "ArticleDetailListFlow"
    const val articleFeedListFlow = "ArticleFeedListFlow"

    /**
     * Reward keys; smallVideoReward is accepted by both the mixed and draw handlers, each taking a
     * different media type from the same list.
     */
    const val smallVideoReward = "SmallVideoReward"
    const val browseMediaReward = "BrowseMediaReward"
    const val taskCenterReward = "TaskCenterReward"

    /**
     * 媒体对比数据
     * */
    private fun loadMediaContrastData() : String {
        // Falls back to an empty string, so the first request made before any config exists still
        // sends a non-null value.
        return moduleMediaConfig?.mediaContrastData ?: ""
    }

    /**
     * 是否发送用户特征值
     * */
    @JvmStatic
    fun loadSendUserCharacteristicValue() = moduleMediaConfig?.sendUserCharacteristicValue ?: false

    /**
     * @return
     * 视频相关配置
     * */
    @JvmStatic
    fun loadVideoMediaReserve(): VideoMediaReserve {
        // A fresh default VideoMediaReserve is built on each call when absent, so callers never
        // see null.
        return moduleMediaConfig?.videoMediaReserve ?: VideoMediaReserve()
    }

    /**
     * @return
     * 特殊媒体在信息流中插入的权重大小
     * */
    fun loadSpecialMediaInsertWeight() = moduleMediaConfig?.specialMediaInsertWeight ?: 10

    //=============================语音，市场播放等功能===============================

    /**
     * @return
     * 语音相关配置
     * */
    fun loadVoiceMediaConfig(): SpecialMediaConfig? {
        // May be null; unlike the numeric getters, no default object is supplied.
        return moduleMediaConfig?.voiceMediaConfig
    }

    /**
     * @return
     * 市场媒体配置
     * */
    fun loadMarketMediaConfig(): SpecialMediaConfig? {
        // Null when the config lacks this field.
        return moduleMediaConfig?.marketMediaConfig
    }

    /**
     * @return
     * 浏览广告媒体位
     * */
    fun loadBrowseMediaConfig(): SpecialMediaConfig? {
        // Null when the config lacks this field.
        return moduleMediaConfig?.browseMediaConfig
    }

    /**
     * @return
     * 下单返现金额
     * */
    fun loadMediaOrderCashBackAmount(): Int {
        // 0 when the config or field is missing.
        return moduleMediaConfig?.mediaOrderCashBackAmount ?: 0
    }

    /**
     * @return
     * 调用推广媒体价值接口 - 配置
     * */
    @JvmStatic
    fun loadPromoteMediaValueConfig() = moduleMediaConfig?.promoteMediaValueConfig
}
