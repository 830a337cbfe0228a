package com.youth.mob.basic.media.listFlow.bean

/**
 * What the ad's action button does.
 */
enum class MobMaterialActionType {
    ACTION_UNKNOWN,
    ACTION_INFO,
    ACTION_DOWNLOAD,
    ACTION_DEEP_LINK,
    ACTION_CALL_PHONE
}
