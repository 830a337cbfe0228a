package cn.callerio.news.service.point.sensors.bean.base

/**
 * 隐私页面浏览监控
 *
 */
class SensorWapReportParam(var page_title: String) : SensorBaseParam("privacyPageEndMonitor", "隐私页面浏览监控")
