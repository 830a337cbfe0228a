/*
 * Wraps a draw-type ad from the com.meishu SDK in the app's DrawFeedMediaWrapper contract.
 * requestMediaDrawFeed accepts only the "DrawFeedTemplate" show type; for that type it builds a
 * DrawAdLoader whose listener sends results to the caller's requestResultWrapper. A result is
 * either this object wrapping the ready IDrawAd, or an error code followed by an exception report
 * and destroy(). The stored msDrawAd then drives validity, the action type and show(). SDK click,
 * exposure, close and video callbacks are forwarded to the base-class listeners and the report
 * helper.
 */
package com.youth.media.meiShu

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.meishu.sdk.core.ad.draw.DrawAd
import com.meishu.sdk.core.ad.draw.DrawAdListener
import com.meishu.sdk.core.ad.draw.DrawAdLoader
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.loader.AdPlatformError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType

class MSDrawFeedMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?) : DrawFeedMediaWrapper() {

    private val classTarget = MSDrawFeedMedia::class.java.simpleName

    override var responseFromCache: Boolean = false

    /**
     * Stays -1 until onAdReady stamps SystemClock.elapsedRealtime(); checkMediaCacheTimeout
     * measures the age of the ad from this value.
     */
    override var mediaResponseTime: Long = -1

    override val platformName: String = "MS"

    /**
     * Kept from the latest requestMediaDrawFeed call.
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * Assigned only in onAdReady with a non-null ad, and cleared by destroy(), so it is null
     * before a successful load and after destruction.
     */
    private var msDrawAd: IDrawAd? = null

    private var drawAdLoader: DrawAdLoader? = null

    /**
     * The price comes from the slot configuration, not from the loaded ad, and the bidding
     * handlers below leave it untouched.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    /**
     * Requires a held ad whose base-class showState flag is still false, so an ad that has been
     * shown or destroyed is not reused.
     */
    override fun checkMediaValidity(): Boolean {
        return msDrawAd != null && !showState
    }

    /**
     * Returns false when there is no timeout config list, no "MS" entry, or a timeout of 0 or
     * less. For example, with a 30 s timeout and a response at 100000 ms, a check at 131000 ms
     * gives 31000 > 30000, so the ad is stale.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        val mediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "MS" }
        return mediaCacheConfig != null && mediaCacheConfig.interstitialMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheConfig.interstitialMediaCacheTimeout * 1000
    }

    /**
     * The loader and ad are nulled after being destroyed, so a repeated call only repeats
     * super.destroy(), and checkMediaValidity returns false from then on.
     */
    override fun destroy() {
        super.destroy()
        drawAdLoader?.destroy()
        drawAdLoader = null
        msDrawAd?.destroy()
        msDrawAd = null
    }

    /**
     * The SDK renders the creative itself through showAd, so this media reports a template read
     * type and an unknown material show type.
     */
    override fun getDrawFeedReadType(): MobDrawFeedReadType {
        return MobDrawFeedReadType.TYPE_TEMPLATE
    }

    override fun getDrawFeedShowType(): MobMaterialShowType {
        return MobMaterialShowType.TYPE_UNKNOWN
    }

    /**
     * No material fields are read from the ad; the text getters here return empty strings.
     */
    override fun getAppName(): String? {
        return ""
    }

    override fun getDescription(): String? {
        return ""
    }

    override fun getIcon(): String? {
        return ""
    }

    override fun getImage(): String? {
        return ""
    }

    override fun getMaterialActionType(): MobMaterialActionType {
        // Interaction type 0 is a deep link, 1 is a download
        return when (msDrawAd?.interactionType) {
            0 -> MobMaterialActionType.ACTION_DEEP_LINK
            1 -> MobMaterialActionType.ACTION_DOWNLOAD
            else -> MobMaterialActionType.ACTION_UNKNOWN
        }
    }

    /**
     * Only template slots create msDrawAd, so other show types get null either way.
     */
    override fun getOriginalObject(): Any? {
        return if (mobSlotConfig.slotShowType == "DrawFeedTemplate") msDrawAd else null
    }

    override fun getPackageName(): String? {
        return ""
    }

    override fun getPermissionLink(): String? {
        return ""
    }

    override fun getPrivacyLink(): String? {
        return ""
    }

    override fun getPublisher(): String? {
        return ""
    }

