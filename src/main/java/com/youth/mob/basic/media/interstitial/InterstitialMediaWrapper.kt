/*
 * Gives interstitial ad implementations shared behavior: a random per-instance ID, one-time show
 * and click report gating, listener dispatch, a debug info toast and a simulated conversion (CVR)
 * reward flow. Subclasses use checkShowReportState or checkClickReportState to gate reporting and
 * call invokeMediaShowListener or invokeMediaClickListener, which run the caller's listener and
 * then showMediaPromotionCvrToast. That toast path works only while promotionCvrStatus is true and
 * promotionAwardVerify is false, and it reads its numbers from
 * mediaRequestInfo.promotionCvrConfig. On a click it also starts a MobMediaPromotionManager check,
 * whose callback marks the reward verified, notifies the reward listener, reports the reward and
 * counts the award for the slot.
 */
package com.youth.mob.basic.media.interstitial

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.promotion.MobMediaPromotionHelper
import com.youth.mob.basic.manager.promotion.MobMediaPromotionManager
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import java.util.UUID

/**
 *
 *
 * 插屏广告包装器
 *
 */
abstract class InterstitialMediaWrapper : IInterstitialMedia {

    /**
     * 日志标识
     */
    private val classTarget = InterstitialMediaWrapper::class.java.simpleName

    /**
     * 广告标识
     */
    override val mediaId: String = UUID.randomUUID().toString()

    /**
     * 广告展示上报状态
     */
    override var showState: Boolean = false

    /**
     * 广告点击上报状态
     */
    override var clickState: Boolean = false

    /**
     * 广告展示监听
     */
    override var mediaShowListener: (() -> Unit)? = null

    /**
     * 广告点击监听
     */
    override var mediaClickListener: (() -> Unit)? = null

    /**
     * 广告关闭监听
     */
    override var mediaCloseListener: (() -> Unit)? = null

    /**
     * 插屏广告奖励监听
     */
    override var mediaPromotionRewardListener: ((promotionMode: String, rewardAmount: Int) -> Unit)? = null

    /**
     * 是否开启CVR模拟
     */
    @Volatile
    var promotionCvrStatus: Boolean = false
        protected set

    /**
     * 是否校验CVR模拟
     */
    @Volatile
    protected var promotionAwardVerify: Boolean = false

    /**
     * 推广分析参数
     */
    protected var mobAnalysisParams: MobAnalysisParams? = null

    /**
     * 释放广告资源
     */
    override fun release() {
        // Only the four callbacks are dropped; showState, clickState, the CVR flags and
        // mobAnalysisParams keep their values.
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaPromotionRewardListener = null
    }

    /**
     * 销毁广告资源
     */
    override fun destroy() = release()

