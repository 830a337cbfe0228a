/*
 * Gson fills the button description, score text and optional navigation info from the JSON keys
 * btn_desc, score and btn_nav_info.
 */
package cn.callerio.news.model

import cn.callerio.news.service.nav.NavInfo
import com.google.gson.annotations.SerializedName

data class ReturnUserReadGuideA (
        @SerializedName("btn_desc")
        val btnDesc: String,
        @SerializedName("score")
        val score: String,
        @SerializedName("btn_nav_info")
        val btnNavInfo: NavInfo? = null
)
