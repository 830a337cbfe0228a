package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The award of a finished browse task: coins granted, of which for extra clicks.
 */
class BrowseTaskAward(
    @SerializedName("score") val score: Int = 0,
    @SerializedName("click_score") val clickScore: Int = 0
) : Serializable {

    override fun toString(): String = "BrowseTaskAward(score=$score, clickScore=$clickScore)"
}
