/*
 * Wraps one feed ad from the TTAdSdk ad SDK as a list-flow media object, in one of two modes
 * chosen by mobSlotConfig.slotShowType. In "ListFlowMaterial" mode it loads a TTFeedAd whose
 * assets the host lays out; in "ListFlowTemplate" mode it loads a TTNativeExpressAd that renders
 * its own view. requestMediaListFlow builds an AdSlot, loads, keeps only the first returned ad and
 * answers through requestResultWrapper, calling destroy on failure. After success the host calls
 * registerViewForInteraction, which attaches views and routes SDK click, show, video and download
 * callbacks to the wrapper's listeners and report helpers. destroy clears the loaded ads, the
 * video view and both host listeners; release clears only the listeners.
 */
package com.youth.media.chuanShanJia

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.youth.media.chuanShanJia.analysis.CSJAnalysisManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.screenWidthDensityPixels
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.view.MobMediaViewHelper
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import kotlin.math.abs

class CSJListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : ListFlowMediaWrapper() {

    /**
     * Tag passed to every MobMediaLogger call in this class.
     */
    private val classTarget = CSJListFlowMedia::class.java.simpleName

    override val platformName = "CSJ"

    /**
     * Starts false, and nothing in this class assigns it.
     */
    override var responseFromCache = false

    /**
     * Stays -1 until a load succeeds. It is then set from SystemClock.elapsedRealtime in
     * onFeedAdLoad for material ads or in onRenderSuccess for template ads, and
     * checkMediaCacheTimeout measures the ad's age from it.
     */
    override var mediaResponseTime = -1L

    /**
     * Set only in material mode, from the first element of the loaded list; it stays null in
     * template mode, so the feedAd-based getters return empty or null values there.
     */
    private var feedAd: TTFeedAd? = null

    /**
     * Set only in template mode, from the first element of the loaded list.
     */
    private var nativeExpressAd: TTNativeExpressAd? = null

    /**
     * Host download listener, forwarded to by appDownloadListener; once destroy or release nulls
     * it, later SDK download events are dropped.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * Host video listener, read when each SDK video callback fires; it is also checked once during
     * material registration to decide whether the reward countdown is wired at all.
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    /**
     * The SDK video view moved into the host's mediaView; kept so that destroy can detach it from
     * whatever parent it ended up in.
     */
    private var mediaVideoView: View? = null

