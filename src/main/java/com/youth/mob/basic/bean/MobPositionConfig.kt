/*
 * Models one ad position with its strategy group, as deserialised by Gson. The position carries
 * ordered tactics configs, an optional bidding config and numeric tuning values. The key property
 * identifies the position. checkParamsValidity is more than a query: it removes invalid slot and
 * tactics entries from the lists in place before it reports whether the position is usable. equals
 * and hashCode agree on a subset of the fields.
 */
package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告位策略组配置
 */
class MobPositionConfig(
    /**
     * 广告位Id
     */
    @SerializedName("position_id") val positionId: String = "",
    /**
     * 广告位名称
     */
    @SerializedName("position_name") val positionName: String = "",
    /**
     * 广告策略组Id
     */
    @SerializedName("group_id") val groupId: String = "",
    /**
     * 广告策略组名称
     */
    @SerializedName("group_name") val groupName: String = "",
    /**
     * 广告策略Id
     */
    @SerializedName("policy_id") val policyId: String = "",
    /**
     * 广告策略名称
     */
    @SerializedName("policy_name") val policyName: String = "",
    /**
     * 广告策略组配置集合
     */
    @SerializedName("tactics_configs") val tacticsConfigs: ArrayList<MobTacticsConfig> = arrayListOf(),
    /**
     * 竞价策略配置对象
     */
    @SerializedName("bidding_config") var biddingConfig: MobTacticsConfig? = null,
    /**
     * 竞价策略保底价格配置(默认1)
     */
    @SerializedName("bidding_minimum_price") var biddingMinimumPrice: Int = 1,
    /**
     * 混合媒体形式标识
     */
    @SerializedName("mixed_media_type") val mixedMediaType: Boolean = false,
    /**
     * 下拉位移最大值
     */
    @SerializedName("distance_slide_max") val distanceSlideMax: Int = 4,
    /**
     * 竞价-下拉位移策略->上调比例
     */
    @SerializedName("distance_slide_ratio_up") val distanceSlideRatioUp: Double = 1.0,
    /**
     * 竞价-下拉位移策略->下调比例
     */
    @SerializedName("distance_slide_ratio_down") val distanceSlideRatioDown: Double = 0.5,
    /**
     * 竞价-下拉位移策略->处理参数
     */
    @SerializedName("distance_deal_bast") val distanceDealBast: Int = 3,
    /**
     * 动态模式开关
     */
    @SerializedName("dynamic_mode_switch") val dynamicModeSwitch: Boolean = false,
    /**
     * 广告位策略组配置验证参数
     */
    @SerializedName("position_config_verify") val positionConfigVerify: String = "",
    /**
     * 广告策略组成员请求失败次数上限
     */
    @SerializedName("slot_request_failed_limit") val slotRequestFailedLimit: Int = 3,
    /**
     * 广告策略组成员请求冷却时间, 默认600
     */
    @SerializedName("slot_request_cooling_time") val slotRequestCoolingTime: Long = 600,
    /**
     * CVR转化策略配置
     */
    @SerializedName("promotion_cvr_config") val promotionCvrConfig: MobMediaPromotionConfig? = null,
    /**
     * CTR转化策略配置
     */
    @SerializedName("promotion_ctr_config") val promotionCtrConfig: MobMediaPromotionConfig? = null,
) : Serializable {
    /**
     * 自定义key
     */
    @SerializedName("key")
    private var customKey: String? = null
    /**
     * 广告位策略组 key, 未设置自定义key时由 positionId 与 groupId 组成
     */
    val key: String
        get() {
            // An empty custom key counts as unset. For positionId "p1" and groupId "g1" the key is
            // "p1-g1". Two positions with empty ids would share the key "-".
            if (customKey.isNullOrEmpty()) {
                return "$positionId-$groupId"
            }
            // Non-null here because isNullOrEmpty returned false.
            return customKey!!
        }

    /**
     * 判断广告位策略组请求参数有效性
     */
    fun checkParamsValidity(): Boolean {
        // Pruning changes tacticsConfigs and the slot lists in place, so callers see the trimmed
        // lists afterwards.
        if (tacticsConfigs.isNotEmpty()) {
            // Slots are pruned only inside tactics that pass their own check. A failing tactic
            // keeps its slots until the loop below removes it.
            tacticsConfigs.forEach { tactics ->
                if (tactics.checkParamsValidity()) {
                    // 策略配置有效, 按顺序校验成员配置有效性
                    tactics.mobSlotConfigs.iterator().let { iterator ->
                        var iteratorElement: MobSlotConfig
                        while (iterator.hasNext()) {
                            iteratorElement = iterator.next()
                            if (!iteratorElement.checkParamsValidity()) {
                                // Removing through the iterator avoids the
                                // ConcurrentModificationException that list.remove would raise
                                // while iterating.
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // 移除策略组内无效的策略
            tacticsConfigs.iterator().let { iterator ->
                var iteratorElement: MobTacticsConfig
                // Each tactic is checked again here, after its slots have been pruned. Any tactic
                // that now fails is dropped.
                while (iterator.hasNext()) {
                    iteratorElement = iterator.next()
                    if (!iteratorElement.checkParamsValidity()) {
                        iterator.remove()
                    }
                }
            }
        }
        // 校验竞价配置参数有效性
        if (biddingConfig?.checkParamsValidity() == true) {
            // 竞价策略配置有效, 按顺序校验成员配置有效性
            biddingConfig?.mobSlotConfigs?.iterator()?.let { iterator ->
                var iteratorElement: MobSlotConfig
                // Runs only when the bidding config passes its own check. An invalid bidding
                // config is not set to null; it is left as is and tested again in the return
                // expression.
                while (iterator.hasNext()) {
                    iteratorElement = iterator.next()
                    if (!iteratorElement.checkParamsValidity()) {
                        iterator.remove()
                    }
                }
            }
        }

        // All four id and name strings must be non-empty. At least one tactic must also survive or
        // the bidding config must be valid. For example, if every tactic was removed but the
        // bidding config is valid, the result is still true.
        return positionId.isNotEmpty() && positionName.isNotEmpty()
                && groupId.isNotEmpty() && groupName.isNotEmpty()
                && (tacticsConfigs.isNotEmpty() || biddingConfig?.checkParamsValidity() == true)
    }

    // Compares only the identity fields, the two config collections and mixedMediaType. Configs
    // that differ only in customKey, price or slide tuning, limits, the verify string or the
    // promotion configs count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobPositionConfig) return false

        if (positionId != other.positionId) return false
        if (positionName != other.positionName) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (policyId != other.policyId) return false
        if (policyName != other.policyName) return false
        if (tacticsConfigs != other.tacticsConfigs) return false
        if (biddingConfig != other.biddingConfig) return false
        if (mixedMediaType != other.mixedMediaType) return false

        return true
    }

    // Hashes exactly the fields that equals compares, which keeps equal objects with equal hashes.
    // Kotlin's Any?.hashCode() returns 0 when biddingConfig is null.
    override fun hashCode(): Int {
        var result = positionId.hashCode()
        result = 31 * result + positionName.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + policyId.hashCode()
        result = 31 * result + policyName.hashCode()
        result = 31 * result + tacticsConfigs.hashCode()
        result = 31 * result + biddingConfig.hashCode()
        result = 31 * result + mixedMediaType.hashCode()
        return result
    }

    // Leaves out customKey, the failure limit, cooling time and both promotion configs.
    override fun toString(): String {
        return "MobPositionConfig(positionId='$positionId', positionName='$positionName', groupId='$groupId', " +
                "groupName='$groupName', policyId='$policyId', policyName='$policyName', " +
                "tacticsConfigs=$tacticsConfigs, biddingConfig=$biddingConfig, " +
                "biddingMinimumPrice=$biddingMinimumPrice, " +
                "mixedMediaType=$mixedMediaType, distanceSlideMax=$distanceSlideMax, " +
                "distanceSlideRatioUp=$distanceSlideRatioUp, distanceSlideRatioDown=$distanceSlideRatioDown, " +
                "distanceDealBast=$distanceDealBast, dynamicModeSwitch=$dynamicModeSwitch, " +
                "positionConfigVerify='$positionConfigVerify')"
    }
}
