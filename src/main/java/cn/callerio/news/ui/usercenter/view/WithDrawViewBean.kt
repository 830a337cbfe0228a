package cn.callerio.news.ui.usercenter.view

import cn.callerio.news.model.MoneyUser

/**
 * What the withdraw coin view shows: the user's balance line and the ways to withdraw.
 */
data class WithDrawViewBean(
    val user: MoneyUser,
    val money: String?,
    val moneyFlag: String?,
    val moneyModels: List<MoneyPayModel>
)
