package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/*
================
游戏奖励
================
 */

data class AcceptEggRewardModel(
        var score: String?,
        var score_label: String?,
        val red_packet: String?,
        val red_packet_label: String?,
        val action: String,
        val withdraw_list: List<AcceptEggRewardUserItemModel>?,
        @SerializedName("youth_media_config")
        val youthMediaConfig: YouthMediaConfig?
)
