/*
 * Holds SDK-wide mutable settings in one singleton: the host Application, media and user ids, mode
 * flags, device identifiers, partner data, fetched global configs and registered platforms. The
 * application field must be assigned before it is read, and checkApplicationInitial lets callers
 * test that first.
 */
package com.youth.mob.basic.constants

import android.app.Application

import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobGlobalConfigs

/**
 * SDK全局媒体配置与设备参数
 * */
object MobMediaConstants {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    var mediaAppId = ""

    var mediaUserId = ""

    //测试模式
    var testMode = false

    /**
     * 调试模式
     */
    var debugMode = false

    /**
     * 是否使用TextureView渲染视频
     */
    var useTextureView = true

    /**
     * 是否允许使用设备隐私参数
     */
    var allowUseDevicePrivacyParams = false

    /**
     * 设备AndroidId
     */
    var deviceAndroidId: String? = null

    /**
     * 设备IMEI
     */
    var deviceImei: String? = null

    /**
     * 设备OAID
     */
    var deviceOaid: String? = null

    /**
     * 媒体投放渠道号
     */
    var partnerChannel: String? = null

    /**
     * 用户微信ID
     */
    var partnerWeChartId: String? = null

    /**
     * 媒体用户ID
     */
    var partnerUserId: String? = null

    /**
     * 媒体透传的额外参数
     */
    var partnerExtraParams: String? = null

    /**
     * 启动用户类型(true：新用户，false：老用户)，默认老用户
     */
    var partnerLaunchUser = false

    /**
     * 是否延迟展示开屏关闭按钮
     */
    var delayedShowSplashClose = false

    /**
     * 本地时间间隔
     */
    var localTimeInterval = 0L

    /**
     * Checks the lateinit backing field directly, so it answers without triggering the
     * uninitialized-access exception.
     */
    fun checkApplicationInitial() = ::application.isInitialized

    /**
     * 媒体安装检测间隔，未下发配置时默认5分钟
     */
    fun loadMediaInstallCheckInterval() = mobGlobalConfigs?.mediaInstallCheckInterval ?: 5 * 60 * 1000

    /**
     * 全局配置
     * **/
    var mobGlobalConfigs: MobGlobalConfigs? = null

    /**
     * Platform implementations keyed by string, where registering a duplicate key replaces the
     * earlier entry.
     */
    var platforms = HashMap<String, IPlatform>()

    var autoDownloadNetworkType = intArrayOf()

    val supportedPlatformName = arrayListOf("BQT", "CSJ", "JZT", "KS", "MS", "YLH", "SIGMOB", "BZ")

}
