package cn.callerio.news.service.point.sensors.bean.base

/**
 * 设备信息 (the web view's user agent)
 */
class SensorDeviceInfoParam(var user_agent: String?) : SensorBaseParam("deviceInfo", "设备信息")
