package com.youth.mob.basic.dispatcher.loader

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.manager.report.MobMediaReportHelper

/**
 * Fills a loader's waterfall from its position config: the valid tactics in index order, starting,
 * for a dynamic waterfall, where the last request of this policy left off; and the bidding group.
 * Without a stored start (first request of the policy) the loader runs in jump mode.
 */
internal fun <T> MobMediaLoader<T>.initialMobTacticsConfigs() {
    val positionConfig = mobPositionConfig
    val tactics = positionConfig.tacticsConfigs.filter { it.checkParamsValidity() }.sortedBy { it.tacticsIndex }
    biddingConfig = positionConfig.biddingConfig
    if (tactics.isEmpty()) return
    var startIndex = tactics.first().tacticsIndex
    if (positionConfig.dynamicModeSwitch) {
        val policyInfo = MobMediaPolicyInfoManager.loadMobMediaPolicyInfo(positionConfig.positionId)
        val storedIndex = if (policyInfo != null && policyInfo.policyId == positionConfig.policyId) policyInfo.tacticsIndex else -1
        if (storedIndex < 0) {
            requestJumpMode = true
        } else {
            val startTactics = tactics.firstOrNull { it.tacticsIndex >= storedIndex }
            if (startTactics == null) requestJumpMode = true else startIndex = startTactics.tacticsIndex
        }
    }
    requestStartIndex = startIndex
    validMobTacticsConfigs.addAll(tactics.filter { it.tacticsIndex >= startIndex })
}

/**
 * Answers a slot request that the loader can't hand to a network (its slot type doesn't fit the
 * loader) with a failure, and reports it.
 */
internal fun <T> refuseMediaRequest(mobSlotConfig: MobSlotConfig, mediaRequestParams: MediaRequestParams<T>) {
    val message = "中青聚合广告位中包含不支持的广告类型: SlotType=${mobSlotConfig.slotType}"
    mediaRequestParams.requestResultWrapper.invoke(MobMediaRequestResultWrapper(errorCode = 10008, errorMessage = message))
    MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestParams.mediaRequestInfo, 10008, message)
}
