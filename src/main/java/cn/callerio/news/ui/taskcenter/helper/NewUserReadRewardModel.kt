/*
 * Shows a one-time highlight mask over the new-user read area of the task center. isValid returns
 * false once the shown flag is stored. It returns null while the host is not a HomeActivity on its
 * task fragment, or while the anchor view is missing or hidden. It returns true otherwise.
 * onExecuted opens a window guide over the anchor and hides the float window container while the
 * mask is up. It restores the container, tracks a click and stores the flag on dismiss.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.app.Activity
import android.content.Context
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.ext.isVisibleWithParent
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.taskcenter.view.TaskCenter7DaySignView
import cn.callerio.news.ui.taskcenter.view.TaskCenterNewUserReadGuide
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.guide.GuideFeature
import cn.callerio.news.view.guide.model.GuidePage
import cn.callerio.news.window.impl.FloatWindowContainer

/**
 * 新用户阅读领钱蒙层
 */
class NewUserReadRewardModel(private val context: Context) : TaskGuildModel() {

    override fun isValid(params: Any?): Boolean? {

        // The flag is written only in the dismiss listener. A mask that was opened but never
        // dismissed therefore does not count as shown.
        if (YouthSpUtils.new_user_read_mask.value) {
            printLog("新用户阅读蒙层 已展示,中止")
            return false
        }
        val castActivityOrNull = context.getCastActivityOrNull()
        val homeActivity: HomeActivity? = castActivityOrNull as? HomeActivity
        val anchorView = homeActivity?.findViewById(R.id.new_user_read_layout) as View?

        return when {
            (homeActivity?.currentInTaskFragment() != true) -> {
                printLog("新用户阅读蒙层 当前不在任务中心,跳过..")
                null
            }
            (anchorView == null) -> {
                printLog("新用户阅读蒙层 anchor 为空,跳过..")
                null
            }
            (anchorView.isVisibleWithParent() != true) -> {
                printLog("新用户阅读蒙层 anchor 为隐藏状态,跳过..")
                null
            }
            else -> {
                printLog("新用户阅读蒙层 满足条件")
                true
            }
        }
    }

    override fun onExecuted(params: Any?) {
        // The context itself must be an Activity, otherwise this cast throws.
        val activity = context as Activity
        val windowContainer = activity.findViewById<FloatWindowContainer>(R.id.float_window_container)
        val sign7daysContainer = activity.findViewById<TaskCenter7DaySignView>(R.id.task_center7_day_sign_view)
        val anchorView = activity.findViewById<View>(R.id.new_user_read_layout)
        // The guide page disables touch-anywhere and back-press cancelling, so the listener below
        // runs only when the guide layer itself dismisses.
        GuideFeature.with(activity).isWindow(true)
                .setOnGuideDismissListener {
                    SensorLayerElementClickParam("new_user_read_receive_coins_layer", "new_user_read_receive_coins_layer", "新人阅读领现金蒙层").track()
                    windowContainer.visibility = View.VISIBLE
                    YouthSpUtils.new_user_read_mask.value = true
                }.addGuidePage(GuidePage.newInstance().addHighLight(anchorView, dp2px(12)).setEverywhereCancelable(false)
                        .setBackPressedCancelable(false)
                        .setGuideLayer(TaskCenterNewUserReadGuide(activity)))
                .show()
        // The container is hidden after show() and made visible again only in the dismiss
        // listener.
        windowContainer.visibility = View.GONE
        SensorLayerWindowParam("new_user_read_receive_coins_layer", "新人阅读领现金蒙层").track()

        // 将7天任务拉到顶部
        sign7daysContainer.scrollToTopPosition()
        printLog("触发新用户阅读蒙层")
    }
}
