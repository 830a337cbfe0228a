/*
 * Wraps the JD ad SDK's feed ads for a list-flow slot, picking one of two paths from the slot's
 * show type: "ListFlowMaterial" loads native material data through JADNative, and
 * "ListFlowTemplate" loads a pre-rendered view through JADFeed. The caller starts with
 * requestMediaListFlow, which hands either this object or an error to the request's result
 * callback. After that it calls registerViewForInteraction to bind the ad to its container, and
 * the getters read fields filled by the load callbacks. Every failure path calls destroy, which
 * nulls the SDK objects so checkMediaValidity then reports false. Show, click and close events
 * from either SDK object are forwarded to the wrapper's listeners and report helpers.
 */
package com.youth.media.jingZhunTong

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.jd.ad.sdk.dl.addata.JADMaterialData
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.feed.JADFeed
import com.jd.ad.sdk.feed.JADFeedListener
import com.jd.ad.sdk.nativead.JADNative
import com.jd.ad.sdk.nativead.JADNativeInteractionListener
import com.jd.ad.sdk.nativead.JADNativeLoadListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.getScreenWidthDensityPixels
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

/**
 * 京准通ListFlow广告封装
 *
 * @property mobSlotConfig 广告配置
 * @property mediaRequestInfo 请求唯一标记
 */
internal class JZTListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : ListFlowMediaWrapper() {

    /**
     * Used as the log tag in every MobMediaLogger call in this class.
     */
    private val classTarget = JZTListFlowMedia::class.java.simpleName
    override val platformName = "JZT"

    /**
     * Stored by the insert methods below and cleared by both release and destroy.
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    @JvmName("loadMobSlotConfig") fun getMobSlotConfig(): MobSlotConfig = mobSlotConfig
    @JvmName("loadMediaRequestInfo") fun getMediaRequestInfo(): MediaRequestInfo? = mediaRequestInfo
    @JvmName("updateMediaRequestInfo") fun setMediaRequestInfo(mediaRequestInfo: MediaRequestInfo?) {
        this.mediaRequestInfo = mediaRequestInfo
    }

    @JvmName("loadPlatformName") fun getPlatformName(): String = platformName

    /**
     * Stays -1 until a load or render succeeds. It is the elapsedRealtime base for
     * checkMediaCacheTimeout.
     */
    override var mediaResponseTime: Long = -1L
    override var responseFromCache: Boolean = false

    /**
     * Comes from the configured slot price, not from any value returned by the SDK.
     */
    override val eCPM: Int get() = mobSlotConfig.slotPrice

