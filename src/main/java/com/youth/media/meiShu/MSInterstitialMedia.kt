/*
 * Adapts one slot's interstitial ad from the imported SDK to the app's InterstitialMediaWrapper,
 * for the "MS" platform. requestMediaInterstitial builds an InterstitialAdLoader whose listener
 * feeds every outcome back through the caller's requestResultWrapper. On success, onAdReady stores
 * the ad, attaches the click handler and stamps mediaResponseTime. On failure, the listener
 * reports the error and calls destroy. The stored ad and timestamp are the shared state that show,
 * checkMediaValidity and checkMediaCacheTimeout read later, so a request must complete before any
 * of them is useful.
 */
package com.youth.media.meiShu

import android.app.Activity
import android.os.SystemClock
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader
import com.meishu.sdk.core.loader.AdPlatformError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.interstitial.InterstitialMediaWrapper

class MSInterstitialMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?) : InterstitialMediaWrapper() {

    /**
     * Media Base Properties
     */
    @JvmName("loadMobSlotConfig") fun getMobSlotConfig() = mobSlotConfig
    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo() = mediaRequestInfo
    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(
        mediaRequestInfo: MediaRequestInfo?
    ) { this.mediaRequestInfo = mediaRequestInfo }
    private val classTarget = MSInterstitialMedia::class.java.simpleName
    override val platformName get() = "MS"
    /**
     * Holds -1 until onAdReady stores the SystemClock.elapsedRealtime of the response;
     * checkMediaCacheTimeout measures the ad's age from this value.
     */
    override var mediaResponseTime = -1L
    @JvmName("loadMediaResponseTime") fun getMediaResponseTime() = mediaResponseTime
    @JvmName("updateMediaResponseTime") fun setMediaResponseTime(responseTime: Long) {
        this.mediaResponseTime = responseTime
    }
    override var responseFromCache = false
    @JvmName("loadResponseFromCache") fun getResponseFromCache() = responseFromCache
    @JvmName("updateResponseFromCache") fun setResponseFromCache(isResponseFromCache: Boolean) {
        this.responseFromCache = isResponseFromCache
    }

    /**
     * The price comes from the slot configuration, not from the ad response, and the bidding
     * handlers below ignore auction results.
     */
    override val eCPM get() = mobSlotConfig.slotPrice

    /**
     * Media Validate
     */
    override fun checkMediaValidity() = run {
        // The wrapper counts as usable only while an ad has been received and showState is still
        // false.
        this.interstitialAd != null && !showState
    }
    override fun checkMediaCacheTimeout() = run {
        val timeoutConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs
        if (timeoutConfig == null) {
            false
        } else {
            // Without an entry whose mediaPlatform is "MS", the timeout is 0 and the ad never
            // expires.
            val timeoutValue = timeoutConfig.firstOrNull { it.mediaPlatform == platformName }?.interstitialMediaCacheTimeout ?: 0
            // The configured value is in seconds and is multiplied by 1000 to compare with elapsed
            // milliseconds. For example, timeout 30 with a response at 100000 ms gives expired at
            // 131000 ms, since 31000 > 30000.
            if (timeoutValue > 0) {
                SystemClock.elapsedRealtime() - mediaResponseTime > timeoutValue * 1000
            } else {
                false
            }
        }
    }

    /**
     * Abstract Media
     */
    override fun destroy() {
        // This clears the ad and releases the loader. Failure callbacks call it too, so
        // checkMediaValidity then returns false and show does nothing.
        super.destroy()
        this.interstitialAd = null
        this.interstitialAdLoader?.destroy()
        this.interstitialAdLoader = null
    }

    override fun show(activity: Activity) {
        // Does nothing when no ad has been stored or after destroy has cleared it.
        this.interstitialAd?.showAd(activity)
    }

    private var interstitialAd: InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null

