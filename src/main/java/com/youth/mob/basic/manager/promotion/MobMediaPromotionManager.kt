/*
 * Tracks one rewarded ad trial at a time. startMobMediaPromotionCheck arms the check with a start
 * time, a trial length and a reward callback, and later lifecycle events decide whether the user
 * stayed away long enough. Two paths end a check: Activity resume and pause events paired through
 * a name set, or an app exit followed by an enter. Whichever path finishes first either invokes
 * the callback or shows a toast, then disarms the check so further events are ignored until the
 * next start.
 */
package com.youth.mob.basic.manager.promotion

import android.text.SpannableString
import android.view.Gravity
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger

internal object MobMediaPromotionManager {

    private val classTarget = MobMediaPromotionManager::class.java.simpleName

    // 记录CTR广告点击后当前应用Activity的Change情况
    private val changedActivityCache = hashSetOf<String>()

    // 提升功能试玩时长，单位：秒
    private var mobMediaTrialTime = 15

    /**
     * 记录CTR提升功能中当前应用的退出 $ 进入状态，true = Exit，false = Enter
     */
    private var applicationExitStatus = false

    /**
     * 标记当前应用是否处于提升功能检测状态
     */
    @Volatile
    private var startPromotionCheck = false

    /**
     * 广告点击后的检测时间
     */
    private var startPromotionCheckTime = 0L

    /**
     * 提升功能中的奖励回调方法
     */
    private var promotionRewardCallback: (() -> Unit)? = null

    fun startMobMediaPromotionCheck(
        mobMediaTrialTime: Int,
        mobAnalysisParams: MobAnalysisParams?,
        promotionRewardCallback: (() -> Unit)? = null
    ) {
        // A non-positive trial time or missing params leaves the previous state untouched and arms
        // nothing.
        if (mobMediaTrialTime <= 0 || mobAnalysisParams == null) {
            return
        }

        // 重置所有提升功能的变量
        changedActivityCache.clear()
        // The set and the exit flag are cleared first because the end conditions test for an empty
        // set and a set exit flag. Leftovers from an earlier check would end this one early or
        // never.
        applicationExitStatus = false
        startPromotionCheck = true
        startPromotionCheckTime = System.currentTimeMillis()
        this.mobMediaTrialTime = mobMediaTrialTime
        this.promotionRewardCallback = promotionRewardCallback

        // The interaction type only selects a log line; both branches, and any other type, leave
        // the check armed the same way.
        when (mobAnalysisParams.interactionType) {
            MobAnalysisInteraction.ACTION_BROWSE -> {
                // 处理非跳出类广告的点击情况
                MobMediaLogger.e(classTarget, "处理非跳出类广告点击: Desc=${mobAnalysisParams.description}")
            }
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // 处理跳出类广告的点击情况
                MobMediaLogger.e(classTarget, "处理跳出类广告点击: Desc=${mobAnalysisParams.description}")
            }
            else -> { /* ignore */ }
        }
    }

    /**
     * 只针对非跳出类广告点击后跳转至其他Activity后自动返回时使用
     */
    fun handleActivityResumed(activityName: String) {
        handleActivityChange(activityName)
    }

    /**
     * 只针对非跳出类广告点击后跳转至其他Activity后自动返回时使用
     */
    fun handleActivityPaused(activityName: String) {
        handleActivityChange(activityName)
    }

    private fun handleActivityChange(activityName: String) {
        if (!startPromotionCheck) {
            return
        }

        // 同一Activity再次变化时从缓存中移除，否则加入缓存
        if (changedActivityCache.contains(activityName)) {
            // Each name toggles in and out of the set, so a pause and a resume of the same
            // Activity cancel out. Example: host paused gives {host}, landing resumed gives {host,
            // landing}, landing paused gives {host}, and host resumed gives {}, which ends the
            // check.
            changedActivityCache.remove(activityName)
        } else {
            changedActivityCache.add(activityName)
        }
        MobMediaLogger.i(classTarget, "处理Activity状态变化: Activity=$activityName, StartPromotionCheck=$startPromotionCheck, ActivityCache=${changedActivityCache.size}")

        // Only a removal can empty the set, so the check is decided once every Activity that
        // changed has changed back.
        if (changedActivityCache.size == 0) {
            // Elapsed milliseconds must exceed trial seconds × 1000. With a trial of 15, 15001 ms
            // earns the reward and exactly 15000 ms shows the toast.
            if (System.currentTimeMillis() - startPromotionCheckTime > (mobMediaTrialTime * 1000)) {
                promotionRewardCallback?.invoke()
                MobMediaLogger.e(classTarget, "非跳出类广告点击的页面展示达到奖励要求: ${System.currentTimeMillis() - startPromotionCheckTime}")
            } else {
                MobMediaCommonHelper.showMediaPromotionToast(
                    SpannableString("试玩时长不足，无法获得奖励"),
                    Gravity.CENTER
                )
            }
            // The check is disarmed on both outcomes, so one check yields at most one reward or
            // one toast.
            startPromotionCheck = false
        }
    }

    /**
     * 只针对跳出类广告点击后跳出应用时使用
     */
    fun handleApplicationExit() {
        MobMediaLogger.i(classTarget, "处理应用Exit状态: PromotionCheck=$startPromotionCheck")
        // An exit with no armed check is ignored, so ordinary backgrounding does not set the flag.
        if (startPromotionCheck) {
            applicationExitStatus = true
        }
    }

    /**
     * 只针对跳出类广告点击后跳出应用时使用
     */
    fun handleApplicationEnter() {
        MobMediaLogger.i(classTarget, "处理应用Entry状态: PromotionCheck=$startPromotionCheck")
        if (startPromotionCheck && applicationExitStatus) {
            // 距开始检测超过15秒后回到应用才可以获取奖励
            applicationExitStatus = false
            // This threshold is a fixed 15000 ms, not mobMediaTrialTime. Returning after 14 s
            // shows the toast and ends the check without a reward.
            if (System.currentTimeMillis() - startPromotionCheckTime > 15 * 1000L) {
                promotionRewardCallback?.invoke()
                MobMediaLogger.e(classTarget, "跳出类广告点击的页面展示达到奖励要求: ${System.currentTimeMillis() - startPromotionCheckTime}")
            } else {
                MobMediaCommonHelper.showMediaPromotionToast(
                    SpannableString("试玩时长不足，无法获得奖励"),
                    Gravity.CENTER
                )
            }
            startPromotionCheck = false
        }
    }

}
