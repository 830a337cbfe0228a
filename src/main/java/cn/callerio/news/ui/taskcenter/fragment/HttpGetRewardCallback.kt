package cn.callerio.news.ui.taskcenter.fragment

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.ui.appwidget.NewsAppWidget
import cn.callerio.news.ui.homearticle.HomeActivity

/**
 * A task-center reward arrived: a sign-in reward refreshes the sign-in card (and, for the daily
 * sign, marks the user signed and updates the widget); a task reward refreshes the task list.
 */
class HttpGetRewardCallback(
    private val fromAction: String,
    private val fragment: TaskCenterFragment,
    private val rewardAction: String?,
    private val action: String
) : (HttpDialogRewardInfo) -> Unit {

    override fun invoke(info: HttpDialogRewardInfo) {
        when (fromAction) {
            "sign_reward_action" -> {
                fragment.initSignData(true, true)
                if ("user_sign" == rewardAction) {
                    val activity = fragment.activity as? HomeActivity ?: return
                    activity.closeTaskTabAnim()
                    val user = MyApp.getUser() ?: return
                    user.sign_status = 1
                    ZqModel.getLoginModel().updateUser(user)
                    NewsAppWidget.updateOnceAppWidget(activity)
                }
            }
            "task_reward_action" -> fragment.initData(true, true)
            else -> YouthLogger.d(TaskCenterFragment.TAG, "reward for $action from $fromAction")
        }
    }
}
