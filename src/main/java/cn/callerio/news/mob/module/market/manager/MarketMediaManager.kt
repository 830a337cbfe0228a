/*
 * Caches a summary of the market task list: how many tasks can still be acted on, the trial award
 * of the first one, and how many seconds the list stays valid. preloadMarketMediaConfig fetches
 * and sorts the tasks and reports already-installed ones in the background. It then starts a
 * per-second countdown that keeps the validity window in shared state. showMarketMediaActivity
 * uses the cached amount and then zeroes the count and the window, so the next preload requests
 * the list again.
 */
package cn.callerio.news.mob.module.market.manager

import android.content.Context
import android.webkit.WebSettings
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.YouthPackageUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.extensions.isNull
import cn.callerio.news.mob.module.market.MarketMediaActivity
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.market.bean.MarketMain
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.manager.MarketTaskReportManager
import cn.callerio.news.ui.market.manager.helper.YuYueTuiMarketTaskHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object MarketMediaManager {

    /**
     * Holds the callback from the latest showMarketMediaActivity call, replacing any earlier one;
     * nothing in this object invokes it.
     */
    var marketMediaRewardCallback: ((isVerify: Boolean, rewardAmount: Int) -> Unit)? = null

    fun showMarketMediaActivity(context: Context, marketMediaRewardCallback: ((isVerify: Boolean, rewardAmount: Int) -> Unit)? = null) {
        this.marketMediaRewardCallback = marketMediaRewardCallback
        // The activity receives the cached amount before the reset below. The amount itself is
        // kept, but with the count at zero haveCachedMarketMediaConfig reports false anyway.
        MarketMediaActivity.startMarketMediaActivity(context, availableTaskAmount)
        taskListTimeout = 0
        availableTaskCount = 0
        recycleTaskTimeoutCountDown()
    }

    private var availableTaskAmount: Int = 0 // 首个可操作任务的试玩奖励金额
    private var availableTaskCount: Int = 0 // 当前可操作任务数量
    private var taskListTimeout: Int = 0 // 任务列表超时倒计时剩余秒数
    private var taskTimeoutDisposable: Disposable? = null // 任务超时倒计时

    fun haveCachedMarketMediaConfig(): Boolean {
        // All three must be positive. For example, a count of 3 and an amount of 50 still give
        // false once the countdown has brought the window to 0.
        return availableTaskCount > 0 && availableTaskAmount > 0 && taskListTimeout > 0
    }

    fun preloadMarketMediaConfig() {
        if (haveCachedMarketMediaConfig()) {
            return
        }
        // 提前加载
        ApiService.getInstance().requestMarketTaskList(
            WebSettings.getDefaultUserAgent(BaseApplication.application),
            YuYueTuiMarketTaskHelper.macAddress,
            0
        ).subscribe({ response ->
            if (response.success && !response.items.isNull()) {
                val taskTimeout = (response.items as MarketMain).partnerTaskTimeout
                // A missing partnerTaskTimeout falls back to 15 * 60 = 900 seconds.
                taskListTimeout = taskTimeout ?: 15 * 60 // 默认 900 s
                val installedTaskList = arrayListOf<MarketTask>()
                val availableTaskList = arrayListOf<MarketTask>()
                (response.items as MarketMain).marketTaskList?.forEach {
                    // Sale way 1 keeps only tasks with completion status 0. Of those, installed
                    // tasks whose install is already reported are available, installed unreported
                    // ones go only to the report list, and uninstalled ones are available.
                    when (it.taskSaleWay) {
                        1 -> {
                            if (it.taskCompleteStatus == 0) {
                                if (YouthPackageUtils.checkApplicationInstalled(it.appPackageName)) {
                                    // 判断是否已经安装
                                    if (it.taskReportInstall) {
                                        availableTaskList.add(it)
                                    } else {
                                        installedTaskList.add(it)
                                    }
                                } else {
                                    availableTaskList.add(it)
                                }
                            }
                        }
                        2 -> {
                            // Sale way 2 with task type 1: an issued total of 1 makes the task
                            // available as is. Otherwise it counts only if its package is
                            // installed, and then it is both available and reported; uninstalled
                            // ones are dropped.
                            if (it.taskType == 1) {
                                if (it.taskActiveTotalIssued == 1) {
                                    availableTaskList.add(it)
                                } else {
                                    if (YouthPackageUtils.checkApplicationInstalled(it.appPackageName)) {
                                        availableTaskList.add(it)
                                        installedTaskList.add(it)
                                    }
                                }
                            } else {
                                availableTaskList.add(it)
                            }
                        }
                        else -> {
                            // Any other sale way, like other task types under sale way 2, is
                            // available without checks.
                            availableTaskList.add(it)
                        }
                    }
                }
                // The report runs on a background thread; the installed list is not used again in
                // this callback.
                runBackgroundThread {
                    if (installedTaskList.isNotEmpty()) {
                        // 上报已经安装的任务
                        MarketTaskReportManager.reportMarketTaskInstallList(installedTaskList)
                    }
                }
                // A failed request or an unsuccessful response leaves all cached values unchanged.
                availableTaskCount = availableTaskList.size
                availableTaskAmount = availableTaskList.first().taskTrialAwardAmount
                startTaskTimeoutCountDown(taskListTimeout.toLong())
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Emissions 0..delay map to remaining seconds delay..0. For delay 900 there are 901 ticks, the
     * first immediately and the last about 900 s later. Completion then zeroes the window and
     * drops the disposable.
     */
    private fun startTaskTimeoutCountDown(delay: Long) {
        // Cancelling first keeps a single countdown writing taskListTimeout.
        recycleTaskTimeoutCountDown()
        // Ticks run on the schedulers RxSchedulers.io_io selects, so taskListTimeout can be
        // written on a different thread from the one that reads it in haveCachedMarketMediaConfig.
        taskTimeoutDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(delay + 1)
            .compose(RxSchedulers.io_io())
            .subscribe({
                val value = delay - it
                taskListTimeout = value.toInt()
                YouthLogger.e(classTarget, "积分墙包装任务超时倒计时: $value")
            }, {
                it.printStackTrace()
                YouthLogger.e(classTarget, "积分墙包装任务超时倒计时异常: ${it.message}")
            }, {
                YouthLogger.e(classTarget, "积分墙包装任务超时倒计时完成")
                taskListTimeout = 0
                recycleTaskTimeoutCountDown()
            })
    }

    private fun recycleTaskTimeoutCountDown() {
        // With no countdown, or one that already finished, this only clears the field.
        taskTimeoutDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        taskTimeoutDisposable = null
    }

    private val classTarget: String = MarketMediaManager::class.java.simpleName
}
