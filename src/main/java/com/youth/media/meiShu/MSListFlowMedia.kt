/*
 * Wraps one list-flow ad slot from the com.meishu.sdk recycler loader so the shared
 * ListFlowMediaWrapper machinery can request, cache, render and release it. requestMediaListFlow
 * checks the slot's show type and builds a RecyclerMixAdLoader. The loader's callbacks then either
 * store the first returned RecyclerAdData and hand this object to requestResultWrapper, or report
 * an error and call destroy. Once an ad is stored, the getters turn its fields into the shared
 * material types, and registerViewForInteraction binds clicks, video and download events to the
 * listeners stored in the two listener fields. release only drops those listeners, while destroy
 * also frees the ad data and the loader.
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
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.getScreenWidthDensityPixels
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType

/**
 * # MSListFlowMedia
 *
 * 美数科技信息流广告
 *
 * @property mobSlotConfig 聚合广告位配置信息
 * @property mediaRequestInfo 广告请求入参配置信息
 */
internal class MSListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : ListFlowMediaWrapper() {

    /**
     * Log tag passed to every MobMediaLogger call in this class.
     */
    private val classTarget: String = MSListFlowMedia::class.java.simpleName

    /**
     * 当前广告缓存是否从缓存中获取的信息
     */
    override var responseFromCache: Boolean = false

    /**
     * Matched against each mediaPlatform entry in the global cache-timeout configs, so it must
     * equal the platform key used in that configuration.
     */
    override val platformName: String = "MS"

    /**
     * 当前广告对象平台返回的数据信息
     */
    private var recyclerAdData: RecyclerAdData? = null

    /**
     * 美数科技信息流广告加载器
     */
    private var recyclerMixAdLoader: RecyclerMixAdLoader? = null

    /**
     * 当前广告响应时间
     *
     * <note>
     *  该参数用来判断广告是否超时
     * </note>
     */
    override var mediaResponseTime: Long = -1L

    /**
     * 当前媒体的ECPM值
     */
    override val eCPM: Int
        get() = mobSlotConfig.slotPrice

    /**
     * 用户指定的入参信息
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * 广告媒体是否可展示校验
     *
     * <note>
     *  该参数在判断缓存广告对象是否有效时起效，若返回为True，则表示当前缓存广告对象是可复用的，反之是不可复用的
     * </note>
     */
    override fun checkMediaValidity(): Boolean = recyclerAdData != null && !showState

    /**
     * 广告媒体是否超出缓存有效期的校验
     *
     * <note>
     *  该参数在判断缓存广告对象是否有效时起效，若返回为True，则表示当前缓存广告对象已超时，不可复用
     * </note>
     */
    override fun checkMediaCacheTimeout(): Boolean {

        // When no global config exists, or none has a matching platform, the method returns false,
        // so the ad never expires through this check.
        val mediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull {
            val mediaPlatform = it.mediaPlatform
            mediaPlatform == platformName
        } ?: return false

        // The timeout is in seconds and is multiplied by 1000 to compare with elapsed
        // milliseconds. Example: with a timeout of 30, a response at 100000 and now at 131000, the
        // gap is 31000 > 30000, so the ad counts as timed out. A timeout of 0 or less disables the
        // check. If mediaResponseTime still holds -1, the gap is simply the full elapsed time, so
        // any positive timeout that has passed since boot counts as timed out.
        return mediaCacheConfig.listFlowMediaCacheTimeout > 0 && (SystemClock.elapsedRealtime() - mediaResponseTime) > (mediaCacheConfig.listFlowMediaCacheTimeout * 1000)
    }

    /**
     * 释放当前广告对象的相关监听
     *
     * <notice>
     *  内部使用
     * </notice>
     */
    override fun release() {
        // Only the listener fields are cleared here; the ad data and loader stay alive, so a
        // cached ad can still be shown later with new listeners.
        super.release()
        mobMediaVideoPlayListener = null
        mobMediaDownloadListener = null
    }

