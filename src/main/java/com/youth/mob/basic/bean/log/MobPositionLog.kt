package com.youth.mob.basic.bean.log

import com.youth.mob.basic.bean.MobPositionConfig

/**
 * One position request: which policy and waterfall start it used, how long it took and whether it
 * filled (1) or not (0). Reported when the position answers.
 */
class MobPositionLog(mobPositionConfig: MobPositionConfig) {

    val positionId: String = mobPositionConfig.positionId
    val groupId: String = mobPositionConfig.groupId
    val policyId: String = mobPositionConfig.policyId

    /** 1 when the dynamic waterfall is on */
    var dynamicState: Int = 0

    /** tactics index the waterfall started from */
    var dynamicStartIndex: Int = -1

    /** 1 when the answer came from a cache */
    var responseFromCache: Int = 0

    val requestTime: Long = System.currentTimeMillis()

    var responseTime: Long = 0L
        private set

    var requestResult: Int = -1
        private set

    fun handlePositionRequestResult(success: Boolean) {
        responseTime = System.currentTimeMillis()
        requestResult = if (success) 1 else 0
    }

    fun toReportParams(): Map<String, Any> = linkedMapOf(
        "position_id" to positionId,
        "group_id" to groupId,
        "policy_id" to policyId,
        "dynamic_state" to dynamicState,
        "dynamic_start_index" to dynamicStartIndex,
        "response_from_cache" to responseFromCache,
        "request_time" to requestTime,
        "response_time" to responseTime,
        "request_result" to requestResult
    )
}
