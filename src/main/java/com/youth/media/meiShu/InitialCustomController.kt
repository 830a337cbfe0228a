package com.youth.media.meiShu

import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants

/**
 * Answers the 美数 SDK's privacy questions from the app's start params: device ids are shared only
 * when the app allows it.
 */
internal class InitialCustomController(private val platformInitialParams: PlatformInitialParams) {

    fun canUsePhoneState(): Boolean = platformInitialParams.allowUseDevicePrivacyParams

    fun getDevOaid(): String = if (platformInitialParams.allowUseDevicePrivacyParams) MobMediaConstants.deviceOaid ?: "" else ""

    fun getDevImei(): String = if (platformInitialParams.allowUseDevicePrivacyParams) MobMediaConstants.deviceImei ?: "" else ""

    fun getAndroidId(): String = if (platformInitialParams.allowUseDevicePrivacyParams) MobMediaConstants.deviceAndroidId ?: "" else ""
}
