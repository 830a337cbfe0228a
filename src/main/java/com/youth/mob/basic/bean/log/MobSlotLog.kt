/*
 * Records the timing and outcome of one slot request on one network. The caller stamps the send
 * time with insertSlotRequestTime, then calls insertSlotResponseResult when the network answers.
 * That call sets the response time and result, updates the slot's request record in
 * MobSlotCacheManager, and reports this log. Position, policy and tactics values are copied when
 * the log is built, while the slot values are read from the config each time the params are built.
 */
package com.youth.mob.basic.bean.log

import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.MobTacticsConfig
import com.youth.mob.basic.dispatcher.manager.MobSlotCacheManager
import com.youth.mob.basic.manager.report.MobMediaReportHelper

/**
 * One slot request on one network: when it was sent and how it answered. The answer is counted for
 * the slot's failure limit and reported.
 */
class MobSlotLog(
    private val mobSlotConfig: MobSlotConfig,
    mobTacticsConfig: MobTacticsConfig,
    mobPositionConfig: MobPositionConfig
) {
    val positionId: String = mobPositionConfig.positionId
    val policyId: String = mobPositionConfig.policyId
    val tacticsId: String = mobTacticsConfig.tacticsId
    val tacticsType: String = mobTacticsConfig.tacticsType

    var requestTime: Long = 0L
        private set

    var responseTime: Long = 0L
        private set

    /**
     * Holds -1 until an answer comes, then 1 for success or 0 for failure. A log read before the
     * answer still shows -1 and a zero response time.
     */
    var responseResult: Int = -1
        private set

    fun insertSlotRequestTime() {
        requestTime = System.currentTimeMillis()
    }

    fun insertSlotResponseResult(success: Boolean) {
        responseTime = System.currentTimeMillis()
        responseResult = if (success) 1 else 0
        MobSlotCacheManager.insertSlotRequestResult(mobSlotConfig, success)
        // Runs after the time and result are set, so the reported log carries this answer.
        MobMediaReportHelper.reportSlotRequestEvent(this)
    }

    /**
     * Slot id, type, platform and price are read from the live config at this call rather than
     * captured at construction.
     */
    fun toReportParams(): Map<String, Any> = linkedMapOf(
        "position_id" to positionId,
        "policy_id" to policyId,
        "tactics_id" to tacticsId,
        "tactics_type" to tacticsType,
        "slot_id" to mobSlotConfig.slotId,
        "slot_type" to mobSlotConfig.slotType,
        "slot_platform" to mobSlotConfig.slotPlatform,
        "slot_price" to mobSlotConfig.slotPrice,
        "request_time" to requestTime,
        "response_time" to responseTime,
        "response_result" to responseResult
    )
}
