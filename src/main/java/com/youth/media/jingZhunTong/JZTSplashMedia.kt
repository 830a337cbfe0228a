/*
 * Wraps one JD splash-ad slot (JADSplash) in the shared SplashMediaWrapper contract, so the
 * mediation layer can request, cache, show and destroy it like any other platform's splash.
 * requestMediaSplash builds the slot from the request parameters and loads the ad. The SDK
 * listener then reports one result through mediaRequestParams.requestResultWrapper: the wrapper
 * itself once a view has rendered, or an error code otherwise. After rendering, splashView and
 * mediaResponseTime hold the state that show, checkMediaValidity and checkMediaCacheTimeout read.
 * Every failure path also reports the exception event and calls destroy, which clears splashAd.
 */
package com.youth.media.jingZhunTong

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.splash.JADSplash
import com.jd.ad.sdk.splash.JADSplashListener
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.basic.media.view.splash.SplashMediaWrapper
import com.youth.mob.basic.media.view.splash.activity.MobMediaSplashActivity

/**
 * The activity is kept so that each request can build its JADSplash against it, while
 * mobSlotConfig supplies the slot id, the price and the slot log used throughout.
 */
class JZTSplashMedia(
    private val activity: Activity,
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : SplashMediaWrapper() {

    @JvmName("loadMobSlotConfig") fun getMobSlotConfig(): MobSlotConfig {
        return mobSlotConfig
    }

    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? {
        return mediaRequestInfo
    }

    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    private val classTarget = JZTSplashMedia::class.java.simpleName
    override val platformName = "JZT"

    @JvmName("loadPlatformName") fun getPlatformName(): String {
        return platformName
    }

    /**
     * Non-null from requestMediaSplash until destroy; show(activity) and checkMediaValidity both
     * depend on it.
     */
    private var splashAd: JADSplash? = null

    /**
     * Assigned only in onRenderSuccess with a non-null view, so show(viewGroup) does nothing
     * before a successful render.
     */
    private var splashView: View? = null

    /**
     * Stays -1 until a render succeeds, then holds SystemClock.elapsedRealtime() in milliseconds,
     * which is the base for the cache-timeout check.
     */
    override var mediaResponseTime: Long = -1

    override var responseFromCache: Boolean = false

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

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
    }

    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
    }

    /**
     * Clears the container first so that the ad view is its only child.
     */
    override fun show(viewGroup: ViewGroup) {
        splashView?.let {
            viewGroup.removeAllViews()
            viewGroup.addView(it)
        }
    }

    /**
     * The wrapper is stored in MobMediaParams before the splash activity is started, so it is
     * already set when that activity starts.
     */
    override fun show(activity: Activity) {
        splashAd?.let {
            MobMediaParams.setSplashMediaWrapper(this)
            MobMediaSplashActivity.startMediaSplashActivity(activity)
        }
    }

    /**
     * Comes from the configured slot price, not from the SDK's jadExtra price that is only logged
     * on load.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * An ad counts as usable only while the SDK object exists and the base class's showState is
     * still false.
     */
    override fun checkMediaValidity(): Boolean {
        return splashAd != null && !showState
    }

    /**
     * The timeout is configured in seconds per platform and compared against milliseconds. For
     * example, a timeout of 300 becomes 300000; with a response at 10000 ms and now at 320000 ms,
     * the difference of 310000 exceeds it, so this returns true. A missing config or a
     * non-positive timeout yields false.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.let {
            val timeoutMediaCacheConfig =
                MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == platformName }
            return if (timeoutMediaCacheConfig != null && timeoutMediaCacheConfig.splashMediaCacheTimeout > 0) {
                SystemClock.elapsedRealtime() - getMediaResponseTime() > timeoutMediaCacheConfig.splashMediaCacheTimeout * 1000
            } else {
                false
            }
        } ?: return false
    }

    /**
     * After this, splashAd is null, so checkMediaValidity returns false and show(activity) does
     * nothing.
     */
    override fun destroy() {
        super.destroy()
        splashAd?.destroy()
        splashAd = null
    }

    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        // The accepted width and height pass straight through. splashFetchDelay is divided by
        // 1000, so 3500 becomes 3.5. The click area type is 2 when splashLimitClickArea is set and
        // 0 otherwise.
        val jadSlot = JADSlot.Builder()
            .setSlotID(mobSlotConfig.slotId)
            .setSize(
                mediaRequestParams.slotRequestParams.splashViewAcceptedWidth,
                mediaRequestParams.slotRequestParams.splashViewAcceptedHeight
            )
            .setTolerateTime(mediaRequestParams.slotRequestParams.splashFetchDelay.div(1000.0f))
            .setSkipTime(5)
            .setSplashClickAreaType(if (mediaRequestParams.slotRequestParams.splashLimitClickArea) 2 else 0)
            .build()

        splashAd = JADSplash(activity, jadSlot)

        // The request time is logged before loadAd, so the later response result can be paired
        // with it.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        splashAd?.let {
            it.loadAd(object : JADSplashListener {
                // Loading alone reports nothing to the caller; the result is delivered only from
                // the render or failure callbacks.
                override fun onLoadSuccess() {
                    MobMediaLogger.e(classTarget, "京准通开屏广告请求成功，等待广告渲染成功。开屏广告的价格为${splashAd?.jadExtra?.price ?: 0}分")
                }

                // A load failure marks the slot log false, passes the SDK's code and message (null
                // becomes empty) to the caller, reports the exception, then destroys this wrapper.
                override fun onLoadFailure(errorCode: Int, errorMessage: String?) {
                    MobMediaLogger.e(classTarget, "京准通开屏广告加载失败: Code=$errorCode, Message=${errorMessage ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        getMediaRequestInfo(),
                        errorCode,
                        errorMessage ?: ""
                    )
                    this@JZTSplashMedia.destroy()
                }

                override fun onRenderSuccess(view: View?) {
                    // A render that returns no view is handled like a failure, reporting the fixed
                    // code 23004 and the same message to both the caller and the report helper.
                    if (view == null) {
                        MobMediaLogger.e(classTarget, "京准通开屏广告渲染异常，返回广告View对象为Null")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(
                                errorCode = 23004,
                                errorMessage = "京准通开屏广告请求接口返回空对象"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            getMediaRequestInfo(),
                            23004,
                            "京准通开屏广告请求接口返回空对象"
                        )
                        this@JZTSplashMedia.destroy()
                        // Returning here keeps the success steps below from running for the null
                        // view.
                        return
                    }
                    MobMediaLogger.e(classTarget, "京准通开屏广告渲染成功")
                    // The view and response time are set before the caller is notified, so the
                    // wrapper it receives can already be shown and checked for cache timeout.
                    splashView = view
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = this@JZTSplashMedia))
                }

                override fun onRenderFailure(errorCode: Int, errorMessage: String?) {
                    MobMediaLogger.e(classTarget, "京准通开屏广告渲染失败: Code=$errorCode, Message=${errorMessage ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        getMediaRequestInfo(),
                        errorCode,
                        errorMessage ?: ""
                    )
                    this@JZTSplashMedia.destroy()
                }

                // The click listener is always invoked, while the click report is sent only when
                // checkClickReportState allows it; checkShowMediaInfo runs in either case.
                override fun onClick() {
                    MobMediaLogger.e(classTarget, "京准通开屏广告点击")
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "click",
                            mobSlotConfig,
                            getMediaRequestInfo()
                        )
                    }
                    checkShowMediaInfo(
                        "click",
                        mobSlotConfig,
                        getMediaRequestInfo()
                    )
                }

                // Exposure follows the same pattern as click, with its report gated by
                // checkShowReportState.
                override fun onExposure() {
                    MobMediaLogger.e(classTarget, "京准通开屏广告展示")
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig,
                            getMediaRequestInfo()
                        )
                    }
                    checkShowMediaInfo(
                        "show",
                        mobSlotConfig,
                        getMediaRequestInfo()
                    )
                }

                // Closing only notifies the close listener; this callback does not destroy the ad.
                override fun onClose() {
                    MobMediaLogger.e(classTarget, "京准通开屏广告关闭")
                    invokeMediaCloseListener()
                }
            })
        }
    }

}
