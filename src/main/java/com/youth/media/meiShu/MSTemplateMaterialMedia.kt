/*
 * Wraps one ad from the RecyclerMixAdLoader SDK as a template-material media that the mob
 * framework can cache, show and track. requestMediaTemplateMaterial builds the loader and starts
 * loading. onAdReady keeps the first returned RecyclerAdData, stamps the response time and hands
 * this object back through requestResultWrapper. The error, empty-list and render-failure paths
 * instead report a failure and call destroy. After a successful load, the getters read material
 * fields from recyclerAdData, show opens a dialog or splash activity, and
 * registerViewForInteraction binds click, video and download callbacks that forward to whatever
 * listeners were inserted. All ad state lives in recyclerAdData, which destroy clears together
 * with the loader.
 */
package com.youth.media.meiShu

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener
import com.meishu.sdk.core.ad.recycler.RecyclerDownloadListener
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdListener
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader
import com.meishu.sdk.core.loader.AdPlatformError
import com.meishu.sdk.core.utils.ClickHandler
import com.meishu.sdk.platform.gdt.recycler.GDTNativeUnifiedAdData
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialMediaWrapper
import com.youth.mob.basic.media.templateMaterial.activity.MobTemplateMaterialSplashActivity
import com.youth.mob.basic.media.templateMaterial.dialog.MobTemplateMaterialDialog

/**
 * One instance serves one slot request. mediaRequestInfo is passed to every report call, so a null
 * value is sent along as is.
 */
