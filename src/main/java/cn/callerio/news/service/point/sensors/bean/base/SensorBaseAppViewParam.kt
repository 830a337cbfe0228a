/*
 * A page-view event whose page fields can come from either the positional arguments or the alias
 * arguments.
 */
package cn.callerio.news.service.point.sensors.bean.base

/**
 * 页面浏览. module/title are other names for page_name/page_title.
 */
open class SensorBaseAppViewParam @JvmOverloads constructor(
    page_name: String? = null,
    page_title: String? = null,
    var source_type: String? = null,
    module: String? = null,
    title: String? = null
) : SensorBaseParam("appView", "页面浏览") {
    /**
     * The positional value wins; module is used only when page_name is null, and title works the
     * same way.
     */
    var page_name: String? = page_name ?: module
    var page_title: String? = page_title ?: title
}
