package com.youth.media.youLiangHui.analysis

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.helper.common.MobMediaCommonHelper

/**
 * Reads what a 优量汇 ad advertises (app, links, click action) from the ad's extra info, for the
 * promotion checks. Answers null when the ad is missing or carries no such info.
 */
object YLHAnalysisManager {

    fun analysisInterstitialParams(interstitialAd: UnifiedInterstitialAD?): MobAnalysisParams? =
        interstitialAd?.let { analysisExtraInfo(it.extraInfo) }

    fun analysisRewardVideoParams(rewardVideoAd: RewardVideoAD?): MobAnalysisParams? =
        rewardVideoAd?.let { analysisExtraInfo(it.extraInfo) }

    /** The advertised app's package name, or null for an ad that opens a page. */
    fun analysisListFlowPackageName(nativeUnifiedADData: NativeUnifiedADData?): String? {
        val value = nativeUnifiedADData?.extraInfo?.get("package_name")
        return (value as? String)?.takeIf { it.isNotEmpty() }
    }

    private fun analysisExtraInfo(extraInfo: Map<String, Any?>?): MobAnalysisParams? {
        if (extraInfo.isNullOrEmpty()) return null
        fun text(key: String): String? = (extraInfo[key] as? String)?.takeIf { it.isNotEmpty() }
        return MobAnalysisParams().apply {
            text("title")?.let { title = it }
            text("desc")?.let { description = it }
            appName = text("app_name")
            appIcon = text("app_icon")
            appPackageName = text("package_name")
            appVersionName = text("app_version")
            appDeveloperName = text("developer")
            appPrivacyLink = text("privacy_url")
            appPermissionLink = text("permission_url")
            appFunctionDescLink = text("description_url")
            mediaSourceName = text("source")
            interactionType = if (appPackageName.isNullOrEmpty()) {
                MobAnalysisInteraction.ACTION_BROWSE
            } else {
                appInstalled = MobMediaCommonHelper.checkApplicationInstalled(appPackageName)
                MobAnalysisInteraction.ACTION_DOWNLOAD
            }
        }
    }
}
