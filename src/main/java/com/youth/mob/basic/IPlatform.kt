/*
 * Defines the contract that each ad platform adapter implements. The adapter reports its platform
 * name and SDK version, is initialised from a PlatformInitialInfo plus PlatformInitialParams, and
 * accepts updates to a user characteristic value. It also serves six kinds of manual media
 * request. Each request takes a MediaRequestParams parameterised with the media interface it is
 * meant to yield, so reward video, list flow, splash, interstitial, draw feed and template
 * material requests are kept apart at compile time.
 */
package com.youth.mob.basic

import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

interface IPlatform {
    companion object {
        /**
         * The companion holds eight plain string identifiers, one per platform. Code that matches
         * platforms compares these values, not the constant names, so PLATFORM_Sigmob's value is
         * the upper-case "SIGMOB".
         */
        const val PLATFORM_CSJ = "CSJ"
        const val PLATFORM_BZ = "BZ"
        const val PLATFORM_YLH = "YLH"
        const val PLATFORM_KS = "KS"
        const val PLATFORM_BQT = "BQT"
        const val PLATFORM_JZT = "JZT"
        const val PLATFORM_MS = "MS"
        const val PLATFORM_Sigmob = "SIGMOB"
    }

    /**
     * @return 平台名称
     */
    fun getPlatformName(): String

    /**
     * @return 平台SDK版本
     */
    fun getPlatformVersion(): String

    /**
     * 平台初始化
     * @param platformInitialInfo 平台初始化所需信息
     * @param platformInitialParams 平台初始化参数
     */
    fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams
    )

    /**
     * 更新用户画像值
     * @param value 用户画像值
     */
    fun updateUserCharacteristicValue(value: String)

    /**
     * 手动请求激励视频
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>)

    /**
     * 手动请求列表流
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>)

    /**
     * 手动请求开屏
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>)

    /**
     * 手动请求插屏
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>)

    /**
     * 手动请求Draw信息流
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>)

    /**
     * 手动请求模板物料
     * @param mediaRequestParams 媒体请求参数
     */
    fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>)
}
