package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.content.SensorContentCommonParam

/**
 * 推送点击: the push's action and type, where it was opened (url) and the article it carries.
 */
class SensorPushMessageClickParam(
    val push_action: Int,
    val push_msg_type: Int,
    val open_from: String?,
    article: Article?,
    msgId: String?
) : SensorContentCommonParam("pushMessageClick", "推送点击", article, msgId)
