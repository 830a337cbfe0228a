package cn.callerio.news.mob.module.promote.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "try the apps you downloaded" task of the ad config: how often the home and article pages look
 * for a downloaded-but-not-opened app to offer, how long the offer stays, and what a trial pays.
 */
class PromoteMediaValueConfig(
    /** tasks a reader may finish per day */
    @SerializedName("promote_task_count") val promoteTaskCount: Int = 0,
    /** seconds between checks for an app to offer */
    @SerializedName("promote_check_interval") val promoteCheckInterval: Int = 0,
    /** seconds the offer stays before it folds away */
    @SerializedName("promote_view_retract") val promoteViewRetract: Long = 20,
    /** coins one trial pays */
    @SerializedName("promote_reward_amount") val promoteRewardAmount: Int = 0,
    /** seconds the reader must use the app */
    @SerializedName("promote_trial_time") val promoteTrialTime: Long = 30
) : Serializable {

    fun checkParamsValidity(): Boolean =
        promoteTaskCount > 0 && promoteCheckInterval > 0 && promoteRewardAmount > 0 && promoteTrialTime > 0

    override fun toString(): String {
        return "PromoteMediaValueConfig(promoteTaskCount=$promoteTaskCount, promoteCheckInterval=$promoteCheckInterval, promoteViewRetract=$promoteViewRetract, promoteRewardAmount=$promoteRewardAmount, promoteTrialTime=$promoteTrialTime)"
    }
}
