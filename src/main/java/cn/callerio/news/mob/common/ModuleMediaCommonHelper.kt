package cn.callerio.news.mob.common

import android.app.Activity
import cn.callerio.news.basic.storage.YouthSpContainer
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import java.util.Calendar

/**
 * Interstitials shown when a reward dialog closes, limited per day by the dialog's close control
 * (the most shows a day; 0 shows none).
 */
object ModuleMediaCommonHelper {

    private val classTarget = ModuleMediaCommonHelper::class.java.simpleName

    /**
     * Shows the position's interstitial if today's shows stay under [dialogCloseControl], counting
     * it in the given stored time and count.
     */
    fun handleDialogCloseInterstitial(
        activity: Activity?,
        from: String,
        positionId: String,
        dialogCloseControl: Int,
        closeControlVideoTime: YouthSpContainer.YouthSpTimestamp,
        closeControlVideoCount: YouthSpContainer.YouthSpInt
    ) {
        val todayCount = if (closeControlVideoTime.isToday()) closeControlVideoCount.value else 0
        if (!checkInterstitialAllowed(activity, positionId, dialogCloseControl, todayCount)) return
        showInterstitial(activity!!, from, positionId) {
            closeControlVideoCount.value = todayCount + 1
            closeControlVideoTime.updateTimestamp()
        }
    }

    /**
     * Same rule from values read earlier (a sticky event's snapshot): [showDate] is when the
     * interstitial was last shown (ms), [showTimes] how often that day.
     */
    fun handleDialogCloseInterstitial(
        activity: Activity?,
        sceneId: String?,
        positionId: String?,
        control: Int,
        showDate: Long,
        showTimes: Int
    ) {
        val todayCount = if (isToday(showDate)) showTimes else 0
        if (positionId.isNullOrEmpty() || !checkInterstitialAllowed(activity, positionId, control, todayCount)) return
        showInterstitial(activity!!, sceneId.orEmpty(), positionId) {}
    }

    private fun checkInterstitialAllowed(activity: Activity?, positionId: String, control: Int, todayCount: Int): Boolean {
        if (activity == null || activity.isFinishing || positionId.isEmpty()) return false
        if (control <= 0 || todayCount >= control) {
            YouthLogger.i(classTarget, "弹窗关闭插屏今日已达上限: PositionId=$positionId, Count=$todayCount, Control=$control")
            return false
        }
        return true
    }

    private fun showInterstitial(activity: Activity, sceneId: String, positionId: String, shown: () -> Unit) {
        MobMixedMediaLoaderHelper().requestMixedMedia(
            activity, sceneId, positionId, showLoading = false, ignoreSpecialMedia = true,
            failedCallback = { code, message ->
                YouthLogger.e(classTarget, "弹窗关闭插屏请求失败: PositionId=$positionId, Code=$code, Message=$message")
            }
        ) { _, _, _ ->
            // told when the interstitial closes, so only shown ones count
            shown()
        }
    }

    private fun isToday(time: Long): Boolean {
        if (time <= 0L) return false
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