    /**
     * The bid value is the configured slot price, not a price taken from the ad response.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    override fun getPackageName(): String? = null

    /**
     * An ad counts as usable only while the object for the current mode is loaded and showState is
     * still false; a show type other than the two known ones is never valid.
     */
    override fun checkMediaValidity(): Boolean {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> feedAd != null && !showState
            "ListFlowTemplate" -> nativeExpressAd != null && !showState
            else -> false
        }
    }

    /**
     * Returns true only when a "CSJ" entry exists with a positive listFlowMediaCacheTimeout (in
     * seconds) and the ad is older than that. Example: timeout 1800 gives 1,800,000 ms; with a
     * response at elapsed 10,000 and a check at 1,815,000 the age is 1,805,000, so the result is
     * true. Before any load, mediaResponseTime is -1, so the age is the whole uptime plus one
     * millisecond.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        // 未配置缓存失效时间
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) {
            return false
        }
        // 获取媒体缓存失效的配置
        val mediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull {
            // Only the first matching entry is used, even if the list holds several for this
            // platform.
            it.mediaPlatform == "CSJ"
        }
        // 防止没有配置缓存失效时间
        if (mediaCacheConfig != null
            && mediaCacheConfig.listFlowMediaCacheTimeout > 0
            && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheConfig.listFlowMediaCacheTimeout * 1000
        ) {
            return true
        }
        return false
    }

    /**
     * Dispatches on the show type. Nothing happens if the ad for that mode is not loaded, so a
     * call before a successful request is a no-op. Template mode uses only viewContainer and
     * ignores mediaView, clickViews and creativeViews.
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                if (feedAd != null) {
                    registerMaterialViewForInteraction(
                        viewContainer,
                        mediaView,
                        clickViews,
                        creativeViews
                    )
                }
            }
            "ListFlowTemplate" -> {
                if (nativeExpressAd != null) {
                    registerTemplateViewForInteraction(viewContainer)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The base cleanup runs first. Then both SDK ads are destroyed and dropped, and the video view
     * is pulled out of its parent so it is not left inside the host's layout.
     */
    override fun destroy() {
        super.destroy()
        feedAd?.destroy()
        feedAd = null
        nativeExpressAd?.destroy()
        nativeExpressAd = null
        // The is-ViewGroup test already implies a non-null parent, so the safe cast that follows
        // cannot miss.
        if (mediaVideoView?.parent != null && mediaVideoView?.parent is ViewGroup) {
            (mediaVideoView?.parent as? ViewGroup)?.removeView(mediaVideoView)
        }
        mediaVideoView = null
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    override fun resume() {

    }

    /**
     * Unlike destroy, release keeps the loaded ads and the video view and only drops the host
     * listeners.
     */
    override fun release() {
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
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
     * Returns the SDK's extra-info map for the current mode; it is null for an unknown show type
     * or when no ad is loaded.
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                feedAd?.mediaExtraInfo
            }
            "ListFlowTemplate" -> {
                nativeExpressAd?.mediaExtraInfo
            }
            else -> null
        }
    }

    /**
     * Template ads expose no title here, so the result is an empty string for them, and also when
     * no feed ad is loaded.
     */
    override fun getTitle(): String {
        return if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            feedAd?.title ?: ""
        } else {
            ""
        }
    }

    override fun getDescription(): String {
        return if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            feedAd?.description ?: ""
        } else {
            ""
        }
    }

    /**
     * Not gated on the show type; in template mode feedAd is null, so the result is "".
     */
    override fun getIcon(): String {
        return feedAd?.icon?.imageUrl ?: ""
    }

    /**
     * Uses the first image when the list has at least one entry. An empty or null list falls back
     * to the icon URL, and with neither present the result is "".
     */
    override fun getImage(): String {
        return if (feedAd?.imageList?.isNotEmpty() == true) {
            feedAd?.imageList?.first()?.imageUrl ?: ""
        } else {
            feedAd?.icon?.imageUrl ?: ""
        }
    }

    /**
     * Builds a fresh list on each call, in the SDK's image order; without a feed ad the list is
     * empty.
     */
    override fun getImages(): ArrayList<String?> {
        val imageArray = ArrayList<String?>()
        feedAd?.imageList?.forEach {
            imageArray.add(it.imageUrl)
        }
        return imageArray
    }

    /**
     * Only interactionType 4 (download, per the comment below) gets the download label; every
     * other value, including a null feedAd, gets the default label.
     */
    override fun getRecommendActionText(): String {
        val btnText = "查看详情"
        return when (feedAd?.interactionType) {
            // 下载类广告
            4 -> "立即下载"
            else -> btnText
        }
    }

    /**
     * Maps feedAd.imageMode to a show type. A null feedAd, which is always the case in template
     * mode, falls through to TYPE_NORMAL. Modes 5 and 15 also decide whether
     * registerMaterialViewForInteraction wires video.
     */
    override fun getMaterialShowType(): MobMaterialShowType {
        return when (feedAd?.imageMode) {
            2 -> MobMaterialShowType.TYPE_SMALL_PICTURE
            3 -> MobMaterialShowType.TYPE_LARGE_PICTURE
            4 -> MobMaterialShowType.TYPE_GROUP_PICTURES
            5, 15 -> MobMaterialShowType.TYPE_VIDEO
            166 -> MobMaterialShowType.TYPE_LIVE
            else -> MobMaterialShowType.TYPE_NORMAL
        }
    }

    /**
     * Uses the same interactionType codes as initializeMobAnalysisParams, but here 3 and 2 map to
     * different actions, whereas there both map to ACTION_BROWSE.
     */
    override fun getMaterialActionType(): MobMaterialActionType {
        return when (feedAd?.interactionType) {
            4 -> MobMaterialActionType.ACTION_DOWNLOAD
            3 -> MobMaterialActionType.ACTION_DEEP_LINK
            2 -> MobMaterialActionType.ACTION_INFO
            5 -> MobMaterialActionType.ACTION_CALL_PHONE
            else -> MobMaterialActionType.ACTION_UNKNOWN
        }
    }

    /**
     * Derived only from the configuration, not from whether an ad has actually loaded.
     */
    override fun getListFlowReadType(): MobListFlowReadType {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> MobListFlowReadType.TYPE_TEMPLATE
            "ListFlowMaterial" -> MobListFlowReadType.TYPE_MATERIAL
            else -> MobListFlowReadType.TYPE_UNKNOWN
        }
    }

    /**
     * The compliance getters below read only feedAd.complianceInfo, so they return null in
     * template mode or when the SDK supplies no compliance data.
     */
    override fun getAppName(): String? {
        return feedAd?.complianceInfo?.appName
    }

    override fun getPublisher(): String? {
        return feedAd?.complianceInfo?.developerName
    }

    override fun getVersionName(): String? {
        return feedAd?.complianceInfo?.appVersion
    }

    override fun getPrivacyLink(): String? {
        return feedAd?.complianceInfo?.privacyUrl
    }

    override fun getPermissionLink(): String? {
        return feedAd?.complianceInfo?.permissionUrl
    }

    override fun getFunctionDescLink(): String? {
        return feedAd?.complianceInfo?.functionDescUrl
    }

    /**
     * Gives the host the raw SDK object for the current mode, or null for an unknown show type.
     */
    override fun getOriginalObject(): Any? {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> feedAd
            "ListFlowTemplate" -> nativeExpressAd
            else -> null
        }
    }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * Insert this before registerViewForInteraction. The material video reward callback is only
     * installed if this listener is already set at registration time.
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Registers the container and its views with the SDK. clickViews fills two argument positions,
     * and an empty list and null fill two others. The method then sets up video for video image
     * modes and download tracking for download ads.
     */
    private fun registerMaterialViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        MobMediaViewHelper.removeSpecialView(viewContainer)
        feedAd?.registerViewForInteraction(viewContainer, clickViews, clickViews, ArrayList(), creativeViews, null, object :
            TTNativeAd.AdInteractionListener {

            // Both click callbacks follow the same path: notify the host, report the click only if
            // checkClickReportState allows it, then call checkShowMediaInfo.
            override fun onAdClicked(view: View?, ad: TTNativeAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告点击")
                // 触发广告点击事件
                invokeMediaClickListener()
                // 上报媒体点击事件
                if (checkClickReportState()) {
                    // promotionCtrStatus and promotionCvrStatus are set by checkListFlowPromotion
                    // on a background thread. A click that arrives before that thread finishes
                    // reports the values held at that moment.
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        mobSlotConfig,
                        mediaRequestInfo,
                        promotionCtrStatus,
                        promotionCvrStatus
                    )
                }
                checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告创意区域点击")
                // 触发广告点击事件
                invokeMediaClickListener()
                // 上报媒体点击事件
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        mobSlotConfig,
                        mediaRequestInfo,
                        promotionCtrStatus,
                        promotionCvrStatus
                    )
                }
                checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
            }

            // Show handling follows the click path, gated by checkShowReportState instead.
            override fun onAdShow(ad: TTNativeAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告展示")
                // 触发广告展示事件
                invokeMediaShowListener()
                // 上报媒体展示事件
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "show",
                        mobSlotConfig,
                        mediaRequestInfo,
                        promotionCtrStatus,
                        promotionCvrStatus
                    )
                }

                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

        })
        // Video wiring happens only when the host supplies a mediaView. Without one, a video ad
        // gets no video listener and no video view.
        if (mediaView != null) {
            // 视频类素材（横版与竖版）
            if ((feedAd?.imageMode == 5) || (feedAd?.imageMode == 15)){
                if (mobMediaVideoPlayListener != null) {
                    // Forwards the SDK's reward countdown value unchanged to the host listener.
                    feedAd?.setVideoRewardListener {
                        mobMediaVideoPlayListener?.videoPlayRewardContDown(it)
                    }
                }
                // The video listener is attached before the SDK view is fetched and placed.
                handelMaterialVideoView()
                mediaVideoView = feedAd?.adView
                // On repeated registration, such as a reused list cell, the view is first detached
                // from its old parent and then added to the cleared mediaView. Adding a view that
                // already has a parent throws an IllegalStateException on Android.
                if (mediaVideoView != null) {
                    // 视频渲染容器是否被重复的添加到其他 View 容器中
                    if (mediaVideoView?.parent != null && mediaVideoView?.parent is ViewGroup) {
                        (mediaVideoView?.parent as? ViewGroup)?.removeView(mediaVideoView!!)
                    }
                    // 容器中添加渲染的视图容器
                    if (mediaVideoView?.parent == null) {
                        mediaView.removeAllViews()
                        mediaView.addView(mediaVideoView)
                    }
                }
            }
        }
        // 广告下载监听
        if (feedAd?.interactionType == 4) {
            // Only download-type ads (interactionType 4) get the shared download listener.
            feedAd?.setDownloadListener(appDownloadListener)
        }
    }

    /**
     * Takes the SDK's rendered express view and moves it into viewContainer. It detaches the view
     * from any previous parent first, for the same reason as the material video view.
     */
    private fun registerTemplateViewForInteraction(viewContainer: ViewGroup) {
        // 定制广告视图的 View
        val adView = nativeExpressAd?.expressAdView
        // 定制广告视图容器是否被重复的添加到其他 View 容器中
        if (adView != null && adView.parent is ViewGroup) {
            (adView.parent as? ViewGroup)?.removeView(adView)
        }
        // 容器中添加渲染的视图容器
        if (adView != null && adView.parent == null) {
            // Clears the container so that the ad view is its only child.
            viewContainer.removeAllViews()
            viewContainer.addView(adView)
            // Video callbacks are wired only for imageMode 5 and 15 and only when the view was actually
            // added.
            if ((nativeExpressAd?.imageMode == 5) || (nativeExpressAd?.imageMode == 15)) {
                handelTemplateVideoView()
            }
        }
        // 广告下载监听
        if (nativeExpressAd?.interactionType == 4) {
            // Same download rule as material mode: the listener is attached only when
            // interactionType is 4.
            nativeExpressAd?.setDownloadListener(appDownloadListener)
        }
    }

    /**
     * Forwards each SDK video event to the host listener if one is set. Errors are also reported
     * as a slot exception carrying the SDK error code.
     */
    private fun handelMaterialVideoView() {
        feedAd?.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(ad: TTFeedAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频加载成功")
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MobMediaLogger.e(
                    classTarget,
                    "穿山甲物料广告视频加载失败: Code=$errorCode, Extra=$extraCode"
                )
                mobMediaVideoPlayListener?.videoPlayError()
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    errorCode,
                    "穿山甲物料广告视频播放异常: Extra=$extraCode"
                )
            }

            override fun onVideoAdStartPlay(ad: TTFeedAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频开始播放")
                mobMediaVideoPlayListener?.videoPlayStart()
            }

            override fun onVideoAdPaused(ad: TTFeedAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频暂停播放")
                mobMediaVideoPlayListener?.videoPlayPause()
            }

            override fun onVideoAdContinuePlay(ad: TTFeedAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频继续播放")
                mobMediaVideoPlayListener?.videoPlayResume()
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频播放进度: Duration=$duration, Current=$current")
                // Remaining seconds are computed as |duration − current| / 1000, truncated. For
                // example, duration 15000 and current 3200 give 11800 / 1000 = 11. abs keeps the
                // value non-negative if current runs past duration.
                mobMediaVideoPlayListener?.videoPlayCountDown((abs(duration - current) / 1000).toInt())
            }

            override fun onVideoAdComplete(ad: TTFeedAd) {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频播放完成")
                mobMediaVideoPlayListener?.videoPlayCompleted()
            }

        })
    }

    /**
     * Uses the same event mapping as the material listener; onClickRetry only logs.
     */
    private fun handelTemplateVideoView() {
        nativeExpressAd?.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {

            override fun onVideoLoad() {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频加载成功")
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MobMediaLogger.e(
                    classTarget,
                    "穿山甲模板广告视频加载失败: Code=$errorCode, Extra=$extraCode"
                )
                mobMediaVideoPlayListener?.videoPlayError()
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    errorCode,
                    "穿山甲模板广告视频播放异常: Extra=$extraCode"
                )
            }

            override fun onVideoAdStartPlay() {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频开始播放")
                mobMediaVideoPlayListener?.videoPlayStart()
            }

            override fun onVideoAdPaused() {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频暂停播放")
                mobMediaVideoPlayListener?.videoPlayPause()
            }

            override fun onVideoAdContinuePlay() {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频继续播放")
                mobMediaVideoPlayListener?.videoPlayResume()
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频播放进度: Duration=$duration, Current=$current")
                mobMediaVideoPlayListener?.videoPlayCountDown((abs(duration - current) / 1000).toInt())
            }

            override fun onVideoAdComplete() {
                MobMediaLogger.i(classTarget, "穿山甲模板广告视频播放完成")
                mobMediaVideoPlayListener?.videoPlayCompleted()
            }

            override fun onClickRetry() {
                MobMediaLogger.i(classTarget, "穿山甲物料广告视频点击重播")
            }
        })
    }

    /**
     * One listener object shared by both modes. It logs each download state and forwards it to
     * mobMediaDownloadListener if that is still set. It is attached only from the register
     * methods, which run after construction.
     */
    private val appDownloadListener = object : TTAppDownloadListener {

        override fun onIdle() {
            MobMediaLogger.i(classTarget, "穿山甲信息流广告未开始下载")
            mobMediaDownloadListener?.downloadIdle()
        }

        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            MobMediaLogger.i(
                classTarget,
                "穿山甲信息流广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
            )
            mobMediaDownloadListener?.downloadActive(totalBytes, currBytes, fileName, appName)
        }

        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            MobMediaLogger.i(
                classTarget,
                "穿山甲信息流广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
            )
            mobMediaDownloadListener?.downloadPaused(totalBytes, currBytes, fileName, appName)
        }

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            MobMediaLogger.i(
                classTarget,
                "穿山甲信息流广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
            )
            mobMediaDownloadListener?.downloadFailed(totalBytes, currBytes, fileName, appName)
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            MobMediaLogger.i(
                classTarget,
                "穿山甲信息流广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
            )
            mobMediaDownloadListener?.downloadFinished(totalBytes, fileName, appName)
        }

        override fun onInstalled(fileName: String?, appName: String?) {
            MobMediaLogger.i(
                classTarget,
                "穿山甲信息流广告安装完成: FileName=$fileName, AppName=$appName"
            )
            mobMediaDownloadListener?.appInstalled(fileName, appName)
        }

    }

    /**
     * 请求穿山甲信息流广告
     */
    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // An unknown show type fails at once: the caller gets code 10008 with no media, an
        // exception is reported, and the object is destroyed.
        when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                requestMaterialMedia(mediaRequestParams)
            }
            "ListFlowTemplate" -> {
                requestTemplateMedia(mediaRequestParams)
            }
            else -> {
                // The result goes to the caller first; reporting and destroy come after it.
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        10008,
                        "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    10008,
                    "中青聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"
                )
                destroy()
            }
        }
    }

    /**
     * Loads one material feed ad; the outcome arrives later through the FeedAdListener callbacks.
     */
    private fun requestMaterialMedia(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // 创建穿山甲的请求实例对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative((mediaRequestParams.activity as Context))
        // 广告加载类型
        val adLoadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }
        // 配置请求广告的相关信息
        val adSlot = AdSlot.Builder()
            .setCodeId(mobSlotConfig.slotId)
            .setImageAcceptedSize(
                mediaRequestParams.slotRequestParams.imageAcceptedWidth,
                mediaRequestParams.slotRequestParams.imageAcceptedHeight
            )
            .setIsAutoPlay(if (mediaRequestParams.slotRequestParams.videoAutoPlay == "NEVER") false else true)
            .setAdCount(1.coerceAtLeast(mediaRequestParams.slotRequestParams.requestCount))
            .setAdLoadType(adLoadType)
        // The slot built above turns on autoplay for every videoAutoPlay value except "NEVER". It
        // asks for at least one ad (requestCount 0 becomes 1, 3 stays 3), though only the first is
        // kept. Any mediaLoadType other than LOAD or PRELOAD maps to UNKNOWN.
        val partnerUserId = MobMediaConstants.partnerUserId
        if (!partnerUserId.isNullOrEmpty()) {
            adSlot.setUserID(partnerUserId)
        }
        // User data is attached only when a partner id exists and the cash-back amount is
        // positive. It is a JSON array with media_uid set to "<partnerUserId>_<version name>" and
        // reward_gold set to the amount. For example, id u1, version 2.0 and amount 50 give
        // media_uid "u1_2.0" and reward_gold "50".
        if (!partnerUserId.isNullOrEmpty() && mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount > 0) {
            adSlot.setUserData("[{\"name\":\"media_uid\",\"value\":\"${MobMediaConstants.partnerUserId ?: ""}_${MobMediaCommonParamsHelper.getPartnerVersionName()}\"}, {\"name\":\"reward_gold\",\"value\":\"${mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount}\"}]")
        }
        // 插入请求开始的时间戳
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // 请求穿山甲信息流广告
        mTTAdNative.loadFeedAd(adSlot.build(), object : TTAdNative.FeedAdListener {

            // On an SDK error, the slot log records failure, the SDK code and message are passed
            // to the caller and reported, and the object is destroyed.
            override fun onError(errorCode: Int, errorMessage: String?) {
                MobMediaLogger.e(classTarget, "穿山甲物料广告请求失败: Code=$errorCode Message=${errorMessage ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        errorCode,
                        errorMessage ?: ""
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    errorCode,
                    errorMessage ?: ""
                )
                destroy()
            }

            override fun onFeedAdLoad(mediaArray: MutableList<TTFeedAd>?) {
                // A null or empty list is treated as a failure with code 22004, handled the same
                // way as onError.
                if (mediaArray.isNullOrEmpty()) {
                    MobMediaLogger.e(classTarget, "穿山甲物料广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            22004,
                            "穿山甲物料广告请求接口返回空列表"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        22004,
                        "穿山甲物料广告请求接口返回空列表"
                    )
                    destroy()
                    return
                }
                // 默认使用 mediaArray 中的第一个 NativeAd 对象
                feedAd = mediaArray.first()
                // Gives the SDK the request activity to use for download-type ads.
                feedAd?.setActivityForDownloadApp(mediaRequestParams.activity)
                // For material ads, the cache age starts counting at load time.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                // Starts the background promotion check. The success result below is delivered
                // without waiting for that check to finish.
                checkListFlowPromotion()
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        this@CSJListFlowMedia
                    )
                )
            }

        })
    }

    /**
     * Loads one template ad. Success is reported only after it renders, not when the load returns.
     */
    private fun requestTemplateMedia(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // 创建穿山甲的请求实例对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative((mediaRequestParams.activity as Context))
        // 穿山甲广告模板视图高度计算方式
        val viewAcceptedWidth = if (mediaRequestParams.slotRequestParams.viewAcceptedWidth == -1F) screenWidthDensityPixels else mediaRequestParams.slotRequestParams.viewAcceptedWidth
        // A width of -1 falls back to screenWidthDensityPixels above; a height of -1 becomes 0F.
        // Any other value is passed through unchanged.
        val viewAcceptedHeight = if (mediaRequestParams.slotRequestParams.viewAcceptedHeight == -1F) 0F else mediaRequestParams.slotRequestParams.viewAcceptedHeight
        // 广告加载类型
        val adLoadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }
        // 配置请求广告的相关信息
        val adSlot = AdSlot.Builder()
            .setCodeId(mobSlotConfig.slotId)
            .setExpressViewAcceptedSize(viewAcceptedWidth, viewAcceptedHeight)
            .setIsAutoPlay(if (mediaRequestParams.slotRequestParams.videoAutoPlay == "NEVER") false else true)
            .setAdCount(1.coerceAtLeast(mediaRequestParams.slotRequestParams.requestCount))
            .setAdLoadType(adLoadType)
        // Same user id and user data rules as requestMaterialMedia.
        val partnerUserId = MobMediaConstants.partnerUserId
        if (!partnerUserId.isNullOrEmpty()) {
            adSlot.setUserID(partnerUserId)
        }
        if (!partnerUserId.isNullOrEmpty() && mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount > 0) {
            adSlot.setUserData("[{\"name\":\"media_uid\",\"value\":\"${MobMediaConstants.partnerUserId ?: ""}_${MobMediaCommonParamsHelper.getPartnerVersionName()}\"}, {\"name\":\"reward_gold\",\"value\":\"${mediaRequestParams.slotRequestParams.mediaOrderCashBackAmount}\"}]")
        }
        // 插入请求开始的时间戳
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // 请求穿山甲模板广告
        mTTAdNative.loadNativeExpressAd(adSlot.build(), object : TTAdNative.NativeExpressAdListener {

            // Same failure path as the material onError.
            override fun onError(errorCode: Int, errorMessage: String?) {
                MobMediaLogger.e(classTarget, "穿山甲模板广告请求失败: Code=$errorCode Message=${errorMessage ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        errorCode,
                        errorMessage ?: ""
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    errorCode,
                    errorMessage ?: ""
                )
                destroy()
            }

            override fun onNativeExpressAdLoad(adArray: MutableList<out TTNativeExpressAd>?) {
                // An empty or null list fails with code 22004, the same as in material mode.
                if (adArray.isNullOrEmpty()) {
                    MobMediaLogger.e(classTarget, "穿山甲模板广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            22004,
                            "穿山甲模板广告请求接口返回空列表"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        22004,
                        "穿山甲模板广告请求接口返回空列表"
                    )
                    destroy()
                    return
                }
                // 默认使用 adArray 中的第一个 NativeExpressAd 对象
                nativeExpressAd = adArray.first()
                // The interaction listener is attached before render is called, so the render
                // outcome reaches it. Click and show reports here pass no promotion flags, and
                // checkListFlowPromotion is not called in template mode.
                nativeExpressAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
                    override fun onAdClicked(view: View?, type: Int) {
                        MobMediaLogger.i(classTarget, "穿山甲模板广告点击")
                        // 触发广告点击事件
                        invokeMediaClickListener()
                        // 上报媒体点击事件
                        if (checkClickReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent(
                                "click",
                                mobSlotConfig,
                                mediaRequestInfo
                            )
                        }
                        checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        MobMediaLogger.i(classTarget, "穿山甲模板广告展示")
                        // 触发广告展示事件
                        invokeMediaShowListener()
                        // 上报媒体展示事件
                        if (checkShowReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent(
                                "show",
                                mobSlotConfig,
                                mediaRequestInfo
                            )
                        }
                        checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onRenderFail(
                        view: View?,
                        errorMessage: String?,
                        errorCode: Int
                    ) {
                        // A render failure reaches the caller as a failed request and destroys the
                        // object, even though the load itself succeeded.
                        MobMediaLogger.e(classTarget, "穿山甲模板广告渲染失败")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(
                                null,
                                errorCode,
                                errorMessage ?: ""
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            mediaRequestInfo,
                            errorCode,
                            errorMessage ?: ""
                        )
                        destroy()
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        MobMediaLogger.i(classTarget, "穿山甲模板广告渲染成功: Width=$width, Height=$height")
                        // For template ads, the cache age starts counting at render time.
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(
                                this@CSJListFlowMedia
                            )
                        )
                    }

                })
                // Triggers rendering; the result arrives in onRenderFail or onRenderSuccess.
                nativeExpressAd?.render()
            }

        })
    }

    /**
     * Runs on a background thread. If both promotion switches are off it returns early and leaves
     * promotionCtrStatus and promotionCvrStatus untouched. Otherwise it builds the analysis
     * parameters and sets each flag.
     */
    private fun checkListFlowPromotion() {
        runBackgroundThread {
            // 判断配置项中是否启用了活动监测配置
            val ctrStatus = checkMediaPromotionCtrSwitch()
            val cvrStatus = checkMediaPromotionCvrSwitch()
            if (!ctrStatus && !cvrStatus) {
                return@runBackgroundThread
            }
            // 初始化本次媒体请求的在线广告分析参数
            initializeMobAnalysisParams()
            // A flag is true only when its switch is on and the matching validity check returns
            // true. For example, with the CTR switch on and checkCtrParamsValidity false the flag
            // is false; with the switch off it is false regardless.
            promotionCtrStatus = if (ctrStatus) mobAnalysisParams?.checkCtrParamsValidity() == true else false
            promotionCvrStatus = if (cvrStatus) mobAnalysisParams?.checkCvrParamsValidity() == true else false
            MobMediaLogger.e(
                classTarget,
                "穿山甲信息流广告命中广告价值提升策略: CtrStatus=$promotionCtrStatus， CvrStatus=$promotionCvrStatus, AnalysisParams=${mobAnalysisParams}"
            )
        }
    }

    /**
     * 转换穿山甲的信息流物料信息
     */
    private fun initializeMobAnalysisParams() {
        // Creates mobAnalysisParams on first use and refills it on later calls. Most values come
        // from the feedAd-based getters, so in template mode they would be empty or null.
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
        // liveMedia is set to true only when the pro_type extra equals 2; nothing here sets it
        // back to false.
        if (feedAd?.mediaExtraInfo?.get("pro_type") == 2) {
            mobAnalysisParams?.liveMedia = true
        }
        when {
            // interactionType 4 maps to download, 3 or 2 to browse, 5 to call phone, and anything
            // else, including a null feedAd, to unknown.
            feedAd?.interactionType == 4 -> mobAnalysisParams?.interactionType =
                MobAnalysisInteraction.ACTION_DOWNLOAD
            feedAd?.interactionType == 3 || feedAd?.interactionType == 2 -> mobAnalysisParams?.interactionType =
                MobAnalysisInteraction.ACTION_BROWSE
            feedAd?.interactionType == 5 -> mobAnalysisParams?.interactionType =
                MobAnalysisInteraction.ACTION_CALL_PHONE
            else -> mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
        }
        // The ad source name falls back to "" when the soft_ad_source extra is missing.
        mobAnalysisParams?.mediaSourceName = feedAd?.mediaExtraInfo?.get("soft_ad_source")?.toString() ?: ""
        // The package lookup runs only for download ads, and the installed check runs only when a
        // non-empty package name was found.
        if (feedAd?.interactionType == 4) {
            mobAnalysisParams?.appPackageName = CSJAnalysisManager.analysisListFlowPackageName(feedAd)
            if (mobAnalysisParams?.appPackageName.isNullOrEmpty().not()) {
                mobAnalysisParams?.appInstalled =
                    MobMediaCommonHelper.checkApplicationInstalled(mobAnalysisParams?.appPackageName)
            }
        }
        // Ignore-source names from the CVR promotion config are added only when that list is
        // present and non-empty.
        if (mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource?.isNullOrEmpty()
                ?.not() == true
        ) {
            mobAnalysisParams?.ignoreSourceNames?.addAll(mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource!!)
        }
        MobMediaLogger.e(classTarget, "解析到穿山甲信息流广告的物料为: MobAnalysisParams=$mobAnalysisParams")
    }

}
