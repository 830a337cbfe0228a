/*
 * Decides whether to pop up an earnings notice for a logged-in user and, if so, shows it with the
 * configured score, tips and a watch-video button. The companion's tryShowDialog runs a chain of
 * checks: page list, positive score, an opt-out date, a cached ad slot price, a minimum gap
 * between pops and a stored daily counter. Only when all of these pass does it create and show an
 * instance. lastTimeMillis is shared by every instance: it is stamped when a show passes the gap
 * check and again on each dismiss. The video button dismisses the dialog and requests a mixed ad,
 * then either claims a reward or refetches button text and shows the dialog again.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.config.BaseAppConfig
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.StringUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson as youthToJson
import cn.callerio.news.basic.widget.dialog.LoadingDialog
import cn.callerio.news.databinding.DialogHomeAmountChangedBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.isNull
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.internal.observers.BlockingBaseObserver
import java.util.Date

/**
 * 首页收益变化弹窗
 */
class HomeAmountChangeDialog(context: Context) : BaseMobMediaDialog(context) {

    /**
     * Inflated on first access, which happens in onCreate, so the views exist before any click
     * listener touches them.
     */
    private val binding = lazy { DialogHomeAmountChangedBinding.inflate(layoutInflater) }

    companion object {
        private const val TAG = "HomeAmountChangeDialog"

        /**
         * 上次展示或关闭弹窗的时间（毫秒）
         */
        private var lastTimeMillis: Long = 0

        /**
         * 是否展示
         */
        fun tryShowDialog(context: Context?, pageName: String?): Boolean {
            if (context.isNull()) {
                return false
            }

            // 没有登录
            if (!MyApp.isLogin()) {
                return false
            }

            val localData = AppConfigHelper.getHomeStyleConfig()
            // Without the income_express_dialog block in the home style config nothing can be
            // shown, so the dialog is skipped.
            val config = localData.getIncome_express_dialog() ?: return false

            //  不包含当前展示页面
            if (!config.getShow_list().contains(pageName)) {
                return false
            }

            // 收益为0
            val score = config.score.toIntOrZero()
            // The score arrives as text and is parsed; any value that parses to 0 or below skips
            // the dialog.
            if (score <= 0) {
                YouthLogger.v(TAG, "昨日青豆收益为(${config.score}),跳过展示")
                return false
            }
            // 点击过30日内不提示跳过
            if (System.currentTimeMillis() < (YouthSpUtils.homeIncomeHideShowTime.value?.time ?: 0L)) {
                YouthLogger.v(
                    TAG,
                    "点击了30日内不提示(${YouthSpUtils.homeIncomeHideShowTime.value?.time}),跳过展示"
                )
                return false
            }
            // 该广告位ecpm价格达到最小价格才展示
            val peekCache = ModuleMediaCacheManager.peekYouthMediaExtra(config.youthMediaConfig.getMedia_mixed_position_id())
            // A null cache entry gives a null price, and the price is then compared as a float
            // against the configured minimum.
            val slot_price = peekCache?.slot_price

            if (slot_price.toFloatOrZero() < config.getMin_ecpm_price()) {
                YouthLogger.v(TAG, "不满足最小需要的价格($slot_price/${config.getMin_ecpm_price()}),跳过展示")
                return false
            }
            // 判断两次弹窗之间的时间间隔是否足够
            val timeInterval = (System.currentTimeMillis() - lastTimeMillis).toFloat()
            // The configured interval is in minutes: for example, 5 becomes 300000 ms, so a call 4
            // minutes after the last show or close is rejected.
            if (timeInterval < (config.getTime_interval() * 60000L)) {
                YouthLogger.v(TAG, "不满足最小时间间隔(${(config.getTime_interval() * 60000L)})")
                return false
            }

            // The timestamp is taken before the daily cap check, so a call rejected by the cap
            // still restarts the interval.
            lastTimeMillis = System.currentTimeMillis()

            // 判断今日是否达到最大展示次数
            val amountChangeShowCountToday = YouthSpUtils.amountChangeShowCountToday
            if (amountChangeShowCountToday.value >= config.getTimes_limit()) {
                YouthLogger.v(
                    TAG,
                    "不满足最大显示次数(${amountChangeShowCountToday.value}/${config.getTimes_limit()})"
                )
                return false
            } else {
                // 展示
                amountChangeShowCountToday.value = amountChangeShowCountToday.value + 1
                HomeAmountChangeDialog(context).show()
                return true
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.value.root)
        SensorPopWindowParam(
            null, "earnings_statement_pop", "收益快报弹窗"
        ).track()
        // The pop-window event is tracked first, so a missing config still records the pop but
        // leaves the views with their layout defaults.
        val config = AppConfigHelper.getHomeStyleConfig().getIncome_express_dialog() ?: return
        binding.value.amountChangeText.text = config.score
        binding.value.amountChangeUnit.text = config.score_unit
        binding.value.amountChangeTips.text = StringUtils.fromHtmlSafe(config.tips)
        binding.value.amountChangeActionText.text = config.title
        binding.value.amountChangeButtonLabel.text = config.label
        // The label badge is hidden rather than shown empty when the config gives no label.
        binding.value.amountChangeButtonLabel.visibility = if (config.label.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        binding.value.amountChangeClose.setOnNotFastClickListener {
            SensorElementClickParam(
                "earnings_statement_pop", "earnings_statement_close_button", "弹窗关闭"
            ).track()
            dismiss()
        }
        binding.value.amountChangeNotRemind.setOnNotFastClickListener {
            SensorElementClickParam(
                "earnings_statement_pop", "earnings_statement_not_hint", "不再提示"
            ).track()
            dismiss()
            // The 30L keeps the sum in Long: 30 days is 2,592,000,000 ms, above the Int maximum of
            // 2,147,483,647. tryShowDialog refuses to show until this date passes.
            YouthSpUtils.homeIncomeHideShowTime.value = Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000)
        }
        binding.value.amountChangeAction.setOnNotFastClickListener {
            // 观看视频
            SensorElementClickParam(
                "earnings_statement_pop", "earnings_statement_video_button", "点击看视频"
            ).track()
            val positionId = config.youthMediaConfig
                .getMedia_mixed_position_id()
            val sceneId = config.youthMediaConfig
                .getMedia_scene_id()

            // Dismissing here also stamps lastTimeMillis through the dismiss override before the
            // ad flow starts.
            dismiss()
            requestMobMixedMedia(
                sceneId,
                positionId,
                showLoading = true,
                failedCallback = { _, _ ->
                    window?.decorView?.visibility = View.INVISIBLE
                }
            ) { success, _, extra ->
                var dialog: LoadingDialog? = null
                // Only a successful result carrying extra data leads to a reward claim; every
                // other outcome falls through to the refetch path below.
                if (success && extra != null) {
                    if (BaseAppConfig.debugLog) {
                        // The "reward is being issued" loading dialog is created only in debug
                        // logging builds; otherwise dialog stays null and the calls on it do
                        // nothing.
                        dialog = LoadingDialog.newInstance(activity)
                    }
                    val rewardAction = config.reward_action
                    val sendRewardAction = config.send_reward_action
                    // Ad extra data and the cached mixed-media entry for this position are sent as
                    // JSON together with the configured reward actions. On success a
                    // TaskCenterRewardDialog shows the returned score and red packet.
                    ApiService.getInstance().toGetReward2(
                        rewardAction,
                        sendRewardAction,
                        null,
                        null,
                        null,
                        extra.toJson(),
                        null,
                        peekMobMixedMediaCache(positionId).youthToJson()
                    ).youthSubscribe(
                        beforeRequest = {
                            dialog?.showDialog("奖励发放中")
                        },
                        success = {
                            val rewardInfo = it.items
                            TaskCenterRewardDialog(
                                activity,
                                rewardInfo.score,
                                rewardInfo.red_packet,
                                null,
                                true,
                                false,
                                false
                            ).show()
                        },
                        failure = {
                            YouthToastUtils.showToast("视频广告奖励发放失败！\nErrorCode=${it.errorCode}")
                        },
                        complete = {
                            dialog?.dismiss()
                        }
                    )
                    // Returning here skips the refetch path, so this dialog is not shown again
                    // after a reward claim.
                    return@requestMobMixedMedia
                }

                // Undoes any earlier INVISIBLE set by the failure callback so that the dialog can
                // be seen when show() runs.
                window?.decorView?.visibility = View.VISIBLE

                ToastUtils.toast(R.string.play_reward_video_tips)
                // Asks the server for new button text based on the cached ad extra for the same
                // position, then updates the action text and label.
                ApiService.getInstance()
                    .rewardPreAcquire(
                        ModuleMediaCacheManager.peekYouthMediaExtra(positionId)?.toJson()
                    )
                    .subscribe(object :
                        BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                        override fun onNext(preAquireResultBaseResponseModel: BaseResponseModel<PreAquireResult>) {
                            YouthLogger.d("TAG", "" + preAquireResultBaseResponseModel.items.toJson())
                            binding.value.amountChangeActionText.text = preAquireResultBaseResponseModel.items.buttonText
                            binding.value.amountChangeButtonLabel.text = preAquireResultBaseResponseModel.items.labelStr
                            binding.value.amountChangeButtonLabel.visibility = if (preAquireResultBaseResponseModel.items.labelStr.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                            // The dismissed dialog reappears only after this response arrives;
                            // until then it stays hidden.
                            show()
                        }

                        override fun onError(e: Throwable) {
                            // An error here is only logged, so the dialog stays dismissed.
                            YouthLogger.d("TAG", e)
                        }
                    })
            }

        }
    }

    override fun dismiss() {
        // Stamping on close as well means the interval in tryShowDialog is counted from whichever
        // came later, the last show or the last close.
        lastTimeMillis = System.currentTimeMillis()
        super.dismiss()
    }

}
