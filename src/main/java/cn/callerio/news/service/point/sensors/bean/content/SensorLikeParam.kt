package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 点赞
 */
class SensorLikeParam(article: Article?) : SensorContentCommonParam("like", "点赞", article)
