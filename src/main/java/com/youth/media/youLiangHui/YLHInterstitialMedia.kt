/*
 * Loads and shows an interstitial ad through the UnifiedInterstitialAD SDK for one slot, and
 * reports its lifecycle to the mediation layer. requestMediaInterstitial builds the SDK object
 * with a listener, applies video options and starts a full-screen or normal load. The listener's
 * render callbacks then hand either this instance or an error code to the request's
 * requestResultWrapper; on bidding slots they also overwrite slotPrice with the SDK's ecpm. The
 * interstitialAd field is the state everything shares: show, validity, extra info and win/loss
 * notices all act on it, and destroy clears it, so later calls do nothing.
 */
package com.youth.media.youLiangHui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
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
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.interstitial.InterstitialMediaWrapper

/**
 * 优量汇插屏广告加载器
 */
class YLHInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : InterstitialMediaWrapper() {

    /**
     * Assigned by requestMediaInterstitial and set to null by destroy; every use goes through ?.,
     * so calls made before a request or after destroy are silently skipped.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    private val classTarget = YLHInterstitialMedia::class.java.simpleName
    override val platformName: String = "YLH"
    /**
     * Stays -1 until onRenderSuccess stores elapsedRealtime; checkMediaCacheTimeout measures the
     * cached ad's age from this value.
     */
    override var mediaResponseTime: Long = -1L
    override var responseFromCache: Boolean = false
    /**
     * Read from the slot config, but on bidding slots onRenderSuccess overwrites slotPrice with
     * the SDK ecpm, so after render this is the bid price.
     */
    override val eCPM: Int
        get() = mobSlotConfig.slotPrice

    /**
     * 校验广告有效性
     *
     * - 若返回 true 代表广告可用可展示
     */
    override fun checkMediaValidity(): Boolean {
        // showState comes from the wrapper; once the ad has been shown it counts as unusable even
        // if the SDK still reports it valid.
        return interstitialAd?.isValid == true && !showState
    }

