package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of the detail-page stay report; the arguments are positional.
 */
data class ArticleByteDanceStayEvent(
    @SerializedName("stay_time")
    val stayTime: Long,
    @SerializedName("group_id")
    val adId: Long?,
    @SerializedName("category_name")
    val contentCategory: String?,
    @SerializedName("click_time")
    val clickTime: Long,
    @SerializedName("percent")
    val percent: Long,
    @SerializedName("from_gid")
    val dataJSON: Long?
)
