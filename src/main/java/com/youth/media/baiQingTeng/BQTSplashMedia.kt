package com.youth.media.baiQingTeng

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.lifecycle.MobMediaActivityLifecycle
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.basic.media.view.splash.SplashMediaWrapper
import com.youth.mob.basic.media.view.splash.activity.MobMediaSplashActivity

/**
 * 广告者（开屏）-百青藤
 * Use：used for showing advertisement by Splash
 **/
class BQTSplashMedia(
    /** this parameter is used for creating the BQT's splash advertisement */
    private val activity: Activity,
    /** this parameter is used for get mob-ad's info */
    override val mobSlotConfig: MobSlotConfig,
    /** this parameter is used for get mob-ad's media request parameter */
    override var mediaRequestInfo: MediaRequestInfo?,
) : SplashMediaWrapper() {

    /**
     * A needed parameter about tag
     */
    internal val classTarget = BQTSplashMedia::class.java.simpleName

    /**
     * A needed parameter about advertisement's platform name
     */
    override val platformName = "BQT"

    /**
     * A needed parameter about advertisement's response time
     */
    override var mediaResponseTime = -1L

    /**
     * A needed parameter about advertisement's response from cache or not
     */
    override var responseFromCache = false

    /**
     * A needed parameter about BQT's splash advertisement
     */
    private var splashAd: SplashAd? = null

    /**
     * Lifecycle listener of the activity showing the splash advertisement
     */
    private var mobMediaActivityLifecycle: MobMediaActivityLifecycle? = null

    /**
     * Whether the close listener has already been invoked
     */
    private var closeCallbackState = false

    /**
     * Whether the splash advertisement has been clicked
     */
    private var mediaClickedState = false

    /**
     * 是否可执行关闭回调：点击广告后，下一次关闭事件（开屏关闭或落地页关闭）会被跳过，之后的关闭事件才执行关闭
     */
    private var canInvokeClose = true

    /**
     * Get the mobSlot's config
     *
     * @return The param about BQT's mob ad's config
     */
    @JvmName("loadMobSlotConfig") fun getMobSlotConfig(): MobSlotConfig {
        return mobSlotConfig
    }

    /**
     * Get the mediaRequest's config
     *
     * @return The param about BQT's media ad's config
     */
    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? {
        return mediaRequestInfo
    }

    /**
     * Set the mediaRequest's config
     *
     * @property mediaRequestInfo The param about BQT's media ad's info
     */
    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    /**
     * Get the BQT's platform name
     *
     * @return The param about BQT's platform name
     */
    @JvmName("loadPlatformName") fun getPlatformName(): String {
        return platformName
    }

    /**
     * Get the BQT's platform response time
     *
     * @return The param about BQT's platform response time
     */
    @JvmName("loadMediaResponseTime") fun getMediaResponseTime(): Long {
        return mediaResponseTime
    }

    /**
     * Set the BQT's splash media's response time
     *
     * @property mediaResponseTime The param about BQT's platform's response time
     */
    @JvmName("updateMediaResponseTime") fun setMediaResponseTime(mediaResponseTime: Long) {
        this.mediaResponseTime = mediaResponseTime
    }

    /**
     * Get the BQT's platform response from cache or not
     *
     * @return true, the platform is the cache response, otherwise not
     */
    @JvmName("loadResponseFromCache") fun getResponseFromCache(): Boolean {
        return responseFromCache
    }

    /**
     * Set the BQT's platform response from cache or not
     *
     * @property responseFromCache The param about BQT's platform from cache or not
     */
    @JvmName("updateResponseFromCache") fun setResponseFromCache(responseFromCache: Boolean) {
        this.responseFromCache = responseFromCache
    }

    /**
     * 得到BQT开屏广告的ECPM值
     * @return 广告位价格
     */
    override val eCPM: Int get() {
        // In Bidding mode this returns the price written at cache success. Otherwise it returns
        // the configured slot price.
        return mobSlotConfig.slotPrice
    }

    /**
     * Check the BQT's splash media is has cache value
     *
     * @return true, has cache value, otherwise not
     */
    override fun checkMediaValidity(): Boolean {
        // Usable only while the ad object exists, the SDK reports it ready, and it has not been
        // shown yet. destroy() nulls splashAd, so a destroyed media always fails this check.
        return (splashAd != null && splashAd?.isReady == true && !showState)
    }

    /**
     * Check the BQT's splash media is timeout or not
     *
     * @return true, timeout the cache value, otherwise not
     */
    override fun checkMediaCacheTimeout(): Boolean {
        val mediaCacheTimeoutConfigSource =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull {
                it.mediaPlatform == "BQT"
            }
        // Counts as timed out only when a "BQT" entry exists with a positive
        // splashMediaCacheTimeout. That value is in seconds and the response time is in
        // elapsedRealtime milliseconds. For example, 1800 s becomes 1,800,000 ms, so an ad cached
        // at 10,000 ms expires after 1,810,000 ms.
        return (mediaCacheTimeoutConfigSource != null && mediaCacheTimeoutConfigSource.splashMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - getMediaResponseTime() > mediaCacheTimeoutConfigSource.splashMediaCacheTimeout * 1000)
    }

    /**
     * 竞价竞胜之后调用，搭配bidSuccess命令使用
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if (getMediaRequestInfo()?.tacticsType == "Bidding") {
            // The winning bid is reported below our own price by the premium ratio, or 0.15 when
            // no config is present. For example, a slotPrice of 1000 gives 1000 * 0.85 = 850, sent
            // as "850". toInt() truncates any fraction.
            splashAd?.biddingSuccess((eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                ?: 0.15))).toInt().toString())
        }
    }

    /**
     * 竞价失败
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
        if (getMediaRequestInfo()?.tacticsType == "Bidding") {
            // 失败原因
            val biddingFailedReasonParam =
                when (biddingFailedReason) {
                    // Only NoPrice and RequestError have their own codes. Every other reason maps
                    // to "900", including the LowPrice sent from onAdCacheSuccess.
                    BiddingFailedReason.NoPrice -> "201"
                    BiddingFailedReason.RequestError -> "203"
                    else -> "900"
                }
            // 拓展字段
            val biddingFailedInfo = hashMapOf<String, Any>().apply {
                // The winner's price is reported above the real value by the same ratio. For
                // example, 1000 * 1.15 = 1150.
                put(
                    "ecpm", (biddingSuccessPrice * (1 + (
                            MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                                ?: 0.15
                            ))).toInt()
                )
                // 竞败广告平台
                when (biddingFailedType) {
                    // 竞败ADX
                    BiddingFailedType.LossToADX -> {
                        // Losses to ADX, to our own slot and to our own bidding all report adn 10.
                        // So does a partner platform not listed below.
                        put("adn", 10)
                    }
                    // 竞败同层
                    BiddingFailedType.LossToOwnSlot -> {
                        put("adn", 10)
                    }
                    // 竞败MOB-AD竞价
                    BiddingFailedType.LossToOwnBidding -> {
                        put("adn", 10)
                    }
                    // 竞败三方广告
                    BiddingFailedType.LossToOtherPartner -> {
                        put("adn", when (biddingSuccessPlatform) {
                            "CSJ" -> 1
                            "YLH" -> 2
                            "KS" -> 3
                            "JZT" -> 8
                            else -> 10
                        })
                    }
                    else -> {}
                }
            }
            // 竞价失败
            splashAd?.biddingFail(biddingFailedReasonParam, biddingFailedInfo)
        }
    }

    /**
     * Destroy the BQT's splash media
     */
    override fun destroy() {
        // Unregistering the lifecycle and nulling both references makes show(ViewGroup) a no-op
        // and checkMediaValidity() false afterwards.
        super.destroy()
        mobMediaActivityLifecycle?.unregisterActivityLifecycle()
        mobMediaActivityLifecycle = null
        splashAd?.destroy()
        splashAd = null
    }

    /**
     * To request media's extra info
     *
     * @return The param about BQT's media request's extra info
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        // This platform supplies no extra request info.
        return null
    }

    /**
     * Start to show BQT's splash advertisement
     *
     * @property viewGroup The param about Splash-view wrapper
     */
    override fun show(viewGroup: ViewGroup) {
        splashAd?.also { ad ->
            val context = viewGroup.context
            if (context != null && context is Activity) {
                // The lifecycle hook is only registered when the container's context is an
                // Activity. For other contexts, nothing ties the ad's release to an activity.
                mobMediaActivityLifecycle = ShowActivityLifecycle(this, context)
            }
            ad.show(viewGroup)
        }
    }

    /**
     * Start to show BQT's splash advertisement
     *
     * @property activity The media splash's activity
     */
    override fun show(activity: Activity) {
        if (splashAd != null) {
            // The wrapper is handed to MobMediaSplashActivity through this static field before the
            // activity starts, so it must be set first.
            MobMediaParams.splashMediaWrapper = this
            MobMediaSplashActivity.startMediaSplashActivity(activity)
        } else {
            // 广告异常了，这里需要作处理
            MobMediaCommonHelper.showPromptToast("开屏广告对象为空，百青藤开屏广告展示失败！")
        }
    }

    private class ShowActivityLifecycle(
        private val target: BQTSplashMedia,
        context: Context,
    ) : MobMediaActivityLifecycle(context) {
        /**
         * Releasing destroys this media, which also unregisters and clears the lifecycle it was
         * called from.
         */
        override fun release() {
            target.run {
                destroy()
                mobMediaActivityLifecycle?.unregisterActivityLifecycle()
                mobMediaActivityLifecycle = null
            }
        }
    }

    /**
     * 请求厂商Splash广告
     *
     * @param mediaRequestParams The param about Splash-ad
     */
    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        val builder = RequestParameters.Builder()
        // The SDK's fetch timeout comes from the slot's splashFetchDelay.
        builder.addExtra("timeout", mediaRequestParams.slotRequestParams.splashFetchDelay.toString())
        // 打开开屏的“点击了解详情”
        builder.addExtra("displayDownloadInfo", "true")
        // 缓存结束后再请求广告
        builder.addExtra("loadAfterCacheEnd", "true")
        // 物料下载弹框强制显示
        if (mediaRequestParams.slotRequestParams.forceShowDownloadDialog) {
            // The flag must be sent as the string "true" or "false". Both branches set it so the
            // value is always explicit.
            builder.addExtra("use_dialog_frame", "true")
        } else {
            builder.addExtra("use_dialog_frame", "false")
        }
        // 创建广告请求参数RequestParameters
        val requestParameters = builder.build()
        splashAd = SplashAd(
            activity, mobSlotConfig.slotId, requestParameters,
            object : SplashInteractionListener {
                override fun onADLoaded() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告请求成功，等待广告位素材下载成功")
                }

                override fun onAdFailed(message: String?) {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告请求失败: Message=${message ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // 封装请求结果
                    val mobMediaRequestResultWrapper = MobMediaRequestResultWrapper<ISplashMedia>(
                        null,
                        -1,
                        message ?: "",
                    )
                    // 触发请求结果
                    mediaRequestParams.requestResultWrapper.invoke(
                        mobMediaRequestResultWrapper
                    )
                    // 上报请求异常
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        getMediaRequestInfo(),
                        -1,
                        message ?: "",
                    )
                    // The failure result has already been delivered with a null media. Destroying
                    // releases the SDK ad, so later validity checks fail.
                    destroy()
                }

                override fun onAdCacheSuccess() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告物料缓存成功")
                    // Only in Bidding mode does the SDK's ecpmLevel replace slotPrice, which
                    // eCPM then returns. A null or empty level becomes 0. A non-numeric level
                    // makes toInt() throw.
                    if (getMediaRequestInfo()?.tacticsType == "Bidding") {
                        // 1. 设置广告价格
                        mobSlotConfig.slotPrice =
                            if (splashAd?.ecpmLevel.isNullOrEmpty()) 0 else (splashAd?.ecpmLevel
                                ?: "0").toInt()
                        // 2. 判定广告价格
                        if (mobSlotConfig.slotPrice < (getMediaRequestInfo()?.biddingMinimumPrice
                                ?: 1)
                        ) {
                            // 3. 低于底价，触发请求失败
                            mediaResponseTime = SystemClock.elapsedRealtime()
                            // The slot did respond, so the response is logged as true even though
                            // the bid is rejected below.
                            mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                            // 封装请求结果
                            val mobMediaRequestResultWrapper = MobMediaRequestResultWrapper<ISplashMedia>(
                                null,
                                10009,
                                "Bidding广告价格未超过底价",
                            )
                            // 触发请求结果
                            mediaRequestParams.requestResultWrapper.invoke(
                                mobMediaRequestResultWrapper
                            )
                            // 上报请求异常
                            MobMediaReportHelper.reportSlotExceptionEvent(
                                mobSlotConfig,
                                getMediaRequestInfo(),
                                10009,
                                "Bidding广告价格未超过底价",
                            )
                            // 4. 上报竞价失败
                            handleBiddingFailed(
                                biddingFailedType = BiddingFailedType.LossToOtherPartner,
                                biddingFailedReason = BiddingFailedReason.LowPrice,
                                biddingSuccessPrice = getMediaRequestInfo()?.biddingMinimumPrice ?: 1,
                                biddingSuccessPlatform = "",
                            )
                            // destroy() and return, so the request callback is not invoked a
                            // second time with the success result below.
                            destroy()
                            return
                        }
                    }
                    // This time is the base that checkMediaCacheTimeout() measures from.
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                    // 触发请求结果
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(this@BQTSplashMedia)
                    )
                }

                override fun onAdCacheFailed() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告物料缓存失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // 封装请求结果
                    val mobMediaRequestResultWrapper = MobMediaRequestResultWrapper<ISplashMedia>(
                        null,
                        21007,
                        "百青藤开屏广告素材缓存失败",
                    )
                    // 触发请求结果
                    mediaRequestParams.requestResultWrapper.invoke(
                        mobMediaRequestResultWrapper
                    )
                    // 上报请求异常
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        getMediaRequestInfo(),
                        21007,
                        "百青藤开屏广告素材缓存失败",
                    )
                    destroy()
                }

                override fun onAdPresent() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告展示")
                    // The show listener runs on every present callback. Only the report is gated
                    // by checkShowReportState(), while checkShowMediaInfo always logs.
                    invokeMediaShowListener()
                    // 上报曝光行为
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            getMobSlotConfig(),
                            getMediaRequestInfo(),
                        )
                    }
                    // 打印中间层的曝光情况
                    checkShowMediaInfo(
                        "show",
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                    )
                }

                override fun onAdClick() {
                    mediaClickedState = true
                    // After a click, the next close event is swallowed. That event can be either a
                    // splash dismiss or a landing-page close. Only the one after it reaches the
                    // close listener.
                    canInvokeClose = false
                    MobMediaLogger.e(classTarget, "百青藤开屏广告点击")
                    invokeMediaClickListener()
                    // 上报点击行为
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "click",
                            getMobSlotConfig(),
                            getMediaRequestInfo(),
                        )
                    }
                    // 打印中间层的点击情况
                    checkShowMediaInfo(
                        "click",
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                    )
                }

                override fun onAdDismissed() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告关闭：${mediaClickedState} : ${canInvokeClose}")
                    // Shared rule with onLpClosed: when closing is blocked, this event only
                    // re-arms it. closeCallbackState keeps invokeMediaCloseListener() to at most
                    // one call across both callbacks.
                    if (canInvokeClose) {
                        // 执行广告关闭
                        if (!closeCallbackState) {
                            closeCallbackState = true
                            MobMediaLogger.e(classTarget, "百青藤开屏广告执行广告关闭：${mediaClickedState}")
                            invokeMediaCloseListener()
                        }
                    } else {
                        canInvokeClose = true
                    }
                }

                override fun onLpClosed() {
                    MobMediaLogger.e(classTarget, "百青藤开屏广告落地页关闭：${mediaClickedState} : ${canInvokeClose}")
                    // Same handling as onAdDismissed. Keep the two branches in step, or a
                    // click-then-close sequence will close early or never.
                    if (canInvokeClose) {
                        // 执行广告关闭
                        if (!closeCallbackState) {
                            closeCallbackState = true
                            MobMediaLogger.e(classTarget, "百青藤开屏广告执行广告关闭：${mediaClickedState}")
                            invokeMediaCloseListener()
                        }
                    } else {
                        canInvokeClose = true
                    }
                }
            }
        )
        // 设置广告平台鉴权ID
        if (mobSlotConfig.slotAppId.isNotEmpty()) {
            // The app SID is only set when a non-empty slotAppId is present. Otherwise the SDK
            // uses its own configured ID.
            splashAd?.setAppSid(mobSlotConfig.slotAppId)
        }
        // 插入请求时间
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // 请求广告
        splashAd?.load()

    }
}
