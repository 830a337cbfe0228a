package com.youth.media.baiQingTeng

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
 * Entry point for the 百青藤 SDK: splash, list flow, interstitial, reward video and template
 * material. Draw feed is refused with error 22003.
 */
internal class BQTPlatform : IPlatform {

    private val classTarget = BQTPlatform::class.java.simpleName

    private val platformName = IPlatform.PLATFORM_BQT

    override fun getPlatformName(): String = platformName

    /** the stand-in SDK reports no version of its own */
    override fun getPlatformVersion(): String = "stand-in"

    override fun initial(platformInitialInfo: PlatformInitialInfo, platformInitialParams: PlatformInitialParams) {
        MobMediaLogger.e(classTarget, "初始化百青藤广告SDK: ${platformInitialInfo.platformAppId}")
        MobMediaConstants.platforms[platformName] = this
        platformInitialParams.platformInitialCallback?.invoke(platformName, true)
    }

    override fun updateUserCharacteristicValue(value: String) {}

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        BQTSplashMedia(mediaRequestParams.activity, mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaSplash(mediaRequestParams)
    }

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        BQTListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaListFlow(mediaRequestParams)
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        BQTInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        BQTRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaRewardVideo(mediaRequestParams)
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        BQTTemplateMaterialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaTemplateMaterial(mediaRequestParams)
    }

    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        val message = "百青藤广告SDK暂不支持Draw信息流广告"
        mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 22003, errorMessage = message))
        MobMediaReportHelper.reportSlotExceptionEvent(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo, 22003, message)
    }
}
