/*
 * Wraps one reward video ad from the RewardVideoAD SDK so it can take part in an aggregated ad
 * request. requestMediaRewardVideo builds the ad with a listener, attaches server-side
 * verification data, records the request time and starts loading. The listener reports the outcome
 * once through the request's result wrapper, setting the response time and, for Bidding, the slot
 * price. Later it forwards show, click, reward and close events to the inherited listeners and
 * report helpers. After success the aggregator can check validity and cache timeout, send bidding
 * win or loss notices and call show; destroy drops the ad so those calls stop working.
 */
package com.youth.media.youLiangHui

import android.app.Activity
import android.os.SystemClock
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.youth.media.youLiangHui.analysis.YLHAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.rewardVideo.RewardVideoMediaWrapper

/**
 *
 * Description:优量汇激励视频参与聚合广告请求对象
 **/

class YLHRewardVideoMedia(override val mobSlotConfig: MobSlotConfig,
                          override var mediaRequestInfo: MediaRequestInfo?
) : RewardVideoMediaWrapper() {

    /**
     * Tag used for every log line written by this class.
     */
    private val classTarget = YLHRewardVideoMedia::class.java.simpleName
    override val platformName = "YLH"

    /**
     * Set to true only in onReward and never reset; checkRewardVerify returns it and onADClose
     * reports it.
     */
    private var awardVerify = false

    /**
     * Lets only the first of onADLoad and onVideoCached report success, so the result wrapper is
     * not invoked twice for one load.
     */
    @Volatile
    private var invokeSuccessCallback = false

    override var responseFromCache = false
    /**
     * Stays at -1 until a load callback stamps SystemClock.elapsedRealtime();
     * checkMediaCacheTimeout measures the age of the ad from this value.
     */
    override var mediaResponseTime = -1L

    /**
     * Null before requestMediaRewardVideo runs and again after destroy, which turns every ?. call
     * on it into a no-op.
     */
    private var rewardVideoAd: RewardVideoAD? = null

    /**
     * These accessors use JvmName because a plain getX/setX name would clash on the JVM with the
     * getters and setters generated for the matching properties.
     */
    @JvmName("loadMobSlotConfig") fun getMobSlotConfig(): MobSlotConfig {
        return mobSlotConfig
    }

    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? {
        return mediaRequestInfo
    }

    @JvmName("loadPlatformName") fun getPlatformName(): String {
        return platformName
    }

    @JvmName("loadMediaResponseTime") fun getMediaResponseTime(): Long {
        return mediaResponseTime
    }

    @JvmName("loadResponseFromCache") fun getResponseFromCache(): Boolean {
        return responseFromCache
    }

    @JvmName("updateResponseFromCache") fun setResponseFromCache(responseFromCache: Boolean) {
        this.responseFromCache = responseFromCache
    }

    @JvmName("updateMediaResponseTime") fun setMediaResponseTime(mediaResponseTime: Long) {
        this.mediaResponseTime = mediaResponseTime
    }

    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    /**
     * For Bidding requests this is the SDK ecpm written into slotPrice on load, not the configured
     * price.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    /**
     * Returns true only while the ad exists, the SDK has not shown it, the SDK reports it valid,
     * and the inherited showState is still false.
     */
    override fun checkMediaValidity(): Boolean {
        rewardVideoAd?.let { rewardVideoAd ->
            return@checkMediaValidity checkRewardVideoValidity(rewardVideoAd) && !showState
        }
        return false
    }

    /**
     * Returns false when no config exists for "YLH" or its timeout is not positive. Example: a
     * timeout of 30 with a load at 100000 ms gives true at 131000, since 31000 > 30000. If no load
     * ever stamped the time, the -1 start makes any configured timeout count as expired.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) {
            return false
        }
        val mobMediaCacheConfig = MobMediaConstants
            .mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == platformName }
        return (mobMediaCacheConfig != null
            && mobMediaCacheConfig.rewardVideoMediaCacheTimeout > 0
            && SystemClock.elapsedRealtime() - mediaResponseTime > mobMediaCacheConfig.rewardVideoMediaCacheTimeout * 1000)
    }

    /**
     * Sends a win notice only for Bidding requests. highestLossPrice is the slot price cut by the
     * premium ratio, which falls back to 0.15 when no config exists. Example: a slot price of 1000
     * gives expectCostPrice 1000 and highestLossPrice 850.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val params = hashMapOf<String, Any>().apply {
                val biddingPrice = mobSlotConfig.slotPrice * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))
                this["expectCostPrice"] = mobSlotConfig.slotPrice
                this["highestLossPrice"] = biddingPrice.toInt()
                MobMediaLogger.e(classTarget, "上报广点通激励视频广告竞价成功: Price=${biddingPrice.toInt()}")
            }
            rewardVideoAd?.sendWinNotification(params)
        }
    }

    /**
     * Sends a loss notice only for Bidding requests. winPrice is the winner's price raised by the
     * premium ratio, for example 1000 becomes 1150 with 0.15. A price of 0, as passed from
     * onError, gives 0.
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val params = hashMapOf<String, Any>().apply {
                this["winPrice"] = (biddingSuccessPrice * (1 + (MobMediaConstants
                    .mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
                MobMediaLogger.e(classTarget, "上报广点通激励视频广告竞价失败: " +
                    "Price=${(biddingSuccessPrice * (1 + (MobMediaConstants
                        .mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()}")
                // Maps each failure type to a numeric adnId and each reason to a numeric
                // lossReason for the SDK. Other and NoPrice share one code.
                when (biddingFailedType) {
                    BiddingFailedType.LossToOwnSlot -> {
                        this["adnId"] = 1
                    }
                    BiddingFailedType.LossToOtherPartner -> {
                        this["adnId"] = 2
                    }
                    BiddingFailedType.LossToADX -> {
                        this["adnId"] = 3
                    }
                    BiddingFailedType.LossToOwnBidding -> {
                        this["adnId"] = 4
                    }
                }
                when (biddingFailedReason) {
                    BiddingFailedReason.LowPrice -> {
                        this["lossReason"] = 1
                    }
                    BiddingFailedReason.NoCompetition -> {
                        this["lossReason"] = 101
                    }
                    BiddingFailedReason.RequestError -> {
                        this["lossReason"] = 2
                    }
                    BiddingFailedReason.Other, BiddingFailedReason.NoPrice -> {
                        this["lossReason"] = 10001
                    }
                }
            }
            rewardVideoAd?.sendLossNotification(params)
        }
    }

    /**
     * Passes the SDK's extra info through; it is null before a request and after destroy.
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return rewardVideoAd?.extraInfo
    }

    override fun checkRewardVerify(): Boolean {
        return awardVerify
    }

    /**
     * The parent cleanup runs first, then the ad reference is cleared, so later show and bidding
     * calls do nothing.
     */
    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    /**
     * Posted to the main thread; it does nothing if the ad was never loaded or was destroyed.
     */
    override fun show(activity: Activity) {
        runMainThread {
            rewardVideoAd?.showAD(activity)
        }
    }

    /**
     * The last constructor argument is the inverse of videoMutePlay. Callbacks fire after loadAD
     * and may arrive in any order the SDK chooses, which is why the success path is guarded.
     */
    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        rewardVideoAd = RewardVideoAD(mediaRequestParams.activity,
            mobSlotConfig.slotId, object : RewardVideoADListener {
                // On failure the steps run in this order: log, record a failed response, report
                // the error to the result wrapper (code -1 and an empty message when error is
                // null), report the exception event, send a Bidding loss at price 0, and destroy.
                override fun onError(error: AdError?) {
                    MobMediaLogger.e(classTarget, "优量汇激励视频广告请求失败: " +
                        "Code=${error?.errorCode ?: -1}, Message=${error?.errorMsg ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(null, error?.errorCode ?: -1, error?.errorMsg ?: ""))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                        mediaRequestInfo, error?.errorCode ?: -1, error?.errorMsg ?: "")
                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, "")
                    }
                    destroy()
                }
                // This path matches onVideoCached, and whichever callback arrives first does the
                // work. For Bidding, slotPrice becomes the SDK ecpm, or 0 if there is no ad. A
                // price under the floor (default 1) is rejected with code 10009. Example: ecpm 80
                // against floor 100 is rejected, and the loss notice reports a winPrice of 115.
                override fun onADLoad() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告加载成功")
                    if (!invokeSuccessCallback) {
                        invokeSuccessCallback = true
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        when (mediaRequestInfo?.tacticsType) {
                            "Bidding" -> {
                                mobSlotConfig.slotPrice = rewardVideoAd?.ecpm ?: 0
                                MobMediaLogger.e(classTarget, "Bidding广告位价格为: Price=${rewardVideoAd?.ecpm ?: 0}")
                                if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                                    mediaRequestParams.requestResultWrapper.invoke(
                                        MobMediaRequestResultWrapper(null, 10009, "Bidding广告价格未超过底价"))
                                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo,
                                        10009, "Bidding广告价格未超过底价")
                                    handleBiddingFailed(BiddingFailedType.LossToOtherPartner,
                                        BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                                    destroy()
                                    return@onADLoad
                                }
                            }
                        }
                        // The promotion analysis runs on a background thread, so the success
                        // callback below may be delivered before promotionCvrStatus is set.
                        checkRewardVideoPromotion()
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@YLHRewardVideoMedia))
                    }
                }
                // Repeats the onADLoad logic so that success is still reported when this callback
                // arrives first; the shared flag stops a second report.
                override fun onVideoCached() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告素材缓存成功")
                    if (!invokeSuccessCallback) {
                        invokeSuccessCallback = true
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        when (mediaRequestInfo?.tacticsType) {
                            "Bidding" -> {
                                mobSlotConfig.slotPrice = rewardVideoAd?.ecpm ?: 0
                                MobMediaLogger.e(classTarget, "Bidding广告位价格为: Price=${rewardVideoAd?.ecpm ?: 0}")
                                if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                                    mediaRequestParams.requestResultWrapper.invoke(
                                        MobMediaRequestResultWrapper(null, 10009, "Bidding广告价格未超过底价"))
                                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo,
                                        10009, "Bidding广告价格未超过底价")
                                    handleBiddingFailed(BiddingFailedType.LossToOtherPartner,
                                        BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                                    destroy()
                                    return@onVideoCached
                                }
                            }
                        }
                        checkRewardVideoPromotion()
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@YLHRewardVideoMedia))
                    }
                }
                override fun onADShow() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告页面展示")
                }
                // The show listener and showMobMediaInformation always run, while the show report
                // event runs only when checkShowReportState allows it.
                override fun onADExpose() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告曝光")
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig,
                            mediaRequestInfo, false, promotionCvrStatus)
                    }
                    showMobMediaInformation("show", mobSlotConfig, mediaRequestInfo)
                }
                // The SDK's params are ignored. The flag is set before the listener runs, so
                // checkRewardVerify already returns true inside it.
                override fun onReward(params: MutableMap<String, Any>?) {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告奖励发放")
                    awardVerify = true
                    invokeMediaRewardedListener(true)
                }
                // Follows the same pattern as exposure: the click listener always runs, and the
                // click report is gated by checkClickReportState.
                override fun onADClick() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告点击")
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig,
                            mediaRequestInfo, false, promotionCvrStatus)
                    }
                    showMobMediaInformation("click", mobSlotConfig, mediaRequestInfo)
                }
                override fun onVideoComplete() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告播放完成")
                }
                // Reports whether a reward was granted (false if onReward never ran) before
                // notifying the close listener.
                override fun onADClose() {
                    MobMediaLogger.i(classTarget, "优量汇激励视频广告关闭")
                    MobMediaReportHelper.reportMediaAwardVerifyEvent(awardVerify, mobSlotConfig, mediaRequestInfo)
                    invokeMediaCloseListener()
                }
            }, !mediaRequestParams.slotRequestParams.videoMutePlay)
        // These values are serialized to JSON as custom data for server-side verification. The
        // user id falls back to an empty string when partnerUserId is null. They are attached
        // before loadAD starts.
        val serverExtra = hashMapOf<String, Any>()
        serverExtra["slot_id"] = mobSlotConfig.slotId
        serverExtra["slot_type"] = mobSlotConfig.slotType
        serverExtra["slot_platform"] = platformName
        serverExtra["partner_version"] = MobMediaCommonParamsHelper.getPartnerVersionName()
        rewardVideoAd?.setServerSideVerificationOptions(ServerSideVerificationOptions
            .Builder().setUserId(MobMediaConstants.partnerUserId ?: "")
            .setCustomData(serverExtra.toJson()).build())
        // The request time is logged just before loading, so the response logged later in a
        // callback always follows it.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        rewardVideoAd?.loadAD()
    }

    /**
     * Returns false for a missing or already shown ad; otherwise it returns the SDK's isValid.
     */
    private fun checkRewardVideoValidity(rewardVideoAD: RewardVideoAD?) : Boolean {
        if (rewardVideoAD == null || rewardVideoAD.hasShown()) {
            return false
        }
        return rewardVideoAD.isValid
    }

    /**
     * Only acts when checkMediaPromotionCvrSwitch is on. It builds analysis params from the ad and
     * adds any configured ignore sources. It sets promotionCvrStatus to true only when the params
     * exist and pass checkCvrParamsValidity. The show and click reports then pass that status
     * along.
     */
    private fun checkRewardVideoPromotion() {
        runBackgroundThread {
            if (checkMediaPromotionCvrSwitch()) {
                mobAnalysisParams = YLHAnalysisManager.analysisRewardVideoParams(rewardVideoAd)
                mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.let { ignoreSources ->
                    if (ignoreSources.isNotEmpty()) {
                        mobAnalysisParams?.ignoreSourceNames?.addAll(ignoreSources)
                    }
                }
                promotionCvrStatus = mobAnalysisParams != null && mobAnalysisParams!!.checkCvrParamsValidity()
                MobMediaLogger.e(classTarget, "优量汇激励视频广告命中CVR提升策略: " +
                    "CvrStatus=$promotionCvrStatus, AnalysisParams=${mobAnalysisParams.toString()}")
            }
        }
    }
}
