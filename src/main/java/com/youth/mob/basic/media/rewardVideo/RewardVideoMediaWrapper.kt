/*
 * Base class for rewarded-video ad wrappers. It holds the host callbacks, one-time show and click
 * flags, and the state of an extra CVR promotion reward, and it turns ad events into callbacks,
 * toasts and reports. Subclasses call invokeMediaShowListener and invokeMediaClickListener on ad
 * events. Each of these runs the host listener first. Then, if promotionCvrStatus is on and no
 * reward is verified yet, it shows a highlighted prompt toast. A browse or download click also
 * starts a timed promotion check. Its callback marks the reward verified, pays it through
 * mediaPromotionRewardListener, reports it and counts it per slot.
 */
package com.youth.mob.basic.media.rewardVideo

import android.graphics.Color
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
import com.youth.mob.basic.manager.promotion.MobMediaPromotionHelper
import com.youth.mob.basic.manager.promotion.MobMediaPromotionManager
import com.youth.mob.basic.manager.report.MobMediaReportHelper

import java.util.UUID

/**
 * 激励视频广告实现包装器
 */
abstract class RewardVideoMediaWrapper : IRewardVideoMedia {
    /**
     * 广告ID
     */
    override val mediaId: String = UUID.randomUUID().toString()

    /**
     * 广告展示回调标识
     */
    override var showState: Boolean = false

    /**
     * 广告点击回调标识
     */
    override var clickState: Boolean = false

    /**
     * 广告展示回调
     */
    override var mediaShowListener: (() -> Unit)? = null

    /**
     * 广告点击回调
     */
    override var mediaClickListener: (() -> Unit)? = null

    /**
     * 广告关闭回调
     */
    override var mediaCloseListener: (() -> Unit)? = null

    /**
     * 广告激励回调
     */
    override var mediaRewardedListener: ((Boolean) -> Unit)? = null

    /**
     * 广告推广奖励回调
     */
    override var mediaPromotionRewardListener: ((String, Int) -> Unit)? = null

    /**
     * Analysis 视频是否播放完成
     */
    protected var mobVideoPlayCompleted: Boolean = false

    /**
     * Analysis cvr 回调状态
     */
    @Volatile
    protected var promotionCvrStatus: Boolean = false

    /**
     * Analysis 参数对象
     */
    protected var mobAnalysisParams: MobAnalysisParams? = null

    /**
     * 奖励校验回调标识
     */
    @Volatile
    protected var promotionAwardVerify: Boolean = false

    /**
     * 高亮显示开始文本颜色 #F0FFDB74
     */
    private val trialTimeColorSpan: ForegroundColorSpan by lazy { ForegroundColorSpan(Color.parseColor("#F0FFDB74")) }

    /**
     * 高亮显示奖励金额文本颜色 #F0FFDB74
     */
    private val rewardAmountColorSpan: ForegroundColorSpan by lazy { ForegroundColorSpan(Color.parseColor("#F0FFDB74")) }

