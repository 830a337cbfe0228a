package cn.callerio.news.service.point.sensors.bean.base

/**
 * 推送点击 (in-app notification); click_type tells how it was opened.
 */
class SensorPushMessageClickNewParam(
    var push_channel: Int,
    var msg_id: String?,
    var msg_title: String?,
    var scene_id: String?,
    var click_type: Int
) : SensorBaseParam("pushMessageClickNew", "推送点击")
