/*
 * Keeps per-position pools of three kinds of preloaded ad objects (list flow, mixed and draw
 * feed), each split into a loading queue, a failed queue for reuse and an ECPM-ordered success
 * queue, all keyed by position id. A preload call reuses a failed object or creates one, marks it
 * as loading, takes one of four semaphore permits and starts the load. The success or failure
 * listener, moved onto a background thread, moves the object to the matching queue, releases the
 * permit and runs a count check. That check adds the preload config to a wait deque when loading,
 * waiting and cached objects fall short of the configured count. Readers poll the best valid
 * object, dropping expired ones, then push a refill request to the front of the wait deque. Mixed
 * ads can also be locked per scene and position, where a weighted special ad may take the cached
 * ad's place; the companion keeps shared counters, four of which are written through to
 * preferences.
 */
package cn.callerio.news.mob.cache

import android.app.Activity
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.basic.utils.runBackgroundThreadDelay
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.cache.bean.SpecialMediaInfo
import cn.callerio.news.mob.cache.callback.ModuleMediaRequestCallback
import cn.callerio.news.mob.cache.helper.ModuleMediaRequestHelper
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.toYouthMediaExtra
import cn.callerio.news.mob.module.browse.manager.BrowseMediaManager
import cn.callerio.news.mob.module.market.manager.MarketMediaManager
import cn.callerio.news.mob.module.third.XZVoiceHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaBrowseAwardParam
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaBrowsePriceParam
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore

/**
 * 广告缓存基类
 */
open class ModuleMediaCacheBase {

    /**
     * Log tag used by every log call in this class.
     */
    private val classTarget: String = ModuleMediaCacheBase::class.java.simpleName

