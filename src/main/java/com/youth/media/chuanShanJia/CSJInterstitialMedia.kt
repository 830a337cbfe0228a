/*
 * Wraps a full-screen video ad from the TTAdSdk library as an interstitial media for the mob
 * dispatcher. requestMediaInterstitial builds an AdSlot and starts the load. The load callback
 * stores the ad, attaches its interaction listener and starts the promotion analysis. Success
 * reaches the caller's result wrapper only from the cache callback; error and null-ad paths report
 * failure and call destroy. After that, show plays the stored ad, while checkMediaValidity and
 * checkMediaCacheTimeout use interstitialAd and mediaResponseTime, both set by the callbacks, to
 * decide whether it can still be used.
 */
package com.youth.media.chuanShanJia

import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.youth.media.chuanShanJia.analysis.CSJAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.interstitial.InterstitialMediaWrapper

class CSJInterstitialMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?): InterstitialMediaWrapper() {

    private val classTarget = CSJInterstitialMedia::class.java.simpleName
    /**
     * Set only in onFullScreenVideoAdLoad and cleared by destroy, so null means there is nothing
     * to show.
     */
    private var interstitialAd: TTFullScreenVideoAd? = null

    /**
     * Stays -1 until onFullScreenVideoCached stamps it with SystemClock.elapsedRealtime, the same
     * clock checkMediaCacheTimeout reads.
     */
    override var mediaResponseTime: Long = -1L
    override var responseFromCache = false
    override val platformName: String get() = "CSJ"

    /**
     * The bid value comes from the configured slot price, not from anything the loaded ad reports.
     */
    override val eCPM: Int get() = mobSlotConfig.slotPrice

    override fun checkMediaValidity(): Boolean {
        // A missing expiration counts as 0, so the ad is invalid; it must also be unexpired by
        // wall clock and not yet shown.
        return interstitialAd != null && System.currentTimeMillis() < (interstitialAd?.expirationTimestamp ?: 0L) && !showState
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return interstitialAd?.mediaExtraInfo
    }

