package com.youth.mob.basic.media.view.drawFeed.bean

/**
 * How a draw-feed ad is rendered: by the platform (template) or from its material.
 */
enum class MobDrawFeedReadType {
    TYPE_UNKNOWN,
    TYPE_TEMPLATE,
    TYPE_MATERIAL
}