    override fun destroy() {
        super.destroy()
        // The GDT-backed ad is destroyed inside runMainThread, and every other ad type is
        // destroyed directly on the calling thread. The lambda captures the ad as a local, so
        // setting the field to null right after does not stop the posted destroy.
        recyclerAdData?.let { ad ->
            if (ad is GDTNativeUnifiedAdData) {
                runMainThread {
                    ad.destroy()
                }
            } else {
                recyclerAdData?.destroy()
            }
            recyclerAdData = null
        }
        // The loader is destroyed and nulled as well, so this object cannot issue another load
        // after destroy.
        recyclerMixAdLoader?.destroy()
        recyclerMixAdLoader = null
        mobMediaVideoPlayListener = null
        mobMediaDownloadListener = null
    }

    /**
     * 获取标题
     *
     * <notice>
     *  对外提供标题参数
     * </notice>
     *
     * <function>
     *  对外提供的通用标题参数
     * </function>
     */
    override fun getTitle(): String = recyclerAdData?.title ?: ""

    /**
     * 获取描述信息
     *
     * <notice>
     *  对外提供描述参数
     * </notice>
     *
     * <function>
     *  对外提供的通用描述参数
     * </function>
     *
     */
    override fun getDescription(): String = recyclerAdData?.content ?: ""

    /**
     * 获取图标信息
     *
     * <notice>
     *  对外提供的图标信息
     * </notice>
     *
     * <function>
     *  对外提供的通用图标信息
     * </function>
     *
     */
    override fun getIcon(): String = recyclerAdData?.iconUrl ?: ""

    /**
     * 获取单张展示型图片
     *
     * <notice>
     *  对外提供图片信息
     * </notice>
     *
     * <function>
     *  对外提供的通用图片信息
     * </function>
     */
    override fun getImage(): String {

        // 若存在多张图片信息，则直接回调第一张图片信息，若不存在，则直接回调图标信息
        return if (recyclerAdData?.imgUrls.isNullOrEmpty()) recyclerAdData?.iconUrl ?: ""
        else recyclerAdData?.imgUrls?.first() ?: ""
    }

    /**
     * 获取图片集合
     *
     * <notice>
     *  对外提供图片集合信息
     * </notice>
     *
     * <function>
     *  对外提供的通用图片集合信息
     * </function>
     */
    override fun getImages(): ArrayList<String> {

        // Builds a fresh list on each call, so callers may change it without touching the ad data.
        // It is empty when there is no ad or no image URLs.
        return ArrayList<String>().also { list ->
            recyclerAdData?.imgUrls?.forEach { url ->
                list.add(url)
            }
        }
    }

    /**
     * 获取媒体推荐的文案信息
     *
     * <notice>
     *  对外提供文案信息
     * </notice>
     *
     * <function>
     *  对外提供的通用文案信息
     * </function>
     *
     */
    override fun getRecommendActionText(): String? {

        // An empty action text counts as missing. In that case interactionType 1 gives the
        // download text, and 0, any other value or a null ad all give the details text.
        return if (!recyclerAdData?.actionText.isNullOrEmpty()) recyclerAdData?.actionText
        else {
            // 若当前广告平台内不存在，则根据广告行为进行区分，下载--> 立即下载，否则 ---> 查看详情
            when (recyclerAdData?.interactionType) {
                0 -> "查看详情"
                1 -> "立即下载"
                else -> "查看详情"
            }
        }
    }

    /**
     * 获取媒体素材类型
     *
     * <notice>
     *  对外提供素材类型枚举参数
     * </notice>
     *
     * <function>
     *  对外提供的通用素材类型枚举参数
     * </function>
     *
     */
    override fun getMaterialShowType(): MobMaterialShowType {

        // Only these four pattern codes map to specific show types. Any other code, or a missing
        // ad, falls back to TYPE_NORMAL. Code 2 is also the value registerViewForInteraction
        // checks before it binds a video view.
        return when (recyclerAdData?.adPatternType) {
            11 -> MobMaterialShowType.TYPE_SMALL_PICTURE
            2 -> MobMaterialShowType.TYPE_VIDEO
            13 -> MobMaterialShowType.TYPE_GROUP_PICTURES
            12 -> MobMaterialShowType.TYPE_LARGE_PICTURE
            else -> MobMaterialShowType.TYPE_NORMAL
        }
    }

