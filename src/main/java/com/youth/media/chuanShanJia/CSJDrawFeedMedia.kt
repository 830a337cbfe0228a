/*
 * Wraps one Draw feed express ad from the TTAdSdk library so the mob framework can handle it as an
 * IDrawFeedMedia. requestMediaDrawFeed checks the slot's show type, builds an AdSlot and loads the
 * ad. The loaded ad gets video, download and interaction listeners and is then rendered. The
 * caller's requestResultWrapper receives this object after onRenderSuccess, or a null media with a
 * code after a load error, an empty list, a render failure or an unsupported show type; each
 * failure also reports an exception event and calls destroy. After success the caller displays the
 * ad through show, and SDK events go to the listeners kept in inherited fields.
 */
package com.youth.media.chuanShanJia

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.getScreenHeightDensityPixels
import com.youth.mob.basic.helper.getScreenWidthDensityPixels
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType
import kotlin.math.abs

/**
 * mobSlotConfig supplies the slot id, price, show type and log, and mediaRequestInfo is passed
 * unchanged to every report call.
 */
class CSJDrawFeedMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
): DrawFeedMediaWrapper() {

    private val classTarget: String = CSJDrawFeedMedia::class.java.simpleName

    /**
     * Holds the one loaded ad. It is null before a successful load and again after destroy, and
     * validity, action type, extra info and show all read it.
     */
    private var nativeExpressAd: TTNativeExpressAd? = null

    private var slotRequestParams: SlotRequestParams? = null

    override var responseFromCache: Boolean = false

    override val platformName: String = "CSJ"

    /**
     * Holds a SystemClock.elapsedRealtime stamp in milliseconds, set in onRenderSuccess. It stays
     * -1 until then and is the base for checkMediaCacheTimeout.
     */
    override var mediaResponseTime: Long = -1L

    /**
     * The price comes from the slot configuration, not from the loaded ad, so it is known before
     * any response.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    override fun checkMediaValidity(): Boolean {
        // True only while an ad is held and the inherited showState flag is still false. A shown
        // or destroyed ad counts as invalid.
        return nativeExpressAd != null && !showState
    }

    override fun checkMediaCacheTimeout(): Boolean {
        // When no timeout entry matches this platformName, the ad never times out.
        val mediaCacheConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.find { it.mediaPlatform == platformName } ?: return false
        // The configured value is in seconds and is compared in milliseconds. Example: timeout 30
        // gives 30000 ms, so with mediaResponseTime 100000 the check turns true at 130001. A value
        // of 0 or below turns the timeout off. If render never succeeded, the -1 start makes the
        // gap equal the whole uptime plus one.
        return mediaCacheConfig.interstitialMediaCacheTimeout > 0 &&
                (SystemClock.elapsedRealtime() - mediaResponseTime) > (mediaCacheConfig.interstitialMediaCacheTimeout * 1000)
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return nativeExpressAd?.mediaExtraInfo
    }

    override fun resume() {

    }

    override fun destroy() {
        super.destroy()
        // Releases the SDK ad and drops the reference, so later validity checks fail and show
        // returns at once.
        nativeExpressAd?.destroy()
        nativeExpressAd = null
    }

    override fun getDrawFeedReadType(): MobDrawFeedReadType {
        return MobDrawFeedReadType.TYPE_TEMPLATE
    }

    override fun getDrawFeedShowType(): MobMaterialShowType {
        return MobMaterialShowType.TYPE_UNKNOWN
    }

    override fun getMaterialActionType(): MobMaterialActionType {
        // Only these four interaction codes are mapped. Any other code, or a null ad, gives
        // ACTION_UNKNOWN. Code 4 is also the only case where the download listener is attached.
        return when (nativeExpressAd?.interactionType) {
            4 -> {
                MobMaterialActionType.ACTION_DOWNLOAD
            }
            3 -> {
                MobMaterialActionType.ACTION_DEEP_LINK
            }
            2 -> {
                MobMaterialActionType.ACTION_INFO
            }
            5 -> {
                MobMaterialActionType.ACTION_CALL_PHONE
            }
            else -> {
                MobMaterialActionType.ACTION_UNKNOWN
            }
        }
    }

    /**
     * This and the other text getters below return empty strings without reading the ad, because
     * the template view draws its own content.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getImage(): String {
        return ""
    }

    override fun getIcon(): String {
        return ""
    }

    override fun getAppName(): String {
        return ""
    }

    override fun getPackageName(): String {
        return ""
    }

    override fun getVersionName(): String {
        return ""
    }

    override fun getPermissionLink(): String {
        return ""
    }

    override fun getPrivacyLink(): String {
        return ""
    }

    override fun getPublisher(): String {
        return ""
    }

    override fun getRecommendActionText(): String {
        // The only non-empty text getter, a fixed escaped string that is the same for every ad.
        return "\u67e5\u770b\u8be6\u60c5"
    }

    override fun getOriginalObject(): Any? {
        // The raw ad is exposed only for the same show type that requestMediaDrawFeed accepts, and
        // otherwise null.
        return if (mobSlotConfig.slotShowType == "DrawFeedTemplate") {
            nativeExpressAd
        }
        else {
            null
        }
    }

    override fun show(viewGroup: ViewGroup) {
        // Without a rendered express view, nothing is changed in the container.
        if (nativeExpressAd?.expressAdView == null) {
            return
        }

        // The target is cleared first. If the ad view was already inside this container, it is
        // detached here and re-added below.
        viewGroup.removeAllViews()

        val view = nativeExpressAd?.expressAdView

        if (view != null) {
            // Clearing the old parent removes every child of that parent, not only the ad view, so
            // the view can move to the new container.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeAllViews()
            }

            // Adding only a detached view avoids the exception that addView throws for a view that
            // still has a parent.
            if (view.parent == null) {
                viewGroup.addView(view)
            }
        }
    }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        // Stored in an inherited field that the download callbacks read when each event fires.
        // Events before this call only reach the log.
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        // Read by the video callbacks at event time, so it may be set after the request. While it
        // is null, playback events are dropped.
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Only logs an error and binds no views. This class renders through show, as
        // getDrawFeedReadType reports.
        MobMediaLogger.e(classTarget, "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0d\u652f\u6301\u81ea\u6e32\u67d3\uff0c\u8bf7\u8c03\u7528 show \u65b9\u6cd5\u6765\u5904\u7406\u5e7f\u544a\u5c55\u793a\uff01")
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        // Nothing To Do !
    }

    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {

    }

    /**
     * 请求信息流广告
     * */
    fun requestMediaDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia?>) {
        slotRequestParams = mediaRequestParams.slotRequestParams

        // Only "DrawFeedTemplate" starts a network load. Any other show type fails at once with
        // code 10008, before the SDK is touched.
        when (mobSlotConfig.slotShowType) {
            "DrawFeedTemplate" -> {
                requestDrawFeedTemplate(mediaRequestParams)
            }
            else -> {
                val message = "\u4e2d\u9752\u805a\u5408\u5e7f\u544a\u4f4d\u4e2d\u5305\u542b\u4e0d\u5408\u6cd5\u7684\u5e7f\u544a\u5c55\u793a\u7c7b\u578b\u914d\u7f6e: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"

                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(null, 10008, message)
                )

                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    10008,
                    message
                )

                // Releases this wrapper after the failure has been delivered and reported.
                destroy()
            }
        }

    }

    /**
     * 请求原生模板广告
     * */
    private fun requestDrawFeedTemplate(mediaRequestParams: MediaRequestParams<IDrawFeedMedia?>) {
        val adManager = TTAdSdk.getAdManager()
        val adNative = adManager.createAdNative(mediaRequestParams.activity)
        // Maps the request's load-type string to the SDK enum. An unrecognised string becomes
        // UNKNOWN rather than failing.
        val adLoadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> { TTAdLoadType.LOAD }
            "PRELOAD" -> { TTAdLoadType.PRELOAD }
            else -> { TTAdLoadType.UNKNOWN }
        }

        // One ad is requested, matching the use of only the first list element later. A requested
        // width or height of -1f is replaced by the screen size in density pixels, so -1f for both
        // asks for a full-screen template.
        val adSlot = AdSlot.Builder()
            .setCodeId(mobSlotConfig.slotId)
            .setAdCount(1)
            .setSupportDeepLink(true) // 设置是否支持DeepLink。
            .setAdLoadType(adLoadType)
            .setExpressViewAcceptedSize(
                if (mediaRequestParams.slotRequestParams.viewAcceptedWidth == -1f) getScreenWidthDensityPixels() else mediaRequestParams.slotRequestParams.viewAcceptedWidth,
                if (mediaRequestParams.slotRequestParams.viewAcceptedHeight == -1f) getScreenHeightDensityPixels() else mediaRequestParams.slotRequestParams.viewAcceptedHeight
            )

        val partnerUserID = MobMediaConstants.partnerUserId

        // The user id is set only for a non-empty partner id, so the fallback to an empty string
        // is never used.
        if (partnerUserID.isNullOrEmpty() == false) {
            adSlot.setUserID(partnerUserID ?: "")
        }

        if (partnerUserID.isNullOrEmpty() == false && mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount > 0) {
            // Adds custom data only when a cashback amount is also above zero. Example: partner id
            // "u1", version "2.0" and amount 5 give media_uid "u1_2.0" and reward_gold "5".
            adSlot.setUserData("[{\"name\":\"media_uid\",\"value\":\"${partnerUserID}_${MobMediaCommonParamsHelper.getPartnerVersionName()}\"},{\"name\":\"reward_gold\",\"value\":\"${mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount}\"}]")
        }

        // The request time is logged just before loading, and each outcome callback below logs the
        // matching response result.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        // Exactly one of onError or onNativeExpressAdLoad follows the load. The load callback can
        // still fail later through onRenderFail.
        adNative.loadExpressDrawFeedAd(adSlot.build(), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                MobMediaLogger.e(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25: Code=$code, Message=${message ?: ""}"
                )

                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)

                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(null, code, message ?: "")
                )

                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    code,
                    message ?: ""
                )

                destroy()
            }

            override fun onNativeExpressAdLoad(nativeExpressAdList: MutableList<TTNativeExpressAd>?) {
                // A null list and an empty list are handled the same way, as a failure with code
                // 22004.
                if (nativeExpressAdList.isNullOrEmpty()) {
                    MobMediaLogger.e(
                        classTarget,
                        "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u8bf7\u6c42\u7ed3\u679c\u5f02\u5e38\uff0c\u8fd4\u56de\u7684\u5e7f\u544a\u5217\u8868\u4e3aNull"
                    )

                    val message = "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u8bf7\u6c42\u63a5\u53e3\u8fd4\u56de\u7a7a\u5217\u8868"

                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)

                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(null, 22004, message)
                    )

                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        22004,
                        message
                    )

                    destroy()
                }
                else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    nativeExpressAd = nativeExpressAdList.first()

                    /*
                     * 设置广告的视频监听
                     * */
                    nativeExpressAd?.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener{

                        override fun onVideoLoad() {
                            mobMediaVideoPlayListener?.videoPlayLoading()
                        }

                        override fun onVideoError(errorCode: Int, extraCode: Int) {
                            MobMediaLogger.e(classTarget, "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u64ad\u653e\u5f02\u5e38")

                            mobMediaVideoPlayListener?.videoPlayError()

                            MobMediaReportHelper.reportSlotExceptionEvent(
                                mobSlotConfig,
                                mediaRequestInfo,
                                22006,
                                "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u64ad\u653e\u5f02\u5e38: Code=$errorCode, ExtraCode=$extraCode"
                            )
                        }

                        override fun onVideoAdStartPlay() {
                            mobMediaVideoPlayListener?.videoPlayStart()
                        }

                        override fun onVideoAdPaused() {
                            mobMediaVideoPlayListener?.videoPlayPause()
                        }

                        override fun onVideoAdContinuePlay() {
                            mobMediaVideoPlayListener?.videoPlayResume()
                        }

                        override fun onProgressUpdate(current: Long, duration: Long) {
                            // Reports the remaining time as the absolute gap divided by 1000,
                            // truncated by integer division. Example: duration 15000 and current
                            // 4200 give 10.
                            mobMediaVideoPlayListener?.videoPlayCountDown(abs(duration - current).div(1000).toInt())
                        }

                        override fun onVideoAdComplete() {
                            mobMediaVideoPlayListener?.videoPlayCompleted()
                        }

                        override fun onClickRetry() {

                        }

                    })

                    /*
                     * 设置视频播放时不允许被打断
                     * */
                    nativeExpressAd?.setCanInterruptVideoPlay(false)

                    /*
                     * 设置下载类型的广告下载状态监听
                     * */
                    if (nativeExpressAd?.interactionType == 4) {
                        // The lazy listener is built here on first use, and only for ads whose
                        // interaction type is 4.
                        nativeExpressAd?.setDownloadListener(appDownloadListener)
                    }

                    /*
                     * 广告展示监听回调
                     * */
                    nativeExpressAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
                        override fun onAdClicked(view: View, type: Int) {
                            MobMediaLogger.e(classTarget, "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u70b9\u51fb")

                            // Sets the inherited click flag before the listener is called and the
                            // report is checked, so both see the click.
                            clickState = true
                            invokeMediaClickListener()

                            // The click report is sent only when the inherited state check allows
                            // it, while the listener is called on every click.
                            if (checkClickReportState()) {
                                MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                            }

                            checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                        }

                        override fun onAdShow(view: View, type: Int) {
                            MobMediaLogger.e(classTarget, "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u5c55\u793a")

                            invokeMediaShowListener()

                            // The show listener fires on each onAdShow, but the show report is
                            // sent only when checkShowReportState allows it.
                            if (checkShowReportState()) {
                                MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                            }

                            checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                        }

                        override fun onRenderFail(view: View?, message: String?, code: Int) {
                            MobMediaLogger.e(
                                classTarget,
                                "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u6e32\u67d3\u5931\u8d25: Code=$code, Message=${message ?: ""}"
                            )

                            // A render failure is reported as a failed response through the same
                            // result wrapper, even though the load itself succeeded.
                            mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)

                            mediaRequestParams.requestResultWrapper.invoke(
                                MobMediaRequestResultWrapper(null, code, message ?: "")
                            )

                            MobMediaReportHelper.reportSlotExceptionEvent(
                                mobSlotConfig,
                                mediaRequestInfo,
                                code,
                                message ?: ""
                            )

                            destroy()
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            // The cache timeout is measured from a successful render, not from the
                            // load.
                            mediaResponseTime = SystemClock.elapsedRealtime()

                            mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                            // Success hands this wrapper to the caller only after the template has
                            // rendered, so show can attach a ready view.
                            mediaRequestParams.requestResultWrapper.invoke(
                                MobMediaRequestResultWrapper(
                                    this@CSJDrawFeedMedia
                                )
                            )
                        }
                    })

                    /*
                     * 渲染模板广告，结果通过 onRenderSuccess / onRenderFail 回调
                     * */
                    nativeExpressAd?.render()
                }
            }
        })
    }

    /**
     * Built once per instance and shared. Each callback logs the event and forwards it to
     * mobMediaDownloadListener when one has been inserted.
     */
    private val appDownloadListener: TTAppDownloadListener by lazy {
        object : TTAppDownloadListener {

            /*
             * 下载未开始状态回调
             * */
            override fun onIdle() {
                MobMediaLogger.i(classTarget, "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u672a\u5f00\u59cb\u4e0b\u8f7d")

                // Forwarding uses a null-safe call, so download events are only logged when no
                // listener has been inserted.
                mobMediaDownloadListener?.downloadIdle()
            }

            /*
             * 下载中状态回调
             * */
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                MobMediaLogger.i(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0b\u8f7d\u4e2d: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )

                mobMediaDownloadListener?.downloadActive(totalBytes, currBytes, fileName, appName)
            }

            /*
             * 下载暂停状态回调
             * */
            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                MobMediaLogger.i(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0b\u8f7d\u6682\u505c: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )

                mobMediaDownloadListener?.downloadPaused(totalBytes, currBytes, fileName, appName)
            }

            /*
             * 下载失败状态回调
             * */
            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                MobMediaLogger.i(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0b\u8f7d\u5931\u8d25: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )

                mobMediaDownloadListener?.downloadFailed(totalBytes, currBytes, fileName, appName)
            }

            /*
             * 下载完成状态回调
             * */
            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.i(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0b\u8f7d\u5b8c\u6210: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                )

                mobMediaDownloadListener?.downloadFinished(totalBytes, fileName, appName)
            }

            /*
             * 安装完成状态回调
             * */
            override fun onInstalled(fileName: String?, appName: String?) {
                MobMediaLogger.i(
                    classTarget,
                    "\u7a7f\u5c71\u7532Draw\u4fe1\u606f\u6d41\u5e7f\u544a\u5b89\u88c5\u5b8c\u6210: FileName=$fileName, AppName=$appName"
                )

                mobMediaDownloadListener?.appInstalled(fileName, appName)
            }
        }
    }
}
