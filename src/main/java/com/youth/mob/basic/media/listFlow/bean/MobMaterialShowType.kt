package com.youth.mob.basic.media.listFlow.bean

/**
 * Layout of an ad's material.
 */
enum class MobMaterialShowType {
    TYPE_UNKNOWN,
    TYPE_NORMAL,
    TYPE_SMALL_PICTURE,
    TYPE_LARGE_PICTURE,
    TYPE_GROUP_PICTURES,
    TYPE_VIDEO,
    TYPE_LIVE,
    TYPE_HTML
}
