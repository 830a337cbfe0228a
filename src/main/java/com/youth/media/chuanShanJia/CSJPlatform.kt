package com.youth.media.chuanShanJia

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * Entry point for the 穿山甲 SDK: list flow, interstitial (full-screen video) and draw feed. Other
 * kinds are refused with error 21003.
 */
internal class CSJPlatform : IPlatform {

    private val classTarget = CSJPlatform::class.java.simpleName

    private val platformName = IPlatform.PLATFORM_CSJ

    override fun getPlatformName(): String = platformName

    /** the stand-in SDK reports no version of its own */
    override fun getPlatformVersion(): String = "stand-in"

    override fun initial(platformInitialInfo: PlatformInitialInfo, platformInitialParams: PlatformInitialParams) {
        MobMediaLogger.e(classTarget, "初始化穿山甲广告SDK: ${platformInitialInfo.platformAppId}")
        val started = TTAdSdk.isInitSuccess()
        if (started) MobMediaConstants.platforms[platformName] = this
        platformInitialParams.platformInitialCallback?.invoke(platformName, started)
    }

    override fun updateUserCharacteristicValue(value: String) {}

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        CSJListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaListFlow(mediaRequestParams)
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        CSJInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaInterstitial(mediaRequestParams)
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        CSJDrawFeedMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaDrawFeed(mediaRequestParams as MediaRequestParams<IDrawFeedMedia?>)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        refuse(mediaRequestParams, "穿山甲广告SDK暂不支持激励视频广告")
    }

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        refuse(mediaRequestParams, "穿山甲广告SDK暂不支持开屏广告")
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        refuse(mediaRequestParams, "穿山甲广告SDK暂不支持模板物料广告")
    }

    private fun <T> refuse(mediaRequestParams: MediaRequestParams<T>, message: String) {
        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 21003, errorMessage = message))
        MobMediaReportHelper.reportSlotExceptionEvent(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo, 21003, message)
    }
}