    /**
     * 检查是否可以展示上报
     *
     * @return 是否可以上报
     */
    fun checkShowReportState(): Boolean {
        // Check-and-set: only the first call on this instance returns true, so a caller that
        // reports only on true reports the show once.
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

    /**
     * 检查是否可以点击上报
     *
     * @return 是否可以上报
     */
    fun checkClickReportState(): Boolean {
        if (!clickState) {
            clickState = true
            return true
        }
        return false
    }

    /**
     * 回调广告已展示事件
     *
     */
    fun invokeMediaShowListener() {
        // A null listener is skipped, but the CVR toast logic still runs afterwards.
        mediaShowListener?.invoke()
        showMediaPromotionCvrToast("show")
    }

    /**
     * 回调广告已点击事件
     *
     */
    fun invokeMediaClickListener() {
        // The listener runs first, then the toast step, which for download or browse ads also
        // starts the reward check, and last the install-package check.
        mediaClickListener?.invoke()
        showMediaPromotionCvrToast("click")
        // 额外检查推广参数的激活状态
        checkMediaInstallParams()
    }

    /**
     * 回调广告已关闭事件
     *
     */
    fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    /**
     * 回调广告已奖励事件
     *
     * @param awardAmount 奖励金额
     */
    private fun invokeMediaPromotionRewardListener(awardAmount: Int) {
        // The mode is always "CVR"; the report takes the current promotionCvrStatus and
        // mobAnalysisParams, so both must still be set when the check's callback fires.
        mediaPromotionRewardListener?.invoke("CVR", awardAmount)
        MobMediaReportHelper.reportMediaPromotionReward(
            platform = mobSlotConfig?.slotPlatform,
            promotionCvrStatus = promotionCvrStatus,
            analysisParams = mobAnalysisParams
        )
    }

    /**
     * 调试模式下展示插屏请求信息
     *
     */
    fun checkShowMediaInfo(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
        // Nothing is built unless debugMode is on; any state other than "show" is labelled as a
        // click.
        if (MobMediaConstants.debugMode) {
            val builder = StringBuilder()
                .append("中青看点插屏广告".plus(if (state == "show") "展示" else "点击"))
                .append('\n')
            // Request-level lines appear only when mediaRequestInfo is non-null; the slot lines
            // are always added.
            mediaRequestInfo?.let {
                builder.append("物理广告位ID: ".plus(it.mediaPositionInfo.positionId)).append('\n')
                builder.append("策略组: ".plus(it.mediaPositionInfo.groupId)).append('\n')
                builder.append("策略ID: ".plus(it.mediaPositionInfo.policyId)).append('\n')
                builder.append("串行组ID: ".plus(it.tacticsId)).append('\n')
            }
            builder.append("广告联盟名称: ".plus(mobSlotConfig.slotPlatform)).append('\n')
            builder.append("联盟广告位ID: ".plus(mobSlotConfig.slotId)).append('\n')
            builder.append("广告位价格: ".plus(mobSlotConfig.slotPrice))
            MobMediaCommonHelper.showPromptToast(builder.toString())
        }
    }

    /**
     * 校验推广CVR参数
     *
     */
    protected fun checkMediaPromotionCvrSwitch(): Boolean =
            MobMediaPromotionHelper.checkPromotionCvrShowRadio(mobSlotConfig, mediaRequestInfo)

    /**
     * 试玩时间高亮
     */
    private val trialTimeColorSpan by lazy {
        // Both spans share one color but are separate objects, because setSpan with an object
        // already attached to the same Spannable moves it instead of adding a second range; each
        // is created once per wrapper and reused for every toast.
        ForegroundColorSpan(Color.parseColor("#F0FFDB74"))
    }

    /**
     * 奖励金额高亮
     */
    private val rewardAmountColorSpan by lazy {
        ForegroundColorSpan(Color.parseColor("#F0FFDB74"))
    }

    /**
     * 根据推广模式展示CVR几种动作的 Toast提示
     *
     */
    private fun showMediaPromotionCvrToast(action: String) {
        // 未开启crv模拟，返回
        if (!promotionCvrStatus) {
            return
        }
        // 奖励状态已校验，返回
        if (promotionAwardVerify) {
            return
        }

        // 初始化提示参数
        val promotionCvrConfig = mediaRequestInfo?.promotionCvrConfig
        // A null promotionCvrConfig shows nothing. For a trial time of 15 the first message is
        // "15秒", with length 3.
        promotionCvrConfig?.run {
            val trialTimeMessage = StringBuilder()
                .append(promotionTrialTime.toString())
                .append("秒")
                .toString()
            val rewardAmountMessage = StringBuilder()
                .append(promotionAwardAmount.toString())
                .append(promotionAwardUnit)
                .toString()
            // 根据动作展示toast，动作为“展示”、“点击”
            if (action == "show") {
                handleMediaShowPromptToast(trialTimeMessage, rewardAmountMessage)
            } else if (action == "click") {
                // Only the click path gets the raw numbers, since it needs them for the timer and
                // for the reward callback; any other action string does nothing.
                handleMediaClickPromptToast(promotionTrialTime, trialTimeMessage, promotionAwardAmount, rewardAmountMessage)
            }
        }
    }

    /**
     * 广告展示后的Toast提示
     *
     * @param trialTimeMessage 试玩时间
     * @param rewardAmountMessage 奖励金额
     */
    private fun handleMediaShowPromptToast(trialTimeMessage: String, rewardAmountMessage: String) {
        // Only download and browse interaction types get a toast; null analysis params or any
        // other type fall through to the empty branch.
        when (mobAnalysisParams?.interactionType) {
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // Offsets assume a 7-character prefix and a 6-character middle: with "15秒" (length
                // 3), time is highlighted over 7..10 and the reward starts at 7+6+3 = 16 and ends
                // at 16 plus its message length.
                val text: Spannable =
                    SpannableString("点击广告后试玩".plus(trialTimeMessage).plus("，可额外获得").plus(rewardAmountMessage))
                // 强调时间
                text.setSpan(trialTimeColorSpan, 7, 7 + trialTimeMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // 强调奖励金额
                text.setSpan(rewardAmountColorSpan, 7 + 6 + trialTimeMessage.length, 7 + 6 + trialTimeMessage.length + rewardAmountMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                MobMediaCommonHelper.showMediaPromotionToast(text, Gravity.TOP)
            }
            MobAnalysisInteraction.ACTION_BROWSE -> {
                val text: Spannable =
                    SpannableString("点击广告后浏览".plus(trialTimeMessage).plus("，可额外获得").plus(rewardAmountMessage))
                // 强调时间
                text.setSpan(trialTimeColorSpan, 7, 7 + trialTimeMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // 强调奖励金额
                text.setSpan(rewardAmountColorSpan, 7 + 6 + trialTimeMessage.length, 7 + 6 + trialTimeMessage.length + rewardAmountMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                MobMediaCommonHelper.showMediaPromotionToast(text, Gravity.TOP)
            }
            else -> {
            }
        }
    }

    /**
     * 点击此广告Toast提示
     *
     * @param trialTime 试玩时间
     * @param rewardAmount 奖励金额
     */
    private fun handleMediaClickPromptToast(trialTime: Int, trialTimeMessage: String, rewardAmount: Int, rewardAmountMessage: String) {
        when (mobAnalysisParams?.interactionType) {
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // Same layout with a 2-character prefix: with "15秒", time spans 2..5 and the
                // reward begins at 2+6+3 = 11.
                val text: Spannable =
                        SpannableString("试玩".plus(trialTimeMessage).plus("，可额外获得").plus(rewardAmountMessage).plus("奖励"))
                // 强调时间
                text.setSpan(trialTimeColorSpan, 2, 2 + trialTimeMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // 强调奖励金额
                text.setSpan(rewardAmountColorSpan, 2 + 6 + trialTimeMessage.length, 2 + 6 + trialTimeMessage.length + rewardAmountMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // The download click toast goes to the bottom, while the browse click toast and
                // both show toasts go to the top.
                MobMediaCommonHelper.showMediaPromotionToast(text, Gravity.BOTTOM)
                // 启动插屏广告CVR检测
                MobMediaPromotionManager.startMobMediaPromotionCheck(trialTime, mobAnalysisParams) {
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener(rewardAmount)
                    mobSlotConfig?.slotId?.let {
                        MobMediaPromotionHelper.insertPromotionCvrAwardCount(it)
                    }
                }
            }
            MobAnalysisInteraction.ACTION_BROWSE -> {
                val text: Spannable =
                        SpannableString("浏览".plus(trialTimeMessage).plus("，可额外获得").plus(rewardAmountMessage).plus("奖励"))
                // 强调时间
                text.setSpan(trialTimeColorSpan, 2, 2 + trialTimeMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // 强调奖励金额
                text.setSpan(rewardAmountColorSpan, 2 + 6 + trialTimeMessage.length, 2 + 6 + trialTimeMessage.length + rewardAmountMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                MobMediaCommonHelper.showMediaPromotionToast(text, Gravity.TOP)
                // 启动插屏广告CVR检测
                MobMediaPromotionManager.startMobMediaPromotionCheck(trialTime, mobAnalysisParams) {
                    // Same reward handling as the download branch; only the toast text and the
                    // position differ.
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener(rewardAmount)
                    mobSlotConfig?.slotId?.let {
                        MobMediaPromotionHelper.insertPromotionCvrAwardCount(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 检查广告安装包是否已存在
     *
     */
    private fun checkMediaInstallParams() {
        // CVR模拟时检查广告是否已安装
        if (promotionCvrStatus) {
            // Recording needs CVR simulation on, analysis params present, a non-empty package name
            // and the app not installed.
            mobAnalysisParams?.let {
                val appPackageName = it.appPackageName
                if (!appPackageName.isNullOrEmpty()) {
                    // 标识当前广告的安装包未安装
                    if (!it.appInstalled) {
                        MobMediaLogger.e(classTarget, "解析到插屏广告的包名为: ".plus(appPackageName))
                        // 符合检测条件时，插入数据到缓存空间
                        if (it.checkInstallParams()) {
                            // Stored under the package name, and only when checkInstallParams
                            // accepts the params; the logged line above is written even when it
                            // does not.
                            MobMediaCacheManager.insertDownloadMediaInfo(appPackageName, it.transformMediaAppInfo())
                        }
                    }
                }
            }
        }
    }
}
