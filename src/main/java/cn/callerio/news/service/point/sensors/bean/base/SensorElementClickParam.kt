package cn.callerio.news.service.point.sensors.bean.base

/**
 * 神策埋点元素点击--父类
 */
open class SensorElementClickParam @JvmOverloads constructor(
        var page_name: String?,
        var element_name: String?,
        var element_title: String?,
        var element_status: String? = "",
        var source_type: String? = "",
        var page_type : String? = ""
) : SensorBaseParam("elementClick", "元素点击")
