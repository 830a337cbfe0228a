package cn.callerio.news.service.point.sensors.bean.base

/**
 * 外部导流拉起; sensor is the tag carried by the deep link.
 */
class SensorImportParam(var sensor: String?) : SensorBaseParam("appImport", "外部拉起")
