/*
 * Wraps one native ad from the JADNative SDK as a template-material media for the aggregation
 * layer. requestMediaTemplateMaterial must run first: it builds a slot, creates jadNative, loads,
 * and on success keeps the first JADMaterialData, stamps mediaResponseTime and hands this wrapper
 * to the request callback. On failure or an empty list it reports an error and destroys itself.
 * The getters read that material data and fall back to empty strings or null before it exists.
 * show opens a dialog or splash activity by the slot's show type, while registerViewForInteraction
 * binds host views so SDK exposure, click and close callbacks reach the wrapper's listeners and
 * reports.
 */
package com.youth.media.jingZhunTong

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.jd.ad.sdk.dl.addata.JADMaterialData
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.nativead.JADNative
import com.jd.ad.sdk.nativead.JADNativeInteractionListener
import com.jd.ad.sdk.nativead.JADNativeLoadListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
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

import java.util.ArrayList

/**
 * 京准通物料聚合广告
 */
class JZTTemplateMaterialMedia constructor(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : TemplateMaterialMediaWrapper() {

    /**
     * 聚合SDK信息流对象
     */
    private var jadNative: JADNative? = null

    /**
     * JADMaterialData实例对象
     */
    private var jadMaterialData: JADMaterialData? = null

    /**
     * 媒体下载监听器
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * 媒体播放监听器
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    /**
     * 广告位请求参数
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * 日志标记
     */
    private val classTarget: String = JZTTemplateMaterialMedia::class.java.simpleName

    /**
     * 平台名称
     */
    override val platformName: String = "JZT"

    /**
     * 缓存时效校验
     * -1说明外部没设置
     */
    override var mediaResponseTime: Long = -1L

    /**
     * 该聚合广告素材支持的标准推荐样式(点击操作)文案
     */
    override fun getRecommendActionText(): String
        = "查看详情"

    /**
     * 该聚合广告素材支持的展示样式
     */
    override fun getMaterialShowType(): MobMaterialShowType
        {
            // A missing material or image list counts as zero images.
            val imgCount = jadMaterialData?.imageUrls?.size ?: 0
            // For example, 3 or more URLs give the group-pictures style, while 0, 1 or 2 give the
            // large-picture style.
            return if (imgCount >= 3) MobMaterialShowType.TYPE_GROUP_PICTURES
            else MobMaterialShowType.TYPE_LARGE_PICTURE
        }

    /**
     * 该聚合广告素材支持的点击视为操作类型
     */
    override fun getMaterialActionType(): MobMaterialActionType
        = MobMaterialActionType.ACTION_INFO

    /**
     * 是否由缓存响应
     */
    override var responseFromCache: Boolean = false

    /**
     * 广告位配置的价格
     */
    override val eCPM: Int
        get() = mobSlotConfig.slotPrice

    /**
     * 该聚合广告是否是有效的，聚合对象为空或已经展示(未移除之前)则无效
     */
    override fun checkMediaValidity(): Boolean {
        // jadNative is non-null only between a started request and destroy, so an unloaded or
        // destroyed wrapper is invalid, as is one whose base-class showState is set.
        return jadNative != null && !showState
    }


    /**
     * 调用方来判断该媒体缓存是否已过期
     *
     * @return Boolean
     */
    override fun checkMediaCacheTimeout(): Boolean {
        // 获取该聚合对象超时时间配置
        val timeoutConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { config ->
            config.mediaPlatform == platformName
        } ?: return false

        // When no config entry matches this platform name, the check above has already returned
        // false, so the cache never expires.
        if (timeoutConfig.templateMaterialMediaCacheTimeout <= 0) {
            return false // 配置小于等于0不进行时效校验
        }

        // The configured timeout is in seconds and is scaled to milliseconds: with 1800 seconds
        // and a response at 10,000 ms, the cache expires once elapsedRealtime passes 1,810,000. If
        // no response was stored, mediaResponseTime stays -1, so the gap is the full uptime plus
        // one.
        return SystemClock.elapsedRealtime() - mediaResponseTime > timeoutConfig.templateMaterialMediaCacheTimeout * 1000
    }


    /**
     * 释放宿主的资源引用
     */
    override fun release() {
        // Only host-side listeners are dropped here; jadNative and the loaded material stay, so
        // the ad can still be shown afterwards.
        super.release()
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * 媒体组件的资源释放
     */
    override fun destroy() {
        // Beyond release, this frees the SDK object. jadNative becomes null, so checkMediaValidity
        // turns false and getOriginalObject returns null. jadMaterialData is not cleared, so the
        // text getters keep their loaded values.
        super.destroy()
        jadNative?.destroy()
        jadNative = null
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }


    /**
     * 聚合广告素材标题
     */
    override fun getTitle(): String
        = jadMaterialData?.title ?: ""

    /**
     * 聚合广告素材描述
     */
    override fun getDescription(): String
        = jadMaterialData?.description ?: ""

    /**
     * 聚合广告素材Icon地址
     */
    override fun getIcon(): String
        = jadMaterialData?.imageUrls?.firstOrNull() ?: ""

    /**
     * 聚合广告素材主图地址
     */
    override fun getImage(): String
        {
            var cover = ""
            // The emptiness check keeps first() from throwing on an empty list. The result is the
            // same first URL that getIcon returns.
            if (!jadMaterialData?.imageUrls.isNullOrEmpty()) {
                cover = jadMaterialData?.imageUrls?.first() ?: ""
            }
            return cover
        }

    /**
     * 聚合广告素材主图列表地址
     */
    override fun getImages(): List<String?>?
        = jadMaterialData?.imageUrls

    /**
     * 聚合广告来自的客户端名称
     */
    override fun getAppName(): String?
        = null

    /**
     * 聚合广告来自的客户端包名
     */
    override fun getPackageName(): String?
        = null


    /**
     * 聚合广告来自的客户端版本
     */
    override fun getVersionName(): String?
        = null

    /**
     * 聚合广告的权限说明：Map<权限名，权限解释>
     */
    override fun getPermissionInterpretMap(): Map<String, String>?
        = null

    /**
     * 聚合广告的权限介绍Url链接
     */
    override fun getPermissionLink(): String?
        = null

    /**
     * 聚合广告的隐私协议Url链接
     */
    override fun getPrivacyLink(): String?
        = null

    /**
     * 聚合广告来自的客户端开发商名称
     */
    override fun getPublisher(): String?
        = jadMaterialData?.resource

    /**
     * 聚合广告的原始对象
     */
    override fun getOriginalObject(): Any?
        = jadNative

    /**
     * 聚合广告的额外信息，京准通不提供
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        return null
    }

    /**
     * 按广告位配置的展示类型显示广告
     * [activity] activity
     */
    override fun show(activity: Activity) {
        // slotShowType must match one of these strings exactly.
        when (mobSlotConfig.slotShowType) {
            "TemplateMaterialDialog" -> {
                // The dialog receives this wrapper and reads its material through the getters.
                MobTemplateMaterialDialog(activity, this).show()
            }
            "TemplateMaterialSplash" -> {
                // Only a boolean is passed to the start call, so the wrapper is stored in
                // MobMediaParams before the activity launches.
                MobMediaParams.setTemplateMaterialMediaWrapper(this)
                // If show runs before requestMediaTemplateMaterial, slotRequestParams is null and
                // click-area limiting defaults to false.
                MobTemplateMaterialSplashActivity.startTemplateMaterialSplashActivity(activity, slotRequestParams?.splashLimitClickArea ?: false)
            }
            else -> {
                // Any other show type is reported with both the slot type and the show type. The
                // throw that follows means callers of show must handle IllegalArgumentException.
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig, mediaRequestInfo, 10008,
                    "星云聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"
                )
                throw IllegalArgumentException("星云聚合广告位中包含不合法的广告展示类型配置!")
            }
        }
    }

    /**
     * 插入聚合媒体下载监听器
     * [mobMediaDownloadListener] mobMediaDownloadListener
     */
    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        // Only one download listener is held; a later call replaces the earlier one.
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * 插入聚合视频播放监听器
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        // Only one video listener is held; a later call replaces the earlier one.
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }


    /**
     * 处理广告竞胜结果
     * [maxFailedPrice] 竞败的最高价格
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {}

    /**
     * 处理广告竞败结果
     * [biddingFailedType] 竞败的类型
     * [biddingFailedReason] 竞败的原因（广告位相关）
     * [biddingSuccessPrice] 竞胜的价格
     * [biddingSuccessPlatform] 竞价成功的平台名称
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {}

    /**
     * 开始注册广告事件
     * [viewContainer] 容器View
     * [creativeViews] 广告创意中的响应区域
     * [clickViews] 广告点击响应区域
     * [mediaView] 广告容器类型View
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Registration needs an Activity. Any other context only logs and returns, so no exposure,
        // click or close callbacks will ever fire for this container.
        if (viewContainer.context !is Activity) {
            MobMediaLogger.e(classTarget, "京准通广告注册广告事件必须使用Activity")
            return
        }
        // Click views and creative views are merged into one list, so the SDK treats both kinds of
        // view as clickable. An empty list goes in the following argument.
        val clickAndCreativeList: MutableList<View> = ArrayList()
        clickAndCreativeList.addAll(clickViews)
        clickAndCreativeList.addAll(creativeViews)

        jadNative?.registerNativeView(viewContainer.context as Activity, viewContainer, clickAndCreativeList, ArrayList(), object:
            JADNativeInteractionListener {
            // Exposure first notifies the wrapper's show listener, then reports a "show" action
            // and runs the base-class show check with the same slot data.
            override fun onExposure() {
                MobMediaLogger.i(classTarget, "京准通物料广告展示")
                invokeMediaShowListener()
                MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onClick(view: View?) {
                MobMediaLogger.i(classTarget, "京准通物料广告点击")
                invokeMediaClickListener()
                // Whether this class reports the click itself is decided by the base-class
                // checkClickReportState.
                if (checkClickReportState()) {
                    // 需要自行上报点击时在此上报
                    MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                }
                checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
                // The clicked view, which may be null, is forwarded to the analytics auto-track
                // helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            override fun onClose(view: View?) {
                MobMediaLogger.i(classTarget, "京准通物料广告关闭")
                // Closing only notifies the wrapper's close listener; nothing is reported or
                // destroyed here.
                invokeMediaCloseListener()
            }
        })
    }

    /**
     * 开启模板渲染广告请求
     *
     * [mediaRequestParams] 聚合广告对象请求参数
     */
    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        // Kept so that show can later read splashLimitClickArea.
        this.slotRequestParams = mediaRequestParams.slotRequestParams

        // The slot combines the configured slot id with the width and height the host view
        // accepts, used here as the image size.
        val jadSlot = JADSlot.Builder()
            .setSlotID(mobSlotConfig.slotId)
            .setImageSize(mediaRequestParams.slotRequestParams.viewAcceptedWidth, mediaRequestParams.slotRequestParams.viewAcceptedHeight)
            .setAdType(2)
            .build()
        // Each call replaces jadNative with a new object, and any earlier instance is not
        // destroyed here.
        jadNative = JADNative(jadSlot)

        // The request time is logged before loadAd so the later response result pairs with it.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        jadNative?.loadAd(object :
            JADNativeLoadListener {
            // A successful load still fails here if the SDK returns no data.
            override fun onLoadSuccess() {
                val validList = jadNative?.dataList
                if (validList == null || validList.isEmpty()) {
                    MobMediaLogger.e(classTarget, "京准通物料广告请求异常")
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // A null or empty dataList is treated as a failure: the caller receives a null
                    // media with an error code and message.
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(
                        null, 23004,
                        "京准通物料广告请求接口返回空列表"
                    ))
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig, mediaRequestInfo, 23004,
                        "京准通物料广告请求接口返回空列表"
                    )
                    // Destroying after the reports leaves this wrapper invalid, and the return
                    // skips the success path.
                    destroy()
                    return
                }
                // Only the first material is used; any further entries are ignored.
                jadMaterialData = validList.first()

                // The monotonic timestamp that checkMediaCacheTimeout measures against.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                // On success the callback receives this wrapper itself as the media.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@JZTTemplateMaterialMedia))
            }

            override fun onLoadFailure(errorCode: Int, errorMsg: String?) {
                // A null SDK message is logged, returned and reported as an empty string.
                MobMediaLogger.e(classTarget, "京准通物料广告请求失败: Code=$errorCode Message=${errorMsg ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                // The SDK error code is passed through unchanged to the caller.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, errorCode, errorMsg ?: ""))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, errorCode, errorMsg ?: "")
                // As with the empty-list case, destroy nulls jadNative, so this wrapper can no
                // longer pass the validity check.
                destroy()
            }

        })
    }
}
