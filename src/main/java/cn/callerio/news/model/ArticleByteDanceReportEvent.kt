package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of the content click and content show reports.
 */
data class ArticleByteDanceReportEvent(
    @SerializedName("group_id")
    val adId: Long? = null,
    @SerializedName("from_gid")
    val dataJSON: Long? = null,
    @SerializedName("category_name")
    val contentCategory: String? = null,
    @SerializedName("click_time")
    val clickTime: Long = 0
)
