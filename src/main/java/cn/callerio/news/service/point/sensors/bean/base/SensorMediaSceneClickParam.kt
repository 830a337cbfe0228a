package cn.callerio.news.service.point.sensors.bean.base

/**
 * 广告场景点击; media_show_type is set after construction ("dianshang" for commodity ads).
 */
open class SensorMediaSceneClickParam(
    var scene_id: String?,
    var position_id: String?,
    var slot_id: String?,
    var slot_type: String?
) : SensorBaseParam("mediaSceneClick", "广告场景点击") {
    var media_show_type: String? = null
}
