/*
 * Holds a Serializable batch of browse tasks with total time and money from JSON.
 * checkBrowseTaskInfoList drops invalid tasks and sums their scores into totalAmount, which
 * checkParamsValidity requires to be positive, so it must run first.
 */
package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BrowseTaskList(
    @SerializedName("list")
    var taskList: ArrayList<BrowseTaskInfo>? = null,
    @SerializedName("total_time")
    val totalTime: Int = 0,
    @SerializedName("total_money")
    val totalMoney: Int = 0
) : Serializable {

    /**
     * Stays 0 until checkBrowseTaskInfoList sums the scores.
     */
    var totalAmount: Int = 0

    /**
     * totalAmount is added to, not reset, so each call adds the scores again: scores 10 and 20
     * give 30, then 60.
     */
    fun checkBrowseTaskInfoList() {
        taskList = taskList?.filter {
            it.checkParamsValidity()
        } as ArrayList<BrowseTaskInfo>?
        this.taskList?.forEach { task ->
            totalAmount += task.score
        }
    }

    fun checkParamsValidity(): Boolean {
        return taskList?.isNotEmpty() == true && totalTime > 0 && totalAmount > 0
    }

    override fun toString(): String {
        return "BrowseTaskList(taskList=$taskList, totalTime=$totalTime)"
    }
}
