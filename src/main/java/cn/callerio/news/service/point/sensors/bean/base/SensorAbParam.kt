/*
 * Holds an optional param string and passes "ABTestBack" plus an empty string to SensorBaseParam.
 */
package cn.callerio.news.service.point.sensors.bean.base

class SensorAbParam(var param: String? = null) : SensorBaseParam("ABTestBack", "")
