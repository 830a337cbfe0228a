package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tactic of a position's waterfall (Parallel) or its bidding group (Bidding): the slots that are
 * requested together and how long to wait for them.
 */
class MobTacticsConfig(
    @SerializedName("tactics_id") val tacticsId: String = "",
    /** "Parallel" or "Bidding" */
    @SerializedName("tactics_type") val tacticsType: String = "Parallel",
    /** place of this tactic in the waterfall */
    @SerializedName("tactics_index") val tacticsIndex: Int = -1,
    /** milliseconds to wait for the slots' answers; 0 waits for all of them */
    @SerializedName("request_timeout") val requestTimeout: Int = 3000,
    @SerializedName("slot_configs") val mobSlotConfigs: ArrayList<MobSlotConfig> = arrayListOf()
) : Serializable {

    /** Tactics are told apart by id; failed tactics are remembered by it. */
    val key: String
        get() = tacticsId

    fun checkParamsValidity(): Boolean {
        return tacticsId.isNotEmpty()
                && (tacticsType == "Parallel" || tacticsType == "Bidding")
                && mobSlotConfigs.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobTacticsConfig) return false
        return tacticsId == other.tacticsId && tacticsType == other.tacticsType
                && tacticsIndex == other.tacticsIndex && requestTimeout == other.requestTimeout
                && mobSlotConfigs == other.mobSlotConfigs
    }

    override fun hashCode(): Int {
        var result = tacticsId.hashCode()
        result = 31 * result + tacticsType.hashCode()
        result = 31 * result + tacticsIndex
        result = 31 * result + requestTimeout
        result = 31 * result + mobSlotConfigs.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobTacticsConfig(tacticsId='$tacticsId', tacticsType='$tacticsType', tacticsIndex=$tacticsIndex, requestTimeout=$requestTimeout, mobSlotConfigs=$mobSlotConfigs)"
    }
}
