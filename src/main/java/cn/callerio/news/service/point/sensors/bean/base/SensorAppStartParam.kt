package cn.callerio.news.service.point.sensors.bean.base

/**
 * APP启动; is_first is "是" on the first start after install, "否" after.
 */
class SensorAppStartParam(var is_first: String?) : SensorBaseParam("appStart", "APP启动")
