/*
 * Base class for feed ads that holds the state shared by every platform: a random id, one-shot
 * show and click flags, the show, click and close callbacks, and the click-reward (CTR/CVR
 * promotion) flags. Platform code reports events through invokeMediaShowListener,
 * invokeMediaClickListener and invokeMediaCloseListener. A click also runs the promotion check and
 * records download info for apps that are not installed. The promotion flags control what
 * clickRewardStatus and clickRewardAmount expose. They also decide whether a click pays at once
 * (CTR only) or first starts a timed check (CVR). Once promotionAwardVerify is set, no further
 * reward is offered.
 */
package com.youth.mob.basic.media.listFlow

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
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

import kotlin.Unit

abstract class ListFlowMediaWrapper : IListFlowMedia {

    private val classTarget = ListFlowMediaWrapper::class.java.simpleName

    /**
     * A fresh UUID is generated for each instance, so two wrappers of the same platform ad still
     * get distinct ids.
     */
    override val mediaId: String = UUID.randomUUID().toString()

    /**
     * -1 is the default and means no response time has been recorded on this object.
     */
    override var mediaResponseTime: Long = -1L

    /**
     * showState and clickState are latches that checkShowReportState and checkClickReportState
     * read and set.
     */
    override var showState: Boolean = false

    override var clickState: Boolean = false

    override var mediaShowListener: (() -> Unit)? = null

    override var mediaClickListener: (() -> Unit)? = null

    override var mediaCloseListener: (() -> Unit)? = null

    override var mediaPromotionRewardListener: ((String, Int) -> Unit)? = null

    /**
     * Supplies the interaction type, the app package and the validity checks used by the CVR
     * prompt and the install-info paths; while it is null, both paths do nothing and
     * clickRewardAmount is null.
     */
    protected var mobAnalysisParams: MobAnalysisParams? = null

    @Volatile
    protected var promotionAwardVerify = false

    /**
     * Whether CTR (reward on click) or CVR (reward after a trial time) promotion is active; either
     * one makes the ad offer a click reward.
     */
    @Volatile
    protected var promotionCtrStatus = false

    @Volatile
    protected var promotionCvrStatus = false

    /**
     * Two separate span objects are needed because setting one span instance on a Spannable a
     * second time moves it to the new range instead of colouring both ranges.
     */
    private val trialTimeColorSpan by lazy { ForegroundColorSpan(Color.parseColor("#F0FFDB74")) }

    private val rewardAmountColorSpan by lazy { ForegroundColorSpan(Color.parseColor("#F0FFDB74")) }

    override val clickRewardStatus: Boolean
        get() {
            // Returns false once a reward has been paid; otherwise it is true when either
            // promotion mode is on.
            if (promotionAwardVerify) return false
            return promotionCtrStatus || promotionCvrStatus
        }

    override val clickRewardAmount: String?
        get() {
            if (promotionAwardVerify || mobAnalysisParams == null) return null
            if (!promotionCtrStatus && !promotionCvrStatus) return null

            val promotionCvrConfig =
                mediaRequestInfo?.promotionCvrConfig
            val promotionCtrConfig =
                mediaRequestInfo?.promotionCtrConfig

            // CVR takes precedence when both modes are on. With CVR on and a CVR amount of 50, the
            // result is "50" followed by the config's unit, even if CTR is also on. CTR is used
            // only when CVR is off or its config is missing.
            return if (promotionCvrStatus && promotionCvrConfig != null) {
                "${promotionCvrConfig.promotionAwardAmount}${promotionCvrConfig.promotionAwardUnit}"
            } else if (promotionCtrStatus && promotionCtrConfig != null) {
                "${promotionCtrConfig.promotionAwardAmount}${promotionCtrConfig.promotionAwardUnit}"
            } else {
                null
            }
        }

