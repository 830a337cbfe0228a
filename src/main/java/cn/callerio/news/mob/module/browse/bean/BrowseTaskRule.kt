/*
 * Gives one browse step's stay time, click count and slide count.
 */
package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName

class BrowseTaskRule(
    @SerializedName("stop_time")
    val stayTime: Int = 15,
    @SerializedName("click_num")
    val clickNumber: Int = 0,
    @SerializedName("move_num")
    val slideNumber: Int = 0
) {
    /**
     * Any one positive value passes, so a rule with zero clicks and slides still passes when
     * stayTime is positive.
     */
    fun checkParamsValidity(): Boolean {
        return this.clickNumber > 0 || this.slideNumber > 0 || this.stayTime > 0
    }

    override fun toString(): String {
        return "BrowseTaskRule(clickNumber=$clickNumber, slideNumber=$slideNumber, stayTime=$stayTime)"
    }
}
