package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of the video play / show reports (sent as JSON in reportVideoEvent).
 */
data class ArticleByteDancePlayEvent(
    @SerializedName("group_id")
    val adId: Long? = null,
    @SerializedName("from_gid")
    val dataJSON: Long? = null,
    @SerializedName("category_name")
    val contentCategory: String? = null,
    @SerializedName("click_time")
    val clickTime: Long = 0,
    @SerializedName("position")
    val clickSource: String? = null,
    @SerializedName("percent")
    val playedPct: Long? = null,
    @SerializedName("duration")
    val endedPct: Long? = null,
    @SerializedName("req_id")
    val reqId: String? = null,
    @SerializedName("play_position")
    val playPosition: String? = null
)
