/*
 * Decides which dialog, if any, appears when the user leaves the home screen, using exit data
 * fetched from the server. Creating an instance subscribes to HomeWithdrawRefreshEvent so each
 * event refetches that data, and httpGetExitData stores the latest model in exitModel.
 * checkShowDialog reads that model and tries, in order, the returning-user reading dialog, one of
 * two exit dialogs capped by a stored counter, then the app-widget prompt; it gets past its guards
 * only once per instance.
 */
package cn.callerio.news.ui.homearticle.helper

import androidx.fragment.app.FragmentActivity

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.HomeExitModel
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.appwidget.NewsAppWidget
import cn.callerio.news.ui.homearticle.dialog.HomeExitExtractDialog
import cn.callerio.news.ui.homearticle.dialog.HomeExitTomorrowSignDialog
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterUserReturnCReadDialog
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.sputils.YouthSpUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class HomeExitHelp(val activity: FragmentActivity) {
    /**
     * Stays null until a logged-in fetch returns items; a response without items keeps the
     * previous value.
     */
    private var exitModel: HomeExitModel? = null
    private var isShow = false

    init {
        RxStickyBus.getInstance().toObservable(HomeWithdrawRefreshEvent::class.java) { httpGetExitData() }
    }

    fun httpGetExitData() {
        if (!MyApp.isLogin()) {
            return
        }
        ApiService.instance.getHomeExit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponseModel<HomeExitModel?>? ->
                if (response?.getItems() != null) {
                    exitModel = response.getItems()
                }
            }, { throwable: Throwable? ->
                throwable?.printStackTrace()
            })
    }

    fun checkShowDialog(): Boolean {
        if (AppConfigHelper.isCleanVersion()) {
            return false
        }
        if (isShow) {
            YouthLogger.d("HomeExitHelp", "start showed once,not show this time")
            return false
        }
        if (!MyApp.isLogin()) {
            YouthLogger.d("HomeExitHelp", "not login ! can't show")
            return false
        }
        // Set before any dialog is tried, so later calls on this instance return false even if
        // nothing was shown.
        isShow = true
        if (TaskCenterUserReturnCReadDialog.tryShowDialogWhenExit(activity)) {
            YouthLogger.d("HomeExitHelp", "TaskCenterUserReturnCReadDialog showed")
            return true
        }
        val model = exitModel
        // HOME_EXIT_COUNT persists beyond this instance; with times_limit 3 an exit dialog shows
        // while the count is 0, 1 or 2, then stops.
        if (model != null && YouthSpUtils.HOME_EXIT_COUNT.value < model.times_limit) {
            if (model.today_withdraw == 1) {
                YouthLogger.d("HomeExitHelp", "today_withdraw showed")
                HomeExitTomorrowSignDialog(activity).showDialog(model)
            } else {
                YouthLogger.d("HomeExitHelp", "today_withdraw not showed")
                HomeExitExtractDialog.createDialog(activity).showDialog(model)
            }
            YouthSpUtils.HOME_EXIT_COUNT.value = YouthSpUtils.HOME_EXIT_COUNT.value + 1
            return true
        }
        // Reached when no exit data is loaded or the limit is hit; the result comes from the
        // widget prompt.
        return NewsAppWidget.tryAddedAppWidget(activity)
    }

    companion object {
        fun createHomeExitHelp(activity: FragmentActivity): HomeExitHelp {
            return HomeExitHelp(activity)
        }
    }
}
