/*
 * Builds a multi-line summary of an ad's position, tactic and slot and shows it as a toast, only
 * in debug mode.
 */
package com.youth.mob.basic.media

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.common.MobMediaCommonHelper

/**
 * Debug toast naming the position, tactic and slot of an ad that was shown or clicked.
 */
internal fun showDebugMediaInfo(kind: String, state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
    if (!MobMediaConstants.debugMode) return
    val builder = StringBuilder()
        .append(kind).append(if (state == "show") "展示" else "点击").append('\n')
    // Position and tactic lines appear only when request info is present; the slot lines always
    // appear.
    mediaRequestInfo?.let {
        builder.append("物理广告位ID: ").append(it.mediaPositionInfo.positionId).append('\n')
        builder.append("策略组: ").append(it.mediaPositionInfo.groupId).append('\n')
        builder.append("策略ID: ").append(it.mediaPositionInfo.policyId).append('\n')
        builder.append("串行组ID: ").append(it.tacticsId).append('\n')
    }
    builder.append("广告联盟名称: ").append(mobSlotConfig.slotPlatform).append('\n')
    builder.append("联盟广告位ID: ").append(mobSlotConfig.slotId).append('\n')
    builder.append("广告位价格: ").append(mobSlotConfig.slotPrice)
    MobMediaCommonHelper.showPromptToast(builder.toString())
}
