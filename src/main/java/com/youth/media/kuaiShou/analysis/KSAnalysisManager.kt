/*
 * Builds a MobAnalysisParams description of a Kuaishou reward-video or interstitial ad by walking
 * named attributes inside the SDK ad object. Both functions first map the SDK interaction code.
 * They then descend from the ad to "mAdInfo", and from there to "adBaseInfo", "downloadSafeInfo"
 * and "advertiserInfo", copying each non-empty string they find into the result. A missing
 * container object or any thrown error makes the whole result null rather than partly filled. The
 * object holds no state, so calls need no particular order.
 */
package com.youth.media.kuaiShou.analysis

import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.youth.mob.basic.analysis.MobMediaAnalysisHelper
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.helper.common.MobMediaCommonHelper

/**
 * The two functions differ only in the SDK ad type they accept, so a change to the attribute path
 * or to the copied fields has to be made in both to keep their results consistent.
 */
object KSAnalysisManager {
    /**
     * Returns null for a null ad, for any missing container on the attribute path, and for any
     * Throwable raised while reading. Otherwise it returns params whose unset fields keep the
     * defaults of MobAnalysisParams.
     */
    fun analysisRewardVideoParams(rewardVideoAd: KsRewardVideoAd?): MobAnalysisParams? {
        if (rewardVideoAd == null) {
            return null
        }
        val sdkParams = MobAnalysisParams()
        val interactionType = rewardVideoAd.interactionType
        // SDK code 1 maps to download and 2 to browse; any other value, for example 0 or 3, falls
        // to ACTION_UNKNOWN. This is set before the try block, but a later null return still
        // discards it.
        if (interactionType == 1) {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
        } else if (interactionType == 2) {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_BROWSE
        } else {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
        }
        try {
            // Every later lookup hangs off this container, so without it nothing can be read and
            // the function gives up with null. Each lookup passes the object together with its own
            // runtime class rather than the declared SDK type.
            val adInfo = MobMediaAnalysisHelper.analysisAttributeValue(rewardVideoAd, rewardVideoAd.javaClass, "mAdInfo");
            if (adInfo == null) {
                return null
            }
            val adBaseInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "adBaseInfo");
            if (adBaseInfo == null) {
                return null
            }

            val mTitle = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "productName");
            // The `is String` check rejects null and wrongly typed results and smart-casts the
            // value. An empty string is skipped, so the field keeps whatever MobAnalysisParams
            // already held instead of being set to "".
            if (mTitle is String && mTitle.isNotEmpty()) {
                sdkParams.title = mTitle
            }

