/*
 * Each public method turns its input into a parameter map and passes it to report(), which adds
 * the event name and wall-clock time and queues the map with MobMediaReportManager; nothing is
 * sent from here. Slot-related events share slotParams, so their maps begin with the same
 * position, tactic and slot keys, followed by event-specific keys. LinkedHashMap and linkedMapOf
 * keep insertion order, so keys serialize in the order written. Network and slot errors are also
 * written to MobMediaLogger as errors.
 */
package com.youth.mob.basic.manager.report

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.bean.log.MobDurationLog
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.log.MobSlotLog
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.helper.logger.MobMediaLogger

/**
 * Builds the SDK's report events (position and slot requests, ad shows and clicks, rewards,
 * exceptions, app stays) and queues them with MobMediaReportManager.
 */
object MobMediaReportHelper {

    private val classTarget = MobMediaReportHelper::class.java.simpleName

    /**
     * "event" and "event_time" are written first and params after, so a params key with either
     * name replaces them.
     */
    private fun report(event: String, params: Map<String, Any?>) {
        val log = LinkedHashMap<String, Any?>()
        log["event"] = event
        log["event_time"] = System.currentTimeMillis()
        log.putAll(params)
        MobMediaReportManager.insertReportEvent(log)
    }

    /**
     * Every value may be null: a missing request info or slot config gives null values, but all
     * nine keys are still present.
     */
    private fun slotParams(mobSlotConfig: MobSlotConfig?, mediaRequestInfo: MediaRequestInfo?): Map<String, Any?> = linkedMapOf(
        "position_id" to mediaRequestInfo?.mediaPositionInfo?.positionId,
        "group_id" to mediaRequestInfo?.mediaPositionInfo?.groupId,
        "policy_id" to mediaRequestInfo?.mediaPositionInfo?.policyId,
        "tactics_id" to mediaRequestInfo?.tacticsId,
        "tactics_type" to mediaRequestInfo?.tacticsType,
        "slot_id" to mobSlotConfig?.slotId,
        "slot_type" to mobSlotConfig?.slotType,
        "slot_platform" to mobSlotConfig?.slotPlatform,
        "slot_price" to mobSlotConfig?.slotPrice
    )

    fun reportMobStartLog() {
        // Carries only the event name and time.
        report("start", emptyMap())
    }

    fun reportMobDurationLog(mobDurationLog: MobDurationLog) {
        report("duration", mobDurationLog.toReportParams())
    }

    /**
     * Sends the throwable's toString (class and message) and at most its first 20 stack frames,
     * one per line; frames of nested causes are not included.
     */
    fun reportMobCrashLog(threadName: String, throwable: Throwable) {
        report(
            "crash", linkedMapOf(
                "thread" to threadName,
                "exception" to throwable.toString(),
                "stack" to throwable.stackTrace.take(20).joinToString("\n")
            )
        )
    }

    fun reportNetworkRequestEvent(path: String, positionId: String, code: Int, message: String) {
        MobMediaLogger.e(classTarget, "网络请求异常: Path=$path, Code=$code, Message=$message")
        // The position is reported as given, even when the path is not position-specific.
        report("network", linkedMapOf("path" to path, "position_id" to positionId, "code" to code, "message" to message))
    }

    fun reportPositionRequestEvent(mobPositionLog: MobPositionLog) {
        report("position_request", mobPositionLog.toReportParams())
    }

    fun reportSlotRequestEvent(mobSlotLog: MobSlotLog) {
        report("slot_request", mobSlotLog.toReportParams())
    }

    fun reportSlotExceptionEvent(
        mobSlotConfig: MobSlotConfig?,
        mediaRequestInfo: MediaRequestInfo?,
        errorCode: Int,
        errorMessage: String
    ) {
        MobMediaLogger.e(classTarget, "代码位异常: SlotKey=${mobSlotConfig?.key}, Code=$errorCode, Message=$errorMessage")
        // Map plus map builds a new map with the slot keys first, then code and message.
        report("slot_exception", slotParams(mobSlotConfig, mediaRequestInfo) + linkedMapOf("code" to errorCode, "message" to errorMessage))
    }

    /**
     * @param action "show" or "click"
     */
    fun reportMediaActionEvent(
        action: String,
        mobSlotConfig: MobSlotConfig?,
        mediaRequestInfo: MediaRequestInfo?,
        promotionCtrStatus: Boolean = false,
        promotionCvrStatus: Boolean = false
    ) {
        // The event name is built from the action, so "show" becomes "media_show" and "click"
        // becomes "media_click"; both promotion flags are sent as 1 or 0.
        report(
            "media_$action", slotParams(mobSlotConfig, mediaRequestInfo) +
                    linkedMapOf("promotion_ctr" to if (promotionCtrStatus) 1 else 0, "promotion_cvr" to if (promotionCvrStatus) 1 else 0)
        )
    }

    fun reportMediaAwardVerifyEvent(isVerify: Boolean, mobSlotConfig: MobSlotConfig?, mediaRequestInfo: MediaRequestInfo?) {
        // The award result is sent as 1 for verified and 0 otherwise.
        report("media_award", slotParams(mobSlotConfig, mediaRequestInfo) + linkedMapOf("award_verify" to if (isVerify) 1 else 0))
    }

    fun reportMediaPromotionReward(
        platform: String?,
        promotionCtrStatus: Boolean = false,
        promotionCvrStatus: Boolean,
        analysisParams: MobAnalysisParams?
    ) {
        // Unlike the other ad events it carries no slot params, only the given platform and
        // analysis fields; interactionType is sent by its name. Because promotionCtrStatus has a
        // default but precedes a required parameter, callers must use named arguments to skip it.
        report(
            "media_promotion_reward", linkedMapOf(
                "slot_platform" to platform,
                "promotion_ctr" to if (promotionCtrStatus) 1 else 0,
                "promotion_cvr" to if (promotionCvrStatus) 1 else 0,
                "interaction_type" to analysisParams?.interactionType?.name,
                "app_package_name" to analysisParams?.appPackageName,
                "title" to analysisParams?.title
            )
        )
    }
}
