/*
 * Wraps one Baidu native feed ad in the shared template-material media contract, so the
 * aggregation layer can request, price, show and release it like other platforms.
 * requestMediaTemplateMaterial loads the ad, keeps the first NativeResponse and, for Bidding
 * slots, copies its ecpmLevel into slotPrice and rejects it below the floor. The outcome goes back
 * through requestResultWrapper. Afterwards the getters read fields from that stored response,
 * show() opens a splash page or dialog, and registerViewForInteraction wires click and exposure
 * reporting and, for video material, a player view. destroy() clears the response, the player, the
 * request params and the listeners, and checkMediaValidity then returns false.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.youth.media.baiQingTeng.view.BQTVideoPlayView
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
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
import com.youth.mob.basic.widget.bean.MobMediaVideoPlayInfo
import java.util.HashMap

/**
 * Holds the single loaded NativeResponse plus request-scoped state such as the slot params,
 * listeners, exposure failure flag and player view, so each instance serves one request and one
 * display.
 */
class BQTTemplateMaterialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
): TemplateMaterialMediaWrapper() {

    /**
     * Simple class name, used as the log tag by every MobMediaLogger call below.
     */
    private val classTarget = BQTTemplateMaterialMedia::class.java.simpleName

    override val platformName: String get() = "BQT"

    /**
     * Explicit accessor for the mediaRequestInfo property under a different JVM name, so it does
     * not clash with the getter Kotlin generates for the property itself.
     */
    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? = mediaRequestInfo

    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    /**
     * Stays -1 until onNativeLoad stores SystemClock.elapsedRealtime(), and checkMediaCacheTimeout
     * measures age from this value.
     */
    override var mediaResponseTime: Long = -1

    override var responseFromCache: Boolean = false

    /**
     * For Bidding slots this reflects the price written into slotPrice from the response's
     * ecpmLevel in onNativeLoad; for other slots it is the configured price.
     */
    override val eCPM: Int get() = mobSlotConfig.slotPrice

    /**
     * Usable only while a response is held, it has not been shown, and the SDK has not reported an
     * exposure failure.
     */
    override fun checkMediaValidity(): Boolean = nativeResponse != null && !showState && !mediaExposureFailed

    /**
     * Looks up the timeout configured for platform "BQT" in seconds and compares it in
     * milliseconds, so a value of 1800 expires the ad 1,800,000 ms after the response; a missing
     * or non-positive value means the ad never expires.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        val mediaCacheTimeout = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs
            ?.firstOrNull { config -> config.mediaPlatform == platformName }?.templateMaterialMediaCacheTimeout ?: -1
        return if (mediaCacheTimeout > 0) {
            SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheTimeout * 1000
        } else false
    }

    /**
     * Only Bidding slots report a win, and the price sent is eCPM discounted by the premium ratio
     * and truncated; with ratio 0.15 an eCPM of 1000 reports roughly 850.
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        if(mediaRequestInfo?.tacticsType == "Bidding") {

            // 未获取到全局配置时使用0.15的溢价比例
            nativeResponse?.biddingSuccess("${(eCPM * (1 - (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()}")

        }
    }

    /**
     * Loss notification for Bidding slots only: "ecpm" is the winning price raised by the premium
     * ratio (1000 becomes roughly 1150 at 0.15), "adn" identifies who won, and the first argument
     * encodes the failure reason.
     */
    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
        if(mediaRequestInfo?.tacticsType == "Bidding") {
            val failedMetaInfo = HashMap<String, Any>()
            failedMetaInfo["ecpm"] = (biddingSuccessPrice * (1 + (MobMediaConstants.mobGlobalConfigs?.loadBiddingPricePremiumRatio() ?: 0.15))).toInt()
            when(biddingFailedType) {
                // Losses to the aggregator's own sources all use 10, and an unrecognised partner
                // name also falls back to 10; other failure types leave "adn" unset.
                BiddingFailedType.LossToADX -> failedMetaInfo["adn"] = 10
                BiddingFailedType.LossToOwnSlot -> failedMetaInfo["adn"] = 10
                BiddingFailedType.LossToOwnBidding -> failedMetaInfo["adn"] = 10
                BiddingFailedType.LossToOtherPartner -> failedMetaInfo["adn"] = when (biddingSuccessPlatform) {
                    "CSJ" -> 1
                    "YLH" -> 2
                    "KS" -> 3
                    "JZT" -> 8
                    else -> 10
                }
                else -> {

                }
            }
            // NoPrice maps to "201", RequestError to "203", and every other reason, including
            // LowPrice from the floor check, to "900".
            if(biddingFailedReason == BiddingFailedReason.NoPrice) {
                nativeResponse?.biddingFail("201", failedMetaInfo)
            } else if(biddingFailedReason == BiddingFailedReason.RequestError) {
                nativeResponse?.biddingFail("203", failedMetaInfo)
            } else {
                nativeResponse?.biddingFail("900", failedMetaInfo)
            }
        }
    }

    /**
     * Drops only the listeners and keeps the response, so the ad could still be checked or
     * destroyed afterwards.
     */
    override fun release() {
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    override fun destroy() {
        super.destroy()

        // Clearing the response makes checkMediaValidity false and the getters fall back to empty
        // strings or nulls.
        nativeResponse = null
        // 移除视频播放组件
        mediaVideoView?.apply {
            // The player is detached from its parent before being destroyed so no view tree keeps
            // a released player.
            if(parent != null && parent is ViewGroup) (parent as ViewGroup).removeView(this)
        }
        mediaVideoView?.destroy()
        mediaVideoView = null

        // 释放广告位请求参数
        slotRequestParams = null

        // 释放媒体资源监听器
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    override fun resume() { /* BaiQingTeng empty implementation */ }

    override fun requestMediaExtraInfo(): Map<String, Any>? = null

    override fun getTitle(): String = nativeResponse?.title ?: ""

    override fun getDescription(): String = nativeResponse?.desc ?: ""

    override fun getIcon(): String = nativeResponse?.iconUrl ?: ""

    /**
     * Picks one image in this order: imageUrl; the icon when multiPicUrls is an empty list;
     * otherwise the first multi-picture URL. first() is only reached for a non-empty list, because
     * the empty case is taken by the icon branch.
     */
    override fun getImage(): String {
        var imageUrl = nativeResponse?.imageUrl

        return if(imageUrl.isNullOrEmpty()) {
            if(nativeResponse != null && nativeResponse?.multiPicUrls != null && nativeResponse?.multiPicUrls!!.isEmpty()) {
                imageUrl = nativeResponse?.iconUrl
                imageUrl ?: ""
            } else {
                if(nativeResponse != null) {
                    if(nativeResponse?.multiPicUrls != null) {
                        imageUrl = nativeResponse?.multiPicUrls?.first()
                        imageUrl ?: ""
                    } else {
                        ""
                    }
                } else {
                    ""
                }

            }
        } else imageUrl
    }

    /**
     * An empty multi-picture list becomes a one-element list with imageUrl (possibly ""), a null
     * list becomes an empty list, and otherwise the URLs are copied into a new ArrayList.
     */
    override fun getImages(): ArrayList<String> {
        return if (nativeResponse != null && nativeResponse?.multiPicUrls != null && nativeResponse?.multiPicUrls!!.isEmpty()) {
            arrayListOf(nativeResponse?.imageUrl ?: "")
        } else nativeResponse?.multiPicUrls?.let { ArrayList(it) } ?: arrayListOf()
    }

    /**
     * Action type 2 is the same value getMaterialActionType maps to ACTION_DOWNLOAD, so only
     * download ads get the download label.
     */
    override fun getRecommendActionText(): String = if(nativeResponse?.adActionType == 2) "立即下载"
                                                    else "查看详情"

    /**
     * The SDK's HTML and VIDEO types win. Otherwise three or more multi-picture URLs mean a
     * picture group, for example two pictures plus an imageUrl give a large picture, and an icon
     * alone gives a small picture.
     */
    override fun getMaterialShowType(): MobMaterialShowType {
        return when(nativeResponse?.materialType) {
            NativeResponse.MaterialType.HTML -> MobMaterialShowType.TYPE_HTML
            NativeResponse.MaterialType.VIDEO -> MobMaterialShowType.TYPE_VIDEO
            else -> {
                when {
                    (nativeResponse?.multiPicUrls?.size ?: 0) >= 3 -> MobMaterialShowType.TYPE_GROUP_PICTURES
                    nativeResponse?.imageUrl.isNullOrEmpty().not() -> MobMaterialShowType.TYPE_LARGE_PICTURE
                    nativeResponse?.iconUrl.isNullOrEmpty().not() -> MobMaterialShowType.TYPE_SMALL_PICTURE
                    else -> MobMaterialShowType.TYPE_NORMAL
                }
            }
        }
    }

    override fun getMaterialActionType(): MobMaterialActionType {
        return when (nativeResponse?.adActionType) {
            1 -> MobMaterialActionType.ACTION_INFO                  // 网页信息
            2 -> MobMaterialActionType.ACTION_DOWNLOAD              // 直接下载
            3 -> MobMaterialActionType.ACTION_DEEP_LINK             // 应用深度链接
            else -> MobMaterialActionType.ACTION_UNKNOWN            // 未知类型
        }
    }

    /**
     * The only ad kept from the load callback; it is set in onNativeLoad and cleared in destroy().
     */
    private var nativeResponse: NativeResponse? = null
    /**
     * 应用信息自述文案
     */
    override fun getAppName(): String? = nativeResponse?.brandName
    override fun getPackageName(): String? = nativeResponse?.appPackage
    override fun getPublisher(): String? = nativeResponse?.publisher
    override fun getVersionName(): String? = nativeResponse?.appVersion
    override fun getPrivacyLink(): String? = nativeResponse?.appPrivacyLink
    override fun getPermissionLink(): String? = nativeResponse?.appPermissionLink

    /**
     * Never assigned, so getPermissionInterpretMap returns null for this platform.
     */
    private val permissionInterpretMap: Map<String, String>? = null
    /**
     * 权限解释
     */
    override fun getPermissionInterpretMap(): Map<String, String>? = permissionInterpretMap
    /**
     * 获取媒体原生对象
     */
    override fun getOriginalObject(): Any? = nativeResponse
    /**
     * 启动展示
     */
    override fun show(activity: Activity) {
        // Splash display passes this instance through the shared MobMediaParams field before
        // starting the activity, since the activity receives no reference to it otherwise. An
        // unknown show type is reported with code 10008 and then thrown as
        // IllegalArgumentException.
        when(mobSlotConfig.slotShowType) {
            "TemplateMaterialSplash" -> {
                MobMediaParams.templateMaterialMediaWrapper = this
                // 启动创意页面
                MobTemplateMaterialSplashActivity.startTemplateMaterialSplashActivity(activity, slotRequestParams?.splashLimitClickArea ?: false)
            }
            "TemplateMaterialDialog" -> {
                // 展示创意弹框
                MobTemplateMaterialDialog(activity, this).show()
            }
            else -> {
                // 上报错误信息
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, 10008, "中青聚合广告位中包含不合法的广告展示类型配置: " +
                            "SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}")
                throw IllegalArgumentException("中青聚合广告位中包含不合法的广告展示类型配置!")
            }
        }
    }

    /**
     * Kept until release() or destroy(); neither SDK callback in this class invokes it directly.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * Handed to the player when createVideoPlayView runs, so a listener inserted after
     * registration does not reach an existing player.
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Set by onADExposureFailed and never reset, so a failed exposure permanently invalidates this
     * ad for checkMediaValidity.
     */
    private var mediaExposureFailed = false

    private var mediaVideoView: BQTVideoPlayView? = null

    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Does nothing when no response is held, for example after destroy(), so no callbacks or
        // player are attached then.
        nativeResponse?.registerViewForInteraction(
            viewContainer,
            clickViews,
            creativeViews,
            object: NativeResponse.AdInteractionListener {
                override fun onAdClick() = MobMediaLogger.e(classTarget, "百青藤物料广告点击事件").run {
                    invokeMediaClickListener()
                    // The click listener always fires, but the click report is sent only when
                    // checkClickReportState allows it, which keeps repeated clicks from being
                    // reported again.
                    if(checkClickReportState()) MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                    checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADExposed() = MobMediaLogger.e(classTarget, "百青藤物料广告展示事件").run {
                    invokeMediaShowListener()
                    // Exposure follows the same pattern: the listener always fires, and the show
                    // report depends on checkShowReportState.
                    if(checkShowReportState()) MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                    checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
                }

                override fun onADExposureFailed(code: Int) = MobMediaLogger.e(classTarget, "百青藤物料广告展示失败事件: Code=$code").run {
                    // Besides the flag, the SDK's own code is forwarded as the exception code.
                    mediaExposureFailed = true
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, "百青藤物料广告曝光失败")
                }

                override fun onADStatusChanged() = MobMediaLogger.e(classTarget, "百青藤物料广告下载状态改变事件").let { }

                override fun onAdUnionClick() = MobMediaLogger.e(classTarget, "百青藤物料广告联盟官网点击回调事件").let { }
            }
        )

        // The player is built only when a media container is supplied and the material is VIDEO;
        // for other material the container is left untouched.
        mediaView?.apply {
            if(nativeResponse?.materialType == NativeResponse.MaterialType.VIDEO)
                createVideoPlayView(viewContainer, this)
        }
    }


    //////////////// inner method /////////////////////////
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * Must run before show or registration, because it stores the slot params read later by
     * show(), the player setup and destroy(), and it fills nativeResponse.
     */
    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        // 注入广告位请求参数
        slotRequestParams = mediaRequestParams.slotRequestParams

        // The slot request timeout falls back to 3000 when the request info gives none.
        val baiduNativeManager = BaiduNativeManager(
            mediaRequestParams.activity, mobSlotConfig.slotId,
            true, mediaRequestInfo?.slotRequestTimeout ?: 3000
        )
        val requestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
            .build()

        // 是否传递Media-AppID
        if (mobSlotConfig.slotAppId.isNotEmpty())
            // An app SID is passed to the SDK only when the slot config carries a non-empty one.
            baiduNativeManager.setAppSid(mobSlotConfig.slotAppId)

        mobSlotConfig.mobSlotLog?.run {
            // 上报广告请求时间
            this.insertSlotRequestTime()
        }
        baiduNativeManager.loadFeedAd(requestParameters, object : BaiduNativeManager.FeedAdListener {

            override fun onNativeLoad(nativeResponseList: List<NativeResponse>?) {
                // An empty list is treated as a failure with code 21004, reported to both the
                // caller and the exception log, and this media object is destroyed.
                if (nativeResponseList != null && nativeResponseList.isEmpty()) {
                    MobMediaLogger.e(classTarget, "百青藤物料广告请求异常").run {
                        mobSlotConfig.mobSlotLog?.run {
                            // 上报广告请求结果
                            this.insertSlotResponseResult(false)
                        }
                        // 广告请求失败
                        mediaRequestParams.requestResultWrapper(
                            MobMediaRequestResultWrapper(
                                null, 21004,
                                "百青藤物料广告请求接口返回空列表"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig, mediaRequestInfo, 21004,
                            "百青藤物料广告请求接口返回空列表"
                        )
                        // 销毁媒体对象
                        destroy()
                    }
                    return
                }

                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = nativeResponseList?.first()

                // 记录广告请求返回时间
                mediaResponseTime = SystemClock.elapsedRealtime()

                // 返回广告请求结果
                mobSlotConfig.mobSlotLog?.run {
                    // 上报广告请求结果
                    this.insertSlotResponseResult(true)
                }

                // ecpmLevel is parsed as an integer price, with an empty value giving 0. If the
                // price is below the floor (default 1), the caller gets 10009 and a LowPrice loss
                // with an empty partner name is sent, which yields "adn" 10 and reason code "900".
                // The object is then destroyed and no success is delivered.
                if(mediaRequestInfo?.tacticsType == "Bidding") {
                    // 广告位使用的竞价类型是Bidding, 将从百青藤媒体的Ecpm信息赋值给Media
                    if(nativeResponse?.ecpmLevel.isNullOrEmpty())
                        mobSlotConfig.slotPrice = 0
                    else
                        mobSlotConfig.slotPrice = (nativeResponse?.ecpmLevel ?: "0").toInt()
                    // 根据底价判断广告是否有效
                    if(mobSlotConfig.slotPrice < (mediaRequestInfo?.biddingMinimumPrice ?: 1)) {
                        // 自定义异常
                        mediaRequestParams.requestResultWrapper(
                            MobMediaRequestResultWrapper(
                                null,
                                10009,
                                "Bidding广告价格未超过底价"
                            )
                        )
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig, mediaRequestInfo,
                            10009, "Bidding广告价格未超过底价"
                        )

                        // 广告请求失败, 主动竞败
                        handleBiddingFailed(
                            BiddingFailedType.LossToOtherPartner,
                            BiddingFailedReason.LowPrice,
                            mediaRequestInfo?.biddingMinimumPrice ?: 1,
                            ""
                        )
                        // 销毁媒体对象
                        destroy()
                        return
                    }

                }

                // Reached for non-Bidding slots or bids at or above the floor; the wrapper carries
                // this instance as the loaded media.
                mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(this@BQTTemplateMaterialMedia))
            }

            // The caller gets the fixed code 60006, while the exception report carries the SDK's
            // own code and message.
            override fun onNativeFail(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤物料广告请求失败: Code=$code, Message=${message ?: ""}").run {
                    mobSlotConfig.mobSlotLog?.run {
                        // 上报广告请求结果
                        this.insertSlotResponseResult(false)
                    }
                    // 广告请求失败
                    mediaRequestParams.requestResultWrapper(
                        MobMediaRequestResultWrapper(
                            null, 60006,
                            "百青藤物料广告请求失败: Code=$code, Message=${message ?: ""}"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig, mediaRequestInfo, code, message ?: ""
                    )
                    // 销毁媒体对象
                    destroy()
                }
            }

            // No-fill is handled exactly like a load failure, with the same 60006 result code and
            // the same destroy.
            override fun onNoAd(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "百青藤物料广告无填充: Code=$code, Message=${message ?: ""}").run {
                    mobSlotConfig.mobSlotLog?.run {
                        // 上报广告请求结果
                        this.insertSlotResponseResult(false)
                    }
                    // 广告请求失败
                    mediaRequestParams.requestResultWrapper(
                        MobMediaRequestResultWrapper(
                            null, 60006,
                            "百青藤物料广告请求失败: Code=$code, Message=${message ?: ""}"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig, mediaRequestInfo, code, message ?: ""
                    )
                    // 销毁媒体对象
                    destroy()
                }
            }

            override fun onVideoDownloadSuccess() {
                MobMediaLogger.e(classTarget, "百青藤物料广告视频下载成功").let { }
            }

            // A failed video cache download is only reported with code 21007; the
            // already-delivered load result and the stored response are kept.
            override fun onVideoDownloadFailed() {
                MobMediaLogger.e(classTarget, "百青藤物料广告视频下载失败").apply {
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig, mediaRequestInfo, 21007, "百青藤物料广告素材缓存失败"
                    )
                }
            }

            override fun onLpClosed() {
                MobMediaLogger.e(classTarget, "百青藤物料广告落地页关闭").let { }
            }
        })
    }



    /**
     * 创建视频广告播放View
     */
    private fun createVideoPlayView(viewContainer: ViewGroup, mediaView: FrameLayout) {
        // 当素材类型为视频形式时, 需要手动创建广告播放视频View
        if(nativeResponse?.videoUrl.isNullOrEmpty()) return

        // The player is built from the container's context and takes over the media container,
        // since removeAllViews drops anything placed there earlier.
        val context = viewContainer.context
        mediaVideoView = BQTVideoPlayView(context)
        mediaVideoView?.mobMediaVideoPlayListener = mobMediaVideoPlayListener
        mediaVideoView?.insertVideoPlayInfo(MobMediaVideoPlayInfo().apply {
            this.iconUrl = nativeResponse?.iconUrl
            this.coverUrl = nativeResponse?.imageUrl
            this.videoUrl = nativeResponse?.videoUrl
            // Without slot params the video plays muted, and it autoplays only when videoAutoPlay
            // is exactly "ALWAYS".
            this.mute = slotRequestParams?.videoMutePlay ?: true
            this.autoPlay = slotRequestParams?.videoAutoPlay == "ALWAYS"
            this.appName = nativeResponse?.brandName
            // The button text follows the same action-type rule as getRecommendActionText.
            this.actionText = getRecommendActionText()
            this.showCompletedView = true
        })
        mediaView.removeAllViews()
        mediaView.addView(mediaVideoView)
    }

}
