package cn.callerio.news.mob.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the reader read (keywords and category of the article, recent reading habits and tags), kept
 * to build the user characteristic value the ad networks get.
 */
data class MediaArticleExtra(
    @SerializedName("content_keywords") val contentKeywords: String,
    @SerializedName("cat_name") val catName: String?,
    @SerializedName("last_week_read_duration") val lastWeekReadDuration: String?,
    @SerializedName("last_week_read_days") val lastWeekReadDays: String?,
    @SerializedName("user_tag") val userTag: String
) : Serializable
