/*
 * Adapts one interstitial ad slot from the JD ad SDK (JADInterstitial) to the host's
 * InterstitialMediaWrapper contract. requestMediaInterstitial builds a slot from the slot config
 * and the requested size, then starts a load. The listener reports the outcome to the caller
 * through requestResultWrapper: success is reported only after rendering produces a view, and each
 * failure path reports, logs and destroys the SDK object. mediaResponseTime, set on render
 * success, drives the cache-timeout check, and interstitialAd being non-null is what makes the
 * media valid and showable.
 */
package com.youth.media.jingZhunTong

import android.app.Activity
import android.os.SystemClock
import android.view.View

import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.interstitial.JADInterstitial
import com.jd.ad.sdk.interstitial.JADInterstitialListener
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

internal class JZTInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : InterstitialMediaWrapper() {

    private val classTarget = JZTInterstitialMedia::class.java.simpleName

    override val platformName = "JZT"

    /**
     * Stays -1 until a render succeeds, so a cache-timeout check made before that measures from -1
     * and counts as timed out whenever a timeout config applies.
     */
    override var mediaResponseTime: Long = -1

    /**
     * Nothing in this class changes it, so results from this class are never marked as cached.
     */
    override var responseFromCache: Boolean = false

    /**
     * The platformName property already produces a JVM method named getPlatformName, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("loadPlatformName") fun getPlatformName() = platformName

    /**
     * Both bidding callbacks are no-ops, and the price comes only from the slot config through
     * eCPM.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {}

    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {}

    private var interstitialAd: JADInterstitial? = null

    override fun show(activity: Activity) {
        interstitialAd?.showAd(activity)
    }

    override val eCPM: Int get() = mobSlotConfig.slotPrice

    override fun requestMediaExtraInfo(): MutableMap<String, Any>? = null

    /**
     * Valid only while the SDK object exists and the inherited showState flag is false, so the
     * media is invalid after it is destroyed or after it has been shown.
     */
    override fun checkMediaValidity(): Boolean {
        return interstitialAd != null && !showState
    }

    /**
     * Returns false when there are no timeout configs or none for "JZT". A timeout of 30 is
     * compared after being multiplied by 1000, so a response at elapsedRealtime 100000 counts as
     * expired at 131000 because 31000 > 30000.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs.isNullOrEmpty()) return false
        val mediaCacheConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == platformName }
        return mediaCacheConfig != null && mediaCacheConfig.interstitialMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheConfig.interstitialMediaCacheTimeout * 1000
    }

    /**
     * Clearing the reference after releasing it makes checkMediaValidity false and show a no-op.
     */
    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        val jadSlot = JADSlot.Builder()
            .setSlotID(mobSlotConfig.slotId)
            .setSize(
                mediaRequestParams.slotRequestParams.viewAcceptedWidth,
                mediaRequestParams.slotRequestParams.viewAcceptedHeight
            )
            .build()
        // The object is assigned before loadAd, so destroy() can reach it from the failure
        // callbacks.
        interstitialAd = JADInterstitial(mediaRequestParams.activity, jadSlot)
        // The request time is logged before loading starts so that exactly one response result can
        // follow it from a callback.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        interstitialAd?.loadAd(object : JADInterstitialListener {

            // A successful load is only logged, and the caller hears of success only when
            // rendering finishes.
            override fun onLoadSuccess() {
                MobMediaLogger.e(classTarget, "京准通插屏广告请求成功，等待广告渲染成功。")
            }

            override fun onRenderSuccess(view: View?) {
                // A null view is treated as a failure with error 23004. It is reported to the
                // caller and as an exception event, then the object is destroyed. The return stops
                // the success path from also running.
                if (view == null) {
                    MobMediaLogger.e(classTarget, "京准通插屏广告渲染异常，返回广告View对象为Null")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            errorCode = 23004,
                            errorMessage = "京准通插屏广告请求接口返回空对象"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        23004,
                        "京准通插屏广告请求接口返回空对象"
                    )
                    destroy()
                    return
                }
                MobMediaLogger.e(classTarget, "京准通插屏广告渲染成功")
                // Stamps the response for checkMediaCacheTimeout with the same monotonic clock it
                // reads.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(this@JZTInterstitialMedia)
                )
            }

            // Forwards the SDK's code to the caller and to the exception report, with a null
            // message turned into an empty string, then releases the object.
            override fun onLoadFailure(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "京准通插屏广告加载失败: Code=$code, Message=${message.orEmpty()}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        errorCode = code,
                        errorMessage = message.orEmpty()
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, code, message.orEmpty()
                )
                destroy()
            }

            // Handled the same way as a load failure, but the log text names a render failure.
            override fun onRenderFailure(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "京准通插屏广告渲染失败: Code=$code, Message=${message.orEmpty()}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        errorCode = code,
                        errorMessage = message.orEmpty()
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, code, message.orEmpty()
                )
                destroy()
            }

            // The show listener always fires. The show report is sent only when
            // checkShowReportState allows it, while checkShowMediaInfo runs either way.
            override fun onExposure() {
                MobMediaLogger.e(classTarget, "京准通插屏广告展示")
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

            // Follows the same pattern as exposure, for clicks.
            override fun onClick() {
                MobMediaLogger.e(classTarget, "京准通插屏广告点击")
                invokeMediaClickListener()
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        mobSlotConfig,
                        mediaRequestInfo
                    )
                }
                checkShowMediaInfo(
                    "click",
                    mobSlotConfig,
                    mediaRequestInfo
                )
            }

            // Closing only notifies the listener and does not destroy the SDK object.
            override fun onClose() {
                MobMediaLogger.e(classTarget, "京准通插屏广告关闭")
                invokeMediaCloseListener()
            }
        })
    }
}
