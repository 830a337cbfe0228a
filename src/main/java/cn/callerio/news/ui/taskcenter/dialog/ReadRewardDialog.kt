/*
 * Shows a withdrawal reading-reward popup at most times_limit times a day, and no sooner than
 * time_interval seconds after the last show, keeping the last-show timestamp and the daily count
 * in YouthSpUtils. showDialog runs these gates, records the show, then calls initView to bind the
 * layout and click handlers. When youth_media_config is present the action button plays a rewarded
 * video first, otherwise it goes straight to performButtonAction.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogReadAwardBinding
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.airbnb.lottie.LottieCompositionFactory

class ReadRewardDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    /**
     * Inflated on first access, so initDialog and every click handler share this one view tree.
     */
    private val binding by lazy { DialogReadAwardBinding.inflate(layoutInflater) }

    /**
     * 阅读奖励弹窗
     *
     */
    fun showDialog(
        readScore: String,
        withDrawInfo: RewardBean.WithDrawInfo?,
    ): Boolean {
        YouthLogger.d("ReadRewardDialog", "ReadRewardDialog start show readScore：${readScore}")
        // Each rejected gate returns false without showing, so callers can tell whether the popup
        // appeared.
        if (withDrawInfo == null) {
            YouthLogger.d("ReadRewardDialog", "ReadRewardDialog 服务端数据为空")
            return false
        }
        if (withDrawInfo.remain_withdraw_time <= 0) {
            YouthLogger.d("ReadRewardDialog", "remain_withdraw_time limit :${withDrawInfo.remain_withdraw_time} ")
            return false
        }
        // Example: time_interval 300 gives intervalLimit 300000 ms, so a show 120000 ms ago
        // rejects; a null result from differentMillisOrNull skips this gate.
        val currentTimeMillis = System.currentTimeMillis()
        val sinceLastShow = YouthSpUtils.READ_REWARD_DATE.differentMillisOrNull(currentTimeMillis)
        val intervalLimit = withDrawInfo.time_interval * 1000L
        if (sinceLastShow != null && sinceLastShow < intervalLimit) {
            YouthLogger.d("ReadRewardDialog", "time interval limit interval:$sinceLastShow intervalLimit：$intervalLimit")
            return false
        }

        // Runs before the count check so the first call on a new day is not blocked by the
        // previous day's total.
        if (!YouthSpUtils.READ_REWARD_DATE.isToday()) {
            YouthLogger.d("ReadRewardDialog", "rest show count")
            YouthSpUtils.READ_REWARD_COUNT.value = 0
        }

        val showCount = YouthSpUtils.READ_REWARD_COUNT.value.toInt()
        // Example: with times_limit 3, a showCount of 3 rejects, while a showCount of 2 passes and
        // becomes 3 below.
        if (showCount >= withDrawInfo.times_limit) {
            YouthLogger.d("ReadRewardDialog", "show time limit showTime:${showCount}  &limit: ${withDrawInfo.times_limit}")
            return false
        }
        // Both values are written before the view is built, so the next call's interval and daily
        // checks already count this show.
        YouthSpUtils.READ_REWARD_DATE.updateTimestamp()
        YouthSpUtils.READ_REWARD_COUNT.value = YouthSpUtils.READ_REWARD_COUNT.value.toInt() + 1
        initView(readScore, withDrawInfo)
        show()
        return true
    }

    /**
     * Reports an exposure on every attach, including the re-show after a failed video.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorsUtils.track(
            SensorPopWindowParam(
                elementId = "withdrawal_read_guide_pop",
                elementTitle = "提现阅读引导弹窗",
            ),
        )
    }

    private fun initView(readScore: String, withDrawInfo: RewardBean.WithDrawInfo) {
        val root = binding.root
        //初始化弹窗
        initDialog(root)
        // A non-null youth_media_config picks the video path for both the button label and the
        // click action.
        val readReward = withDrawInfo.youth_media_config != null

        binding.ReadRewardClose.setOnClickListener {
            track("withdrawal_read_close", "弹窗关闭")
            dismiss()
        }
        binding.ReadRewardTitle.text = readScore
        binding.ReadRewardAction.setOnClickListener {
            // Drops rapid repeat taps so that a second video request or payout dialog is not
            // started.
            if (NClick.isFastClick(it)) {
                return@setOnClickListener
            }
            if (readReward) {
                showRewardMedia(withDrawInfo)
            } else {
                performButtonAction(withDrawInfo)
            }
            track("withdrawal_read_button", binding.ReadRewardButtonText.text.toString())
        }

        ImageLoaderHelper.get().load(binding.ReadRewardIcon, "http://res.example/app-res/1693201156325.webp")
        // The animation view stays hidden until the composition listener below makes it visible
        // and starts playback.
        LottieCompositionFactory.fromUrl(activity, "https://res.example/app-res/1665460147435.zip")
        binding.lottieView.setAnimationFromUrl("https://res.example/app-res/1665460147435.zip")
        binding.lottieView.addLottieOnCompositionLoadedListener {
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.playAnimation()
        }

        if (readReward) {
            binding.ReadRewardButtonImage.visibility = View.VISIBLE
            binding.ReadRewardButtonText.text = "看视频立即提现"
        } else {
            binding.ReadRewardButtonImage.visibility = View.GONE
            binding.ReadRewardButtonText.text = "立即提现"
        }

        binding.ReadRewardActionClose.text = StringUtils.fromHtmlSafe("<u>今日不再提示</u>")
        binding.ReadRewardActionClose.setOnClickListener {
            // Setting the count to times_limit makes showDialog reject for the rest of today,
            // until the date reset clears it.
            YouthSpUtils.READ_REWARD_COUNT.value = withDrawInfo.times_limit
            dismiss()
        }
    }

    private fun performButtonAction(withDrawInfo: RewardBean.WithDrawInfo) {
        // Opens the payout-wait dialog with the param's withdraw and media settings while
        // withdrawals remain, otherwise the withdraw page; in both cases this popup then closes.
        if (withDrawInfo.remain_withdraw_time > 0) {
            val navInfo = NavInfo()
            navInfo.title = "加速打款秒到账"
            val withdrawParams = withDrawInfo.param.withdraw_params
            val youthMediaConfig = withDrawInfo.param.youth_media_config
            HomeNewUserPayWaitDialog(activity, withdrawParams, youthMediaConfig, navInfo, true, true, true).show()
        } else {
            NavHelper.toWithDrawPage(activity)
        }
        dismiss()
    }

    private fun showRewardMedia(withDrawInfo: RewardBean.WithDrawInfo) {
        val youthMediaConfig = withDrawInfo.youth_media_config
        val media_mixed_position_id = youthMediaConfig.media_mixed_position_id
        val mediaSceneIdStr = youthMediaConfig.media_scene_id
        // The popup is dismissed before the position id is checked, so an empty id leaves only the
        // toast.
        dismiss()
        if (media_mixed_position_id.isEmpty()) {
            YouthToastUtils.showToast("广告位配置信息异常~")
            return
        }
        //广告配置正常
        requestMobMixedMedia(
            mediaSceneIdStr, media_mixed_position_id, true,
            failedCallback = { code, message ->
                window?.decorView?.visibility = View.VISIBLE
                ToastUtils.showToast("本次广告请求失败，请稍后再试 \nPositionId=$media_mixed_position_id")
                show()
            },
            awardVerifyCallback = { isRequestSuccessful, type, infoFlowInfo ->
                if (!isRequestSuccessful) {
                    // A failed or unverified reward makes the decor view visible again and
                    // re-shows the popup for a retry; only a verified reward reaches
                    // performButtonAction.
                    window?.decorView?.visibility = View.VISIBLE
                    ToastUtils.toast(R.string.play_reward_video_fail_award)
                    show()
                } else {
                    performButtonAction(withDrawInfo)
                }
            },
        )
    }

    /**
     * All click events share the popup element id and differ only by element name and title.
     */
    private fun track(element_name: String, element_title: String) {
        SensorsUtils.trackElementClickEvent("withdrawal_read_guide_pop", element_name, element_title)
    }

}
