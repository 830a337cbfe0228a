/*
 * Handles work for the web side: it initializes the X5 web view and delivers the reward results
 * that MainProcessService produces. A result goes to WapActivity's static rewardResultCallback as
 * a success flag plus a text. When that callback is null, the result is dropped.
 */
package cn.callerio.news.mob.ui.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import cn.callerio.news.mob.module.wap.WapActivity
import cn.callerio.news.ui.splash.helper.LauncherHelper

import kotlin.jvm.JvmStatic

class WapProcessService : JobIntentService() {

    companion object {
        private const val jobId = 130

        @JvmStatic
        fun handleEnqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, WapProcessService::class.java, jobId, intent)
        }

        const val paramExecuteAction = "ExecuteAction"
        const val paramRewardResult = "RewardResult"
        const val paramRewardAmount = "RewardAmount"
        const val paramRewardMessage = "RewardMessage"
    }

    override fun onHandleWork(intent: Intent) {
        val executeAction = intent.getStringExtra(paramExecuteAction)
        when (executeAction) {
            "InitialX5" -> {
                // X5 initialization runs only after the user agreement has been accepted;
                // otherwise the job does nothing.
                if (LauncherHelper.isPassUserAgreement()){
                    LauncherHelper.initX5Webview()
                }
            }
            "WapRewardResult" -> {
                // A missing flag reads as false, so an intent without it is handled as a failure.
                val rewardResult = intent.getBooleanExtra(paramRewardResult, false)
                if (rewardResult) {
                    // getStringExtra returns null when the extra is absent or was stored as
                    // another type, and the fixed fallback string is passed in that case.
                    val rewardAmount = intent.getStringExtra(paramRewardAmount)
                    WapActivity.rewardResultCallback?.invoke(true,rewardAmount?:"100")
                } else {
                    // If no message came with the failure, a fixed fallback text is passed
                    // instead.
                    val rewardMessage = intent.getStringExtra(paramRewardMessage)
                    WapActivity.rewardResultCallback?.invoke(false,rewardMessage?:"接口请求失败")
                }
            }
            else -> {
            }
        }
    }
}
