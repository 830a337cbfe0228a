package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 内容点击
 */
class SensorContentAppViewParam(article: Article?) : SensorContentCommonParam("contentClick", "内容点击", article)
