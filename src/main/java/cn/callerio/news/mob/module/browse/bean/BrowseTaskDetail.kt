/*
 * Describes one browse-ad task as read from JSON through Gson names: its id, reward, completion
 * state, browse counts, rule list and the extra click, refresh, guide, countdown and stay-time
 * settings, each with a constructor default. checkParamsValidity and loadBrowseTaskAvailableCount
 * read only the rule list, reward and counts.
 */
package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName

/**
 * function：浏览广告 详细数据
 */
class BrowseTaskDetail(
    @SerializedName("banner_id")
    val taskId: String,
    @SerializedName("task_score")
    val taskRewardAmount: Int = 0,
    @SerializedName("comtele_state")
    var taskCompleteState: Int = 0,
    @SerializedName("see_num")
    var taskBrowseCountTotal: Int = 0,
    @SerializedName("read_num")
    var taskBrowseCountCompleted: Int = 0,
    @SerializedName("rule")
    var taskRules: ArrayList<BrowseTaskRule>? = null,
    @SerializedName("extra_click_num")
    val taskClickCount: Int = 3,
    @SerializedName("extra_click_delay")
    val taskExciteDelay: Long = 3,
    @SerializedName("extra_click_score")
    val taskClickRewardAmount: Int = 10,
    @SerializedName("extra_refresh_chance")
    val taskForceRefreshChance: Int = 3,
    @SerializedName("extra_guide_show_time")
    val taskExciteGuideShowTime: Int = 5,
    @SerializedName("extra_count_down_interval")
    var taskCountDownInterval: Int = 2,
    @SerializedName("extra_total_stay_time")
    var taskTotalStayTime: Int = 180,
    @SerializedName("extra_complete_refresh")
    var taskCompleteRefresh: Boolean = true,
) {

    /**
     * A null or empty rule list fails even when the reward is positive, and a zero or negative
     * reward fails even with rules present.
     */
    fun checkParamsValidity(): Boolean {
        return (taskRules?.isNotEmpty() == true) && taskRewardAmount > 0
    }

    /**
     * Remaining browses are total minus completed, for example see_num 5 and read_num 2 give 3;
     * nothing clamps the result, so completed above total gives a negative count.
     */
    fun loadBrowseTaskAvailableCount(): Int {
        return taskBrowseCountTotal - taskBrowseCountCompleted
    }

    /**
     * Only the id, reward, state, counts and rules are printed; the extra_* settings are left out.
     */
    override fun toString(): String {
        return "BrowseTaskDetail(taskId='$taskId', " +
                "taskRewardAmount=$taskRewardAmount, " +
                "taskCompleteState=$taskCompleteState, " +
                "taskBrowseCountTotal=$taskBrowseCountTotal, " +
                "taskBrowseCountCompleted=$taskBrowseCountCompleted, " +
                "taskRules=$taskRules)"
    }
}
