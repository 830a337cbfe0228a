/*
 * Turns a successful reward request into a refresh of the task center, picking the path by the
 * action string the request came from. HttpGetRewardCallback wraps the handler as a plain function
 * and turns a null rewardAction into an empty string, so the check against it simply fails. A sign
 * reward reloads the sign data. For a user sign it also sets the cached user's sign_status to 1,
 * saves the user through the login model and refreshes the app widget. A task reward reloads the
 * task data, and any other source is only logged.
 */
package cn.callerio.news.ui.taskcenter.fragment

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.ui.appwidget.NewsAppWidget
import cn.callerio.news.ui.homearticle.HomeActivity

private class HttpGetRewardHandler(
    private val fromAction: String,
    private val fragment: TaskCenterFragment,
    private val rewardAction: String,
    private val action: String
) : Function1<HttpDialogRewardInfo, Unit> {

    /**
     * The reward info argument is never read; only the strings given to the constructor decide
     * what happens.
     */
    override fun invoke(it: HttpDialogRewardInfo) {
        if ("sign_reward_action" == fromAction) {
            fragment.initSignData(true, true)
            if ("user_sign" == rewardAction) {
                val activity = fragment.activity as HomeActivity
                activity.closeTaskTabAnim()
                val user = MyApp.getUser()
                user.sign_status = 1
                ZqModel.getLoginModel().updateUser(user)
                NewsAppWidget.updateOnceAppWidget(activity)
            }
        } else if ("task_reward_action" == fromAction) {
            fragment.initData(true, true)
        } else {
            YouthLogger.d(
                TaskCenterFragment.TAG,
                "获取奖励成功 错误奖励状态 --> $action : $fromAction"
            )
        }
    }
}

/** The reward callback of TaskCenterFragment.httpGetReward. */
internal fun HttpGetRewardCallback(fromAction: String, fragment: TaskCenterFragment, rewardAction: String?, action: String): (HttpDialogRewardInfo) -> Unit =
    HttpGetRewardHandler(fromAction, fragment, rewardAction.orEmpty(), action)
