/*
 * Holds one special-media entry's settings, read from JSON through Gson field names. It reports
 * two things about them: whether the insertion parameters are usable, and how many items one
 * request should ask for. Apart from the read-only constructor values, it keeps no state.
 */
package cn.callerio.news.mob.cache.bean

import com.google.gson.annotations.SerializedName

class SpecialMediaConfig(
    /**
     * 特殊媒体类型
     */
    @SerializedName("media_type")
    val mediaType: String?,
    /**
     * 媒体的插入个数
     */
    @SerializedName("media_insert_count")
    val mediaInsertCount: Int = 0,
    /**
     * 媒体的插入权重
     */
    @SerializedName("media_insert_weight")
    val mediaInsertWeight: Int = 0,
    /**
     *  媒体的一次请求的个数
     */
    @SerializedName("media_request_count")
    val mediaRequestCount: Int? = 0,
    /**
     * 媒体的位置竞争力
     */
    @SerializedName("media_competitive_price")
    val mediaCompetitivePrice: Int = 0,
    /**
     * 媒体的插入位置 ID
     */
    @SerializedName("media_insert_position_ids")
    val mediaInsertPositionIds: ArrayList<String>? = null,
    /**
     * 媒体的插入策略 ID
     */
    @SerializedName("media_insert_policy_ids")
    val mediaInsertPolicyIds: ArrayList<String>? = null,
    /**
     * 语音文章听最少几秒才能拿奖励
     */
    @SerializedName("voice_media_must_show_time")
    val voiceMediaMustShowTime: Int? = 5,
    /*
     * 应用市场视频链接
     */
    @SerializedName("market_media_video_url")
    val marketMediaVideoUrl: String? = "",
    /*
     * 应用市场视频总金额
     */
    @SerializedName("market_media_reward_amount")
    val marketMediaRewardAmount: Int? = 0,
) {

    /**
     * These are the same four type strings as in SpecialMediaInfo. mediaType is a free string, so
     * values outside this set are not rejected here.
     */
    companion object {

        /**
         * 语音媒体
         */
        const val TYPE_VOICE = "voice"

        /**
         * 特殊广告
         */
        const val TYPE_MEDIA = "media"

        /**
         * 市场应用
         */
        const val TYPE_MARKET = "market"

        /**
         * 视频浏览
         */
        const val TYPE_BROWSE = "browse"
    }

    /**
     * Returns true only when the insert count and competitive price are both above zero and both
     * id lists are non-null and non-empty; weight and request count are not checked. Example:
     * count 2, price 5, position ids ["a"] and policy ids [] give false.
     */
    fun checkParamsValidity(): Boolean {
        return mediaInsertCount > 0 && mediaInsertPositionIds?.isNotEmpty() == true && mediaInsertPolicyIds?.isNotEmpty() == true && mediaCompetitivePrice > 0
    }

    /**
     * The fallback of 10 applies only when the value is null. The constructor default is 0, so an
     * omitted argument yields 0, not 10.
     */
    fun loadMediaRequestCount() : Int {
        return mediaRequestCount ?: 10
    }

    override fun toString(): String =
        "SpecialMediaConfig(mediaType=$mediaType," +
                " mediaInsertCount=$mediaInsertCount," +
                " mediaInsertWeight=$mediaInsertWeight," +
                " mediaRequestCount=$mediaRequestCount," +
                " mediaCompetitivePrice=$mediaCompetitivePrice," +
                " mediaInsertPositionIds=$mediaInsertPositionIds," +
                " mediaInsertPolicyIds=$mediaInsertPolicyIds," +
                " voiceMediaMustShowTime=$voiceMediaMustShowTime," +
                " marketMediaVideoUrl=$marketMediaVideoUrl," +
                " marketMediaRewardAmount=$marketMediaRewardAmount)"
}
