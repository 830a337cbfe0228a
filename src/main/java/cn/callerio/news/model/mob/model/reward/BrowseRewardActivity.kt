/*
 * Supplies BrowseEarnActivity's hooks with sign-in endpoints. Task list, rule and reward use the
 * browse-reward requests, while the status check shares requestBrowseEarnStatus with browse-earn.
 * A stay time given at launch overrides the server's value. The result goes to a callback that can
 * fire only once.
 */
package cn.callerio.news.model.mob.model.reward

import android.app.Activity
import android.content.Intent
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.browse.BrowseEarnActivity
import cn.callerio.news.model.browse.bean.BrowseEarnData
import cn.callerio.news.model.browse.bean.BrowseEarnReward
import cn.callerio.news.model.browse.bean.BrowseEarnStatus
import cn.callerio.news.model.browse.bean.BrowseEarnTask
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import io.reactivex.Observable

/**
 * The browse task of a sign-in day: browse for the day's seconds, then the waiting sign-in
 * reward (TaskCenterHelper.browseRewardCompletedCallback) is told whether it was done.
 */
class BrowseRewardActivity : BrowseEarnActivity() {

    companion object {
        private const val EXTRA_STAY_TIME = "stay_time"

        @JvmStatic
        fun toStartActivity(activity: Activity?, stayTime: Int) {
            // A null activity makes the call do nothing.
            activity ?: return
            activity.startActivity(Intent(activity, BrowseRewardActivity::class.java).putExtra(EXTRA_STAY_TIME, stayTime))
        }
    }

    override fun taskList(): Observable<BaseResponseModel<BrowseEarnTask>> =
        ApiService.getInstance().requestBrowseRewardData()

    override fun taskRule(taskId: String): Observable<BaseResponseModel<BrowseEarnData>> =
        ApiService.getInstance().requestBrowseRewardRule(taskId)

    override fun taskStatus(taskId: String): Observable<BaseResponseModel<BrowseEarnStatus>> =
        ApiService.getInstance().requestBrowseEarnStatus(taskId)

    override fun taskReward(taskId: String): Observable<BaseResponseModel<BrowseEarnReward>> =
        ApiService.getInstance().requestBrowseRewardReward(taskId)

    override fun defaultStaySeconds(data: BrowseEarnData): Int {
        // Gives 0 when the extra is absent, and any value of 0 or below falls back to the server's
        // stay_time. For example, stayTime 20 gives 20, while 0 gives data.stay_time, which itself
        // defaults to 15.
        val stay = intent.getIntExtra(EXTRA_STAY_TIME, 0)
        return if (stay > 0) stay else data.stay_time
    }

    override fun onTaskResult(completed: Boolean) {
        // The callback is read and cleared before it is invoked, so a second onTaskResult call
        // finds null and reports nothing; a null callback is skipped.
        val callback = TaskCenterHelper.browseRewardCompletedCallback
        TaskCenterHelper.browseRewardCompletedCallback = null
        callback?.invoke(completed)
    }
}