    /**
     * Drops every callback, so the wrapper no longer references the caller; later invoke calls
     * then do nothing because of the safe calls.
     */
    override fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaPromotionRewardListener = null
    }

    override fun destroy() {
        release()
    }

    /**
     * Returns true only on the first call for each instance. This lets a caller send a show report
     * once, however often exposure is signalled. checkClickReportState works the same way for
     * clicks.
     */
    fun checkShowReportState(): Boolean {
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

    fun checkClickReportState(): Boolean {
        if (!clickState) {
            clickState = true
            return true
        }
        return false
    }

    fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
    }

    /**
     * The click listener runs before the promotion logic, so the caller hears of the click before
     * any CTR reward callback fires.
     */
    fun invokeMediaClickListener() {
        mediaClickListener?.invoke()

        checkMediaPromotionSwitch()
        checkMediaInstallParams()
    }

    fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    /**
     * Both flags go into the report, so it shows whether CTR, CVR or both were active when the
     * reward was paid.
     */
    private fun invokeMediaPromotionRewardListener(awardType: String, awardAmount: Int) {
        mediaPromotionRewardListener?.invoke(awardType, awardAmount)
        MobMediaReportHelper.reportMediaPromotionReward(
            mobSlotConfig?.slotPlatform,
            promotionCtrStatus,
            promotionCvrStatus,
            mobAnalysisParams
        )
    }

    /**
     * Does nothing unless debugMode is set. A state of "show" selects the show label and any other
     * value selects the click label. The position, group, policy and tactics lines appear only
     * when mediaRequestInfo is non-null.
     */
    fun checkShowMediaInfo(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
        if (!MobMediaConstants.debugMode) return
        val stringBuilder = StringBuilder().apply {
            append(
                "中青看点信息流广告${if (state == "show") "展示" else "点击"}"
            )
            append("\n")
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
        }
        MobMediaCommonHelper.showPromptToast(stringBuilder.toString())
    }

    protected fun checkMediaPromotionCtrSwitch(): Boolean {
        return MobMediaPromotionHelper.checkPromotionCtrShowRadio(mobSlotConfig, mediaRequestInfo)
    }

    protected fun checkMediaPromotionCvrSwitch(): Boolean {
        return MobMediaPromotionHelper.checkPromotionCvrShowRadio(mobSlotConfig, mediaRequestInfo)
    }

    private fun checkMediaPromotionSwitch() {
        // Skips when a reward has already been paid or when no promotion is active.
        if (promotionAwardVerify) return
        if (!promotionCtrStatus && !promotionCvrStatus) return

        // With CVR on, the reward waits for the timed check started from the prompt, and
        // promotionAwardVerify stays false until that callback runs. promotionCtrStatus is passed
        // along so that a CTR count is also recorded when both modes are on.
        if (promotionCvrStatus) {
            showMediaPromotionCvrToast(promotionCtrStatus)
        } else {
            // CTR only: the reward is paid on this click. The flag is set first, so
            // clickRewardStatus already reads false when the reward listener runs. The CTR count
            // is inserted even when promotionCtrConfig is null and no listener call is made.
            promotionAwardVerify = true
            mediaRequestInfo?.promotionCtrConfig?.let {
                invokeMediaPromotionRewardListener("CTR", it.promotionAwardAmount)
            }
            // 插入CTR激励次数
            MobMediaPromotionHelper.insertPromotionCtrAwardCount(mobSlotConfig?.slotId)
        }
    }

    private fun showMediaPromotionCvrToast(both: Boolean) {
        // Nothing is shown unless the analysis params pass checkCvrParamsValidity and a CVR config
        // exists.
        if (mobAnalysisParams == null || !mobAnalysisParams!!.checkCvrParamsValidity()) return
        val promotionCvrConfig = mediaRequestInfo?.promotionCvrConfig ?: return

        val promotionTrialTime = "${promotionCvrConfig.promotionTrialTime}秒"
        val promotionAwardAmount = "${promotionCvrConfig.promotionAwardAmount}${promotionCvrConfig.promotionAwardUnit}"

        when (mobAnalysisParams?.interactionType) {
            MobAnalysisInteraction.ACTION_BROWSE -> {
                // The prefix is 2 characters, so the trial-time span starts at index 2. The fixed
                // text between the trial time and the amount is 6 characters, so the amount starts
                // at 8 plus the trial-time length. For example, a trial time of 15 gives "15秒" (3
                // characters), coloured from 2 to 5. An amount of 100 with a two-character unit (5
                // characters) is then coloured from 11 to 16.
                val contentSpan = SpannableString("浏览$promotionTrialTime，可额外获得${promotionAwardAmount}奖励").apply {
                    setSpan(
                        trialTimeColorSpan,
                        2,
                        promotionTrialTime.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        rewardAmountColorSpan,
                        8 + promotionTrialTime.length,
                        8 + promotionTrialTime.length + promotionAwardAmount.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // Browse ads show the prompt at the top of the screen; download ads show it at the
                // bottom.
                MobMediaCommonHelper.showMediaPromotionToast(contentSpan, Gravity.TOP)
                // 启动CVR检测
                MobMediaPromotionManager.startMobMediaPromotionCheck(
                    promotionCvrConfig.promotionTrialTime,
                    mobAnalysisParams
                ) {
                    // Completion callback of the check. It marks the reward as paid, then notifies
                    // the listener and the report. Finally it records the CVR count and, when both
                    // modes were on, the CTR count as well.
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener("CVR", promotionCvrConfig.promotionAwardAmount)
                    val slotId = mobSlotConfig?.slotId
                    // 插入CVR激励次数
                    MobMediaPromotionHelper.insertPromotionCvrAwardCount(slotId)
                    // 如果两者都有，也一并插入 CTR 激励次数
                    if (both) MobMediaPromotionHelper.insertPromotionCtrAwardCount(slotId)
                }
            }
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                // The prefix here is also 2 characters, so the same span offsets as in the browse
                // text apply.
                val contentSpan = SpannableString("试玩$promotionTrialTime，可额外获得${promotionAwardAmount}奖励").apply {
                    setSpan(
                        trialTimeColorSpan,
                        2,
                        promotionTrialTime.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        rewardAmountColorSpan,
                        8 + promotionTrialTime.length,
                        8 + promotionTrialTime.length + promotionAwardAmount.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                MobMediaCommonHelper.showMediaPromotionToast(contentSpan, Gravity.BOTTOM)
                // 启动CVR检测
                MobMediaPromotionManager.startMobMediaPromotionCheck(
                    promotionCvrConfig.promotionTrialTime,
                    mobAnalysisParams
                ) {
                    promotionAwardVerify = true
                    invokeMediaPromotionRewardListener("CVR", promotionCvrConfig.promotionAwardAmount)
                    val slotId = mobSlotConfig?.slotId
                    // 插入CVR激励次数
                    MobMediaPromotionHelper.insertPromotionCvrAwardCount(slotId)
                    // 如果两者都有，也一并插入 CTR 激励次数
                    if (both) MobMediaPromotionHelper.insertPromotionCtrAwardCount(slotId)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Records download info only when a click happens with a promotion active, a non-empty package
     * name and the app not yet installed. It also requires checkInstallParams to pass. The entry
     * is stored in MobMediaCacheManager under the package name.
     */
    private fun checkMediaInstallParams() {
        if (!promotionCtrStatus && !promotionCvrStatus) return
        val params = mobAnalysisParams ?: return

        val packageName = params.appPackageName
        if (packageName.isNullOrEmpty()) return
        if (params.appInstalled) return

        MobMediaLogger.e(classTarget, "解析到信息流广告的包名为: $packageName")
        if (params.checkInstallParams()) {
            MobMediaCacheManager.insertDownloadMediaInfo(packageName, params.transformMediaAppInfo())
        }
    }
}
