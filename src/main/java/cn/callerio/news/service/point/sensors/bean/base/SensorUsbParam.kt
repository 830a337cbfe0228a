/*
 * Holds a nullable result flag and passes "isUsbStart" plus an empty string to SensorBaseParam.
 */
package cn.callerio.news.service.point.sensors.bean.base

class SensorUsbParam(var result: Boolean? = null) : SensorBaseParam("isUsbStart", "")