    /**
     * 校验广告缓存有效性
     *
     * - 若返回 true 代表广告缓存过期
     */
    override fun checkMediaCacheTimeout(): Boolean {
        // With no timeout configs at all, the cache never expires.
        MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs ?: return false
        val mediaCacheTimeoutConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "YLH" }
        // The timeout is in seconds and the clock in milliseconds. Example: timeout 30, response
        // at 10000 ms, now 45000 ms gives 35000 > 30000, so expired. No YLH entry or a timeout of
        // 0 or less disables expiry.
        return mediaCacheTimeoutConfig != null && mediaCacheTimeoutConfig.interstitialMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheTimeoutConfig.interstitialMediaCacheTimeout * 1000
    }

    /**
     * 处理 bidding 事件
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        // Win notices are sent only for bidding slots; for other tactics this does nothing.
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val biddingSuccess = hashMapOf<String, Any>()
            biddingSuccess["expectCostPrice"] = eCPM
            // The reported loss price is eCPM cut by the premium ratio, 0.15 when no config
            // exists, and truncated: eCPM 1000 gives 850.
            biddingSuccess["highestLossPrice"] =
                (eCPM.toDouble() * (1.0 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                    ?: 0.15))).toInt()

            // The log recomputes the same value rather than reading it from the map.
            MobMediaLogger.e(classTarget, "上报广点通激励视频广告竞价成功: Price=${(eCPM.toDouble() * (1.0 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()}")

            interstitialAd?.sendWinNotification(biddingSuccess)
        }
    }

    /**
     * 处理 bidding 事件
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int, biddingSuccessPlatform: String
    ) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val biddingLoss = hashMapOf<String, Any>()
            // The winner's price is raised by the premium ratio: 1000 becomes 1150 with the
            // default 0.15. The request-error paths pass 0, so they report 0.
            biddingLoss["winPrice"] =
                ((biddingSuccessPrice.toDouble() * (1.0 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                    ?: 0.15)))).toInt()

            MobMediaLogger.e(classTarget, "上报广点通激励视频广告竞价失败: Price=${((biddingSuccessPrice.toDouble() * (1.0 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                ?: 0.15)))).toInt()}")

            // Maps the loss type to an adnId code; any unmatched type leaves the key out of the
            // map.
            when (biddingFailedType) {
                BiddingFailedType.LossToADX -> biddingLoss["adnId"] = 3
                BiddingFailedType.LossToOwnSlot -> biddingLoss["adnId"] = 1
                BiddingFailedType.LossToOwnBidding -> biddingLoss["adnId"] = 4
                BiddingFailedType.LossToOtherPartner -> biddingLoss["adnId"] = 2
                else -> {}
            }
            // Maps the loss reason to a lossReason code the same way; unmatched reasons add no
            // key.
            when (biddingFailedReason) {
                BiddingFailedReason.Other -> biddingLoss["lossReason"] = 10001
                BiddingFailedReason.LowPrice -> biddingLoss["lossReason"] = 1
                BiddingFailedReason.RequestError -> biddingLoss["lossReason"] = 2
                BiddingFailedReason.NoCompetition -> biddingLoss["lossReason"] = 101
                else -> {}
            }
            // Needs interstitialAd to be present, so callers must invoke this before destroy.
            interstitialAd?.sendLossNotification(biddingLoss)
        }
    }

    /**
     * 渠道广告组详细数据
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        // Returns null before a request or after destroy.
        return interstitialAd?.extraInfo
    }

    /**
     * 广告销毁，释放广告相关资源
     */
    override fun destroy() {
        // The wrapper's cleanup runs first, then the SDK object is released and dropped.
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    /**
     * 广告展示动作
     */
    override fun show(activity: Activity) {
        // handleShowAction always runs on the main thread: directly when already on it, otherwise
        // posted through runMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleShowAction(activity)
        } else {
            runMainThread {
                handleShowAction(activity)
            }
        }
    }

    private fun handleShowAction(activity: Activity) {
        // The show call must match the load call in requestMediaInterstitial. "FullScreen" pairs
        // loadFullScreenAD with showFullScreenAD. Other values load with loadAD, but only
        // "HalfScreen" shows; anything else reports exception 10008 and shows nothing.
        when (mobSlotConfig.slotShowType) {
            "FullScreen" -> {
                interstitialAd?.showFullScreenAD(activity)
            }
            "HalfScreen" -> {
                interstitialAd?.show(activity)
            }
            else -> {
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    10008,
                    "中青聚合广告位中包含不合法的广告展示类型配置: ShowType=${mobSlotConfig.slotShowType}"
                )
            }
        }
    }

    /**
     * 请求优量汇插屏广告
     *
     * - 广告视频播放设置：支持 WIFI、ALWAYS、NEVER 三种策略
     */
    @Suppress("ObjectLiteralToLambda", "SpellCheckingInspection")
    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        // The listener captures mediaRequestParams, so every result of this load goes to that
        // request's requestResultWrapper.
        interstitialAd = UnifiedInterstitialAD(
            mediaRequestParams.activity, mobSlotConfig.slotId,
            object : UnifiedInterstitialADListener {
                override fun onNoAD(error: AdError?) {
                    // A missing error becomes code -1 with an empty message.
                    val errorCode = error?.errorCode ?: -1
                    val errorMessage = error?.errorMsg ?: ""
                    MobMediaLogger.e(
                        classTarget,
                        "优量汇插屏广告请求失败: Code=$errorCode, Message=$errorMessage"
                    )
                    // The failed response is logged on the slot before the caller is told.
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            errorCode,
                            errorMessage
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        errorCode,
                        errorMessage
                    )
                    // Bidding 竞价失败后续逻辑处理
                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // Runs before destroy below, because the loss notice is sent through
                        // interstitialAd, which destroy sets to null.
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner,
                            BiddingFailedReason.RequestError, 0, ""
                        )
                    }
                    // 释放广告相关资源
                    destroy()
                }

                // Only logs; the caller learns of success later, in onRenderSuccess.
                override fun onADReceive() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告加载完毕")
                }

                override fun onVideoCached() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告视频素材缓存完毕")
                }

                override fun onADExposure() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告曝光")
                    // Exposure is what fires the wrapper's show listener. The report goes out only
                    // when checkShowReportState returns true, and it carries promotionCvrStatus as
                    // set by checkInterstitialPromotion.
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig,
                            mediaRequestInfo,
                            false,
                            promotionCvrStatus
                        )
                    }
                    checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADOpened() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告展开")
                }

                override fun onADLeftApplication() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告点击离开应用")
                }

                override fun onADClosed() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告关闭")
                    // Closing only notifies the wrapper's listener; it does not destroy the ad.
                    invokeMediaCloseListener()
                }

                override fun onADClicked() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告点击")
                    // Clicks follow the same pattern as exposure: the listener always fires, and
                    // the report is gated by checkClickReportState.
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "click",
                            mobSlotConfig,
                            mediaRequestInfo,
                            false,
                            promotionCvrStatus
                        )
                    }
                    checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                }

                override fun onRenderSuccess() {
                    MobMediaLogger.i(classTarget, "优量汇插屏广告渲染成功")
                    // The cache age used by checkMediaCacheTimeout starts here, at render, not
                    // when the ad was received.
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                    // Bidding 竞价代码改写以及竞价失败处理
                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // A missing ecpm becomes price 0.
                        mobSlotConfig.slotPrice = interstitialAd?.ecpm ?: 0
                        MobMediaLogger.e(
                            classTarget,
                            "Bidding广告位价格为: Price=${interstitialAd?.ecpm ?: 0}"
                        )
                        // The floor defaults to 1, so a price of 0 is always rejected. Example:
                        // price 80 with floor 100 fails with 10009.
                        if (mobSlotConfig.slotPrice < mediaRequestInfo?.biddingMinimumPrice ?: 1) {
                            mediaRequestParams.requestResultWrapper.invoke(
                                MobMediaRequestResultWrapper(
                                    null,
                                    10009,
                                    "Bidding广告价格未超过底价"
                                )
                            )
                            MobMediaReportHelper.reportSlotExceptionEvent(
                                mobSlotConfig,
                                mediaRequestInfo,
                                10009,
                                "Bidding广告价格未超过底价"
                            )
                            // The floor stands in as the winning price: floor 100 reports winPrice
                            // 115 with the default ratio.
                            handleBiddingFailed(
                                BiddingFailedType.LossToOtherPartner,
                                BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice
                                    ?: 1, ""
                            )
                            // The return keeps the success callback below from also firing for a
                            // rejected bid.
                            destroy()
                            return
                        }
                    }
                    // 插屏 CVR 提升校验
                    checkInterstitialPromotion()
                    // 广告请求成功回调
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            this@YLHInterstitialMedia
                        )
                    )
                }

                // A render failure is reported with code 26005 and then follows the same failure
                // path as onNoAD.
                override fun onRenderFail() {
                    MobMediaLogger.e(classTarget, "优量汇插屏广告渲染失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            26005,
                            "优量汇插屏广告渲染失败"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        26005,
                        "优量汇插屏广告渲染失败"
                    )
                    // Bidding 竞价失败后续逻辑处理
                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // As in onNoAD, this must come before destroy so that interstitialAd is
                        // still set.
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner,
                            BiddingFailedReason.RequestError, 0, ""
                        )
                    }
                    // 释放广告相关资源
                    destroy()
                }
            }
        )
        // Any videoAutoPlay value other than "WIFI" or "NEVER" falls back to ALWAYS.
        val mVideoOption = VideoOption.Builder()
            .setAutoPlayPolicy(
                when (mediaRequestParams.slotRequestParams.videoAutoPlay) {
                    "WIFI" -> VideoOption.AutoPlayPolicy.WIFI
                    "NEVER" -> VideoOption.AutoPlayPolicy.NEVER
                    else -> VideoOption.AutoPlayPolicy.ALWAYS
                }
            )
            .setDetailPageMuted(false)
            .setAutoPlayMuted(mediaRequestParams.slotRequestParams.videoMutePlay).build()
        interstitialAd?.setVideoOption(mVideoOption)
        // The request time is logged just before loading, which pairs with the response result
        // logged in the callbacks.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // Uses the same FullScreen test as handleShowAction, so the load and show styles stay
        // matched.
        if (mobSlotConfig.slotShowType == "FullScreen") {
            interstitialAd?.loadFullScreenAD()
        } else {
            interstitialAd?.loadAD()
        }
    }

    /**
     * 插屏广告 CVR 提升校验方法
     */
    private fun checkInterstitialPromotion() {
        // Runs in the background, so promotionCvrStatus may still be unset when the success
        // callback that follows this call in onRenderSuccess reaches the caller.
        runBackgroundThread {
            if (checkMediaPromotionCvrSwitch()) {
                // The analysis parameters are read from the loaded SDK ad; any previous
                // mobAnalysisParams is replaced.
                mobAnalysisParams = YLHAnalysisManager.analysisInterstitialParams(interstitialAd)
                if (mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.isNotEmpty() == true) {
                    // The !! follows the isNotEmpty check just above; the configured ignore
                    // sources are added to those from the analysis.
                    mobAnalysisParams?.ignoreSourceNames?.addAll(mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource!!)
                }
                // The status is true only when analysis produced params and they pass
                // checkCvrParamsValidity; exposure and click reports send this flag.
                promotionCvrStatus =
                    mobAnalysisParams != null && mobAnalysisParams?.checkCvrParamsValidity() == true
                MobMediaLogger.e(
                    classTarget,
                    "优量汇插屏广告命中CVR提升策略: CvrStatus=$promotionCvrStatus, AnalysisParams=$mobAnalysisParams"
                )
            }
        }
    }

}
