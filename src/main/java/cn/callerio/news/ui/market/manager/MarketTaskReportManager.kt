/*
 * Reports market task events (exposure, click, installed-app list, install and browse completion)
 * to the backend through ApiService, and routes per-partner task states to partner helper objects.
 * Each single-task report returns early when the task has no taskId, copies the task's fields into
 * a MarketTaskReport and sends it as a JSON string. Every subscription goes into one shared
 * CompositeDisposable. Results are only logged, except browse completion, whose outcome is handed
 * back through a callback.
 */
package cn.callerio.news.ui.market.manager

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.market.bean.MarketBrowseReward
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.bean.MarketTaskReport
import cn.callerio.news.ui.market.manager.helper.HaiLiangMarketTaskHelper
import cn.callerio.news.ui.market.manager.helper.YouLiangDaMarketTaskHelper
import cn.callerio.news.ui.market.manager.helper.YuYueTuiMarketTaskHelper
import io.reactivex.disposables.CompositeDisposable

object MarketTaskReportManager {

    /**
     * Task state codes ordered 0 to 6 along the task lifecycle, from being shown to trial
     * completion; callers pass one as taskState to reportPartnerTaskState.
     */
    const val TASK_STATE_SHOW = 0
    const val TASK_STATE_START_DOWNLOAD = 1
    const val TASK_STATE_DOWNLOAD_COMPLETED = 2
    const val TASK_STATE_START_INSTALL = 3
    const val TASK_STATE_INSTALL_COMPLETED = 4
    const val TASK_STATE_START_APPLICATION = 5
    const val TASK_STATE_TRIAL_COMPLETED = 6

    private val classTarget = this::class.java.simpleName

    /**
     * Created on first use, then holds the subscription from every report call made by this
     * object.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * 上报任务曝光
     */
    fun reportMarketTaskExposure(marketTask: MarketTask?) {
        marketTask ?: return
        // A task without an id is dropped silently, so no request is made and nothing is logged.
        if (marketTask.taskId.isNullOrEmpty()) {
            return
        }
        // toJson may return null, so orEmpty on the next line sends an empty string in that case
        // rather than failing.
        val task = MarketTaskReport(marketTask.taskId, marketTask.taskName, marketTask.taskPartner, marketTask.taskSaleWay.toString(), marketTask.appName, marketTask.appPackageName)
        compositeDisposable.add(
                ApiService.getInstance().reportMarketTaskExposure(toJson(task).orEmpty()).compose(RxSchedulers.io_io()).subscribe({
                    YouthLogger.e(classTarget, "上报积分墙任务曝光成功: Result=${it?.items}")
                }, {
                    it.printStackTrace()
                    YouthLogger.e(classTarget, "上报积分墙任务曝光失败: Throwable=${it.message}")
                })
        )
    }

    /**
     * 上报任务点击
     */
    fun reportMarketTaskClick(marketTask: MarketTask?, state: String) {
        // The click state is not part of the JSON body; it is sent to the API as a separate
        // argument.
        marketTask ?: return
        if (marketTask.taskId.isNullOrEmpty()) {
            return
        }
        val task = MarketTaskReport(marketTask.taskId, marketTask.taskName, marketTask.taskPartner, marketTask.taskSaleWay.toString(), marketTask.appName, marketTask.appPackageName)
        compositeDisposable.add(
                ApiService.getInstance().reportMarketTaskClick(toJson(task).orEmpty(), state).compose(RxSchedulers.io_io()).subscribe({
                    YouthLogger.e(classTarget, "上报积分墙任务点击成功: Result=${it.items}, State=$state")
                }, {
                    it.printStackTrace()
                    YouthLogger.e(classTarget, "上报积分墙任务点击失败: Throwable=${it.message}")
                })
        )
    }

