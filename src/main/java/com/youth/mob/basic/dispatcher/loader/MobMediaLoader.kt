/*
 * Runs one ad-position request by racing a Bidding tactic against a waterfall of other tactics and
 * reporting one outcome to the caller. handleMobTacticsConfigs is the entry point. It starts the
 * Bidding slots, whose successes wait in a priority queue, and it starts the waterfall. The
 * waterfall polls one tactic at a time, fires all of that tactic's slots together, and moves on
 * once every slot has failed or the tactic's timer has fired. A waterfall success competes by eCPM
 * against the queued results, and the winner is posted to the callback on the main thread.
 * Counters and flags are shared between loader-pool callbacks and main-thread timers and are
 * guarded by the loader's own lock. validMobTacticsConfigs, biddingConfig, requestStartIndex and
 * requestJumpMode are read from handleMobTacticsConfigs onward, so they need to be set before that
 * call.
 */
package com.youth.mob.basic.dispatcher.loader

import android.app.Activity

import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.MobTacticsConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.log.MobSlotLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaPositionInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.dispatcher.helper.MobMediaThreadPoolHelper
import com.youth.mob.basic.dispatcher.manager.MobSlotCacheManager
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.removeHandleCallback
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.runMainThreadDelay
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.IMob

import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.PriorityBlockingQueue

/**
 * 广告位请求器
 */
