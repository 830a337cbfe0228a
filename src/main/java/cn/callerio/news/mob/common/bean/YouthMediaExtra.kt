package cn.callerio.news.mob.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which ad a reward was earned with, sent as JSON with the reward request so the server can check
 * it: position, scene, slot, price in yuan per mille, slot type, network, and how the ad was
 * bought ("bidding", "normal", or the special ad kind "voice"/"browse"/"market").
 */
data class YouthMediaExtra(
    @SerializedName("position_id") val positionId: String?,
    @SerializedName("scene_id") val sceneId: String?,
    @SerializedName("slot_id") val slotId: String?,
    @SerializedName("slot_price") val slotPrice: String?,
    @SerializedName("slot_type") val slotType: String?,
    @SerializedName("slot_platform") val slotPlatform: String?,
    @SerializedName("media_mode") val mediaMode: String?,
    @SerializedName("position_verify") val positionVerify: String?
) : Serializable
