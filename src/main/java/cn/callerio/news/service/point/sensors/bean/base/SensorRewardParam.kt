package cn.callerio.news.service.point.sensors.bean.base

/**
 * 奖励到账
 */
class SensorRewardParam(
    var reward_type: String?,
    var reward_amount: String?,
    var is_success: String?,
    var reward_name: String?
) : SensorBaseParam("rewardGet", "奖励到账")
