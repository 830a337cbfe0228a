/*
 * Preloads and hands out cached ad media for each ad position, covering list-flow, draw-feed and
 * mixed media. Callers check, peek, lock, load or recycle items, and a check that finds nothing
 * queues a preload request for that position. Every request goes through
 * checkModuleMediaPreloadCount, and a true result wakes one background monitor thread. That thread
 * takes entries from the shared wait deque while the monitor state allows it and the shared
 * semaphore has permits, sends each entry to a preload routine chosen by its media-type string,
 * and parks when it cannot proceed. initialization must run before the thread starts processing.
 */
package cn.callerio.news.mob.cache

import android.app.Activity
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.callback.ModuleMediaRequestCallback
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.toYouthMediaExtra
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

/**
 * A singleton whose queues, semaphore and handle* routines come from ModuleMediaCacheBase, so all
 * callers share one cache state.
 */
object ModuleMediaCacheManager : ModuleMediaCacheBase() {

    /**
     * Tag passed to every YouthLogger call in this object and its nested thread.
     */
    private val classTarget = ModuleMediaCacheManager::class.java.simpleName

    const val Splash = "Splash"
    const val Interstitial = "Interstitial"
    const val RewardVideo = "RewardVideo"
    const val ListFlow = "ListFlow"
    const val DrawFeed = "DrawFeed"
    const val Mixed = "Mixed"
    const val TemplateMaterial = "TemplateMaterial"

    /**
     * The thread is created on first access, either from initialization or from wakeUp, but only
     * initialization starts it.
     */
    private val mediaCacheMonitorThread: MediaCacheMonitorThread by lazy { MediaCacheMonitorThread() }

    /**
     * 初始化
     * */
    @JvmStatic
    fun initialization() {
        // Thread.start may run only once, so calling initialization a second time throws
        // IllegalThreadStateException.
        mediaCacheMonitorThread.start()
    }

    @JvmStatic
    fun insertModuleMediaPreload(mediaType: String, positionId: String?) {
        // A null or empty position id queues nothing and wakes nothing.
        if (positionId.isNullOrEmpty()) return
        // An entry matching both type and position is reused, otherwise a new one is built and
        // offered. For example, inserting ("ListFlowMedia", "p1") twice adds one entry, and the
        // second call only repeats the count check.
        val moduleMediaPreload = mediaPreloadList.find { it.preloadMediaType == mediaType && it.preloadPositionId == positionId }
                ?: ModuleMediaPreload(1, mediaType, positionId)
                        .run {
                            mediaPreloadList.offer(this)
                            this
                        }
        // Invalid entries stay in the list but never reach the count check, so they never wake the
        // thread.
        if (moduleMediaPreload.checkParamsValidity()) {
            checkModuleMediaPreloadCount(moduleMediaPreload)
        }
    }

    /**
     * Unlike the single insert, entries are appended without searching for an existing match, and
     * invalid items are skipped entirely.
     */
    fun insertModuleMediaPreloadList(preloadList: ArrayList<ModuleMediaPreload>?) {
        if (preloadList.isNullOrEmpty()) return
        preloadList.forEach {
            if (it.checkParamsValidity()) {
                mediaPreloadList.offer(it)
                checkModuleMediaPreloadCount(it)
            }
        }
    }

    private fun handleModuleMediaPreload(moduleMediaPreload: ModuleMediaPreload) {
        // Matches the literal type strings passed by the check and peek methods below; any other
        // string matches no branch and loads nothing. Mixed media is preloaded only for a
        // logged-in user.
        when (moduleMediaPreload.preloadMediaType) {
            "MixedMedia" -> {
                // 青年广告较为特殊单独处理
                if (MyApp.isLogin().not()) return
                moduleMediaPreload.preloadPositionId?.let { preloadMobMixedMedia(it, moduleMediaPreload) }
            }
            "ListFlowMedia" -> {
                moduleMediaPreload.preloadPositionId?.let { preloadMobListFlowMedia(it, moduleMediaPreload) }
            }
            "DrawFeedMedia" -> {
                moduleMediaPreload.preloadPositionId?.let { preloadMobDrawFeedMedia(it, moduleMediaPreload) }
            }
        }
    }

