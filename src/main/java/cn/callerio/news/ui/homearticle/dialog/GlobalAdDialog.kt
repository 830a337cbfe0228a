/*
 * Shows a full-screen ad popup on configured pages and, when it is tapped, requests mixed media
 * and either books a pre-acquired reward (reshowing the popup with the new score) or claims the
 * reward and opens a double-reward dialog. tryShowDialog runs a fixed chain of gates before it
 * builds and shows an instance. These gates cover clean version, context, login, page list, cached
 * slot price, minimum interval and daily count. onCreate sizes and positions the image, content
 * and close button from image_config, then reveals the close button and score content as the image
 * animation passes configured fractions. lastTimeMillis is shared by all instances and is written
 * both by tryShowDialog and by dismiss.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.config.BaseAppConfig
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.widget.dialog.LoadingDialog
import cn.callerio.news.databinding.DialogGlobalAdBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.isNull
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.config.GlobalPopDialog
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.YouthObserverStart
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardModel
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * 全局广告弹窗
 */
class GlobalAdDialog(context: Context) : BaseMobMediaDialog(context) {


    companion object {

        /**
         * Shared timestamp for the interval gate; dismiss also overwrites it, so the interval is
         * measured from the later of the last passed check or the last close.
         */
        private var lastTimeMillis = 0L

        private const val TAG = "HomeGlobalAdDialog"

        /**
         * Returns true only when every gate passes and a dialog is shown. lastTimeMillis is
         * written before the daily-count gate, so a call rejected only by times_limit still
         * restarts the interval.
         */
        fun tryShowDialog(
                context: Context?,
                pageName: String?,
        ): Boolean {
            //清爽版
            if (AppConfigHelper.isCleanVersion()) {
                return false
            }
            if (context.isNull()) {
                return false
            }
            if (!MyApp.isLogin()) {
                return false
            }

            // Without a global_pop_dialog config the popup never shows; pageName must be contained
            // in show_list as given.
            val globalAdPopConfig = AppConfigHelper.getHomeStyleConfig().global_pop_dialog ?: return false
            if (!globalAdPopConfig.show_list.contains(pageName)) {
                return false
            }

            // Reads the cached media extra for the configured mixed position; with no extra, a
            // null slot_price reaches toFloatOrZero.
            val peekYouthMediaExtra = ModuleMediaCacheManager.peekYouthMediaExtra(globalAdPopConfig.youthMediaConfig.media_mixed_position_id)

            val slotPrice = peekYouthMediaExtra?.slot_price.toFloatOrZero()
            //ecpm
            if (slotPrice < globalAdPopConfig.min_ecpm_price) {
                YouthLogger.v(TAG, "不满足最小需要的价格(${peekYouthMediaExtra?.slot_price}/${globalAdPopConfig.min_ecpm_price}),跳过展示")
                return false
            }
            //最小间隔时间判断
            if (System.currentTimeMillis() - lastTimeMillis < globalAdPopConfig.time_interval * (60 * 1000L)) {
                YouthLogger.v(TAG, "不满足最小时间间隔(${globalAdPopConfig.time_interval * (60 * 1000L)})")
                return false
            }
            lastTimeMillis = System.currentTimeMillis()
            //最大展示次数判断
            val todayShowCount = YouthSpUtils.globalAdShowCountToday
            // With times_limit 3, a stored value of 3 rejects; otherwise the count is incremented
            // before show, so it counts shows started rather than shows finished.
            if (todayShowCount.value >= globalAdPopConfig.times_limit) {
                YouthLogger.v(TAG, "不满足最大显示次数(${todayShowCount.value}/${globalAdPopConfig.times_limit})")
                return false
            }
            todayShowCount.value++
            GlobalAdDialog(context).show()
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogView = DialogGlobalAdBinding.inflate(layoutInflater)
        initDialog(dialogView.root)
        //  统计弹窗展示
        SensorsUtils.trackShowEventByPop("global_ad_pop", "全局广告弹窗", "")
        // The show event is tracked and the base view set up even if the config is missing, but
        // the dialog then has no layout tweaks or click handlers.
        val globalAdPopConfig = AppConfigHelper.getHomeStyleConfig().global_pop_dialog ?: return

        // dimensionRatio takes the ConstraintLayout ratio string from config, such as "3:4", to
        // size the image view.
        val layoutParams = dialogView.lottie.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = globalAdPopConfig.image_config.image_ratio
        dialogView.lottie.layoutParams = layoutParams

        // Biases run from 0 to 1 within the view's constraints, so 0.5 centres the content group;
        // the close button below is placed the same way.
        val contentLayoutParams = dialogView.contentGroup.layoutParams as ConstraintLayout.LayoutParams
        contentLayoutParams.verticalBias = globalAdPopConfig.image_config.content_vertical_bias
        contentLayoutParams.horizontalBias = globalAdPopConfig.image_config.content_horizontal_bias
        dialogView.contentGroup.layoutParams = contentLayoutParams

        val closeLayoutParams = dialogView.close.layoutParams as ConstraintLayout.LayoutParams
        closeLayoutParams.verticalBias = globalAdPopConfig.image_config.close_vertical_bias
        closeLayoutParams.horizontalBias = globalAdPopConfig.image_config.close_horizontal_bias
        dialogView.close.layoutParams = closeLayoutParams

        dialogView.close.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("global_ad_pop", "global_ad_pop_close_icon", "弹窗关闭")
            dismiss()
        }
        // The close button stays hidden until the animation passes close_show_percent; with 0.8 it
        // appears after 80% has played.
        dialogView.close.visibility = View.GONE
        dialogView.lottie.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (animation.animatedFraction >= globalAdPopConfig.image_config.close_show_percent) {
                    // The listener removes itself so the reveal runs once per animation and stops
                    // checking on later frames.
                    dialogView.lottie.removeUpdateListener(this)
                    dialogView.close.visibility = View.VISIBLE
                }
            }
        })

        dialogView.lottie.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Score content is hidden until content_show_percent is reached, then filled from
                // config via restScore.
                if (animation.animatedFraction >= globalAdPopConfig.image_config.content_show_percent) {
                    dialogView.lottie.removeUpdateListener(this)
                    dialogView.contentGroup.visibility = View.VISIBLE
                    restScore(dialogView, globalAdPopConfig)
                }
            }
        })
        dialogView.lottie.loadImageUrl(globalAdPopConfig.image_config.image)
        dialogView.lottie.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("global_ad_pop", "global_ad_pop_open_icon", "打开")

            val mediaMixPositionId = globalAdPopConfig.youthMediaConfig.media_mixed_position_id
            val mediaScenesId = globalAdPopConfig.youthMediaConfig.media_scene_id
            // Dismissing first also resets lastTimeMillis; the same instance may be shown again
            // from the pre-acquire callback.
            dismiss()
            // When awardVerify is false, no reward is claimed; instead the cached media extra is
            // sent to rewardPreAcquire.
            requestMobMixedMedia(mediaScenesId, mediaMixPositionId, true, false, null) { awardVerify, clickState, mobMediaExtra ->
                if (!awardVerify) {
                    //          预约
                    val peekYouthMediaExtra = ModuleMediaCacheManager.peekYouthMediaExtra(mediaMixPositionId)
                    ApiService.getInstance()
                            .rewardPreAcquire(peekYouthMediaExtra?.toJson())
                            .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                                override fun onNext(response: BaseResponseModel<PreAquireResult>) {
                                    YouthLogger.d("TAG", "" + response.items.toJson())
                                    // The returned score and label are written into the config
                                    // object, then the views are refreshed and this dialog is
                                    // shown again with the booked amount.
                                    globalAdPopConfig.score = "${response.items.score}"
                                    globalAdPopConfig.score_label = response.items.labelStr
                                    restScore(dialogView, globalAdPopConfig)
                                    show()
                                }

                                override fun onError(e: Throwable) {
                                    YouthLogger.d("TAG", e)
                                    YouthToastUtils.showToast(e.message)
                                }
                            })
                    return@requestMobMixedMedia
                }

                // When awardVerify is true, the configured reward actions are used to claim the
                // reward.
                val rewardAction = globalAdPopConfig.reward_action
                val sendRewardAction = globalAdPopConfig.send_reward_action
                val buttonList = globalAdPopConfig.button_list?.toMutableList()
                //找到奖励视频按钮
                var rewardActionButtonInfo = buttonList?.firstOrNull()?.takeIf { it.isRewardVideoButton() }

                // The loading dialog exists only when BaseAppConfig.debugLog is set, hence the
                // null-safe calls in the start and last callbacks.
                val loadingDialog = if (BaseAppConfig.debugLog) {
                    LoadingDialog.newInstance(activity)
                } else {
                    null
                }
                // The reward request carries the callback's media extra, the chosen button and the
                // cached mixed media, each serialized to JSON.
                ApiService.getInstance()
                        .toGetReward2(rewardAction, sendRewardAction, null, null, null, mobMediaExtra.toJson(), rewardActionButtonInfo.toJson(), peekMobMixedMediaCache(mediaMixPositionId).toJson())
                        .youthSubscribe(YouthObserverStart { disposable ->
                            loadingDialog?.showDialog("奖励发放中...")
                        }, { response ->
                            val doubleRewardReport = CommonDoubleRewardReport(
                                    "global_ad_award_pop",
                                    "全局广告奖励弹窗",
                                    "global_ad_award_close_icon",
                                    null,
                                    "global_ad_award_click_button"
                            )
                            // A replace_button from the response takes the place of the first
                            // button passed to the double-reward dialog.
                            response.items.replace_button?.let {
                                //  设置按钮广告配置
                                buttonList?.set(0, it)
                            }

                            // The final lambda opens a TaskCenterRewardDialog with the totals
                            // carried by its argument.
                            val doubleRewardModel =
                                    CommonDoubleRewardModel("恭喜获得青豆", response.items.score, "", null, null, null, "${response.items.total_score}", buttonList, globalAdPopConfig.youthMediaConfig, {
                                        TaskCenterRewardDialog(
                                                activity,
                                                it.totalScore,
                                                it.totalRedPack,
                                                null,
                                                true,
                                                false,
                                                true
                                        ).show()
                                    })
                            // Account totals are updated from the response before the
                            // double-reward dialog is shown.
                            UserCenterHelper.updateUserAccount(response.items.total_red, response.items.total_score)
                            CommonDoubleRewardDialog.showDialog(activity, doubleRewardReport, doubleRewardModel)

                        }, {
                            // Request errors only show a toast with the exception message.
                            YouthToastUtils.showToast(it.message)
                        }, {
                            // The last callback closes the loading dialog, if one was created.
                            loadingDialog?.dismiss()
                        })
            }

        }

    }

    /**
     * Called on content reveal and after a pre-acquire, so it must reset every score view from the
     * config. The label is hidden when empty. The exact texts "最高" or "最多" get the zuigao style;
     * any other text, such as "至少", gets the zhishao3 style.
     */
    private fun restScore(dialogView: DialogGlobalAdBinding, globalAdPopConfig: GlobalPopDialog) {
        dialogView.score.text = globalAdPopConfig.score
        dialogView.scoreUnit.text = globalAdPopConfig.score_unit
        dialogView.scoreLabel.text = globalAdPopConfig.score_label
        dialogView.scoreLabel.visibility = if (globalAdPopConfig.score_label.isNotNullOrEmpty()) View.VISIBLE else View.GONE

        if (dialogView.scoreLabel.text == "最高" || dialogView.scoreLabel.text == "最多") {
            dialogView.scoreLabel.setBackgroundResource(R.drawable.lab_tips_zuigao)
            dialogView.scoreLabel.setTextColor(YouthResUtils.getColor(R.color.lab_tips_text_zuigao));
        } else {
            dialogView.scoreLabel.setBackgroundResource(R.drawable.lab_tips_zhishao3)
            dialogView.scoreLabel.setTextColor(YouthResUtils.getColor(R.color.lab_tips_text_zhishao3));
        }
    }

    override fun dismiss() {
        // Recording the close time makes the interval gate in tryShowDialog count from when the
        // popup was dismissed.
        lastTimeMillis = System.currentTimeMillis()
        super.dismiss()
    }

    override fun isSingleIns(): Boolean {
        return true
    }


}
