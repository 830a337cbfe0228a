package cn.callerio.news.service.point.sensors.bean.base

/**
 * APP激活 (sent once per install)
 */
class SensorAppActivateParam : SensorBaseParam("appActivate", "APP激活")
