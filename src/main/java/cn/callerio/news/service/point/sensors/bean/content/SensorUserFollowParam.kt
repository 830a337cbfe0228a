package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 关注 / 取消关注 an author
 */
class SensorUserFollowParam(
    val author_id: String?,
    val author_name: String?,
    val action_type: String?,
    val scene_id: String?,
    val content_channel: String?
) : SensorBaseParam("userFollow", "关注")
