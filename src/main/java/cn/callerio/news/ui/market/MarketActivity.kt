/*
 * The activity only supplies a title and the list fragment. MarketListFragment loads one page of
 * tasks, reports each as exposed, and shows it as a line with name, description and reward. A
 * click takes one route: a browse task (sale way 3) opens MarketWebActivity and is kept in
 * browsing; an installed app is launched; otherwise the download URL opens and the task is kept in
 * installing. onResume checks both fields on return, reporting an installed app or asking the
 * award for a browse task whose rule is met.
 */
package cn.callerio.news.ui.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import cn.callerio.news.basic.utils.YouthPackageUtils
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.TitleFragmentActivity
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.helper.MarketWebRewardHelper
import cn.callerio.news.ui.market.manager.MarketTaskReportManager
import cn.callerio.news.utils.ToastUtils
import io.reactivex.Observable

/**
 * The app task wall: apps to try for coins. Opening a task reports the click, then starts the
 * app when installed or its download page otherwise.
 */
class MarketActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "试玩赚钱"

    override fun createFragment(): Fragment = MarketListFragment()

    class MarketListFragment : SimpleListFragment<MarketTask>() {

        override val emptyText: String = "暂无可做的任务"

        /** The browse task whose page is open; its award is asked for on return once its rule is met. */
        private var browsing: MarketTask? = null

        /** The task whose app the reader went to get; reported installed when they come back with it. */
        private var installing: MarketTask? = null

        override fun onResume() {
            super.onResume()
            // Reported once: installing is cleared as soon as the package is found; while the app
            // is still missing, the check repeats on the next resume.
            installing?.takeIf { YouthPackageUtils.checkApplicationInstalled(it.appPackageName) }?.let {
                installing = null
                MarketTaskReportManager.reportMarketTaskInstalled(it)
            }
            val task = browsing ?: return
            // Cleared before the rule check, so a return without the rule met forgets the task;
            // only a failed award request puts it back for the next resume.
            browsing = null
            if (!MarketWebRewardHelper.loadCompleteState()) return
            // On success the coins are toasted and the list reloaded.
            mCompositeDisposable.add(ApiService.getInstance().requestMarketTaskAward(toJson(task)).compose(RxSchedulers.io_main())
                .subscribe({ if (it.isSuccess) { ToastUtils.toast("+${task.taskScore}青豆"); refresh() } },
                    { browsing = task; ToastUtils.toast("奖励领取失败，请稍后重试") }))
        }

        override fun load(page: Int): Observable<List<MarketTask>> {
            // The task list comes in one page, so page 2 and later return an empty list.
            if (page > 1) return Observable.just(emptyList())
            val userAgent = WebSettings.getDefaultUserAgent(requireContext())
            return ApiService.getInstance().requestMarketTaskList(userAgent, "", 0)
                .map { response ->
                    val tasks = response.items?.marketTaskList.orEmpty()
                    tasks.forEach { MarketTaskReportManager.reportMarketTaskExposure(it) }
                    tasks
                }
        }

        // Shows the task name, else the app name; completed tasks (status 1) show "已完成" in place
        // of the reward.
        override fun line(item: MarketTask) = SimpleLineAdapter.Line(item.taskName ?: item.appName, item.taskDesc,
            if (item.taskCompleteStatus == 1) "已完成" else "+${item.taskScore}青豆")

        override fun onItemClick(item: MarketTask, position: Int) {
            // Completed tasks ignore clicks and report nothing.
            if (item.taskCompleteStatus == 1) return
            MarketTaskReportManager.reportMarketTaskClick(item, "open")
            val context = requireContext()
            val launch = item.appPackageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
            when {
                item.taskSaleWay == 3 -> { browsing = item; startActivity(MarketWebActivity.intent(context, item)) }
                launch != null -> startActivity(launch)
                !item.appDownloadUrl.isNullOrEmpty() -> { installing = item; startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.appDownloadUrl))) }
                else -> ToastUtils.toast("任务暂不可用")
            }
        }
    }

    companion object {
        @JvmStatic
        fun startMarketActivity(context: Context) {
            context.startActivity(Intent(context, MarketActivity::class.java)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