    /**
     * Valid only while the SDK object for the current show type still exists and showState is
     * false, so a destroyed or already shown ad, or an unknown show type, is rejected.
     */
    override fun checkMediaValidity(): Boolean =
        when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                (jadFeed != null && !showState)
            }

            "ListFlowMaterial" -> {
                (jadNative != null && !showState)
            }

            else -> {
                false
            }
        }

    /**
     * Looks up the first timeout entry whose mediaPlatform is "JZT". A missing entry or a timeout
     * of 0 or less means the ad never expires. Example: a timeout of 30 gives 30000 ms, so with a
     * response at elapsedRealtime 1000 and now at 32000, the gap of 31000 is over the limit and
     * the result is true.
     */
    override fun checkMediaCacheTimeout(): Boolean {
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        val mediaCacheTimeoutConfig =
            MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "JZT" }
        return mediaCacheTimeoutConfig != null &&
                mediaCacheTimeoutConfig.listFlowMediaCacheTimeout > 0 &&
                SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheTimeoutConfig.listFlowMediaCacheTimeout * 1000
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {}

    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {}

    override fun resume() {}

    /**
     * Drops only the listeners. The SDK objects and loaded data stay, unlike destroy.
     */
    override fun release() {
        super.release()

        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * Destroys both SDK objects and nulls them, which makes checkMediaValidity and
     * getOriginalObject treat the ad as gone.
     */
    override fun destroy() {
        super.destroy()

        jadNative?.destroy()
        jadNative = null

        jadFeed?.destroy()
        jadFeed = null

        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * Template ads render their own view, so title and description are only read from material
     * data. Every other case yields an empty string.
     */
    override fun getTitle(): String? =
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            jadMaterialData?.title ?: ""
        } else {
            ""
        }

    override fun getDescription(): String? =
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            jadMaterialData?.description ?: ""
        } else {
            ""
        }

    /**
     * Icon and main image both use the first image URL, because the material data read here has no
     * separate icon field.
     */
    override fun getIcon(): String? =
        jadMaterialData?.imageUrls?.firstOrNull() ?: ""

    /**
     * An empty or missing list returns "" before first() is called, since first() would throw on
     * an empty list.
     */
    override fun getImage(): String? =
        if (jadMaterialData?.imageUrls.isNullOrEmpty()) {
            ""
        } else {
            jadMaterialData?.imageUrls?.first() ?: ""
        }

    /**
     * Copies the URLs into a new ArrayList, or returns null when no material data is loaded.
     */
    override fun getImages(): ArrayList<String>? =
        jadMaterialData?.imageUrls?.let { ArrayList(it) }

    override fun getRecommendActionText(): String = "查看详情"

    override fun getAppName(): String? = null

    override fun getPackageName(): String? = null

    override fun getVersionName(): String? = null

    override fun getFunctionDescLink(): String? = null

    override fun getPermissionLink(): String? = null

    override fun getPrivacyLink(): String? = null

    /**
     * Three or more image URLs select the group layout. For example, 2 URLs or no data (counted as
     * 0) fall back to the large picture.
     */
    override fun getMaterialShowType(): MobMaterialShowType =
        if ((jadMaterialData?.imageUrls?.size ?: 0) >= 3) {
            MobMaterialShowType.TYPE_GROUP_PICTURES
        } else {
            MobMaterialShowType.TYPE_LARGE_PICTURE
        }

    override fun getMaterialActionType(): MobMaterialActionType = MobMaterialActionType.ACTION_INFO

    override fun getListFlowReadType(): MobListFlowReadType =
        when (mobSlotConfig.slotShowType) {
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

    override fun getPublisher(): String? = jadMaterialData?.resource

    /**
     * Gives the caller the SDK object that matches the show type, or null for any other type.
     */
    override fun getOriginalObject(): Any? =
        when (mobSlotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                jadFeed
            }

            "ListFlowMaterial" -> {
                jadNative
            }

            else -> null
        }

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    override fun requestMediaExtraInfo(): Map<String, Any?>? = null

    /**
     * Chooses the binding path by show type and does nothing if the needed SDK object is missing,
     * for example after destroy.
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        if (mobSlotConfig.slotShowType == "ListFlowMaterial") {
            if (jadNative != null) {
                registerMaterialViewForInteraction(
                    viewContainer,
                    mediaView,
                    clickViews,
                    creativeViews
                )
            }
        } else if (mobSlotConfig.slotShowType == "ListFlowTemplate") {
            if (jadFeed != null) {
                registerTemplateViewForInteraction(viewContainer)
            }
        }
    }

    /**
     * 注册物料广告视图交互
     *
     * @param viewContainer 视图容器
     * @param mediaView 媒体视图
     * @param clickViews 点击视图列表
     * @param creativeViews 创意视图列表
     */
    private fun registerMaterialViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // The SDK call below needs an Activity, so any other context is logged and registration is
        // skipped. No exposure or click callbacks are delivered in that case.
        if (viewContainer.context !is Activity) {
            MobMediaLogger.e(classTarget, "京准通广告注册广告事件必须使用Activity")
            return
        }

        // 移除容器内的特殊控件
        MobMediaViewHelper.removeSpecialView(viewContainer)

        // Click views and creative views are merged into one list and handed to the SDK together.
        val allViews = mutableListOf<View>()
        allViews.addAll(clickViews)
        allViews.addAll(creativeViews)

        // The context was checked above, so the cast to Activity cannot fail here.
        jadNative?.registerNativeView(viewContainer.context as Activity, viewContainer,
            allViews, ArrayList(), object : JADNativeInteractionListener{
                // Notifies the show listener first, then sends the action report only when
                // checkShowReportState allows it. checkShowMediaInfo runs either way.
                override fun onExposure() {
                    MobMediaLogger.i(classTarget, "京准通物料广告展示")
                    invokeMediaShowListener()

                    // 是否需要转发请求结果上报
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig, mediaRequestInfo
                        )
                    }

                    checkShowMediaInfo(
                        "show",
                        mobSlotConfig, mediaRequestInfo
                    )
                }

                // Follows the same order as exposure, then passes the clicked view to the Sensors
                // Data auto-track helper for click tracking.
                override fun onClick(view: View?) {
                    MobMediaLogger.i(classTarget, "京准通物料广告点击")
                    invokeMediaClickListener()

                    // 是否需要转发请求结果上报
                    if (checkClickReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "click",
                            mobSlotConfig, mediaRequestInfo
                        )
                    }

                    checkShowMediaInfo(
                        "click",
                        mobSlotConfig, mediaRequestInfo
                    )
                    // 无埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun onClose(view: View?) {
                    MobMediaLogger.i(classTarget, "京准通物料广告关闭")
                    invokeMediaCloseListener()
                }
            })
    }

    /**
     * 注册模板广告视图交互
     *
     * @param viewContainer 视图容器
     */
    private fun registerTemplateViewForInteraction(viewContainer: ViewGroup) {
        // A view added to a new parent while it still has one makes Android throw, so the rendered
        // view is first detached from any old parent. It is re-added only if detaching worked, and
        // it then replaces everything in the container.
        if (jadFeedView != null) {
            val vg = jadFeedView?.parent
            if (vg is ViewGroup) {
                vg.removeView(jadFeedView)
            }

            if (jadFeedView!!.parent == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(jadFeedView)
            }
        }
    }

    /**---------------------------------------------广告请求相关---------------------------------------------*/
    private var jadNative: JADNative? = null
    private var jadFeed: JADFeed? = null
    private var jadFeedView: View? = null
    /**
     * Holds the first entry of the native data list after a successful material load.
     */
    private var jadMaterialData: JADMaterialData? = null

    /**
     * 请求ListFlow广告
     *
     * @param mediaRequestParams 请求参数
     */
    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // An unknown show type is reported to the caller and the exception reporter with code
        // 10008, and then the object is destroyed, so nothing is requested.
        when (mobSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                requestMaterialMedia(mediaRequestParams)
            }

            "ListFlowTemplate" -> {
                requestMediaTemplate(mediaRequestParams)
            }

            else -> {
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null, 10008,
                        "示例聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, " +
                                "ShowType=${mobSlotConfig.slotShowType}"
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, 10008,
                    "示例聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, " +
                            "ShowType=${mobSlotConfig.slotShowType}"
                )
                destroy()
            }
        }
    }

    /**
     * 请求京准通物料广告数据
     *
     * @param mediaRequestParams 请求参数
     */
    private fun requestMaterialMedia(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // The slot ID comes from the config. setAdType is given the fixed value 2.
        val adSlot = JADSlot.Builder()
            .setSlotID(mobSlotConfig.slotId)
            .setAdType(2) // 设置广告类型
            .build()

        jadNative = JADNative(adSlot)

        // 设置请求发起时间
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        jadNative?.loadAd(object : JADNativeLoadListener {
            override fun onLoadSuccess() {
                // A success callback with a null or empty data list is treated as failure code
                // 23004 and handled like a load failure: log, callback, report, destroy.
                val adList = jadNative?.dataList
                if (adList.isNullOrEmpty()) {
                    MobMediaLogger.e(classTarget, "京准通物料广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            23004,
                            "京准通物料广告请求接口返回空列表"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig, mediaRequestInfo,
                        23004,
                        "京准通物料广告请求接口返回空列表"
                    )
                    destroy()
                    return
                }

                // Only the first material is kept. The response time is stamped before the caller
                // is told, so the cache timeout starts counting from here.
                jadMaterialData = adList.first()
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        this@JZTListFlowMedia
                    )
                )
            }

            // Passes the SDK's code and message (null message becomes "") to the caller and the
            // reporter, then destroys this object.
            override fun onLoadFailure(code: Int, message: String?) {
                MobMediaLogger.e(
                    classTarget,
                    "京准通物料广告请求失败: Code=$code Message=${message ?: ""}"
                )
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null, code, message ?: ""
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, code, message ?: ""
                )
                destroy()
            }
        })
    }

    /**
     * 请求京准通模板广告数据
     *
     * @param mediaRequestParams 请求参数
     */
    private fun requestMediaTemplate(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // A width of -1f means no width was given, so the value from getScreenWidthDensityPixels
        // is used. A height of -1f becomes 0f.
        val width = if (mediaRequestParams.slotRequestParams.viewAcceptedWidth == -1f) {
            getScreenWidthDensityPixels()
        } else {
            mediaRequestParams.slotRequestParams.viewAcceptedWidth
        }

        val height = if (mediaRequestParams.slotRequestParams.viewAcceptedHeight == -1f) {
            0f
        } else {
            mediaRequestParams.slotRequestParams.viewAcceptedHeight
        }

        val adslot = JADSlot.Builder()
            .setSlotID(mobSlotConfig.slotId)
            .setSize(width, height)
            .setCloseButtonHidden(false) // 设置关闭按钮是否隐藏
            .build()

        // The template SDK object is built with the request's activity, unlike the material path,
        // which builds its object with the slot alone.
        jadFeed = JADFeed(mediaRequestParams.activity, adslot)

        // 设置请求发起时间
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        jadFeed?.loadAd(object : JADFeedListener {
            // Loading alone does not finish the request. The caller is only told of success in
            // onRenderSuccess, once a view exists.
            override fun onLoadSuccess() {
                MobMediaLogger.e(classTarget, "京准通模板广告请求成功")
            }

            override fun onLoadFailure(code: Int, message: String?) {
                MobMediaLogger.e(
                    classTarget,
                    "京准通模板广告请求失败: Code=$code Message=${message ?: ""}"
                )
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null, code, message ?: ""
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, code, message ?: ""
                )
                destroy()
            }

            // Stores the rendered view for registerTemplateViewForInteraction. The response time
            // is set before the caller gets this object.
            override fun onRenderSuccess(view: View?) {
                MobMediaLogger.i(classTarget, "京准通模板广告渲染成功")
                jadFeedView = view
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        this@JZTListFlowMedia
                    )
                )
            }

            // A render failure is handled the same way as a load failure: log, failed response
            // log, error callback, exception report, destroy.
            override fun onRenderFailure(code: Int, message: String?) {
                MobMediaLogger.e(
                    classTarget,
                    "京准通模板广告渲染失败: Code=$code, Message=${message ?: ""}"
                )
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null, code, message ?: ""
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, code, message ?: ""
                )
                destroy()
            }

            // Template exposure and click follow the same listener, report and info-check order as
            // the material callbacks, without the view-click tracking.
            override fun onExposure() {
                MobMediaLogger.i(classTarget, "京准通模板广告展示")
                invokeMediaShowListener()

                // 是否需要转发请求结果上报
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "show",
                        mobSlotConfig, mediaRequestInfo
                    )
                }

                checkShowMediaInfo(
                    "show",
                    mobSlotConfig, mediaRequestInfo
                )
            }

            override fun onClick() {
                MobMediaLogger.i(classTarget, "京准通模板广告点击")
                invokeMediaClickListener()

                // 是否需要转发请求结果上报
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent(
                        "click",
                        mobSlotConfig, mediaRequestInfo
                    )
                }

                checkShowMediaInfo(
                    "click",
                    mobSlotConfig, mediaRequestInfo
                )
            }

            // Closing only forwards to the close listener. Cleanup is left to the caller's destroy
            // or release.
            override fun onClose() {
                MobMediaLogger.i(classTarget, "京准通模板广告关闭")
                invokeMediaCloseListener()
            }
        })
    }
    /**----------------------------------------------------------------------------------------------*/
}
