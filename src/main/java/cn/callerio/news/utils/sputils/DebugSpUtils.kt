/*
 * Debug-mode flags and values kept in the preference container named DebugSp, each declared with
 * its stored key and an optional default.
 */
package cn.callerio.news.utils.sputils

import cn.callerio.news.basic.storage.YouthSpContainer

/**
 * 调试模式下存储的一些值
 */
object DebugSpUtils : YouthSpContainer("DebugSp") {

    /**
     * This is an in-memory field that is not persisted, unlike DEBUG_TRUSTED_EQUIPMENT, which is
     * stored under trusted_equipment.
     */
    var trustedEquipment = false

    val DEBUG_SKIP_REQUEST_ENCRYPT = YouthSpBoolean("DEBUG_SKIP_REQUEST_ENCRYPT", false)

    val DEBUG_ENABLE_PROXY = YouthSpBoolean("DEBUG_ENABLE_PROXY", false)

    val DEBUG_URL = YouthSpString("DEBUG_URL")

    val DEBUG_ARTICLE_DETAIL_USE_X5 = YouthSpBoolean("DEBUG_ARTICLE_DETAIL_USE_X5")

    /**
     * Reads as 30 until a value is stored.
     */
    val DEBUG_MUSIC_ALBUM_EXPOSURE_THRESHOLD = YouthSpInt("DEBUG_MUSIC_ALBUM_EXPOSURE_THRESHOLD", 30)

    val DEBUG_SENSORS = YouthSpBoolean("DEBUG_SENSORS")

    /**
     * Keys are the literal strings given here, so renaming one loses values already stored under
     * the old key.
     */
    val DEBUG_SWITCH = YouthSpBoolean("debug_switch")

    val INTEGRAL_WALL_TEST = YouthSpBoolean("INTEGRAL_WALL_TEST")

    val DEBUG_LIVE = YouthSpBoolean("DEBUG_LIVE")

    val DEBUG_SCREEN_SHOOT = YouthSpBoolean("DEBUG_SCREEN_SHOOT")

    val DEBUG_TRUSTED_EQUIPMENT = YouthSpBoolean("trusted_equipment")

    val DEBUG_WEB_VIEW_PROXY_STATE = YouthSpBoolean("debug_web_view_proxy_state")
}
