package com.youth.media.jingZhunTong

import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants

/**
 * Answers the 京准通 SDK's privacy questions from the app's start params: device ids are shared
 * only when the app allows it.
 */
internal class PrivateController(private val platformInitialParams: PlatformInitialParams) {

    fun isCanUsePhoneState(): Boolean = platformInitialParams.allowUseDevicePrivacyParams

    fun getOaid(): String = if (platformInitialParams.allowUseDevicePrivacyParams) MobMediaConstants.deviceOaid ?: "" else ""

    fun getImei(): String = if (platformInitialParams.allowUseDevicePrivacyParams) MobMediaConstants.deviceImei ?: "" else ""
}
