package cn.callerio.news.service.point.sensors.bean.base

/**
 * 离开页面, with the source the page was opened from and the content shown.
 */
class SensorExitPageSourceTypeParam(
    page_name: String?,
    page_title: String?,
    var source_type: String?,
    duration: String?,
    var content_id: String?
) : SensorBaseExitPageParam(page_name, page_title, duration)
