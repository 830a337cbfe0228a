/*
 * Data for a dialog: title, amount, images, flags and navigation buttons, read with Gson, where
 * youthMediaConfig takes the youth_media_config key and first_draw_params has no default.
 */
package cn.callerio.news.model

import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.service.nav.NavInfo
import com.google.gson.annotations.SerializedName

data class DialogTextBean(
    val title: String? = "",//标题
    val score: String? = "",//金币金额
    val unit: String? = "",//单位
    val tips: String? = null,//描述信息
    val desc: String? = "",//底部描述
    val image: Int = 0,//图片
    val button1: NavInfo? = null,//按钮介绍
    var is_newuser: Int = 0,
    var is_show_close_btn: Int = 0,//是否显示关闭按钮
    var red_packet: String? = "",//红包图标
    var bg_img: String? = "",//背景图片
    var bg_top_img: String? = "",//背景头特图
    var btn_desc: String? = null,//红包说明
    var switch_red_money: Int? = null,//1 是红包
    @SerializedName("youth_media_config")
    val youthMediaConfig: YouthMediaConfig? = null,
    var first_draw_params: WithdrawParams? //首次提现弹窗
) {
    /**
     * Declared in the body, so button2 and flag are left out of equals, hashCode, toString and
     * copy, and must be set after construction.
     */
    var button2: NavInfo? = null//按钮介绍
    var flag: String? = null//埋点
}
