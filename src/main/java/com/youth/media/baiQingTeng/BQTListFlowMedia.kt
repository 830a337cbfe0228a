/*
 * Adapts one BQT list-flow ad slot to the ListFlowMediaWrapper contract. The slot takes one of two
 * forms, chosen by mobSlotConfig.slotShowType: a material form backed by a NativeResponse, or a
 * template form backed by an ExpressResponse. requestMediaListFlow starts a load, and the SDK
 * callbacks keep the first response. In Bidding mode those callbacks overwrite
 * mobSlotConfig.slotPrice and check it against the floor, then hand this object or an error to
 * requestResultWrapper. Callers then read fields through the getters, attach views with
 * registerViewForInteraction, and report auction results with handleBiddingSuccess or
 * handleBiddingFailed. Every failure path shown reports the error and then calls destroy, which
 * clears the responses, the video view and the listeners.
 */
package com.youth.media.baiQingTeng

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.youth.media.baiQingTeng.view.BQTVideoPlayView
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
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.view.MobMediaViewHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.widget.bean.MobMediaVideoPlayInfo

/**
 * 百青藤信息流广告填充
 */
class BQTListFlowMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?) : ListFlowMediaWrapper() {

    /**
     * Log tag passed to every MobMediaLogger call in this class.
     */
    private val classTarget: String = BQTListFlowMedia::class.java.simpleName

    /**
     * Set only by the material load callback. Its presence gates checkMediaValidity and
     * registerViewForInteraction, and every material getter reads it. destroy clears it.
     */
    private var nativeResponse: NativeResponse? = null

    /**
     * Set only by the template load callback. After rendering, it supplies the view that
     * registerTemplateViewForInteraction places in the container. destroy clears it.
     */
    private var expressResponse: ExpressResponse? = null

    /**
     * Created by createVideoPlayView for video material only. destroy detaches it from its parent
     * and destroys it.
     */
    private var mediaVideoView: BQTVideoPlayView? = null

    /**
     * Saved at the start of requestMediaListFlow so that createVideoPlayView can later read the
     * mute and autoplay settings. destroy clears it.
     */
    private var slotRequestParams: SlotRequestParams? = null

    // 监听回调接口：媒体下载监听
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    // 监听事件接口：媒体视频监听
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    // 广告曝光失败标识
    private var mediaExposureFailed: Boolean = false

    /**
     * Elapsed-realtime timestamp of a successful load, in milliseconds. It is set by the material
     * load callback or on template render success, and stays -1 until then. checkMediaCacheTimeout
     * measures the ad's age from it.
     */
    override var mediaResponseTime: Long = -1L

    override var responseFromCache: Boolean = false

    override val platformName: String = "BQT"

    override val eCPM: Int
        get() {
            // 百青藤信息流广告 mobSlotConfig.slotPrice 在加载广告阶段更新，所以取值通过mobSlotConfig获取
            return mobSlotConfig.slotPrice
        }

