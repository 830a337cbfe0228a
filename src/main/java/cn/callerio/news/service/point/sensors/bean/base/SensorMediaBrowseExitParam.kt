package cn.callerio.news.service.point.sensors.bean.base

/**
 * 浏览广告页退出, with the reason.
 */
class SensorMediaBrowseExitParam(var exit_reason: String?) : SensorBaseParam("mediaBrowseExit", "浏览广告退出")
