package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 视频播放结束: the video's length, the time played (ms) and the share played (percent).
 */
class SensorEndPlayVideoParam(
    article: Article?,
    val video_time: Long,
    val play_time: Long,
    val play_progress: Int
) : SensorContentCommonParam("endPlayVideo", "视频播放结束", article)
