/*
 * Decides whether to show a non-cancelable pop-up to a returning user whose bean balance is still
 * short of a withdrawal target, and builds that pop-up. The companion's tryShowDialogWhenExit
 * reads the cached sign-in user and runs a chain of checks that each log and return false. Only
 * when all of them pass does it show the dialog with the user's score and withdraw params.
 * onCreate counts the display, fills in the shortfall text and wires up two buttons. Both buttons
 * store the user's back time before leaving, and each then either opens the secret withdraw dialog
 * or navigates home with a reading tip.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogReturnUserCReadLayoutBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
如果用户回流，
如果用户提现金额不足时，即会弹出此弹框
 */
class TaskCenterUserReturnCReadDialog(
    activity: Context, private val currentScore: Int, private val withdrawParams: WithdrawParams
) : BaseMobMediaDialog(activity) {

    /**
     * Inflated lazily on first access, which happens in onCreate when the root is passed to
     * initDialog.
     */
    private val binding: DialogReturnUserCReadLayoutBinding by lazy {
        DialogReturnUserCReadLayoutBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every onCreate, before super, so each display raises the counter that
        // tryShowDialogWhenExit compares against 2.
        YouthSpUtils.returnUserReadGuildShowCountToday.value =
            YouthSpUtils.returnUserReadGuildShowCountToday.value + 1
        super.onCreate(savedInstanceState)
        val root = binding.root
        initDialog(root)
        // With cancel and outside-touch disabled, only the close image and the button dismiss this
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        ImageLoaderHelper.get()
            .load(
                binding.headBg,
                "https://cdn.example/app-res/1691647384002.webp"
            )
        binding.textBtn.text = "去阅读 赚青豆"

        binding.imgClose.setOnNotFastClickListener {
            TaskCenterWithdrawSecretDialog(activity, currentScore, withdrawParams).apply {
                // The listener is set on this dialog, not on the new secret dialog, so it fires
                // when this.dismiss() below runs. It saves the back time, falling back to 0L
                // without a user, and then triggers the guide-task check.
                this@TaskCenterUserReturnCReadDialog.setOnDismissListener {
                    YouthSpUtils.returnUserReadGuildBackTime.value =
                        TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                    TaskGuildHelper.checkUserGuildTask(this@TaskCenterUserReturnCReadDialog.activity)
                }
            }.show()
            this.dismiss()
        }
        val score = withdrawParams.score
        binding.progressGroup.setAnimationFromUrl("https://cdn.example/app-res/1691994153091.json")
        // The text shows the gap and the target in yuan. For example, with a target score of 3000
        // and a current score of 1200, it reads 仅差1800青豆 followed by 0.3元.
        binding.tips.text = YouthSpanString.apply {
            append("仅差")
            append("${score - currentScore}青豆") {
                textColor(YouthResUtils.getColor(R.color.color_ff4444))
            }
            append(",可微信打款")
            append("${score / 10000f}元") {
                textColor(YouthResUtils.getColor(R.color.color_ff4444))
            }
        }
        // Both animators are kept in the base class's animators list.
        animators.add(AnimUtils.showGuideButtonAnim(binding.button))
        animators.add(AnimUtils.showGuideHeadAnim(binding.ivHead, 15, true))
        binding.button.setOnNotFastClickListener {
            // Uses the same back-time value as the close path.
            YouthSpUtils.returnUserReadGuildBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
            // This value comes from signInfo.cache, while the back time above comes from
            // signInfoLiveData.
            TaskCenterHelper.curWithdrawTask = TaskCenterDataHelper.signInfo.cache?.user?.withdraw_params
            NavHelper.nav(activity, NavInfo.getNativeInfo("to_home_page"))
            // The tip repeats the same gap (score minus currentScore), and its last argument is 10
            // * 1000L = 10000.
            TaskCenterHelper.showReadTaskTips(
                activity,
                YouthSpanString().apply {
                    append("阅读文章再赚")
                    append("${score - currentScore}") {
                        textColor(0xfffffa53)
                    }
                    append("青豆,立即微信打款")
                },
                10 * 1000L
            )
            // The click event reports the button label set earlier in onCreate.
            this.dismiss()
            //神策埋点，点击
            SensorPopWindowElementClickParam(
                null,
                "return_withdrawal_balance_pop",
                "return_withdrawal_make_earning",
                binding.textBtn.text.toString(),
                null,
                null
            ).track()
        }
    }

    /**
     * The render event is tracked on every window attach, separately from the click event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //神策埋点，弹框渲染
        SensorPopWindowParam(
            null,
            "return_withdrawal_balance_pop",
            "回归微信打款余额不足弹窗",
            null,
            null,
            null,
            null
        ).track()
    }

    companion object {

        private const val TAG = "TaskCenterUserReturnCReadDialog"

        /**
         * 可以弹出必要条件
         * 1.用户信息存在
         * 2.提现配置存在
         * 3.未领取过奖励
         * 4.当天展示不得超过2次
         * 5.青豆未达到展示上限
         */
        fun tryShowDialogWhenExit(
            activity: Activity
        ): Boolean {
            // Checks run in order and stop at the first failure, so a missing user is reported
            // before missing withdraw params.
            val user =
                TaskCenterDataHelper.signInfo.cache?.user ?: kotlin.run {
                    YouthLogger.v(TAG, "user is null")
                    return false
                }
            val withdrawParams = user.withdraw_params ?: kotlin.run {
                YouthLogger.v(TAG, "提现配置为空,中止")
                return false
            }

            //如果服务器说领取过了，则直接干掉
            if (user.already_withdraw == 1) {
                YouthLogger.v(TAG, "服务器配置,已领取奖励,中止")
                return false
            }
            //如果本地缓存说已经领取了，则直接干掉
            if (YouthSpUtils.acquireLoginRewardForBackTime.value == user.user_back_time) {
                YouthLogger.v(TAG, "本地缓存,已领取奖励,中止")
                return false
            }
            val returnUserReadGuildShowCountToday =
                YouthSpUtils.returnUserReadGuildShowCountToday.value
            //当天展示不得超过2次
            if (returnUserReadGuildShowCountToday >= 2) {
                YouthLogger.v(TAG, "returnUserReadGuildCount 显示次数到达限制(${returnUserReadGuildShowCountToday}),中止")
                return false
            }

            //是否达到展示上限
            val score = MyApp.getUser().score.toIntOrZero()
            // A null read_show_limit falls back to 3000. A score of 2999 passes this check, while
            // 3000 stops it.
            val readShowLimit = user.read_show_limit ?: 3000
            if (score >= readShowLimit) {
                YouthLogger.v(TAG, "用户已达到(${score}/${readShowLimit})青豆,中止")
                return false
            }
            // The fetched score becomes currentScore, and withdrawParams.score serves as the
            // target in the text.
            TaskCenterUserReturnCReadDialog(
                activity, score, withdrawParams
            ).show()
            return true

        }
    }


}