    /**
     * Returns the base result unchanged; apply only adds the side effect of waking the monitor
     * thread when that result is true.
     */
    override fun checkModuleMediaPreloadCount(moduleMediaPreload: ModuleMediaPreload): Boolean {
        return super.checkModuleMediaPreloadCount(moduleMediaPreload)
                .apply {
                    if (this) mediaCacheMonitorThread.wakeUp()
                }
    }

    /**
     * Same wake-on-true behaviour for callers that pass a type and position instead of a preload
     * entry.
     */
    override fun checkModuleMediaPreloadCount(mediaType: String, positionId: String): Boolean {
        return super.checkModuleMediaPreloadCount(mediaType, positionId)
                .apply {
                    if (this) mediaCacheMonitorThread.wakeUp()
                }
    }

    // --------- ListFlowMedia --------- //

    fun checkMobListFlowMediaCache(positionId: String): Boolean {
        // A miss returns false and also queues a preload, so a later check for the same position
        // may succeed.
        return handleCheckMobListFlowMediaCache(positionId)
                .apply {
                    if (this.not()) insertModuleMediaPreload("ListFlowMedia", positionId)
                }
    }

    /**
     * Load MobListFlowMedia cache
     * */
    @JvmStatic
    fun loadCachedMobListFlowMedia(positionId: String, reportUsed: Boolean): MobListFlowMedia? {
        return handleLoadCachedMobListFlowMedia(positionId, reportUsed)
    }

    /**
     * 回收MobListFlowMedia
     * */
    @JvmStatic
    fun recycleMobListFlowMedia(positionId: String, mobListFlowMedia: MobListFlowMedia) {
        handleRecycleMobListFlowMedia(positionId, mobListFlowMedia)
    }

    // --------- MobMixedMedia --------- //

    fun checkMobMixedMediaCache(positionId: String): Boolean {
        return peekMobMixedMediaCache(positionId) != null
    }

    /**
     * Peeking has a side effect: a miss queues a mixed-media preload for the position.
     */
    private fun peekMobMixedMediaCache(positionId: String?): MobMixedMedia? {
        // A null id is looked up as an empty string, but the original null goes to
        // insertModuleMediaPreload, which rejects it, so nothing is queued.
        return handlePeekMobMixedMediaCache(positionId.orEmpty()).apply {
            if (this == null) insertModuleMediaPreload("MixedMedia", positionId)
        }
    }

    fun peekYouthMediaExtra(positionId: String?): YouthMediaExtra? {
        // A null id is rejected before any cache lookup, so no preload is queued in this case.
        if (positionId == null) {
            YouthLogger.v(classTarget, "peek广告数据失败,positionId为null")
            return null
        }
        val mobMixedMedia = peekMobMixedMediaCache(positionId)
        if (mobMixedMedia == null) {
            YouthLogger.v(classTarget, "peek广告数据失败,本地没有缓存(positionId:$positionId)")
            return null
        }
        // The peeked media is converted into the extra that callers receive, and the result is
        // logged as JSON.
        return mobMixedMedia.toYouthMediaExtra()
            .apply {
                YouthLogger.v(classTarget, "peek广告数据成功(${toJson()})")
            }
    }

    fun peekTaskCenterYouthMediaExtra(): YouthMediaExtra? {
        // The position id comes from config; if it is null, peekYouthMediaExtra returns null
        // without a lookup.
        val positionId = ModuleMediaConfigHelper.loadTaskCenterRewardPositionId()
        return peekYouthMediaExtra(positionId)
    }

    fun peekSmallVideoYouthMediaExtra(): YouthMediaExtra? {
        val positionId = ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()
        return peekYouthMediaExtra(positionId)
    }