    /**
     * Fixed button text, whatever the loaded ad contains.
     */
    override fun getRecommendActionText(): String {
        return "查看详情"
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getVersionName(): String? {
        return ""
    }

    /**
     * Both bidding callbacks do nothing; the price stays the configured slot price.
     */
    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {

    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {

    }

    /**
     * The container is cleared first so that it holds only the SDK's ad view. If no ad is loaded,
     * the container is simply left empty.
     */
    override fun show(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
        msDrawAd?.showAd(viewGroup)
    }

    /**
     * The listener is stored on the base-class field and read when each SDK callback fires, so it
     * can be set after the ad is ready.
     */
    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Self-rendering is not supported; this only logs an error, and callers must use show instead.
     */
    override fun registerViewForInteraction(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
        MobMediaLogger.e(classTarget, "穿山甲Draw信息流广告不支持自渲染，请调用 show 方法来处理广告展示！")
    }

    /**
     * Any show type other than "DrawFeedTemplate" fails at once with code 10008: the result goes
     * to the caller first, then the exception report, then this media is destroyed.
     */
    fun requestMediaDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        slotRequestParams = mediaRequestParams.slotRequestParams
        if (mobSlotConfig.slotShowType == "DrawFeedTemplate") {
            requestDrawFeedTemplate(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 10008, "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"))
            MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10008, "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}")
            destroy()
        }
    }

    /**
     * Every failure path here follows the same order: mark the slot response false, deliver the
     * error result, report the exception, then destroy().
     */
    private fun requestDrawFeedTemplate(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        drawAdLoader = DrawAdLoader(mediaRequestParams.activity, mobSlotConfig.slotId, object : DrawAdListener {
            override fun onAdLoaded(drawAd: IDrawAd?) {
                // Only logs; the ad is stored and delivered in onAdReady.
                MobMediaLogger.i(classTarget, "美数科技Draw信息流广告加载成功: ${drawAd != null}")
            }

            // Load failures are reported with code -1 and a fixed message.
            override fun onAdError() {
                MobMediaLogger.e(classTarget, "美数科技Draw信息流广告加载失败")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, -1, "美数科技Draw信息流广告加载失败"))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, -1, "美数科技Draw信息流广告加载失败")
                destroy()
            }

            // Platform errors are logged only and deliver no result to the caller.
            override fun onAdPlatformError(platformError: AdPlatformError?) {
                MobMediaLogger.e(classTarget, "美数科技Draw信息流第三方平台错误: Platform=${platformError?.platform ?: ""}, Code=${platformError?.code ?: -1}, Message=${platformError?.message ?: ""}")
            }

            override fun onAdReady(drawAd: IDrawAd?) {
                // A null ad is treated as an empty response and reported with code 25004.
                if (drawAd == null) {
                    MobMediaLogger.e(classTarget, "美数科技Draw信息流广告准备失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 25004, "美数科技Draw信息流广告请求接口返回空对象"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 25004, "美数科技Draw信息流广告请求接口返回空对象")
                    destroy()
                    return
                }
                MobMediaLogger.i(classTarget, "美数科技Draw信息流广告加载成功")
                msDrawAd = drawAd
                // On a click, the click listener is notified, a click event is reported only when
                // checkClickReportState() allows it, and checkShowMediaInfo runs last.
                msDrawAd?.setInteractionListener {
                    MobMediaLogger.i(classTarget, "美数科技Draw信息流广告点击")
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                    }
                    checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                }
                // Pause, resume, completion, error and load callbacks are forwarded to the video
                // listener when one is set; the rest are left empty.
                msDrawAd?.setOnDrawVideoListener(object : DrawAd.IDrawVideoListener {
                    override fun playPause() {
                        mobMediaVideoPlayListener?.videoPlayPause()
                    }

                    override fun playResume() {
                        mobMediaVideoPlayListener?.videoPlayResume()
                    }

                    override fun playCompletion() {
                        mobMediaVideoPlayListener?.videoPlayCompleted()
                    }

                    override fun playError() {
                        mobMediaVideoPlayListener?.videoPlayError()
                    }

                    override fun playRenderingStart() {

                    }

                    override fun onVideoError(code: Int, extraCode: Int) {

                    }

                    override fun onVideoLoad() {
                        mobMediaVideoPlayListener?.videoPlayLoading()
                    }

                    override fun onProgressUpdate(current: Long, duration: Long) {

                    }

                    override fun pauseBtnClick() {

                    }

                    override fun onClickRetry() { }
                })
                // The timestamp is taken before the success result is delivered, so the cache
                // timeout counts from when the ad became ready.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@MSDrawFeedMedia))
            }

            // The SDK's own code is passed through; a null message becomes an empty string in both
            // the result and the report.
            override fun onAdRenderFail(message: String?, code: Int) {
                MobMediaLogger.e(classTarget, "美数科技Draw信息流广告渲染失败: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, code, message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            // Exposure mirrors the click path: notify the show listener, report a "show" event
            // only if checkShowReportState() allows it, then checkShowMediaInfo.
            override fun onAdExposure() {
                MobMediaLogger.i(classTarget, "美数科技Draw信息流广告曝光")
                invokeMediaShowListener()
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                }
                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

            // Closing only notifies the close listener and does not destroy the ad.
            override fun onAdClosed() {
                MobMediaLogger.i(classTarget, "美数科技Draw信息流广告关闭")
                invokeMediaCloseListener()
            }

        })
        // The request time is logged before loadAd so that it comes before any response result the
        // listener records.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        drawAdLoader?.loadAd()
    }

    /**
     * No extra information is exposed for this platform.
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * Resuming needs no action here.
     */
    override fun resume() {

    }

}
