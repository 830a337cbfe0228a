package cn.callerio.news.service.point.sensors.bean.base

/**
 * 弹窗曝光.
 * Positional: id, window code, window title, window type, source page, source item, window state.
 * Callers also pass the same values under other names (page_name, pop_id, popCode, ...); each
 * alias fills the field it stands for when the positional one is not given.
 */
open class SensorPopWindowParam @JvmOverloads constructor(
    window_id: Int? = 0,
    window_name: String? = null,
    window_title: String? = null,
    window_type: String? = null,
    source_page: String? = null,
    source_item: String? = null,
    window_state: String? = null,
    // aliases of window_name / window_title
    page_name: String? = null, page_title: String? = null,
    modular_id: String? = null, modular_name: String? = null,
    pop_title: String? = null, pop_name: String? = null,
    popCode: String? = null, popName: String? = null,
    element_type: String? = null, element_name: String? = null,
    elementId: String? = null, elementTitle: String? = null,
    popup_type: String? = null, popup_name: String? = null,
    popWindowName: String? = null, popWindowTitle: String? = null,
    pop_id: String? = null,
    title: String? = null, name: String? = null,
    positionId: String? = null, firstPositionName: String? = null,
    enter_source: String? = null, other_name: String? = null,
    pop_window_id: String? = null, pop_windows_name: String? = null,
    // aliases of window_type
    pop_type: String? = null, policy_status: String? = null,
    // aliases of source_page
    origin_ref: String? = null, type: String? = null, content_type: String? = null,
    sourceType: String? = null, source_type: String? = null,
    // aliases of window_state
    pop_reward: String? = null, is_red_bubble: String? = null,
    hasMultipleButtons: String? = null, ckRos: String? = null
) : SensorBaseParam("popWindowShow", "弹窗曝光") {
    var window_id: Int? = window_id
    var window_name: String? = firstOf(window_name, page_name, modular_id, pop_title, popCode, element_type,
        elementId, popup_type, popWindowName, pop_id, title, positionId, enter_source, pop_window_id)
    var window_title: String? = firstOf(window_title, page_title, modular_name, pop_name, popName, element_name,
        elementTitle, popup_name, popWindowTitle, name, firstPositionName, other_name, pop_windows_name)
    var window_type: String? = firstOf(window_type, pop_type, policy_status)
    var source_page: String? = firstOf(source_page, origin_ref, type, content_type, sourceType, source_type)
    var source_item: String? = source_item
    var window_state: String? = firstOf(window_state, pop_reward, is_red_bubble, hasMultipleButtons, ckRos)
}

/** The first value that is not null. */
internal fun firstOf(vararg values: String?): String? = values.firstOrNull { it != null }
