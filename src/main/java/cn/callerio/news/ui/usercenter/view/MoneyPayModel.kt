package cn.callerio.news.ui.usercenter.view

import cn.callerio.news.model.RedPacketItemPay
import cn.callerio.news.model.RedPacketPayType

/**
 * One way to withdraw: the account kind (WeChat, Alipay), its amounts, and where it came from
 * (1 cash list, 2 WeChat list, 3 Alipay list).
 */
class MoneyPayModel(
    payType: RedPacketPayType?,
    val payList: List<RedPacketItemPay>?,
    val fromType: Int
) {
    /** The account kind; an unbound, empty one when the server sent none. */
    val payType: RedPacketPayType = payType ?: RedPacketPayType()
}