class MSTemplateMaterialMedia constructor(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : TemplateMaterialMediaWrapper() {

    /**
     * Log tag used by every MobMediaLogger call in this class.
     */
    private val classTarget = MSTemplateMaterialMedia::class.java.simpleName

    override val platformName = "MS"

    /**
     * Starts false, and no code in this class ever sets it.
     */
    override var responseFromCache: Boolean = false

    /**
     * Stays -1 until onAdReady stores SystemClock.elapsedRealtime(). It is the start point for
     * checkMediaCacheTimeout.
     */
    override var mediaResponseTime = -1L

    /**
     * Kept only so that destroy can release the loader.
     */
    private var recyclerMixAdLoader: RecyclerMixAdLoader? = null

    /**
     * Holds the first item delivered to onAdReady, and is null before loading and after destroy.
     * Every getter falls back to an empty string, null or a default enum when it is null.
     */
    private var recyclerAdData: RecyclerAdData? = null

    /**
     * Saved at request time. show reads splashLimitClickArea from it.
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * Read inside the SDK download callbacks each time they fire, so a listener inserted after
     * binding still gets later events. release and destroy clear it.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * Read inside the video callbacks on each event, the same way as the download listener.
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    /**
     * Returns true only when an ad has been loaded and showState (from the base wrapper) is still
     * false, so an ad that has been shown is never reused.
     */
    override fun checkMediaValidity(): Boolean {
        return recyclerAdData != null && !showState
    }

    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        // Looks up the entry whose mediaPlatform is "MS". Example: a timeout of 30 and a response
        // at 10,000 ms, checked at 45,000 ms, gives 35,000 > 30,000, so the ad has timed out. A
        // missing entry or a timeout of 0 or less means it never times out.
        val mobMediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == platformName }
        // Timeout is configured in seconds, response time is measured in milliseconds
        return mobMediaCacheConfig != null
                && mobMediaCacheConfig.templateMaterialMediaCacheTimeout > 0
                && SystemClock.elapsedRealtime() - mediaResponseTime > mobMediaCacheConfig.templateMaterialMediaCacheTimeout * 1000
    }

    /**
     * Drops only the two listeners. The loader and ad data stay, so the media is still valid
     * afterwards.
     */
    override fun release() {
        super.release()
        this.mobMediaVideoPlayListener = null
        this.mobMediaDownloadListener = null
    }

    override fun destroy() {
        super.destroy()
        if (recyclerAdData != null) {
            // GDT ad data has to be destroyed on the main thread
            if (recyclerAdData is GDTNativeUnifiedAdData) {
                // The data is copied to a local first because the field is set to null further
                // down, possibly before the main-thread block runs. The block must still hold the
                // object it destroys.
                val gdtAdData = recyclerAdData
                runMainThread {
                    gdtAdData?.destroy()
                }
            } else {
                recyclerAdData?.destroy()
            }
            recyclerAdData = null
        }
        // The loader is destroyed after the ad data. Clearing slotRequestParams and both listeners
        // leaves nothing of the request behind.
        recyclerMixAdLoader?.destroy()
        recyclerMixAdLoader = null
        slotRequestParams = null
        this.mobMediaVideoPlayListener = null
        this.mobMediaDownloadListener = null
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
    }

    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
    }

    /**
     * The price comes from the slot configuration, not from the loaded ad.
     */
    override val eCPM: Int get() {
        return mobSlotConfig.slotPrice
    }

    override fun getTitle(): String {
        return recyclerAdData?.title ?: ""
    }

    override fun getDescription(): String {
        return recyclerAdData?.content ?: ""
    }

    override fun getIcon(): String {
        return recyclerAdData?.iconUrl ?: ""
    }

    override fun getImage(): String {
        // Uses the first image URL when the list is non-empty, then falls back to the icon URL,
        // then to an empty string.
        return if (recyclerAdData?.imgUrls != null && recyclerAdData?.imgUrls?.isNotEmpty() == true) {
            return recyclerAdData?.imgUrls?.first() ?: run {
                ""
            }
        } else {
            return recyclerAdData?.iconUrl ?: run {
                ""
            }
        }
    }

    override fun getImages(): ArrayList<String> {
        // Builds a fresh list, so the caller gets its own copy. It is empty when no data or no
        // images exist.
        val images = arrayListOf<String>()
        recyclerAdData?.imgUrls?.forEach {
            images.add(it)
        }
        return images
    }

    override fun getRecommendActionText(): String? {
        // When the SDK gives no action text, interactionType 1 picks the download label and any
        // other value picks the view-details label.
        return if (recyclerAdData?.actionText.isNullOrEmpty()) {
            if (recyclerAdData?.interactionType == 1) "立即下载" else "查看详情"
        } else {
            recyclerAdData?.actionText
        }
    }

    override fun getMaterialShowType(): MobMaterialShowType {
        // Pattern 12 maps to large picture, 11 to small picture, 2 to video and 13 to group
        // pictures. A null or any other value maps to TYPE_NORMAL.
        return when (recyclerAdData?.adPatternType) {
            12 -> MobMaterialShowType.TYPE_LARGE_PICTURE
            11 -> MobMaterialShowType.TYPE_SMALL_PICTURE
            2 -> MobMaterialShowType.TYPE_VIDEO
            13 -> MobMaterialShowType.TYPE_GROUP_PICTURES
            else -> MobMaterialShowType.TYPE_NORMAL
        }
    }

    override fun getMaterialActionType(): MobMaterialActionType {
        // Only interactionType 1 counts as a download action. Every other value, including null,
        // is treated as an info action.
        return when (recyclerAdData?.interactionType) {
            1 -> MobMaterialActionType.ACTION_DOWNLOAD
            else -> MobMaterialActionType.ACTION_INFO
        }
    }

    override fun getAppName(): String? {
        // Prefers the ad's own appName and falls back to downloadInfo.appName. The result can
        // still be null when downloadInfo is absent.
        return if (recyclerAdData?.appName.isNullOrEmpty()) {
            recyclerAdData?.downloadInfo?.appName
        } else {
            recyclerAdData?.appName
        }
    }

    override fun getPackageName(): String? {
        return recyclerAdData?.packageName
    }

    override fun getPublisher(): String? {
        return recyclerAdData?.downloadInfo?.publisher
    }

    override fun getVersionName(): String? {
        return recyclerAdData?.downloadInfo?.appVersion
    }

    override fun getPrivacyLink(): String? {
        return recyclerAdData?.downloadInfo?.appPrivacyLink
    }

    override fun getPermissionLink(): String? {
        return recyclerAdData?.downloadInfo?.appPermissionLink
    }

    /**
     * Returns the map from the downloadInfo field named csjAppPermissions as it stands, or null.
     */
    override fun getPermissionInterpretMap(): Map<String, String>? {
        return recyclerAdData?.downloadInfo?.csjAppPermissions
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * Exposes the raw SDK object, which is null before loading and after destroy.
     */
    override fun getOriginalObject(): Any? {
        return recyclerAdData
    }

    override fun resume() {
        // Only video playback is resumed. This does nothing for non-video data or when
        // recyclerAdData is null.
        recyclerAdData?.resumeVideo()
    }

    override fun show(activity: Activity) {
        // The display path is chosen by the slot's configured show type string.
        when (mobSlotConfig.slotShowType) {
            "TemplateMaterialDialog" -> {
                val templateDialog = MobTemplateMaterialDialog(activity, this)
                templateDialog.show()
            }
            "TemplateMaterialSplash" -> {
                // The splash path stores this instance in the shared MobMediaParams field before
                // starting the activity. Without request params, the click area limit defaults to
                // false.
                MobMediaParams.templateMaterialMediaWrapper = this
                MobTemplateMaterialSplashActivity.startTemplateMaterialSplashActivity(activity, slotRequestParams?.splashLimitClickArea
                        ?: false)
            }
            else -> {
                // An unknown show type is reported with code 10008, and then an exception is
                // thrown, so the caller of show has to handle it.
                val errorMsg = "示例平台广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10008, errorMsg)
                throw IllegalArgumentException("示例平台广告位中包含不合法的广告展示类型配置!")
            }
        }
    }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    override fun registerViewForInteraction(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
        // The dialog activity and the download activity are set only when the container's context
        // is an Activity. With any other context both steps are skipped.
        if (viewContainer.context is Activity) {
            ClickHandler.setShowDialogActivity(viewContainer.context as Activity)
            recyclerAdData?.setActivityForDownloadApp(viewContainer.context as Activity)
        }
        MobMediaLogger.e(classTarget, "美数科技模板物料广告绑定点击事件: $viewContainer")
        // On each click, the callback notifies the click listener, reports "click" only when
        // checkClickReportState allows it, and then runs checkShowMediaInfo.
        recyclerAdData?.bindAdToView(viewContainer.context, viewContainer, clickViews, creativeViews) {
            MobMediaLogger.e(classTarget, "美数科技模板物料广告点击")
            invokeMediaClickListener()
            if (checkClickReportState()) {
                MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
            }
            checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
        }
        // Pattern 2 is video, as in getMaterialShowType. Muting is tried first, and any exception
        // is only printed so that binding continues.
        if (recyclerAdData?.adPatternType == 2) {
            try {
                recyclerAdData?.mute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Without a mediaView, no media view is bound and no video events reach
            // mobMediaVideoPlayListener.
            mediaView?.let {
                recyclerAdData?.bindMediaView(it, object : RecyclerAdMediaListener {

                    override fun onVideoLoaded() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频加载完成")
                    }

                    override fun onVideoStart() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频开始播放")
                        mobMediaVideoPlayListener?.videoPlayStart()
                    }

                    override fun onVideoResume() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频播放恢复")
                        mobMediaVideoPlayListener?.videoPlayResume()
                    }

                    override fun onVideoPause() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频播放暂停")
                        mobMediaVideoPlayListener?.videoPlayPause()
                    }

                    override fun onVideoCompleted() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频播放完成")
                        mobMediaVideoPlayListener?.videoPlayCompleted()
                    }

                    override fun onVideoError() {
                        MobMediaLogger.e(classTarget, "美数模板物料广告视频错误")
                        mobMediaVideoPlayListener?.videoPlayError()
                    }
                })
            }
        }
        // A download listener is attached only for interactionType 1. Each callback logs the event
        // and then forwards the same arguments to mobMediaDownloadListener.
        if (recyclerAdData?.interactionType == 1) {
            recyclerAdData?.setRecyclerDownloadListener(object : RecyclerDownloadListener {

                override fun onIdle() {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告未开始下载")
                    mobMediaDownloadListener?.downloadIdle()
                }

                override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                    mobMediaDownloadListener?.downloadActive(totalBytes, currBytes, fileName, appName)
                }

                override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                    mobMediaDownloadListener?.downloadPaused(totalBytes, currBytes, fileName, appName)
                }

                override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                    mobMediaDownloadListener?.downloadFailed(totalBytes, currBytes, fileName, appName)
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                    mobMediaDownloadListener?.downloadFinished(totalBytes, fileName, appName)
                }

                override fun onInstalled(fileName: String?, appName: String?) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告安装完成: FileName=$fileName, AppName=$appName")
                    mobMediaDownloadListener?.appInstalled(fileName, appName)
                }

            })
        }
    }

    /**
     * Must run before show or any getter returns real data. The result reaches the caller only
     * through requestResultWrapper, invoked from one of the loader callbacks.
     */
    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        this.slotRequestParams = mediaRequestParams.slotRequestParams
        // requestCount comes from the slot request, but onAdReady keeps only the first item.
        // viewAcceptedWidth is passed as the last constructor argument.
        recyclerMixAdLoader = RecyclerMixAdLoader(mediaRequestParams.activity, mobSlotConfig.slotId, mediaRequestParams.slotRequestParams.requestCount, object : RecyclerMixAdListener {

            override fun onAdLoaded(recyclerAdDatas: List<RecyclerAdData>?) {
                // Only logs. Success is delivered in onAdReady.
                MobMediaLogger.e(classTarget, "美数科技模板物料广告加载成功: ${recyclerAdDatas?.isNotEmpty()}")
            }

            // Logs a failed response, reports code -1 to the caller and to the exception report,
            // and then destroys this media.
            override fun onAdError() {
                MobMediaLogger.e(classTarget, "美数科技模板物料广告请求失败")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, -1, "美数科技模板物料广告请求失败"))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, -1, "美数科技模板物料广告请求失败")
                destroy()
            }

            // Exposure notifies the show listener. The "show" event is reported only when
            // checkShowReportState allows it.
            override fun onAdExposure() {
                MobMediaLogger.e(classTarget, "美数科技模板物料广告曝光")
                invokeMediaShowListener()
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                }
                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onAdClosed() {
                MobMediaLogger.e(classTarget, "美数科技模板物料广告关闭")
                // The close listener is notified only for template data, as checked by
                // checkTemplateViewClose.
                if (checkTemplateViewClose()) {
                    invokeMediaCloseListener()
                }
            }

            override fun onAdPlatformError(platformError: AdPlatformError?) {
                // Platform errors are only logged. The request result is not delivered here.
                MobMediaLogger.e(classTarget, "美数科技模板物料广告第三方平台错误: Platform=${platformError?.platform.orEmpty()}, Code=${platformError?.code ?: -1}, Message=${platformError?.message.orEmpty()}")
            }

            override fun onAdReady(recyclerAdDatas: MutableList<RecyclerAdData>?) {
                // A null or empty list is treated as a failure with code 25004, and this media is
                // destroyed.
                if (recyclerAdDatas.isNullOrEmpty()) {
                    MobMediaLogger.e(classTarget, "美数科技模板物料广告准备失败，返回广告列表为Null")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 25004, "美数科技模板物料广告请求接口返回空列表"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 25004, "美数科技模板物料广告请求接口返回空列表")
                    destroy()
                    return
                }
                MobMediaLogger.e(classTarget, "美数科技模板物料广告加载成功")
                // Any further items in the list are ignored.
                recyclerAdData = recyclerAdDatas.first()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                // The time is stored before the result callback so that checkMediaCacheTimeout
                // measures from this response.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@MSTemplateMaterialMedia))
            }

            override fun onAdRenderFail(message: String?, code: Int) {
                MobMediaLogger.e(classTarget, "美数科技模板物料广告渲染失败: Code=$code, Message=${message.orEmpty()}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                // The SDK's own code and message are passed on, with a null message replaced by an
                // empty string.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, code, message.orEmpty()))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message.orEmpty())
                destroy()
            }

        }, mediaRequestParams.slotRequestParams.viewAcceptedWidth)
        // Video autoplay and the platform type are set before loading. The request time is logged
        // right before loadAd.
        recyclerMixAdLoader?.setIsVideoAutoPlay(true)
        recyclerMixAdLoader?.setMsPlatFromType(1)
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        recyclerMixAdLoader?.loadAd()
    }

    // Only template-type ad data (recyclerType 2) forwards the close event
    private fun checkTemplateViewClose(): Boolean {
        // Returns false when no ad data has been loaded.
        recyclerAdData?.run {
            return if (recyclerType == 2) {
                true
            } else {
                false
            }
        } ?: run {
            return false
        }
    }

}
