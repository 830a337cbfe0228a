/*
 * Wraps one Kuaishou reward video ad as a media object for the mob dispatcher.
 * requestMediaRewardVideo builds a KsScene from the slot id and screen orientation, then loads it
 * through the KsAdSDK load manager. One of two load callbacks passes the returned list to
 * handleRewardVideoResult, depending on the global watch-while-download flag.
 * handleRewardVideoResult keeps the first ad, wires its interaction listener, stamps the response
 * time, starts the CVR check and delivers this object through requestResultWrapper; every failure
 * path delivers null media and calls destroy. Interaction callbacks set awardVerify and
 * mobVideoPlayCompleted, show plays the ad on the main thread, and destroy drops the ad and the
 * stored request params.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.youth.media.kuaiShou.analysis.KSAnalysisManager
import com.youth.mob.basic.bean.MobMediaCacheConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.rewardVideo.RewardVideoMediaWrapper

/**
 * eCPM always comes from the configured slotPrice, because both bidding handlers are empty.
 * checkMediaValidity is true only while an ad is held, the SDK reports it enabled and showState is
 * still false, so a shown ad cannot be reused.
 */
class KSRewardVideoMedia(override val mobSlotConfig: MobSlotConfig, override var mediaRequestInfo: MediaRequestInfo?) : RewardVideoMediaWrapper() {

    // 类标记
    private val classTarget = KSRewardVideoMedia::class.java.simpleName

    // 广告对象
    private var rewardVideoAd: KsRewardVideoAd? = null
    // 【广告对象来源平台：快手】
    override val platformName: String = "KS"
    // 【广告对象响应时间：时间戳】
    override var mediaResponseTime: Long = -1L
    // 【广告对象是否从缓存获取：快手为实时请求】
    override var responseFromCache: Boolean = false
    // 【广告请求参数】
    private var slotRequestParams: SlotRequestParams? = null
    // 【广告请求 ECPM】
    override val eCPM: Int get() = mobSlotConfig.slotPrice
    // 【广告对象有效性校验】
    override fun checkMediaValidity(): Boolean = rewardVideoAd != null && rewardVideoAd!!.isAdEnable && !showState
    // 【广告奖励验证】
    private var awardVerify = false
    // 【广告对象缓存是否超时】
    override fun checkMediaCacheTimeout(): Boolean {
        // When no cache timeout configs exist, the ad never times out. Otherwise it times out only
        // if a "KS" entry has a positive timeout in seconds and more than that many milliseconds
        // have elapsed since mediaResponseTime. For example, a timeout of 1800 expires once
        // elapsedRealtime is more than 1,800,000 ms past the response stamp.
        MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs ?: return false
        // 获取指定 SDK 的缓存配置
        val mediaCacheConfig: MobMediaCacheConfig? = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull { it.mediaPlatform == "KS" }
        // 校验缓存有效性
        return mediaCacheConfig != null && mediaCacheConfig.rewardVideoMediaCacheTimeout > 0 && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheConfig.rewardVideoMediaCacheTimeout * 1000
    }
    // 【广告奖励验证】
    override fun checkRewardVerify(): Boolean = awardVerify

    // 【加载快手激励视频广告】
    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        // Kept so that show() can read videoMutePlay later; destroy clears it.
        slotRequestParams = mediaRequestParams.slotRequestParams

        // 存储额外信息
        val extraData: MutableMap<String, Any?> = HashMap()
        extraData["slot_id"] = mobSlotConfig.slotId
        extraData["slot_type"] = mobSlotConfig.slotType
        extraData["slot_platform"] = platformName
        extraData["partner_version"] = MobMediaCommonParamsHelper.getPartnerVersionName()

        // 构建验证参数
        val callbackExtraData: MutableMap<String, String> = HashMap()
        // A missing partner user id is sent as an empty string, and extraData (slot id, type,
        // platform, partner version) travels as a JSON string. The SDK gets both as reward
        // callback extra data through the scene builder below. Orientation maps portrait to 1 and
        // every other orientation, including square or undefined, to 2.
        callbackExtraData["thirdUserId"] = MobMediaConstants.partnerUserId ?: ""
        callbackExtraData["extraData"] = toJson(extraData)

