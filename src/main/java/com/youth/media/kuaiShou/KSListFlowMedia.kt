/*
 * Wraps a KS ad SDK list-flow ad for the aggregation layer, in one of two forms picked by the
 * slot's show type: a material (native) ad laid out by the host, or a template (feed) ad that
 * renders its own view. requestMediaListFlow starts the matching load, keeps the first returned ad
 * and passes either this object or an error code to the request's result wrapper; every failure
 * path ends in destroy. After a load, the getters read fields of nativeAd for the host's layout,
 * and registerViewForInteraction binds the host views. The SDK's click, show, dislike and video
 * callbacks are then forwarded to the base-class listeners and the report helper.
 * mediaResponseTime, stamped on success, drives the cache-timeout check; release drops only
 * listeners and the video view, while destroy also drops the loaded ads and request params.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.other.MobMediaAppInfo
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.dp2px
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.screenWidthPixels
import com.youth.mob.basic.helper.view.MobMediaViewHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType

/**
 * slotShowType of mobSlotConfig decides, in every dispatching method, whether nativeAd
 * ("ListFlowMaterial") or feedAd ("ListFlowTemplate") is the live ad; each request path fills only
 * one of them.
 */
class KSListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : ListFlowMediaWrapper() {

    /**
     * Tag passed to every MobMediaLogger call in this class.
     */
    private val classTarget = KSListFlowMedia::class.java.simpleName

    /**
     * Matched against mediaPlatform in the global cache-timeout configs, so it must equal the name
     * used there.
     */
    override val platformName = "KS"

    /**
     * First ad from a material load; every material getter and the analysis params read from it.
     */
    private var nativeAd: KsNativeAd? = null

    /**
     * First ad from a template load; it renders its own view in
     * registerTemplateViewForInteraction.
     */
    private var feedAd: KsFeedAd? = null

    /**
     * Video view built from nativeAd and put into the host's mediaView; kept so release and
     * destroy can detach it from its parent.
     */
    private var mediaVideoView: View? = null

    /**
     * Saved by requestMediaListFlow before any load starts, because the mute and autoplay settings
     * are read from it later, during registration or after the template load.
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * Set by insertMediaDownloadListener and cleared by both release and destroy.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * Receives the forwarded playback events from insertMaterialVideoListener; null means those
     * events are only logged.
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    /**
     * elapsedRealtime in milliseconds at the last successful load; stays -1 until then.
     */
    override var mediaResponseTime = -1L

    override var responseFromCache = false

    /**
     * The JvmName annotations give Java callers load/update names, so these functions do not clash
     * with the JVM getters and setters generated for the overridden properties.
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
     * The price comes from the slot config, not from the SDK, so bidding results never change it.
     */
    override val eCPM get() = getMobSlotConfig().slotPrice

    /**
     * An ad is valid only when the object for the configured show type has loaded and showState is
     * still false; any other show type is always invalid.
     */
    override fun checkMediaValidity(): Boolean {
        return when (getMobSlotConfig().slotShowType) {
            "ListFlowMaterial" -> {
                nativeAd != null && !showState
            }

            "ListFlowTemplate" -> {
                feedAd != null && !showState
            }

            else -> {
                false
            }
        }
    }

