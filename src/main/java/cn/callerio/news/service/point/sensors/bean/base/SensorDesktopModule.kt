package cn.callerio.news.service.point.sensors.bean.base

/**
 * 桌面组件添加结果
 */
class SensorDesktopModule(
    var is_success: Boolean,
    var fail_reason: String?
) : SensorBaseParam("desktopModuleAdd", "桌面组件添加")
