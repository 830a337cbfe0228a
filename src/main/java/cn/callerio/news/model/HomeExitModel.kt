/*
 * Carries the exit dialog's data: whether to show it, its coins, withdrawal amounts and withdrawal
 * params.
 */
package cn.callerio.news.model

import cn.callerio.news.model.taskcenter.WithdrawDialogParams

/**
 * Only param has no default, so every constructor call must pass it.
 */
data class HomeExitModel(
        val times_limit: Int = 0,// 1 表示要显示弹窗
        val score: Int = 0,//弹窗中的金币
        val today_withdraw: Int = 0,
        val first_withdraw: Int = 0,
        val today_withdraw_score: Int = 0,
        val next_1day_score: Int = 0,
        val next_2day_score: Int = 0,
        val param: WithdrawDialogParams?,
)
