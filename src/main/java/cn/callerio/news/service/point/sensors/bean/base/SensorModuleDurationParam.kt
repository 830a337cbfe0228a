package cn.callerio.news.service.point.sensors.bean.base

/**
 * 模块停留
 */
class SensorModuleDurationParam(
    var module_name: String?,
    var module_type: String?
) : SensorBaseParam("moduleDuration", "模块停留时长")