    /**
     * 广告请求状态
     */
    private val mobMediaRequestingSet : CopyOnWriteArraySet<String> by lazy { CopyOnWriteArraySet() }
    /**
     * Consecutive failure count per position id, shared by all three ad kinds. A success resets it
     * to 0, and the failure handlers use the value read before incrementing to choose between an
     * immediate re-check and a delayed one. The requesting set above holds the mob ids of objects
     * whose load has started and has not yet reported back, so the same object is not loaded twice
     * at once.
     */
    private val mobMediaRequestFailedData : ConcurrentHashMap<String, Int> by lazy { ConcurrentHashMap() }
    /**
     * Objects locked for display, keyed "sceneId-positionId" (scene home and position p1 give
     * "home-p1"). Values are either a MobMixedMedia or a SpecialMediaExtra, and a later lock on
     * the same key replaces the earlier one.
     */
    private val mobMediaLockedMap: ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap() }

    /**
     * At most one delayed re-check per position id. The failure handlers add a new one only when
     * the stored future is missing, done or cancelled.
     */
    private val mobMediaRequestDelayTask: ConcurrentHashMap<String, Future<Unit>> by lazy { ConcurrentHashMap() }

    /**
     * 信息流广告缓存
     */
    private val mobListFlowMediaLoadingCache: ConcurrentHashMap<String, ConcurrentLinkedQueue<MobListFlowMedia>> by lazy { ConcurrentHashMap() }
    /**
     * Objects whose load failed or that callers handed back through the recycle methods; preload
     * polls from here before creating a new object. The loading queue above holds objects between
     * the start of a load and its callback.
     */
    private val mobListFlowMediaFailedCache : ConcurrentHashMap<String, ConcurrentLinkedQueue<MobListFlowMedia>> by lazy { ConcurrentHashMap() }
    /**
     * Loaded list-flow objects per position, ordered by the comparator given when each queue is
     * created in the success handler.
     */
    private val mobListFlowMediaSuccessCache: ConcurrentHashMap<String, PriorityBlockingQueue<MobListFlowMedia>> by lazy { ConcurrentHashMap() }

    /**
     * 混合类型广告缓存
     */
    private val mobMixedMediaLoadingCache: ConcurrentHashMap<String, ConcurrentLinkedQueue<MobMixedMedia>> by lazy { ConcurrentHashMap() }
    /**
     * Same roles as the list-flow queues: failed or recycled mixed objects waiting for reuse.
     */
    private val mobMixedMediaFailedCache : ConcurrentHashMap<String, ConcurrentLinkedQueue<MobMixedMedia>> by lazy { ConcurrentHashMap() }
    /**
     * Loaded mixed objects per position, highest ECPM first. The lock and special-timing paths
     * poll it and may offer the polled ad back.
     */
    private val mobMixedMediaSuccessCache: ConcurrentHashMap<String, PriorityBlockingQueue<MobMixedMedia>> by lazy { ConcurrentHashMap() }

    /**
     * Draw-feed queues with the same loading, failed and success roles, initialized through the
     * objects passed to lazy rather than inline lambdas.
     */
    private val mobDrawFeedMediaLoadingCache: ConcurrentHashMap<String, ConcurrentLinkedQueue<MobDrawFeedMedia>> by lazy(MobDrawFeedMediaLoadingCacheInit)
    private val mobDrawFeedMediaFailedCache : ConcurrentHashMap<String, ConcurrentLinkedQueue<MobDrawFeedMedia>> by lazy(MobDrawFeedMediaFailedCacheInit)
    private val mobDrawFeedMediaSuccessCache: ConcurrentHashMap<String, PriorityBlockingQueue<MobDrawFeedMedia>> by lazy(MobDrawFeedMediaSuccessCacheInit)

    /**
     * 预加载广告队列
     */
    internal val mediaPreloadList: LinkedBlockingDeque<ModuleMediaPreload> by lazy { LinkedBlockingDeque() }
    /**
     * Preload configs waiting for a request. The count checks append to the tail when a position
     * runs short after a load, and push to the head after a cached ad is taken; this class
     * otherwise only counts and sizes it. mediaPreloadList above is searched by type and position
     * id to find the config for a refill.
     */
    internal val mediaRequestWaitDeque: LinkedBlockingDeque<ModuleMediaPreload> by lazy { LinkedBlockingDeque() }
    /**
     * Listeners told when a load succeeds; notifyMediaRequestCallback calls only those whose
     * mediaTyp equals the kind string passed in.
     */
    internal val mediaRequestCallbackDeque: LinkedBlockingDeque<ModuleMediaRequestCallback> by lazy { LinkedBlockingDeque() }
    /**
     * Four permits bound the loads in flight across all three kinds. Each request method acquires
     * one just before starting a load, and the matching success or failure handler releases it, so
     * a fifth request blocks in acquire until a permit is released.
     */
    internal val mediaRequestSemaphore: Semaphore = Semaphore(4)

    /**
     * 开始预加载中青看点广告
     */
    @Synchronized
    internal fun preloadMobListFlowMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload) {

        // 优先获取失败队列中的广告
        var mobListFlowMedia = if (mobListFlowMediaFailedCache.containsKey(positionId)) {
            // Synchronized on this instance, so only one preload of any kind runs at a time per
            // cache. Because the request step may block in the semaphore acquire while holding
            // that lock, other preload calls wait with it. A failed or recycled object for the
            // position is reused first; when the queue is absent or empty, the result is null and
            // a new object is created.
            mobListFlowMediaFailedCache[positionId]?.poll()
        } else {
            null
        }

        // 如果没有则创建新的广告
        if (mobListFlowMedia == null) {
            // A new object gets its success and failure listeners here. A reused one keeps the
            // listeners set at its creation, which still carry the preload config from that time.
            mobListFlowMedia = createMobListFlowMedia(positionId, moduleMediaPreload)
        }

        // 检测广告信息
        if (mobListFlowMedia.checkListFlowMediaState()) {
            // When the state check returns true, no request is made for this object.
            return
        }

        // 处理广告请求
        handleMobListFlowMediaRequest(positionId, mobListFlowMedia)
    }

    /**
     * 创建信息流广告对象
     */
    private fun createMobListFlowMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload): MobListFlowMedia {
        // Both listeners capture positionId, the object and the preload config, and hand the work
        // to a background thread, so the queue updates and the permit release run off the thread
        // that delivered the callback.
        val mobListFlowMedia = MobListFlowMedia(positionId)

        YouthLogger.i(classTarget, "创建信息流广告对象: PositionId=$positionId, MobId=${mobListFlowMedia.mobId}")

        mobListFlowMedia.setMediaRequestFailedListener { code, message ->
            runBackgroundThread {
                handleMobListFlowMediaRequestFailed(positionId, mobListFlowMedia, moduleMediaPreload, code, message)
            }
        }
        mobListFlowMedia.setMediaRequestSuccessListener {
            runBackgroundThread {
                handleMobListFlowMediaRequestSuccess(positionId, mobListFlowMedia, moduleMediaPreload)
            }
        }
        return mobListFlowMedia
    }

    /**
     * 通过广告ID处理中青看点信息流广告请求失败
     */
    private fun handleMobListFlowMediaRequestFailed(positionId: String, mobListFlowMedia: MobListFlowMedia, moduleMediaPreload: ModuleMediaPreload, code: Int, message: String) {
        /**
         * 移除广告ID
         */
        mobMediaRequestingSet.remove(mobListFlowMedia.mobId)
        // 加载中队列移除
        if (mobListFlowMediaLoadingCache.containsKey(positionId)) {
            // Runs on a background thread after a failed load. It clears the in-flight mark, moves
            // the object from loading to failed so the next preload can reuse it, releases the
            // permit, then decides on a retry. removeAll with an equality test drops every entry
            // equal to this object, not just the first.
            mobListFlowMediaLoadingCache[positionId]?.removeAll { it == mobListFlowMedia }
        }
        // 更新缓存状态
        if (mobListFlowMediaFailedCache.containsKey(positionId)) {
            mobListFlowMediaFailedCache[positionId]?.offer(mobListFlowMedia)
        } else {
            mobListFlowMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobListFlowMedia>().apply { offer(mobListFlowMedia) }
        }

        YouthLogger.e(classTarget, "处理中青看点信息流广告请求失败: PositionId=$positionId, MobId=${mobListFlowMedia.mobId}, Code=$code, Message=$message, LoadingCount=${mobListFlowMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobListFlowMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobListFlowMediaFailedCache[positionId]?.size ?: 0}")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 错误码为-1时不进行重试
        if (code != -1) {
            // 更新失败次数
            val failedCount = (mobMediaRequestFailedData[positionId] ?: 0).also {
                // also returns the value from before the increment: the first failure reads 0 and
                // stores 1, the next reads 1 and stores 2.
                mobMediaRequestFailedData[positionId] = it + 1
            }
            // Code -1 skips this whole block, so no re-check is scheduled. The first failure since
            // the last success (read 0) re-checks at once; later ones take the delayed path.
            if (failedCount < 1) {
                YouthLogger.v(classTarget, "中青看点信息流广告位未在失败时重试请求: PositionId=$positionId, FailedCount=$failedCount")
                checkModuleMediaPreloadCount(moduleMediaPreload)
            } else {
                // 多次失败时通过延迟任务重新检测
                YouthLogger.v(classTarget, "中青看点信息流广告重试次数过多，检查广告延迟检测任务: PositionId=$positionId, FailedCount=$failedCount")
                val delayTask = mobMediaRequestDelayTask[positionId]
                // A pending task for the position wins: new failures while it waits neither
                // replace it nor lengthen its delay. The map is keyed only by position id, so a
                // pending task of one kind also blocks scheduling for another kind on the same id.
                if (delayTask != null && !delayTask.isDone && !delayTask.isCancelled) {
                    YouthLogger.v(classTarget, "存在未执行的信息流广告延迟检测，暂不增加新的延迟任务: PositionId=$positionId, FailedCount=$failedCount")
                } else {
                    // 移除之前的任务
                    mobMediaRequestDelayTask.remove(positionId)
                    // Delay grows by 3 seconds per earlier failure: a read count of 1 gives 3 s, 2
                    // gives 6 s and 5 gives 15 s, with no upper bound.
                    val delayTime = failedCount * 3 // 以3倍秒的速度增加
                    YouthLogger.v(classTarget, "不存在未执行的信息流广告延迟检测，增加新的延迟任务: DelayTime=${delayTime}秒, PositionId=$positionId, FailedCount=$failedCount")
                    // The returned future is stored so the check at the top of this branch can see
                    // whether it has run yet.
                    mobMediaRequestDelayTask[positionId] = runBackgroundThreadDelay(delayTime * 1000L) {
                        checkModuleMediaPreloadCount(moduleMediaPreload)
                    }
                }
            }
        }
    }

    /**
     * 通过广告ID处理中青看点信息流广告请求成功
     */
    private fun handleMobListFlowMediaRequestSuccess(positionId: String, mobListFlowMedia: MobListFlowMedia, moduleMediaPreload: ModuleMediaPreload) {

        // 移除广告ID
        mobMediaRequestingSet.remove(mobListFlowMedia.mobId)

        // 移除请求队列
        if (mobListFlowMediaLoadingCache.containsKey(positionId)) {
            // Success path on a background thread. It clears the in-flight mark, drops the object
            // from loading and adds it to the ECPM-ordered success queue. Then it releases the
            // permit, resets the failure count, notifies listeners registered for "ListFlow" and
            // tops the position up again.
            mobListFlowMediaLoadingCache[positionId]?.removeAll { it == mobListFlowMedia }
        }

        // 添加成功状态
        // The comparator puts the highest ECPM at the head, so poll() and peek() return the
        // best-paying ad. With ECPM 30 and 50 queued, 50 comes out first. The 10 is only the
        // initial capacity; the queue grows without limit.
        mobListFlowMediaSuccessCache.getOrPut(positionId) {
            PriorityBlockingQueue<MobListFlowMedia>(10) { o1, o2 ->
                (o2?.ecpm ?: 0) - (o1?.ecpm ?: 0)
            }
        }.offer(mobListFlowMedia)

        YouthLogger.e(classTarget, "处理中青看点信息流广告请求成功: PositionId=$positionId, MobId=${mobListFlowMedia.mobId}, LoadingCount=${mobListFlowMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobListFlowMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobListFlowMediaFailedCache[positionId]?.size ?: 0}")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 重置失败次数（成功时）
        mobMediaRequestFailedData[positionId] = 0

        // 消息通知
        notifyMediaRequestCallback("ListFlow", mobListFlowMedia.mobId, mobListFlowMedia.positionId)

        // 检测数量
        checkModuleMediaPreloadCount(moduleMediaPreload)
    }

    /**
     * 处理中青看点信息流广告请求
     */
    private fun handleMobListFlowMediaRequest(positionId: String, mobListFlowMedia: MobListFlowMedia) {
        // Runs only when ModuleMediaConstants reports a usable preload activity. Inside run, the
        // activity becomes this and is passed to the load.
        if (ModuleMediaConstants.checkPreloadActivity()) {
            ModuleMediaConstants.preloadActivity?.run {

                // 不允许重复请求同一平台广告，但可以请求多个平台广告
                if (!mobMediaRequestingSet.contains(mobListFlowMedia.mobId)) {
                    // 更新正在请求的广告
                    mobMediaRequestingSet.add(mobListFlowMedia.mobId)

                    // 加入请求队列
                    if (mobListFlowMediaLoadingCache.containsKey(positionId)) {
                        // The object joins the loading queue before the permit is taken, so count
                        // checks already see it as loading while it waits for a permit.
                        mobListFlowMediaLoadingCache[positionId]?.offer(mobListFlowMedia)
                    } else {
                        mobListFlowMediaLoadingCache[positionId] = ConcurrentLinkedQueue<MobListFlowMedia>().apply { offer(mobListFlowMedia) }
                    }

                    YouthLogger.d(classTarget, "请求共享信号量，开始处理请求中青信息流广告: PositionId=${mobListFlowMedia.positionId}, MobId=${mobListFlowMedia.mobId}")

                    // 获取信号量广告
                    mediaRequestSemaphore.acquire()

                    // 开始请求信息流广告
                    mobListFlowMedia.loadListFlowMedia(this, ModuleMediaRequestHelper.loadSlotRequestParams())
                } else {
                    // A mob id already in flight is skipped without touching the queues or the
                    // semaphore.
                    YouthLogger.e(classTarget, "中青信息流广告正在请求中，暂不执行广告请求: PositionId=${mobListFlowMedia.positionId}, MobId=${mobListFlowMedia.mobId}")
                }
            }
        }
    }

    /**
     * 检测中青点信息流广告缓存：判断是否存在可用的缓存广告
     */
    internal fun handleCheckMobListFlowMediaCache(positionId: String): Boolean {
        // True when at least one loaded object is queued. Validity and timeout are not checked
        // here, so a following load can still return null.
        return (mobListFlowMediaSuccessCache[positionId]?.size ?: 0) > 0
    }

    /**
     * 加载中青看点信息流广告
     */
    internal fun handleLoadCachedMobListFlowMedia(positionId: String, reportUsed: Boolean): MobListFlowMedia? {
        // Empty position ids return null at once, with no usage report and no refill.
        if (positionId.isEmpty()) {
            return null
        } else {
            var mediaExtra : MobListFlowMedia? = null

            if (mobListFlowMediaSuccessCache.containsKey(positionId)) {
                // Polls from the head until it finds an object that is neither timed out nor
                // invalid, or the queue is empty. Example: queued ECPMs 50 (timed out) and 30
                // (valid) give 50 polled, logged and dropped, then 30 returned. Dropped objects go
                // to no queue.
                do {
                    mediaExtra = mobListFlowMediaSuccessCache[positionId]?.poll()
                    // 判定广告有效值（包括广告本身的过期和广告缓存超时）
                    if (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity())) {
                        YouthLogger.e(classTarget, "从缓存中获取的信息流广告已失效: MobListFlowMedia=$mediaExtra, Validity=${mediaExtra.checkMediaValidity()}, Timeout=${mediaExtra.checkMediaCacheTimeout()}")
                    }
                } while (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity()))
            }

            // The report passes whether an object was found.
            if (reportUsed) {
                // 上报广告使用场景
                YouthMobMedia.reportMediaUsedScenarios(positionId, mediaExtra != null)
            }

            // 预加载下一个广告
            runBackgroundThread {
                // The refill request runs in the background through the overload that puts the
                // config at the head of the wait deque. It runs even when nothing was found.
                checkModuleMediaPreloadCount("ListFlowMedia", positionId)
            }

            // The returned object is in no queue until it is handed back through the recycle
            // method.
            return mediaExtra
        }
    }

    /**
     * 中青点信息流广告对象放到失败的队列中
     * 减少对象创建，防止内存的波动
     */
    internal fun handleRecycleMobListFlowMedia(positionId: String, mobListFlowMedia: MobListFlowMedia) {
        // Puts a used object into the failed queue, so the next preload of this position reuses it
        // instead of creating one.
        if (mobListFlowMediaFailedCache.containsKey(positionId)) {
            mobListFlowMediaFailedCache[positionId]?.offer(mobListFlowMedia)
        } else {
            mobListFlowMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobListFlowMedia>().apply { offer(mobListFlowMedia) }
        }
    }

    /**
     * 开始预加载中青看点混合类型广告
     */
    @Synchronized
    internal fun preloadMobMixedMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload) {

        // 优先获取失败队列中的广告
        var mobMixedMedia = if (mobMixedMediaFailedCache.containsKey(positionId)) {
            // Mixed-ad counterpart of preloadMobListFlowMedia, with the same reuse-then-create
            // order under the same instance lock.
            mobMixedMediaFailedCache[positionId]?.poll()
        } else {
            null
        }

        // 如果没有则创建新的广告
        if (mobMixedMedia == null) {
            // A reused object keeps the listeners and preload config from its creation.
            mobMixedMedia = createMobMixedMedia(positionId, moduleMediaPreload)
        }

        // 检测广告信息
        if (mobMixedMedia.checkMixedMediaState()) {
            // A true state check skips the request.
            return
        }

        // 处理广告请求
        handleMobMixedMediaRequest(positionId, mobMixedMedia)
    }

    /**
     * 创建混合类型广告对象
     */
    private fun createMobMixedMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload): MobMixedMedia {
        // The listeners move the result handling to a background thread, as for list-flow objects.
        val mobMixedMedia = MobMixedMedia(positionId)

        YouthLogger.i(classTarget, "创建中青看点混合类型广告对象: PositionId=$positionId, MobId=${mobMixedMedia.mobId}")

        mobMixedMedia.setMediaRequestFailedListener { code, message ->
            runBackgroundThread {
                handleMobMixedMediaRequestFailed(positionId, mobMixedMedia, moduleMediaPreload, code, message)
            }
        }
        mobMixedMedia.setMediaRequestSuccessListener {
            runBackgroundThread {
                handleMobMixedMediaRequestSuccess(positionId, mobMixedMedia, moduleMediaPreload)
            }
        }
        return mobMixedMedia
    }

    /**
     * 通过广告ID处理中青看点混合类型广告请求失败
     */
    private fun handleMobMixedMediaRequestFailed(positionId: String, mobMixedMedia: MobMixedMedia, moduleMediaPreload: ModuleMediaPreload, code: Int, message: String) {
        /**
         * 移除广告ID
         */
        mobMediaRequestingSet.remove(mobMixedMedia.mobId)
        // 加载中队列移除
        if (mobMixedMediaLoadingCache.containsKey(positionId)) {
            // Same failure flow as for list-flow ads: the in-flight mark is cleared, the object
            // moves to the failed queue and the permit is released. Then an immediate or delayed
            // re-check follows unless the code is -1.
            mobMixedMediaLoadingCache[positionId]?.removeAll { it == mobMixedMedia }
        }
        // 更新缓存状态
        if (mobMixedMediaFailedCache.containsKey(positionId)) {
            mobMixedMediaFailedCache[positionId]?.offer(mobMixedMedia)
        } else {
            mobMixedMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobMixedMedia>().apply { offer(mobMixedMedia) }
        }

        YouthLogger.e(classTarget, "处理中青看点混合类型广告请求失败: PositionId=$positionId, MobId=${mobMixedMedia.mobId}, Code=$code, Message=$message, LoadingCount=${mobMixedMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobMixedMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobMixedMediaFailedCache[positionId]?.size ?: 0}")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 错误码为-1时不进行重试
        if (code != -1) {
            // 更新失败次数
            val failedCount = (mobMediaRequestFailedData[positionId] ?: 0).also {
                mobMediaRequestFailedData[positionId] = it + 1
            }
            // The failure count and delayed task are keyed by position id only, shared with the
            // other two kinds.
            if (failedCount < 1) {
                YouthLogger.v(classTarget, "中青看点混合类型广告位未在失败时重试请求: PositionId=$positionId, FailedCount=$failedCount")
                checkModuleMediaPreloadCount(moduleMediaPreload)
            } else {
                // 多次失败时通过延迟任务重新检测
                YouthLogger.v(classTarget, "中青看点混合类型广告重试次数过多，检查广告延迟检测任务: PositionId=$positionId, FailedCount=$failedCount")
                val delayTask = mobMediaRequestDelayTask[positionId]
                if (delayTask != null && !delayTask.isDone && !delayTask.isCancelled) {
                    YouthLogger.v(classTarget, "存在未执行的混合类型广告延迟检测，暂不增加新的延迟任务: PositionId=$positionId, FailedCount=$failedCount")
                } else {
                    // 移除之前的任务
                    mobMediaRequestDelayTask.remove(positionId)
                    // The delay is the read failure count times 3 seconds; for example, 4 prior
                    // failures give 12 s.
                    val delayTime = failedCount * 3 // 以3倍秒的速度增加
                    YouthLogger.v(classTarget, "不存在未执行的混合类型广告延迟检测，增加新的延迟任务: DelayTime=${delayTime}秒, PositionId=$positionId, FailedCount=$failedCount")
                    mobMediaRequestDelayTask[positionId] = runBackgroundThreadDelay(delayTime * 1000L) {
                        checkModuleMediaPreloadCount(moduleMediaPreload)
                    }
                }
            }
        }
    }

    /**
     * 通过广告ID处理中青看点混合类型广告请求成功
     */
    private fun handleMobMixedMediaRequestSuccess(positionId: String, mobMixedMedia: MobMixedMedia, moduleMediaPreload: ModuleMediaPreload) {

        // 移除广告ID
        mobMediaRequestingSet.remove(mobMixedMedia.mobId)

        // 移除请求队列
        if (mobMixedMediaLoadingCache.containsKey(positionId)) {
            // Beyond the list-flow steps, a mixed success invokes the cache manager's success
            // callback with "Mixed" and logs the top slot price. Here the count check runs before
            // the listeners are notified, the reverse of the other two kinds.
            mobMixedMediaLoadingCache[positionId]?.removeAll { it == mobMixedMedia }
        }

        // 添加成功状态
        mobMixedMediaSuccessCache.getOrPut(positionId) {
            // Same descending-ECPM ordering as the list-flow success queue.
            PriorityBlockingQueue<MobMixedMedia>(10) { o1, o2 ->
                (o2?.ecpm ?: 0) - (o1?.ecpm ?: 0)
            }
        }.offer(mobMixedMedia)

        // 当前缓存中最高的广告位价格
        val currentMaxSlotPrice = mobMixedMediaSuccessCache[positionId]?.peek()?.mobSlotConfig?.slotPrice

        // 发送广告加载成功回调
        ModuleMediaCacheManager.mobMediaCacheSuccessCallback?.invoke("Mixed", positionId)

        YouthLogger.e(classTarget, "处理中青看点信息流广告请求成功: PositionId=$positionId, MobId=${mobMixedMedia.mobId}, LoadingCount=${mobMixedMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobMixedMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobMixedMediaFailedCache[positionId]?.size ?: 0}, CurrentMaxSlotPrice=$currentMaxSlotPrice")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 重置失败次数（成功时）
        mobMediaRequestFailedData[positionId] = 0

        // 检测数量
        checkModuleMediaPreloadCount(moduleMediaPreload)

        // 消息通知
        notifyMediaRequestCallback("Mixed", mobMixedMedia.mobId, mobMixedMedia.positionId)
    }

    /**
     * 处理中青看点混合类型广告请求
     */
    private fun handleMobMixedMediaRequest(positionId: String, mobMixedMedia: MobMixedMedia) {
        // Same activity gate and duplicate guard as the list-flow request. The permit is taken
        // before the request params are built and the load starts.
        if (ModuleMediaConstants.checkPreloadActivity()) {
            ModuleMediaConstants.preloadActivity?.run {

                // 不允许重复请求同一平台广告，但可以请求多个平台广告
                if (!mobMediaRequestingSet.contains(mobMixedMedia.mobId)) {
                    // 更新正在请求的广告
                    mobMediaRequestingSet.add(mobMixedMedia.mobId)

                    // 加入请求队列
                    if (mobMixedMediaLoadingCache.containsKey(positionId)) {
                        mobMixedMediaLoadingCache[positionId]?.offer(mobMixedMedia)
                    } else {
                        mobMixedMediaLoadingCache[positionId] = ConcurrentLinkedQueue<MobMixedMedia>().apply { offer(mobMixedMedia) }
                    }

                    // 获取信号量广告
                    mediaRequestSemaphore.acquire()

                    YouthLogger.d(classTarget, "请求共享信号量，开始处理请求中青混合类型广告: PositionId=${mobMixedMedia.positionId}, MobId=${mobMixedMedia.mobId}")

                    // 开始请求混合类型广告
                    val requestInfo = ModuleMediaRequestHelper.loadMixedMediaRequestParams()
                    mobMixedMedia.loadMixedMedia(this, requestInfo)
                } else {
                    YouthLogger.e(classTarget, "中青混合类型广告正在请求中，暂不执行广告请求: PositionId=${mobMixedMedia.positionId}, MobId=${mobMixedMedia.mobId}")
                }
            }
        }
    }

    /**
     * 查看混合类型广告缓存中价格最高的广告
     */
    internal fun handlePeekMobMixedMediaCache(positionId: String): MobMixedMedia? {
        // Returns the highest-ECPM object without removing it and without validity or timeout
        // checks. It gives null when the position has no queue or the queue is empty.
        return mobMixedMediaSuccessCache[positionId]?.peek()
    }

    /**
     * 检测已锁定的广告
     */
    internal fun checkLockedMobMixedMedia(sceneId: String, positionId: String): YouthMediaExtra? {
        // Reads the lock for this scene and position without removing it and converts it. A
        // MobMixedMedia is converted with the scene id, a SpecialMediaExtra without. Any other
        // stored value, or no lock at all, gives null.
        val mobMixedMediaKey = "$sceneId-$positionId"
        if (mobMediaLockedMap.containsKey(mobMixedMediaKey)) {
            mobMediaLockedMap[mobMixedMediaKey]?.let {
                if (it is MobMixedMedia) {
                    return it.toYouthMediaExtra(sceneId)
                } else if (it is SpecialMediaExtra) {
                    return it.toYouthMediaExtra()
                }
            }
        }
        return null
    }

    /**
     * 中青点混合类型广告加载
     * 锁定广告对象
     */
    internal fun handleLockedMobMixedMedia(sceneId: String, positionId: String): YouthMediaExtra? {
        // Picks what to show for a scene and position and locks it until handleLoadLockedMedia
        // takes it. An empty position id returns null without polling or counting.
        if (positionId.isEmpty()) {
            return null
        } else {
            var mediaExtra : MobMixedMedia? = null

            if (mobMixedMediaSuccessCache.containsKey(positionId)) {
                // Same poll-until-valid loop as the load methods; expired objects are dropped.
                do {
                    mediaExtra = mobMixedMediaSuccessCache[positionId]?.poll()
                    // 判定广告有效值（包括广告本身的过期和广告缓存超时）
                    if (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity())) {
                        YouthLogger.e(classTarget, "从缓存中获取的混合类型广告已失效: MobMixedMedia=$mediaExtra, Validity=${mediaExtra.checkMediaValidity()}, Timeout=${mediaExtra.checkMediaCacheTimeout()}")
                    }
                } while (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity()))
            }

            // 预加载下一个广告
            runBackgroundThread {
                // The refill is queued even when nothing valid was found.
                checkModuleMediaPreloadCount("MixedMedia", positionId)
            }

            // Counted on every lock attempt, even when no ad comes back.
            mixedMediaShowTimingCount++

            // 检测当前命中的特殊广告
            val mobMixedMediaKey = "$sceneId-$positionId"
            // isLocked true leaves voice ads out of the candidates.
            val handleCheckSpecialAdvert = checkSpecialMediaShowTiming(true, sceneId, positionId, mediaExtra)
            if (handleCheckSpecialAdvert != null) {
                // 如果有特殊广告的话，则把广告重新放入到队列中继续使用
                if (mediaExtra != null) {
                    // The polled mixed ad goes back into the success queue, so choosing a special
                    // ad does not use it up.
                    mobMixedMediaSuccessCache[positionId]?.offer(mediaExtra)
                }
                // 锁定特殊广告
                mobMediaLockedMap[mobMixedMediaKey] = handleCheckSpecialAdvert
                // The special ad is locked under the same key a mixed ad would use, replacing any
                // earlier lock.
                return handleCheckSpecialAdvert.toYouthMediaExtra()
            }

            // 锁定混合类型广告
            return if (mediaExtra != null) {
                // The mixed ad is now out of the success queue and held only by the lock map.
                mobMediaLockedMap[mobMixedMediaKey] = mediaExtra
                mediaExtra.toYouthMediaExtra(sceneId)
            } else {
                null
            }
        }
    }

    /**
     * 取出锁定的广告
     */
    internal fun handleLoadLockedMedia(sceneId: String, positionId: String): Any? {
        // Hands the lock over once: the entry is removed and returned, so a second call for the
        // same scene and position gives null. The value may be a MobMixedMedia or a
        // SpecialMediaExtra.
        val loadLockedKey = "$sceneId-$positionId"
        if (mobMediaLockedMap.containsKey(loadLockedKey)) {
            mobMediaLockedMap[loadLockedKey]?.let {
                mobMediaLockedMap.remove(loadLockedKey)
                return it
            }
        }
        return null
    }

    /**
     * 展示锁定的特殊广告
     */
    internal fun handleShowLockedSpecialMedia(activity: Activity, specialMediaExtra : SpecialMediaExtra, loadCallback: ((isSuccess: Boolean) -> Unit)?, awardVerifyCallback: ((verifyStatus: Boolean, isFinish: Boolean, mediaExtra: YouthMediaExtra) -> Unit)?) {
        // Dispatches on mediaType. For "browse" and "market", loadCallback gets false at once when
        // no config is cached, and true before the page is shown. For "voice", both callbacks are
        // passed to the voice helper wrapped in adapter objects. Any other type calls neither
        // callback.
        when (specialMediaExtra.mediaType) {
            "browse" -> {
                // 检测是否有缓存的浏览任务配置
                if (BrowseMediaManager.haveCachedBrowseMediaConfig()) {
                    // 发送展示广告回调
                    loadCallback?.invoke(true)
                    // 展示激励广告
                    BrowseMediaManager.showBrowseMediaActivity(activity) { planIds, awardVerify, succeedPlanCount, totalPlanCount ->
                        YouthLogger.e(classTarget, "积分墙包装激励视频广告领取奖励: AwardVerify=$awardVerify, 预告计划ID=${specialMediaExtra.browsePlanIds}, 完成计划ID=${planIds}")
                        // 更新完成的计划ID
                        specialMediaExtra.browsePlanIds = planIds
                        // 增加激励视频结果反馈
                        awardVerifyCallback?.invoke(awardVerify, true, specialMediaExtra.toYouthMediaExtra())
                        // The award callback always gets isFinish true. Only a verified award
                        // bumps browseMediaInsertCount, whose setter writes it to preferences, and
                        // sends the completion event with the succeeded and total plan counts as
                        // strings. The next browse config is preloaded either way.
                        if (awardVerify) {
                            // 增加一次计数
                            browseMediaInsertCount ++
                            // 上报完成预告任务数
                            SensorsUtils.track(SensorMediaBrowseAwardParam(specialMediaExtra.browsePlanIds, succeedPlanCount.toString(), totalPlanCount.toString()))
                        }
                        // 预加载下一条配置
                        BrowseMediaManager.preloadBrowseMediaConfig()
                    }
                } else {
                    loadCallback?.invoke(false)
                }
            }
            "market" -> {
                // The market path hands the award callback and the special ad to a callback object
                // instead of an inline lambda.
                if (MarketMediaManager.haveCachedMarketMediaConfig()) {
                    loadCallback?.invoke(true)
                    MarketMediaManager.showMarketMediaActivity(activity, HandleShowLockedSpecialMediaMarketCallback(awardVerifyCallback, specialMediaExtra))
                } else {
                    loadCallback?.invoke(false)
                }
            }
            "voice" -> {
                // Voice requests use the current user's uid and the literal "Media".
                XZVoiceHelper.requestVoiceMedia(activity, MyApp.getUser().uid, "Media",
                        specialMediaExtra,
                        HandleShowLockedSpecialMediaLoadCallback(loadCallback), HandleShowLockedSpecialMediaAwardCallback(awardVerifyCallback, specialMediaExtra))
            }
        }
    }

    /**
     * 中青点混合类型广告加载
     * 加载中青混合类型广告对象
     */
    internal fun handleLoadCachedMobMixedMedia(positionId: String, reportUsed: Boolean): MobMixedMedia? {
        // Same as the list-flow load: an empty id gives null, expired objects are dropped, usage
        // is reported when asked and a head-of-deque refill runs in the background. Unlike
        // handleLockedMobMixedMedia, it neither counts timing nor checks special ads.
        if (positionId.isEmpty()) {
            return null
        } else {
            var mediaExtra : MobMixedMedia? = null

            if (mobMixedMediaSuccessCache.containsKey(positionId)) {
                do {
                    mediaExtra = mobMixedMediaSuccessCache[positionId]?.poll()
                    // 判定广告有效值（包括广告本身的过期和广告缓存超时）
                    if (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity())) {
                        YouthLogger.e(classTarget, "从缓存中获取的混合类型广告已失效: MobMixedMedia=$mediaExtra, Validity=${mediaExtra.checkMediaValidity()}, Timeout=${mediaExtra.checkMediaCacheTimeout()}")
                    }
                } while (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity()))
            }

            if (reportUsed) {
                // 本地发送广告统计事件
                YouthMobMedia.reportMediaUsedScenarios(positionId, mediaExtra != null)
            }

            // 预加载下一个广告
            runBackgroundThread {
                checkModuleMediaPreloadCount("MixedMedia", positionId)
            }

            return mediaExtra
        }
    }

    /**
     * 检测特殊广告的展示时机
     */
    internal fun handleCheckSpecialMediaShowTiming(sceneId: String, positionId: String): SpecialMediaExtra? {
        // Asks whether a special ad should replace the best cached mixed ad, without locking
        // anything. The best valid ad is borrowed and put back, so only expired ads leave the
        // queue. isLocked false keeps voice ads among the candidates.
        if (positionId.isEmpty()) {
            return null
        } else {
            var mediaExtra : MobMixedMedia? = null

            if (mobMixedMediaSuccessCache.containsKey(positionId)) {

                do {
                    mediaExtra = mobMixedMediaSuccessCache[positionId]?.poll()

                    // 判定广告有效值（包括广告本身的过期和广告缓存超时）
                    if (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity())) {
                        YouthLogger.e(classTarget, "从缓存中获取的混合类型广告已失效: MobMixedMedia=$mediaExtra, Validity=${mediaExtra.checkMediaValidity()}, Timeout=${mediaExtra.checkMediaCacheTimeout()}")
                    }
                } while (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity()))
            }

            // Counted on every check, including when the cache is empty.
            mixedMediaShowTimingCount++

            val handleCheckSpecialAdvert = checkSpecialMediaShowTiming(false, sceneId, positionId, mediaExtra)

            // 把广告重新放入到队列中继续使用
            mediaExtra?.let {
                // The map entry exists here, since the ad was polled from it.
                mobMixedMediaSuccessCache[positionId]?.offer(it)
            }

            return handleCheckSpecialAdvert
        }
    }

    /**
     * 中青混合类型广告对象放到失败的队列中
     * 减少对象创建，防止内存的波动
     */
    internal fun handleRecycleMobMixedMedia(positionId: String, mobMixedMedia: MobMixedMedia) {
        // Returns a used mixed object to the failed queue for reuse by preloadMobMixedMedia.
        if (mobMixedMediaFailedCache.containsKey(positionId)) {
            mobMixedMediaFailedCache[positionId]?.offer(mobMixedMedia)
        } else {
            mobMixedMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobMixedMedia>().apply { offer(mobMixedMedia) }
        }
    }

    /**
     * 开始预加载中青看点Draw信息流广告
     */
    @Synchronized
    internal fun preloadMobDrawFeedMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload) {

        // 优先获取失败队列中的广告
        var mobDrawFeedMedia = if (mobDrawFeedMediaFailedCache.containsKey(positionId)) {
            // Draw-feed counterpart of the other preload methods, under the same instance lock.
            mobDrawFeedMediaFailedCache[positionId]?.poll()
        } else {
            null
        }

        // 如果没有则创建新的广告
        if (mobDrawFeedMedia == null) {
            mobDrawFeedMedia = createMobDrawFeedMedia(positionId, moduleMediaPreload)
        }

        // 检测广告信息
        if (mobDrawFeedMedia.checkDrawFeedMediaState()) {
            // A true state check skips the request.
            return
        }

        // 处理广告请求
        handleMobDrawFeedMediaRequest(positionId, mobDrawFeedMedia)
    }

    /**
     * 创建Draw信息流广告对象
     */
    private fun createMobDrawFeedMedia(positionId: String, moduleMediaPreload: ModuleMediaPreload): MobDrawFeedMedia {
        // The listeners wrap the work in callback objects that receive this cache, the position,
        // the object and the config, and run them on a background thread. The draw-feed result
        // handlers are internal, unlike the private list-flow and mixed ones.
        val mobDrawFeedMedia = MobDrawFeedMedia(positionId)

        YouthLogger.i(classTarget, "创建Draw信息流广告对象: PositionId=$positionId, MobId=${mobDrawFeedMedia.mobId}")

        mobDrawFeedMedia.setMediaRequestFailedListener { code, message ->
            runBackgroundThread(CreateMobDrawFeedMediaFailedCallback(this, positionId, mobDrawFeedMedia, moduleMediaPreload, code, message))
        }
        mobDrawFeedMedia.setMediaRequestSuccessListener {
            runBackgroundThread(CreateMobDrawFeedMediaSuccessCallback(this, positionId, mobDrawFeedMedia, moduleMediaPreload))
        }
        return mobDrawFeedMedia
    }

    /**
     * 通过广告ID处理中青看点Draw信息流广告请求失败
     */
    internal fun handleMobDrawFeedMediaRequestFailed(positionId: String, mobDrawFeedMedia: MobDrawFeedMedia, moduleMediaPreload: ModuleMediaPreload, code: Int, message: String) {
        /**
         * 移除广告ID
         */
        mobMediaRequestingSet.remove(mobDrawFeedMedia.mobId)
        // 加载中队列移除
        if (mobDrawFeedMediaLoadingCache.containsKey(positionId)) {
            // Same failure flow as the other kinds. The removal filter is an object built with
            // this draw-feed object rather than an inline equality lambda.
            mobDrawFeedMediaLoadingCache[positionId]?.removeAll(HandleMobDrawFeedMediaRequestFailedFilter(mobDrawFeedMedia))
        }
        // 更新缓存状态
        if (mobDrawFeedMediaFailedCache.containsKey(positionId)) {
            mobDrawFeedMediaFailedCache[positionId]?.offer(mobDrawFeedMedia)
        } else {
            mobDrawFeedMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobDrawFeedMedia>().apply { offer(mobDrawFeedMedia) }
        }

        YouthLogger.e(classTarget, "处理中青看点Draw信息流广告请求失败: PositionId=$positionId, MobId=${mobDrawFeedMedia.mobId}, Code=$code, Message=$message, LoadingCount=${mobDrawFeedMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobDrawFeedMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobDrawFeedMediaFailedCache[positionId]?.size ?: 0}")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 错误码为-1时不进行重试
        if (code != -1) {
            // 更新失败次数
            val failedCount = (mobMediaRequestFailedData[positionId] ?: 0).also {
                mobMediaRequestFailedData[positionId] = it + 1
            }
            // A read value of 0 means the first failure since the last success, so the re-check
            // runs at once.
            if (failedCount < 1) {
                YouthLogger.v(classTarget, "中青看点Draw信息流广告位未在失败时重试请求: PositionId=$positionId, FailedCount=$failedCount")
                checkModuleMediaPreloadCount(moduleMediaPreload)
            } else {
                // 多次失败时通过延迟任务重新检测
                YouthLogger.v(classTarget, "中青看点Draw信息流广告重试次数过多，检查广告延迟检测任务: PositionId=$positionId, FailedCount=$failedCount")
                val delayTask = mobMediaRequestDelayTask[positionId]
                if (delayTask != null && !delayTask.isDone && !delayTask.isCancelled) {
                    YouthLogger.v(classTarget, "存在未执行的Draw信息流广告延迟检测，暂不增加新的延迟任务: PositionId=$positionId, FailedCount=$failedCount")
                } else {
                    // 移除之前的任务
                    mobMediaRequestDelayTask.remove(positionId)
                    // 3 seconds per earlier failure; for example, a read count of 3 gives 9 s.
                    val delayTime = failedCount * 3 // 以3倍秒的速度增加
                    YouthLogger.v(classTarget, "不存在未执行的Draw信息流广告延迟检测，增加新的延迟任务: DelayTime=${delayTime}秒, PositionId=$positionId, FailedCount=$failedCount")
                    mobMediaRequestDelayTask[positionId] = runBackgroundThreadDelay(delayTime * 1000L) {
                        checkModuleMediaPreloadCount(moduleMediaPreload)
                    }
                }
            }
        }
    }

    /**
     * 通过广告ID处理中青看点Draw信息流广告请求成功
     */
    internal fun handleMobDrawFeedMediaRequestSuccess(positionId: String, mobDrawFeedMedia: MobDrawFeedMedia, moduleMediaPreload: ModuleMediaPreload) {

        // 移除广告ID
        mobMediaRequestingSet.remove(mobDrawFeedMedia.mobId)

        // 移除请求队列
        if (mobDrawFeedMediaLoadingCache.containsKey(positionId)) {
            // Same success flow as list-flow ads, notifying listeners registered for "DrawFeed"
            // before the count check.
            mobDrawFeedMediaLoadingCache[positionId]?.removeAll(HandleMobDrawFeedMediaRequestSuccessFilter(mobDrawFeedMedia))
        }

        // 添加成功状态
        mobDrawFeedMediaSuccessCache.getOrPut(positionId) {
            // Descending ECPM, as in the other success queues.
            PriorityBlockingQueue<MobDrawFeedMedia>(10) { o1, o2 ->
                (o2?.ecpm ?: 0) - (o1?.ecpm ?: 0)
            }
        }.offer(mobDrawFeedMedia)

        YouthLogger.e(classTarget, "处理中青看点Draw信息流广告请求成功: PositionId=$positionId, MobId=${mobDrawFeedMedia.mobId}, LoadingCount=${mobDrawFeedMediaLoadingCache[positionId]?.size ?: 0}, SuccessCount=${mobDrawFeedMediaSuccessCache[positionId]?.size ?: 0}, FailedCount=${mobDrawFeedMediaFailedCache[positionId]?.size ?: 0}")

        //- 释放获取下一条的信号量
        mediaRequestSemaphore.release()

        // 重置失败次数（成功时）
        mobMediaRequestFailedData[positionId] = 0

        // 增加成功回调
        notifyMediaRequestCallback("DrawFeed", mobDrawFeedMedia.mobId, mobDrawFeedMedia.positionId)

        // 检测数量
        checkModuleMediaPreloadCount(moduleMediaPreload)
    }

    /**
     * 处理中青看点Draw信息流广告请求
     */
    private fun handleMobDrawFeedMediaRequest(positionId: String, mobDrawFeedMedia: MobDrawFeedMedia) {
        // Same activity gate, duplicate guard and permit as the other kinds. The request params
        // come from a property rather than a call.
        if (ModuleMediaConstants.checkPreloadActivity()) {
            ModuleMediaConstants.preloadActivity?.run {

                // 不允许重复请求同一平台广告，但可以请求多个平台广告
                if (!mobMediaRequestingSet.contains(mobDrawFeedMedia.mobId)) {
                    // 更新正在请求的广告
                    mobMediaRequestingSet.add(mobDrawFeedMedia.mobId)

                    // 加入请求队列
                    if (mobDrawFeedMediaLoadingCache.containsKey(positionId)) {
                        mobDrawFeedMediaLoadingCache[positionId]?.offer(mobDrawFeedMedia)
                    } else {
                        mobDrawFeedMediaLoadingCache[positionId] = ConcurrentLinkedQueue<MobDrawFeedMedia>().apply { offer(mobDrawFeedMedia) }
                    }

                    YouthLogger.d(classTarget, "请求共享信号量，开始处理请求中青Draw信息流广告: PositionId=${mobDrawFeedMedia.positionId}, MobId=${mobDrawFeedMedia.mobId}")

                    // 获取信号量广告
                    mediaRequestSemaphore.acquire()

                    // 开始请求Draw信息流广告
                    mobDrawFeedMedia.loadDrawFeed(this, ModuleMediaRequestHelper.drawFeedSlotRequestParams)
                } else {
                    YouthLogger.e(classTarget, "中青Draw信息流广告正在请求中，暂不执行广告请求: PositionId=${mobDrawFeedMedia.positionId}, MobId=${mobDrawFeedMedia.mobId}")
                }
            }
        }
    }

    /**
     * 检测中青点Draw信息流广告缓存：判断是否存在可用的缓存广告
     */
    internal fun handleCheckMobDrawFeedMediaCache(positionId: String): Boolean {
        // Counts queued objects only; their validity is checked when they are loaded.
        return (mobDrawFeedMediaSuccessCache[positionId]?.size ?: 0) > 0
    }

    /**
     * 加载中青看点Draw信息流广告
     */
    internal fun handleLoadCachedMobDrawFeedMedia(positionId: String, reportUsed: Boolean): MobDrawFeedMedia? {
        // An empty id gives null, with no report or refill.
        if (positionId.isEmpty()) {
            return null
        } else {
            var mediaExtra : MobDrawFeedMedia? = null

            if (mobDrawFeedMediaSuccessCache.containsKey(positionId)) {
                // Drops expired or invalid draw-feed objects until a usable one turns up or the
                // queue is empty.
                do {
                    mediaExtra = mobDrawFeedMediaSuccessCache[positionId]?.poll()
                    // 判定广告有效值（包括广告本身的过期和广告缓存超时）
                    if (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity())) {
                        YouthLogger.e(classTarget, "从缓存中获取的Draw信息流广告已失效: MobDrawFeedMedia=$mediaExtra, Validity=${mediaExtra.checkMediaValidity()}, Timeout=${mediaExtra.checkMediaCacheTimeout()}")
                    }
                } while (mediaExtra != null && (mediaExtra.checkMediaCacheTimeout() || !mediaExtra.checkMediaValidity()))
            }

            if (reportUsed) {
                // 上报广告使用场景
                YouthMobMedia.reportMediaUsedScenarios(positionId, mediaExtra != null)
            }

            // 预加载下一个广告
            runBackgroundThread {
                // The refill goes to the head of the wait deque.
                checkModuleMediaPreloadCount("DrawFeedMedia", positionId)
            }

            return mediaExtra
        }
    }

    /**
     * 中青点Draw信息流广告对象放到失败的队列中
     * 减少对象创建，防止内存的波动
     */
    internal fun handleRecycleMobDrawFeedMedia(positionId: String, mobDrawFeedMedia: MobDrawFeedMedia) {
        // Returns a used draw-feed object to the failed queue for reuse by
        // preloadMobDrawFeedMedia.
        if (mobDrawFeedMediaFailedCache.containsKey(positionId)) {
            mobDrawFeedMediaFailedCache[positionId]?.offer(mobDrawFeedMedia)
        } else {
            mobDrawFeedMediaFailedCache[positionId] = ConcurrentLinkedQueue<MobDrawFeedMedia>().apply { offer(mobDrawFeedMedia) }
        }
    }

    /**
     * 检测广告位缓存数量，不足时加入预加载等待队列
     */
    open fun checkModuleMediaPreloadCount(moduleMediaPreload: ModuleMediaPreload) : Boolean {
        // Appends one request for this config when the position holds fewer objects than wanted,
        // counting queued waits, loads in flight and cached successes. Example: preloadCount 3
        // with 1 loading, 1 cached and none waiting gives 3 > 2, so one entry is added. With 1
        // waiting as well, 3 > 3 fails and nothing is added. At most one entry is added per call.
        val isLogin = MyApp.isLogin()
        // Mixed ads are not preloaded for a logged-out user; false is returned without touching
        // the deque.
        if (!isLogin && moduleMediaPreload.preloadMediaType == "MixedMedia") {
            return false
        }
        val loadingCount = loadingSizeOf(moduleMediaPreload.preloadMediaType, moduleMediaPreload.preloadPositionId)
        val successCount = successSizeOf(moduleMediaPreload.preloadMediaType, moduleMediaPreload.preloadPositionId)
        // Waiting entries are counted by equality with this config.
        val waitCount = mediaRequestWaitDeque.count { it == moduleMediaPreload }

        YouthLogger.i(classTarget, "广告位请求中以及请求成功的数量为: PositionId=${moduleMediaPreload.preloadPositionId}, WaitCount=$waitCount, LoadingCount=$loadingCount, SuccessCount=$successCount")

        // 如果广告不足，则加入预加载等待队列
        if (moduleMediaPreload.preloadCount > waitCount + loadingCount + successCount) {
            mediaRequestWaitDeque.offer(moduleMediaPreload)
        }

        YouthLogger.e(classTarget, "广告位预加载等待队列长度: Size=${mediaRequestWaitDeque.size}")

        // True when the deque holds anything at all, not only entries for this position.
        return mediaRequestWaitDeque.size > 0
    }

    /**
     * 检测广告位缓存数量，不足时加入预加载等待队列的最前面
     */
    open fun checkModuleMediaPreloadCount(mediaType: String, positionId: String) : Boolean {
        // 根据类型和ID查找对应的预加载配置
        val moduleMediaPreload = mediaPreloadList.find {
            // Used after a cached ad is taken. The config comes from mediaPreloadList by type and
            // position id; when none matches, a ModuleMediaPreload is built from 1, the type and
            // the id. Unlike the other overload, this one has no login check.
            it.preloadMediaType == mediaType && it.preloadPositionId == positionId
        } ?: ModuleMediaPreload(1, mediaType, positionId)

        val loadingCount = loadingSizeOf(moduleMediaPreload.preloadMediaType, moduleMediaPreload.preloadPositionId)
        val successCount = successSizeOf(moduleMediaPreload.preloadMediaType, moduleMediaPreload.preloadPositionId)
        val waitCount = mediaRequestWaitDeque.count { it == moduleMediaPreload }

        YouthLogger.e(classTarget, "广告位请求成功的数量为: PositionId=$positionId, PreloadCount=${moduleMediaPreload.preloadCount} WaitCount=$waitCount, LoadingCount=$loadingCount, SuccessCount=$successCount")

        // 如果广告不足，则加入预加载等待队列的最前面
        if (moduleMediaPreload.preloadCount > waitCount + loadingCount + successCount) {
            // offerFirst puts this position ahead of everything already waiting.
            mediaRequestWaitDeque.offerFirst(moduleMediaPreload)
        }

        YouthLogger.e(classTarget, "广告位预加载等待队列长度: Size=${mediaRequestWaitDeque.size}")

        return mediaRequestWaitDeque.size > 0
    }

    /**
     * 返回请求中的广告数量
     */
    private fun loadingSizeOf(mediaType: String?, positionId: String?) : Int {
        // The type strings are "MixedMedia", "ListFlowMedia" and "DrawFeedMedia"; any other value,
        // null included, counts 0.
        return when (mediaType) {
            "MixedMedia" -> {
                mobMixedMediaLoadingCache[positionId]?.size ?: 0
            }
            "ListFlowMedia" -> {
                mobListFlowMediaLoadingCache[positionId]?.size ?: 0
            }
            "DrawFeedMedia" -> {
                mobDrawFeedMediaLoadingCache[positionId]?.size ?: 0
            }
            else -> 0
        }
    }

    /**
     * 返回请求成功的广告数量
     */
    private fun successSizeOf(mediaType: String?, positionId: String?) : Int {
        // Counts success-queue entries by the same type strings without checking validity. Expired
        // objects therefore still count toward the preload target until a load drops them.
        return when (mediaType) {
            "MixedMedia" -> {
                mobMixedMediaSuccessCache[positionId]?.size ?: 0
            }
            "ListFlowMedia" -> {
                mobListFlowMediaSuccessCache[positionId]?.size ?: 0
            }
            "DrawFeedMedia" -> {
                mobDrawFeedMediaSuccessCache[positionId]?.size ?: 0
            }
            else -> 0
        }
    }

    /**
     * 通知广告请求成功
     */
    private fun notifyMediaRequestCallback(mediaType: String, mobId: String, positionId: String) {
        // Matches mediaTyp against "ListFlow", "Mixed" or "DrawFeed", which differ from the
        // preload type strings ending in Media. Every matching listener is called in deque order
        // on the caller's thread.
        if (mediaRequestCallbackDeque.isNotEmpty()) {
            mediaRequestCallbackDeque.forEach {
                if (it.mediaTyp == mediaType) {
                    it?.mobMediaRequestSuccess(mobId, positionId)
                }
            }
        }
    }

    /**
     * 检测特殊广告是否符合展示要求
     */
    private fun checkSpecialMediaShowTiming(isLocked: Boolean, sceneId: String, positionId: String, mobMixedMedia: MobMixedMedia?): SpecialMediaExtra? {
        // 特殊广告处理
        val mediaPolicyId = if (mobMixedMedia == null) {
            // The policy id comes from the cached ad's request info, or from YouthMobMedia for the
            // position when there is no ad. An empty position id, or a null or empty policy id,
            // gives null.
            YouthMobMedia.requestMobMediaPolicyId(positionId)
        } else {
            mobMixedMedia.mediaRequestInfo?.mediaPositionInfo?.policyId
        }

        if (positionId.isEmpty()) {
            return null
        } else if (mediaPolicyId.isNullOrEmpty()) {
            return null
        }

        // 获取最新的权重配置进行判断
        val handleCheckSpecialAdvertList = ArrayList<SpecialMediaInfo>()
        // 语音视频特殊广告
        val advertVoice = if (!isLocked) {
            // Each special kind joins only when its price is at least the cached ad's ECPM, taken
            // as 0 when there is no ad. Example: ECPM 40 with voice 30, browse 45 and market 40
            // lets browse and market in and leaves voice out. Voice is looked up only when not
            // locking, using the voice show and request counters.
            SpecialMediaManager.handleCheckVoiceSpecialMedia(voiceMediaInsertCount, voiceMediaRequestCount, positionId, mediaPolicyId)?.also {
                if (it.mediaPrice >= (mobMixedMedia?.ecpm ?: 0)) {
                    handleCheckSpecialAdvertList.add(it)
                }
            }
        } else {
            null
        }
        // 浏览视频特殊广告
        val advertBrowse = SpecialMediaManager.handleCheckBrowseSpecialMedia(browseMediaInsertCount, positionId, mediaPolicyId)?.also {
            if (it.mediaPrice >= (mobMixedMedia?.ecpm ?: 0)) {
                handleCheckSpecialAdvertList.add(it)
            }
            // 上报埋点：浏览广告价格是否不低于当前广告价格
            YouthThreadUtils.executeByCpu {
                // The browse price comparison is reported on a CPU executor whether or not browse
                // joined.
                SensorsUtils.track(SensorMediaBrowsePriceParam(it.mediaPrice >= (mobMixedMedia?.ecpm ?: 0), mediaPolicyId))
            }
        }
        // 市场视频特殊广告
        val advertMarket = SpecialMediaManager.handleCheckMarketSpecialMedia(marketMediaInsertCount, positionId, mediaPolicyId)?.also {
            if (it.mediaPrice >= (mobMixedMedia?.ecpm ?: 0)) {
                handleCheckSpecialAdvertList.add(it)
            }
        }

        // 特殊广告价格与当前广告价格一致时，加入联合广告
        if ((advertVoice != null && advertVoice.mediaPrice == (mobMixedMedia?.ecpm ?: 0))
            || (advertBrowse != null && advertBrowse.mediaPrice == (mobMixedMedia?.ecpm ?: 0))
            || (advertMarket != null && advertMarket.mediaPrice == (mobMixedMedia?.ecpm ?: 0))) {
            // If any special price equals the ECPM exactly and there is a cached ad, a union
            // candidate built from that ad may join too; with ECPM 40 and market 40, this branch
            // runs.
            if (mobMixedMedia != null) {
                // 合并特殊广告
                SpecialMediaManager.handleCheckUnionMedia(mobMixedMedia)?.let { advert ->
                    handleCheckSpecialAdvertList.add(advert)
                }
            }
        }

        // 打印调试的广告
        if (handleCheckSpecialAdvertList.isNotEmpty()) {
            handleCheckSpecialAdvertList.forEach { advert ->
                YouthLogger.e(classTarget, "参与权重的广告信息为: MediaType=${advert.mediaType}, MediaPrice=${advert.mediaPrice}, MediaWeight=${advert.mediaWeight}")
            }
        }

        // 根据特殊广告权重加载特殊广告
        return if (handleCheckSpecialAdvertList.isNotEmpty()) {
            // The final pick among the candidates is made by weight in SpecialMediaManager, using
            // the scene, policy and position ids; with no candidates the result is null.
            SpecialMediaManager.handleSpecialMediaWeight(handleCheckSpecialAdvertList, sceneId, mediaPolicyId, positionId)
        } else {
            null
        }
    }

    /**
     * Counters shared by every instance of this class and its subclasses. The four insert and
     * request counters start from preference values read when the class is initialized.
     */
    companion object {
        /**
         * 混合类型广告展示时机检测次数
         */
        var mixedMediaShowTimingCount: Int = 0
            set(value) {
                // This counter is kept only in memory and starts at 0 in each process.
                field = value
            }

        /**
         * 语音视频广告展示数量
         */
        var voiceMediaInsertCount: Int = YouthSpUtils.VOICE_MEDIA_SHOW_COUNT_TODAY.value
            set(value) {
                // Both the field and the stored preference get the new value, so an increment by a
                // caller is persisted too.
                field = value
                YouthSpUtils.VOICE_MEDIA_SHOW_COUNT_TODAY.value = value
            }

        /**
         * 语音视频广告请求数量
         */
        var voiceMediaRequestCount: Int = YouthSpUtils.VOICE_MEDIA_REQUEST_COUNT_TODAY.value
            set(value) {
                // The voice request count is persisted on each write, the same way.
                field = value
                YouthSpUtils.VOICE_MEDIA_REQUEST_COUNT_TODAY.value = value
            }

        /**
         * 浏览任务视频广告展示数量
         */
        var browseMediaInsertCount: Int = YouthSpUtils.BROWSE_MEDIA_SHOW_COUNT_TODAY.value
            set(value) {
                // Written back to preferences on each set, including the increment after a
                // verified browse award.
                field = value
                YouthSpUtils.BROWSE_MEDIA_SHOW_COUNT_TODAY.value = value
            }

        /**
         * 应用市场任务视频广告展示数量
         */
        var marketMediaInsertCount: Int = YouthSpUtils.MARKET_MEDIA_SHOW_COUNT_TODAY.value
            set(value) {
                // The market show count is persisted on each write, the same way.
                field = value
                YouthSpUtils.MARKET_MEDIA_SHOW_COUNT_TODAY.value = value
            }
    }

}