    /**
     * 锁定断点续播广告数据
     * sceneId 打开缓存使用场景
     * positionId 广告位positionId
     * */
    fun lockedMobMixedMediaCache(sceneId: String?, positionId: String?): YouthMediaExtra? {
        // Both scene and position must be non-empty before any lock is attempted.
        if (sceneId.isNullOrEmpty() || positionId.isNullOrEmpty()) {
            YouthLogger.v(classTarget, "锁定广告数据失败(sceneId:$sceneId,positionId:$positionId)")
            return null
        }
        // 拿到该场景中锁定的广告数据
        val youthMediaExtra = checkLockedMobMixedMedia(sceneId, positionId)
        // An extra already locked for this scene and position is returned first, so a new cached
        // item is locked only when none exists yet.
        if (youthMediaExtra != null) {
            YouthLogger.v(classTarget, "锁定广告数据已存在(${youthMediaExtra.toJson()})")
            return youthMediaExtra
        }
        // 如果没有找新的缓存去锁定
        val new = handleLockedMobMixedMedia(sceneId, positionId)
        // Null means no cached item was available to lock for this position.
        if (new == null) {
            YouthLogger.v(classTarget, "锁定广告数据失败,本地没有缓存(sceneId:$sceneId,positionId:$positionId)")
            return null
        }
        YouthLogger.v(classTarget, "锁定广告数据成功(${new.toJson()})")
        return new
    }

    /**
     * 加载锁定的广告
     * */
    fun loadLockedMedia(sceneId: String, positionId: String): Any? {
        return handleLoadLockedMedia(sceneId, positionId)
    }

