package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 耗时: total time and network time of one measured step (ms).
 */
class SensorTimeParam(val point_key: String?, val time: Long, val net_time: Long) :
    SensorBaseParam("timeCost", "耗时")
