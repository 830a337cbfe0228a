package com.youth.mob.basic.bean.analysis

/**
 * What a click on the ad does, as read from the platform's ad object.
 */
enum class MobAnalysisInteraction {
    ACTION_UNKNOWN,
    ACTION_BROWSE,
    ACTION_DOWNLOAD,
    ACTION_CALL_PHONE
}
