package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Seconds a network's ads of each kind stay usable after they loaded; 0 means no limit.
 */
class MobMediaCacheConfig(
    @SerializedName("media_platform") val mediaPlatform: String = "",
    @SerializedName("reward_video_media_cache_timeout") val rewardVideoMediaCacheTimeout: Int = 0,
    @SerializedName("interstitial_media_cache_timeout") val interstitialMediaCacheTimeout: Int = 0,
    @SerializedName("list_flow_media_cache_timeout") val listFlowMediaCacheTimeout: Int = 0,
    @SerializedName("splash_media_cache_timeout") val splashMediaCacheTimeout: Int = 0,
    @SerializedName("template_material_media_cache_timeout") val templateMaterialMediaCacheTimeout: Int = 0
) : Serializable