internal abstract class MobMediaLoader<T>(
    internal val activity: Activity,
    private val mobPositionLog: MobPositionLog,
    val mobPositionConfig: MobPositionConfig,
    private val iMobMediaCallback: IMobMediaCallback<T>
) {

    /**
     * Tag passed to every MobMediaLogger call here. It is the base class's simple name, so
     * subclasses log under the same tag.
     */
    private val classTarget = MobMediaLoader::class.java.simpleName

    // 【广告位策略配置信息】
    val validMobTacticsConfigs: CopyOnWriteArrayList<MobTacticsConfig> by lazy { CopyOnWriteArrayList<MobTacticsConfig>() }

    // 【广告位策略配置信息】
    // 正序策略配置队列
    private val executeMobTacticsConfigs: ConcurrentLinkedQueue<MobTacticsConfig> by lazy { ConcurrentLinkedQueue<MobTacticsConfig>() }

    // 【并行流量策略失败请求结果缓存】
    private val parallelTacticsConfigFailedCache: HashSet<String> by lazy { HashSet<String>() }

    // 【Bidding流量策略配置】
    var biddingConfig: MobTacticsConfig? = null

    // 【是否等待Bidding流量策略请求结果】
    private var waitBiddingRequestResult: Boolean = false

    // 【Bidding流量策略请求结果定时检测】
    private var biddingTacticsResultCheckRunnable: Runnable? = null

    // 【Bidding流量策略请求结果缓存】
    private val tacticsConfigResultCache: PriorityBlockingQueue<IMob> by lazy { PriorityBlockingQueue<IMob>() }

    // 【并行流量策略】
    // 并行流量策略数量
    private var parallelTacticsConfigSize: Int = 0

    // 并行流量策略当前请求结果
    private var parallelTacticsConfigResult: Boolean = false

    // 并行流量策略对应请求结果数量
    private var parallelTacticsConfigResultCount: Int = 0

    // 并行流量策略请求结果定时检测
    private var parallelTacticsResultCheckRunnable: Runnable? = null

    // 【请求方式】
    var requestJumpMode: Boolean = false
    /**
     * Waterfall index this request started from, or -1 if never set. It is copied into the
     * position log. Outside jump mode it is the base from which
     * handleUnionTacticsConfigDealSuccess measures where the winning tactic sat.
     */
    var requestStartIndex: Int = -1

    // 【媒体广告位请求信息】
    private val mediaPositionInfo by lazy {
        // Built once from the position config on first use and shared by every MediaRequestInfo
        // created in executeSlotConfigRequest. Its positionId also keys the policy record written
        // on the failure path.
        MediaPositionInfo(
            positionId = mobPositionConfig.positionId,
            positionName = mobPositionConfig.positionName,
            groupId = mobPositionConfig.groupId,
            groupName = mobPositionConfig.groupName,
            policyId = mobPositionConfig.policyId,
            policyName = mobPositionConfig.policyName,
        )
    }

    /**
     * 上一次执行的流量策略配置
     */
    private var lastMobTacticsConfig: MobTacticsConfig? = null

    /**
     * 已调用过广告位请求结果回调
     */
    @Volatile
    private var invokedMediaRequestCallback: Boolean = false

    /**
     * 处理广告位流量配置
     */
    fun handleMobTacticsConfigs(slotRequestParams: SlotRequestParams) {
        // Debug mode only: shows a toast for each handled position. Nothing else depends on it.
        if (MobMediaConstants.debugMode) {
            MobMediaCommonHelper.showPromptToast("开始处理广告位配置: ${mobPositionConfig.positionId}")
        }
        // 初始化广告位配置的执行信息
        if (validMobTacticsConfigs.isNullOrEmpty().not()) {
            // Copies the configured waterfall into the working queue and stamps the log. When the
            // list is empty this is skipped and the queue stays empty, so the request becomes
            // Bidding-only or fails below.
            initialMobPositionConfigs()
        }

        // 首先检查Bidding配置，如果不存在/参数不正确且执行策略的集合为空，直接返回请求失败
        val validBidding = checkBiddingConfigValidity()
        // With no usable Bidding config and an empty waterfall queue, the request ends at once
        // with code 10004 and no slot is requested.
        if (validBidding.not() && executeMobTacticsConfigs.isNullOrEmpty()) {
            invokeMediaRequestFailed(
                10004,
                "中青聚合广告位策略配置信息异常: PositionId=${mobPositionConfig.positionId}"
            )
            return
        }

        // 无正序流量策略时，等待Bidding流量策略的请求结果
        waitBiddingRequestResult = executeMobTacticsConfigs.isNullOrEmpty()

        // 处理Bidding广告位
        if (validBidding && biddingConfig != null) {
            // waitBiddingRequestResult was just set true only for an empty waterfall. In that case
            // a Bidding success or the Bidding timer delivers straight to the caller. Otherwise
            // Bidding results are only queued to compete with the waterfall.
            handleBiddingTacticsConfig(biddingConfig!!, slotRequestParams)
        }

        // 处理正序流量
        if (executeMobTacticsConfigs.isNullOrEmpty().not()) {
            // The waterfall starts after the Bidding slots have been dispatched, so both run at
            // the same time. Failure paths call handleUnionTacticsConfigs again to reach later
            // tactics.
            handleUnionTacticsConfigs(slotRequestParams)
        }
    }

    /**
     * 初始化广告位配置
     */
    private fun initialMobPositionConfigs() {
        // 初始化广告位请求日志的日志信息
        mobPositionLog.dynamicState = if (mobPositionConfig.dynamicModeSwitch) 1 else 0
        // Records the start index as configured, still -1 if the caller never set it.
        mobPositionLog.dynamicStartIndex = requestStartIndex

        // 初始化正序流量的执行信息
        executeMobTacticsConfigs.addAll(validMobTacticsConfigs)
    }

    /**
     * 检测Bidding配置
     */
    private fun checkBiddingConfigValidity(): Boolean {
        // A missing config and one that fails its own parameter check both count as invalid.
        return biddingConfig != null && biddingConfig!!.checkParamsValidity()
    }

    /**
     * 处理Bidding流量策略配置 Entrance
     */
    private fun handleBiddingTacticsConfig(
        mobTacticsConfig: MobTacticsConfig,
        slotRequestParams: SlotRequestParams
    ) {
        MobMediaLogger.i(
            classTarget,
            "处理Bidding流量策略配置: TacticsId=" + mobTacticsConfig.tacticsId
        )
        // A Bidding tactic with no slots schedules no timer and sends no request.
        if (mobTacticsConfig.mobSlotConfigs.isNullOrEmpty().not()) {
            executeBiddingTacticsConfig(mobTacticsConfig, slotRequestParams)
        }
    }

    /**
     * 执行Bidding策略的配置请求
     */
    private fun executeBiddingTacticsConfig(
        mobTacticsConfig: MobTacticsConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // 如果策略配置需要在指定时间后立即返回结果，则发送延时Runnable
        if (mobTacticsConfig.requestTimeout > 0) {
            // A positive requestTimeout arms a main-thread timer. The timer only delivers anything
            // when waitBiddingRequestResult is true.
            MobMediaLogger.v(
                classTarget,
                "添加Bidding流量策略请求结果定时检测: RequestTimeout=" + mobTacticsConfig.requestTimeout
            )
            // Kept in a field so that the first Bidding success, live or cached, can cancel it
            // through recycleTacticsResultCheckRunnable.
            biddingTacticsResultCheckRunnable = Runnable {
                checkBiddingTacticsConfigResult(mobTacticsConfig)
            }
            biddingTacticsResultCheckRunnable?.let {
                runMainThreadDelay(mobTacticsConfig.requestTimeout.toLong(), it)
            }
        }

        // 同步请求Bidding策略的广告位配置
        mobTacticsConfig.mobSlotConfigs.forEach { mobSlotConfig ->
            if (checkBiddingTacticsConfigCache(mobSlotConfig).not()) {
                // Each slot is either served from MobSlotCacheManager or requested. A cache hit
                // takes the same success path as a live response, so in wait mode it can end the
                // request before later slots are looked at.
                executeSlotConfigRequest(mobSlotConfig, mobTacticsConfig, slotRequestParams)
            }
        }
    }

    /**
     * 检测Bidding策略广告位配置的缓存信息
     */
    private fun checkBiddingTacticsConfigCache(mobSlotConfig: MobSlotConfig): Boolean {
        // A hit is marked responseFromCache. The flag later fills the position log's
        // responseFromCache field when the ad wins.
        val mob = MobSlotCacheManager.checkSlotMediaCache(mobSlotConfig)
        mob?.let {
            it.responseFromCache = true
            MobMediaLogger.i(
                classTarget,
                "从缓存中获取到Bidding流量策略的广告缓存: SlotKey=${it.mobSlotConfig?.key}"
            )
            // The cached IMob is cast to T without a check and handled like a live Bidding
            // success, which also cancels the Bidding timer.
            handleBiddingTacticsConfigSuccess(it as T)
            return true
        }
        return false
    }

    /**
     * Bidding流量策略请求结果定时检查
     */
    private fun checkBiddingTacticsConfigResult(mobTacticsConfig: MobTacticsConfig) {
        // Runs on the main thread requestTimeout ms after dispatch. When the waterfall exists,
        // this only logs, because the waterfall decides the outcome.
        MobMediaLogger.v(
            classTarget,
            "定时检查Bidding流量策略请求结果: CacheCount=" + tacticsConfigResultCache.size
        )
        // 判断是否存在满足条件的广告数据
        val hasValidMedia = tacticsConfigResultCache.isNullOrEmpty().not()
        if (waitBiddingRequestResult) {
            if (hasValidMedia) {
                // The head of the PriorityBlockingQueue is taken, so the order comes from IMob's
                // natural ordering. An empty queue ends the request with 10005.
                val validMedia = tacticsConfigResultCache.poll()
                validMedia?.let {
                    MobMediaLogger.i(
                        classTarget,
                        "从Bidding流量策略请求结果中获取到广告: SlotKey=" +
                                "${it.mobSlotConfig?.key}, TacticsId=" +
                                mobTacticsConfig.tacticsId
                    )
                    // 只要存在广告则返回成功
                    invokeMediaRequestSuccess(it as T)
                }
            } else {
                invokeMediaRequestFailed(
                    10005,
                    "中青聚合广告位策略执行完成，无第三方广告平台进行填充: PositionID=${mobPositionConfig.positionId}"
                )
            }
        }
    }

    /**
     * 处理正序流量配置 (轮询剩下的流量配置项)
     */
    private fun handleUnionTacticsConfigs(slotRequestParams: SlotRequestParams) {
        // Each call removes one tactic. Failure paths call back here, so the waterfall advances
        // tactic by tactic until a success ends it or the queue runs dry.
        val mobTacticsConfig = executeMobTacticsConfigs.poll()
        // Queue exhausted with no waterfall winner. A queued result, such as a Bidding success or
        // a late parallel result, becomes the answer; otherwise the request fails with 10005.
        if (null == mobTacticsConfig) {
            // 判断是否存在满足条件的广告数据
            val hasValidMedia = tacticsConfigResultCache.isNullOrEmpty().not()
            if (hasValidMedia.not()) {
                invokeMediaRequestFailed(
                    10005,
                    "中青聚合广告位策略执行完成，无第三方广告平台进行填充: PositionID=${mobPositionConfig.positionId}"
                )
            } else {
                // 取出缓存中的广告
                val validMedia = tacticsConfigResultCache.poll()
                validMedia?.let {
                    // No price comparison was run, so the winner is confirmed with second price 0.
                    it.handleBiddingSuccess(0)
                }
                invokeMediaRequestSuccess(validMedia as T)
            }
            // 正序流量请求完成，处理正序流量请求结果
            handleUnionTacticsConfigDealFailed()
        } else {
            checkUnionTacticsConfig(mobTacticsConfig, slotRequestParams)
        }
    }

    /**
     * 处理正序流量配置处理失败
     */
    private fun handleUnionTacticsConfigDealFailed() {
        // Dynamic mode only. The next start index is the last valid tactic's index minus
        // distanceDealBast, floored at 0. For example, index 7 with distanceDealBast 2 gives 5,
        // and index 1 gives 0. Nothing is stored if no tactic ever passed its check.
        if (mobPositionConfig.dynamicModeSwitch) {
            lastMobTacticsConfig?.let {
                val lastRequestStartIndex =
                    (it.tacticsIndex - mobPositionConfig.distanceDealBast)
                        .coerceAtLeast(0)
                MobMediaLogger.i(
                    classTarget,
                    "下次广告策略瀑布流请求起始位置为: TacticsIndex=$lastRequestStartIndex"
                )
                // 保存策略请求结果
                MobMediaPolicyInfoManager.insertMobMediaPolicyInfo(
                    mediaPositionInfo.positionId,
                    mobPositionConfig.policyId,
                    lastRequestStartIndex
                )
            }
        }
    }

    /**
     * 检测流量策略配置参数
     */
    private fun checkUnionTacticsConfig(
        mobTacticsConfig: MobTacticsConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // Invalid tactics are skipped by recursing into the queue poll, so a run of invalid
        // tactics is walked within one call chain.
        if (mobTacticsConfig.checkParamsValidity()) {
            // Set before any request, so the failure-path start index refers to the last valid
            // tactic reached, even if it produced no ad.
            lastMobTacticsConfig = mobTacticsConfig

            // 配置参数正确，判断参数类型和参数中的流量云参数信息
            handleParallelTacticsConfig(mobTacticsConfig, slotRequestParams)
        } else {
            // 如果配置参数错误，则执行下一个策略配置
            handleUnionTacticsConfigs(slotRequestParams)
        }
    }

    /**
     * 处理并行流量策略配置
     */
    private fun handleParallelTacticsConfig(
        mobTacticsConfig: MobTacticsConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // Every valid waterfall tactic goes through this handler whatever its tacticsType.
        // However, the result handlers only count or deliver results tagged "Parallel" or
        // "Bidding".
        MobMediaLogger.i(
            classTarget,
            "处理并行流量策略配置: TacticsConfig=$mobTacticsConfig"
        )
        if (mobTacticsConfig.mobSlotConfigs.isNullOrEmpty().not()) {
            // 检测并行流量策略广告位配置的缓存信息
            if (checkParallelTacticsConfigCache(mobTacticsConfig)) {
                // A cached ad for any of this tactic's slots settles the tactic at once. It
                // competes in handleUnionTacticsConfigBiddingResult and nothing is requested.
                return
            }
            // 初始化并行流量策略广告位数量
            parallelTacticsConfigSize = mobTacticsConfig.mobSlotConfigs.size
            // Counters are reset for each tactic. parallelTacticsConfigSize holds this tactic's
            // slot count, so with three slots, three failures are needed before the waterfall
            // moves on.
            parallelTacticsConfigResult = false
            parallelTacticsConfigResultCount = 0

            if (mobTacticsConfig.requestTimeout > 0) {
                MobMediaLogger.i(
                    classTarget,
                    "添加并行流量策略请求结果定时检测: RequestTimeout=" + mobTacticsConfig.requestTimeout
                )
                parallelTacticsResultCheckRunnable = Runnable {
                    synchronized(this@MobMediaLoader) {
                        // The timer runs under the loader lock, like the synchronized result
                        // handlers. It advances only if the tactic id is not yet in the failed set
                        // and no slot has succeeded. Both advancing paths add the id before moving
                        // on, so whichever runs second stops here.
                        if (parallelTacticsConfigFailedCache.contains(mobTacticsConfig.tacticsId).not() &&
                            parallelTacticsConfigResult.not()
                        ) {
                            handleParallelTacticsConfigRequestFailed(
                                mobTacticsConfig.tacticsId,
                                slotRequestParams
                            )
                        }
                    }
                }
                parallelTacticsResultCheckRunnable?.let {
                    runMainThreadDelay(mobTacticsConfig.requestTimeout.toLong(), it)
                }
            }

            // Live requests go to the loader thread pool, so this loop returns quickly.
            // Unsupported or rate-limited slots fail synchronously inside the loop and are counted
            // before later slots are dispatched.
            mobTacticsConfig.mobSlotConfigs.forEach {
                // 同步请求并行流量策略的广告位配置
                executeSlotConfigRequest(it, mobTacticsConfig, slotRequestParams)
            }
        } else {
            // 并行流量策略无广告位配置，进入下一个配置的处理
            MobMediaLogger.v(
                classTarget,
                "本次并行流量策略执行完毕，检查下一条广告位流量策略配置: " +
                        "TacticsId=${mobTacticsConfig.tacticsId}, " +
                        "TacticsType=${mobTacticsConfig.tacticsType}"
            )
            // A tactic with no slots just passes control to the next tactic.
            handleUnionTacticsConfigs(slotRequestParams)
        }
    }

    /**
     * 检测并行流量策略广告位配置的缓存信息
     */
    private fun checkParallelTacticsConfigCache(mobTacticsConfig: MobTacticsConfig): Boolean {
        // The whole slot list is checked in one call, and whichever cached ad MobSlotCacheManager
        // returns is used.
        val mob = MobSlotCacheManager.checkSlotMediaCache(mobTacticsConfig.mobSlotConfigs)
        mob?.let {
            it.responseFromCache = true
            MobMediaLogger.i(
                classTarget,
                "从缓存中获取到并行流量策略的广告缓存: SlotKey=${it.mobSlotConfig?.key}, " +
                        "TacticsId=${mobTacticsConfig.tacticsId}, " +
                        "TacticsIndex=${mobTacticsConfig.tacticsIndex}"
            )
            // Goes through the competition path, so queued Bidding results can still outbid the
            // cached ad.
            handleUnionTacticsConfigBiddingResult(it as T)
            return true
        }
        return false
    }

    /**
     * 处理并行流量策略配置请求失败
     */
    private fun handleParallelTacticsConfigRequestFailed(
        mobTacticsId: String,
        slotRequestParams: SlotRequestParams
    ) {
        // Adding the id is what makes later failures of this tactic's slots be ignored, and it is
        // what the timer guard checks.
        parallelTacticsConfigFailedCache.add(mobTacticsId)

        // 进入下一个策略配置的处理
        MobMediaLogger.v(
            classTarget,
            "本次并行流量策略执行完毕，检查下一条广告位流量策略配置: TacticsId=${mobTacticsId}"
        )
        handleUnionTacticsConfigs(slotRequestParams)
    }

    /**
     * 移除定时检测
     */
    private fun recycleTacticsResultCheckRunnable(runnable: Runnable?) {
        // Cancels a pending timer via removeHandleCallback. A null runnable, meaning no timeout
        // was configured, is ignored.
        runnable?.let { removeHandleCallback(it) }
    }

    /**
     * 处理流量配置竞价结果
     */
    private fun handleMobTacticsConfigResultBidding(resultMob: IMob): IMob {
        // Compares the fresh result with every queued result by eCPM.
        MobMediaLogger.i(
            classTarget,
            "开始广告竞价: 参与竞价的广告配置请求结果: Count=" + tacticsConfigResultCache.size
        )
        // With an empty queue the fresh result wins unchanged and no Bidding notices are sent.
        if (tacticsConfigResultCache.isNullOrEmpty()) {
            return resultMob
        }
        // The walk keeps the highest eCPM seen as the winner and puts everything else in
        // failedList. maxFailedPrice tracks the best loser, which is the second price. Example:
        // fresh result 100, queue 80 and 150. First 80 loses (second price 80), then 150 beats
        // 100, so 100 loses (second price 100). The winner is 150 at a second price of 100.
        var maxPriceMob: IMob = resultMob
        var maxFailedPrice: Int = 0
        val failedList = HashSet<IMob>()
        var deleteMemoryCache = false
        // The PriorityBlockingQueue iterator is not sorted, but only ties depend on order. The
        // comparison is strict, so an equal price never replaces the current leader.
        tacticsConfigResultCache.forEach { it ->
            if (it.eCPM > maxPriceMob.eCPM) {
                // Set only when a queued result takes the lead, which means the final winner came
                // from the queue.
                deleteMemoryCache = true
                failedList.add(maxPriceMob)
                if (maxPriceMob.eCPM > maxFailedPrice) {
                    maxFailedPrice = maxPriceMob.eCPM
                }
                maxPriceMob = it
            } else {
                failedList.add(it)
                if (it.eCPM > maxFailedPrice) {
                    maxFailedPrice = it.eCPM
                }
            }
        }

        MobMediaLogger.v(
            classTarget,
            "竞价成功的广告价格为: eCPM=${maxPriceMob.eCPM}, " +
                    "TacticsId=${maxPriceMob.mediaRequestInfo?.tacticsId}, " +
                    "TacticsType=${maxPriceMob.mediaRequestInfo?.tacticsType}, " +
                    "SlotKey=${maxPriceMob.mobSlotConfig?.key},"
        )

        // 处理竞价结果
        handleBiddingSuccessMedia(maxPriceMob, maxFailedPrice, resultMob, deleteMemoryCache)
        // Loss notices go out after the winner is settled. Losers stay in the queue, because only
        // a winning queued result may be removed.
        handleBiddingFailedMedias(failedList, maxPriceMob)
        // The winner is returned even when it is not the fresh result, and the caller delivers
        // that winner.
        return maxPriceMob
    }

    /**
     * 处理竞价成功的广告
     */
    private fun handleBiddingSuccessMedia(
        maxPriceMob: IMob,
        maxFailedPrice: Int,
        resultMob: IMob,
        deleteMemoryCache: Boolean
    ) {
        // 只处理通过Bidding流量策略进行竞价的广告
        if (maxPriceMob.mediaRequestInfo?.tacticsType == "Bidding") {
            // 处理竞价成功的广告
            maxPriceMob.handleBiddingSuccess(maxFailedPrice)
            // 移除Loader中的请求结果缓存
            if (deleteMemoryCache) {
                // Only reached when the winner's tactic type is Bidding. That winner gets
                // handleBiddingSuccess with the second price and, if it came from the queue, is
                // removed from it. The fresh result is then stored in MobSlotCacheManager.
                tacticsConfigResultCache.remove(maxPriceMob)
            }
            // 保存本次请求结果到缓存中
            MobSlotCacheManager.insertSlotMediaCache(resultMob)
        }
    }

    /**
     * 处理竞价失败的广告
     */
    private fun handleBiddingFailedMedias(failedList: HashSet<IMob>, maxPriceMob: IMob) {
        if (failedList.isNullOrEmpty().not()) {
            // Loss notices run on a background thread, so delivering the winner does not wait for
            // them.
            runBackgroundThread {
                // 处理竞价失败的广告
                failedList.forEach {
                    MobMediaLogger.v(
                        classTarget,
                        "竞价失败的广告价格为: eCPM=${it.eCPM}, " +
                                "TacticsId=${it.mediaRequestInfo?.tacticsId}, " +
                                "TacticsType=${it.mediaRequestInfo?.tacticsType}, " +
                                "SlotKey=${it.mobSlotConfig?.key}"
                    )
                    // 只处理通过Bidding流量策略的广告
                    if (it.mediaRequestInfo?.tacticsType == "Bidding") {
                        // Only Bidding losers are notified. A loser on the same platform as the
                        // winner loses to its own Bidding or its own slot, depending on the
                        // winner's type; any other loser loses to another partner.
                        var biddingFailedType = BiddingFailedType.LossToOtherPartner
                        if (it.platformName == maxPriceMob.platformName) {
                            biddingFailedType =
                                if (maxPriceMob.mediaRequestInfo?.tacticsType == "Bidding") {
                                    // 归属于SDK内部的Bidding
                                    BiddingFailedType.LossToOwnBidding
                                } else {
                                    // 归属于SDK内部的正常流量策略
                                    BiddingFailedType.LossToOwnSlot
                                }
                        }
                        // The reason is always LowPrice, passed with the winner's eCPM and
                        // platform name, which is empty when the name is null.
                        it.handleBiddingFailed(
                            biddingFailedType,
                            BiddingFailedReason.LowPrice,
                            maxPriceMob.eCPM,
                            maxPriceMob.platformName ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * 执行广告位配置的请求
     */
    private fun executeSlotConfigRequest(
        mobSlotConfig: MobSlotConfig,
        mobTacticsConfig: MobTacticsConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // 初始化广告位日志
        mobSlotConfig.mobSlotLog = MobSlotLog(mobSlotConfig, mobTacticsConfig, mobPositionConfig)

        // 初始化广告位请求信息: Request Info
        val mediaRequestInfo = MediaRequestInfo(mediaPositionInfo)

        // 广告策略配置信息
        mediaRequestInfo.tacticsId = mobTacticsConfig.tacticsId
        // Each request carries its tactic's id, type, index and timeout. The type selects the
        // success or failure branch, and the index drives the dynamic start-index math.
        mediaRequestInfo.tacticsType = mobTacticsConfig.tacticsType
        mediaRequestInfo.tacticsIndex = mobTacticsConfig.tacticsIndex
        mediaRequestInfo.slotRequestTimeout = mobTacticsConfig.requestTimeout

        // 广告位配置信息
        mediaRequestInfo.promotionCvrConfig = mobPositionConfig.promotionCvrConfig
        // Position-wide settings are copied onto every slot request.
        mediaRequestInfo.promotionCtrConfig = mobPositionConfig.promotionCtrConfig
        mediaRequestInfo.biddingMinimumPrice = mobPositionConfig.biddingMinimumPrice
        mediaRequestInfo.positionConfigVerify = mobPositionConfig.positionConfigVerify

        // 判断此次请求进行处理的第三方广告平台是否支持此次的请求广告类型
        if (MobMediaConstants.platforms.containsKey(mobSlotConfig.slotPlatform).not()
        ) {
            // 不支持的广告平台，上报异常并按请求失败处理
            MobMediaReportHelper.reportSlotExceptionEvent(
                mobSlotConfig,
                mediaRequestInfo,
                10001,
                "中青聚合广告SDK不支持的广告平台: SlotPlatform=${mobSlotConfig.slotPlatform}"
            )
            // An unsupported platform is reported with 10001 and treated as a failed slot, so it
            // counts toward the parallel tally like a real failure.
            handleSlotConfigRequestFailed(mobSlotConfig, mediaRequestInfo, slotRequestParams)
            return
        }

        // 检测广告位连续请求错误数量
        if (MobSlotCacheManager.checkSlotRequestLimited(mobSlotConfig, mobPositionConfig)) {
            MobMediaReportHelper.reportSlotExceptionEvent(
                mobSlotConfig,
                mediaRequestInfo,
                10010,
                "代码位连续请求失败，已限制代码位请求: SlotId=${mobSlotConfig.slotId}, " +
                        "Platform=${mobSlotConfig.slotPlatform}"
            )
            // A slot limited by MobSlotCacheManager is reported with 10010 and counted as failed
            // without contacting the platform.
            handleSlotConfigRequestFailed(mobSlotConfig, mediaRequestInfo, slotRequestParams)
            return
        }

        // 执行广告位配置的请求
        MobMediaConstants.platforms[mobSlotConfig.slotPlatform]?.let {
            MobMediaLogger.i(
                classTarget,
                "请求第三方位广告配置: TacticsId=${mobTacticsConfig.tacticsId}, " +
                        "TacticsType=${mobTacticsConfig.tacticsType}, " +
                        "SlotKey=${mobSlotConfig.key}"
            )

            // The subclass's handleMediaRequest runs on the loader thread pool. The lambda passed
            // in MediaRequestParams routes the outcome: a non-null result goes to
            // handleSlotConfigRequestSuccess and null goes to handleSlotConfigRequestFailed, both
            // synchronized on the loader.
            MobMediaThreadPoolHelper.runYouthMediaLoaderThread {
                handleMediaRequest(
                    it,
                    MediaRequestParams(
                        activity,
                        mobSlotConfig,
                        slotRequestParams,
                        mediaRequestInfo
                    ) { result ->
                        // 第三方广告平台请求结果回调
                        if (result != null) {
                            handleSlotConfigRequestSuccess(result, mobSlotConfig, mobTacticsConfig)
                        } else {
                            handleSlotConfigRequestFailed(mobSlotConfig, mediaRequestInfo, slotRequestParams)
                        }
                    }
                )
            }
        }
    }

    /**
     * 处理广告位请求失败
     */
    @Synchronized
    fun handleSlotConfigRequestFailed(
        mobSlotConfig: MobSlotConfig,
        mediaRequestInfo: MediaRequestInfo,
        slotRequestParams: SlotRequestParams
    ) {
        MobMediaLogger.e(
            classTarget,
            "第三方广告位请求失败: TacticsId=${mediaRequestInfo.tacticsId}, " +
                    "TacticsType=${mediaRequestInfo.tacticsType}, " +
                    "SlotKey=${mobSlotConfig.key}"
        )
        // A Bidding failure is only logged, since the Bidding timer or the waterfall decides the
        // outcome. A Parallel failure is counted. Other types are ignored.
        when (mediaRequestInfo.tacticsType) {
            "Bidding" -> {
                MobMediaLogger.e(
                    classTarget,
                    "Bidding流量策略配置请求失败"
                )
            }
            "Parallel" -> {
                // 处理并行流量策略请求结果
                handleParallelTacticsConfigFailed(mediaRequestInfo, slotRequestParams)

            }
        }
    }

    /**
     * 处理并行流量策略配置请求失败
     */
    @Synchronized
    private fun handleParallelTacticsConfigFailed(
        mediaRequestInfo: MediaRequestInfo,
        slotRequestParams: SlotRequestParams
    ) {
        // 判断当前请求失败的并行策略配置是否已经处理过
        if (parallelTacticsConfigFailedCache.contains(mediaRequestInfo.tacticsId)) {
            // The id is already in the failed set, meaning the timer or a full set of failures
            // already gave up this tactic, so a late failure is dropped.
            MobMediaLogger.i(
                classTarget,
                "并行流量策略配置已响应请求失败，不需要处理: " +
                        "TacticsId=${mediaRequestInfo.tacticsId}, " +
                        "TacticsType=${mediaRequestInfo.tacticsType}"
            )
            return
        }

        // Counts finished slots of the current tactic and advances only when the count reaches the
        // slot count and no slot succeeded. With two slots, the second failure cancels the timer
        // and moves on. If one slot succeeded first, the count still reaches 2 but nothing
        // happens.
        parallelTacticsConfigResultCount++
        MobMediaLogger.e(
            classTarget,
            "并行流量策略配置请求失败，当前已完成的并行策略数量为: " +
                    "Count=${parallelTacticsConfigResultCount}, " +
                    "Size=${parallelTacticsConfigSize}"
        )

        // 判断并行流量策略结果回调是否已经处理完毕
        if (parallelTacticsConfigResultCount >= parallelTacticsConfigSize &&
            parallelTacticsConfigResult.not()
        ) {
            MobMediaLogger.e(
                classTarget,
                "并行流量策略配置全部请求失败，立即移除并行流量策略请求结果定时检测，" +
                        "执行并行流量策略请求结果检测"
            )
            recycleTacticsResultCheckRunnable(parallelTacticsResultCheckRunnable)
            handleParallelTacticsConfigRequestFailed(
                mediaRequestInfo.tacticsId,
                slotRequestParams
            )
        }
    }

    /**
     * 处理广告位请求成功
     */
    @Synchronized
    internal fun handleSlotConfigRequestSuccess(
        result: T,
        mobSlotConfig: MobSlotConfig,
        mobTacticsConfig: MobTacticsConfig
    ) {
        MobMediaLogger.i(
            classTarget,
            "第三方广告位请求成功: TacticsId=${mobTacticsConfig.tacticsId}, " +
                    "TacticsType=${mobTacticsConfig.tacticsType}, " +
                    "SlotKey=${mobSlotConfig.key}"
        )

        // 该流量策略配置的请求结果已经处理完毕 返回
        if (invokedMediaRequestCallback) {
            // Once the position has answered, further successes are kept in MobSlotCacheManager
            // for reuse rather than dropped. The volatile flag is set by both invoke methods.
            MobMediaLogger.i(
                classTarget,
                "本次流量策略配置请求已响应请求回调，将请求结果存储到缓存中"
            )
            // 将结果保存到缓存
            if (result is IMob) {
                MobSlotCacheManager.insertSlotMediaCache(result)
            }
            return
        }

        // Only Bidding and Parallel results are handled. A result of any other type is neither
        // delivered nor cached here.
        when (mobTacticsConfig.tacticsType) {
            "Bidding" -> {
                handleBiddingTacticsConfigSuccess(result)
            }
            "Parallel" -> {
                handleParallelTacticsConfigSuccess(result, mobTacticsConfig)
            }
        }
    }

    /**
     * 处理Bidding策略配置请求成功
     */
    private fun handleBiddingTacticsConfigSuccess(result: T) {
        // The first success cancels the Bidding timer. In wait mode it is delivered at once with
        // second price 0; otherwise it is queued to compete against the waterfall's winner.
        MobMediaLogger.i(
            classTarget,
            "Bidding流量策略配置请求成功，移除Bidding策略结果定时检查方法"
        )

        // 移除
        recycleTacticsResultCheckRunnable(biddingTacticsResultCheckRunnable)
        if (waitBiddingRequestResult) {
            if (result is IMob) {
                result.handleBiddingSuccess(0)
            }
            invokeMediaRequestSuccess(result)
        } else if (result is IMob) {
            // 缓存Bidding请求结果,进行比价
            tacticsConfigResultCache.offer(result)
        }
    }

    /**
     * 处理并行策略配置请求成功
     */
    private fun handleParallelTacticsConfigSuccess(
        result: T,
        mobTacticsConfig: MobTacticsConfig,
    ) {
        MobMediaLogger.i(
            classTarget,
            "并行流量策略配置请求成功，检查是否已执行并行策略结果定时检查方法"
        )
        // 已执行过定时检查方法，将结果缓存进行竞价
        if (parallelTacticsConfigFailedCache.contains(mobTacticsConfig.key)) {
            // When the tactic's key is in the failed set, the waterfall has moved past this
            // tactic, so the result only joins the queue to compete later.
            MobMediaLogger.i(
                classTarget,
                "并行策略已执行定时检查方法，将结果缓存到Loader的缓存中"
            )
            // 缓存请求结果，进行竞价
            if (result is IMob) {
                tacticsConfigResultCache.offer(result)
            }
        } else {
            // 未执行过定时检查方法，移除结果检测，开始处理竞价
            MobMediaLogger.i(
                classTarget,
                "并行策略未执行定时检查方法，移除并行策略结果定时检查方法并处理广告位竞价逻辑"
            )
            // The flag is set under the same lock the timer takes, so a timer that is already
            // queued sees it and does nothing.
            parallelTacticsConfigResult = true
            parallelTacticsConfigResultCount++
            // 移除定时检测
            recycleTacticsResultCheckRunnable(parallelTacticsResultCheckRunnable)
            handleUnionTacticsConfigBiddingResult(result)
        }
    }

    /**
     * 处理正序流量配置竞价结果
     */
    private fun handleUnionTacticsConfigBiddingResult(result: T) {
        // The unchecked cast means T has to be an IMob on this path, otherwise a
        // ClassCastException is thrown here.
        val resultMob: IMob = result as IMob
        val maxMob: IMob = handleMobTacticsConfigResultBidding(resultMob)

        // 设置广告位日志，是否为缓存广告
        mobPositionLog.responseFromCache = if (maxMob.responseFromCache) 1 else 0

        // 处理动态瀑布流策略结果
        if (mobPositionConfig.dynamicModeSwitch) {
            // In dynamic mode, when a Bidding result wins, the fresh waterfall result's tactic
            // position is recorded instead of the winner's.
            if (maxMob.mediaRequestInfo?.tacticsType == "Bidding") {
                // Bidding流量策略的请求结果，记录本次请求结果的流量策略配置项信息
                handleUnionTacticsConfigDealSuccess(resultMob)
            } else {
                // 其他流量策略的请求结果，记录成功竞价的流量策略的配置项信息
                handleUnionTacticsConfigDealSuccess(maxMob)
            }
        }

        // 处理请求成功，返回广告位
        invokeMediaRequestSuccess(maxMob as T)
    }

    /**
     * 处理广告交易成功
     */
    private fun handleUnionTacticsConfigDealSuccess(dealResultMob: IMob) {
        dealResultMob.mediaRequestInfo?.let { it ->
            MobMediaLogger.i(
                classTarget,
                "广告交易成功的位置信息: " +
                        "PolicyId=${mobPositionConfig.policyId}, " +
                        "TacticsId=${it.tacticsId}, " +
                        "TacticsIndex=${it.tacticsIndex}"
            )
            val lastRequestStartIndex: Int
            // Jump mode uses the same formula as the failure path: tacticsIndex minus
            // distanceDealBast, floored at 0.
            if (requestJumpMode) {
                // 跳点模式
                lastRequestStartIndex = (it.tacticsIndex - mobPositionConfig.distanceDealBast)
                    .coerceAtLeast(0)
            } else {
                // offset is how far past the start index the deal landed. Past distanceDealBast
                // the start moves later, short of it the start moves earlier, and exactly at it
                // the start stays.
                val offset = it.tacticsIndex - requestStartIndex
                // 滑动距离
                var distance: Int
                // Example: start 4, tacticsIndex 9, distanceDealBast 2, distanceSlideRatioDown
                // 0.5. Then offset is 5, (5-2)*0.5 = 1.5, ceil gives 2, and the next start is 6.
                // With ratio 2.0 the raw 6 is capped at distanceSlideMax 3, giving 7.
                if (offset > mobPositionConfig.distanceDealBast) {
                    // 无法填充情况
                    distance = Math.ceil(
                        Math.abs(
                            (offset - mobPositionConfig.distanceDealBast) *
                                    mobPositionConfig.distanceSlideRatioDown
                        )
                    ).toInt()

                    if (distance > mobPositionConfig.distanceSlideMax) {
                        distance = mobPositionConfig.distanceSlideMax
                    }
                } else if (offset < mobPositionConfig.distanceDealBast) {
                    // 低eCPM情况
                    distance = -Math.ceil(
                        Math.abs(
                            (offset - mobPositionConfig.distanceDealBast) *
                                    mobPositionConfig.distanceSlideRatioUp
                        )
                    ).toInt()

                    // Example: start 4, tacticsIndex 4, distanceDealBast 2, distanceSlideRatioUp
                    // 1.0. Then offset is 0 and distance is -2, so the next start is 2. The
                    // magnitude is capped at distanceSlideMax.
                    if (Math.abs(distance) > mobPositionConfig.distanceSlideMax) {
                        distance = -mobPositionConfig.distanceSlideMax
                    }
                } else {
                    distance = 0
                }
                MobMediaLogger.i(
                    classTarget,
                    "广告交易成功的滑动距离: Offset=${offset}, Distance=${distance}"
                )

                // The floor keeps the stored index non-negative; for example, start 1 with
                // distance -2 stores 0.
                lastRequestStartIndex = (requestStartIndex + distance).coerceAtLeast(0)
            }
            MobMediaLogger.i(
                classTarget,
                "下次广告策略瀑布流请求起始位置为: TacticsIndex=$lastRequestStartIndex"
            )
            // 保存策略请求结果
            MobMediaPolicyInfoManager.insertMobMediaPolicyInfo(
                mobPositionConfig.positionId,
                mobPositionConfig.policyId,
                lastRequestStartIndex
            )
        }
    }

    /**
     * 处理广告位请求成功回调
     */
    private fun invokeMediaRequestSuccess(result: T) {
        // The flag is set first, so successes arriving later are diverted into the slot cache. The
        // caller's callback is posted to the main thread, while queue cleanup and reporting
        // continue on the current thread.
        invokedMediaRequestCallback = true

        // 记录广告位请求结果
        mobPositionLog.handlePositionRequestResult(true)
        // The log line casts result to IMob, so T has to be an IMob here as well.
        MobMediaLogger.e(
            classTarget,
            "物理广告位请求完成，请求结果:成功, " +
                    "PositionId=${mobPositionConfig.positionId}, " +
                    "TacticsId=${(result as IMob).mediaRequestInfo?.tacticsId}, " +
                    "SlotKey=${result.mobSlotConfig?.key}"
        )
        runMainThread {
            iMobMediaCallback.mediaRequestSuccess(result)
        }

        // 处理Bidding情况下没有竞价完成的流量策略的结果进入缓存进行处理
        handleBiddingTacticsResultCache()

        // 上报广告位请求结果
        MobMediaReportHelper.reportPositionRequestEvent(mobPositionLog)
    }

    /**
     * 处理广告位请求失败回调
     */
    private fun invokeMediaRequestFailed(code: Int, message: String) {
        // Same sequence as on success: flag, position log, main-thread callback, leftover queue to
        // the slot cache, then the report.
        invokedMediaRequestCallback = true

        // 记录广告位请求结果
        mobPositionLog.handlePositionRequestResult(false)
        MobMediaLogger.e(
            classTarget,
            "物理广告位请求完成，请求结果:失败, " +
                    "PositionId=${mobPositionConfig.positionId}"
        )
        runMainThread {
            iMobMediaCallback.mediaRequestFailed(code, message)
        }

        // 处理Bidding情况下没有竞价完成的流量策略的结果进入缓存进行处理
        handleBiddingTacticsResultCache()

        // 上报广告位请求结果
        MobMediaReportHelper.reportPositionRequestEvent(mobPositionLog)
    }

    /**
     * 处理Bidding情况下没有竞价完成的流量策略的结果
     */
    private fun handleBiddingTacticsResultCache() {
        // Queued Bidding results are left in the queue. Only queued results from other tactics
        // that carry request info are kept in MobSlotCacheManager.
        if (tacticsConfigResultCache.isNullOrEmpty().not()) {
            tacticsConfigResultCache.forEach { mob ->
                if (mob.mediaRequestInfo != null &&
                    mob.mediaRequestInfo?.tacticsType != "Bidding"
                ) {
                    // 将流量策略的请求成功结果保存到缓存中
                    MobSlotCacheManager.insertSlotMediaCache(mob)
                }
            }
        }
    }

    /**
     * 处理广告位请求
     *
     * @param platform 第三方广告平台SDK
     * @param mediaRequestParams 广告位请求参数
     */
    abstract fun handleMediaRequest(
        platform: IPlatform,
        mediaRequestParams: MediaRequestParams<T>
    )
}
