/*
 * A voice-ad action event that copies the media extra's ids into its own text fields when it is
 * built.
 */
package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.mob.common.bean.SpecialMediaExtra

/**
 * 语音广告行为 (request, show, click, close), with the media's ids.
 */
class SensorMediaVoiceActionParam(
    var action: String?,
    extra: SpecialMediaExtra
) : SensorBaseParam("mediaVoiceAction", "语音广告行为") {
    /**
     * Each id becomes text through toString; a null id stays null rather than becoming the word
     * "null".
     */
    var media_type: String? = extra.mediaType?.toString()
    var position_id: String? = extra.positionId?.toString()
    var scene_id: String? = extra.sceneId?.toString()
    var resource_id: String? = extra.resourceId?.toString()
    var policy_id: String? = extra.policyId?.toString()
    var slot_price: String? = extra.slotPrice?.toString()
}
