/*
 * Holds the returning-user payload nested in SignUserInfo: amount, button text, media and
 * first-withdraw settings.
 */
package cn.callerio.news.model

import cn.callerio.news.model.taskcenter.WithdrawParams

import com.google.gson.annotations.SerializedName

/**
 * 回流用户数据 子结构
 */
class UserReturnData {
    var red_money: String? = null
    var btn_desc: String? = null
    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null
    /**
     * These defaults remain when the JSON omits the key.
     */
    var score: String? = "1000"
  var switch_red_money: Int? = 1
    var first_draw_params: WithdrawParams? = null
    var is_show_close_btn: Int? = 1
}
