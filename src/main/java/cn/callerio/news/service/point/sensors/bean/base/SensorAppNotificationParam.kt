package cn.callerio.news.service.point.sensors.bean.base

/**
 * 通知权限状态
 */
class SensorAppNotificationParam(var is_open: Boolean) : SensorBaseParam("appNotification", "通知权限")
