package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.content.SensorContentCommonParam

/**
 * 小视频开始播放; play_count is how many videos have played in a row.
 */
class SensorLittleVideoApiShow(article: Article?, val ad_id: String?, val play_count: Int) :
    SensorContentCommonParam("littleVideoShow", "小视频曝光", article)
