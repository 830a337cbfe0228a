package cn.callerio.news.service.point.sensors.bean.base

/**
 * 推送到达; push_channel is the push provider's number.
 */
class SensorPushMessageArriveParam(
    var push_channel: Int,
    var msg_id: String?,
    var msg_title: String?,
    var scene_id: String?
) : SensorBaseParam("pushMessageArrive", "推送到达")
