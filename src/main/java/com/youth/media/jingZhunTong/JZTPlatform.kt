/*
 * Connects the JD ad SDK to the host's IPlatform interface. initial configures and starts the SDK,
 * then registers this instance under "JZT" in MobMediaConstants.platforms. Splash, list-flow,
 * interstitial and template-material requests each create a new media object that runs its own
 * request. Reward-video and draw-feed requests are refused at once with error 23003.
 */
package com.youth.media.jingZhunTong

import com.jd.ad.sdk.bl.initsdk.JADYunSdk
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig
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

internal class JZTPlatform : IPlatform {

    private val classTarget = JZTPlatform::class.java.simpleName

    private val platformName = "JZT"

    override fun getPlatformName() = platformName

    /**
     * The version is read from the SDK itself rather than stored here.
     */
    override fun getPlatformVersion(): String = JADYunSdk.getSDKVersion()

    /**
     * Debug mode turns on SDK logging, and the privacy controls come from a PrivateController
     * built from the same params. Registration and the success callback come only after
     * JADYunSdk.init returns, and the callback reports true without checking any result from init.
     */
    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams
    ) {
        MobMediaLogger.e(classTarget, "初始化京准通广告SDK: ${platformInitialInfo.platformAppId}")
        val jYunSdkConfig = JADYunSdkConfig.Builder()
            .setAppId(platformInitialInfo.platformAppId)
            .setEnableLog(platformInitialParams.debugMode)
            .setPrivateController(PrivateController(platformInitialParams))
            .build()
        JADYunSdk.init(MobMediaConstants.application, jYunSdkConfig)
        // Putting this instance in the shared platforms map is what lets it be looked up under
        // "JZT".
        MobMediaConstants.platforms[platformName] = this
        platformInitialParams.platformInitialCallback?.invoke(platformName, true)
    }

    /**
     * Each request creates its own media object, so no ad state is shared between requests.
     */
    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        JZTSplashMedia(
            mediaRequestParams.activity, mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo
        ).requestMediaSplash(mediaRequestParams)
    }

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        JZTListFlowMedia(
            mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo
        ).requestMediaListFlow(mediaRequestParams)
    }

    /**
     * Reward video is not supported. The caller gets error 23003 through the result wrapper, and
     * the same code and message are sent as a slot exception event.
     */
    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        mediaRequestParams.requestResultWrapper.invoke(
            MobMediaRequestResultWrapper(
                errorCode = 23003,
                errorMessage = "京准通广告SDK暂不支持激励视频广告"
            )
        )
        MobMediaReportHelper.reportSlotExceptionEvent(
            mediaRequestParams.mobSlotConfig,
            mediaRequestParams.mediaRequestInfo,
            23003,
            "京准通广告SDK暂不支持激励视频广告"
        )
    }

    /**
     * The caller receives the media object only through the result wrapper once the ad has
     * rendered.
     */
    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        JZTInterstitialMedia(
            mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo
        ).requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        JZTTemplateMaterialMedia(
            mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo
        ).requestMediaTemplateMaterial(mediaRequestParams)
    }

    /**
     * Draw feed is refused in the same way as reward video, with the same code and a different
     * message.
     */
    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        mediaRequestParams.requestResultWrapper.invoke(
            MobMediaRequestResultWrapper(
                errorCode = 23003,
                errorMessage = "京准通广告SDK暂不支持Draw信息流广告"
            )
        )
        MobMediaReportHelper.reportSlotExceptionEvent(
            mediaRequestParams.mobSlotConfig,
            mediaRequestParams.mediaRequestInfo,
            23003,
            "京准通广告SDK暂不支持Draw信息流广告"
        )
    }

    /**
     * User characteristic values are ignored by this platform.
     */
    override fun updateUserCharacteristicValue(value: String) {}
}
