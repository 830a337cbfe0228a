package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.service.point.sensors.SensorsUtils

/**
 * Base of every sensors event. The event names are transient: the fields of a subclass are the
 * event's properties (serialized with Gson), the name is passed to the SDK separately.
 */
open class SensorBaseParam(
    @Transient val event: String,
    @Transient val eventDesc: String
) {
    /** Sends this event (queued until the SDK has been initialised). */
    fun track() {
        SensorsUtils.track(this)
    }
}