    /**
     * 展示断点续播的广告
     * */
    fun showLockedSpecialMedia(activity: Activity, specialMediaExtra: SpecialMediaExtra, requestCallback: ((cached: Boolean) -> Unit)?, awardVerifyCallback: ((rewardVerify: Boolean, verifyState: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)?) {
        return handleShowLockedSpecialMedia(activity, specialMediaExtra, requestCallback, awardVerifyCallback)
    }

    /**
     * Load MobMixedMedia cache
     * */
    @JvmStatic
    fun loadCachedMobMixedMedia(positionId: String, reportUsed: Boolean): MobMixedMedia? {
        return handleLoadCachedMobMixedMedia(positionId, reportUsed)
    }

    /**
     * 播放时机检查
     * @return specialMediaExtra:null(不播) notnull(播)
     * */
    fun checkSpecialMediaShowTiming(sceneId: String, positionId: String): SpecialMediaExtra? {
        return handleCheckSpecialMediaShowTiming(sceneId, positionId)
    }

    /**
     * 回收MobMixedMedia
     * */
    @JvmStatic
    fun recycleMobMixedMedia(positionId: String, mobMixedMedia: MobMixedMedia) {
        handleRecycleMobMixedMedia(positionId, mobMixedMedia)
    }

    // --------- MobDrawFeedMedia --------- //

    fun checkMobDrawFeedMediaCache(positionId: String): Boolean {
        return handleCheckMobDrawFeedMediaCache(positionId)
                .apply {
                    if (this.not()) insertModuleMediaPreload("DrawFeedMedia", positionId)
                }
    }

    /**
     * Load MobDrawFeedMedia cache
     * */
    @JvmStatic
    fun loadCachedMobDrawFeedMedia(positionId: String, reportUsed: Boolean): MobDrawFeedMedia? {
        return handleLoadCachedMobDrawFeedMedia(positionId, reportUsed)
    }

    /**
     * 回收MobDrawFeedMedia
     * */
    @JvmStatic
    fun recycleMobDrawFeedMedia(positionId: String, mobDrawFeedMedia: MobDrawFeedMedia) {
        handleRecycleMobDrawFeedMedia(positionId, mobDrawFeedMedia)
    }

    // --------- ModuleMediaRequestCallback --------- //

    @JvmStatic
    fun insertMobMediaRequestCallback(mobMediaRequestCallback: ModuleMediaRequestCallback?) {
        // Null callbacks and callbacks with an empty id are ignored. contains keeps a duplicate
        // out of the deque, and putFirst places the newest callback at the head.
        if (mobMediaRequestCallback == null || mobMediaRequestCallback.id.isEmpty()) return
        if (mediaRequestCallbackDeque.contains(mobMediaRequestCallback).not()) {
            mediaRequestCallbackDeque.putFirst(mobMediaRequestCallback)
        }
    }

    @JvmStatic
    fun removeMobMediaRequestCallback(callbackId: String?) {
        if (callbackId.isNullOrEmpty()) return
        // Removes every callback whose id matches, not just the first one.
        mediaRequestCallbackDeque.removeAll { it.id == callbackId }
    }

    /**
     * 获取当前设备本地缓存中ecpm较高的奖励广告(mixMedia)
     * */
    fun loadCachedValuableMedia(sceneId: String): YouthMediaExtra? {
        // Both peeks queue a preload for their position if that position has no cached item.
        val taskCenterMixedMedia = peekMobMixedMediaCache(ModuleMediaConfigHelper.loadTaskCenterRewardPositionId())
        val smallVideoMixedMedia = peekMobMixedMediaCache(ModuleMediaConfigHelper.loadSmallVideoRewardPositionId())
        if (taskCenterMixedMedia != null && smallVideoMixedMedia != null) {
            // Takes the higher ecpm, and ties go to small video. For example, 30 against 50 fails
            // the comparison and returns the small-video media; 50 against 50 also returns small
            // video.
            return if (taskCenterMixedMedia.ecpm > smallVideoMixedMedia.ecpm) {
                taskCenterMixedMedia.toYouthMediaExtra(sceneId)
            } else {
                smallVideoMixedMedia.toYouthMediaExtra(sceneId)
            }
        }
        // If only one item is cached, that one is returned; if neither is, the result is null.
        return taskCenterMixedMedia?.toYouthMediaExtra(sceneId)
                ?: smallVideoMixedMedia?.toYouthMediaExtra(sceneId)
    }

    /**
     * 广告缓存监测线程
     * */
    class MediaCacheMonitorThread : Thread("Youth-MediaCacheMonitor") {

        /**
         * Monitor object guarding both wait/notify and wakeUpPending.
         */
        private var synchronizedObject: Object = Object()

        /**
         * Set by wakeUp() under synchronizedObject so a wake-up sent before wait() is not lost.
         */
        private var wakeUpPending = false

        /**
         * The loop has no exit condition, so the thread runs for the life of the process.
         */
        override fun run() {
            while (true) {
                // Work is taken only when all three hold: the common monitor state passes its
                // check, the wait deque is non-empty, and at least one semaphore permit is free.
                if (ModuleMediaConstants.checkMonitorThreadCommonState().not()
                        && mediaRequestWaitDeque.isEmpty().not()
                        && mediaRequestSemaphore.availablePermits() > 0) {
                    // Takes one entry from the head per pass, and the conditions are checked again
                    // before the next entry. A null or invalid entry has already been removed by
                    // the poll and is only logged.
                    val poll = mediaRequestWaitDeque.pollFirst()
                    if (poll != null && poll.checkParamsValidity()) {
                        YouthLogger.e(classTarget, "开始处理广告位预加载: ModuleMediaPreload=$poll")
                        handleModuleMediaPreload(poll)
                    } else {
                        YouthLogger.e(classTarget, "中青看点广告预加载配置信息异常，从中青看点广告预加载等待队列中剔除")
                    }
                } else {
                    // The message names the first failing condition in this order: empty deque,
                    // then no permits, then the common monitor state.
                    val message = when {
                        mediaRequestWaitDeque.isEmpty() -> "中青看点广告缓存等待队列为空"
                        mediaRequestSemaphore.availablePermits() <= 0 -> "广告缓存共享信号量不足"
                        else -> "监测线程公共状态异常"
                    }
                    YouthLogger.e(classTarget, "中青广告缓存监测线程进入等待状态: Message=$message")
                    try {
                        synchronized(synchronizedObject) {
                            // Waits only when no wake-up is pending. The flag is then cleared, so
                            // one pending wakeUp lets the thread skip at most one wait.
                            if (!wakeUpPending) synchronizedObject.wait()
                            wakeUpPending = false
                        }
                    } catch (e: Exception) {
                        // An interruption or other exception is printed, and the loop goes
                        // straight back to checking its conditions.
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Called from the checkModuleMediaPreloadCount overrides, on whatever thread queued the
         * preload.
         */
        fun wakeUp() {
            try {
                // A pending wake-up is recorded so the monitor thread skips its next wait() if it
                // has not yet parked; otherwise the notify resumes it.
                synchronized(synchronizedObject) {
                    wakeUpPending = true
                    // notify is enough here because only the monitor thread ever waits on this
                    // object.
                    synchronizedObject.notify()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null by default; callers assign a listener that receives the media type and the position id.
     */
    var mobMediaCacheSuccessCallback: ((mediaType: String, positionId: String) -> Unit)? = null

}
