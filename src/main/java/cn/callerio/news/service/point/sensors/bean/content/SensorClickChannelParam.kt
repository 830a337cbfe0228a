package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 频道点击
 */
open class SensorClickChannelParam(
    val page_title: String?,
    val channel_position: Int,
    val channel_id: String?,
    val channel_name: String?
) : SensorBaseParam("clickChannel", "频道点击")
