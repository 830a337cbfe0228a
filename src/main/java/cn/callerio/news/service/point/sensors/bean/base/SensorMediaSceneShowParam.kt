package cn.callerio.news.service.point.sensors.bean.base

/**
 * 广告场景曝光; media_show_type is set after construction ("dianshang" for commodity ads).
 */
open class SensorMediaSceneShowParam(
    var scene_id: String?,
    var position_id: String?,
    var slot_id: String?,
    var slot_type: String?
) : SensorBaseParam("mediaSceneShow", "广告场景曝光") {
    var media_show_type: String? = null
}
