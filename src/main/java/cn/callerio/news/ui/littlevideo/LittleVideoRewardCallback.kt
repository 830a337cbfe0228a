/*
 * Reacts to the little video reward widget: clicks, finished progress cycles and taps on its top
 * tips. Logged-out users get a login dialog instead of rewards. A finished cycle pauses playback
 * and posts the completion request. Its result fills rewardBeanGlobal and the shared
 * ShortVideoRewardView.goldEggInfo, then restarts playback; onClick later reads both of these.
 */
package cn.callerio.news.ui.littlevideo

import android.os.Bundle
import cn.callerio.news.MyApp
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.helper.LoginDialogHelper
import cn.callerio.news.ui.reward.RecordDetailFragment
import cn.callerio.news.ui.reward.impl.ShortVideoRewardCallback
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.functions.Consumer

internal class LittleVideoRewardCallback(private val fragment: LittleVideoTabFragment) : ShortVideoRewardCallback {
    /**
     * Last reward response from onComplete; while it is null, onClick falls back to the app config
     * jump.
     */
    var rewardBeanGlobal: RewardBean? = null
    override fun onClick() {
        if (!MyApp.isLogin()) {
            LoginDialogHelper.showLoginDialog(
                fragment.requireActivity(),
                ClickLoginCallback(fragment),
                "ks_short_video",
                "首页快手短视频",
                false
            )
            return
        }
        // A detached fragment has no activity, so the click is ignored.
        val activity = fragment.activity ?: return

        val goldEgg = ShortVideoRewardView.goldEggInfo
        // A waiting share-reward gold egg ignores the click; any other waiting egg is tracked and
        // opens the acquire dialog.
        if (goldEgg != null && goldEgg.isWaitReceive) {
            if (goldEgg.isShareReward) {
                return
            }
            SensorsUtils.trackElementClickEvent(
                "little_video_page",
                "circle_egg_icon",
                "转圈金蛋"
            )
            fragment.showGoldEggAcquireDialog()
        } else {
            // Jump target order: circle_jump from the last reward response, then the one in the
            // app config, then the record detail page.
            rewardBeanGlobal?.circle_jump?.let {
                NavHelper.nav(activity, rewardBeanGlobal?.circle_jump)
            } ?: run {
                AppConfigHelper.getConfig().circle_jump?.let {
                    NavHelper.nav(activity, it)
                } ?: run {
                    val bundle = Bundle().apply { putInt("indexCheck", 1) }
                    MoreActivity.toActivity(activity, RecordDetailFragment::class.java, bundle)
                }
            }
        }
    }

    override fun onComplete() {
        if (!MyApp.isLogin()) {
            // The login dialog appears at most once per day: its timestamp is stored before it is
            // shown, and later completions that day only show the widget's login tips.
            if (!YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.isToday(false)) {
                YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.updateTimestamp()
                LoginDialogHelper.showLoginDialog(
                    fragment.requireActivity(),
                    CompleteLoginCallback(fragment),
                    "ks_short_video",
                    "首页快手短视频",
                    false
                )
            } else {
                fragment.binding.rewardView.showLoginTips()
            }
            return
        }
        val contentItem = fragment.binding.rewardView.contentItem ?: return
        fragment.updateCompleted("onProgressCompleteBean", contentItem)
        // Playback pauses while the completion request runs; the success and error handlers
        // restart it through tryVideoStart.
        fragment.onVideoPause("onProgressCompleteBean", contentItem)
        val goldEggInfo = ShortVideoRewardView.goldEggInfo
        // Read from the gold egg state before the request replaces it; for example,
        // hasNextGoldEgg() true with completeCount 3 and completeTotal 3 gives true, which is
        // carried into the new RewardGoldEgg.
        val isLastTime =
            goldEggInfo?.run { hasNextGoldEgg() && completeCount >= completeTotal } ?: false
        val disposable = ApiService.getInstance()
            .rewardCompleteKs(contentItem)
            .subscribe(Consumer { model ->
                val items = model.items ?: return@Consumer
                rewardBeanGlobal = items
                if (items.max_littlevideo == 1) {
                    fragment.maxLittleVideoDate = System.currentTimeMillis()
                }
                // The timer count is scaled by 1000, so 30 becomes a duration of 30000.
                fragment.binding.rewardView.updateProgress(duration = items.reward_timer_num * 1000)
                fragment.binding.rewardView.showTopTips(items.times_title)
                if (items.complete == 1) {
                    fragment.updateCompleted("onRewardComplete", contentItem)
                }
                // Missing timer_reward fields fall back to type 0, a default title, an empty
                // description and score 0.
                ShortVideoRewardView.goldEggInfo =
                    RewardGoldEgg(
                        items.has_timer_reward,
                        items.timer_num,
                        items.timer_total,
                        items.continue_double,
                        items.timer_reward?.type ?: 0,
                        items.timer_reward?.title ?: "恭喜获得金蛋奖励",
                        items.timer_reward?.desc ?: "",
                        items.timer_reward?.score ?: 0,
                        null,
                        isLastTime,
                        items.double_left,
                        items.is_double,
                        youthMediaConfig = items.timer_reward?.youthMediaConfig
                    )
                fragment.binding.rewardView.checkChangeRewardUi()
                // Playback restarts before the score check, so it resumes even when no score was
                // earned.
                fragment.tryVideoStart("onRewardComplete")
                // A null, empty or "0" read_score ends here without the plus animation or the
                // account update.
                if (items.read_score.isNullOrEmpty() || items.read_score == "0") {
                    return@Consumer
                }
                fragment.binding.rewardView.playRewardPlusAnimation(
                    items.read_score ?: "",
                    items.user_score_title ?: "",
                    items.user_score_str ?: "",
                    items.user_score_unit ?: "",
                    items.isDoubleReward,
                    items.score_show == "1"
                )
                fragment.updateAccount()
            }, Consumer<Throwable> {
                fragment.tryVideoStart("onRewardComplete")
            })
        fragment.compositeDisposable.add(disposable)
    }

    override fun onTopTipsClick() {
        // Tapping the top tips starts WeChat login directly, passing this callback along with the
        // fragment.
        ZqModel.getLoginModel().wxLogin(TopTipsLoginCallback(fragment, this))
    }
}
