package com.youth.media.kuaiShou

import com.kwad.sdk.api.KsAdSDK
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
 * Entry point for the 快手 SDK: list flow, interstitial and reward video. Other kinds are refused
 * with error 24003.
 */
internal class KSPlatform : IPlatform {

    private val classTarget = KSPlatform::class.java.simpleName

    private val platformName = IPlatform.PLATFORM_KS

    override fun getPlatformName(): String = platformName

    /** the stand-in SDK reports no version of its own */
    override fun getPlatformVersion(): String = "stand-in"

    override fun initial(platformInitialInfo: PlatformInitialInfo, platformInitialParams: PlatformInitialParams) {
        MobMediaLogger.e(classTarget, "初始化快手广告SDK: ${platformInitialInfo.platformAppId}")
        val started = KsAdSDK.getLoadManager() != null
        if (started) MobMediaConstants.platforms[platformName] = this
        platformInitialParams.platformInitialCallback?.invoke(platformName, started)
    }

    override fun updateUserCharacteristicValue(value: String) {}

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        KSListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaListFlow(mediaRequestParams)
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        KSInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        KSRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaRewardVideo(mediaRequestParams)
    }

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        refuse(mediaRequestParams, "快手广告SDK暂不支持开屏广告")
    }

    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        refuse(mediaRequestParams, "快手广告SDK暂不支持Draw信息流广告")
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        refuse(mediaRequestParams, "快手广告SDK暂不支持模板物料广告")
    }

    private fun <T> refuse(mediaRequestParams: MediaRequestParams<T>, message: String) {
        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 24003, errorMessage = message))
        MobMediaReportHelper.reportSlotExceptionEvent(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo, 24003, message)
    }
}