    /**
     * 获取媒体行为类型
     *
     * <notice>
     *  对外提供行为类型枚举参数
     * </notice>
     */
    override fun getMaterialActionType(): MobMaterialActionType {

        // Only interactionType 1 counts as a download. That is the same test
        // registerViewForInteraction uses before attaching the download listener.
        return when (recyclerAdData?.interactionType) {
            1 -> MobMaterialActionType.ACTION_DOWNLOAD
            else -> MobMaterialActionType.ACTION_INFO
        }
    }

    /**
     * 获取媒体素材读取类型
     *
     * <notice>
     *  对外提供的通用素材读取类型枚举参数
     * </notice>
     */
    override fun getListFlowReadType(): MobListFlowReadType {

        // recyclerType 2 is treated as a template ad here, and checkTemplateViewClose applies the
        // same test to decide whether a close event is forwarded.
        return if (recyclerAdData?.recyclerType == 2) MobListFlowReadType.TYPE_TEMPLATE
        else MobListFlowReadType.TYPE_MATERIAL
    }

    /**
     * 获取媒体名称
     *
     * <notice>
     *  对外提供的通用名称信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息名称参数
     * </function>
     *
     * <note>
     *  若广告对象中的应用名称存在，则直接使用，否则使用下载信息中的应用名称
     * </note>
     */
    override fun getAppName(): String? {

        // Falls back to the download info's app name when the ad's own name is null or empty, so
        // the result is still null when neither is present.
        return if (recyclerAdData?.appName.isNullOrEmpty()) recyclerAdData?.downloadInfo?.appName
        else recyclerAdData?.appName
    }

    /**
     * 获取应用包名
     *
     * <notice>
     *  对外提供的通用包名信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息包名参数
     * </function>
     */
    override fun getPackageName(): String? = recyclerAdData?.packageName

    /**
     * 获取发布者名称
     *
     * <notice>
     *  对外提供的通用发布者名称信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息发布者名称参数
     * </function>
     */
    override fun getPublisher(): String? = recyclerAdData?.downloadInfo?.publisher

    /**
     * 获取版本名称
     *
     * <notice>
     *  对外提供的通用版本名称信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息版本名称参数
     * </function>
     */
    override fun getVersionName(): String? = recyclerAdData?.downloadInfo?.appVersion

    /**
     * 获取隐私政策
     *
     * <notice>
     *  对外提供的通用隐私政策信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息隐私政策数据
     * </function>
     */
    override fun getPrivacyLink(): String? = recyclerAdData?.downloadInfo?.appPrivacyLink

    /**
     * 获取权限申明
     *
     * <notice>
     *  对外提供的通用权限申明信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息权限申明数据
     * </function>
     */
    override fun getPermissionLink(): String? = recyclerAdData?.downloadInfo?.appPermissionLink

    /**
     * 获取功能描述地址
     *
     * <notice>
     *  对外提供的通用功能描述地址信息
     * </notice>
     *
     * <function>
     *  对外提供的通用信息功能描述地址数据
     * </function>
     */
    override fun getFunctionDescLink(): String? = null

    /**
     * 获取广告数据源
     *
     * <notice>
     *  对外会提供获取广告数据源数据对象
     * </notice>
     *
     * <function>
     *  对外提供获取广告数据源数据对象
     * </function>
     */
    override fun getOriginalObject(): Any? = recyclerAdData

