/*
 * Wraps the Baidu ExpressInterstitialAd in the platform's interstitial media wrapper and bridges
 * its callbacks to the platform's result, report and bidding hooks. requestMediaInterstitial
 * builds the ad, installs a listener, logs the request time and starts loading. The listener
 * answers through the request's result wrapper: on load it passes this object back, and on error
 * or no fill it passes a code and message and then destroys the ad. In bidding mode the price the
 * ad reports replaces slotPrice, which eCPM then returns, and a price below the floor is rejected.
 * show, destroy and the bidding hooks act on interstitialAd, so they do nothing until
 * requestMediaInterstitial has run.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import android.os.SystemClock
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.youth.media.baiQingTeng.analysis.BQTAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.interstitial.InterstitialMediaWrapper

internal class BQTInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : InterstitialMediaWrapper() {

    /**
     * Null until requestMediaInterstitial runs and null again after destroy. Every use goes
     * through a safe call, so calls made before loading or after destroying do nothing.
     */
    private var interstitialAd: ExpressInterstitialAd? = null

    /**
     * Set only by onADExposureFailed and never cleared, so after one failed exposure
     * checkMediaValidity stays false for this instance.
     */
    private var mediaExposureFailed = false

    private val classTarget = BQTInterstitialMedia::class.java.simpleName

    override var responseFromCache = false

    override val platformName = "BQT"

    /**
     * Stays -1 until onADLoaded stores elapsedRealtime. checkMediaCacheTimeout measures the cache
     * age from this value.
     */
    override var mediaResponseTime = -1L

    @JvmName("loadMobSlotConfig") fun getMobSlotConfig(): MobSlotConfig {
        return mobSlotConfig
    }

    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? {
        return mediaRequestInfo
    }

    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    @JvmName("loadPlatformName") fun getPlatformName(): String {
        return platformName
    }

    @JvmName("loadMediaResponseTime") fun getMediaResponseTime(): Long {
        return mediaResponseTime
    }

    @JvmName("updateMediaResponseTime") fun setMediaResponseTime(mediaResponseTime: Long) {
        this.mediaResponseTime = mediaResponseTime
    }

    @JvmName("loadResponseFromCache") fun getResponseFromCache(): Boolean {
        return responseFromCache
    }

    @JvmName("updateResponseFromCache") fun setResponseFromCache(responseFromCache: Boolean) {
        this.responseFromCache = responseFromCache
    }

    /**
     * Before a bidding load this is the configured slot price. After one, it is the price
     * onADLoaded wrote into slotPrice.
     */
    override val eCPM: Int get() {
        return getMobSlotConfig().slotPrice
    }

    override fun checkMediaValidity(): Boolean {
        // Valid only when the SDK reports the ad ready, the ad has not already been shown
        // (showState) and no exposure has failed.
        return interstitialAd != null && (interstitialAd?.isReady ?: false) && !showState && !mediaExposureFailed
    }

    override fun checkMediaCacheTimeout(): Boolean {
        // With no global configs there is no timeout, so a cached ad never counts as expired.
        val cacheTimeOutConfigs = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs ?: return false
        // firstOrNull() returns null when no entry matches this platform name. The ad then never
        // expires.
        val cacheTimeoutConfig = cacheTimeOutConfigs.firstOrNull { it.mediaPlatform == getPlatformName() }
        // The timeout is in seconds and is compared with elapsed milliseconds. Example: timeout 30
        // and a load at 100000 ms give an age of 31000 ms at 131000, which is more than 30000, so
        // the ad has expired. A timeout of zero or less turns the check off.
        return cacheTimeoutConfig != null && cacheTimeoutConfig.interstitialMediaCacheTimeout > 0 &&
            SystemClock.elapsedRealtime() - getMediaResponseTime() > cacheTimeoutConfig.interstitialMediaCacheTimeout * 1000
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if (getMediaRequestInfo()?.tacticsType == "Bidding") {
            // Winning price is lowered by the premium ratio, which defaults to 0.15. Example: eCPM
            // 1000 gives 1000 × 0.85 = 850, truncated by toInt and sent as the string "850".
            val minimumPrice = (eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            interstitialAd?.biddingSuccess(minimumPrice.toString())
        }
    }

    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
        if (getMediaRequestInfo()?.tacticsType == "Bidding") {
            val mediaExtraInfoMap = HashMap<String, Any>()
            // Winner's price raised by the same ratio. Example: 1000 × 1.15 = 1150.
            mediaExtraInfoMap["ecpm"] = (biddingSuccessPrice * (1 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            when (biddingFailedType) {
                BiddingFailedType.LossToOtherPartner -> {
                    // Each listed winner name maps to a fixed code, and any other name gets 10.
                    val biddingPlayType = when (biddingSuccessPlatform) {
                        "CSJ" -> 1
                        "YLH" -> 2
                        "KS" -> 3
                        "JZT" -> 8
                        else -> 10
                    }
                    mediaExtraInfoMap["adn"] = biddingPlayType
                }
                BiddingFailedType.LossToADX -> {
                    mediaExtraInfoMap["adn"] = 10
                }
                BiddingFailedType.LossToOwnSlot -> {
                    mediaExtraInfoMap["adn"] = 10
                }
                BiddingFailedType.LossToOwnBidding -> {
                    mediaExtraInfoMap["adn"] = 10
                }
                else -> {
                    // no action
                }
            }
            // Only NoPrice and RequestError have their own codes. Every other reason sends "900",
            // including the LowPrice loss raised in onADLoaded.
            when (biddingFailedReason) {
                BiddingFailedReason.NoPrice -> {
                    interstitialAd?.biddingFail("201", mediaExtraInfoMap)
                }
                BiddingFailedReason.RequestError -> {
                    interstitialAd?.biddingFail("203", mediaExtraInfoMap)
                }
                else -> {
                    interstitialAd?.biddingFail("900", mediaExtraInfoMap)
                }
            }
        }
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad and drops the reference, so
     * checkMediaValidity returns false afterwards.
     */
    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun show(activity: Activity) {
        // Does nothing if no ad was created or the ad was already destroyed.
        interstitialAd?.show()
    }

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        // The ad is tied to the request's activity and the configured slot id.
        interstitialAd = ExpressInterstitialAd(mediaRequestParams.getActivity(), getMobSlotConfig().slotId)
        interstitialAd?.setLoadListener(object : ExpressInterstitialListener {
            override fun onADLoaded() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告加载成功")
                // Stored before the price check so the cache age counts from the moment of
                // loading.
                mediaResponseTime = SystemClock.elapsedRealtime()
                getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(true)
                if (getMediaRequestInfo()?.tacticsType == "Bidding") {
                    // The SDK reports the price as a string. An empty or null value becomes 0,
                    // which fails any floor of 1 or more.
                    val adMediaPrice = interstitialAd?.getECPMLevel()
                    if (adMediaPrice.isNullOrEmpty()) {
                        getMobSlotConfig().slotPrice = 0
                    } else {
                        getMobSlotConfig().slotPrice = (interstitialAd?.getECPMLevel() ?: "0").toInt()
                    }
                    // 获取广告价格以后判断广告价格是否满足底价要求，不满足当前无法使用
                    if (getMobSlotConfig().slotPrice < (getMediaRequestInfo()?.biddingMinimumPrice ?: 1)) {
                        // Rejection path: reports error 10009 to the requester, logs an exception
                        // event, tells the SDK it lost with the floor as the winning price,
                        // destroys the ad and returns before promotion or success. Example: price
                        // 80 with floor 100 is rejected. A missing floor defaults to 1, so only a
                        // price of 0 fails.
                        mediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(null, 10009, "Bidding广告价格未超过底价")
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(getMobSlotConfig(), getMediaRequestInfo(), 10009, "Bidding广告价格未超过底价")
                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.LowPrice, getMediaRequestInfo()?.biddingMinimumPrice ?: 1, "")
                        destroy()
                        return
                    }
                }
                // The promotion check runs on a background thread, so promotionCvrStatus may still
                // be false when the success result below is delivered.
                checkInterstitialPromotion()
                mediaRequestParams.getRequestResultWrapper().invoke(
                    MobMediaRequestResultWrapper(this@BQTInterstitialMedia)
                )
            }

            override fun onAdClick() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告点击")
                // The click listener always fires. The report event depends on
                // checkClickReportState.
                invokeMediaClickListener()
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("click", getMobSlotConfig(), getMediaRequestInfo(), false, promotionCvrStatus)
                }
                checkShowMediaInfo("click", getMobSlotConfig(), getMediaRequestInfo())
            }

            override fun onAdClose() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告关闭")
                invokeMediaCloseListener()
            }

            // Errors and no-fill are handled the same way: a failed response is logged, the code
            // and message are passed back, an exception is reported and the ad is destroyed.
            override fun onAdFailed(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤插屏广告请求失败: Code= $code, Message=${message ?: ""}")
                getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.getRequestResultWrapper().invoke(
                    MobMediaRequestResultWrapper(null, code, message ?: "")
                )
                MobMediaReportHelper.reportSlotExceptionEvent(getMobSlotConfig(), getMediaRequestInfo(), code, message
                    ?: "")
                destroy()
            }

            override fun onNoAd(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤插屏广告无广告返回: Code= $code, Message=${message ?: ""}")
                getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.getRequestResultWrapper().invoke(
                    MobMediaRequestResultWrapper(null, code, message ?: "")
                )
                MobMediaReportHelper.reportSlotExceptionEvent(getMobSlotConfig(), getMediaRequestInfo(), code, message
                    ?: "")
                destroy()
            }

            override fun onADExposed() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告展示")
                // The show listener always fires. The report event depends on
                // checkShowReportState, and it carries the current promotionCvrStatus.
                invokeMediaShowListener()
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("show", getMobSlotConfig(), getMediaRequestInfo(), false, promotionCvrStatus)
                }
                checkShowMediaInfo("show", getMobSlotConfig(), getMediaRequestInfo())
            }

            override fun onADExposureFailed() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告展示失败")
                // This is what keeps checkMediaValidity false from here on. The ad itself is not
                // destroyed.
                mediaExposureFailed = true
                MobMediaReportHelper.reportSlotExceptionEvent(getMobSlotConfig(), getMediaRequestInfo(), 21008, "百青藤插屏广告曝光失败")
            }

            override fun onAdCacheSuccess() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告缓存成功")
            }

            override fun onAdCacheFailed() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告缓存失败")
                // Only a material cache failure is reported. A cache success is just logged.
                MobMediaReportHelper.reportSlotExceptionEvent(getMobSlotConfig(), getMediaRequestInfo(), 21007, "百青藤插屏广告素材缓存失败")
            }

            override fun onLpClosed() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告落地页关闭")
            }
            // These deprecated video-download callbacks only log.
            @Deprecated("Deprecated in Java")
            override fun onVideoDownloadSuccess() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告视频缓存成功")
            }
            @Deprecated("Deprecated in Java")
            override fun onVideoDownloadFailed() {
                MobMediaLogger.e(classTarget, "百青藤插屏广告视频缓存失败")
            }
        })
        // Request time is logged after the listener is installed and before load, so callbacks can
        // follow it.
        getMobSlotConfig().mobSlotLog?.insertSlotRequestTime()
        interstitialAd?.load()
    }

    /**
     * 百青藤插屏广告 CVR 提升策略
     */
    private fun checkInterstitialPromotion() {
        runBackgroundThread {
            // The analysis runs only when checkMediaPromotionCvrSwitch allows it, and otherwise
            // promotionCvrStatus keeps its current value.
            if (checkMediaPromotionCvrSwitch()) {
                mobAnalysisParams = BQTAnalysisManager.analysisInterstitialParams(interstitialAd)
                getMediaRequestInfo()?.promotionCvrConfig?.promotionIgnoreSource?.let { ignoreSources ->
                    if (ignoreSources.isNotEmpty()) {
                        // Extra ignore sources are merged only when the config lists some and
                        // analysis params exist.
                        mobAnalysisParams?.ignoreSourceNames?.addAll(ignoreSources)
                    }
                }
                // Falls back to false when the analysis produced no params.
                promotionCvrStatus = mobAnalysisParams?.checkCvrParamsValidity() ?: false
                MobMediaLogger.e(classTarget, "百青藤插屏广告命中CVR提升策略: CvrStatus=${promotionCvrStatus}, AnalysisParams=${mobAnalysisParams}")
            }
        }
    }

}
