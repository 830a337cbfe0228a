package cn.callerio.news.model.taskcenter

import cn.callerio.news.model.YouthMediaConfig

/**
 * 提现弹框参数
 */
data class WithdrawDialogParams(
        val youth_media_config: YouthMediaConfig,
        val withdraw_params: WithdrawParams
)
