/*
 * Holds a debug message and passes "android_debug_track" plus that same message to
 * SensorBaseParam.
 */
package cn.callerio.news.service.point.sensors.bean.base

class SensorDebugParam(var message: String) : SensorBaseParam("android_debug_track", message)
