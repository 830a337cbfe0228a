package cn.callerio.news.mob.common.bean

import java.io.Serializable

/**
 * Which ad a reward was earned with, sent as JSON with the reward request so the server can check
 * it: position, scene, slot, price in yuan per mille, slot type, network, and how the ad was
 * bought ("bidding", "normal", or the special ad kind "voice"/"browse"/"market"). The property
 * names are the JSON keys.
 */
data class YouthMediaExtra(
    val position_id: String?,
    val scene_id: String?,
    val slot_id: String?,
    val slot_price: String?,
    val slot_type: String?,
    val slot_platform: String?,
    val media_mode: String?,
    val position_verify: String?
) : Serializable {
    /** The scene id under the name the media config uses. */
    val media_scene_id: String? get() = scene_id

    /** The slot id under the name the dialogs log it by. */
    val media_slot_id: String? get() = slot_id
}
