package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.content.SensorContentCommonParam

/**
 * 小视频有效播放 (played for a second); play_count is how many videos have played in a row.
 */
class SensorLottieVideoApiClick(article: Article?, val ad_id: String?, val play_count: Int) :
    SensorContentCommonParam("littleVideoClick", "小视频点击", article)
