/*
 * Loads one Kuaishou interstitial ad through KsAdSDK and adapts it to the interstitial media
 * wrapper used by the mediation layer. requestMediaInterstitial must run first: it stores the slot
 * request params and asks the SDK load manager for ads. On success it keeps the first returned ad,
 * attaches the interaction listener, records the response time and delivers itself through the
 * request's result wrapper; on failure it delivers a null result with an error code and destroys
 * itself. show later plays the stored ad, while the validity and cache-timeout checks read the
 * same stored ad, show state and response time. Interaction callbacks forward show, click and
 * close events to the wrapper's listeners and report helpers, and a background task works out the
 * CVR promotion state after each successful load.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import android.os.SystemClock
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.youth.media.kuaiShou.analysis.KSAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.interstitial.InterstitialMediaWrapper

/**
 * # Des: 快手联盟插屏媒体对象
 */
class KSInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : InterstitialMediaWrapper() {

    /**
     * Set by requestMediaInterstitial and read by show for the mute setting; destroy clears it,
     * after which show falls back to sound enabled.
     */
    private var slotRequestParams: SlotRequestParams? = null

    private val classTarget = KSInterstitialMedia::class.java.simpleName
    override val platformName = "KS"

    // 广告数据对象
    private var interstitialAd: KsInterstitialAd? = null

    /**
     * Shared by onAdClosed and onPageDismiss so the close listener runs only once even when both
     * fire. It is never reset, so this holds for the instance's whole life; volatile makes the
     * write visible across threads.
     */
    @Volatile
    private var invokeCloseCallback = false

    /**
     * Stays -1 until a successful load stores elapsedRealtime here; checkMediaCacheTimeout
     * measures the cache age from this value.
     */
    override var mediaResponseTime = -1L
    override var responseFromCache = false

    /**
     * These JvmName accessors give Java callers load/update method names, so they don't clash on
     * the JVM with the getters and setters Kotlin generates for the same properties.
     */
    @JvmName("loadMobSlotConfig") fun getMobSlotConfig() = mobSlotConfig

    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo() = mediaRequestInfo

    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    @JvmName("loadPlatformName") fun getPlatformName() = platformName

    @JvmName("loadMediaResponseTime") fun getMediaResponseTime() = mediaResponseTime

    @JvmName("updateMediaResponseTime") fun setMediaResponseTime(mediaResponseTime: Long) {
        this.mediaResponseTime = mediaResponseTime
    }

    @JvmName("loadResponseFromCache") fun getResponseFromCache() = responseFromCache

    @JvmName("updateResponseFromCache") fun setResponseFromCache(responseFromCache: Boolean) {
        this.responseFromCache = responseFromCache
    }

    /**
     * The price comes from the slot config's fixed slotPrice, not from any bid returned by the
     * SDK.
     */
    override val eCPM get() = getMobSlotConfig().slotPrice

    /**
     * Valid only while an ad is held and the wrapper's showState is still false, so an ad that has
     * already been shown is not reused.
     */
    override fun checkMediaValidity(): Boolean =
        interstitialAd != null && !showState

    /**
     * Expired only when a config exists for platform "KS" with a positive timeout in seconds.
     * Example: timeout 1800 and a response at 10_000 ms give 1_800_000 ms of allowed age, so at
     * 1_810_001 ms the cache counts as expired. With no matching config, or a timeout of 0 or
     * less, the cache never expires.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        val cacheConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == platformName }

        return cacheConfig != null &&
                cacheConfig.interstitialMediaCacheTimeout > 0 &&
                SystemClock.elapsedRealtime() - mediaResponseTime > cacheConfig.interstitialMediaCacheTimeout * 1000
    }

    /**
     * Runs the parent cleanup first, then drops the ad and params, so checkMediaValidity returns
     * false afterwards.
     */
    override fun destroy() {
        super.destroy()

        interstitialAd = null
        slotRequestParams = null
    }

    /**
     * 请求媒体数据之后的附加额外媒体数据信息
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? = null

    /**
     * 处理竞价失败的事情
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
    }

    /**
     * 处理竞价成功的事情
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
    }

    /**
     * 具体显示媒体广告素材
     */
    override fun show(activity: Activity) {
        // Sound is on unless videoMutePlay is true; null params or a null flag also mean sound on.
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .videoSoundEnable(!(slotRequestParams?.videoMutePlay ?: false))
            .build()

        // Does nothing when no ad is held, for example after destroy.
        interstitialAd?.showInterstitialAd(activity, videoPlayConfig)
    }

    /**
     * 请求媒体的主要入口
     */
    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        this.slotRequestParams = mediaRequestParams.slotRequestParams

        // The SDK scene is keyed by the slot id, converted to Long.
        val scene = KsScene.Builder(mobSlotConfig.slotId.toLong()).build()

        // The request time is logged before the load call so it pairs with the response result
        // logged in each callback.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        // The load call is skipped when the load manager is null.
        KsAdSDK.getLoadManager()?.loadInterstitialAd(
            scene,
            object : KsLoadManager.InterstitialAdListener {
                // Failure path: logs the error, marks the response as failed, delivers a null
                // result carrying the SDK code, reports the exception and then destroys this
                // instance.
                override fun onError(code: Int, msg: String?) {
                    MobMediaLogger.e(classTarget, "快手联盟插屏广告请求失败: Code=$code, Message=${msg ?: ""}")

                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)

                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(null, code, msg ?: "")
                    )

                    // 上报本次错误信息
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        code,
                        msg ?: ""
                    )

