package cn.callerio.news.utils.sputils

import cn.callerio.news.basic.storage.YouthSpContainer

/**
 * States of this device, kept apart from the user's states.
 */
object YouthSpDeviceUtils : YouthSpContainer("YouthSpDevice") {

    /** The server barred logins from this device. */
    val forbiddenLogin = YouthSpBoolean("forbidden_login")

    /** The device id made once for this install. */
    val deviceId = YouthSpString("device_id")
}