    /**
     * Media Request
     */
    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        // The listener closes over mediaRequestParams, so every callback reports to the
        // requestResultWrapper of this particular request.
        interstitialAdLoader = InterstitialAdLoader(
            mediaRequestParams.activity,
            mobSlotConfig.slotId,
            object : InterstitialAdListener {
                override fun onAdReady(msInterstitialAd: InterstitialAd?) {
                    // 美数科技接口对象为空
                    if (null == msInterstitialAd) {
                        // This handles the SDK signalling ready without an ad object. The failure
                        // is logged, sent to the caller and reported as a slot exception, all with
                        // code 25004.
                        MobMediaLogger.e(classTarget, "美数科技插屏广告请求结果异常，返回的广告对象为Null")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        // Response Callback
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(
                                errorCode = 25004,
                                errorMessage = "美数科技插屏广告请求接口返回空对象"
                            )
                        )
                        // Report
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            mediaRequestInfo,
                            25004,
                            "美数科技插屏广告请求接口返回空对象"
                        )
                        destroy()
                        return
                    }

                    // The ad is stored and wired up before the success callback below, so the
                    // wrapper passed to the caller already passes checkMediaValidity and can be
                    // shown.
                    this@MSInterstitialMedia.interstitialAd = msInterstitialAd
                    // Each click notifies the click listener. A click report is sent only when
                    // checkClickReportState allows it, and then the click goes to
                    // checkShowMediaInfo.
                    this@MSInterstitialMedia.interstitialAd?.setInteractionListener {
                        // Interaction Callback
                        invokeMediaClickListener()
                        // Interactive Report
                        if (checkClickReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent(
                                "click",
                                mobSlotConfig,
                                mediaRequestInfo
                            )
                        }
                        checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                    }
                    // Resolve Media Response
                    this@MSInterstitialMedia.mediaResponseTime = SystemClock.elapsedRealtime()
                    // Record Actual Net Request Info
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                    // CallBack
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            this@MSInterstitialMedia
                        )
                    )
                }

                // This only logs; the request result was already delivered in onAdReady.
                override fun onAdLoaded(msInterstitialAd: InterstitialAd?) {
                    MobMediaLogger.e(classTarget, "美数科技插屏广告物料缓存成功")
                }

                // On exposure, the show listener is notified, a show report is sent when
                // checkShowReportState allows it, and the event goes to checkShowMediaInfo.
                override fun onAdExposure() {
                    MobMediaLogger.e(classTarget, "美数科技插屏广告曝光")
                    invokeMediaShowListener()
                    // 插屏广告曝光事件上报
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig,
                            mediaRequestInfo
                        )
                    }
                    checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                }

                // Forwards the close to the wrapper's close listener.
                override fun onAdClosed() {
                    invokeMediaCloseListener()
                }

                // This callback gets no code or message from the SDK, so -1 and a fixed text are
                // passed back. Unlike the other failure paths, no slot exception is reported here.
                override fun onAdError() {
                    MobMediaLogger.e(classTarget, "美数科技插屏广告请求失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // Response Callback
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            errorCode = -1,
                            errorMessage = "美数科技插屏广告请求失败"
                        )
                    )
                    destroy()
                }

                // This forwards the SDK's own code and message to the caller and the exception
                // report, with a null message sent as an empty string.
                override fun onAdRenderFail(msg: String?, errorCode: Int) {
                    MobMediaLogger.e(classTarget, "美数科技插屏广告请求失败: Code=$errorCode, Message=${msg ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // Response Callback
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            errorCode = errorCode,
                            errorMessage = msg ?: ""
                        )
                    )
                    // Report
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        errorCode,
                        msg ?: ""
                    )
                    destroy()
                }

                // This only logs, falling back to empty text and -1 for null fields. It neither
                // calls the request callback nor destroys the loader.
                override fun onAdPlatformError(error: AdPlatformError?) {
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技插屏广告第三方平台错误: Platform=${error?.platform ?: ""}, Code=${error?.code ?: -1}, Message=${error?.message ?: ""}"
                    )
                }
            })
        // The request time is recorded before loadAd, so the slot log holds a request time before
        // any response result is inserted by the callbacks.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        interstitialAdLoader?.loadAd()
    }

    /**
     * Abstract Request
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        // No extra media information is supplied for this platform.
        return null
    }
    /**
     * Bidding outcomes are ignored; this platform is priced only through eCPM from the slot
     * configuration.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {}
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {}
}
