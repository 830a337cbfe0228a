/*
 * Decides whether the browse-earn guide dialog should show, and then shows it. isValid returns
 * true when every check passes, false when the server config or a used-up chance rules the dialog
 * out, and null otherwise. onExecuted picks dialog type 2 or 0 from a weighted draw and a
 * date-cache count check. The shared companion marker holds -1 while a dialog is up and the user's
 * user_back_time once it is dismissed, so a single back time allows a single dialog.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.extensions.randomByWeight
import cn.callerio.news.utils.DateCacheUtils
import cn.callerio.news.view.dialog.BrowseEarnEnterDialog
import cn.callerio.news.view.dialog.BrowseRedPacketDialog

class BrowseEarnGuildModel(
    private val context: Context,
    private val checkState: Boolean = true,
) : TaskGuildModel() {

    companion object {
        /**
         * Shared by all instances: null before any dialog, -1 while one is showing, then the back
         * time read when it was dismissed.
         */
        var lastShowDialogForUserBackTime: Long? = null
    }

    /**
     * Remembers the state number from a call that was skipped because other dialogs were queued,
     * so a later call with null params can retry it.
     */
    private var lastState: Int? = null

    override fun isValid(params: Any?): Boolean? {
        if (lastShowDialogForUserBackTime != null && lastShowDialogForUserBackTime == -1L) {
            printLog("浏览广告引导弹窗 正在执行中..")
            return null
        }
        // This also matches when both values are null, so isValid returns false before any dialog
        // has been shown.
        if (lastShowDialogForUserBackTime == signInfo?.user?.user_back_time) {
            printLog("浏览广告引导弹窗 本次弹窗机会已消耗完,中止")
            return false
        }
        val browseEarnState = BrowseRedPacketDialog.browseEarnState
        if (browseEarnState == null) {
            printLog("浏览广告引导弹窗 browseEarnState为空,跳过..")
            return null
        }
        if (browseEarnState.scene_two != 1 && browseEarnState.scene_four != 1 && browseEarnState.scene_five != 1) {
            printLog("浏览广告引导弹窗 服务器配置不展示,中止")
            return false
        }
        if (checkState) {
            val state = params ?: lastState
            if (state !is Int) {
                printLog("浏览广告引导弹窗 state不匹配($state),跳过..")
                return null
            }
            if (DialogManager.getDialogQueueSize() != 0) {
                lastState = state
                printLog("浏览广告引导弹窗 现在有其他弹窗展示(" + DialogManager.getDialogQueueSize() + "," + state + "),跳过..")
                return null
            }
            val result = BrowseRedPacketDialog.browseEarnState?.getState(state)
            // A state that getState rejects clears lastState, so it is not retried.
            if (result != true) {
                lastState = null
                printLog("浏览广告引导弹窗 cache-$params-$result 暂时不符合条件,忽略")
                return null
            }
        } else {
            if (DialogManager.getDialogQueueSize() != 0) {
                printLog("浏览广告引导弹窗 现在有其他弹窗展示,跳过..")
                return null
            }
        }
        printLog("浏览广告引导弹窗 满足条件($params)")
        return true
    }

    override fun onExecuted(params: Any?) {
        // Uses the state stored by isValid when params is null; a non-Int params makes the cast
        // throw.
        val state = params as Int? ?: lastState
        lastState = null
        context as Activity
        lastShowDialogForUserBackTime = -1L
        val showNum = (BrowseRedPacketDialog.browseEarnState?.scene_five_show_num ?: 0)
            .toString()
        val adType = BrowseRedPacketDialog.browseEarnState
            ?.let { earnState ->
                val browseAdShowPercent = earnState.browseAdShowPercent ?: 0f
                // Example: a percent of 0.3 gives weights 30 for slot 0 and 70 for slot 1; a
                // percent of 1 adds only slot 0, so type 2 is always picked. A percent of zero or
                // one outside this range gives type 0.
                val result = if (browseAdShowPercent > 0 && browseAdShowPercent <= 1) {
                    val picked = mutableListOf<Pair<Int, Int>>()
                        .apply {
                            add(Pair(0, (browseAdShowPercent * 100).toInt()))
                            val restPercent = 1 - browseAdShowPercent
                            if (restPercent > 0) {
                                add(Pair(1, (restPercent * 100).toInt()))
                            }
                        }
                        .randomByWeight()
                        .toInt()
                    // weight slot 0 selects the click-guide dialog type
                    if (picked == 0) 2 else 0
                } else 0
                result
            } ?: 0
        val clickShowNum = (BrowseRedPacketDialog.browseEarnState?.alert_two_show_num ?: 2)
            .toString()
        // Type 2 also needs the date cache to allow home_browse_mob_click for up to clickShowNum
        // shows (2 by default); otherwise type 0 is shown.
        if (adType == 2 && DateCacheUtils.checkIsDateShow("home_browse_mob_click", clickShowNum)) {
            printLog("触发浏览广告引导弹窗2($params,$showNum,$adType,$clickShowNum)")
            DateCacheUtils.setDateShow("home_browse_mob_click")
            BrowseEarnEnterDialog(
                context,
                state,
                2,
                BrowseRedPacketDialog.browseEarnState
            )
                .apply {
                    // Dismissal ends the -1 marker, so isValid returns false until the user's back
                    // time changes.
                    setOnDismissListener {
                        lastShowDialogForUserBackTime = signInfo?.user?.user_back_time
                    }
                }
                .showDialog()
        } else {
            printLog("触发浏览广告引导弹窗0($params,$showNum,$adType,$clickShowNum)")
            BrowseEarnEnterDialog(
                context,
                state,
                0,
                BrowseRedPacketDialog.browseEarnState
            )
                .apply {
                    setOnDismissListener {
                        lastShowDialogForUserBackTime = signInfo?.user?.user_back_time
                    }
                }
                .showDialog()
        }
    }
}
