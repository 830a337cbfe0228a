/*
 * Runs reward requests in the background and sends each outcome to WapProcessService. Work arrives
 * through handleEnqueueWork with an ExecuteAction extra; only RequestWapReward is acted on, and
 * any other or missing action is ignored. For that action, a reply is enqueued as a
 * WapRewardResult intent in one of two ways: straight away when the input fails validation, or
 * from the API call's success or failure callback.
 */
package cn.callerio.news.mob.ui.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe

import kotlin.jvm.JvmStatic

class MainProcessService : JobIntentService() {

    companion object {
        /**
         * JobIntentService needs a fixed job id for each service class, and this one differs from
         * WapProcessService's.
         */
        private const val jobId = 129

        @JvmStatic
        fun handleEnqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, MainProcessService::class.java, jobId, intent)
        }

        const val paramExecuteAction = "ExecuteAction"
        const val paramPositionId = "PositionId"
        const val paramRewardAction = "RewardAction"
    }

    override fun onHandleWork(intent: Intent) {
        val executeAction = intent.getStringExtra(paramExecuteAction)
        when (executeAction) {
            "RequestWapReward" -> {
                val positionId = intent.getStringExtra(paramPositionId)
                val rewardAction = intent.getStringExtra(paramRewardAction)
                // Both extras must be non-empty. If either is null or empty, the API is not called
                // and a failure with a fixed message is reported at once.
                if (positionId.isNullOrEmpty() || rewardAction.isNullOrEmpty()) {
                    val mIntent = Intent(this, WapProcessService::class.java)
                    mIntent.putExtra(WapProcessService.paramExecuteAction, "WapRewardResult")
                    mIntent.putExtra(WapProcessService.paramRewardResult, false)
                    mIntent.putExtra(WapProcessService.paramRewardMessage, "请求参数异常导致请求失败")
                    WapProcessService.handleEnqueueWork(this, mIntent)
                } else {
                    handleRequestWapReward(rewardAction,positionId)
                }

            }
            else -> {
            }
        }
    }

    /**
     * On success, the response items are read as HttpDialogRewardInfo and its score is sent as the
     * reward amount. On failure, the error's message is sent instead.
     */
    private fun handleRequestWapReward(rewardAction:String,positionId:String) {
        // The first argument is a fixed action name, followed by the reward action and position id
        // taken from the intent.
        ApiService.instance.toGetReward2(
            "task_reward_action", rewardAction,positionId
        ).youthSubscribe(success = {
            val mIntent = Intent(this, WapProcessService::class.java)
            mIntent.putExtra(WapProcessService.paramExecuteAction, "WapRewardResult")
            mIntent.putExtra(WapProcessService.paramRewardResult, true)
            val rewardInfo = it.items as HttpDialogRewardInfo
            mIntent.putExtra(WapProcessService.paramRewardAmount, rewardInfo.score)
            WapProcessService.handleEnqueueWork(this, mIntent)
        }, failure = {
            val mIntent = Intent(this, WapProcessService::class.java)
            mIntent.putExtra(WapProcessService.paramExecuteAction, "WapRewardResult")
            mIntent.putExtra(WapProcessService.paramRewardResult, false)
            mIntent.putExtra(WapProcessService.paramRewardMessage, it.message)
            WapProcessService.handleEnqueueWork(this, mIntent)
        })
    }
}
