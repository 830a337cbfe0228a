/*
 * Decides whether to show a dialog that steers the user to turn on notifications, and shows it
 * with a configured image. handleRequest runs the checks in order: permission already on, new-user
 * flag, a non-positive interval with a stored time, then the time since the last show. When all
 * pass, it loads the image, shows the dialog and stores the current time under 534. The companion
 * showDialog skips every check and records no time. Tapping the background opens the system
 * settings only if notifications are still off, then dismisses.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogHomeNotificationBinding
import cn.callerio.news.model.config.NotificationDialogBean
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.AppUtil

import com.bumptech.glide.Glide
import com.component.common.core.control.preference.preference.PrefernceUtils

/**
 * 通知开关弹窗
 * 当用户关闭通知开关后，触发该弹窗，该弹窗需要引导用户去开启通知开关，
 * 弹窗的样式需要动态配置
 */
class HomeNotificationDialog(context: Context) : BaseDialog(context), DialogInterceptor {

    /**
     * Inflated on first access, which is the init block below, so every view exists before any
     * listener or image load.
     */
    private val binding by lazy { DialogHomeNotificationBinding.inflate(layoutInflater) }

    init {
        initDialog(binding.root)

        binding.run {
            //关闭按钮
            ivDialogClose.setOnClickListener {
                dismiss()
            }

            //去开启
            ivDialogBg.setOnClickListener {
                openNotificationSetting()
                dismiss()
            }
        }
    }

    /**
     * 打开通知设置
     */
    private fun openNotificationSetting() {
        // Checked again at tap time, since permission may have changed while the dialog was open.
        if (!AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
            AppUtil.openNotificationSetting(activity)
        }
    }

    companion object {
        fun showDialog(activity: Activity) {
            // Shows the dialog directly, with none of handleRequest's checks and no stored time.
            val noticeSwitchNew = AppConfigHelper.getHomeStyleConfig().notice_switch_new
            //显示弹窗
            HomeNotificationDialog(activity).showDialog(noticeSwitch = noticeSwitchNew)
        }
    }

    /**
     * 是否允许弹出
     */
    override fun handleRequest(): Boolean {
        if (!AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
            //配置
            val noticeSwitchNew = AppConfigHelper.getHomeStyleConfig().notice_switch_new
            //间隔天数
            val noticeInterval = noticeSwitchNew?.notice_interval ?: 0L
            // Converts days to milliseconds, for example 3 days gives 3 × 86,400,000 =
            // 259,200,000; a null config gives 0.
            val interval = noticeInterval * 24L * 60L * 60L * 1000L
            //新用户三天内不展示
            if (AppConfigHelper.getNewsContentConfig().is_three_user == 1) {
                YouthLogger.d("HomeNotificationDialog", "新用户三天内不展示")
                return false
            }
            //间隔时间
            if (interval <= 0 && PrefernceUtils.isContains(534)) {
                YouthLogger.d("HomeNotificationDialog", "配置为0，只展示一次配置")
                return false
            }
            var isShow = false
            //上次展示时间
            val lastTime = PrefernceUtils.getLong(534)
            // For example, with a 1-day interval and a last show 30 hours ago, 108,000,000 ≥
            // 86,400,000, so it shows.
            if (System.currentTimeMillis() - lastTime >= interval) {
                isShow = true
            } else {
                YouthLogger.d("HomeNotificationDialog", "展示时间不满足条件")
            }
            //记录时间
            if (isShow) {
                showDialog(noticeSwitchNew)
                // Stored after showing, so the next interval is measured from this show.
                PrefernceUtils.setLong(534, System.currentTimeMillis())
            }
            return isShow
        } else {
            YouthLogger.d("HomeNotificationDialog", "通知权限已经打开，不展示弹框")
        }
        return false
    }

    /**
     * 显示弹窗
     */
    private fun showDialog(noticeSwitch: NotificationDialogBean?) {
        // A null config loads an empty string, so the bundled drawable stays as placeholder or
        // error image.
        Glide.with(MyApp.getAppContext())
            .load(noticeSwitch?.notice_img ?: "")
            .error(
                R.drawable.dialog_notification_bg
            )
            .placeholder(
                R.drawable.dialog_notification_bg
            )
            .into(binding.ivDialogBg)
        //显示弹出
        show()
    }
}
