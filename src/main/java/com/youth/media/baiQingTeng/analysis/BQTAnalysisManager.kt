/*
 * Reads ad details out of Baidu mobads reward-video and express-interstitial ads into a
 * MobAnalysisParams. It walks a chain of their internal fields with
 * MobMediaAnalysisHelper.analysisAttributeValue: the ad-product field first, then fields named k,
 * adProdTemplate, f and p, each read from the object the step before returned. It then copies
 * entries of the first element of the "ad" array held in p. Results come in three shapes: null
 * when the ad or its first field is absent or anything throws, an empty object when a later link
 * is missing, and a filled object otherwise.
 */
package com.youth.media.baiQingTeng.analysis

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.youth.mob.basic.analysis.MobMediaAnalysisHelper
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import org.json.JSONObject

object BQTAnalysisManager {

    /**
     * 解析百青藤激励视频广告参数。
     */
    fun analysisRewardVideoParams(rewardVideoAd: RewardVideoAd?): MobAnalysisParams? {
        // A null ad gives null, the same result as a failed read, so callers cannot tell the two
        // apart.
        if (null == rewardVideoAd) {
            return null
        }
        // Created before the try so that a missing k, adProdTemplate or f can return it empty;
        // only a missing mAdProd returns null instead.
        val mobAnalysisParams = MobAnalysisParams()
        // Any Throwable inside, such as a JSONException from a non-integer "act", is caught below
        // and turns the whole result into null, dropping any fields already set.
        try {
            //mAdProd
            val mAdProd = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = rewardVideoAd,
                analysisClass = rewardVideoAd.javaClass,
                fieldName = "mAdProd"
            ) ?: return null
            //k
            val mAdProdK = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = mAdProd,
                analysisClass = mAdProd.javaClass.superclass,
                fieldName = "k"
            ) ?: return mobAnalysisParams
            //adProdTemplate
            val adProdTemplate = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = mAdProdK,
                analysisClass = mAdProdK.javaClass,
                fieldName = "adProdTemplate"
            ) ?: return mobAnalysisParams
            //f
            val f = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = adProdTemplate,
                analysisClass = adProdTemplate.javaClass.superclass,
                fieldName = "f"
            ) ?: return mobAnalysisParams
            //p
            val p = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = f,
                analysisClass = f.javaClass,
                fieldName = "p"
            )
            // If p is absent or not a JSONObject, nothing is filled and the empty params object is
            // returned.
            if (p != null && p is JSONObject) {
                // getJSONArray throws when "ad" is missing or not an array, so that case ends in
                // the catch and yields null, not an empty object.
                val adArray = p.getJSONArray("ad")
                // isNull(0) is also true for an empty array, so "ad": [] returns the params object
                // with nothing set.
                if (adArray != null && !adArray.isNull(0)) {
                    val adObject = adArray.getJSONObject(0)
                    // Each key is copied only when present, so an absent key leaves that property
                    // at whatever MobAnalysisParams starts with.
                    if (adObject.has("tit")) {
                        mobAnalysisParams.title = adObject.getString("tit")
                    }
                    if (adObject.has("desc")) {
                        mobAnalysisParams.description = adObject.getString("desc")
                    }
                    if (adObject.has("appname")) {
                        mobAnalysisParams.appName = adObject.getString("appname")
                    }
                    if (adObject.has("icon")) {
                        mobAnalysisParams.appIcon = adObject.getString("icon")
                    }
                    // Only an act equal to 2 gives ACTION_DOWNLOAD; any other value, such as 1 or
                    // 0, and a missing key give ACTION_BROWSE, so interactionType is always set
                    // once the first ad object is read.
                    mobAnalysisParams.interactionType = if (adObject.has("act")) {
                        if (adObject.getInt("act") == 2) {
                            MobAnalysisInteraction.ACTION_DOWNLOAD
                        } else {
                            MobAnalysisInteraction.ACTION_BROWSE
                        }
                    } else {
                        MobAnalysisInteraction.ACTION_BROWSE
                    }
                    if (adObject.has("pk")) {
                        mobAnalysisParams.appPackageName = adObject.getString("pk")
                    }
                    if (adObject.has("app_version")) {
                        mobAnalysisParams.appVersionName = adObject.getString("app_version")
                    }
                    if (adObject.has("publisher")) {
                        mobAnalysisParams.appDeveloperName = adObject.getString("publisher")
                    }
                    if (adObject.has("privacy_link")) {
                        mobAnalysisParams.appPrivacyLink = adObject.getString("privacy_link")
                    }
                    if (adObject.has("permission_link")) {
                        mobAnalysisParams.appPermissionLink = adObject.getString("permission_link")
                    }
                    if (adObject.has("tit_c")) {
                        mobAnalysisParams.mediaSourceName = adObject.getString("tit_c")
                    }
                    // Must stay after pk is copied; the install check runs only for a non-empty
                    // package name, so "pk": "" leaves appInstalled unset.
                    if (!mobAnalysisParams.appPackageName.isNullOrEmpty()) {
                        mobAnalysisParams.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(
                            packageName = mobAnalysisParams.appPackageName!!
                        )
                    }
                }
            }
        } catch (_: Throwable) {
            return null
        }
        return mobAnalysisParams
    }

    /**
     * 解析百青藤插屏广告参数。
     */
    fun analysisInterstitialParams(interstitialAd: ExpressInterstitialAd?): MobAnalysisParams? {
        // Same null and empty-result rules as the reward-video method; the chain starts from the
        // field mNativeInterstitialAdProd instead of mAdProd.
        if (null == interstitialAd) {
            return null
        }
        val mobAnalysisParams = MobAnalysisParams()
        // The chain matches the reward-video one except that f is looked up on adProdTemplate's
        // own class rather than its superclass, while k is still read from the superclass of the
        // ad-product object.
        try {
            //mNativeInterstitialAdProd
            val mNativeInterstitialAdProd = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = interstitialAd,
                analysisClass = interstitialAd.javaClass,
                fieldName = "mNativeInterstitialAdProd"
            ) ?: return null
            //k
            val mAdProdK = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = mNativeInterstitialAdProd,
                analysisClass = mNativeInterstitialAdProd.javaClass.superclass,
                fieldName = "k"
            ) ?: return mobAnalysisParams
            //adProdTemplate
            val adProdTemplate = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = mAdProdK,
                analysisClass = mAdProdK.javaClass,
                fieldName = "adProdTemplate"
            ) ?: return mobAnalysisParams
            //f
            val f = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = adProdTemplate,
                analysisClass = adProdTemplate.javaClass,
                fieldName = "f"
            ) ?: return mobAnalysisParams
            //p
            val p = MobMediaAnalysisHelper.analysisAttributeValue(
                analysisTarget = f,
                analysisClass = f.javaClass,
                fieldName = "p"
            )
            // Parsing from here mirrors the reward-video method key for key, so a change to one
            // mapping usually needs the same change in both methods.
            if (p != null && p is JSONObject) {
                // A missing "ad" key throws and the catch returns null.
                val adArray = p.getJSONArray("ad")
                // An empty array skips every copy and returns the empty params object.
                if (adArray != null && !adArray.isNull(0)) {
                    val adObject = adArray.getJSONObject(0)
                    if (adObject.has("tit")) {
                        mobAnalysisParams.title = adObject.getString("tit")
                    }
                    if (adObject.has("desc")) {
                        mobAnalysisParams.description = adObject.getString("desc")
                    }
                    if (adObject.has("appname")) {
                        mobAnalysisParams.appName = adObject.getString("appname")
                    }
                    if (adObject.has("icon")) {
                        mobAnalysisParams.appIcon = adObject.getString("icon")
                    }
                    // As above, act 2 maps to download and any other or missing value maps to
                    // browse.
                    mobAnalysisParams.interactionType = if (adObject.has("act")) {
                        if (adObject.getInt("act") == 2) {
                            MobAnalysisInteraction.ACTION_DOWNLOAD
                        } else {
                            MobAnalysisInteraction.ACTION_BROWSE
                        }
                    } else {
                        MobAnalysisInteraction.ACTION_BROWSE
                    }

                    if (adObject.has("pk")) {
                        mobAnalysisParams.appPackageName = adObject.getString("pk")
                    }
                    if (adObject.has("app_version")) {
                        mobAnalysisParams.appVersionName = adObject.getString("app_version")
                    }
                    if (adObject.has("publisher")) {
                        mobAnalysisParams.appDeveloperName = adObject.getString("publisher")
                    }
                    if (adObject.has("privacy_link")) {
                        mobAnalysisParams.appPrivacyLink = adObject.getString("privacy_link")
                    }
                    if (adObject.has("permission_link")) {
                        mobAnalysisParams.appPermissionLink = adObject.getString("permission_link")
                    }
                    if (adObject.has("tit_c")) {
                        mobAnalysisParams.mediaSourceName = adObject.getString("tit_c")
                    }
                    // appInstalled is set only when pk produced a non-empty package name.
                    if (!mobAnalysisParams.appPackageName.isNullOrEmpty()) {
                        mobAnalysisParams.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(
                            packageName = mobAnalysisParams.appPackageName!!
                        )
                    }
                }
            }
        } catch (_: Throwable) {
            // Any failure in the chain or the JSON reads discards the partly filled object and
            // returns null.
            return null
        }
        return mobAnalysisParams
    }
}