    /**
     * Bidding outcomes are accepted but change no state here.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {}

    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {}

    override fun checkMediaCacheTimeout(): Boolean {
        // Uses the first cache-timeout entry for platform "CSJ"; with no global configs or no such
        // entry the ad never times out.
        val mobMediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "CSJ" } ?: return false
        // The timeout is in seconds: with 30, a response at 10_000 ms and now at 45_000 ms, 35_000
        // > 30_000 gives true; zero or negative disables the check.
        return mobMediaCacheConfig.interstitialMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > mobMediaCacheConfig.interstitialMediaCacheTimeout * 1000
    }

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        //获取广告组件
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)

        //获取当前屏幕方向：1 竖屏，2 横屏
        val orientationId = if(mediaRequestParams.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            1
        } else {
            2
        }

        // Matching is exact and case-sensitive; any other value becomes UNKNOWN.
        val adLoadType = when(mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }

        val adSlotBuilder = AdSlot.Builder().setCodeId(mobSlotConfig.slotId).setAdCount(1).setSupportDeepLink(true).setOrientation(orientationId).setAdLoadType(adLoadType)
        if(!MobMediaConstants.partnerUserId.isNullOrEmpty()) {
            //传递聚合方的用户ID
            adSlotBuilder.setUserID(MobMediaConstants.partnerUserId ?: "")
        }

        // User data is attached only with a partner id and a positive cash-back amount. It is a
        // JSON array whose media_uid is "<partnerUserId>_<partnerVersionName>" and whose
        // reward_gold is the amount, so an amount of 0 sends no user data.
        if(!MobMediaConstants.partnerUserId.isNullOrEmpty() && mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount > 0) {
            adSlotBuilder.setUserData("[{\"name\":\"media_uid\",\"value\":\"${MobMediaConstants.partnerUserId
                ?: ""}_${MobMediaCommonParamsHelper.getPartnerVersionName()}\"},{\"name\":\"reward_gold\",\"value\":\"${mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount}\"}]")
        }

        // The request time is logged before loading so that the later response result pairs with
        // it.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        ttAdNative.loadFullScreenVideoAd(adSlotBuilder.build(), object: TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "穿山甲插屏广告请求失败: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                // Failure hands the caller a wrapper with no media and the SDK's code and message,
                // then reports the event and releases this instance.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, code, message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?) {
                // A null ad is treated as failure with its own code 22004 and follows the same
                // report-then-destroy order as onError.
                if(fullScreenVideoAd == null) {
                    MobMediaLogger.e(classTarget, "穿山甲插屏广告请求结果异常，返回的广告对象为Null")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 22004, "穿山甲插屏广告请求接口返回空对象"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 22004, "穿山甲插屏广告请求接口返回空对象")
                    destroy()
                    return
                }
                // Success is not signalled here; the caller is only told once the material is
                // cached.
                interstitialAd = fullScreenVideoAd
                MobMediaLogger.e(classTarget, "穿山甲插屏广告展示截止时间: ${interstitialAd?.expirationTimestamp} : 当前时间: ${System.currentTimeMillis()}")
                interstitialAd?.setFullScreenVideoAdInteractionListener(object: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
                    override fun onAdShow() {
                        MobMediaLogger.e(classTarget, "穿山甲插屏广告展示")
                        invokeMediaShowListener()
                        // The show listener always fires; the report is sent only when
                        // checkShowReportState allows it and carries the current
                        // promotionCvrStatus.
                        if(checkShowReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                        }
                        checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onAdVideoBarClick() {
                        MobMediaLogger.e(classTarget, "穿山甲插屏广告点击")
                        invokeMediaClickListener()
                        // Clicks follow the same order as shows: the listener first, the gated
                        // report second, then checkShowMediaInfo.
                        if(checkClickReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                        }
                        checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onAdClose() {
                        MobMediaLogger.e(classTarget, "穿山甲插屏广告关闭")
                        invokeMediaCloseListener()
                    }

                    override fun onVideoComplete() {
                        MobMediaLogger.e(classTarget, "穿山甲插屏广告视频播放完成")
                    }

                    override fun onSkippedVideo() {
                        MobMediaLogger.e(classTarget, "穿山甲插屏广告跳过视频播放回调")
                    }

                })
                // Started after the listener is attached; the work runs inside
                // runBackgroundThread, and show and click reports read whatever promotionCvrStatus
                // holds when they fire.
                checkInterstitialPromotion()
            }

            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {
                MobMediaLogger.e(classTarget, "穿山甲插屏广告物料缓存成功")
            }

            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                MobMediaLogger.e(classTarget, "穿山甲插屏广告物料缓存成功")
                // Stamps the response time used by the cache timeout, then passes this wrapper to
                // the caller as the loaded media.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@CSJInterstitialMedia))
            }

        })
    }

    override fun show(activity: Activity) {
        // Does nothing if no ad was loaded or destroy has already run.
        interstitialAd?.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        // The ad reference is dropped after the parent cleanup, so checkMediaValidity returns
        // false afterwards.
        super.destroy()
        interstitialAd = null
    }

    private fun checkInterstitialPromotion() {
        runBackgroundThread {
            // When the switch is off, mobAnalysisParams and promotionCvrStatus keep their previous
            // values.
            if(checkMediaPromotionCvrSwitch()) {
                mobAnalysisParams = CSJAnalysisManager.analysisInterstitialParams(interstitialAd)
                mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.let {
                    if(it.isNotEmpty()) {
                        // Ignore sources from the request's promotion config are added to the
                        // analysis params; an empty list is skipped.
                        mobAnalysisParams?.ignoreSourceNames?.addAll(it)
                    }
                }
                // If analysis produced no params, the status falls back to false.
                promotionCvrStatus = mobAnalysisParams?.checkCvrParamsValidity() ?: false
                MobMediaLogger.e(classTarget, "穿山甲插屏广告命中CVR提升策略: CvrStatus=$promotionCvrStatus, AnalysisParams=$mobAnalysisParams")
            }
        }
    }
}