    /**
     * 处理竞价失败的逻辑
     *
     * <notice>
     *  进行竞价失败的场景下,MobSDK回调的竞价相关信息输出
     * </notice>
     *
     * @param biddingFailedType (BiddingFailedType)竞价失败类型
     * @param biddingFailedReason (BiddingFailedReason)竞价失败原因
     * @param biddingSuccessPrice (Int)流量竞价成功的媒体竞价价格
     * @param biddingSuccessPlatform (String)流量竞价成功的媒体平台
     *
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {

    }

    /**
     * 处理竞价成功的逻辑
     *
     * <notice>
     *  在条件满足的时候，进行广告竞价成功的处理
     * </notice>
     *
     * <function>
     *  进行竞价成功的逻辑处理
     * </function>
     *
     * @param maxFailedPrice (Int)竞价失败的最高价格
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {

    }

    /**
     * 处理媒体SDK的恢复逻辑
     *
     * <notice>
     *  恢复广告视频播放
     * </notice>
     */
    override fun resume() {
        // Does nothing when no ad has been stored yet.
        recyclerAdData?.resumeVideo()
    }

    /**
     * 素材列表流广告注册认识件交互事件
     *
     * <notice>
     *  MobSDK 的信息流广告交互点击事件
     * </notice>
     *
     * @param viewContainer (ViewGroup)父布局容器（为了拿到当前的Activity）
     * @param mediaView (FrameLayout)广告添加的父布局容器对象
     * @param clickViews (List<View>)可点击控件的事件
     * @param creativeViews (List<View>)创意控件的事件
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // 美数的注册事件需要手动传递相应的Activity信息进行操作
        if (viewContainer.context is Activity) {

            // Both calls need an Activity. When the container's context is not an Activity, they
            // are skipped and the ad is bound without them.
            ClickHandler.setShowDialogActivity(viewContainer.context as Activity)
            recyclerAdData?.setActivityForDownloadApp(viewContainer.context as Activity)
        }

        MobMediaLogger.e(classTarget, "美数科技信息流广告绑定点击事件: ${viewContainer}")

        // 广告点击区域绑定事件
        recyclerAdData?.bindAdToView(viewContainer.context, viewContainer, clickViews, creativeViews) {

            // Runs on each click the ad reports. It first calls the user's click listener, then
            // reports a "click" action only when checkClickReportState allows it, and finally
            // calls checkShowMediaInfo with the same action name.
            MobMediaLogger.e(classTarget, "美数科技信息流广告点击")

            // 设置用户自定义广告点击事件
            invokeMediaClickListener()

            // 上报广告点击事件
            if (checkClickReportState()) MobMediaReportHelper.reportMediaActionEvent(
                "click",
                mobSlotConfig,
                mediaRequestInfo
            )

            checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
        }

        // Pattern type 2 is the code that getMaterialShowType maps to TYPE_VIDEO, so only video
        // ads get muted and get a media view.
        if (recyclerAdData?.adPatternType == 2) {

            // Any exception from mute is caught and printed, so binding carries on even if muting
            // fails.
            try {
                recyclerAdData?.mute()
            }catch(e: Exception){
                e.printStackTrace()
            }
            // With no mediaView, the video is not bound and no video callbacks reach
            // mobMediaVideoPlayListener.
            mediaView?.let {
                recyclerAdData?.bindMediaView(it, object : RecyclerAdMediaListener {

                    override fun onVideoLoaded() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频加载完成")
                    }

                    override fun onVideoStart() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频开始播放")
                        // Each video callback reads the listener field when the event fires, not
                        // when it is bound. A listener inserted after this method still receives
                        // events, and release stops the forwarding.
                        mobMediaVideoPlayListener?.videoPlayStart()
                    }

                    override fun onVideoResume() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频播放恢复")
                        mobMediaVideoPlayListener?.videoPlayResume()
                    }

                    override fun onVideoPause() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频播放暂停")
                        mobMediaVideoPlayListener?.videoPlayPause()
                    }

                    override fun onVideoCompleted() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频播放完成")
                        mobMediaVideoPlayListener?.videoPlayCompleted()
                    }

                    override fun onVideoError() {
                        MobMediaLogger.e(classTarget, "美数信息流广告视频错误")
                        mobMediaVideoPlayListener?.videoPlayError()
                    }
                })
            }
        }

        // 若当前广告对象为信息流下载类型，则处理下载逻辑
        if (recyclerAdData?.interactionType == 1) recyclerAdData?.setRecyclerDownloadListener(object : RecyclerDownloadListener {
            // Each download callback logs the event and forwards the same arguments to
            // mobMediaDownloadListener, if one is set when the event fires. The listener is
            // attached only when interactionType is 1.
            override fun onIdle() {
                MobMediaLogger.e(classTarget, "美数科技信息流广告未开始下载")
                mobMediaDownloadListener?.downloadIdle()
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadActive(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadPaused(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadFailed(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadFinished(totalBytes, fileName, appName)
            }

            override fun onInstalled(fileName: String?, appName: String?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告安装完成: FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.appInstalled(fileName, appName)
            }
        })
    }

    /**
     * 素材列表流广告的请求
     *
     * @param mediaRequestParams (MediaRequestParams<T>)广告请求需要的参数信息
     */
    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {

        // Stored before validation, so the caller's params are kept even when the request is
        // rejected below.
        this.slotRequestParams = mediaRequestParams.slotRequestParams

        // Only the two list-flow show types proceed to a load. Any other value ends the request at
        // once with error 10008.
        when(mobSlotConfig.slotShowType){

            "ListFlowMaterial", "ListFlowTemplate" -> {}
            else  -> {
                // The failure is returned through requestResultWrapper with a null media, then
                // reported, and then this object destroys itself. The caller must not reuse this
                // instance after that.
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 10008, "星河聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}"))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 10008, "星河聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, ShowType=${mobSlotConfig.slotShowType}")
                destroy()

