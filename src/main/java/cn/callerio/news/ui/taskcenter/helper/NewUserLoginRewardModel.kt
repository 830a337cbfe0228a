/*
 * Decides whether to show the new user's first-withdrawal login reward popup, and shows it.
 * isValid passes only while both reward markers in YouthSpUtils still hold -1. onExecuted requests
 * the reward text and the newcomer guide config in parallel, reusing cached values where present.
 * It then opens one of two dialogs on the main thread, chosen by an app config flag. An error code
 * of 10003 on the reward request marks the reward as already taken and posts a
 * LoginRewardShowEvent.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.content.Context
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.DialogTextBean
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.event.LoginRewardShowEvent
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterLoginRewardDialog
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class NewUserLoginRewardModel(private val context: Context) : TaskGuildModel() {

    override fun isValid(params: Any?): Boolean {
        // -1 means nothing has been recorded. Any other stored value, including 0, stops the
        // popup.
        return if (YouthSpUtils.acquireLoginRewardForBackTime.value != -1L) {
            printLog("新用户首提弹窗 已领取奖励,中止")
            false
        } else if (YouthSpUtils.giveLoginRewardForBackTime.value != -1L) {
            printLog("新用户首提弹窗 已放弃领取奖励,中止")
            false
        } else {
            printLog("新用户首提弹窗 满足条件")
            true
        }
    }


    override fun onExecuted(params: Any?) {
        TimeReportUtil.startUserLoginReward()
        val loadDataTime = System.currentTimeMillis()
        // The error still reaches zip after this handler runs, so the subscribe error branch also
        // logs a failure and no dialog shows.
        val newcomerLoginReward = TaskCenterDataHelper.newcomerLoginReward.requestOrCache()
                .doOnError {
                    if ((true == ((it as? YouthResponseException)?.errorCode == 10003))) {
                        // Falls back to 0 when signInfo has no back time. That value is not -1, so
                        // later isValid calls still return false.
                        YouthSpUtils.acquireLoginRewardForBackTime.value = signInfo?.user?.user_back_time ?: 0L
                        RxStickyBus.getInstance().post(LoginRewardShowEvent())
                        YouthLogger.e("TaskGuildModel", "新用户首提弹窗 已经领取了奖励")
                    }
                }
        val newcomerGuideConfig = TaskCenterDataHelper.newcomerGuideConfig.requestOrCache()

        // zip emits a single pair only after both sources emit. If either source errors, the whole
        // chain errors.
        Observable.zip(
                newcomerLoginReward, newcomerGuideConfig, BiFunction { loginReward: DialogTextBean, guideConfig: NewcomerGuide ->
            loginReward to guideConfig
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    val readGlobalLoadTime = System.currentTimeMillis() - loadDataTime
                    // Only the dialog in the else branch reports the load time, measured from
                    // before both requests started.
                    if (AppConfigHelper.isNewLoginToTaskeMoney()) {
                        // first_draw_params must be non-null here, because the !! operator throws
                        // otherwise.
                        HomeNewUserPayWaitDialog.newInstance(context, pair.second, pair.first.first_draw_params!!)
                                .apply {
                                    setOnDismissListener {
                                        // The reward is marked as taken only when this dialog is
                                        // dismissed. The back time is read from signInfoLiveData
                                        // rather than signInfo, with 0 when it is absent.
                                        YouthSpUtils.acquireLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                                    }
                                }.show()
                    } else {
                        TaskCenterLoginRewardDialog(context, pair.first, pair.second, pair.first.first_draw_params!!).show()
                        TimeReportUtil.reportUserLoginReward(readGlobalLoadTime)
                    }
                }, {
                    YouthLogger.e("TaskGuildModel", "新用户首提弹窗 数据请求失败")
                })
    }

}
