package cn.callerio.news.ui.reward

import android.os.SystemClock
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.reward.bean.TimerComBean
import cn.callerio.news.utils.ToastUtils
import io.reactivex.schedulers.Schedulers

/**
 * Runs the timed task a navigation carried: once bound, the time spent in the app counts
 * (onResume/onPause of the task page); when it reaches the task's duration the reward is claimed.
 */
object TimerComTaskManager {
    private var task: TimerComBean? = null
    private var spentMillis = 0L
    private var resumedAt = 0L

    @JvmStatic
    fun bindData(bean: TimerComBean?) {
        task = bean?.takeIf { !it.action.isNullOrEmpty() && it.duration > 0 }
        spentMillis = 0
        resumedAt = if (task != null) SystemClock.elapsedRealtime() else 0
    }

    /** The task page came to the front. */
    @JvmStatic
    fun onResume() {
        if (task != null && resumedAt == 0L) resumedAt = SystemClock.elapsedRealtime()
    }

    /** The task page left the front; the claim happens once enough time was spent. */
    @JvmStatic
    fun onPause() {
        val current = task ?: return
        if (resumedAt != 0L) {
            spentMillis += SystemClock.elapsedRealtime() - resumedAt
            resumedAt = 0
        }
        if (spentMillis >= current.duration * 1000L) {
            claim(current)
        } else {
            ToastUtils.toast("再浏览${(current.duration * 1000L - spentMillis) / 1000 + 1}秒即可获得奖励")
        }
    }

    private fun claim(bean: TimerComBean) {
        task = null
        ApiService.getInstance().rewardTimerTask(bean.action ?: "")
            .subscribeOn(Schedulers.io())
            .subscribe({ ToastUtils.toast(bean.title ?: "任务完成，奖励已到账") },
                {
                    YouthLogger.e("TimerComTaskManager", "claim: $it")
                    if (task == null) task = bean
                })
    }
}
