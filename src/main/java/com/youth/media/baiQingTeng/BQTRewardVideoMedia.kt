/*
 * Adapts an SDK RewardVideoAd to the mediation framework's reward-video slot.
 * requestMediaRewardVideo builds, configures and loads the ad, and the listener passes success or
 * failure back through requestResultWrapper. The global flag rewardVideoWatchWhileDownload decides
 * where success is reported: onAdLoaded when it is 1, otherwise onVideoDownloadSuccess. For
 * "Bidding" requests those callbacks overwrite mobSlotConfig.slotPrice, which eCPM reads, and
 * reject bids under the floor. Later the caller uses the validity, cache-timeout, bidding and show
 * methods. destroy clears rewardVideoAd, so afterwards those calls do nothing or return false.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import android.os.SystemClock

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.youth.media.baiQingTeng.analysis.BQTAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.rewardVideo.RewardVideoMediaWrapper

/**
 * 百青藤激励视频广告模型
 */
class BQTRewardVideoMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?): RewardVideoMediaWrapper() {

    /**
     * Used as the key for the cache-timeout config lookup and sent to the SDK as slot_platform in
     * extraInfo.
     */
    override val platformName: String
        get() = "BQT"

    private val classTarget: String
        get() = BQTRewardVideoMedia::class.java.simpleName

    /**
     * Read on every access, so after a Bidding load it returns the price the load callbacks wrote
     * into slotPrice.
     */
    override val eCPM: Int
        get() = mobSlotConfig.slotPrice

    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * Written only by onRewardVerify and starts false. It is reported on close and returned by
     * checkRewardVerify.
     */
    private var awardVerify = false

    override var responseFromCache: Boolean = false
    /**
     * Set from elapsedRealtime when success is reported, and stays 0 until then.
     */
    override var mediaResponseTime: Long = 0L

