/*
 * Groups a user's red packet data: Alipay and WeChat payout options as RedPacketItemPay lists
 * beside their pay types, plus optional settings defaulting to null.
 */
package cn.callerio.news.model

data class RedPacketMoney(
        val user: MoneyUser?,
        val alipay: RedPacketPayType?,
        val alipay_list: List<RedPacketItemPay>?,
        val wechat: RedPacketPayType?,
        val wechat_list: List<RedPacketItemPay>?,
        val red_list: RedPacketList?,
        val luck:DailyWithdrawInfo? = null,
        var is_show_guide:Int? = 0,
        var jump_conf:ActiveInfo? = null,
        var score_jump_conf:ActiveInfo? = null
)
