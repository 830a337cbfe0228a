/*
 * Reports a failed mixed-type ad request by logging the code and message, then showing a retry
 * toast; both carry the ad position id.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.utils.ToastUtils

/**
 * 混合类型广告请求失败时记录日志并提示用户.
 *
 * @param positionId 广告PositionId.
 */
internal class SignInVideoAdFailureCallback(
        private val positionId: String
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        YouthLogger.e("TaskCenterHelper", "新闻宝混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        // The position id appears on the toast's second line.
        ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$positionId")
    }

}
