/*
 * Maps a task-center login configuration from JSON through Gson names. It covers reward text,
 * exchange artwork, a button with a navigation target, and close-button and ad flags stored as 1/0
 * integers.
 */
package cn.callerio.news.model

import cn.callerio.news.service.nav.NavInfo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and absent keys
 * keep these values. switchDrawSuccess also accepts need_watch_ad.
 */
data class TaskCenterLoginConfig(
    @SerializedName("red_packet")
    val redPacket: String = "",

    @SerializedName("exchange_bg_img")
    val exchangeBgImg: String = "",
    @SerializedName("exchange_score")
    val exchangeScore: String = "",

    @SerializedName("btn_desc")
    val btnDesc: String? = "",

    @SerializedName("btn_nav_info")
    val btnNavInfo: NavInfo? = null,

    @SerializedName(value = "switch_draw_success", alternate = ["need_watch_ad"])
    var switchDrawSuccess: Int? = 1,
    @SerializedName("login_is_show_close_btn")
    var loginIsShowCloseBtn: Int? = 1,//1:是 ，0：不是
    @SerializedName("login_close_show_ad")
    var loginCloseShowAd: Int? = 0,//1:是 ，0：不是
    @SerializedName("withdraw_is_show_close_btn")
    var withdrawIsShowCloseBtn: Int? = 1//1:是 ，0：不是

    ) {


}
