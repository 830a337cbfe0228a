package com.youth.mob.basic.widget.bean

/**
 * What the SDK's own video player shows for one ad.
 */
class MobMediaVideoPlayInfo {
    var videoUrl: String? = null
    var coverUrl: String? = null
    var iconUrl: String? = null
    var appName: String? = null
    var actionText: String? = null
    var autoPlay: Boolean = false
    var mute: Boolean = true
    /** show the icon / name / action overlay when the video ends */
    var showCompletedView: Boolean = false
}
