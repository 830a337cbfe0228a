package cn.callerio.news.service.point.sensors.bean.base

/**
 * 离开页面; duration is the stay in milliseconds.
 */
open class SensorBaseExitPageParam(
    var page_name: String?,
    var page_title: String?,
    var duration: String?
) : SensorBaseParam("exitPage", "离开页面")
