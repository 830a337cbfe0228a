/*
 * Wraps a MeiShu SDK reward video ad in the app's RewardVideoMediaWrapper. requestMediaRewardVideo
 * builds a RewardVideoLoader with an anonymous listener, records the request time and starts the
 * load. The listener callbacks then deliver either this wrapper or a null result with an error
 * code through requestResultWrapper. Which callback reports success depends on the ad's concrete
 * class: RewardVideoAdAdapter reports in onAdReady, and other classes report in onVideoCached. The
 * stored rewardVideoAd, mediaResponseTime and awardVerify fields are shared by show, the validity,
 * cache-timeout and reward checks, and destroy, so show does nothing until a load has stored an
 * ad.
 */
package com.youth.media.meiShu

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener
import com.meishu.sdk.core.ad.reward.RewardVideoLoader
import com.meishu.sdk.core.loader.AdPlatformError
import com.meishu.sdk.platform.gdt.reward.RewardVideoAdAdapter
import com.meishu.sdk.platform.ks.reward.KSRewardAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.rewardVideo.RewardVideoMediaWrapper

/**
 * Each instance serves one slot config and holds at most one loader and one loaded ad at a time.
 */
class MSRewardVideoMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?
) : RewardVideoMediaWrapper() {

    /**
     * Used as the log tag for every MobMediaLogger call in this class.
     */
    private val classTarget = MSRewardVideoMedia::class.java.simpleName

    /**
     * 平台名称
     */
    override val platformName: String = "MS"

    /**
     * 是否从缓存中获取广告数据
     */
    override var responseFromCache = false

    /**
     * 获取广告数据响应时间
     */
    override var mediaResponseTime: Long = 0

    /**
     * 广告激励验证状态
     */
    private var awardVerify = false

    /**
     * 获取媒体数据的额外信息
     * @return 扩展信息字典
     */
    override fun requestMediaExtraInfo(): Map<String, Any>? {
        // This platform supplies no extra media information, so callers always receive null.
        return null
    }

    /**
     * 展示广告
     * @param activity 用于广告容器的Activity
     */
    override fun show(activity: Activity) {
        // Shows the ad on the main thread; if no ad has been stored yet or destroy has cleared it,
        // the safe call skips showAd and nothing is displayed.
        runMainThread {
            rewardVideoAd?.showAd()
        }
    }

    /**
     * 获取广告的eCPM价格
     * @return eCPM价格
     */
    override val eCPM: Int get() {
        // The price is the configured slot price, not a value returned by the SDK.
        return mobSlotConfig.slotPrice
    }

    /**
     * 处理广告竞价成功
     * @param maxFailedPrice 最高失败价格
     */
    override fun handleBiddingSuccess(maxFailedPrice: Int) {

    }

    /**
     * 处理广告竞价失败
     * @param biddingFailedType 竞价失败类型
     * @param biddingFailedReason 竞价失败原因
     * @param biddingSuccessPrice 竞价成功价格
     * @param biddingSuccessPlatform 竞价成功平台
     */
    override fun handleBiddingFailed(
        biddingFailedType: BiddingFailedType,
        biddingFailedReason: BiddingFailedReason,
        biddingSuccessPrice: Int,
        biddingSuccessPlatform: String
    ) {

    }

    /**
     * 检查媒体对象的有效性
     * @return true表示有效，false表示无效
     */
    override fun checkMediaValidity(): Boolean {
        // Usable only while a loaded ad is held and the inherited showState flag is false; after
        // destroy this is always false.
        return rewardVideoAd != null && !showState
    }

    override fun checkMediaCacheTimeout(): Boolean {
        // Without a global timeout config list, cached media never counts as expired.
        if (MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs == null) return false
        // Takes the first config whose mediaPlatform equals "MS"; any later entries for the same
        // platform are ignored.
        val mediaCacheConfig = MobMediaConstants.mobGlobalConfigs?.mediaCacheTimeoutConfigs?.firstOrNull {
            TextUtils.equals(
                it.mediaPlatform,
                platformName
            )
        }
        // The configured timeout is in seconds and is compared against milliseconds. With a
        // timeout of 1800 and a response at elapsed time 10,000 ms, the check turns true at
        // 1,810,001 ms, because 1,800,001 > 1,800,000. A missing config or a timeout of 0 or less
        // never expires.
        return mediaCacheConfig != null
                && mediaCacheConfig.rewardVideoMediaCacheTimeout > 0
                && SystemClock.elapsedRealtime() - mediaResponseTime > mediaCacheConfig.rewardVideoMediaCacheTimeout * 1000
    }

    /**
     * 检查激励验证
     * @return true 代表达到激励条件
     */
    override fun checkRewardVerify(): Boolean {
        // True once onReward has fired; nothing in this class resets it.
        return awardVerify
    }

    private var rewardVideoLoader: RewardVideoLoader? = null

    private var rewardVideoAd: RewardVideoAd? = null

    /**
     * Releases the ad before the loader and nulls both, so later show calls do nothing and
     * checkMediaValidity returns false. The failure callbacks also call this after reporting their
     * error.
     */
    override fun destroy() {
        super.destroy()
        rewardVideoAd?.destroy()
        rewardVideoAd = null

        rewardVideoLoader?.destroy()
        rewardVideoLoader = null
    }

    /**
     * 请求媒体激励视频广告
     * @param mediaRequestParams 媒体请求参数对象
     */
    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {

        // Every result, success or failure, reaches the caller through callbacks on this listener
        // rather than through a return value.
        rewardVideoLoader = RewardVideoLoader(mediaRequestParams.activity, mobSlotConfig.slotId,
            object: RewardVideoAdListener{
                /**
                 * 广告加载成功回调
                 * @param msRewardVideoAd 美数联盟激励视频广告
                 */
                override fun onAdLoaded(msRewardVideoAd: RewardVideoAd?) {
                    // Only logs; success is reported later from onAdReady or onVideoCached, once
                    // the ad object is stored.
                    MobMediaLogger.i(
                        classTarget,
                        "美数科技激励视频广告加载成功: ${msRewardVideoAd != null}"
                    )
                }

                /**
                 * 广告加载失败
                 */
                override fun onAdError() {
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技激励视频广告加载失败"
                    )
                    // Failure order: record a failed response in the slot log, deliver a null
                    // result with code -1, report the exception event, then release the loader.
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            -1,
                            "美数科技激励视频广告加载失败"
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        -1,
                        "美数科技激励视频广告加载失败"
                    )
                    destroy()
                }

                /**
                 * 第三方平台错误
                 * @param adPlatformError 平台错误信息
                 */
                override fun onAdPlatformError(adPlatformError: AdPlatformError?) {
                    // Third-party platform errors are only logged; no result is delivered to the
                    // caller here.
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技激励视频第三方平台错误: Platform=${adPlatformError?.platform ?: ""}, Code=${adPlatformError?.code ?: -1}, Message=${adPlatformError?.message ?: ""}"
                    )
                }

                /**
                 * 广告准备完成
                 * @param msRewardVideoAd 美数联盟激励视频广告
                 */
                override fun onAdReady(msRewardVideoAd: RewardVideoAd?) {
                    // A ready callback without an ad object is treated as a failure with code
                    // 25004, reported the same way as a load error.
                    if (msRewardVideoAd == null) {
                        MobMediaLogger.e(
                            classTarget,
                            "美数科技激励视频广告准备失败"
                        )
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(
                                null,
                                25004,
                                "美数科技激励视频广告请求接口返回空对象"
                            )
                        )

                        MobMediaReportHelper.reportSlotExceptionEvent(
                            mobSlotConfig,
                            mediaRequestInfo,
                            25004,
                            "美数科技激励视频广告请求接口返回空对象"
                        )

                        destroy()
                        return
                    } else {
                        MobMediaLogger.i(
                            classTarget,
                            "美数科技激励视频广告加载成功"
                        )
                    }

                    // The ad must be stored before the branch below, because onVideoCached reports
                    // success only when rewardVideoAd is non-null.
                    rewardVideoAd = msRewardVideoAd
                    rewardVideoAd?.setInteractionListener {
                        MobMediaLogger.i(
                            classTarget,
                            "美数科技激励视频广告点击"
                        )
                        invokeMediaClickListener()
                        // The click action event is sent only when checkClickReportState allows
                        // it, while showMobMediaInformation runs on every click.
                        if (checkClickReportState()) {
                            MobMediaReportHelper.reportMediaActionEvent(
                                "click",
                                mobSlotConfig,
                                mediaRequestInfo
                            )
                        }
                        showMobMediaInformation(
                            "click",
                            mobSlotConfig,
                            mediaRequestInfo
                        )
                    }

                    // KSRewardAd calls onVideoCached directly, and that call passes its check
                    // because KSRewardAd is handled as a non-adapter type. RewardVideoAdAdapter
                    // reports success right here. Any other class waits for the SDK's own
                    // onVideoCached callback.
                    if (rewardVideoAd is KSRewardAd) {
                        // KSRewardAd 在此手动触发一次 onVideoCached
                        onVideoCached()
                    } else if (rewardVideoAd is RewardVideoAdAdapter) {
                        // The response time starts the cache-timeout clock checked by
                        // checkMediaCacheTimeout.
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(this@MSRewardVideoMedia)
                        )
                    }
                }

                /**
                 * 广告渲染错误
                 * @param msg 视频错误信息
                 * @param code 错误码
                 */
                override fun onAdRenderFail(msg: String?, code: Int) {
                    MobMediaLogger.e(
                        classTarget,
                        "美数科技激励视频广告渲染失败: Code=${code}, Message=${msg ?: ""}"
                    )
                    // Passes the SDK's own code and message to the caller, with an empty message
                    // when the SDK gives null.
                    mobSlotConfig.mobSlotLog?.insertSlotResponseResult(false)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            code,
                            msg ?: ""
                        )
                    )
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        mobSlotConfig,
                        mediaRequestInfo,
                        code,
                        msg ?: ""
                    )
                    destroy()
                }

                /**
                 * 广告曝光
                 */
                override fun onAdExposure() {
                    MobMediaLogger.i(
                        classTarget,
                        "美数科技激励视频广告曝光"
                    )
                    // As with clicks, the show event is reported only when checkShowReportState
                    // allows it.
                    invokeMediaShowListener()
                    if (checkShowReportState()) {
                        MobMediaReportHelper.reportMediaActionEvent(
                            "show",
                            mobSlotConfig,
                            mediaRequestInfo
                        )
                    }
                    showMobMediaInformation(
                        "show",
                        mobSlotConfig,
                        mediaRequestInfo
                    )
                }

                /**
                 * 广告关闭
                 */
                override fun onAdClosed() {
                    MobMediaLogger.i(
                        classTarget,
                        "美数科技激励视频广告关闭"
                    )
                    // Reports whether onReward arrived before the close, so a close without a
                    // reward reports false.
                    MobMediaReportHelper.reportMediaAwardVerifyEvent(
                        awardVerify,
                        mobSlotConfig,
                        mediaRequestInfo
                    )
                    invokeMediaCloseListener()
                }

                /**
                 * 广告视频物料缓存成功
                 */
                override fun onVideoCached() {
                    MobMediaLogger.i(
                        classTarget,
                        "美数科技激励视频广告缓存成功"
                    )

                    // Skipping RewardVideoAdAdapter stops adapter ads, already reported in
                    // onAdReady, from being reported a second time. A cache callback that arrives
                    // before onAdReady finds rewardVideoAd null and reports nothing.
                    if (rewardVideoAd != null && rewardVideoAd !is RewardVideoAdAdapter) {
                        mediaResponseTime = SystemClock.elapsedRealtime()
                        mobSlotConfig.mobSlotLog?.insertSlotResponseResult(true)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MobMediaRequestResultWrapper(this@MSRewardVideoMedia)
                        )
                    }
                }

                /**
                 * 广告激励奖励下发
                 */
                override fun onReward(map: MutableMap<String, Any>?) {
                    MobMediaLogger.i(
                        classTarget,
                        "美数科技激励视频广告奖励下发"
                    )
                    // The flag is set before the rewarded listener fires, so checkRewardVerify
                    // already returns true inside that listener.
                    awardVerify = true
                    invokeMediaRewardedListener(true)
                }
            })

        // The request time is logged before loadAd, so the slot log holds it before any callback
        // can record a response.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        rewardVideoLoader?.loadAd()
    }

}
