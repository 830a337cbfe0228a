/*
 * Describes one ad slot as read from JSON under Gson's serialized names, along with string
 * constants for slot types and show types. Equality is built from six of the configured fields.
 * equals and hashCode compare the same set and leave out slotSmartDrop and the attached
 * mobSlotLog, so two configs that differ only in those count as equal. The key property gives a
 * string identifier. checkParamsValidity tells whether the fields needed to identify the slot are
 * filled.
 */
package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import com.youth.mob.basic.bean.log.MobSlotLog
import java.io.Serializable

/**
 * 广告位信息包装类
 *
 */
class MobSlotConfig(
    /**
     * 广告位标识
     */
    @SerializedName("slot_id")
    val slotId: String = "",

    /**
     * 广告位类型
     */
    @SerializedName("slot_type")
    val slotType: String = "",

    /**
     * 广告位应用ID
     */
    @SerializedName("slot_app_id")
    val slotAppId: String = "",

    /**
     * 媒体来源
     */
    @SerializedName("slot_platform")
    val slotPlatform: String = "",

    /**
     * 广告位展示类型
     */
    @SerializedName("slot_show_type")
    val slotShowType: String = "",

    /**
     * 广告位价格
     */
    @SerializedName("slot_price")
    var slotPrice: Int = 0,

    /**
     * 广告位智能丢弃
     */
    @SerializedName("slot_smart_drop")
    val slotSmartDrop: Int = 1

) : Serializable {

    /**
     * The first six constants name slot types and the ones prefixed with type name show types;
     * nothing in this class compares slotType or slotShowType against them.
     */
    companion object {
        /**
         * 激励视频广告位
         */
        const val RewardVideo = "RewardVideo"
        const val Splash = "Splash"
        const val Interstitial = "Interstitial"

        const val TemplateMaterial = "TemplateMaterial"

        const val DrawFeedExpress = "DrawFeedExpress"
        const val ListFlow = "ListFlow"

        const val typeFullScreen = "FullScreen"
        const val typeHalfScreen = "HalfScreen"
        const val typeTemplateMaterialSplash = "TemplateMaterialSplash"
        const val typeTemplateMaterialDialog = "TemplateMaterialDialog"
        const val typeListFlowTemplate = "ListFlowTemplate"
        const val typeListFlowMaterial = "ListFlowMaterial"
        const val typeDrawFeedTemplate = "DrawFeedTemplate"
        const val typeDrawFeedMaterial = "DrawFeedMaterial"
    }

    private var keyValue: String? = null

    var mobSlotLog: MobSlotLog? = null

    // 未设置时由平台、广告位标识和类型拼接而成
    val key: String get() {
        val key = keyValue
        return if (key.isNullOrEmpty()) "$slotPlatform-$slotId-$slotType" else key
    }

    /**
     * slotShowType, slotPrice and slotSmartDrop are not checked, so a config with only these four
     * strings filled in passes.
     */
    fun checkParamsValidity(): Boolean {
        return slotId.isNotEmpty() && slotAppId.isNotEmpty() && slotType.isNotEmpty() && slotPlatform.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobSlotConfig) return false

        if (slotId != other.slotId) return false
        if (slotType != other.slotType) return false
        if (slotAppId != other.slotAppId) return false
        if (slotPlatform != other.slotPlatform) return false
        if (slotShowType != other.slotShowType) return false
        if (slotPrice != other.slotPrice) return false

        return true
    }

    /**
     * This mixes the same six fields as equals with the usual multiply-by-31 step, so equal
     * configs hash alike. Because slotPrice is a var, changing it alters both the hash and
     * equality.
     */
    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + slotType.hashCode()
        result = 31 * result + slotAppId.hashCode()
        result = 31 * result + slotPlatform.hashCode()
        result = 31 * result + slotShowType.hashCode()
        result = 31 * result + slotPrice
        return result
    }

    override fun toString(): String {
        return "SlotConfig(slotId='$slotId', slotType='$slotType', slotAppId='$slotAppId', slotPlatform='$slotPlatform', slotShowType='$slotShowType', slotPrice=$slotPrice)"
    }


}
