/*
 * Starts the SDK and holds its app-level settings. initialize finds the Application, copies the
 * given params into MobMediaConstants, sets up the common helper and fetches the platform config.
 * When that config arrives, each configured ad network is created and started, while initialingMob
 * and initialMobFailed track the fetch. Later calls update the device ids, the user characteristic
 * value and a debug switch kept in SharedPreferences, or queue report events through
 * MobMediaReportManager.
 */
package com.youth.mob.media

import android.app.Application
import android.content.Context
import com.youth.media.baiQingTeng.BQTPlatform
import com.youth.media.chuanShanJia.CSJPlatform
import com.youth.media.jingZhunTong.JZTPlatform
import com.youth.media.kuaiShou.KSPlatform
import com.youth.media.meiShu.MSPlatform
import com.youth.media.youLiangHui.YLHPlatform
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.manager.report.MobMediaReportManager

/**
 * 中青聚合广告SDK入口: starts the SDK (platform config from the SDK server, then each configured ad
 * network), holds the device ids the app hands over and the debug switch.
 */
object YouthMobMedia {

    private val classTarget = YouthMobMedia::class.java.simpleName

    /**
     * The preference file and key where insertDebugMode saves the debug switch, so the switch
     * outlives the process.
     */
    private const val PREFERENCE_NAME = "youth_mob_media_setting"
    private const val KEY_DEBUG_MODE = "debug_mode"

    /** true while the platform config is being fetched */
    @Volatile
    var initialingMob: Boolean = false
        /**
         * Only requestMobMediaConfig changes this flag. It stays true until the config answer,
         * success or failure, has been handled.
         */
        private set

    /** true when the platform config could not be fetched */
    @Volatile
    var initialMobFailed: Boolean = false
        /**
         * Also set when initialize can't find the Application; a later successful fetch clears it.
         */
        private set

    /**
     * Null until initialize runs. The insert methods below use that to accept device ids that are
     * given before initialization.
     */
    private var platformInitialParams: PlatformInitialParams? = null

    /**
     * Starts the SDK. Ads can be requested once the platform config has arrived.
     */
    fun initialize(mediaAppId: String, initialParams: PlatformInitialParams) {
        // Without an Application the SDK stops here, marks the start as failed and fetches
        // nothing.
        val application = loadApplication() ?: run {
            MobMediaLogger.e(classTarget, "中青聚合广告SDK初始化失败: 无法获取Application")
            initialMobFailed = true
            return
        }
        // Set before the settings below so that loadDebugMode can read the saved switch.
        MobMediaConstants.application = application
        platformInitialParams = initialParams

        MobMediaConstants.mediaAppId = mediaAppId
        MobMediaConstants.testMode = initialParams.testMode
        // A true from either side turns debug on: params set to false with a true saved by
        // insertDebugMode give true.
        MobMediaConstants.debugMode = initialParams.debugMode || loadDebugMode()
        MobMediaConstants.allowUseDevicePrivacyParams = initialParams.allowUseDevicePrivacyParams
        // Device ids are copied only when the app allows their use, and only the non-null ones, so
        // a null leaves any id set earlier.
        if (initialParams.allowUseDevicePrivacyParams) {
            initialParams.oaid?.let { MobMediaConstants.deviceOaid = it }
            initialParams.imei?.let { MobMediaConstants.deviceImei = it }
            initialParams.androidId?.let { MobMediaConstants.deviceAndroidId = it }
        }
        MobMediaConstants.partnerChannel = initialParams.channel
        MobMediaConstants.partnerWeChartId = initialParams.weChartId
        MobMediaConstants.partnerUserId = initialParams.userId
        MobMediaConstants.partnerExtraParams = initialParams.extraParams
        MobMediaConstants.partnerLaunchUser = initialParams.launchUser
        MobMediaConstants.delayedShowSplashClose = initialParams.delayedShowSplashClose
        MobMediaConstants.autoDownloadNetworkType = initialParams.autoDownloadNetworkType

        MobMediaCommonHelper.initialCommonMethod(application)
        // Runs last, once every constant is in place.
        requestMobMediaConfig(initialParams)
    }

    private fun requestMobMediaConfig(initialParams: PlatformInitialParams) {
        // Both flags are set before the request, so callers see a fetch in progress and no stale
        // failure.
        initialingMob = true
        initialMobFailed = false
        MobMediaNetworkManager.requestMobMediaConfig({
            MobMediaLogger.e(classTarget, "中青聚合广告SDK平台配置请求失败")
            initialingMob = false
            initialMobFailed = true
        }) { mobMediaConfig ->
            MobMediaCommonHelper.handleMobMediaConfigData(mobMediaConfig)
            initialPlatforms(mobMediaConfig, initialParams)
            // Cleared only after initialPlatforms returns, so initialingMob stays true while the
            // networks are being started.
            initialingMob = false
            initialMobFailed = false
        }
    }

