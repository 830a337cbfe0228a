package cn.callerio.news.service.point.sensors.bean.base

/**
 * 浏览广告比价: whether the browse ad's price beat the cached ad of the policy.
 */
class SensorMediaBrowsePriceParam(
    var is_higher: Boolean,
    var policy_id: String?
) : SensorBaseParam("mediaBrowsePrice", "浏览广告比价")
