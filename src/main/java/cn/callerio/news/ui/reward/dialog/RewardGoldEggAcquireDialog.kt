/*
 * Shows a gold egg's title, score, label and description and lets the user take it or close it.
 * Taking it sends one acquire request at a time. On success it refreshes the user info and reports
 * Acquired with the server's next egg, or this egg if there is none. On failure it shows a toast
 * and reports Failed. Both outcomes dismiss the dialog. Closing, or any other dismiss, reports
 * Cancelled. Only the first result passes finish, so each dialog posts at most one event and
 * re-enables the anchor once.
 */
package cn.callerio.news.ui.reward.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.event.RewardGoldEggAcquireEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows an opened gold egg (coins or cash). "Take" acquires it on the server; closing gives it
 * up. Either way a [RewardGoldEggAcquireEvent] tells the pages how it ended, and the reward
 * circle ([anchor]) goes on.
 */
class RewardGoldEggAcquireDialog(
    activity: Activity,
    private val goldEgg: RewardGoldEgg,
    private val mediaExtra: String?,
    private val anchor: View?,
    private val type: String?
) : HomeBaseDialog(activity) {

    /**
     * Non-null while an acquire request runs; it blocks repeated taps and is disposed if the
     * dialog goes away first.
     */
    private var request: Disposable? = null
    /**
     * Set by the first finish call; later calls, such as the dismiss listener after a success,
     * post nothing.
     */
    private var finished = false

    init {
        initDialog(R.layout.dialog_reward_gold_egg_acquire)
        requireViewById<TextView>(R.id.tv_egg_title).text = goldEgg.title ?: "恭喜砸中金蛋"
        requireViewById<TextView>(R.id.tv_egg_score).text = "+${goldEgg.score ?: 0}"
        requireViewById<TextView>(R.id.tv_egg_label).text = goldEgg.scoreLabel ?: "青豆"
        requireViewById<TextView>(R.id.tv_egg_desc).text = goldEgg.desc ?: ""
        requireViewById<View>(R.id.iv_egg_close).setOnClickListener {
            finish(RewardGoldEggAcquireResult.Cancelled)
            dismiss()
        }
        requireViewById<View>(R.id.tv_egg_acquire).setOnClickListener { acquire() }
        // Also runs on back presses and outside taps; after a success or failure finish has
        // already run, so only the dispose matters then.
        setOnDismissListener {
            request?.dispose()
            finish(RewardGoldEggAcquireResult.Cancelled)
        }
    }

    private fun acquire() {
        if (request != null) return
        request = ApiService.getInstance().rewardGoldEggAcquire(1, type, mediaExtra ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                request = null
                val next = response.items
                UserCenterHelper.httpGetUserInfoAndPostEvent()
                // A score of 30 is reported as "30"; a null score reports a null amount.
                finish(RewardGoldEggAcquireResult.Acquired(goldEgg.score?.toString(), null), next ?: goldEgg)
                dismiss()
            }, {
                request = null
                YouthLogger.e("RewardGoldEggAcquireDialog", "acquire: $it")
                ToastUtils.showToast(it.message ?: "领取失败，请稍后再试")
                finish(RewardGoldEggAcquireResult.Failed(it.message))
                dismiss()
            })
    }

    private fun finish(result: RewardGoldEggAcquireResult, egg: RewardGoldEgg = goldEgg) {
        if (finished) return
        finished = true
        anchor?.isEnabled = true
        RxStickyBus.getInstance().post(RewardGoldEggAcquireEvent(egg, result))
    }
}
