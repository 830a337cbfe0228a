package cn.callerio.news.service.point.sensors.bean.base

/**
 * 神策蒙层元素曝光--父类
 */
open class SensorLayerWindowParam(
        var page_name: String?,
        var page_title: String?,
        var page_type: String? = null
) : SensorBaseParam("MonLayerShow", "蒙层曝光")