                    destroy()
                }

                // A null or empty list is handled like an error, with the fixed code 24004 used
                // for both the result and the report.
                override fun onInterstitialAdLoad(interstitialAdList: MutableList<KsInterstitialAd>?) {
                    if (interstitialAdList.isNullOrEmpty()) {
                        val emptyErrorMsg = "快手联盟插屏广告请求接口返回空列表"

                        MobMediaLogger.e(
                            classTarget,
                            "快手联盟插屏广告请求结果异常，返回广告对象列表为Null"
                        )
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)

                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(null, 24004, emptyErrorMsg)
                        )

                        // 上报本次错误信息
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            mediaRequestInfo,
                            24004,
                            emptyErrorMsg
                        )

                        destroy()
                        return
                    }

                    // Only the first ad is kept; any further ads in the list are ignored.
                    interstitialAd = interstitialAdList.first()

                    // The listener is attached before the result is delivered, so events from a
                    // show that follows right away are not missed.
                    insertInteractionListener()

                    // Set only on success, which starts the cache-timeout clock.
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                    // This work runs on a background thread, so promotionCvrStatus may still be
                    // unset when the result wrapper below is invoked.
                    checkInterstitialPromotion()

                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(this@KSInterstitialMedia)
                    )
                }

                // Only logs the fill count; the ads themselves arrive in onInterstitialAdLoad.
                override fun onRequestResult(adNumber: Int) {
                    MobMediaLogger.i(classTarget, "快手联盟插屏广告请求填充: Count=$adNumber")
                }
            })
    }

    private fun insertInteractionListener() {
        interstitialAd?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
            override fun onAdShow() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告展示")

                // 主动调用展示广告的监听回调
                invokeMediaShowListener()

                // 免曝重复上报判断
                if (checkShowReportState()) {
                    // Sent only when checkShowReportState returns true, so repeated show callbacks
                    // are not reported more than once.
                    MobMediaReportHelper.reportMediaActionEvent(
                        "show",
                        mobSlotConfig,
                        mediaRequestInfo,
                        false,
                        promotionCvrStatus
                    )
                }

                // Runs on every show callback, whatever the outcome of the report check above.
                checkShowMediaInfo(
                    "show",
                    mobSlotConfig,
                    mediaRequestInfo
                )
            }

            override fun onAdClicked() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告点击")

                // 回调点击广告的监听函数
                invokeMediaClickListener()

                // 点击后重复上报判断
                if (checkClickReportState()) {
                    // Sent only when checkClickReportState allows it, which keeps repeated clicks
                    // from being reported more than once.
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        mobSlotConfig,
                        mediaRequestInfo,
                        false,
                        promotionCvrStatus
                    )
                }

                checkShowMediaInfo(
                    "click",
                    mobSlotConfig,
                    mediaRequestInfo
                )
            }

            override fun onAdClosed() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告关闭")
                // Whichever of onAdClosed or onPageDismiss arrives first sets the flag and calls
                // the close listener.
                if (!invokeCloseCallback) {
                    invokeCloseCallback = true

                    // 主动调用关闭广告的监听回调
                    invokeMediaCloseListener()
                }
            }

            override fun onPageDismiss() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告页面关闭")
                if (!invokeCloseCallback) {
                    invokeCloseCallback = true

                    // 主动调用关闭广告的监听回调
                    invokeMediaCloseListener()
                }
            }

            override fun onVideoPlayStart() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告视频开始播放")
            }

            override fun onVideoPlayEnd() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告视频播放完成")
            }

            override fun onVideoPlayError(code: Int, extra: Int) {
                val videoErrorMessage = "快手联盟插屏广告视频播放异常: Extra=$extra"

                MobMediaLogger.e(
                    classTarget,
                    "快手联盟插屏广告视频播放错误: Code=$code, Extra=$extra"
                )

                // The report passes the SDK code separately, and its message carries only the
                // extra value.
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    code,
                    videoErrorMessage
                )
            }

            override fun onSkippedAd() {
                MobMediaLogger.i(classTarget, "快手联盟插屏广告跳过")
            }
        })
    }

    /**
     * 插屏广告场景化提升CVR
     */
    private fun checkInterstitialPromotion() {
        // Keeps the analysis of the loaded ad off the calling thread.
        runBackgroundThread {
            if (checkMediaPromotionCvrSwitch()) {
                // The analysis params are derived from the ad currently held, which is the one
                // stored just before this task is started.
                mobAnalysisParams = KSAnalysisManager.analysisInterstitialParams(interstitialAd)

                mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.let { ignoreSources ->
                    if (ignoreSources.isNotEmpty()) {
                        // Ignore sources from the request's promotion config are added only when
                        // both the list and the analysis params exist.
                        mobAnalysisParams?.ignoreSourceNames?.addAll(ignoreSources)
                    }
                }

                // 解析开启属性状态是否有效
                promotionCvrStatus = mobAnalysisParams?.checkCvrParamsValidity() ?: false

                MobMediaLogger.e(
                    classTarget,
                    "快手联盟插屏广告命中CVR提升策略: CvrStatus=$promotionCvrStatus, AnalysisParams=$mobAnalysisParams"
                )
            }
        }
    }

}
