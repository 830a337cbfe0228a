package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.content.SensorContentCommonParam

/**
 * 小视频播放结束: time played (ms) and the video's length.
 */
class SensorLottieVideoApiExit(
    article: Article?,
    val ad_id: String?,
    val play_duration: String?,
    val video_duration: String?
) : SensorContentCommonParam("littleVideoExit", "小视频退出", article)
