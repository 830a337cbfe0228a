/*
 * Adapts the MS splash SDK to the SplashMediaWrapper contract. requestMediaSplash builds a
 * SplashAdLoader and starts the load. Its listener reports exactly one request result: success
 * from onAdReady, or failure from onAdError, a null ad or a render failure, and each failure then
 * calls destroy(). The ad is shown either straight into a container or through
 * MobMediaSplashActivity. Click, exposure and close callbacks are passed to the wrapper's
 * listeners. The flags mediaClickedState and invokeCloseCallback decide whether the close listener
 * fires from onAdClosed or from the Activity resuming, so that it fires only once.
 */
package com.youth.media.meiShu

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup

import com.meishu.sdk.core.AdSdk
import com.meishu.sdk.core.ad.splash.ISplashAd
import com.meishu.sdk.core.ad.splash.SplashAdListener
import com.meishu.sdk.core.ad.splash.SplashAdLoader
import com.meishu.sdk.core.loader.AdPlatformError
import com.youth.mob.basic.bean.MobMediaCacheConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.lifecycle.MobMediaActivityLifecycle
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.basic.media.view.splash.SplashMediaWrapper
import com.youth.mob.basic.media.view.splash.activity.MobMediaSplashActivity

/**
 * 美数科技开屏广告适配
 */