    /**
     * 上报任务应用安装列表，跳过没有任务ID的任务
     */
    fun reportMarketTaskInstallList(marketTaskList: ArrayList<MarketTask>) {
        // Only a fully empty input list returns early. If three tasks arrive and only one has a
        // taskId, a one-element array is sent. If none has one, an empty array is still sent.
        if (marketTaskList.isEmpty()) {
            return
        }
        val taskList: ArrayList<MarketTaskReport> = arrayListOf()
        marketTaskList.forEach {
            if (it.taskId.isNullOrEmpty().not()) {
                val report = MarketTaskReport(it.taskId, it.taskName, it.taskPartner, it.taskSaleWay.toString(), it.appName, it.appPackageName)
                taskList.add(report)
            }
        }

        // The list is serialized once for this log line and again for the request body.
        YouthLogger.e(classTarget, "上报积分墙任务应用安装列表: MarketTasks=${toJson(taskList)}")
        compositeDisposable.add(
                ApiService.getInstance().reportMarketTaskInstallList(toJson(taskList).orEmpty()).compose(RxSchedulers.io_io()).subscribe({
                    YouthLogger.e(classTarget, "上报积分墙任务应用安装列表成功: Result=${it?.items}")
                }, {
                    YouthLogger.e(classTarget, "上报积分墙任务应用安装列表失败: Throwable=${it.message}")
                })
        )
    }

    /**
     * 上报任务应用安装成功
     */
    fun reportMarketTaskInstalled(marketTask: MarketTask?) {
        marketTask ?: return
        if (marketTask.taskId.isNullOrEmpty()) {
            return
        }
        val task = MarketTaskReport(marketTask.taskId, marketTask.taskName, marketTask.taskPartner, marketTask.taskSaleWay.toString(), marketTask.appName, marketTask.appPackageName)
        compositeDisposable.add(
                ApiService.getInstance().reportMarketTaskInstall(toJson(task).orEmpty()).compose(RxSchedulers.io_io()).subscribe({
                    YouthLogger.e(classTarget, "上报积分墙任务应用安装成功: Result=${it?.items}")
                }, {
                    YouthLogger.e(classTarget, "上报积分墙任务应用安装失败: Throwable=${it.message}")
                })
        )
    }

    /**
     * 上报积分墙任务浏览完成
     */
    fun reportMarketTaskBrowseComplete(marketTaskId: String?, resultCallback: (isSucceed: Boolean, BrowseResult: MarketBrowseReward?) -> Unit) {
        // An empty id returns without calling resultCallback, so the caller receives no result in
        // that case.
        if (marketTaskId.isNullOrEmpty()) {
            return
        }
        // Unlike the other reports, this uses the io_main transformer, since its result is
        // delivered to the caller's callback.
        compositeDisposable.add(
                ApiService.getInstance().reportMarketTaskBrowseComplete(marketTaskId).compose(RxSchedulers.io_main()).subscribe({
                    YouthLogger.e(classTarget, "上报积分墙任务浏览完成成功: Result=${it?.items}")
                    // Success reports true together with items, which may itself be null.
                    resultCallback(true, it.items)
                }, {
                    YouthLogger.e(classTarget, "上报积分墙任务浏览完成失败: Throwable=${it.message}")
                    // Any error is reduced to false with no reward, and the Throwable is not
                    // passed on.
                    resultCallback(false, null)
                })
        )
    }

    /**
     * 按任务合作方把任务状态交给对应的上报助手
     */
    fun reportPartnerTaskState(marketTask: MarketTask, taskState: Int) {
        // Partner codes must match exactly. Any other value, including null, sends no partner
        // report at all.
        when (marketTask.taskPartner) {
            "YYT" -> YuYueTuiMarketTaskHelper.reportPartnerTaskState(marketTask, taskState)
            "YLD" -> YouLiangDaMarketTaskHelper.reportPartnerTaskState(marketTask, taskState)
            "HL" -> HaiLiangMarketTaskHelper.reportPartnerTaskState(marketTask, taskState)
        }
    }

}
