/*
 * Handles click, completion and top-tip events from the short video gold egg reward widget. A
 * click leads to one of these: a login prompt, the acquire dialog for a waiting egg, or navigation
 * using a jump from the last reward response, then the app config, then a record detail page. When
 * progress completes, the item is marked completed and the video paused. The completion is then
 * posted to the server. Its response is stored in rewardBeanGlobal and in the static
 * ShortVideoRewardView.goldEggInfo before playback resumes.
 */
package cn.callerio.news.ui.shortvideo2

import android.os.Bundle

import cn.callerio.news.MyApp
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.helper.LoginDialogHelper
import cn.callerio.news.ui.reward.RecordDetailFragment
import cn.callerio.news.ui.reward.impl.ShortVideoRewardCallback
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils

import io.reactivex.functions.Consumer

/**
 * 短视频金蛋业务
 */
class RewardCallbackImpl(private val fragment: ShortVideoFragment) : ShortVideoRewardCallback {
    /**
     * The last non-null items from a completion response. It stays null until an onComplete
     * request succeeds, so onClick falls back to the config jump and onTopTipsClick passes a null
     * jump.
     */
    var rewardBeanGlobal: RewardBean? = null
    /**
     * Outcomes are checked in this order: login dialog, then egg dialog, then reward jump, then
     * config jump, else the record detail page opened with indexCheck 1.
     */
    override fun onClick() {
        if (!MyApp.isLogin()) {
            LoginDialogHelper.showLoginDialog(fragment.requireActivity(),
                    object : AbLoginCallBack() {
                        override fun onSuccess() {
                            if (UserUtil.isNewMember()) {
                                NavHelper.gotoTaskCenter(fragment.activity)
                            }
                        }
                    }, "ks_short_video", "首页快手短视频", false)
            return
        }
        val activity = fragment.activity ?: return
        val goldEggInfo = ShortVideoRewardView.goldEggInfo
        // A waiting share-reward egg ends the click with no action. Any other waiting egg opens
        // the acquire dialog with its mixed position id, or an empty id when none is set.
        if (goldEggInfo != null && goldEggInfo.isWaitReceive) {
            if (goldEggInfo.isShareReward) {
                return
            }
            SensorsUtils.trackElementClickEvent("little_video_page", "circle_egg_icon", "转圈金蛋")
            fragment.showGoldEggAcquireDialog(goldEggInfo.youthMediaConfig?.media_mixed_position_id ?: "")
        } else {
            if (rewardBeanGlobal?.circle_jump != null) {
                NavHelper.nav(activity, rewardBeanGlobal?.circle_jump)
            } else {
                if (AppConfigHelper.getConfig().circle_jump != null) {
                    NavHelper.nav(activity, AppConfigHelper.getConfig().circle_jump)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("indexCheck", 1)
                    MoreActivity.toActivity(activity, RecordDetailFragment::class.java, bundle)
                }
            }
        }
    }

    override fun onComplete() {
        val isLogin = MyApp.isLogin()
        if (!isLogin) {
            // A logged-out user gets the login dialog at most once per day, as isToday judges it.
            // Later completions that day only show login tips.
            if (!YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.isToday(false)) {
                YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.updateTimestamp()
                LoginDialogHelper.showLoginDialog(fragment.requireActivity(),
                        object : AbLoginCallBack() {
                            override fun onSuccess() {
                                if (UserUtil.isNewMember()) {
                                    NavHelper.gotoTaskCenter(fragment.activity)
                                }
                            }

                            // Only cancel, or a failure routed here by onFail, restarts the video
                            // while still logged out.
                            override fun onCancel() {
                                if (!MyApp.isLogin()) {
                                    fragment.tryVideoStart("loginCancel")
                                }
                            }

                            override fun onFail(t: Throwable) {
                                onCancel()
                            }
                        },
                        "ks_short_video", "首页快手短视频", false)
            } else {
                fragment.binding.rewardView.showLoginTips()
            }
            return
        }
        // With no content item there is nothing to report, so the video is neither marked
        // completed nor paused.
        val contentItem = fragment.binding.rewardView.contentItem ?: return
        fragment.updateCompleted("onProgressCompleteBean", contentItem)
        //金蛋时间显示满后，固定暂停
        fragment.onVideoPause("onProgressCompleteBean", contentItem)

        val goldEggInfo = ShortVideoRewardView.goldEggInfo
        // This is read from the old egg state before the response replaces it. For example,
        // completeCount 3, completeTotal 3 and a next egg give true, while a null egg gives null,
        // which is passed below as false.
        val isCompleted = goldEggInfo?.let { it.hasNextGoldEgg() && it.completeCount >= it.completeTotal }
        val disposable = ApiService.getInstance().rewardCompleteKs(contentItem).subscribe(Consumer { model ->
            val items = model.items
            if (items == null) {
                return@Consumer
            }
            rewardBeanGlobal = items
            if (items.max_littlevideo == 1) {
                fragment.maxLittleVideoDate = System.currentTimeMillis()
            }
            // Restarts the progress bar at zero with the new total, e.g. reward_timer_num 30 gives
            // 30000.
            fragment.binding.rewardView.updateProgress(0f, items.reward_timer_num * 1000)
            fragment.binding.rewardView.showTopTips(items.times_title)
            if (items.complete == 1) {
                fragment.updateCompleted("onRewardComplete", contentItem)
            }

            // Replaces the shared static egg state read by onClick and checkChangeRewardUi.
            // Missing timer_reward fields fall back to type 0, a default title, an empty desc and
            // score 0.
            ShortVideoRewardView.goldEggInfo = RewardGoldEgg(items.has_timer_reward, items.timer_num, items.timer_total, items.continue_double, items.timer_reward?.type ?: 0, items.timer_reward?.title
                    ?: "恭喜获得金蛋奖励", items.timer_reward?.desc ?: "", items.timer_reward?.score
                    ?: 0, null, isCompleted == true, items.double_left, items.is_double, null, null, null, null, null, items.timer_reward?.youthMediaConfig)
            fragment.binding.rewardView.checkChangeRewardUi()
            fragment.tryVideoStart("onRewardComplete")
            // The plus animation and the account refresh are skipped when read_score is null,
            // empty or "0".
            if (!items.read_score.isNullOrEmpty() && items.read_score != "0") {
                fragment.binding.rewardView.playRewardPlusAnimation(items.read_score ?: "", items.user_score_title ?: "", items.user_score_str ?: "", items.user_score_unit ?: "", items.isDoubleReward, items.score_show == "1")
                fragment.updateAccount()
            }
        }, Consumer {
            // On a request error, playback is still restarted to undo the pause made above.
            fragment.tryVideoStart("onRewardComplete")
        })
        // Added to the fragment's composite disposable so the subscription is cleared along with
        // it.
        fragment.compositeDisposable.add(disposable)
    }

    /**
     * Navigates to the jump from the latest completion response once wxLogin succeeds.
     */
    override fun onTopTipsClick() {
        ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
            override fun onSuccess() {
                NavHelper.nav(fragment.activity, rewardBeanGlobal?.jump)
            }
        })
    }
}
