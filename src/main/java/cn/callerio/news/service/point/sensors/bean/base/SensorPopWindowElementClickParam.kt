package cn.callerio.news.service.point.sensors.bean.base

/**
 * 弹窗元素点击.
 * Positional: id, window code, element code, element title, source page, element state.
 * Callers also pass the same values under other names; each alias fills the field it stands for
 * when the positional one is not given.
 */
open class SensorPopWindowElementClickParam @JvmOverloads constructor(
    window_id: Int? = 0,
    window_name: String? = null,
    element_id: String? = null,
    element_name: String? = null,
    source_page: String? = null,
    element_state: String? = null,
    // aliases of window_name
    page_name: String? = null, modular_id: String? = null, popCode: String? = null, positionId: String? = null,
    // aliases of element_id
    modular_name: String? = null, elementCode: String? = null, module_name: String? = null,
    click_element_name: String? = null, targetId: String? = null,
    // aliases of element_name
    btn_name: String? = null, elementContent: String? = null, element_content: String? = null,
    targetValue: String? = null,
    // aliases of source_page
    origin_ref: String? = null, type: String? = null
) : SensorBaseParam("popWindowClick", "弹窗元素点击") {
    var window_id: Int? = window_id
    var window_name: String? = firstOf(window_name, page_name, modular_id, popCode, positionId)
    var element_name: String? = firstOf(element_id, modular_name, elementCode, module_name, click_element_name, targetId)
    var element_title: String? = firstOf(element_name, btn_name, elementContent, element_content, targetValue)
    var source_page: String? = firstOf(source_page, origin_ref, type)
    var element_state: String? = element_state
}
