package cn.callerio.news.service.point.sensors.bean.base

/**
 * 桌面组件已启用
 */
class SensorEnabledDesktopModule : SensorBaseParam("desktopModuleEnabled", "桌面组件启用")
