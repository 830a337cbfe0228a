/*
 * Holds mutable facts about one ad creative and its app, and decides from them which checks it
 * qualifies for. The two rate checks branch on interactionType and treat null, ACTION_UNKNOWN and
 * any other value as not eligible. checkInstallParams confirms that every value
 * transformMediaAppInfo passes on is non-empty, so calling it first gives a fully filled
 * MobMediaAppInfo.
 */
package com.youth.mob.basic.bean.analysis

import com.youth.mob.basic.bean.other.MobMediaAppInfo

class MobAnalysisParams {
    /**
     * 标题
     */
    var title = ""

    /**
     * 描述
     */
    var description = ""

    /**
     * 是否是直播
     */
    var liveMedia = false

    /**
     * 直播推广ID
     */
    var livePromotionId: String? = null

    /**
     * App名称
     */
    var appName: String? = null

    /**
     * App Icon
     */
    var appIcon: String? = null

    /**
     * App是否已安装
     */
    var appInstalled = false

    /**
     * App包名
     */
    var appPackageName: String? = null

    /**
     * App版本名称
     */
    var appVersionName: String? = null

    /**
     * App开发者
     */
    var appDeveloperName: String? = null

    /**
     * App隐私政策连接
     */
    var appPrivacyLink: String? = null

    /**
     * App权限连接
     */
    var appPermissionLink: String? = null

    /**
     * App功能描述连接
     */
    var appFunctionDescLink: String? = null

    /**
     * 广告来源名称
     */
    var mediaSourceName: String? = null

    /**
     * 操作类型
     */
    var interactionType: MobAnalysisInteraction? = MobAnalysisInteraction.ACTION_UNKNOWN

    /**
     * 忽略的广告来源名称
     */
    var ignoreSourceNames: HashSet<String> = HashSet()

    /**
     * Download needs a non-empty package name and appInstalled set to true. Browse is rejected
     * when the ad is live, when it has a non-empty livePromotionId, or when its non-empty
     * mediaSourceName is in ignoreSourceNames, since && binds tighter than ||. For example, source
     * "X" with ignoreSourceNames {"X"} gives false.
     */
    fun checkCvrParamsValidity(): Boolean =
        when (interactionType) {
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                appPackageName != null && appPackageName!!.isNotEmpty() && appInstalled
            }
            MobAnalysisInteraction.ACTION_BROWSE -> {
                !(liveMedia || livePromotionId != null && livePromotionId!!.isNotEmpty() || mediaSourceName != null
                        && mediaSourceName!!.isNotEmpty() && ignoreSourceNames.isNotEmpty()
                        && ignoreSourceNames.contains(mediaSourceName))
            }
            else -> {
                false
            }

        }

    /**
     * Unlike the CVR check, download here ignores appInstalled, and browse always passes.
     */
    fun checkCtrParamsValidity(): Boolean =
        when (interactionType) {
            MobAnalysisInteraction.ACTION_DOWNLOAD -> {
                appPackageName != null && appPackageName!!.isNotEmpty()
            }
            MobAnalysisInteraction.ACTION_BROWSE -> {
                true
            }
            else -> {
                false
            }
        }

    /**
     * Requires eight fields to be non-empty; title and appFunctionDescLink are not required.
     */
    fun checkInstallParams(): Boolean =
        !appName.isNullOrEmpty() && description.isNotEmpty() && !appIcon.isNullOrEmpty() && !appPackageName.isNullOrEmpty()
                && !appDeveloperName.isNullOrEmpty() && !appVersionName.isNullOrEmpty() && !appPrivacyLink.isNullOrEmpty()
                && !appPermissionLink.isNullOrEmpty()

    /**
     * Arguments are positional, so their order must match the MobMediaAppInfo constructor; nothing
     * here checks the values before passing them.
     */
    fun transformMediaAppInfo() = MobMediaAppInfo(
        appName, description, appIcon, appPackageName, appDeveloperName,
        appVersionName, appPrivacyLink, appPermissionLink
    )

    override fun toString(): String {
        return "MobAnalysisParams(title='$title', description='$description', liveMedia=$liveMedia, appName=$appName, appIcon=$appIcon, appInstalled=$appInstalled, appPackageName=$appPackageName, appVersionName=$appVersionName, appDeveloperName=$appDeveloperName, appPrivacyLink=$appPrivacyLink, appPermissionLink=$appPermissionLink, mediaSourceName=$mediaSourceName, interactionType=$interactionType, ignoreSourceNames=$ignoreSourceNames)"
    }


}
