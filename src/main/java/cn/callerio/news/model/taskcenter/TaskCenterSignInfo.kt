/*
 * Holds the task-center sign-in response that Gson builds from JSON, plus helpers that read its
 * flags and change the nested user balances. The balance helpers change the shared SignUserInfo
 * object itself, so anything holding that same user sees the new values. When user is null they do
 * nothing and return null.
 */
package cn.callerio.news.model.taskcenter

import cn.callerio.news.model.DailyWithdrawInfo
import cn.callerio.news.model.Sign
import cn.callerio.news.model.SignUserInfo
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import com.google.gson.annotations.SerializedName

data class TaskCenterSignInfo(
    val sign: List<Sign>?,
    @SerializedName(value = "is_sign", alternate = ["is_today_sign"])
    val `is_sign`: Boolean,
    val is_release_user: Int?,
    val sign_day: Int = 0,
    val sign_score: Int = 0,
    val user: SignUserInfo?,
    val user_id: String?,
    var reward_action: String?,
    var dialog: HttpDialogRewardInfo?,
    var sign_type: String?,
    var red_packet_task: ArrayList<TaskCenterItemInfo> = ArrayList(),
    var first_draw_params: WithdrawParams?,
    var share_config: ShareConfig?,
    // 邀新活动
    val today_invite: Int, // 是否为邀新活动
    val rand_watch_reward_action: String?,
    var rand_watch_last_times: Int?, // 剩余奖励次数
    val rand_watch_reward_score: List<String>?,
    val rand_watch_reward_ecpm: List<HttpDialogRewardButtonInfo>?,
    val alert_switch:Int? = 1,
    val alert_last_time:Int? = 3,
    val title: String? = null,
    val luck: DailyWithdrawInfo? = null,
    val luck_step_1: TaskCenterItemInfo? = null,
    val luck_step_2: TaskCenterItemInfo? = null,
    val luck_step_3: TaskCenterItemInfo? = null,
    val withdraw_list: WithdrawList? = null,
    val share_red_popup: ShareRedPopup? = null,
    var withdraw_remind: String?,
    val popup_jump_conf:HttpDialogRewardButtonInfo? = null,
    val watch_video_ad_conf:HttpDialogRewardButtonInfo? = null,
    val back_remain_days:String = "0",
    val back: List<TaskCenterItemInfo>? = null,
    val new_user_read_task:NewUserReadTask? = null,
    val packet_style: Int = 0,
    val browse_ad_packet:TaskCenterItemInfo
) {

    fun isRedpackSign(): Boolean {
        // Only the exact string "red_packet_sign" counts, so a null sign_type gives false.
        return sign_type == "red_packet_sign"
    }

    // Returns the updated user, or null when user is absent; the sum is not bounded.
    fun plusScore(score: Int) = user?.also {
        it.score += score
    }

    fun plusRedPack(redPack: Int) = user?.also {
        it.red_packet += redPack
    }

    // Nothing stops the score going below zero, for example 5 minus 8 gives -3.
    fun reduceScore(score: Int) = user?.also {
        it.score -= score
    }

    fun reduceRedPack(redPack: Int) = user?.also {
        it.red_packet -= redPack
    }

    fun isTodayInvite(): Boolean {
        // Only the value 1 counts, so 0 or 2 both give false.
        return today_invite == 1
    }

    // A null count means no chances left; for example 0 gives false and 3 gives true.
    fun isCanDoDoubleTask(): Boolean {
        return rand_watch_last_times?.let {
            return it > 0
        } ?: false
    }
}
