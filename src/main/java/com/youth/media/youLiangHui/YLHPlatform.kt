package com.youth.media.youLiangHui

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
 * Entry point for the 优量汇 SDK: list flow, interstitial and reward video. Other kinds are refused
 * with error 26003.
 */
internal class YLHPlatform : IPlatform {

    private val classTarget = YLHPlatform::class.java.simpleName

    private val platformName = IPlatform.PLATFORM_YLH

    override fun getPlatformName(): String = platformName

    /** the stand-in SDK reports no version of its own */
    override fun getPlatformVersion(): String = "stand-in"

    override fun initial(platformInitialInfo: PlatformInitialInfo, platformInitialParams: PlatformInitialParams) {
        MobMediaLogger.e(classTarget, "初始化优量汇广告SDK: ${platformInitialInfo.platformAppId}")
        MobMediaConstants.platforms[platformName] = this
        platformInitialParams.platformInitialCallback?.invoke(platformName, true)
    }

    override fun updateUserCharacteristicValue(value: String) {}

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        YLHListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaListFlow(mediaRequestParams)
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        YLHInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        YLHRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaRewardVideo(mediaRequestParams)
    }

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        refuse(mediaRequestParams, "优量汇广告SDK暂不支持开屏广告")
    }

    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        refuse(mediaRequestParams, "优量汇广告SDK暂不支持Draw信息流广告")
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        refuse(mediaRequestParams, "优量汇广告SDK暂不支持模板物料广告")
    }

    private fun <T> refuse(mediaRequestParams: MediaRequestParams<T>, message: String) {
        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 26003, errorMessage = message))
        MobMediaReportHelper.reportSlotExceptionEvent(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo, 26003, message)
    }
}
