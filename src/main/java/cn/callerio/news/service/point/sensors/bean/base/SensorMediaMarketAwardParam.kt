package cn.callerio.news.service.point.sensors.bean.base

/**
 * 应用市场广告奖励; duration is the seconds spent.
 */
class SensorMediaMarketAwardParam(var duration: String?) : SensorBaseParam("mediaMarketAward", "应用市场广告奖励")