        // 构建加载参数（屏幕方向：1 竖屏，2 横屏）
        val kSScene = KsScene.Builder(java.lang.Long.valueOf(mobSlotConfig.slotId))
            .screenOrientation(if (mediaRequestParams.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 2)
            .rewardCallbackExtraData(callbackExtraData)
            .build()

        // 加载快手激励视频广告
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // If getLoadManager returns null, run is skipped and no listener is registered, so
        // requestResultWrapper is not called for this request.
        KsAdSDK.getLoadManager()?.run {
            // 监听快手媒体激励视频广告请求结果
            loadRewardVideoAd(kSScene, object : KsLoadManager.RewardVideoAdListener {

                // 快手激励视频广告请求失败
                override fun onError(code: Int, msg: String?) {
                    MobMediaLogger.run {
                        MobMediaLogger.e(classTarget, "快手联盟激励视频广告请求失败: Code=${code}, Message=${msg ?: ""}")
                    }
                    // Dispatcher 分发 -> 媒体广告请求结果
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    // The failure order is: mark the slot response failed, deliver null media with
                    // the SDK's own code and message (a null message becomes ""), report the
                    // exception event, then destroy this object.
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            media = null,
                            errorCode = code,
                            errorMessage = msg ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, code, msg ?: "")
                    // 释放当前对象
                    destroy()
                }

                // 快手激励视频广告数据加载完成
                override fun onRewardVideoResult(rewardVideoAdList: List<KsRewardVideoAd>?) {
                    MobMediaLogger.i(classTarget, "快手联盟激励视频广告数据加载完毕: ${rewardVideoAdList?.size}")
                    // Exactly one of the two result callbacks handles a given response. With
                    // watch-while-download set to 1, the result is handled here, when data has
                    // loaded but before resource caching finishes.
                    if (MobMediaConstants.mobGlobalConfigs?.rewardVideoWatchWhileDownload == 1) {
                        handleRewardVideoResult(rewardVideoAdList, mediaRequestParams)
                    }
                }

                // 快手激励视频广告数据加载和缓存完成
                override fun onRewardVideoAdLoad(rewardVideoAdList: List<KsRewardVideoAd>?) {
                    MobMediaLogger.i(classTarget, "快手联盟激励视频广告数据加载和资源缓存完毕: ${rewardVideoAdList?.size}")
                    // This is the complement of the test above: any value other than 1, including
                    // a missing global config, makes the result wait until the ad's resources are
                    // cached.
                    if (MobMediaConstants.mobGlobalConfigs?.rewardVideoWatchWhileDownload != 1) {
                        handleRewardVideoResult(rewardVideoAdList, mediaRequestParams)
                    }
                }

            })
        }
    }

    // 处理快手激励视频广告请求结果
    fun handleRewardVideoResult(rewardVideoAdList: List<KsRewardVideoAd>?, mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        // A null list and an empty list are treated alike: both yield the fixed error 24004 in the
        // result and in the exception report.
        if (rewardVideoAdList.isNullOrEmpty()) {
            MobMediaLogger.e(classTarget, "快手联盟激励视频广告请求结果异常，返回广告对象列表为Null")
            // Dispatcher 分发 -> 媒体广告请求结果
            mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(media = null, errorCode = 24004, errorMessage = "快手联盟激励视频广告请求接口返回空列表")
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mobSlotConfig = mobSlotConfig,
                mediaRequestInfo = mediaRequestInfo,
                errorCode = 24004,
                errorMessage = "快手联盟激励视频广告请求接口返回空列表"
            )
            // 立即销毁当前媒体广告对象
            destroy()
            // The early return after destroy keeps an empty response from storing an ad or
            // reporting success.
            return
        }
        // 保存广告对象
        rewardVideoAd = rewardVideoAdList.first()
        // 绑定广告交互监听
        insertInteractionListener()
        // 保存广告对象响应时间戳
        mediaResponseTime = SystemClock.elapsedRealtime()
        // Dispatcher 分发 -> 媒体广告请求结果
        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
        // CVR 提升广告请求
        checkRewardVideoPromotion()
        // Only the first ad of the list is kept. The listener is attached and the timestamp set
        // before this object is delivered, so callbacks are wired before the dispatcher can call
        // show. The CVR check runs on a background thread, so promotionCvrStatus may still hold
        // its earlier value when this result is delivered.
        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(media = this))
    }

    // 绑定广告交互监听
    private fun insertInteractionListener() = rewardVideoAd?.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {

        // 广告点击事件
        override fun onAdClicked() {
            // The dispatcher click listener and the internal log always run. The click report is
            // sent only when checkClickReportState returns true, and it carries the CVR status as
            // it stands at click time.
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告点击")
            // Dispatcher 分发 -> 广告点击回调
            invokeMediaClickListener()
            // 埋点上报
            if (checkClickReportState()) MobMediaReportHelper.reportMediaActionEvent(
                "click", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus
            )
            // MobSDK 内部广告点击日志
            showMobMediaInformation("click", mobSlotConfig, mediaRequestInfo)
        }

        // 广告页面关闭
        override fun onPageDismiss() {
            // The reward verification result reported here is true if onRewardVerify or
            // onVideoPlayError fired earlier for this object, and false otherwise.
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告关闭")
            // 发送奖励校验结果
            MobMediaReportHelper.reportMediaAwardVerifyEvent(
                isVerify = awardVerify, mobSlotConfig = mobSlotConfig, mediaRequestInfo = mediaRequestInfo
            )
            // Dispatcher 分发 -> 广告关闭回调
            invokeMediaCloseListener()
        }

        // 广告视频播放出错
        override fun onVideoPlayError(code: Int, extra: Int) {
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告播放错误: Code=${code}, Extra=$extra")
            // A playback error also sets awardVerify, so checkRewardVerify returns true and the
            // close report records the reward as verified even though playback failed.
            awardVerify = true
            // 发送异常上报
            MobMediaReportHelper.reportSlotExceptionEvent(
                mobSlotConfig, mediaRequestInfo, code, "快手联盟激励视频广告视频播放异常: Extra=${extra}"
            )
        }

        // 广告视频播放结束
        override fun onVideoPlayEnd() {
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告播放完成回调")
            // Natural completion and a skip to the end (below) both set mobVideoPlayCompleted, so
            // the flag does not tell the two apart.
            mobVideoPlayCompleted = true
        }

        // 广告视频跳过
        override fun onVideoSkipToEnd(playDuration: Long) {
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告点击跳过: $playDuration")
            mobVideoPlayCompleted = true
        }

        // 广告视频开始播放
        override fun onVideoPlayStart() {
            // The dispatcher show callback fires when the video starts playing, not when the page
            // opens. The show report is gated by checkShowReportState in the same way as the click
            // report.
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告开始播放")
            // Dispatcher 分发 -> 广告展示回调
            invokeMediaShowListener()
            // 第一次展示上报
            if (checkShowReportState()) MobMediaReportHelper.reportMediaActionEvent(
                "show", mobSlotConfig, mediaRequestInfo, false, promotionCvrStatus
            )
            // MobSDK 内部广告展示日志
            showMobMediaInformation("show", mobSlotConfig, mediaRequestInfo)
        }

        // 发放奖励
        override fun onRewardVerify() {
            // awardVerify is never set back to false in this class; destroy leaves it as it is.
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告奖励下发")
            // 激励验证
            awardVerify = true
        }

        // 阶段验证
        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            // Stepped rewards are only logged and change no state.
            MobMediaLogger.e(classTarget, "快手联盟激励视频广告告分阶段获取激励: TaskType=${taskType}, TaskStatus=${currentTaskStatus}")
        }

        // 额外奖励
        override fun onExtraRewardVerify(extraRewardType: Int) {
            // Extra rewards are only logged; they do not affect awardVerify.
            MobMediaLogger.i(classTarget, "快手联盟激励视频广告获取额外奖励：${extraRewardType}")
        }

    })

    // 【必要接口实现】广告对象竞胜事件
    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        /* 快手激励视频广告暂不支持 */
    }

    // 【必要接口实现】广告对象竞败事件
    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
        /* 快手激励视频广告暂不支持 */
    }

    // 【必要接口实现】CVR 信息
    override fun requestMediaExtraInfo(): Map<String, Any>? = null

    // CVR 提升策略校验
    private fun checkRewardVideoPromotion() {
        // All of this work runs on a background thread, and promotionCvrStatus is set only when
        // checkMediaPromotionCvrSwitch returns true. The analysis reads whatever rewardVideoAd
        // holds at the moment it runs.
        runBackgroundThread {
            // 开始查询 CVR 提升广告源数据
            if (checkMediaPromotionCvrSwitch()) {
                mobAnalysisParams = KSAnalysisManager.analysisRewardVideoParams(rewardVideoAd)

                // 如果配置了 CVR 提升广告忽略源，则添加到对应的分析参数中
                if (mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource.isNullOrEmpty().not()) {
                    // Configured ignore sources are appended to the analysis params' own list. If
                    // the analysis returned null params or a null list, the safe calls skip the
                    // append.
                    mobAnalysisParams?.ignoreSourceNames?.addAll(mediaRequestInfo?.promotionCvrConfig?.promotionIgnoreSource ?: mutableListOf())
                }

                // 开启 CVR 提升策略
                promotionCvrStatus = mobAnalysisParams?.checkCvrParamsValidity() == true
                // The status becomes true only when valid analysis params exist; if the params are
                // null, the comparison with true makes it false.
                MobMediaLogger.e(classTarget, "快手联盟激励视频广告命中CVR提升策略: CvrStatus=${promotionCvrStatus}, AnalysisParams=$mobAnalysisParams")
            }
        }
    }

    // 【必要接口实现】展示媒体广告
    override fun show(activity: Activity) {
        // 构建展示附加参数
        val videoPlayConfig: KsVideoPlayConfig? = KsVideoPlayConfig.Builder()
            .videoSoundEnable(slotRequestParams?.videoMutePlay != true)
            .build()
        // 展示媒体激励视频广告
        runMainThread {
            // Sound is enabled unless videoMutePlay is true; when no request params are stored, as
            // after destroy, sound stays on. The call is posted to the main thread, and if
            // rewardVideoAd was cleared by then, nothing is shown.
            rewardVideoAd?.showRewardVideoAd(activity, videoPlayConfig)
        }
    }

    // 【必要接口实现】释放当前广告
    override fun destroy() {
        // The base cleanup runs first, then the ad and request params are dropped. awardVerify,
        // mediaResponseTime and responseFromCache keep their values.
        super.destroy()
        rewardVideoAd = null
        slotRequestParams = null
    }

}
