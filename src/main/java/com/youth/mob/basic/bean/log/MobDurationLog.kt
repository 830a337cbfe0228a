package com.youth.mob.basic.bean.log

/**
 * One stay in the app: when it began and how long it lasted, both in seconds.
 */
class MobDurationLog(val entryTime: Long, val duration: Long) {

    fun toReportParams(): Map<String, Any> = linkedMapOf("entry_time" to entryTime, "duration" to duration)
}
