package com.youth.mob.basic.bean.params.inner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An ad network the SDK starts, as named by the platform config.
 */
class PlatformInitialInfo(
    @SerializedName("platform_name") val platformName: String = "",
    @SerializedName("platform_app_id") val platformAppId: String = ""
) : Serializable {

    fun checkParamsValidity(): Boolean = platformName.isNotEmpty() && platformAppId.isNotEmpty()

    override fun toString(): String = "PlatformInitialInfo(platformName='$platformName', platformAppId='$platformAppId')"
}
