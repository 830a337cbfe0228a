package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 重点模块停留时长 (ms)
 */
class SensorKeyModuleParam(val module_name: String?, val duration: Long) :
    SensorBaseParam("keyModuleDuration", "重点模块停留")
