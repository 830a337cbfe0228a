package cn.callerio.news.model.taskcenter

import cn.callerio.news.service.nav.NavInfo

/**
 * 提现参数
 */
data class WithdrawParams(
        val score: Int,
        val type: Int,
        val username: String,
        var is_bind_alipay: Int,
        val draw_type: Int,
        val withdraw_list: String?=null,
        val jump: NavInfo?=null,
        var localExtraScore :String ?
) {
}