    /**
     * A material ad is usable while its response exists, it has not been shown, and no exposure
     * failure was reported. A template ad needs only its response and an unshown state. Any other
     * show type yields false, as does any instance after destroy.
     */
    override fun checkMediaValidity(): Boolean {
        return if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            nativeResponse != null && !showState && !mediaExposureFailed
        } else "ListFlowTemplate" == mobSlotConfig.slotShowType && expressResponse != null && !showState
    }

    /**
     * Returns true only when the global configs hold a BQT entry with a positive
     * listFlowMediaCacheTimeout and more time than that has passed since mediaResponseTime. The
     * timeout is multiplied by 1000 to compare with elapsed milliseconds. Example: a timeout of 30
     * with a response 31000 ms old gives true, and 29000 ms gives false. A missing entry or a zero
     * timeout means the ad never expires.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        val mediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.find {
            it.mediaPlatform == "BQT"
        }
        return mediaCacheConfig != null && mediaCacheConfig.listFlowMediaCacheTimeout > 0 &&
                (SystemClock.elapsedRealtime() - mediaResponseTime) > (mediaCacheConfig.listFlowMediaCacheTimeout * 1000)
    }

    /**
     * Acts only in Bidding mode; other tactics types do nothing. The discounted price, as a
     * string, goes to the response that matches the show type. A null response makes the call a
     * no-op, so it has no effect after destroy.
     */
    @Suppress("DEPRECATION")
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            // The price reported on a win is lowered by the premium ratio, with 0.15 when no
            // global config exists. eCPM 1000 gives 850, truncated to Int.
            val ecpm = (eCPM * (1.0 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            when (mobSlotConfig.slotShowType) {
                "ListFlowMaterial" -> {
                    nativeResponse?.biddingSuccess(ecpm.toString())
                }
                "ListFlowTemplate" -> {
                    expressResponse?.biddingSuccess(ecpm.toString())
                }
            }
        }
    }

    /**
     * Reports a lost auction to the SDK, in Bidding mode only. The winning price is raised by the
     * same premium ratio that handleBiddingSuccess subtracts: 1000 with the default 0.15 gives
     * 1150, truncated to Int. The map also carries an adn code chosen from the loss type and, for
     * a partner loss, from the winner's name. The reason picks the code string, and the show type
     * picks the response that receives it. The load callbacks also call this directly when a price
     * misses the floor.
     */
    @Suppress("DEPRECATION")
    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
        if (mediaRequestInfo?.tacticsType == "Bidding") {
            val winEcpm = (biddingSuccessPrice * (1.0 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            val biddingFailedInfo = HashMap<String, Any>()
            biddingFailedInfo["ecpm"] = winEcpm
            // Each own-side loss type sets adn to 10. A loss type not listed here leaves adn out
            // of the map and sends only ecpm.
            when (biddingFailedType) {
                BiddingFailedType.LossToADX -> {
                    biddingFailedInfo["adn"] = 10
                }
                BiddingFailedType.LossToOwnSlot -> {
                    biddingFailedInfo["adn"] = 10
                }
                BiddingFailedType.LossToOwnBidding -> {
                    biddingFailedInfo["adn"] = 10
                }
                BiddingFailedType.LossToOtherPartner -> {
                    // Maps the winning platform's name to its adn code. An unlisted name,
                    // including the empty name passed by the floor checks in the load callbacks,
                    // falls to 10.
                    val adnCode = when (biddingSuccessPlatform) {
                        "YLH" -> 2
                        "JZT" -> 8
                        "CSJ" -> 1
                        "KS" -> 3
                        else -> 10
                    }
                    biddingFailedInfo["adn"] = adnCode
                }
                else -> {
                    // ignore
                }
            }
            // A show type other than the two handled here sends nothing to the SDK.
            when (mobSlotConfig.slotShowType) {
                "ListFlowMaterial" -> {
                    // NoPrice sends 201 and RequestError sends 203. Every other reason, including
                    // the LowPrice used by the floor checks, sends 900.
                    when (biddingFailedReason) {
                        BiddingFailedReason.NoPrice -> {
                            // 价格为空
                            nativeResponse?.biddingFail("201", biddingFailedInfo)
                        }
                        BiddingFailedReason.RequestError -> {
                            nativeResponse?.biddingFail("203", biddingFailedInfo)
                        }
                        else -> {
                            // 竞价失败
                            nativeResponse?.biddingFail("900", biddingFailedInfo)
                        }
                    }
                }
                "ListFlowTemplate" -> {
                    // Same reason-to-code mapping as the material branch, sent to the express
                    // response instead.
                    when (biddingFailedReason) {
                        BiddingFailedReason.NoPrice -> {
                            expressResponse?.biddingFail("201", biddingFailedInfo)
                        }
                        BiddingFailedReason.RequestError -> {
                            expressResponse?.biddingFail("203", biddingFailedInfo)
                        }
                        else -> {
                            // 竞价失败
                            expressResponse?.biddingFail("900", biddingFailedInfo)
                        }
                    }
                }
            }
        }
    }

    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * Drops only the two listeners. The responses and the video view stay until destroy runs.
     */
    override fun release() {
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * Clears all held state. The video view is removed from its parent before it is destroyed, so
     * it no longer sits in the host layout. Every failure path calls this, so afterwards both
     * responses are null and checkMediaValidity returns false.
     */
    override fun destroy() {
        super.destroy()
        nativeResponse = null
        expressResponse = null
        if (mediaVideoView?.parent != null) {
            val parentView = mediaVideoView?.parent
            if (parentView is ViewGroup) {
                parentView.removeView(mediaVideoView)
            }
        }
        mediaVideoView?.destroy()
        mediaVideoView = null
        slotRequestParams = null
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    override fun resume() {
        // 百青藤不处理此方法
    }

    /**
     * Template ads expose no title or description through these getters, so both return an empty
     * string for them. Material ads return an empty string until a response loads.
     */
    override fun getTitle(): String {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse?.title ?: ""
            else -> ""
        }
    }

    override fun getDescription(): String {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse?.desc ?: ""
            else -> ""
        }
    }

    /**
     * This getter and the app-information getters below read nativeResponse regardless of show
     * type. For template ads, and before a material load, they return an empty string or null.
     */
    override fun getIcon(): String {
        return nativeResponse?.iconUrl ?: ""
    }

    /**
     * Falls back in order: imageUrl, then the first multiPicUrls entry, then iconUrl. Example: an
     * empty imageUrl with multiPicUrls [a, b] returns a, and with an empty list it returns
     * iconUrl. A null multiPicUrls skips the icon branch and returns an empty string.
     */
    override fun getImage(): String {
        return if (nativeResponse?.imageUrl.isNullOrEmpty()) {
            if (nativeResponse?.multiPicUrls?.isEmpty() == true) {
                nativeResponse?.iconUrl ?: ""
            } else nativeResponse?.multiPicUrls?.first() ?: ""
        } else {
            nativeResponse?.imageUrl ?: ""
        }
    }

    /**
     * Returns a copy of multiPicUrls. When that list is empty, it returns a one-element list
     * holding imageUrl, or an empty string if imageUrl is null. With no response or a null list,
     * it returns an empty list.
     */
    override fun getImages(): ArrayList<String> {
        val imageList = nativeResponse?.multiPicUrls
        return if (nativeResponse != null && imageList?.isEmpty() == true) {
            arrayListOf(nativeResponse?.imageUrl ?: "")
        } else imageList?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * Code 2 is the value getMaterialActionType maps to ACTION_DOWNLOAD, so download ads get the
     * download text. Every other value, or no response, gets the detail text. createVideoPlayView
     * reuses this text for the player.
     */
    override fun getRecommendActionText(): String {
        return if (nativeResponse?.adActionType == 2) {
            "立即下载"
        } else "查看详情"
    }

    /**
     * Video and HTML material types map directly. Otherwise the image fields decide, in order:
     * three or more multi-picture URLs mean a group, a non-empty imageUrl means a large picture,
     * and a non-empty iconUrl means a small picture. Example: two multi-picture URLs plus an
     * imageUrl give TYPE_LARGE_PICTURE.
     */
    override fun getMaterialShowType(): MobMaterialShowType {
        return when (nativeResponse?.materialType) {
            NativeResponse.MaterialType.VIDEO -> MobMaterialShowType.TYPE_VIDEO
            NativeResponse.MaterialType.HTML -> MobMaterialShowType.TYPE_HTML
            else -> {
                when {
                    (nativeResponse?.multiPicUrls?.size ?: 0) >= 3 -> MobMaterialShowType.TYPE_GROUP_PICTURES
                    !nativeResponse?.imageUrl.isNullOrEmpty() -> MobMaterialShowType.TYPE_LARGE_PICTURE
                    !nativeResponse?.iconUrl.isNullOrEmpty() -> MobMaterialShowType.TYPE_SMALL_PICTURE
                    else -> MobMaterialShowType.TYPE_NORMAL
                }
            }
        }
    }

    /**
     * Codes outside 1 to 3, or a missing response, map to ACTION_UNKNOWN.
     * initializeMobAnalysisParams reads the same codes.
     */
    override fun getMaterialActionType(): MobMaterialActionType {
        return when (nativeResponse?.adActionType) {
            2 -> MobMaterialActionType.ACTION_DOWNLOAD
            3 -> MobMaterialActionType.ACTION_DEEP_LINK
            1 -> MobMaterialActionType.ACTION_INFO
            else -> MobMaterialActionType.ACTION_UNKNOWN
        }
    }

    override fun getListFlowReadType(): MobListFlowReadType {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> MobListFlowReadType.TYPE_TEMPLATE
            "ListFlowMaterial" -> MobListFlowReadType.TYPE_MATERIAL
            else -> MobListFlowReadType.TYPE_UNKNOWN
        }
    }

    /**
     * These app-information getters pass the SDK fields through unchanged, null included.
     * initializeMobAnalysisParams copies them into the analysis params.
     */
    override fun getAppName(): String? {
        return nativeResponse?.brandName
    }

    override fun getPackageName(): String? {
        return nativeResponse?.appPackage
    }

    override fun getPublisher(): String? {
        return nativeResponse?.publisher
    }

    override fun getVersionName(): String? {
        return nativeResponse?.appVersion
    }

    override fun getPrivacyLink(): String? {
        return nativeResponse?.appPrivacyLink
    }

    override fun getPermissionLink(): String? {
        return nativeResponse?.appPermissionLink
    }

    override fun getFunctionDescLink(): String? {
        return nativeResponse?.appFunctionLink
    }

    /**
     * Returns the raw SDK response for the current show type. It is null before a load, after
     * destroy, or for an unknown type.
     */
    override fun getOriginalObject(): Any? {
        return when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse
            "ListFlowTemplate" -> expressResponse
            else -> null
        }
    }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * The video listener is read only once, when createVideoPlayView builds the player. It must
     * therefore be set before registerViewForInteraction to reach the video view.
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Dispatches on show type and does nothing if the matching response is missing, such as after
     * a failed load or destroy. Material ads bind the caller's click and creative views to the
     * SDK. Template ads instead place the SDK's rendered view into viewContainer.
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            if (nativeResponse != null) {
                registerMaterialViewForInteraction(viewContainer, mediaView, clickViews, creativeViews)
            }
        } else if (mobSlotConfig.slotShowType == "ListFlowTemplate") {
            if (expressResponse != null) {
                registerTemplateViewForInteraction(viewContainer)
            }
        }
    }

    // 注册物料样式广告并关联
    private fun registerMaterialViewForInteraction(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
        MobMediaViewHelper.removeSpecialView(viewContainer)
        nativeResponse?.apply {
            // The listener bridges SDK events to the wrapper. Clicks and exposures fire the
            // wrapper listeners, send a report only when checkClickReportState or
            // checkShowReportState allows, and then pass the event to checkShowMediaInfo. Material
            // reports carry promotionCvrStatus, which checkListFlowPromotion sets after load.
            this.registerViewForInteraction(viewContainer, clickViews, creativeViews, object : NativeResponse.AdInteractionListener {

                override fun onAdClick() {
                    MobMediaLogger.e(classTarget, "百青藤物料广告点击事件")
                    invokeMediaClickListener()
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                    }
                    checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADExposed() {
                    MobMediaLogger.e(classTarget, "百青藤物料广告展示事件")
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus)
                    }
                    checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADExposureFailed(code: Int) {
                    MobMediaLogger.e(classTarget, "百青藤物料广告展示失败事件: Code=$code")
                    // Marks the ad unusable, so checkMediaValidity returns false for it from then
                    // on. The exposure failure is also reported with the SDK's code.
                    mediaExposureFailed = true
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, "百青藤物料广告曝光失败")
                }

                override fun onADStatusChanged() {
                    MobMediaLogger.e(classTarget, "百青藤物料广告下载状态改变事件")
                }

                override fun onAdUnionClick() {
                    MobMediaLogger.e(classTarget, "百青藤物料广告联盟官网点击回调事件")
                }

            })
        }

        // 处理视频播放视图
        if (mediaView != null) {
            // A player is built only when the caller supplies a mediaView and the material is a
            // video. createVideoPlayView still returns early if there is no video URL.
            if (nativeResponse?.materialType == NativeResponse.MaterialType.VIDEO) {
                createVideoPlayView(viewContainer, mediaView)
            }
        }
    }

    // 注册模板样式广告并展示
    private fun registerTemplateViewForInteraction(viewContainer: ViewGroup) {
        // The express view is first detached from any earlier parent so it can be added here. The
        // second parent check skips the add if the view still has a parent. The container is
        // emptied first so that only this ad view remains in it.
        val expressAdView = expressResponse?.expressAdView
        if (expressAdView != null) {
            if (expressAdView.parent != null && expressAdView.parent is ViewGroup) {
                (expressAdView.parent as ViewGroup?)?.removeView(expressAdView)
            }
            if (expressAdView.parent == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(expressAdView)
            }
        }
    }

    /**
     * Entry point for a load. It saves the slot request params for later video setup, then
     * branches on show type. An unsupported type sends error 10008 to the result wrapper and the
     * exception report, then destroys this instance without contacting the SDK.
     */
    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        slotRequestParams = mediaRequestParams.slotRequestParams
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            requestMaterialMedia(mediaRequestParams)
        } else if (mobSlotConfig.slotShowType == "ListFlowTemplate") {
            requestTemplateMedia(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = 10008, errorMessage = "示例聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"))
            MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10008, "示例聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}")
            destroy()
        }
    }

    /**
     * Builds the native manager with the slot id and the request timeout, which is 3000 when there
     * is no request info. It adds the article id and title as page extras when they are non-empty,
     * sets the app id when configured, records the request time, and then loads feed ads. Results
     * arrive only through the listener.
     */
    private fun requestMaterialMedia(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        val baiduFeedAdManager = BaiduNativeManager(mediaRequestParams.activity as Context, mobSlotConfig.slotId, true, mediaRequestInfo?.slotRequestTimeout ?: 3000)
        val requestParam = RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
        val slotRequestExtra = mediaRequestParams.slotRequestParams.slotRequestExtra
        if (slotRequestExtra != null) {
            if (slotRequestExtra.articleId.isNotEmpty()) {
                requestParam.addExtra("page_content_id", slotRequestExtra.articleId)
            }
            if (slotRequestExtra.articleTitle.isNotEmpty()) {
                requestParam.addExtra("page_title", slotRequestExtra.articleTitle)
            }
        }
        if (mobSlotConfig.slotAppId.isNotEmpty()) {
            baiduFeedAdManager.setAppSid(mobSlotConfig.slotAppId)
        }
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        baiduFeedAdManager.loadFeedAd(requestParam.build(), object : BaiduNativeManager.FeedAdListener {
            override fun onNativeLoad(nativeResponseList: MutableList<NativeResponse>?) {
                // Only an empty non-null list is caught here. It is reported as 21004 to both the
                // caller and the exception report, and the instance is destroyed.
                if (nativeResponseList != null && nativeResponseList.isEmpty()) {
                    MobMediaLogger.e(classTarget, "百青藤物料广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = 21004, errorMessage = "百青藤物料广告请求接口返回空列表"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 21004, "百青藤物料广告请求接口返回空列表")
                    destroy()
                    return
                }
                // Only the first response is kept; any others in the list are dropped.
                nativeResponse = nativeResponseList?.first()
                // Bidding广告校验价格是否达到底价
                if (mediaRequestInfo?.tacticsType == "Bidding") {
                    // In Bidding the price comes from the response, and it overwrites
                    // mobSlotConfig.slotPrice, which eCPM reads. A null or empty ecpmLevel gives
                    // 0, which then fails any floor of 1 or more.
                    @Suppress("DEPRECATION")
                    mobSlotConfig.slotPrice = if (nativeResponse?.ecpmLevel.isNullOrEmpty()) 0 else nativeResponse?.ecpmLevel?.toInt() ?: 0
                    // The floor is biddingMinimumPrice, or 1 without one. Example: an ecpmLevel of
                    // 80 against a floor of 100 fails, reports 10009, tells the SDK it lost with
                    // LowPrice, and destroys the instance.
                    if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = 10009, errorMessage = "Bidding广告价格未超过底价"))
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10009, "Bidding广告价格未超过底价")
                        // This must run before destroy, because destroy nulls the response that
                        // biddingFail is sent to. The floor is passed as the winning price, so a
                        // floor of 100 with ratio 0.15 sends ecpm 115 and adn 10.
                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                        destroy()
                        return
                    }
                }
                // Success path: it stamps the response time for cache expiry, logs the success,
                // starts the promotion check, and then hands this instance to the caller.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                checkListFlowPromotion()
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = this@BQTListFlowMedia))
            }

            // SDK failures and no-fill are handled the same way. Each logs, marks the slot log as
            // failed, and forwards the SDK's code and message (empty if null) to the caller and
            // the exception report. Then it destroys the instance.
            override fun onNativeFail(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤物料广告请求失败: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = code, errorMessage = message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            override fun onNoAd(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤物料广告无填充: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = code, errorMessage = message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            override fun onVideoDownloadSuccess() {
                MobMediaLogger.e(classTarget, "百青藤物料广告视频下载成功")
            }

            // A failed video cache is only reported, as 21007. The callback does not change the ad
            // that was already delivered.
            override fun onVideoDownloadFailed() {
                MobMediaLogger.e(classTarget, "百青藤物料广告视频下载失败")
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 21007, "百青藤物料广告素材缓存失败")
            }

            override fun onLpClosed() {
                MobMediaLogger.e(classTarget, "百青藤物料广告落地页关闭")
            }

        })
    }

    /**
     * Template loads differ from material loads in two ways. No page extras are sent, and success
     * is reported only once the express ad renders, not when the list arrives.
     */
    private fun requestTemplateMedia(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        val mRequestParameters = RequestParameters.Builder().downloadAppConfirmPolicy(1).build()
        val baiduFeedAdManager = BaiduNativeManager(mediaRequestParams.activity as Context, mobSlotConfig.slotId, true, mediaRequestInfo?.slotRequestTimeout ?: 3000)
        if (mobSlotConfig.slotAppId.isNotEmpty()) {
            baiduFeedAdManager.setAppSid(mobSlotConfig.slotAppId)
        }
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        baiduFeedAdManager.loadExpressAd(mRequestParameters, object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeLoad(expressResponseList: MutableList<ExpressResponse>?) {
                // Same empty-list handling as the material path: error 21004, then destroy.
                if (expressResponseList != null && expressResponseList.isEmpty()) {
                    MobMediaLogger.e(classTarget, "百青藤模板广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = 21004, errorMessage = "百青藤模板广告请求接口返回空列表"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 21004, "百青藤模板广告请求接口返回空列表")
                    destroy()
                    return
                }
                expressResponse = expressResponseList?.first()
                // Bidding广告校验价格是否达到底价
                if (mediaRequestInfo?.tacticsType == "Bidding") {
                    // Same price overwrite and floor check as the material path, applied to the
                    // express response. It also feeds eCPM for the later auction reports.
                    @Suppress("DEPRECATION")
                    mobSlotConfig.slotPrice = if (expressResponse?.ecpmLevel.isNullOrEmpty()) 0 else expressResponse?.ecpmLevel?.toInt() ?: 0
                    if (mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = 10009, errorMessage = "Bidding广告价格未超过底价"))
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10009, "Bidding广告价格未超过底价")
                        // Runs before destroy so that the express response still exists to receive
                        // the loss.
                        handleBiddingFailed(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.LowPrice, mediaRequestInfo?.biddingMinimumPrice ?: 1, "")
                        destroy()
                        return
                    }
                }
                // The listener is attached before render so that the render outcome decides the
                // load result. Render failure forwards the SDK's code and destroys the instance.
                // Render success stamps mediaResponseTime and delivers this instance.
                expressResponse?.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {

                    override fun onAdRenderFail(view: View?, message: String?, code: Int) {
                        MobMediaLogger.e(classTarget, "百青藤模板广告渲染失败: Code=$code, Message=${message ?: ""}")
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = code, errorMessage = message ?: ""))
                        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                        destroy()
                    }

                    override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
                        MobMediaLogger.e(classTarget, "百青藤模板广告渲染成功: With=$width, Height=$height")
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = this@BQTListFlowMedia))
                    }

                    // Template click and show reports omit promotionCvrStatus, unlike the material
                    // listener. The report-state checks and checkShowMediaInfo still apply.
                    override fun onAdClick() {
                        MobMediaLogger.e(classTarget, "百青藤模板广告点击事件")
                        invokeMediaClickListener()
                        if (checkClickReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                        }
                        checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onAdExposed() {
                        MobMediaLogger.e(classTarget, "百青藤模板广告展示事件")
                        invokeMediaShowListener()
                        if (checkShowReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                        }
                        checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                    }

                    override fun onAdUnionClick() {
                        MobMediaLogger.e(classTarget, "百青藤模板广告点击联盟官网")
                    }

                })
                // Rendering starts only after the price check has passed and the listener is in
                // place.
                expressResponse?.render()
            }

            override fun onNoAd(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤模板广告无填充: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = code, errorMessage = message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            override fun onNativeFail(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤模板广告请求失败")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = null, errorCode = code, errorMessage = message ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")
                destroy()
            }

            override fun onVideoDownloadSuccess() {
                MobMediaLogger.e(classTarget, "百青藤模板广告视频下载成功")
            }

            // As in the material path, a failed video cache only reports 21007.
            override fun onVideoDownloadFailed() {
                MobMediaLogger.e(classTarget, "百青藤模板广告视频下载失败")
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 21007, "百青藤物料广告素材缓存失败")
            }

            override fun onLpClosed() {
                MobMediaLogger.e(classTarget, "百青藤模板广告落地页关闭")
            }

        })
    }

    // 创建视频播放视图，创建完成后添加至信息流广告视频播放容器
    private fun createVideoPlayView(viewContainer: ViewGroup, mediaView: FrameLayout) {
        // Without a video URL no player is created, and mediaView keeps its current contents.
        if (nativeResponse?.videoUrl.isNullOrEmpty()) return
        mediaVideoView = BQTVideoPlayView(viewContainer.context)
        mediaVideoView?.mobMediaVideoPlayListener = mobMediaVideoPlayListener
        mediaVideoView?.let {
            val videoPlayInfo = MobMediaVideoPlayInfo()
            videoPlayInfo.iconUrl = nativeResponse?.iconUrl
            videoPlayInfo.coverUrl = nativeResponse?.imageUrl
            videoPlayInfo.videoUrl = nativeResponse?.videoUrl
            // Mute defaults to true when no request params were saved. Autoplay is on only for the
            // exact value ALWAYS, so a null setting means no autoplay.
            videoPlayInfo.mute = slotRequestParams?.videoMutePlay ?: true
            videoPlayInfo.autoPlay = slotRequestParams?.videoAutoPlay == "ALWAYS"
            videoPlayInfo.appName = nativeResponse?.brandName
            videoPlayInfo.actionText = getRecommendActionText()
            // The player is given the same action text as the material getters, so download ads
            // show the download wording.
            videoPlayInfo.showCompletedView = true
            it.insertVideoPlayInfo(videoPlayInfo)
        }
        // The container is emptied so that only the new player is shown.
        mediaView.removeAllViews()
        mediaView.addView(mediaVideoView)
    }

    // 检查信息流广告是否命中广告价值提升策略
    private fun checkListFlowPromotion() {
        // Each switch is checked once. If either is on, the analysis params are filled from the
        // loaded material, and each promotion flag stays on only if its switch is on and the
        // params pass the matching validity check. With both switches off, the flags are left
        // unchanged.
        runBackgroundThread {
            val ctrStatus = checkMediaPromotionCtrSwitch()
            val cvrStatus = checkMediaPromotionCvrSwitch()
            if (ctrStatus || cvrStatus) {
                initializeMobAnalysisParams()
                promotionCtrStatus = ctrStatus && mobAnalysisParams?.checkCtrParamsValidity() == true
                promotionCvrStatus = cvrStatus && mobAnalysisParams?.checkCvrParamsValidity() == true
                MobMediaLogger.e(classTarget, "百青藤信息流广告命中广告价值提升策略: CtrStatus=${promotionCtrStatus}， CvrStatus=${promotionCvrStatus}, AnalysisParams=${mobAnalysisParams.toString()}")
            }
        }
    }

    // 初始化广告价值提升分析参数
    private fun initializeMobAnalysisParams() {
        // Reuses an existing params object; only the fields set below are overwritten.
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
        mobAnalysisParams?.mediaSourceName = nativeResponse?.brandName
        // Download code 2 becomes a download interaction. Deep link 3 and info 1 both count as
        // browsing, matching the codes that getMaterialActionType maps.
        when (nativeResponse?.adActionType) {
            2 -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
            }
            3, 1 -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_BROWSE
            }
            else -> {
                mobAnalysisParams?.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
            }
        }
        // The installed check runs only when a package name exists; otherwise appInstalled is left
        // as it was.
        if (!getPackageName().isNullOrEmpty()) {
            mobAnalysisParams?.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(getPackageName())
        }
        val promotionCvrConfig = mediaRequestInfo?.promotionCvrConfig
        // Ignored source names are added to ignoreSourceNames only when the promotion config lists
        // any.
        if (!promotionCvrConfig?.promotionIgnoreSource.isNullOrEmpty()) {
            mobAnalysisParams?.ignoreSourceNames?.addAll(promotionCvrConfig?.promotionIgnoreSource!!)
        }
    }
}
