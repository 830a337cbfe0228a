package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 不感兴趣, with the reason picked and its detail.
 */
class SensorNotInterestedParam(
    article: Article?,
    val reason: String?,
    val reason_detail: String?
) : SensorContentCommonParam("notInterested", "不感兴趣", article)
