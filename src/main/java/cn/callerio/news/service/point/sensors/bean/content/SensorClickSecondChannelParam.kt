package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 二级频道点击; first_channel is the name of the channel it belongs to.
 */
class SensorClickSecondChannelParam(
    val page_title: String?,
    val channel_position: Int,
    val channel_id: String?,
    val channel_name: String?,
    val first_channel: String?
) : SensorBaseParam("clickSecondChannel", "二级频道点击")