            val mDescription = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "adDescription");
            if (mDescription is String && mDescription.isNotEmpty()) {
                sdkParams.description = mDescription
            }

            val mAppName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appName");
            if (mAppName is String && mAppName.isNotEmpty()) {
                sdkParams.appName = mAppName
            }

            val mAppIcon = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appIconUrl");
            if (mAppIcon is String && mAppIcon.isNotEmpty()) {
                sdkParams.appIcon = mAppIcon
            }

            val mAppPackageName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appPackageName");
            if (mAppPackageName is String && mAppPackageName.isNotEmpty()) {
                sdkParams.appPackageName = mAppPackageName
            }

            val mAppVersionName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appVersion");
            if (mAppVersionName is String && mAppVersionName.isNotEmpty()) {
                sdkParams.appVersionName = mAppVersionName
            }

            val mAppDeveloperName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "corporationName");
            if (mAppDeveloperName is String && mAppDeveloperName.isNotEmpty()) {
                sdkParams.appDeveloperName = mAppDeveloperName
            }

            // Returning null here drops the title, description and app fields already gathered
            // above, so an ad without this container yields no params at all.
            val appSecurityInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "downloadSafeInfo");
            if (appSecurityInfo == null) {
                return null
            }

            val mAppPrivacyLink = MobMediaAnalysisHelper.analysisAttributeValue(appSecurityInfo, appSecurityInfo.javaClass, "appPrivacyUrl");
            if (mAppPrivacyLink is String && mAppPrivacyLink.isNotEmpty()) {
                sdkParams.appPrivacyLink = mAppPrivacyLink
            }

            val mAppPermissionLink = MobMediaAnalysisHelper.analysisAttributeValue(appSecurityInfo, appSecurityInfo.javaClass, "appPermissionInfoUrl");
            if (mAppPermissionLink is String && mAppPermissionLink.isNotEmpty()) {
                sdkParams.appPermissionLink = mAppPermissionLink
            }

            // The same all-or-nothing rule applies: a missing advertiser container discards
            // everything collected so far, including the privacy and permission links.
            val advertiserInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "advertiserInfo");
            if (advertiserInfo == null) {
                return null
            }

            val mAppNetName = MobMediaAnalysisHelper.analysisAttributeValue(advertiserInfo, advertiserInfo.javaClass, "rawUserName");
            if (mAppNetName is String && mAppNetName.isNotEmpty()) {
                sdkParams.mediaSourceName = mAppNetName
            }

            // Runs last because it depends on the package name copied from adBaseInfo. When that
            // name was absent or empty, appInstalled is left untouched and no install check is
            // made.
            if (!sdkParams.appPackageName.isNullOrEmpty()) {
                sdkParams.appInstalled =
                    MobMediaCommonHelper.checkApplicationInstalled(sdkParams.appPackageName)
            }
            return sdkParams
        } catch (throwable: Throwable) {
            return null
        }
    }

    /**
     * Mirrors analysisRewardVideoParams step for step for a KsInterstitialAd, with the same
     * attribute names, the same code mapping and the same null rules.
     */
    fun analysisInterstitialParams(interstitialAd: KsInterstitialAd?): MobAnalysisParams? {
        if (interstitialAd == null) {
            return null
        }
        val sdkParams = MobAnalysisParams()
        val interactionType = interstitialAd.interactionType
        if (interactionType == 1) {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
        } else if (interactionType == 2) {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_BROWSE
        } else {
            sdkParams.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
        }
        try {
            // interstitialAd is non-null here after the early return above, so its javaClass can
            // be read directly.
            val adInfo = MobMediaAnalysisHelper.analysisAttributeValue(interstitialAd, interstitialAd.javaClass, "mAdInfo");
            if (adInfo == null) {
                return null
            }
            val adBaseInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "adBaseInfo");
            if (adBaseInfo == null) {
                return null
            }

            val mTitle = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "productName");
            if (mTitle is String && mTitle.isNotEmpty()) {
                sdkParams.title = mTitle
            }

            val mDescription = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "adDescription");
            if (mDescription is String && mDescription.isNotEmpty()) {
                sdkParams.description = mDescription
            }

            val mAppName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appName");
            if (mAppName is String && mAppName.isNotEmpty()) {
                sdkParams.appName = mAppName
            }

            val mAppIcon = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appIconUrl");
            if (mAppIcon is String && mAppIcon.isNotEmpty()) {
                sdkParams.appIcon = mAppIcon
            }

            // The install check at the end relies on the package name stored here; an empty or
            // missing value means appInstalled is never computed for this ad.
            val mAppPackageName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appPackageName");
            if (mAppPackageName is String && mAppPackageName.isNotEmpty()) {
                sdkParams.appPackageName = mAppPackageName
            }

            val mAppVersionName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "appVersion");
            if (mAppVersionName is String && mAppVersionName.isNotEmpty()) {
                sdkParams.appVersionName = mAppVersionName
            }

            val mAppDeveloperName = MobMediaAnalysisHelper.analysisAttributeValue(adBaseInfo, adBaseInfo.javaClass, "corporationName");
            if (mAppDeveloperName is String && mAppDeveloperName.isNotEmpty()) {
                sdkParams.appDeveloperName = mAppDeveloperName
            }

            // If this container is absent, the interstitial gets no params even though its base
            // fields were already copied, matching the reward-video behaviour.
            val appSecurityInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "downloadSafeInfo");
            if (appSecurityInfo == null) {
                return null
            }

            val mAppPrivacyLink = MobMediaAnalysisHelper.analysisAttributeValue(appSecurityInfo, appSecurityInfo.javaClass, "appPrivacyUrl");
            if (mAppPrivacyLink is String && mAppPrivacyLink.isNotEmpty()) {
                sdkParams.appPrivacyLink = mAppPrivacyLink
            }

            val mAppPermissionLink = MobMediaAnalysisHelper.analysisAttributeValue(appSecurityInfo, appSecurityInfo.javaClass, "appPermissionInfoUrl");
            if (mAppPermissionLink is String && mAppPermissionLink.isNotEmpty()) {
                sdkParams.appPermissionLink = mAppPermissionLink
            }

            val advertiserInfo = MobMediaAnalysisHelper.analysisAttributeValue(adInfo, adInfo.javaClass, "advertiserInfo");
            if (advertiserInfo == null) {
                return null
            }

            // Stored as mediaSourceName, not appName: the advertiser's raw user name and the
            // product's app name come from different containers and are kept in separate fields.
            val mAppNetName = MobMediaAnalysisHelper.analysisAttributeValue(advertiserInfo, advertiserInfo.javaClass, "rawUserName");
            if (mAppNetName is String && mAppNetName.isNotEmpty()) {
                sdkParams.mediaSourceName = mAppNetName
            }

            if (!sdkParams.appPackageName.isNullOrEmpty()) {
                sdkParams.appInstalled =
                    MobMediaCommonHelper.checkApplicationInstalled(sdkParams.appPackageName)
            }
            // Reaching here means all four containers existed. The string fields may still hold
            // their defaults where the matching attributes were missing or empty.
            return sdkParams
        } catch (throwable: Throwable) {
            return null
        }
    }
}
