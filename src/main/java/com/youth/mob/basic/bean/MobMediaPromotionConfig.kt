package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * CTR/CVR promotion of a position: the extra award a reader gets for clicking (CTR) or for trying
 * the advertised app or page for a while (CVR).
 */
class MobMediaPromotionConfig(
    /** award amount, e.g. 10 */
    @SerializedName("promotion_award_amount") val promotionAwardAmount: Int = 0,
    /** award unit, e.g. "金币" */
    @SerializedName("promotion_award_unit") val promotionAwardUnit: String = "",
    /** seconds the reader must stay in the ad (CVR) */
    @SerializedName("promotion_trial_time") val promotionTrialTime: Int = 0,
    /** percentage (1..100) of ads that offer the promotion */
    @SerializedName("promotion_show_ratio") val promotionShowRatio: Int = 0,
    /** per network daily limit */
    @SerializedName("promotion_platform_count") val promotionPlatformCount: ArrayList<MobMediaCountConfig>? = null,
    /** ad sources (advertiser names) that never get the CVR promotion */
    @SerializedName("promotion_ignore_source") val promotionIgnoreSource: ArrayList<String>? = null
) : Serializable {

    fun checkParamsValidity(): Boolean {
        return promotionAwardAmount > 0 && promotionAwardUnit.isNotEmpty() && promotionShowRatio > 0
                && !promotionPlatformCount.isNullOrEmpty()
    }

    override fun toString(): String {
        return "MobMediaPromotionConfig(promotionAwardAmount=$promotionAwardAmount, promotionAwardUnit='$promotionAwardUnit', promotionTrialTime=$promotionTrialTime, promotionShowRatio=$promotionShowRatio, promotionPlatformCount=$promotionPlatformCount)"
    }
}

/**
 * How many promotion awards one network may pay per slot.
 */
class MobMediaCountConfig(
    @SerializedName("media_platform") val mediaPlatform: String = "",
    @SerializedName("media_count_limit") val mediaCountLimit: Int = 0
) : Serializable {

    fun checkParamsValidity(): Boolean = mediaPlatform.isNotEmpty() && mediaCountLimit > 0

    override fun toString(): String = "MobMediaCountConfig(mediaPlatform='$mediaPlatform', mediaCountLimit=$mediaCountLimit)"
}
