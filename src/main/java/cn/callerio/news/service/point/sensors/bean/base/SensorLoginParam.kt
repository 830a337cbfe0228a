package cn.callerio.news.service.point.sensors.bean.base

/**
 * 登录
 */
class SensorLoginParam(
    var action: String?,
    var login_type: String?,
    var login_result: String?,
    var fail_reason: String?,
    var login_way: String?
) : SensorBaseParam("login", "登录")