    /**
     * Clears every host callback so later invoke calls do nothing. The flags and the analysis
     * state stay as they are.
     */
    override fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaRewardedListener = null
        mediaPromotionRewardListener = null
    }

    /**
     * Destroy adds nothing beyond release here.
     */
    override fun destroy() {
        release()
    }

    /**
     * 检查是否需要执行上报逻辑
     */
    fun checkShowReportState(): Boolean {
        // One-time gate: the first call sets showState and returns true, and every later call
        // returns false, so the show report runs once per instance.
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

    /**
     * 检查是否需要执行上报逻辑
     */
    fun checkClickReportState(): Boolean {
        // Same one-time gate as the show check, but on clickState.
        if (!clickState) {
            clickState = true
            return true
        }
        return false
    }

    /**
     * The host listener runs before the prompt. The prompt has no one-time gate of its own, so
     * repeated calls can show it again until a reward is verified.
     */
    fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
        // 展示 toast
        showMediaPromotionCvrToast(action = "show")
    }

    fun invokeMediaClickListener() {
        mediaClickListener?.invoke()
        // 展示 toast
        if (!mobVideoPlayCompleted) {
            showMediaPromotionCvrToast(action = "click")
        }
        // 检查安装参数是否准备好
        checkMediaInstallParams()
    }

    fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    fun invokeMediaRewardedListener(awardVerify: Boolean) {
        mediaRewardedListener?.invoke(awardVerify)
    }

    private fun invokeMediaPromotionRewardListener(awardAmount: Int) {
        // The first argument is the fixed tag "CVR". The report carries the slot platform (null
        // when mobSlotConfig is unset), the current CVR status and the analysis params.
        mediaPromotionRewardListener?.invoke("CVR", awardAmount)
        MobMediaReportHelper.reportMediaPromotionReward(
            platform = mobSlotConfig?.slotPlatform,
            promotionCvrStatus = promotionCvrStatus,
            analysisParams = mobAnalysisParams
        )
    }

    protected fun showMobMediaInformation(
        state: String,
        mobSlotConfig: MobSlotConfig,
        mediaRequestInfo: MediaRequestInfo?
    ) {
        // Nothing is built or shown outside debug mode.
        if (MobMediaConstants.debugMode) {
            val displayInfo = StringBuilder().apply {
                // Any state other than "show" is labelled as a click.
                append("星河资讯激励视频广告").append(if (state == "show") "展示" else "点击").append("\n")
                // Position, policy and tactics lines appear only when request info is given. The
                // slot lines are always appended.
                if (mediaRequestInfo != null) {
                    append("物理广告位ID: ${mediaRequestInfo.mediaPositionInfo.positionId}")
                    append("\n")
                    append("策略组: ${mediaRequestInfo.mediaPositionInfo.groupId}")
                    append("\n")
                    append("策略ID: ${mediaRequestInfo.mediaPositionInfo.policyId}")
                    append("\n")
                    append("串行组ID: ${mediaRequestInfo.tacticsId}")
                    append("\n")
                }
                append("广告联盟名称: ${mobSlotConfig.slotPlatform}")
                append("\n")
                append("联盟广告位ID: ${mobSlotConfig.slotId}")
                append("\n")
                append("广告位价格: ${mobSlotConfig.slotPrice}")
            }.toString()
            MobMediaCommonHelper.showPromptToast(message = displayInfo)
        }
    }

    /**
     * 是否允许根据 Media 补量参数获取 cvr 回调状态
     */
    protected fun checkMediaPromotionCvrSwitch(): Boolean {
        // Delegates the decision to the promotion helper, using the slot config and request info
        // held by this media.
        return MobMediaPromotionHelper.checkPromotionCvrShowRadio(
            mobSlotConfig = mobSlotConfig,
            mediaRequestInfo = mediaRequestInfo
        )
    }

    /**
     * 展示 cvr 提示文案 toast
     */
    private fun showMediaPromotionCvrToast(action: String) {
        // The guards run in order: the CVR callback is enabled, the reward is not yet verified,
        // the analysis params are present and valid, and the request has a CVR config. If any
        // guard fails, nothing is shown.
        if (!promotionCvrStatus) return
        // 奖励已经校验则不再展示 toast
        if (promotionAwardVerify) return
        // 检查 CVR 校验参数是否有效
        if (mobAnalysisParams == null || mobAnalysisParams?.checkCvrParamsValidity() == false) return
        val promotionCvrConfig = mediaRequestInfo?.promotionCvrConfig ?: return
        // For example, a trial time of 30 gives "30秒", and an award of 100 with unit "金币" gives
        // "100金币".
        val trialTimeMessage = "${promotionCvrConfig.promotionTrialTime}秒"
        val rewardAmountMessage = "${promotionCvrConfig.promotionAwardAmount}${promotionCvrConfig.promotionAwardUnit}"
        // Actions other than "show" and "click" fall through with no toast.
        if (action == "show") {
            handleMediaShowPromptToast(
                trialTimeMessage = trialTimeMessage,
                rewardAmountMessage = rewardAmountMessage
            )
        } else if (action == "click") {
            handleMediaClickPromptToast(
                trialTime = promotionCvrConfig.promotionTrialTime,
                trialTimeMessage = trialTimeMessage,
                rewardAmount = promotionCvrConfig.promotionAwardAmount,
                rewardAmountMessage = rewardAmountMessage
            )
        }
    }

    private fun handleMediaShowPromptToast(
        trialTimeMessage: String,
        rewardAmountMessage: String
    ) {
        // Only browse and download interactions get a prompt. Any other or null type shows
        // nothing.
        when (mobAnalysisParams?.interactionType) {
            MobAnalysisInteraction.ACTION_BROWSE -> {
                // 7 is the length of the prefix "点击广告后浏览", and 13 adds the 6 characters of
                // "，可额外获得". With "30秒" and "100金币" the spans cover 7 to 10 and 16 to 21, with the
                // end exclusive.
                val trialTimeStart = 7
                val trialTimeEnd = trialTimeStart + trialTimeMessage.length
                val rewardAmountStart = 13 + trialTimeMessage.length
                val rewardAmountEnd = rewardAmountStart + rewardAmountMessage.length
                val spannableMessage = SpannableString(
                    "点击广告后浏览${trialTimeMessage}，可额外获得${rewardAmountMessage}哦"
                ).apply {
                    // Two span objects are used even though the colour is the same. Setting one
                    // span instance again on the same text moves it instead of adding a second
                    // highlight.
                    setSpan(trialTimeColorSpan, trialTimeStart, trialTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(rewardAmountColorSpan, rewardAmountStart, rewardAmountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                MobMediaCommonHelper.showMediaPromotionToast(
                    message = spannableMessage,
                    gravity = Gravity.TOP
                )
            }
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // Same offsets as the browse case, because "点击广告后试玩" is also 7 characters long.
                val trialTimeStart = 7
                val trialTimeEnd = trialTimeStart + trialTimeMessage.length
                val rewardAmountStart = 13 + trialTimeMessage.length
                val rewardAmountEnd = rewardAmountStart + rewardAmountMessage.length
                val spannableMessage = SpannableString(
                    "点击广告后试玩${trialTimeMessage}，可额外获得${rewardAmountMessage}哦"
                ).apply {
                    setSpan(trialTimeColorSpan, trialTimeStart, trialTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(rewardAmountColorSpan, rewardAmountStart, rewardAmountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                MobMediaCommonHelper.showMediaPromotionToast(
                    message = spannableMessage,
                    gravity = Gravity.TOP
                )
            }
            else -> {

            }
        }
    }

    private fun handleMediaClickPromptToast(
        trialTime: Int,
        trialTimeMessage: String,
        rewardAmount: Int,
        rewardAmountMessage: String
    ) {
        // Unlike the show prompt, this also starts the timed reward check. Other or null
        // interaction types start no check and show no toast.
        when (mobAnalysisParams?.interactionType) {
            MobAnalysisInteraction.ACTION_BROWSE -> {
                // 2 is the length of "浏览", and 8 adds the 6 characters of "，可额外获得". With "30秒" and
                // "100金币" the spans cover 2 to 5 and 11 to 16.
                val trialTimeStart = 2
                val trialTimeEnd = trialTimeStart + trialTimeMessage.length
                val rewardAmountStart = 8 + trialTimeMessage.length
                val rewardAmountEnd = rewardAmountStart + rewardAmountMessage.length
                val spannableMessage = SpannableString(
                    "浏览${trialTimeMessage}，可额外获得${rewardAmountMessage}奖励"
                ).apply {
                    setSpan(trialTimeColorSpan, trialTimeStart, trialTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(rewardAmountColorSpan, rewardAmountStart, rewardAmountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                // The check runs with trialTime and the analysis params. When its callback fires,
                // the reward is marked verified first, which blocks further prompts, then paid,
                // then counted against the slot ID if one is set.
                MobMediaPromotionManager.startMobMediaPromotionCheck(trialTime, mobAnalysisParams) {
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener(rewardAmount)
                    mobSlotConfig?.slotId?.let {
                        MobMediaPromotionHelper.insertPromotionCvrAwardCount(it)
                    }
                }
                // The toast is shown after the check has been started.
                MobMediaCommonHelper.showMediaPromotionToast(
                    message = spannableMessage,
                    gravity = Gravity.TOP
                )
            }
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // Same offsets as the browse case, because "试玩" is also 2 characters long.
                val trialTimeStart = 2
                val trialTimeEnd = trialTimeStart + trialTimeMessage.length
                val rewardAmountStart = 8 + trialTimeMessage.length
                val rewardAmountEnd = rewardAmountStart + rewardAmountMessage.length
                val spannableMessage = SpannableString(
                    "试玩${trialTimeMessage}，可额外获得${rewardAmountMessage}奖励"
                ).apply {
                    setSpan(trialTimeColorSpan, trialTimeStart, trialTimeEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(rewardAmountColorSpan, rewardAmountStart, rewardAmountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                MobMediaPromotionManager.startMobMediaPromotionCheck(trialTime, mobAnalysisParams) {
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener(rewardAmount)
                    mobSlotConfig?.slotId?.let {
                        MobMediaPromotionHelper.insertPromotionCvrAwardCount(it)
                    }
                }
                // Download click prompts sit at the bottom, while the browse click prompt and both
                // show prompts use the top.
                MobMediaCommonHelper.showMediaPromotionToast(
                    message = spannableMessage,
                    gravity = Gravity.BOTTOM
                )
            }
            else -> {

            }
        }
    }

    /**
     * 检查是否需要缓存安装参数
     */
    private fun checkMediaInstallParams() {
        // cvr 是否允许回调
        if (!promotionCvrStatus) return
        // 检查是否需要缓存安装参数
        mobAnalysisParams?.takeIf {
            // The cache step runs only when the app has a non-empty package name, is not installed
            // and has valid install params. Null params, or any failed condition, skip it.
            it.appPackageName.isNullOrEmpty().not()
        }?.takeIf {
            it.appInstalled.not()
        }?.takeIf {
            it.checkInstallParams()
        }?.let {
            // The package name is the cache key. The cast relies on the non-empty check at the
            // start of the chain.
            MobMediaCacheManager.insertDownloadMediaInfo(
                packageName = it.appPackageName as String,
                mediaAppInfo = it.transformMediaAppInfo()
            )
        }
    }
}
