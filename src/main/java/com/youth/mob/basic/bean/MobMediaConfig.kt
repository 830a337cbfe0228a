package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import java.io.Serializable

/**
 * The SDK's platform config from qm/newad/platform/config.
 */
class MobMediaConfig(
    @SerializedName("media_user_id") val mediaUserId: String? = null,
    /** server time minus local time, in seconds */
    @SerializedName("local_time_interval") val localTimeInterval: Long = 0L,
    @SerializedName("global_configs") val globalConfigs: MobGlobalConfigs? = null,
    /** the ad networks to start, with their app ids */
    @SerializedName("platform_configs") val platformConfigs: ArrayList<PlatformInitialInfo>? = null
) : Serializable
