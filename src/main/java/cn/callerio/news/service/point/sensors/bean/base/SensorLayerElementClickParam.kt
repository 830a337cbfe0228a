package cn.callerio.news.service.point.sensors.bean.base

/**
 * 神策蒙层元素点击
 */
class SensorLayerElementClickParam(
        var page_name: String?,
        var element_name: String?,
        var element_title: String?,
        val element_states: String? = "",
) : SensorBaseParam("MonLayerClick", "蒙层点击")
