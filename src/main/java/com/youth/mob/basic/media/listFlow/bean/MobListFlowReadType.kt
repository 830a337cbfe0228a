package com.youth.mob.basic.media.listFlow.bean

/**
 * How a list-flow ad is rendered: by the platform (template) or by the app from its material.
 */
enum class MobListFlowReadType {
    TYPE_UNKNOWN,
    TYPE_TEMPLATE,
    TYPE_MATERIAL
}