    /**
     * Starts every network the platform config names; one that fails or is unknown is told to the
     * app's callback as not started.
     */
    private fun initialPlatforms(mobMediaConfig: MobMediaConfig, initialParams: PlatformInitialParams) {
        // A null list starts nothing. Entries that fail checkParamsValidity are skipped without a
        // callback, unlike unknown or failing networks.
        mobMediaConfig.platformConfigs?.forEach { platformInitialInfo ->
            if (!platformInitialInfo.checkParamsValidity()) return@forEach
            val platform = createPlatform(platformInitialInfo.platformName)
            if (platform == null) {
                MobMediaLogger.e(classTarget, "不支持的广告平台: ${platformInitialInfo.platformName}")
                initialParams.platformInitialCallback?.invoke(platformInitialInfo.platformName, false)
                return@forEach
            }
            try {
                platform.initial(platformInitialInfo, initialParams)
                // An empty value is not passed on.
                initialParams.userCharacteristicValue?.let { if (it.isNotEmpty()) platform.updateUserCharacteristicValue(it) }
            } catch (e: Exception) {
                MobMediaLogger.e(classTarget, "广告平台初始化异常: ${platformInitialInfo.platformName}, ${e.message}")
                // Removes the network from MobMediaConstants.platforms, so later updates don't
                // reach one that failed to start.
                MobMediaConstants.platforms.remove(platformInitialInfo.platformName)
                initialParams.platformInitialCallback?.invoke(platformInitialInfo.platformName, false)
            }
        }
    }

    /**
     * Each known platform name maps to a new instance; any other name gives null, which is
     * reported as not started.
     */
    private fun createPlatform(platformName: String): IPlatform? = when (platformName) {
        IPlatform.PLATFORM_CSJ -> CSJPlatform()
        IPlatform.PLATFORM_YLH -> YLHPlatform()
        IPlatform.PLATFORM_KS -> KSPlatform()
        IPlatform.PLATFORM_BQT -> BQTPlatform()
        IPlatform.PLATFORM_JZT -> JZTPlatform()
        IPlatform.PLATFORM_MS -> MSPlatform()
        else -> null
    }

    /**
     * Uses an Application that is already set. Otherwise it asks
     * android.app.ActivityThread.currentApplication through reflection, and any failure there
     * gives null.
     */
    private fun loadApplication(): Application? {
        if (MobMediaConstants.checkApplicationInitial()) return MobMediaConstants.application
        return try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: Exception) {
            null
        }
    }

    /** Passes a new user characteristic value to every started network. */
    fun updateUserCharacteristicValue(value: String) {
        // Kept in the params as well as sent to each network in MobMediaConstants.platforms.
        // Unlike in initialPlatforms, an empty value is passed on here too.
        platformInitialParams?.userCharacteristicValue = value
        MobMediaConstants.platforms.values.forEach { it.updateUserCharacteristicValue(value) }
    }

    fun insertOaid(oaid: String?) {
        // Accepted when device ids may be used, or before initialize while there are no params
        // yet; after an initialize that doesn't allow their use, the call does nothing. The IMEI
        // and Android ID setters follow the same rule.
        if (MobMediaConstants.allowUseDevicePrivacyParams || platformInitialParams == null) MobMediaConstants.deviceOaid = oaid
    }

    fun insertImei(imei: String?) {
        if (MobMediaConstants.allowUseDevicePrivacyParams || platformInitialParams == null) MobMediaConstants.deviceImei = imei
    }

    fun insertAndroidId(androidId: String?) {
        if (MobMediaConstants.allowUseDevicePrivacyParams || platformInitialParams == null) MobMediaConstants.deviceAndroidId = androidId
    }

    /** The policy the server last handed out for the position, if any. */
    fun requestMobMediaPolicyId(positionId: String): String? =
        MobMediaPolicyInfoManager.loadMobMediaPolicyInfo(positionId)?.policyId

    /**
     * Reports that the app wanted to show an ad of the position, and whether one was ready.
     */
    fun reportMediaUsedScenarios(positionId: String, mediaAvailable: Boolean) {
        // linkedMapOf keeps the fields in this order, and availability is sent as 1 or 0.
        MobMediaReportManager.insertReportEvent(
            linkedMapOf(
                "event" to "media_used",
                "event_time" to System.currentTimeMillis(),
                "position_id" to positionId,
                "media_available" to if (mediaAvailable) 1 else 0
            )
        )
    }

    /**
     * Reports how the reader got on with an app advertised by an ad ("award" when its trial was
     * finished).
     */
    fun reportPromoteMediaTaskState(packageName: String?, state: String, trialTime: Long) {
        // The package name may be null and is stored as it is.
        MobMediaReportManager.insertReportEvent(
            linkedMapOf(
                "event" to "promote_task",
                "event_time" to System.currentTimeMillis(),
                "package_name" to packageName,
                "state" to state,
                "trial_time" to trialTime
            )
        )
    }

    fun loadDebugMode(): Boolean {
        // Before the Application is known, this answers the in-memory switch. Afterwards it
        // answers the saved value, which defaults to that switch.
        if (!MobMediaConstants.checkApplicationInitial()) return MobMediaConstants.debugMode
        return MobMediaConstants.application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_DEBUG_MODE, MobMediaConstants.debugMode)
    }

    fun insertDebugMode(debugMode: Boolean) {
        MobMediaConstants.debugMode = debugMode
        // The switch changes in memory at once. It is saved only when the Application is known,
        // and apply writes it in the background.
        if (MobMediaConstants.checkApplicationInitial()) {
            MobMediaConstants.application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_DEBUG_MODE, debugMode).apply()
        }
    }
}