                return
            }
        }

        // 广告宽度根据当前媒体组件的宽度来进行设置
        val adWidth = if (mediaRequestParams.slotRequestParams.viewAcceptedWidth == -1F) getScreenWidthDensityPixels()
        else mediaRequestParams.slotRequestParams.viewAcceptedWidth

        // 广告高度为美数自适应
        val adHeight = if (mediaRequestParams.slotRequestParams.viewAcceptedHeight >= -1F) 0F
        else mediaRequestParams.slotRequestParams.viewAcceptedHeight

         // The loader gets the activity, the slot id, the requested ad count and the computed
         // size. A width of -1 means the caller gave none, so the result of
         // getScreenWidthDensityPixels is used instead.
         recyclerMixAdLoader = RecyclerMixAdLoader(mediaRequestParams.activity, mobSlotConfig.slotId, mediaRequestParams.slotRequestParams.requestCount, object : RecyclerMixAdListener{

            // Only logs. The result reaches the caller through onAdReady, so success is never
            // signalled from here.
            override fun onAdLoaded(recyclerAdDatas: MutableList<RecyclerAdData>?) {
                MobMediaLogger.e(classTarget, "美数科技信息流广告加载成功: ${recyclerAdDatas?.isNotEmpty()}")
            }

            // Each failure callback follows the same order: log, record a failed response on the
            // slot log, pass a null result with an error code to requestResultWrapper, report a
            // slot exception, then destroy. Here the code is -1.
            override fun onAdError() {

                MobMediaLogger.e(classTarget, "美数科技信息流广告请求失败")

                // Recording the response result pairs with insertSlotRequestTime, which is called
                // before loadAd.
                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, -1, "美数科技信息流广告请求失败"))
                MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, -1, "美数科技信息流广告请求失败")

                destroy()
            }

            override fun onAdExposure() {

                MobMediaLogger.e(classTarget, "美数科技信息流广告曝光")

                invokeMediaShowListener()
                if (checkShowReportState()) MobMediaReportHelper.reportMediaActionEvent(
                    "show",
                    mobSlotConfig,
                    mediaRequestInfo
                )

                checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onAdClosed() {

                MobMediaLogger.e(classTarget, "美数科技信息流广告关闭")

                if(checkTemplateViewClose()) {

                    // 关闭广告
                    invokeMediaCloseListener()
                }
            }

            override fun onAdPlatformError(platformError: AdPlatformError?) {

                MobMediaLogger.e(classTarget, "美数科技信息流广告第三方平台错误: Platform=${platformError?.platform ?: ""}, Code=${platformError?.code ?: -1}, Message=${platformError?.message ?: ""}")
            }

            // A null or empty list fails with code 25004 and the same cleanup sequence as
            // onAdError.
            override fun onAdReady(recyclerAdDatas: MutableList<RecyclerAdData>?) {

                if (recyclerAdDatas.isNullOrEmpty()){

                    MobMediaLogger.e(classTarget, "美数科技信息流广告准备失败，返回广告列表为Null")

                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, 25004, "美数科技信息流广告请求接口返回空列表"))
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 25004, "美数科技信息流广告请求接口返回空列表")

                    destroy()

                    return
                }

                MobMediaLogger.e(classTarget, "美数科技信息流广告加载成功")

                // Even when several ads are requested, only the first is kept, and the others are
                // not referenced by this object.
                recyclerAdData = recyclerAdDatas.first()

                mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                // Sets the timestamp that checkMediaCacheTimeout measures against, before the
                // caller is told of success, so a cached ad's age starts at the moment it became
                // ready.
                mediaResponseTime = SystemClock.elapsedRealtime()
                mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(this@MSListFlowMedia))
            }

             // The SDK's own code and message are passed on unchanged, with a null message turned
             // into an empty string.
             override fun onAdRenderFail(message: String?, code: Int) {

                 MobMediaLogger.e(classTarget, "美数科技信息流广告渲染失败: Code=$code, Message=${message ?: ""}")

                 mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                 mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(null, code, message ?: ""))
                 MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, message ?: "")

                 destroy()
             }

        }, adWidth, adHeight)

        // Autoplay is enabled only for the exact value "ALWAYS". Any other value, including null,
        // turns it off.
        recyclerMixAdLoader?.setIsVideoAutoPlay(mediaRequestParams.slotRequestParams.videoAutoPlay == "ALWAYS")
        recyclerMixAdLoader?.setMsPlatFromType(1)

        // The request time is recorded before loadAd, so it always comes before any response
        // result that a callback records.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()

        // 进行聚合广告的请求操作
        recyclerMixAdLoader?.loadAd()
    }

    /**
     * 对外提供获取当前广告平台的扩展数据信息
     *
     * <notice>
     *  无需实现逻辑
     * </notice>
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? = null

    /**
     * 获取视频播放监听事件
     *
     * <notice>
     *  内部使用
     * </notice>
     */
    private var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    /**
     * 获取媒体下载事件
     *
     * <notice>
     *  内部使用
     * </notice>
     */
    private var mobMediaDownloadListener: MobMediaDownloadListener? = null

    /**
     * 添加视频播放监听事件
     *
     * <notice>
     *  内部使用
     * </notice>
     *
     * @param mobMediaVideoPlayListener (MobMediaVideoPlayListener)视频播放监听
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        // Replaces any earlier listener. The callbacks bound in registerViewForInteraction read
        // this field each time, so the change takes effect right away.
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * 添加下载事件监听
     *
     * <notice>
     *  内部使用
     * </notice>
     *
     * @param mobMediaDownloadListener (MobMediaDownloadListener)媒体下载监听
     */
    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        // Replaces any earlier listener. The download callbacks read this field when each event
        // fires.
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * 美数科技信息流广告对象是否为模板类型
     *
     * <notice>
     *  若该属性为True，则广告关闭时回调关闭事件
     * </notice>
     */
    private fun checkTemplateViewClose(): Boolean{

        // A missing ad counts as type 0, so onAdClosed calls the close listener only when an ad is
        // present and its recyclerType is 2.
        return (recyclerAdData?.recyclerType ?: 0) == 2
    }
}
