package cn.callerio.news.service.point.sensors.bean.base

/**
 * 元素曝光
 */
open class SensorElementShowParam @JvmOverloads constructor(
    var page_name: String?,
    var element_name: String?,
    var element_title: String?,
    var element_status: String? = ""
) : SensorBaseParam("elementShow", "元素曝光")
