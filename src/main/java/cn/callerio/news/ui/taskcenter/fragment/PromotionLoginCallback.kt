/*
 * After a successful login, passes the same TaskPromotion back to the fragment's
 * taskCoinDoubleClick, after the base class's handling has run.
 */
package cn.callerio.news.ui.taskcenter.fragment

import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.model.taskcenter.TaskPromotion

class PromotionLoginCallback(
    private val fragment: TaskCenterFragment,
    private val taskPromotion: TaskPromotion,
) : AbLoginCallBack() {

    override fun onSuccess() {
        super.onSuccess()
        fragment.taskCoinDoubleClick(taskPromotion)
    }
}