class MSSplashMedia(private val activity: Activity, override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?) :
    SplashMediaWrapper() {
    /**
     * 类标示
     */
    internal val classTarget: String = MSSplashMedia::class.java.simpleName

    /**
     * 平台标示
     */
    override val platformName: String = "MS"

    /**
     * 开屏广告加载器
     */
    private var splashAdLoader: SplashAdLoader? = null

    /**
     * 第三方广告对象
     */
    private var iSplashAd: ISplashAd<*>? = null

    /**
     * 广告点击标示
     */
    internal var mediaClickedState = false

    /**
     * 是否已经触发关闭回调
     */
    @Volatile
    internal var invokeCloseCallback = false

    /**
     * 开屏广告生命周期
     */
    private var mobMediaActivityLifecycle: MobMediaActivityLifecycle? = null

    /**
     * 是否为缓存的广告
     */
    override var responseFromCache = false

    /**
     * 获取广告网络响应的时间戳，精确到系统开机时间毫秒值
     */
    override var mediaResponseTime = -1L

    /**
     * 返回广告的价格
     */
    override val eCPM: Int get() {
        // The price is the fixed slot price from configuration, not a value returned by the SDK.
        return mobSlotConfig.slotPrice
    }

    /**
     * 返回广告是否可用
     */
    override fun checkMediaValidity(): Boolean {
        // The ad is usable only after onAdReady has stored an ad object and while the inherited
        // showState is still false.
        if (iSplashAd != null && !showState) {
            return true
        }

        return false
    }

    /**
     * 返回广告是否缓存过期
     */
    override fun checkMediaCacheTimeout(): Boolean {
        // With no timeout list in the global config, a cached ad never expires.
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        var mobMediaCacheConfig: MobMediaCacheConfig? = null
        MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.let {
            // Only the first entry whose mediaPlatform matches "MS" is used.
            mobMediaCacheConfig = it.find { item ->
                item.mediaPlatform == platformName
            }
        }

        // The timeout is in seconds and elapsed time is in milliseconds, hence the factor of 1000.
        // For example, a timeout of 30 with a response at 100000 ms and a current time of 131000
        // ms gives 31000 > 30000, so the ad has expired. A timeout of 0 or less disables the
        // check.
        if (mobMediaCacheConfig != null
            && mobMediaCacheConfig!!.splashMediaCacheTimeout > 0
            && SystemClock.elapsedRealtime() - mediaResponseTime > mobMediaCacheConfig!!.splashMediaCacheTimeout * 1000
        ) {
            return true
        }
        return false
    }

    /**
     * 销毁广告
     */
    override fun destroy() {
        // The parent is cleaned up first, then the resume watcher is detached so it can no longer
        // fire the close listener, then the ad and loader are released.
        super.destroy()

        mobMediaActivityLifecycle?.unregisterActivityLifecycle()
        mobMediaActivityLifecycle = null

        iSplashAd = null

        splashAdLoader?.destroy()
        splashAdLoader = null
    }

    /**
     * 广告展示
     * @param viewGroup 广告展示容器
     */
    override fun show(viewGroup: ViewGroup) {
        // Without a loaded ad, nothing is shown and no watcher is registered.
        if (iSplashAd != null) {
            if (viewGroup.context != null && viewGroup.context is Activity) {
                // The resume watcher is registered only when the container's context is an
                // Activity. The ad is still shown when it is not.
                mobMediaActivityLifecycle = object : MobMediaActivityLifecycle(viewGroup.context as Activity) {
                    override fun activityResumed() {
                        super.activityResumed()
                        // 点击广告后返回页面时, 若尚未触发关闭回调则在此触发
                        MobMediaLogger.e(classTarget, "Activity Resume: Click=$mediaClickedState")
                        // After a click, onAdClosed skips the close listener. Returning to this
                        // Activity then fires it instead, and the flag stops a second call.
                        if (mediaClickedState && !invokeCloseCallback) {
                            invokeCloseCallback = true
                            invokeMediaCloseListener()
                        }
                    }
                }
            }
            iSplashAd?.showAd(viewGroup)
        }
    }

    /**
     * 广告展示
     */
    override fun show(activity: Activity) {
        // 通过开屏页面展示广告
        if (iSplashAd != null) {
            // The wrapper must be stored before the Activity starts, so that
            // MobMediaSplashActivity can fetch it from MobMediaParams.
            MobMediaParams.setSplashMediaWrapper(this)
            MobMediaSplashActivity.startMediaSplashActivity(activity)
        }
    }

    /**
     * 处理媒体请求
     */
    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        // 限制点击区域时设置开屏点击提示文案
        if (mediaRequestParams.slotRequestParams.getSplashLimitClickArea()) {
            // The click text is set on the SDK-wide config. If that fails, the error is only
            // logged and the load still goes ahead.
            try {
                AdSdk.adConfig().splashClickText("点击跳转详情页或第三方应用")
            } catch (e: Exception) {
                e.printStackTrace()
                MobMediaLogger.e(classTarget, "美数科技开屏广告设置点击区域限制失败: $e")
            }
        }

        // The loader takes the host Activity, the slot id, the listener below and the fetch delay
        // converted to Int.
        splashAdLoader = SplashAdLoader(
            activity,
            mobSlotConfig.slotId,
            object : SplashAdListener {

                /**
                 * 加载成功回调
                 */
                override fun onAdLoaded(splashAd: ISplashAd<*>?) {
                    // This only logs. The request result is delivered from onAdReady.
                    MobMediaLogger.e(classTarget, "美数科技开屏广告加载成功: ${splashAd != null}")
                }

                /**
                 * 广告加载失败
                 */
                override fun onAdError() {
                    MobMediaLogger.e(classTarget, "美数科技开屏广告请求失败")

                    // A failed response is logged before the caller receives a -1 result and
                    // before the exception report.
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.getRequestResultWrapper().invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            -1,
                            "美数科技开屏广告加载失败"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        -1,
                        "美数科技开屏广告加载失败"
                    )

                    // destroy() releases the loader, so this wrapper cannot be reused after a
                    // failure.
                    destroy()
                }

                /**
                 * 加载第三方广告平台失败回调
                 */
                override fun onAdPlatformError(platformError: AdPlatformError?) {
                    // This only logs. No result is sent to the caller, so the request waits for
                    // another callback to finish it.
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技开屏广告请求第三方广告平台错误: Platform=${platformError?.getPlatform() ?: ""}, Code=${platformError?.getCode() ?: -1}, Message=${platformError?.getMessage() ?: ""}"
                    )
                }

                /**
                 * 广告加载结果回调
                 */
                override fun onAdReady(splashAd: ISplashAd<*>?) {
                    // A ready callback without an ad object is treated as a failure with code
                    // 25004.
                    if (splashAd == null) {
                        MobMediaLogger.e(classTarget, "美数科技开屏广告准备失败，返回广告对象为Null")

                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        mediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(
                                null,
                                25004,
                                "美数科技开屏广告请求接口返回空对象"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            mediaRequestInfo,
                            25004,
                            "美数科技开屏广告请求接口返回空对象"
                        )

                        destroy()
                        return
                    }

                    // The ad must be stored before the result is sent, because the caller may
                    // check validity or show it right away.
                    iSplashAd = splashAd
                    MobMediaLogger.e(classTarget, "美数科技开屏广告加载成功")

                    iSplashAd?.setInteractionListener {
                        // The click flag is set before the listeners run, so a later onAdClosed
                        // will leave the close callback to the Activity resume path.
                        mediaClickedState = true
                        MobMediaLogger.e(classTarget, "美数科技开屏广告点击")

                        // 回调媒体点击监听函数
                        invokeMediaClickListener()
                        // 上报点击事件行为
                        if (checkClickReportState()) {
                            // The click is reported only when checkClickReportState allows it.
                            // checkShowMediaInfo records it in either case.
                            MobMediaReportHelper.reportMediaActionEvent(
                                "click",
                                mobSlotConfig,
                                mediaRequestInfo
                            )
                        }
                        // 记录点击事件
                        checkShowMediaInfo(
                            "click",
                            mobSlotConfig,
                            mediaRequestInfo
                        )
                    }

                    // This timestamp is the starting point for checkMediaCacheTimeout.
                    mediaResponseTime = SystemClock.elapsedRealtime()

                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                    // Success hands this wrapper, not the raw SDK ad, to the caller.
                    mediaRequestParams.getRequestResultWrapper().invoke(
                        MobMediaRequestResultWrapper(this@MSSplashMedia)
                    )
                }

                /**
                 * 广告渲染失败回调
                 */
                override fun onAdRenderFail(message: String?, code: Int) {
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技开屏广告广告渲染失败: Code=$code, Message=${message ?: ""}"
                    )

                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // The SDK's render code and message are passed through as the failure result,
                    // with a null message turned into an empty string.
                    mediaRequestParams.getRequestResultWrapper().invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            code,
                            message ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        code,
                        message ?: ""
                    )

                    destroy()
                }

                /**
                 * 广告展示
                 */
                override fun onAdExposure() {
                    MobMediaLogger.e(classTarget, "美数科技开屏广告曝光")

                    // The show listener always runs. The server report depends on
                    // checkShowReportState.
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig,
                            mediaRequestInfo
                        )
                    }
                    checkShowMediaInfo(
                        "show",
                        mobSlotConfig,
                        mediaRequestInfo
                    )
                }

                /**
                 * 广告关闭
                 */
                override fun onAdClosed() {
                    MobMediaLogger.e(classTarget, "美数科技开屏广告关闭: Click=${mediaClickedState} : ${invokeCloseCallback}")

                    // Close fires here only when there was no click and close has not fired yet. A
                    // clicked ad is closed through activityResumed in show(ViewGroup).
                    if (!mediaClickedState && !invokeCloseCallback) {
                        invokeCloseCallback = true
                        invokeMediaCloseListener()
                    }
                }

                /**
                 * 广告展示回调
                 */
                override fun onAdPresent(splashAd: ISplashAd<*>?) {
                    // This only logs. Exposure handling is done in onAdExposure.
                    MobMediaLogger.e(classTarget, "美数科技开屏广告展示")
                }

                /**
                 * 广告跳过
                 */
                override fun onAdSkip(splashAd: ISplashAd<*>?) {
                    // A skip only logs. Closing is handled through onAdClosed.
                    MobMediaLogger.e(classTarget, "美数科技开屏广告点击跳过")
                }

                /**
                 * 广告展示倒计时结束
                 */
                override fun onAdTimeOver(splashAd: ISplashAd<*>?) {
                    MobMediaLogger.e(classTarget, "美数科技开屏广告倒计时结束")
                }

                /**
                 * 广告展示倒计时
                 */
                override fun onAdTick(millisUntilFinished: Long) {
                    // The countdown is logged at info level, since it fires repeatedly during
                    // display.
                    MobMediaLogger.i(classTarget, "美数科技开屏广告倒计时: $millisUntilFinished")
                }
            },
            mediaRequestParams.slotRequestParams.getSplashFetchDelay().toInt()
        )
        // The requested ad size comes from the slot's accepted image width and height.
        splashAdLoader?.setAdSize(
            mediaRequestParams.slotRequestParams.getImageAcceptedWidth(),
            mediaRequestParams.slotRequestParams.getImageAcceptedHeight()
        )
        // The request time is recorded just before the load, so it pairs with the response result
        // logged in the callbacks.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // This only loads. Display happens later through show().
        splashAdLoader?.loadAdOnly()
    }

    /**
     * 处理竞价失败结果
     * @param biddingFailedType [BiddingFailedType] 广告竞价失败类型
     * @param biddingFailedReason [BiddingFailedReason] 广告竞价失败原因
     * @param biddingSuccessPrice 广告竞价成功的竞胜价格
     * @param biddingSuccessPlatform 广告竞价成功的平台
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {

    }

    /**
     * 处理竞价成功结果
     * @param maxFailedPrice 竞价失败方的最高价格
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {

    }

    /**
     * 返回广告的额外信息
     */
    override fun requestMediaExtraInfo(): Map<String, Any?>? {
        // This platform provides no extra ad information.
        return null
    }
}
