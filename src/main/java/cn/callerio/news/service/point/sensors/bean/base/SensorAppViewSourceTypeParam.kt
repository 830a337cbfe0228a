package cn.callerio.news.service.point.sensors.bean.base

/**
 * 页面浏览, with the source the page was opened from and the content shown.
 */
class SensorAppViewSourceTypeParam(
    page_name: String?,
    page_title: String?,
    source_type: String?,
    var content_id: String?
) : SensorBaseAppViewParam(page_name, page_title, source_type)
