/*
 * Immutable holder for an ad position's id and name plus its group and bound policy, with every
 * field defaulting to an empty string.
 */
package com.youth.mob.basic.bean.params.inner

/**
 * 内部使用的广告位信息
 */
class MediaPositionInfo(
    val positionId: String = "",
    /** 广告位名称 */
    val positionName: String = "",
    val groupId: String = "",

    /** 策略组名称 */
    val groupName: String = "",

    /** 该广告位绑定的使用策略 */
    val policyId: String = "",

    /** 该广告位绑定的使用策略名称 */
    val policyName: String = ""
) {

    /**
     * Wraps each field in single quotes, so empty defaults still show up in the output.
     */
    override fun toString(): String {
        return "MediaPositionInfo(positionId='$positionId', positionName='$positionName', groupId='$groupId', groupName='$groupName', policyId='$policyId', policyName='$policyName')"
    }


}