    override fun checkMediaCacheTimeout(): Boolean {
        // Without global timeout configs, a cached ad never expires.
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        val cacheConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == getPlatformName() }
        // A missing entry for this platform, or a timeout of zero or less, also turns expiry off.
        if (cacheConfig == null || cacheConfig.listFlowMediaCacheTimeout <= 0) return false
        // The timeout is in seconds and the clock is in milliseconds: with a timeout of 1800 and a
        // load at 1,000,000 ms, the ad expires once elapsedRealtime passes 2,800,000. An ad that
        // never loaded (time -1) counts as expired.
        return (SystemClock.elapsedRealtime() - getMediaResponseTime()) > (cacheConfig.listFlowMediaCacheTimeout * 1000)
    }

    /**
     * Keeps nativeAd, feedAd and slotRequestParams, so after release the data getters still
     * answer; only the listeners and the video view are dropped.
     */
    override fun release() {
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null

        // The view is detached from its parent before the reference is cleared, so the host's
        // mediaView does not keep holding it.
        if (mediaVideoView?.parent != null) {
            (mediaVideoView?.parent as? ViewGroup)?.removeView(this.mediaVideoView)
        }
        mediaVideoView = null
    }

    /**
     * Full teardown, also reached from every request failure path; afterwards checkMediaValidity
     * returns false and the getters fall back to empty strings or null.
     */
    override fun destroy() {
        super.destroy()
        nativeAd = null
        feedAd = null

        if (mediaVideoView?.parent != null) {
            (mediaVideoView?.parent as? ViewGroup)?.removeView(this.mediaVideoView)
        }
        mediaVideoView = null
        slotRequestParams = null

        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    override fun getTitle(): String {
        // Interaction type 1, which getMaterialActionType maps to a download action, shows the app
        // name; other types show the product name. Either case gives an empty string when nothing
        // has loaded.
        return if (nativeAd?.interactionType == 1) {
            nativeAd?.appName ?: ""
        } else {
            nativeAd?.productName ?: ""
        }
    }

    override fun getDescription() = nativeAd?.getAdDescription() ?: ""

    override fun getIcon() = nativeAd?.appIconUrl ?: ""

    /**
     * Uses the first image's URL; when the image list is null or empty, the app icon URL is
     * returned instead. For example, an ad with no images gives the same value as getIcon.
     */
    override fun getImage(): String {
        val imageList = nativeAd?.imageList
        return if (imageList.isNullOrEmpty()) {
            nativeAd?.appIconUrl ?: ""
        } else {
            imageList.first()?.imageUrl ?: ""
        }
    }

    /**
     * Builds a new list on each call and keeps the SDK order; the list is empty for template slots
     * or before a load.
     */
    override fun getImages(): ArrayList<String> {
        val imageList = ArrayList<String>()
        nativeAd?.imageList?.forEach {
            imageList.add(it.imageUrl)
        }
        return imageList
    }

    /**
     * Prefers the SDK's action text. When that is null or empty, it falls back to one fixed label
     * for interaction type 1 and another for every other type.
     */
    override fun getRecommendActionText(): String {
        val actionDescription = nativeAd?.actionDescription
        return if (actionDescription.isNullOrEmpty()) {
            if (nativeAd?.interactionType == 1) {
                "立即下载"
            } else {
                "查看详情"
            }
        } else {
            actionDescription
        }
    }

    /**
     * Turns the SDK material-type codes into the framework enum. Unlisted codes, and a null
     * nativeAd such as on template slots, give TYPE_NORMAL.
     */
    override fun getMaterialShowType(): MobMaterialShowType {
        return when (nativeAd?.getMaterialType()) {
            2 -> {
                MobMaterialShowType.TYPE_LARGE_PICTURE
            }

            3 -> {
                MobMaterialShowType.TYPE_GROUP_PICTURES
            }

            1 -> {
                MobMaterialShowType.TYPE_VIDEO
            }

            8 -> {
                MobMaterialShowType.TYPE_LIVE
            }

            else -> {
                MobMaterialShowType.TYPE_NORMAL
            }
        }
    }

    /**
     * Only codes 1 and 2 are recognised; a null nativeAd gives ACTION_UNKNOWN.
     */
    override fun getMaterialActionType(): MobMaterialActionType {
        return when (nativeAd?.interactionType) {
            1 -> {
                MobMaterialActionType.ACTION_DOWNLOAD
            }

            2 -> {
                MobMaterialActionType.ACTION_INFO
            }

            else -> {
                MobMaterialActionType.ACTION_UNKNOWN
            }
        }
    }

    /**
     * Read from the configured show type, not from the loaded ad, so it answers even before a load
     * finishes.
     */
    override fun getListFlowReadType(): MobListFlowReadType {
        return when (getMobSlotConfig().slotShowType) {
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
     * These app-info getters return null whenever nativeAd is null, which includes every template
     * slot.
     */
    override fun getAppName() = nativeAd?.appName

    override fun getPackageName() = nativeAd?.appPackageName

    override fun getPublisher() = nativeAd?.corporationName

    override fun getVersionName() = nativeAd?.appVersion

    override fun getPrivacyLink() = nativeAd?.appPrivacyUrl

    override fun getPermissionLink() = nativeAd?.permissionInfoUrl

    /**
     * Always null.
     */
    override fun getFunctionDescLink() = null

    /**
     * Returns the raw SDK object for the configured show type, or null before a load or for an
     * unknown show type.
     */
    override fun getOriginalObject(): Any? {
        return when (getMobSlotConfig().slotShowType) {
            "ListFlowTemplate" -> {
                feedAd
            }

            "ListFlowMaterial" -> {
                nativeAd
            }

            else -> {
                null
            }
        }
    }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * Must be set before playback starts for the start, pause, resume, complete and error events
     * to reach the host.
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Dispatches on show type and does nothing when the matching ad has not loaded or the show
     * type is unknown. mediaView, clickViews and creativeViews are used only on the material path.
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        if (getMobSlotConfig().slotShowType == "ListFlowMaterial") {
            if (nativeAd != null) {
                registerMaterialViewForInteraction(viewContainer, mediaView, clickViews, creativeViews)
            }
        } else if (getMobSlotConfig().slotShowType == "ListFlowTemplate") {
            if (feedAd != null) {
                registerTemplateViewForInteraction(viewContainer)
            }
        }
    }

    private fun registerMaterialViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        MobMediaViewHelper.removeSpecialView(viewContainer)
        // Click views are registered with type 2, creative views with type 1
        val viewMediaExtraInfo = HashMap<View, Int>()
        // The map is keyed by view, and creative views are written second, so a view that appears
        // in both lists ends up with type 1.
        clickViews.forEach {
            viewMediaExtraInfo[it] = 2
        }
        creativeViews.forEach {
            viewMediaExtraInfo[it] = 1
        }
        val interactionListener = object : KsNativeAd.AdInteractionListener {
            // Click order: notify the host listener, report the click only when
            // checkClickReportState allows it, record the info, then look up the package name for
            // the download-app cache.
            override fun onAdClicked(clickView: View?, ad: KsNativeAd?) {
                MobMediaLogger.i(classTarget, "快手联盟物料广告点击")
                invokeMediaClickListener()
                // promotionCvrStatus is set by checkListFlowPromotion on a background thread after
                // the load, so it reflects that check only once it has finished.
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                        false,
                        promotionCvrStatus
                    )
                }
                checkShowMediaInfo(
                    "click",
                    getMobSlotConfig(),
                    getMediaRequestInfo()
                )
                checkMediaPackageName()
            }

            // Show follows the same order as click: the host listener first, then the gated
            // report, then checkShowMediaInfo.
            override fun onAdShow(ad: KsNativeAd?) {
                MobMediaLogger.i(classTarget, "快手联盟物料广告展示")
                invokeMediaShowListener()
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "show",
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                        false,
                        promotionCvrStatus
                    )
                }
                checkShowMediaInfo(
                    "show",
                    getMobSlotConfig(),
                    getMediaRequestInfo()
                )
            }

            override fun onDownloadTipsDialogShow() {
                MobMediaLogger.i(classTarget, "快手联盟物料广告展示下载合规弹窗")
            }

            override fun onDownloadTipsDialogDismiss() {
                MobMediaLogger.i(classTarget, "快手联盟物料广告关闭下载合规弹窗")
            }

            override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener?): Boolean {
                return false
            }
        }

        // With an Activity context, the overload that takes the view-type map is used. Any other
        // context uses the list overload, which gets only clickViews, so creativeViews and their
        // types are not passed in that case.
        if (viewContainer.context is Activity) {
            nativeAd?.registerViewForInteraction(
                (viewContainer.context as Activity),
                viewContainer,
                viewMediaExtraInfo,
                interactionListener
            )
        } else {
            nativeAd?.registerViewForInteraction(
                viewContainer,
                clickViews,
                interactionListener
            )
        }

        // Material type 1 is a video ad
        if (mediaView != null && nativeAd?.getMaterialType() == 1) {
            // The play listener is attached before the video view is created and added.
            insertMaterialVideoListener()

            // Sound is off only when getVideoMutePlay returns true: a null value gives null, which
            // is not false, so sound stays on. Autoplay sends "WIFI" as 2 and "NEVER" as 3;
            // anything else, including null params, becomes 1.
            mediaVideoView = nativeAd?.getVideoView(
                viewContainer.context,
                KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(slotRequestParams?.getVideoMutePlay()?.not() != false)
                    .videoAutoPlayType(
                        when (slotRequestParams?.getVideoAutoPlay()) {
                            "WIFI" -> {
                                2
                            }

                            "NEVER" -> {
                                3
                            }

                            else -> {
                                1
                            }
                        }
                    )
                    .build()
            )
            // The view is taken off any earlier parent and then becomes the only child of
            // mediaView. If the old parent is not a ViewGroup, the removal is skipped, the parent
            // check fails, and nothing is added.
            mediaVideoView?.let {
                if (it.parent != null) {
                    (it.parent as? ViewGroup)?.removeView(mediaVideoView)
                }
                if (mediaVideoView?.parent == null) {
                    mediaView.removeAllViews()
                    mediaView.addView(mediaVideoView)
                }
            }
        }
    }

    /**
     * Sets the interaction listener first, then puts the SDK's own feed view into viewContainer,
     * replacing whatever the container held.
     */
    private fun registerTemplateViewForInteraction(
        viewContainer: ViewGroup
    ) {
        feedAd?.setAdInteractionListener(
            object : KsFeedAd.AdInteractionListener {
                // Unlike the material path, a template click does not trigger
                // checkMediaPackageName, and its report call leaves out the promotion arguments.
                override fun onAdClicked() {
                    MobMediaLogger.i(classTarget, "快手联盟模板广告点击")
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "click",
                            getMobSlotConfig(),
                            getMediaRequestInfo()
                        )
                    }
                    checkShowMediaInfo(
                        "click",
                        getMobSlotConfig(),
                        getMediaRequestInfo()
                    )
                }

                override fun onAdShow() {
                    MobMediaLogger.i(classTarget, "快手联盟模板广告展示")
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            getMobSlotConfig(),
                            getMediaRequestInfo()
                        )
                    }
                    checkShowMediaInfo(
                        "show",
                        getMobSlotConfig(),
                        getMediaRequestInfo()
                    )
                }

                // A dislike is passed to the host as a close event.
                override fun onDislikeClicked() {
                    MobMediaLogger.i(classTarget, "快手联盟模板广告不喜欢点击")
                    invokeMediaCloseListener()
                }

                override fun onDownloadTipsDialogShow() {
                    MobMediaLogger.i(classTarget, "快手联盟模板广告展示下载合规弹")
                }

                override fun onDownloadTipsDialogDismiss() {
                    MobMediaLogger.i(classTarget, "快手联盟模板广告关闭下载合规弹窗")
                }
            }
        )

        // A null feed view leaves viewContainer untouched.
        val templateView = feedAd?.getFeedView(viewContainer.context)
        templateView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // The container is cleared only after the view has been detached, so it holds just the
            // feed view.
            if (it.parent == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(it)
            }
        }
    }

    /**
     * Both bidding hooks do nothing for this platform; the price used stays the slot's configured
     * price.
     */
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
     * Entry point for a load. An unknown show type fails at once with code 10008: the result
     * wrapper is called, the exception is reported and the object is destroyed, all before this
     * method returns.
     */
    fun requestMediaListFlow(
        mediaRequestParams: MediaRequestParams<IListFlowMedia>
    ) {
        this.slotRequestParams = mediaRequestParams.slotRequestParams

        when (getMobSlotConfig().slotShowType) {
            "ListFlowMaterial" -> {
                requestMediaMaterial(mediaRequestParams)
            }

            "ListFlowTemplate" -> {
                requestMediaTemplate(mediaRequestParams)
            }

            else -> {
                val exceptionCode = 10008
                val exceptionMessages =
                    "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${getMobSlotConfig().slotType}, ShowType=${getMobSlotConfig().slotShowType}"
                mediaRequestParams.getRequestResultWrapper().invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        exceptionCode,
                        exceptionMessages
                    )
                )

                MobMediaReportHelper.reportSlotExceptionEvent(
                    getMobSlotConfig(),
                    getMediaRequestInfo(),
                    exceptionCode,
                    exceptionMessages
                )
                destroy()
            }
        }
    }

    /**
     * Asks for at least one ad, so a request count of 0 or a negative count becomes 1; only the
     * first returned ad is kept.
     */
    private fun requestMediaMaterial(listFlowMediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        val loadScene = KsScene.Builder(getMobSlotConfig().slotId.toLong())
            .adNum(listFlowMediaRequestParams.slotRequestParams.getRequestCount().coerceAtLeast(1))
            .build()

        // The request time is logged just before the load; each callback then logs a success or
        // failure result.
        getMobSlotConfig().mobSlotLog?.insertSlotRequestTime()
        // When getLoadManager returns null, no callback runs, so the result wrapper is not called
        // on this path.
        KsAdSDK.getLoadManager()?.loadNativeAd(
            loadScene,
            object : KsLoadManager.NativeAdListener {
                // Failure order: log the response result, give the SDK code to the result wrapper,
                // report it, then destroy, so the caller gets the result before the object is
                // cleared.
                override fun onError(exceptionCode: Int, exceptionMessages: String?) {
                    MobMediaLogger.e(
                        classTarget,
                        "快手联盟物料广告请求失败: Code=${exceptionCode} Message=${exceptionMessages ?: ""}"
                    )
                    getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)
                    listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            exceptionCode,
                            exceptionMessages ?: ""
                        )
                    )

                    MobMediaReportHelper.reportSlotExceptionEvent(
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                        exceptionCode,
                        exceptionMessages ?: ""
                    )
                    destroy()
                }

                override fun onNativeAdLoad(resultList: MutableList<KsNativeAd>?) {
                    // A null or empty list is treated as a failure with code 24004, handled the
                    // same way as onError.
                    if (resultList.isNullOrEmpty()) {
                        MobMediaLogger.e(classTarget, "快手联盟物料广告请求异常")
                        getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)

                        val exceptionCode = 24004
                        val exceptionMessages = "快手联盟物料广告请求接口返回空列表"
                        listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(
                                null,
                                exceptionCode,
                                exceptionMessages
                            )
                        )

                        MobMediaReportHelper.reportSlotExceptionEvent(
                            getMobSlotConfig(),
                            getMediaRequestInfo(),
                            exceptionCode,
                            exceptionMessages
                        )
                        destroy()
                    } else {
                        // The response time is stamped before the wrapper fires, so the cache
                        // timeout counts from this moment. The promotion check is handed to
                        // runBackgroundThread rather than awaited.
                        nativeAd = resultList.first()
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(true)
                        checkListFlowPromotion()
                        listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(
                                this@KSListFlowMedia
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Template loads also pass a width in pixels to the SDK scene.
     */
    private fun requestMediaTemplate(listFlowMediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // An accepted width of -1 means the full screen width
        val viewWidth = if (listFlowMediaRequestParams.slotRequestParams.getViewAcceptedWidth() == -1f) {
            screenWidthPixels
        } else {
            // Any other accepted width is in dp and is converted with dp2px; for example, 360f
            // becomes 360 dp expressed in pixels for this device.
            listFlowMediaRequestParams.slotRequestParams.getViewAcceptedWidth().dp2px
        }
        // The width and the ad count (at least 1) go into the scene; the result list is trimmed to
        // its first entry later.
        val loadScene = KsScene.Builder(getMobSlotConfig().slotId.toLong())
            .width(viewWidth)
            .adNum(listFlowMediaRequestParams.slotRequestParams.getRequestCount().coerceAtLeast(1))
            .build()

        getMobSlotConfig().mobSlotLog?.insertSlotRequestTime()
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(
            loadScene,
            object : KsLoadManager.FeedAdListener {
                override fun onError(exceptionCode: Int, exceptionMessages: String?) {
                    MobMediaLogger.e(
                        classTarget,
                        "快手联盟模板广告请求失败: Code=${exceptionCode} Message=${exceptionMessages ?: ""}"
                    )
                    getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)
                    listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            exceptionCode,
                            exceptionMessages ?: ""
                        )
                    )

                    MobMediaReportHelper.reportSlotExceptionEvent(
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                        exceptionCode,
                        exceptionMessages ?: ""
                    )
                    destroy()
                }

                override fun onFeedAdLoad(resultList: MutableList<KsFeedAd>?) {
                    // An empty list is handled the same way as on the material path, with the same
                    // code 24004.
                    if (resultList.isNullOrEmpty()) {
                        MobMediaLogger.e(classTarget, "快手联盟模板广告请求异常")
                        getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(false)

                        val exceptionCode = 24004
                        val exceptionMessages = "快手联盟模板广告请求接口返回空列表"
                        listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(
                                null,
                                exceptionCode,
                                exceptionMessages
                            )
                        )

                        MobMediaReportHelper.reportSlotExceptionEvent(
                            getMobSlotConfig(),
                            getMediaRequestInfo(),
                            exceptionCode,
                            exceptionMessages
                        )
                        destroy()
                    } else {
                        // On templates, the video play config is applied to the ad right after the
                        // load, while on material ads it is applied when the video view is built
                        // during registration; the mute and autoplay mapping is the same.
                        feedAd = resultList.first()
                        val config = KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(slotRequestParams?.getVideoMutePlay()?.not() != false)
                            .videoAutoPlayType(
                                when (slotRequestParams?.getVideoAutoPlay()) {
                                    "WIFI" -> {
                                        2
                                    }

                                    "NEVER" -> {
                                        3
                                    }

                                    else -> {
                                        1
                                    }
                                }
                            )
                            .build()
                        feedAd?.setVideoPlayConfig(config)

                        // Templates set the response time and report the result, but they skip
                        // checkListFlowPromotion.
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        getMobSlotConfig().mobSlotLog?.insertSlotResponseResult(true)

                        listFlowMediaRequestParams.getRequestResultWrapper().invoke(
                            MobMediaRequestResultWrapper(
                                this@KSListFlowMedia
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Forwards start, pause, resume, complete and error to mobMediaVideoPlayListener; "ready" is
     * only logged. An error is also reported as a slot exception, with the SDK code and its extra
     * value in the message.
     */
    private fun insertMaterialVideoListener() {
        nativeAd?.setVideoPlayListener(
            object : KsNativeAd.VideoPlayListener {
                override fun onVideoPlayReady() {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频准备成功")
                }

                override fun onVideoPlayStart() {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频开始播放")
                    mobMediaVideoPlayListener?.videoPlayStart()
                }

                override fun onVideoPlayComplete() {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频播放完成")
                    mobMediaVideoPlayListener?.videoPlayCompleted()
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频加载失败: Code=${code}, Extra=${extra}")
                    mobMediaVideoPlayListener?.videoPlayError()

                    MobMediaReportHelper.reportSlotExceptionEvent(
                        getMobSlotConfig(),
                        getMediaRequestInfo(),
                        code,
                        "快手联盟物料广告视频播放异常: Extra=${extra}"
                    )
                }

                override fun onVideoPlayPause() {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频播放暂停")
                    mobMediaVideoPlayListener?.videoPlayPause()
                }

                override fun onVideoPlayResume() {
                    MobMediaLogger.e(classTarget, "快手联盟物料广告视频播放恢复")
                    mobMediaVideoPlayListener?.videoPlayResume()
                }
            }
        )
    }

    /**
     * Runs only when the global promote switch is on. In the background, it caches the ad's app
     * info under its package name, but only if that package is not installed on the device.
     */
    private fun checkMediaPackageName() {
        if (MobMediaConstants.mobGlobalConfigs?.mediaPromoteValueSwitch == true) {
            runBackgroundThread {
                val packageName = nativeAd?.appPackageName
                // An ad with no package name, such as a non-download ad, caches nothing.
                if (packageName.isNullOrEmpty()) {
                    return@runBackgroundThread
                }

                if (!MobMediaCommonHelper.checkApplicationInstalled(getPackageName())) {
                    MobMediaLogger.e(classTarget,"快手信息流广告的包名为: ${packageName}")
                    val mediaAppInfo = MobMediaAppInfo(
                        getAppName(),
                        getDescription(),
                        getIcon(),
                        packageName,
                        getPublisher(),
                        getVersionName(),
                        getPrivacyLink(),
                        getPermissionLink()
                    )
                    MobMediaCacheManager.insertDownloadMediaInfo(
                        packageName,
                        mediaAppInfo
                    )
                }
            }
        }
    }

    /**
     * Always null; this platform adds no extra info.
     */
    override fun requestMediaExtraInfo(): MutableMap<String, Any>? {
        return null
    }

    /**
     * On a background thread, it reads both promotion switches and builds the analysis params only
     * if at least one is on. Each status becomes true only when its own switch is on and the
     * params pass the matching validity check.
     */
    private fun checkListFlowPromotion() {
        runBackgroundThread {
            val ctrCheck = checkMediaPromotionCtrSwitch()
            val cvrCheck = checkMediaPromotionCvrSwitch()
            if (ctrCheck || cvrCheck) {
                initializeMobAnalysisParams()
                promotionCtrStatus = ctrCheck && mobAnalysisParams?.checkCtrParamsValidity() == true
                promotionCvrStatus = cvrCheck && mobAnalysisParams?.checkCvrParamsValidity() == true
                MobMediaLogger.e(classTarget,
                    "快手联盟信息流广告命中广告价值提升策略: CtrStatus=${promotionCtrStatus}， CvrStatus=${promotionCvrStatus}, AnalysisParams=${mobAnalysisParams.toString()}"
                )
            }
        }
    }

    /**
     * Reuses an existing params object and overwrites its fields with the current nativeAd data on
     * every call.
     */
    private fun initializeMobAnalysisParams() {
        if (mobAnalysisParams == null) {
            mobAnalysisParams = MobAnalysisParams()
        }

        mobAnalysisParams?.title = getTitle()
        mobAnalysisParams?.description = getDescription()
        mobAnalysisParams?.appName = getAppName()
        mobAnalysisParams?.appIcon = getIcon()
        mobAnalysisParams?.appPackageName = getPackageName()
        mobAnalysisParams?.appVersionName = getVersionName()
        mobAnalysisParams?.appDeveloperName = getPublisher()
        mobAnalysisParams?.appPrivacyLink = getPrivacyLink()
        mobAnalysisParams?.appPermissionLink = getPermissionLink()
        // Uses the same interaction codes as getMaterialActionType: 1 is download, 2 is browse,
        // and anything else, including null, is unknown.
        when (nativeAd?.interactionType) {
            1 -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
            }

            2 -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_BROWSE
            }

            else -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
            }
        }

        // appInstalled is left as it was when the ad has no package name.
        if (!getPackageName().isNullOrEmpty()) {
            mobAnalysisParams?.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(getPackageName())
        }

        // Ignore-source names from the request's promotion config are added to the existing
        // collection; they do not replace it.
        getMediaRequestInfo()?.promotionCvrConfig?.promotionIgnoreSource?.let {
            if (it.isNotEmpty()) {
                mobAnalysisParams?.ignoreSourceNames?.addAll(it)
            }
        }
    }

    /**
     * No-op.
     */
    override fun resume() {
    }
}
