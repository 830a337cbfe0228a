/*
 * Loads one list-flow ad for a slot from the ad SDK and exposes it to the host through
 * ListFlowMediaWrapper. mobSlotConfig.slotShowType chooses between two paths. "ListFlowMaterial"
 * loads raw NativeUnifiedADData that the host lays out itself, and "ListFlowTemplate" loads a
 * NativeExpressADView that the SDK renders. requestMediaListFlow is the entry point: its SDK
 * callbacks store the loaded object, stamp mediaResponseTime, apply the bidding floor and hand
 * either this instance or an error code to requestResultWrapper. After that the host reads
 * material through the getters and calls registerViewForInteraction to attach views and event
 * listeners, and the mediation layer reports auction outcomes through handleBiddingSuccess and
 * handleBiddingFailed. Each failure path reports the exception, sends a loss notice when bidding,
 * and calls destroy.
 */
package com.youth.media.youLiangHui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.youth.media.youLiangHui.analysis.YLHAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType

/**
 * One instance wraps at most one loaded ad for one slot. mediaRequestInfo is nullable, and every
 * bidding branch tests its tacticsType, so a null value makes the instance act as a non-bidding
 * slot throughout.
 */
class YLHListFlowMedia(
    override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?
) : ListFlowMediaWrapper() {

    private val classTarget: String = YLHListFlowMedia::class.java.simpleName

    /**
     * The same "YLH" key selects this platform's entry in checkMediaCacheTimeout.
     */
    override val platformName: String = "YLH"

    /**
     * eCPM is computed from slotPrice on each read. After a bidding load overwrites slotPrice with
     * the SDK's ECPM, eCPM returns that bid price; otherwise it returns the configured slot price.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    /**
     * slotRequestParams is stored by requestMediaListFlow and read later by requestVideoOption for
     * autoplay and mute settings. It is null before a request and after destroy, so the video
     * options then fall back to their defaults.
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * nativeUnifiedADData is set only on the material path. Most content getters read only this
     * field, so for template slots they return empty strings or null.
     */
    private var nativeUnifiedADData: NativeUnifiedADData? = null

    /**
     * nativeExpressADView is set only on the template path, where it is rendered before success is
     * reported.
     */
    private var nativeExpressADView: NativeExpressADView? = null

    /**
     * nativeAdContainer is the SDK container that wraps the host's view for material binding. It
     * is assigned in registerMaterialViewForInteraction.
     */
    private var nativeAdContainer: NativeAdContainer? = null

    /**
     * Both request paths create videoMediaView, but it is attached to the screen only for material
     * video ads.
     */
    private var videoMediaView: MediaView? = null

    override var responseFromCache = false

    /**
     * mediaResponseTime stays -1 until a load succeeds and uses the SystemClock.elapsedRealtime
     * clock. The material path stamps it on load; the template path stamps it only on render
     * success.
     */
    override var mediaResponseTime: Long = -1

    /**
     * The ad counts as usable only while the matching SDK object reports itself valid and
     * showState (from the base class) is still false, so an ad that has been shown once is never
     * valid again. An unknown show type is always invalid.
     */
    override fun checkMediaValidity(): Boolean {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                (nativeExpressADView?.isValid == true) && !showState
            }
            "ListFlowMaterial" -> {
                (nativeUnifiedADData?.isValid == true) && !showState
            }
            else -> {
                false
            }
        }
    }

    /**
     * The method returns false (not timed out) when no global config exists, when no entry has the
     * "YLH" platform, or when the timeout is zero or negative.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        val mediaCacheConfigs = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs ?: return false
        val mobMediaCacheConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "YLH" }
        // The timeout is configured in seconds and compared in milliseconds. For example, 1800
        // becomes 1,800,000 ms, so an ad stamped at 5,000,000 ms is timed out once elapsedRealtime
        // passes 6,800,000. While mediaResponseTime is still -1, any positive timeout is almost
        // certainly exceeded.
        return if (mobMediaCacheConfig == null || mobMediaCacheConfig.listFlowMediaCacheTimeout <= 0) false
        else SystemClock.elapsedRealtime() - mediaResponseTime > mobMediaCacheConfig.listFlowMediaCacheTimeout * 1000
    }

    /**
     * This does nothing unless the slot is bidding. The win notice goes to whichever SDK object
     * matches the show type; if destroy has already cleared that object, no notice is sent.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val params = HashMap<String, Any>()
            params["expectCostPrice"] = eCPM
            // The reported highest loss price is our price discounted by the premium ratio, which
            // defaults to 0.15 when no global config exists. For example, an eCPM of 1000 gives
            // (1000 × 0.85).toInt() = 850.
            params["highestLossPrice"] =
                (eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            MobMediaLogger.e(classTarget, "上报广点信息流广告竞价成功: Price=${
                (eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            }")
            when (mobSlotConfig.slotShowType) {
                "ListFlowTemplate" -> nativeExpressADView?.sendWinNotification(params)
                "ListFlowMaterial" -> nativeUnifiedADData?.sendWinNotification(params)
            }
        }
    }

    /**
     * The caller supplies the winning price and the reason for the loss. This method converts them
     * into the SDK's loss notification parameters, and it is a no-op for non-bidding slots.
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val params = HashMap<String, Any>()
            // The winner's price is marked up by the premium ratio (default 0.15) and truncated.
            // For example, a winning price of 1000 gives 1150, and the price floor of 100 used on
            // a low-price rejection gives 115.
            params["winPrice"] =
                (biddingSuccessPrice * (1 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                    ?: 0.15))).toInt()
            MobMediaLogger.e(classTarget, "上报广点通信息流广告竞价失败: Price=${
                (biddingSuccessPrice * (1 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio()
                    ?: 0.15))).toInt()
            }")
            // Each failure type maps to a fixed numeric adnId. A type that is not listed leaves
            // adnId out of the parameter map entirely.
            when (biddingFailedType) {
                BiddingFailedType.LossToADX -> params["adnId"] = 3
                BiddingFailedType.LossToOwnSlot -> params["adnId"] = 1
                BiddingFailedType.LossToOwnBidding -> params["adnId"] = 4
                BiddingFailedType.LossToOtherPartner -> params["adnId"] = 2
                else -> {}
            }
            // Each failure reason maps to a fixed numeric lossReason. As with adnId, an unlisted
            // reason omits the key rather than sending a default value.
            when (biddingFailedReason) {
                BiddingFailedReason.LowPrice -> params["lossReason"] = 1
                BiddingFailedReason.RequestError -> params["lossReason"] = 2
                BiddingFailedReason.NoCompetition -> params["lossReason"] = 101
                BiddingFailedReason.Other -> params["lossReason"] = 10001
                else -> {}
            }
            when (mobSlotConfig.slotShowType) {
                "ListFlowTemplate" -> nativeExpressADView?.sendLossNotification(params)
                "ListFlowMaterial" -> nativeUnifiedADData?.sendLossNotification(params)
            }
        }
    }

    /**
     * The SDK object's extra info map is passed through unchanged. The result is null when the
     * object is missing or the show type is unknown.
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                nativeExpressADView?.extraInfo
            }
            "ListFlowMaterial" -> {
                nativeUnifiedADData?.extraInfo
            }
            else -> null
        }
    }

    override fun getPackageName(): String? {
        return null
    }

    /**
     * release keeps the loaded SDK objects but drops the host's download and video listeners.
     * Video events that arrive later are still logged but no longer forwarded.
     */
    override fun release() {
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * super.destroy runs first. The SDK objects are then destroyed and cleared in a posted
     * main-thread block, while the remaining fields are cleared right away on the calling thread.
     * The two SDK fields can therefore still be non-null for a short time after destroy returns.
     */
    override fun destroy() {
        super.destroy()

        runMainThread {
            nativeUnifiedADData?.destroy()
            nativeUnifiedADData = null
            nativeExpressADView?.destroy()
            nativeExpressADView = null
        }

        nativeAdContainer = null

        (videoMediaView?.parent as? ViewGroup)?.removeAllViews()
        videoMediaView?.removeAllViews()
        videoMediaView = null

        slotRequestParams = null

        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * The title comes from the template's bound data or from the material data. A missing object
     * or an unknown show type yields an empty string, never null.
     */
    override fun getTitle(): String {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                nativeExpressADView?.boundData?.title ?: ""
            }
            "ListFlowMaterial" -> {
                nativeUnifiedADData?.title ?: ""
            }
            else -> {
                ""
            }
        }
    }

    override fun getDescription(): String {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                nativeExpressADView?.boundData?.desc ?: ""
            }
            "ListFlowMaterial" -> {
                nativeUnifiedADData?.desc ?: ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only the material path provides an icon, so template slots always get an empty string here.
     */
    override fun getIcon(): String {
        return nativeUnifiedADData?.iconUrl ?: ""
    }

    /**
     * The image URL is chosen by fallback. A non-empty imgUrl is used first, then the first entry
     * of a non-empty imgList, then iconUrl, then "". For example, an empty imgUrl with imgList
     * ["a", "b"] returns "a".
     */
    override fun getImage(): String {
        return nativeUnifiedADData?.imgUrl?.takeIf { it.isNotEmpty() } ?: run {
            nativeUnifiedADData?.imgList?.takeIf { it.isNotEmpty() }?.first() ?: run {
                nativeUnifiedADData?.iconUrl ?: ""
            }
        }
    }

    override fun getImages(): ArrayList<String>? {
        return nativeUnifiedADData?.imgList as ArrayList<String>?
    }

    /**
     * When no material data exists or the SDK gives no button text, this fixed default label is
     * returned.
     */
    override fun getRecommendActionText(): String {
        return nativeUnifiedADData?.buttonText ?: "查看详情"
    }

    /**
     * Template slots have no material data, so the null pattern type falls into the else branch
     * and gives TYPE_NORMAL.
     */
    override fun getMaterialShowType(): MobMaterialShowType {
        // Maps the SDK's ad pattern type codes
        return when (nativeUnifiedADData?.adPatternType) {
            4 -> MobMaterialShowType.TYPE_LARGE_PICTURE
            1 -> MobMaterialShowType.TYPE_SMALL_PICTURE
            3 -> MobMaterialShowType.TYPE_GROUP_PICTURES
            2 -> MobMaterialShowType.TYPE_VIDEO
            else -> MobMaterialShowType.TYPE_NORMAL
        }
    }

    /**
     * Only the SDK's isAppAd flag is checked. Every other case, including template slots, reports
     * ACTION_UNKNOWN.
     */
    override fun getMaterialActionType(): MobMaterialActionType {
        return if (nativeUnifiedADData?.isAppAd == true) {
            MobMaterialActionType.ACTION_DOWNLOAD
        } else {
            MobMaterialActionType.ACTION_UNKNOWN
        }
    }

    override fun getListFlowReadType(): MobListFlowReadType {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                MobListFlowReadType.TYPE_TEMPLATE
            }
            "ListFlowMaterial" -> {
                MobListFlowReadType.TYPE_MATERIAL
            }
            else -> {
                MobListFlowReadType.TYPE_UNKNOWN
            }
        }
    }

    /**
     * This getter and the five that follow (through getFunctionDescLink) read fields from the
     * material data's appMiitInfo. Each returns null for template slots and for ads that carry no
     * app info.
     */
    override fun getAppName(): String? {
        return nativeUnifiedADData?.appMiitInfo?.appName
    }

    override fun getPublisher(): String? {
        return nativeUnifiedADData?.appMiitInfo?.authorName
    }

    override fun getVersionName(): String? {
        return nativeUnifiedADData?.appMiitInfo?.versionName
    }

    override fun getPrivacyLink(): String? {
        return nativeUnifiedADData?.appMiitInfo?.privacyAgreement
    }

    override fun getPermissionLink(): String? {
        return nativeUnifiedADData?.appMiitInfo?.permissionsUrl
    }

    override fun getFunctionDescLink(): String? {
        return nativeUnifiedADData?.appMiitInfo?.descriptionUrl
    }

    /**
     * The host receives the raw SDK object that matches the show type: a NativeExpressADView for
     * templates or a NativeUnifiedADData for material.
     */
    override fun getOriginalObject(): Any? {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                nativeExpressADView
            }
            "ListFlowMaterial" -> {
                nativeUnifiedADData
            }
            else -> {
                null
            }
        }
    }

    /**
     * resume affects only material video playback. Template slots ignore it.
     */
    override fun resume() {
        nativeUnifiedADData?.resumeVideo()
    }

    /**
     * Video and download events are forwarded to listeners that the host inserts. release and
     * destroy set these fields back to null.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * The call dispatches by show type and does nothing when the matching SDK object is missing,
     * for example after a failed load or a destroy.
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>
    ) {
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            if (nativeUnifiedADData != null) {
                registerMaterialViewForInteraction(viewContainer, mediaView, clickViews, creativeViews)
            }
        } else if (mobSlotConfig.slotShowType == "ListFlowTemplate") {
            if (nativeExpressADView != null) {
                registerTemplateViewForInteraction(viewContainer)
            }
        }
    }

    /**
     * The SDK requires the host view to sit inside a NativeAdContainer before binding. If the view
     * has no parent, no container is created, and nativeAdContainer keeps its earlier value, which
     * is null on the first call.
     */
    private fun registerMaterialViewForInteraction(
        view: ViewGroup, mediaPlayerView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>
    ) {
        view.parent?.let { mParent ->
            if (mParent is ViewGroup) {
                // An existing container parent is reused, so calling this again on an already
                // wrapped view does not nest a second container.
                if (mParent is com.qq.e.ads.nativ.widget.NativeAdContainer) {
                    nativeAdContainer = mParent
                } else {
                    // The view's index and layout params are captured before removal so the new
                    // container can take the view's exact place. The same LayoutParams object is
                    // used both for the view inside the container and for the container inside the
                    // original parent.
                    val index = mParent.indexOfChild(view)
                    val mOriginViewParams = view.layoutParams
                    mParent.removeView(view)

                    nativeAdContainer = com.qq.e.ads.nativ.widget.NativeAdContainer(view.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        addView(view, mOriginViewParams)
                    }

                    mParent.addView(nativeAdContainer, index, mOriginViewParams)
                }
            }
        }

        // The ad data is bound to the container, and clickViews and creativeViews are passed to
        // the SDK. The 0×0 FrameLayout.LayoutParams is the value supplied for the SDK's layout
        // params argument.
        nativeUnifiedADData?.bindAdToView(
            view.context,
            nativeAdContainer,
            FrameLayout.LayoutParams(0, 0),
            clickViews,
            creativeViews
        )
        // On exposure and on click, the base class listeners are always invoked first. The report
        // event is sent only when checkShowReportState or checkClickReportState allows it, and
        // checkShowMediaInfo runs in every case. promotionCvrStatus is passed as it stands at
        // event time, because checkListFlowPromotion sets it on a background thread.
        nativeUnifiedADData?.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                MobMediaLogger.i(classTarget, "优量汇物料广告展示")
                invokeMediaShowListener()

                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "show", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus
                    )
                }
                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onADClicked() {
                MobMediaLogger.i(classTarget, "优量汇物料广告点击")
                invokeMediaClickListener()

                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus
                    )
                }
                checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
            }

            // A runtime SDK error is logged and reported with code -1 and an empty message as
            // fallbacks. It does not destroy the ad.
            override fun onADError(p0: AdError?) {
                MobMediaLogger.e(classTarget, "优量汇物料广告异常: code=${p0?.errorCode ?: -1}, message=${p0?.errorMsg ?: ""}")
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                    mediaRequestInfo,
                    p0?.errorCode ?: -1,
                    p0?.errorMsg ?: "")
            }

            override fun onADStatusChanged() {
                MobMediaLogger.i(classTarget, "优量汇物料广告APK数据更新状态回调")
            }
        })

        (videoMediaView?.parent as? ViewGroup)?.removeAllViews()
        // The media view is attached only for pattern type 2. It goes into the host's
        // mediaPlayerView after that view is cleared, and nothing is attached when mediaPlayerView
        // is null.
        videoMediaView?.let { mMediaView ->
            // Pattern type 2 is a video ad
            if (nativeUnifiedADData?.adPatternType == 2) {
                mediaPlayerView?.run {
                    removeAllViews()
                    addView(mMediaView)

                    // The media view is bound to the ad data only after it is in the view
                    // hierarchy.
                    handelMaterialVideoView()
                }
            }
        }
    }

    /**
     * The template view is first detached from any earlier parent, such as a reused list cell. It
     * is then added only if detaching succeeded, and the host container is emptied first so the ad
     * is its only child.
     */
    private fun registerTemplateViewForInteraction(
        view: ViewGroup
    ) {
        nativeExpressADView?.run {
            (parent as? ViewGroup)?.removeView(this)

            if (parent == null) {
                view.removeAllViews()
                view.addView(this)

                // Only video templates get the preload call and the media listener. Other
                // templates are attached without them.
                if (boundData?.adPatternType == 2) {
                    handelTemplateVideoView()
                }
            }
        }
    }

    /**
     * The request params are stored before dispatch so that requestVideoOption can read the
     * autoplay and mute settings later, when views are registered.
     */
    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        slotRequestParams = mediaRequestParams.slotRequestParams

        when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                requestMaterialMedia(mediaRequestParams)
            }
            "ListFlowTemplate" -> {
                requestTemplateMedia(mediaRequestParams)
            }
            else -> {
                // An unsupported show type fails at once with error 10008. The error is reported
                // and the instance destroyed, and no SDK request is made.
                val errorCode = 10008
                val errorMessage =
                    "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"
                mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(null, errorCode, errorMessage))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                    mediaRequestInfo,
                    errorCode,
                    errorMessage)

                destroy()
            }
        }
    }

    /**
     * On the material path, success is reported as soon as data loads. No render step is involved.
     */
    private fun requestMaterialMedia(request: MediaRequestParams<IListFlowMedia>) {
        videoMediaView = MediaView(request.activity)

        NativeUnifiedAD(
            request.activity,
            mobSlotConfig.slotId,
            object : NativeADUnifiedListener {
                override fun onADLoaded(p0: MutableList<NativeUnifiedADData>?) {
                    // A null or empty list counts as a failure with code 26004. The slot log
                    // records a failed response, and the instance is destroyed before returning.
                    if (p0.isNullOrEmpty()) {
                        MobMediaLogger.e(classTarget, "优量汇物料广告请求异常")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        request.requestResultWrapper(
                            MobMediaRequestResultWrapper(
                                null, 26004, "优量汇物料广告请求接口返回空列表"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                            mediaRequestInfo,
                            26004,
                            "优量汇物料广告请求接口返回空列表")

                        if (mediaRequestInfo?.tacticsType == "Bidding") {
                            handleBiddingFailed(
                                BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""
                            )
                        }

                        destroy()

                        return
                    }

                    // Only the first ad is kept, even when requestCount asked for more.
                    nativeUnifiedADData = p0.first()
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // In bidding mode, the SDK's ECPM replaces the configured slot price; a
                        // null value becomes 0. The floor check below and eCPM both read this new
                        // value.
                        mobSlotConfig.slotPrice = nativeUnifiedADData?.getECPM() ?: 0
                        MobMediaLogger.e(classTarget, "Bidding广告位价格为: Price=${nativeUnifiedADData?.getECPM() ?: 0}")
                        // The floor defaults to 1 when mediaRequestInfo or its minimum price is
                        // null, so an ECPM of 0 is always rejected. For example, an ECPM of 80
                        // against a floor of 100 fails with 10009, and the loss is reported at
                        // price 100.
                        if (mobSlotConfig.slotPrice < mediaRequestInfo?.biddingMinimumPrice ?: 1) {
                            request.requestResultWrapper(
                                MobMediaRequestResultWrapper(
                                    null, 10009, "Bidding广告价格未超过底价"
                                )
                            )
                            MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                                mediaRequestInfo,
                                10009,
                                "Bidding广告价格未超过底价")

                            handleBiddingFailed(
                                BiddingFailedType.LossToOtherPartner,
                                BiddingFailedReason.LowPrice,
                                mediaRequestInfo?.biddingMinimumPrice ?: 1,
                                ""
                            )

                            destroy()

                            return
                        }
                    }

                    // The promotion check runs on a background thread. The success result below is
                    // delivered without waiting for it.
                    checkListFlowPromotion()

                    request.requestResultWrapper(MobMediaRequestResultWrapper(this@YLHListFlowMedia))
                }

                // A load failure passes the SDK's code and message through, falling back to -1 and
                // "". It then sends a bidding loss marked as a request error and destroys the
                // instance.
                override fun onNoAD(p0: AdError?) {
                    MobMediaLogger.e(classTarget, "优量汇物料广告请求失败: Code=${p0?.errorCode ?: -1}, Message=${p0?.errorMsg ?: ""}")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    request.requestResultWrapper(
                        MobMediaRequestResultWrapper(
                            null, p0?.errorCode ?: -1, p0?.errorMsg ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                        mediaRequestInfo,
                        p0?.errorCode ?: -1,
                        p0?.errorMsg ?: "")

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""
                        )
                    }

                    destroy()
                }
            })
            .apply {
                // The slot log records the request time just before the load starts.
                mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

                // A requestCount of zero or less is raised to 1, so 0 loads one ad and 3 asks for
                // three.
                loadData(if (request.slotRequestParams.requestCount <= 0) 1 else request.slotRequestParams.requestCount)
            }
    }

    /**
     * On the template path, success is reported only after the loaded view renders. A load alone
     * does not count.
     */
    private fun requestTemplateMedia(request: MediaRequestParams<IListFlowMedia>) {
        videoMediaView = MediaView(request.activity)

        // A width of -1f passes through as -1, while a height of -1f is sent as -2. Any other
        // value is truncated, so 360.7f becomes 360.
        val accessWidth = if (request.slotRequestParams.viewAcceptedWidth == -1f) {
            -1
        } else {
            request.slotRequestParams.viewAcceptedWidth.toInt()
        }
        val accessHeight = if (request.slotRequestParams.viewAcceptedHeight == -1f) {
            -2
        } else {
            request.slotRequestParams.viewAcceptedHeight.toInt()
        }

        NativeExpressAD(
            request.activity,
            ADSize(accessWidth, accessHeight),
            mobSlotConfig.slotId, object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(p0: AdError?) {
                    MobMediaLogger.e(classTarget, "优量汇模板广告请求失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    request.requestResultWrapper(
                        MobMediaRequestResultWrapper(
                            null, p0?.errorCode ?: -1, p0?.errorMsg ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                        mediaRequestInfo,
                        p0?.errorCode ?: -1,
                        p0?.errorMsg ?: "")

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""
                        )
                    }

                    destroy()
                }

                // Neither mediaResponseTime nor a successful response is recorded here. Both wait
                // for onRenderSuccess.
                override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
                    if (p0.isNullOrEmpty()) {
                        MobMediaLogger.e(classTarget, "优量汇模板广告请求异常")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        request.requestResultWrapper(
                            MobMediaRequestResultWrapper(
                                null, 26004, "优量汇模板广告请求接口返回空列表"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                            mediaRequestInfo,
                            26004,
                            "优量汇模板广告请求接口返回空列表")

                        if (mediaRequestInfo?.tacticsType == "Bidding") {
                            handleBiddingFailed(
                                BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""
                            )
                        }

                        destroy()

                        return
                    }

                    nativeExpressADView = p0.first()

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // The template ECPM replaces slotPrice here in the same way as on the
                        // material path.
                        mobSlotConfig.slotPrice = nativeExpressADView?.getECPM() ?: 0
                        MobMediaLogger.e("MixedMediaLoader",
                            "Bidding广告位价格为: Price${nativeExpressADView?.getECPM() ?: 0}")
                    }

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        // The floor check matches the material path, except that the slot log
                        // records the response as successful before the price rejection is
                        // reported.
                        if (mobSlotConfig.slotPrice < mediaRequestInfo?.biddingMinimumPrice ?: 1) {
                            mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                            request.requestResultWrapper(
                                MobMediaRequestResultWrapper(
                                    null, 10009, "Bidding广告价格未超过底价"
                                )
                            )
                            MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                                mediaRequestInfo,
                                10009,
                                "Bidding广告价格未超过底价")

                            handleBiddingFailed(
                                BiddingFailedType.LossToOtherPartner,
                                BiddingFailedReason.LowPrice,
                                mediaRequestInfo?.biddingMinimumPrice ?: 1,
                                ""
                            )

                            destroy()

                            return
                        }
                    }

                    // render() leads to either onRenderSuccess or onRenderFail, and only one of
                    // them completes the request.
                    nativeExpressADView?.render()
                }

                // mediaResponseTime is stamped at render time, so the cache timeout of a template
                // ad starts when rendering finishes, not when the load finishes.
                override fun onRenderSuccess(p0: NativeExpressADView?) {
                    MobMediaLogger.i(classTarget, "优量汇模板广告渲染成功")
                    mediaResponseTime = SystemClock.elapsedRealtime()
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)

                    request.requestResultWrapper(MobMediaRequestResultWrapper(this@YLHListFlowMedia))
                }

                // A render failure is treated like a load failure, using code 26005. The slot log
                // records a failed response, a bidding loss is sent, and the instance is
                // destroyed.
                override fun onRenderFail(p0: NativeExpressADView?) {
                    MobMediaLogger.e(classTarget, "优量汇模板广告渲染失败")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    request.requestResultWrapper(
                        MobMediaRequestResultWrapper(
                            null, 26005, "优量汇模板广告渲染失败"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                        mediaRequestInfo,
                        26005,
                        "优量汇模板广告渲染失败")

                    if (mediaRequestInfo?.tacticsType == "Bidding") {
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""
                        )
                    }

                    destroy()
                }

                // Template exposure reports use the shorter reportMediaActionEvent call, which
                // passes no promotion flag. checkListFlowPromotion runs only on the material path.
                override fun onADExposure(p0: NativeExpressADView?) {
                    MobMediaLogger.i(classTarget, "优量汇模板广告曝光")
                    invokeMediaShowListener()

                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                    }
                    checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADClicked(p0: NativeExpressADView?) {
                    MobMediaLogger.i(classTarget, "优量汇模板广告点击")
                    invokeMediaClickListener()

                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                    }
                    checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADLeftApplication(p0: NativeExpressADView?) {
                    MobMediaLogger.i(classTarget, "优量汇模板广告点击离开应用")
                }

                // Only the template path forwards a close event to the base close listener.
                override fun onADClosed(p0: NativeExpressADView?) {
                    MobMediaLogger.i(classTarget, "优量汇模板广告关闭")
                    invokeMediaCloseListener()
                }
            })
            .apply {
                mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

                loadAD(if (request.slotRequestParams.requestCount <= 0) 1 else request.slotRequestParams.requestCount)
            }
    }

    /**
     * Any videoAutoPlay value other than "WIFI" or "NEVER", including null, selects ALWAYS.
     */
    private fun requestVideoOption(): VideoOption {
        val videoOptionBuilder = VideoOption.Builder().apply {
            val playPolicy = slotRequestParams?.videoAutoPlay

            // Auto play policy codes: 0 = Wi-Fi only, 1 = always, 2 = never
            setAutoPlayPolicy(
                when (playPolicy) {
                    "WIFI" -> VideoOption.AutoPlayPolicy.WIFI
                    "NEVER" -> VideoOption.AutoPlayPolicy.NEVER
                    else -> VideoOption.AutoPlayPolicy.ALWAYS
                }
            )
            // Muted autoplay is off unless the request asked for it. The detail page always plays
            // with sound, and user control of the player is disabled.
            setAutoPlayMuted(slotRequestParams?.videoMutePlay ?: false)
            setDetailPageMuted(false)
            setNeedCoverImage(true)
            setNeedProgressBar(true)
            setEnableDetailPage(true)
            setEnableUserControl(false)
        }

        return videoOptionBuilder.build()
    }

    /**
     * This binds the material video to videoMediaView and does nothing if destroy has cleared it.
     * Start, pause, resume, complete and error are forwarded to the host's video listener; the
     * remaining callbacks are only logged.
     */
    private fun handelMaterialVideoView() {
        videoMediaView?.let { mMediaView ->
            nativeUnifiedADData?.bindMediaView(mMediaView, requestVideoOption(), object : NativeADMediaListener {
                override fun onVideoInit() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频视频组件初始化")
                }

                override fun onVideoLoading() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频开始加载")
                }

                override fun onVideoReady() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频视频组件准备完成")
                }

                override fun onVideoLoaded(p0: Int) {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频加载完成: Duration=$p0")
                }

                override fun onVideoStart() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频开始播放")
                    mobMediaVideoPlayListener?.videoPlayStart()
                }

                override fun onVideoPause() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频暂停播放")
                    mobMediaVideoPlayListener?.videoPlayPause()
                }

                override fun onVideoResume() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频继续播放")
                    mobMediaVideoPlayListener?.videoPlayResume()
                }

                override fun onVideoCompleted() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频播放完成")
                    mobMediaVideoPlayListener?.videoPlayCompleted()
                }

                // A video error is both forwarded to the host and reported as a slot exception. It
                // does not destroy the ad.
                override fun onVideoError(p0: AdError?) {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频播放错误: Code=${p0?.errorCode ?: -1}, message=${p0?.errorMsg ?: ""}")
                    mobMediaVideoPlayListener?.videoPlayError()
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                        mediaRequestInfo,
                        p0?.errorCode ?: -1,
                        p0?.errorMsg ?: "")
                }

                override fun onVideoStop() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频播放停止")
                }

                override fun onVideoClicked() {
                    MobMediaLogger.e(classTarget, "优量汇物料广告视频点击")
                }
            })
        }
    }

    /**
     * The video preload is started before the listener is set. As on the material path, only
     * start, pause, complete and error reach the host's video listener.
     */
    private fun handelTemplateVideoView() {
        nativeExpressADView?.preloadVideo()
        nativeExpressADView?.setMediaListener(object : NativeExpressMediaListener {
            override fun onVideoInit(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频组件初始化")
            }

            override fun onVideoLoading(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频下载中")
            }

            override fun onVideoCached(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频下载完成")
            }

            override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频视频组件准备完成")
            }

            override fun onVideoStart(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频开始播放")
                mobMediaVideoPlayListener?.videoPlayStart()
            }

            override fun onVideoPause(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频暂停播放")
                mobMediaVideoPlayListener?.videoPlayPause()
            }

            override fun onVideoComplete(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频播放完成")
                mobMediaVideoPlayListener?.videoPlayCompleted()
            }

            override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告视频播放错误: Code=${p1?.errorCode ?: -1}, message=${p1?.errorMsg ?: ""}")
                mobMediaVideoPlayListener?.videoPlayError()
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig,
                    mediaRequestInfo,
                    p1?.errorCode ?: -1,
                    p1?.errorMsg ?: "")
            }

            override fun onVideoPageOpen(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告进入视频落地页")
            }

            override fun onVideoPageClose(p0: NativeExpressADView?) {
                MobMediaLogger.e(classTarget, "优量汇模板广告退出视频落地页")
            }
        })
    }

    /**
     * The background task reads both promotion switches and stops if both are off. Otherwise it
     * collects the ad's material, and each status ends up true only when its switch is on and the
     * collected params pass the matching validity check.
     */
    private fun checkListFlowPromotion() {
        runBackgroundThread {
            val ctrStatus = checkMediaPromotionCtrSwitch()
            val cvrStatus = checkMediaPromotionCvrSwitch()

            if (!ctrStatus && !cvrStatus) {
                return@runBackgroundThread
            }

            initializeMobAnalysisParams()
            promotionCtrStatus = ctrStatus && mobAnalysisParams?.checkCtrParamsValidity() == true
            promotionCvrStatus = cvrStatus && mobAnalysisParams?.checkCvrParamsValidity() == true

            MobMediaLogger.e(
                classTarget,
                "优量汇信息流广告命中广告价值提升策略: CtrStatus=$promotionCtrStatus， CvrStatus=$promotionCvrStatus, AnalysisParams=$mobAnalysisParams"
            )
        }
    }

    /**
     * An existing params object is reused and its fields are overwritten from the getters. For
     * template slots those getters would return mostly empty values, but this method is reached
     * only from the material path.
     */
    private fun initializeMobAnalysisParams() {
        if (mobAnalysisParams == null) {
            mobAnalysisParams = MobAnalysisParams()
        }

        mobAnalysisParams?.title = getTitle()
        mobAnalysisParams?.description = getDescription()
        mobAnalysisParams?.appName = getAppName()
        mobAnalysisParams?.appIcon = getIcon()
        mobAnalysisParams?.appVersionName = getVersionName()
        mobAnalysisParams?.appDeveloperName = getPublisher()
        mobAnalysisParams?.appPrivacyLink = getPrivacyLink()
        mobAnalysisParams?.appPermissionLink = getPermissionLink()
        mobAnalysisParams?.apply {
            // An empty or missing package name is treated as a browse interaction. A known package
            // name triggers an installed check and is treated as a download interaction.
            appPackageName = YLHAnalysisManager.analysisListFlowPackageName(nativeUnifiedADData)
            if (appPackageName.isNullOrEmpty()) {
                interactionType = MobAnalysisInteraction.ACTION_BROWSE
            } else {
                appInstalled = MobMediaCommonHelper.checkApplicationInstalled(appPackageName)
                interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
            }
        }
        // Ignore-source names from the CVR config are added to the existing list rather than
        // replacing it. The step is skipped when the config list is empty or when
        // ignoreSourceNames is null.
        mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.let {
            if (it.isNotEmpty()) {
                mobAnalysisParams?.ignoreSourceNames?.addAll(it)
            }
        }

        MobMediaLogger.e(classTarget, "解析到优量汇信息流广告的物料为: MobAnalysisParams=$mobAnalysisParams")
    }
}
