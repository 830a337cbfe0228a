package cn.callerio.news.model

import cn.callerio.news.service.nav.NavInfo
import com.google.gson.annotations.SerializedName

/*
================
每日得现金数据模型
================
 */

data class DailyWithdrawInfo(

        @SerializedName("complete_num")
        var completeNum: Int = 0,

        @SerializedName("total_num")
        var totalNum: Int = 0,

        @SerializedName("status")
        var status: Int?,

        @SerializedName("desc")
        var desc: String = "",

        @SerializedName("status_msg")
        var statusMsg: String = "",

        @SerializedName("luck_type")
        var luck_type: Int? = 0,

        @SerializedName("with_score")
        var score: String? = "0",

        @SerializedName("with_draw_type")
        var withDrawType: String? = "0",

        @SerializedName("alipay_status")
        var alipayStatus: Int? = 1

) : NavInfo()
