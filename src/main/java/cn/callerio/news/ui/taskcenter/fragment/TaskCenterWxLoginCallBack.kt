package cn.callerio.news.ui.taskcenter.fragment

import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.model.taskcenter.TaskPromotion

/**
 * Login from the weekly coin-double card: once logged in, the card's action (joining the
 * doubling) goes on.
 */
class TaskCenterWxLoginCallBack(
    private val fragment: TaskCenterFragment,
    private val taskPromotion: TaskPromotion
) : AbLoginCallBack() {
    override fun onSuccess() {
        if (!fragment.isAdded) return
        fragment.taskCoinDoubleClick(taskPromotion)
    }
}
