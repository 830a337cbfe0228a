package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 内容曝光
 */
class SensorContentShowParam(article: Article?) : SensorContentCommonParam("contentShow", "内容曝光", article)
