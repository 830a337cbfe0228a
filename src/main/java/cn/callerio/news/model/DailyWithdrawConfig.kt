package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/*
================
提现配置数据模型
================
 */

class DailyWithdrawConfig(

        @SerializedName("window")
        var window: DailyWithdrawWindow? = null,

        @SerializedName("luck_disk")
        var luckDisk: LotteryConfig? = null,

        @SerializedName("score")
        var score: String,

        @SerializedName("score_label")
        var score_label: String? = null,

        @SerializedName("total_score")
        var totalScore: String,

        @SerializedName("red_packet")
        var redPack: String,

        @SerializedName("total_red")
        var totalRed: String,

        @SerializedName("show_score")
        var showScore: String,

        @SerializedName("reward_action")
        var rewardAction: String? = null,

        /*============== 红包弹窗 start ================*/

        @SerializedName("dialog_status")
        var dialogStatus: String? = null,

        @SerializedName("show_surprise_red")
        var showSurpriseRed: String? = null,

        /**
         * 惊喜红包配置
         */
        @SerializedName("surprise_youth_media_config")
        val surpriseYouthMediaConfig: YouthMediaConfig? = null,

        @SerializedName("double_youth_media_config")
        val doubleYouthMediaConfig: YouthMediaConfig? = null

        /*============== 红包弹窗 end ================*/
)
