/*
 * Connects the Meishu ad SDK (AdSdk) to the IPlatform interface. initial builds an MSAdConfig from
 * the platform info and params and initialises AdSdk with the shared application. It then
 * registers this instance in MobMediaConstants.platforms and reports success through the optional
 * callback. Each request method first calls checkMeiShuInit. If that passes, it builds the
 * matching MS media wrapper and hands it the same MediaRequestParams; otherwise it fails the
 * request with code 25002 through the result wrapper and the slot exception report.
 */
package com.youth.media.meiShu


import com.meishu.sdk.core.AdSdk
import com.meishu.sdk.core.MSAdConfig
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

class MSPlatform : IPlatform {
    /**
     * Log tag used by the init message.
     */
    private val classTarget = MSPlatform::class.java.simpleName
    /**
     * Only getPlatformName reads this; registration and the init callback use their own "MS"
     * literals, so changing this value alone leaves those keys unchanged.
     */
    private val platformName = "MS"

    override fun getPlatformName() = platformName

    /**
     * Read from the SDK on every call rather than cached.
     */
    override fun getPlatformVersion() = AdSdk.getVersionName()

    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams
    ) {
        MobMediaLogger.e( classTarget,"初始化美数广告SDK: ${platformInitialInfo.platformAppId}")
        // adConfig holds the Builder, not a built config, so the download and landing-page options
        // set below still go into the same build() call passed to AdSdk.init.
        val adConfig = MSAdConfig.Builder()
            .appId(platformInitialInfo.platformAppId) // 注册的appid
            .isTest(false) // 是否是测试模式
            .enableDebug(platformInitialParams.debugMode) // 是否启用LOG
            .setWxAppid(platformInitialParams.weChartId) // 微信AppID
            .showFeedAdLogo(false) // 是否在信息流广告上展示logo
            .splashSkipViewRenderDelay(if (platformInitialParams.delayedShowSplashClose) 2000 else 0)// 开屏跳过按钮的延时显示时长
            .enableOaid(false) // 是否启用OAID获取
            .enableNotify(true)
            .sdkInitAppids("APP_ID_PLACEHOLDER_1"
                ,"APP_ID_PLACEHOLDER_2"
                ,"APP_ID_PLACEHOLDER_3"
                ,"APP_ID_PLACEHOLDER_4")
            .enableNotify(platformInitialParams.allowShowNotify)
            .userId(platformInitialParams.userId ?: "") // 用户ID
            .showRewardCloseBtn(true) // 是否显示激励广告关闭按钮
            .customController(InitialCustomController(platformInitialParams)) // 广告管理器 CustomController
        // Picks the download confirm mode from the auto-download network list: an empty list gives
        // 1, any non-empty list gives 2.
        if (platformInitialParams.autoDownloadNetworkType.isEmpty()) {
            adConfig.downloadConfirm(1)
        } else {
            adConfig.downloadConfirm(2)
        }
        // H5落地页Activity
        platformInitialParams.landingPageActivity?.let { adConfig.webViewActivity(it) }

        // If application is not initialised yet, reading the lateinit property throws here, so the
        // platform is never registered and the callback never fires. Init is not wrapped, so an
        // exception from AdSdk.init propagates the same way.
        AdSdk.init(MobMediaConstants.application, adConfig.build())
        // Reached only if AdSdk.init returned without throwing; a later initial call replaces the
        // entry under the same key.
        MobMediaConstants.platforms["MS"] = this
        // The safe call skips reporting when no callback was supplied; success is always reported
        // as true here.
        platformInitialParams.platformInitialCallback?.invoke("MS", true)
    }

    /**
     * The value is ignored for this platform.
     */
    override fun updateUserCharacteristicValue(value: String) {
        // Do nothing
    }

    /**
     * Splash is the only ad type here that also passes the request's activity to its media
     * wrapper.
     */
    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        if (checkMeiShuInit()) {
            MSSplashMedia(
                mediaRequestParams.activity,
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaSplash(mediaRequestParams)
        } else {
            // All six request methods use the same code and message for this case, so change them
            // together.
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            // The caller is told of the failure through its own result callback before the
            // exception event is reported.
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            // Reports the same code and message against the slot config and request info.
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo
            )
        }
    }

    /**
     * Same guard and fallback as requestSplash, but the list-flow wrapper is built without an
     * activity.
     */
    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        if (checkMeiShuInit()) {
            MSListFlowMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaListFlow(mediaRequestParams)
        } else {
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo,
            )
        }
    }

    /**
     * Same guard and fallback as requestListFlow, delegating to the reward video wrapper.
     */
    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        if (checkMeiShuInit()) {
            MSRewardVideoMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaRewardVideo(mediaRequestParams)
        } else {
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo
            )
        }
    }

    /**
     * Same guard and fallback as requestListFlow, delegating to the interstitial wrapper.
     */
    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        if (checkMeiShuInit()) {
            MSInterstitialMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaInterstitial(mediaRequestParams)
        } else {
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo
            )
        }
    }

    /**
     * Same guard and fallback as requestListFlow, delegating to the template material wrapper.
     */
    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        if (checkMeiShuInit()) {
            MSTemplateMaterialMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaTemplateMaterial(mediaRequestParams)
        } else {
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo
            )
        }
    }

    /**
     * Same guard and fallback as requestListFlow, delegating to the draw feed wrapper.
     */
    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        if (checkMeiShuInit()) {
            MSDrawFeedMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaDrawFeed(mediaRequestParams)
        } else {
            val requestExceptionCode = 25002
            val requestExceptionInfo = "美数科技广告SDK未初始化成功就请求广告"
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    errorCode = requestExceptionCode,
                    errorMessage = requestExceptionInfo
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                requestExceptionCode,
                requestExceptionInfo
            )
        }
    }

    /**
     * Placed in the companion so the check runs without a platform instance.
     */
    companion object {
        /**
         * Returns true only when AdSdk.adConfig() returns a non-null config without throwing.
         */
        fun checkMeiShuInit(): Boolean {
            try {
                // Any Exception raised by adConfig() is caught below, so a failing lookup counts
                // as not initialised instead of crashing the request.
                return AdSdk.adConfig() != null
            } catch (e: Exception) {
                // The stack trace is printed and control falls through to return false.
                e.printStackTrace()
            }
            // Reached both when adConfig() threw an Exception and never otherwise, since the try
            // block returns directly.
            return false
        }
    }
}