    override fun checkMediaValidity(): Boolean {
        // True only while the SDK reports the ad ready and it has not been shown. After destroy
        // the ad is null, so this is false.
        return (rewardVideoAd?.isReady == true) && !showState
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    override fun checkMediaCacheTimeout(): Boolean {
        // Uses the first config whose mediaPlatform is "BQT". If there is none, the cached ad
        // never times out.
        val cacheTimeoutConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull {
            it.mediaPlatform == platformName
        } ?: return false

        // The timeout is in seconds, and 0 or less disables it. Example: timeout 30, response at
        // 100000 ms, now 131000 ms gives 31000 > 30000, so the cache has timed out.
        return cacheTimeoutConfig.rewardVideoMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > cacheTimeoutConfig.rewardVideoMediaCacheTimeout * 1000
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        mediaRequestInfo?.takeIf { it.tacticsType == "Bidding" }?.let {
            // Without global configs the ratio defaults to 0.15. Example: eCPM 1000 gives 1000 ×
            // 0.85 = 850.0, reported as "850".
            val loadBidding = eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))
            rewardVideoAd?.biddingSuccess(loadBidding.toInt().toString())
        }
    }

    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
        // Non-Bidding requests report nothing to the SDK, in both the success and the failure
        // handler.
        mediaRequestInfo?.takeIf { it.tacticsType == "Bidding" }?.let {
            val reportParams = HashMap<String, Any>()

            // Raises the winning price by the same ratio. Example: a winner at 1000 with the
            // default 0.15 reports 1150.
            reportParams["ecpm"] = (biddingSuccessPrice * (1 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            // Any failure type not listed here leaves "adn" out of reportParams.
            when (biddingFailedType) {
                BiddingFailedType.LossToADX -> reportParams["adn"] = 10
                BiddingFailedType.LossToOwnSlot -> reportParams["adn"] = 10
                BiddingFailedType.LossToOwnBidding -> reportParams["adn"] = 10
                BiddingFailedType.LossToOtherPartner -> {
                    // Winning platform names not listed here fall to 10.
                    reportParams["adn"] = when (biddingSuccessPlatform) {
                        "CSJ" -> 1
                        "YLH" -> 2
                        "KS" -> 3
                        "JZT" -> 8
                        else -> 10
                    }
                }
                else -> {
                }
            }

            // LowPrice, the reason used by the floor checks in the load callbacks, falls to "900".
            when (biddingFailedReason) {
                BiddingFailedReason.NoPrice -> rewardVideoAd?.biddingFail("201", reportParams)
                BiddingFailedReason.RequestError -> rewardVideoAd?.biddingFail("203", reportParams)
                else -> rewardVideoAd?.biddingFail("900", reportParams)
            }
        }
    }

    override fun checkRewardVerify(): Boolean {
        return awardVerify
    }

    override fun destroy() {
        // The base cleanup runs first. Clearing the ad afterwards turns later show and bidding
        // calls into no-ops.
        super.destroy()

        rewardVideoAd = null
    }

    override fun show(activity: Activity) {
        runMainThread {
            // The SDK show call is posted to the main thread, and the activity parameter is not
            // passed on.
            rewardVideoAd?.show()
        }
    }

    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        // Each call replaces any earlier ad reference. The outcome reaches the caller only through
        // requestResultWrapper from the callbacks below.
        rewardVideoAd = RewardVideoAd(mediaRequestParams.activity, mobSlotConfig.slotId, object : RewardVideoAd.RewardVideoAdListener {

            override fun onAdShow() {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告展示")

                invokeMediaShowListener()
                // The caller's show listener always fires, but the report is sent only when the
                // base class's checkShowReportState allows it.
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                }

                showMobMediaInformation("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onAdFailed(message: String?) {
                MobMediaLogger.e(classTarget, "百青藤激励视频广告请求失败: Message=${message?:""}")

                // Order of handling: the slot log records a failed response, the caller gets error
                // -1, the exception is reported, then the ad is released.
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = -1, errorMessage = message?:""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, errorCode = -1, errorMessage = message?:"")

                destroy()
            }

            override fun onAdClose(playScale: Float) {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告关闭")

                // This reports whatever onRewardVerify last stored, or false if it never ran
                // before close.
                MobMediaReportHelper.reportMediaAwardVerifyEvent(awardVerify, mobSlotConfig, mediaRequestInfo)
                invokeMediaCloseListener()
            }

            override fun onRewardVerify(awardVerify: Boolean) {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告奖励回调: AwardVerify=$awardVerify")

                // The qualified name is needed because the parameter shadows the field.
                this@BQTRewardVideoMedia.awardVerify = awardVerify
                invokeMediaRewardedListener(awardVerify)
            }

            override fun onAdClick() {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告点击")

                invokeMediaClickListener()
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                }

                showMobMediaInformation("click", mobSlotConfig, mediaRequestInfo)
            }

            override fun onVideoDownloadSuccess() {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告缓存成功")

                // When the flag is 1, onAdLoaded has already handled the result, so this returns
                // early to avoid a second report.
                if (MobMediaConstants.mobGlobalConfigs?.rewardVideoWatchWhileDownload == 1) {
                    return
                }

                mediaRequestInfo?.takeIf { it.tacticsType == "Bidding" }?.let {
                    // A null or empty ecpmLevel gives price 0, which fails the floor check below.
                    // A non-numeric value makes toInt throw.
                    if (rewardVideoAd?.ecpmLevel.isNullOrEmpty()) {
                        mobSlotConfig.slotPrice = 0
                    } else {
                        mobSlotConfig.slotPrice = (rewardVideoAd?.ecpmLevel ?: "0").toInt()
                    }

                    // Example: ecpmLevel "500" against biddingMinimumPrice 600 is rejected with
                    // 10009. The floor, 600, is then reported as the winning price, so the SDK
                    // gets ecpm 690.
                    if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                        // The response is logged as true because the ad did arrive, even though
                        // its price was too low.
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 10009, errorMessage = "Bidding广告价格未超过底价"))
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, errorCode = 10009, errorMessage = "Bidding广告价格未超过底价")

                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                        destroy()

                        return
                    }
                }

                // Stamped before the media is handed over, so checkMediaCacheTimeout measures from
                // this moment.
                mediaResponseTime = SystemClock.elapsedRealtime()

                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                // The CVR check runs in the background and may finish after the caller already has
                // the media.
                checkRewardVideoPromotion()

                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@BQTRewardVideoMedia))
            }

            override fun playCompletion() {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告播放完成")

                // Skipping also sets this flag to true, so it does not show whether the video was
                // watched to the end.
                this@BQTRewardVideoMedia.mobVideoPlayCompleted = true
            }

            override fun onAdSkip(playScale: Float) {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告跳过: PlayScale=$playScale")

                mobVideoPlayCompleted = true
            }

            override fun onVideoDownloadFailed() {
                MobMediaLogger.e(classTarget, "百青藤激励视频广告缓存失败")

                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                // A material cache failure is reported as 21007, and the ad is then released, as
                // in onAdFailed.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 21007, errorMessage = "百青藤激励视频广告素材缓存失败"))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, errorCode = 21007, errorMessage = "百青藤激励视频广告素材缓存失败")

                destroy()
            }

            override fun onAdLoaded() {
                MobMediaLogger.i(classTarget, "百青藤激励视频广告加载成功")

                // This mirrors onVideoDownloadSuccess with the flag test inverted, so only one of
                // the two callbacks reports success.
                if (MobMediaConstants.mobGlobalConfigs?.rewardVideoWatchWhileDownload != 1) {
                    return
                }

                mediaRequestInfo?.takeIf { it.tacticsType == "Bidding" }?.let {
                    if (rewardVideoAd?.ecpmLevel.isNullOrEmpty()) {
                        mobSlotConfig.slotPrice = 0
                    } else {
                        mobSlotConfig.slotPrice = (rewardVideoAd?.ecpmLevel ?: "0").toInt()
                    }

                    if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 10009, errorMessage = "Bidding广告价格未超过底价"))
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, errorCode = 10009, errorMessage = "Bidding广告价格未超过底价")

                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                        destroy()

                        return
                    }
                }

                mediaResponseTime = SystemClock.elapsedRealtime()

                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                checkRewardVideoPromotion()

                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@BQTRewardVideoMedia))
            }
        }, !MobMediaConstants.useTextureView).apply {
            // The app ID is set only when configured, so an empty value leaves the SDK's own
            // setting.
            if (mobSlotConfig.slotAppId.isNotEmpty()) {
                setAppSid(mobSlotConfig.slotAppId)
            }

            setShowDialogOnSkip(mediaRequestParams.slotRequestParams.showPromptDialogWhenSkip)
            setUseRewardCountdown(mediaRequestParams.slotRequestParams.showRewardCountDownView)
            // Type 1 maps to policy 3, and every other value maps to policy 1.
            if (mediaRequestParams.slotRequestParams.showDownloadConfirmDialogType == 1) {
                setDownloadAppConfirmPolicy(3)
            } else {
                setDownloadAppConfirmPolicy(1)
            }

            // These slot fields are serialized to JSON and attached to the request through
            // setExtraInfo.
            val extraInfo = HashMap<String, Any?>()
            extraInfo["slot_id"] = mobSlotConfig.slotId
            extraInfo["slot_type"] = mobSlotConfig.slotType
            extraInfo["slot_platform"] = this@BQTRewardVideoMedia.platformName
            extraInfo["partner_version"] = MobMediaCommonParamsHelper.getPartnerVersionName()

            val viewUserId = MobMediaConstants.partnerUserId
            // A missing partner user ID is sent as an empty string.
            setUserId(viewUserId?:"")
            setExtraInfo(extraInfo.toJson())

            // The request time is recorded right before load, so the slot log measures the time
            // from this request to its response.
            mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
            load()
        }
    }

    /**
     * 检测CVR参数
     */
    private fun checkRewardVideoPromotion() {
        // This runs off the caller's thread. It writes mobAnalysisParams and promotionCvrStatus,
        // which the show and click reports read, so an early event may see the earlier value.
        runBackgroundThread {
            if (checkMediaPromotionCvrSwitch()) {
                mobAnalysisParams = BQTAnalysisManager.analysisRewardVideoParams(rewardVideoAd)
                // Configured ignore sources are appended to the parsed params' list only when that
                // list is non-empty.
                mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.let {
                    if (it.isNotEmpty()) {
                        mobAnalysisParams?.ignoreSourceNames?.addAll(it)
                    }
                }
                // The status is true only when analysis produced params and they pass
                // checkCvrParamsValidity.
                promotionCvrStatus = (mobAnalysisParams?.checkCvrParamsValidity() == true)
                MobMediaLogger.e(classTarget, "百青藤激励视频广告命中CVR提升策略: CvrStatus=$promotionCvrStatus, AnalysisParams=${mobAnalysisParams.toString()}")
            }
        }
    }

}
