package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a browse task: the page to open and the coins it adds to the task's award.
 */
class BrowseTaskInfo(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("score") val score: Int = 0
) : Serializable {

    fun checkParamsValidity(): Boolean = id.isNotEmpty() && url.isNotEmpty() && score > 0

    override fun toString(): String = "BrowseTaskInfo(id='$id', title='$title', url='$url', score=$score)"
}
