package cn.callerio.news.service.point.sensors.bean.base

/**
 * 提现结果
 */
class SensorWithDrawParam(
    var withdraw_way: String?,
    var withdraw_amount: String?,
    var withdraw_result: String?,
    var fail_reason: String?
) : SensorBaseParam("withdraw", "提现")
