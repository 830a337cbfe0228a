/*
 * Maps a JSON object onto newcomer-guide settings through Gson, with each snake_case key bound by
 * @SerializedName to a camelCase property. Every property is nullable and has a default value.
 * Nested objects are parsed into their own model types, which carry the detail, while the
 * remaining fields are plain numbers or strings.
 */
package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor that Gson can use, so a missing key keeps its default. For example, userPopupType
 * reads 0 when its key is absent, but an explicit JSON null still sets it to null. The keys
 * red_packet_config and red_packet_config_B both parse into TaskCenterLoginConfig and are kept in
 * separate properties.
 */
data class NewcomerGuide(@SerializedName("read_guide")
                               val readGuide: NewcomerReadGuide? = null,

                               @SerializedName("share_guide")
                               val shareGuide: NewcomerShareGuide? = null,

                               @SerializedName("share_finish")
                               val shareFinish: NewcomerShareFinish? = null,

                               @SerializedName("share_reward_list")
                               val shareRewardList: NewcomerShareRewardList? = null,

                               @SerializedName("invite_friends")
                               val inviteFriends: NewcomerInviteFriends? = null,

                               @SerializedName("login_reward")
                               val loginReward: NewcomerLoginReward? = null,

                               @SerializedName("start_time")
                               val startTime: Int? = null,
                               @SerializedName("end_time")
                               val endTime: Int? = null,

                               @SerializedName("red_packet_config")
                               val taskCenterLoginConfig: TaskCenterLoginConfig? = null,

                               @SerializedName("red_packet_config_B")
                               val taskCenterLoginConfigB: TaskCenterLoginConfig? = null,

                               @SerializedName("read_guide_A")
                               val readGuideA: ReturnUserReadGuideA? = null,

                               @SerializedName("show_share_guide")
                               val showShareGuide: Int? = null,
                               @SerializedName("promote_channel")
                               val promoteChannel: String? = null,
                               @SerializedName("youth_media_config")
                               val youthMediaConfig: YouthMediaConfig? = null,

                               @SerializedName(value = "user_popup_type")
                               val userPopupType: Int? = 0
)
