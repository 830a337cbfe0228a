package cn.callerio.news.service.point.sensors.bean.base

/**
 * 浏览广告任务奖励: the completed plan ids and how many of the plans were completed.
 */
class SensorMediaBrowseAwardParam(
    var plan_ids: String?,
    var succeed_count: String?,
    var total_count: String?
) : SensorBaseParam("mediaBrowseAward", "浏览广告奖励")
