/*
 * Pulls descriptive details out of the ad SDK's feed, reward-video and full-screen-video ad
 * objects by walking chains of internal fields with MobMediaAnalysisHelper.analysisAttributeValue.
 * Each step reads the named field from the object returned by the step before. The feed method
 * follows a fixed five-link chain to one string. The two video methods share one flow: map the
 * public interaction type, descend through "d" then "h", then fill a fresh MobAnalysisParams with
 * whatever optional fields are present. A missing required link, or any exception on the way,
 * gives null instead of a partial result, and the object keeps no state between calls.
 */
package com.youth.media.chuanShanJia.analysis

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.gson.JsonParser
import com.youth.mob.basic.analysis.MobMediaAnalysisHelper
import com.youth.mob.basic.bean.analysis.MobAnalysisInteraction
import com.youth.mob.basic.bean.analysis.MobAnalysisParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger

/**
 * 聚合广告SDK高阶统计解析工具类
 */
object CSJAnalysisManager {

    /**
     * 解析列表流广告的包名
     * @param feedAd 广告实体类
     * @return 包名
     */
    fun analysisListFlowPackageName(feedAd: TTFeedAd?): String? {
        // A null ad gives null at once, before any field lookups.
        feedAd ?: return null
        // Every failure inside the chain, reflection errors included, is caught below and turned
        // into null.
        try {
            // 获取广告内部数据
            var data = MobMediaAnalysisHelper.analysisAttributeValue(feedAd, feedAd::class.java, "d") ?: return null
            // Each step passes the previous result together with its own runtime class, so the
            // links d → d → h → x → pz must resolve in this order, and the first null link ends
            // the method with null.
            data = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "d") ?: return null
            data = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "h") ?: return null
            data = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "x") ?: return null
            val packageName = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "pz") ?: return null
            // A value that is not a String, or is empty, becomes null, so callers never receive an
            // empty package name.
            return (packageName as? String)?.takeIf { it.isNotEmpty() }
        } catch (throwable: Throwable) {
            // 简单处理小概率异常
            return null
        }
    }

    /**
     * 解析激励视频的包装信息并提取
     * @param rewardVideoAd 广告实体类
     * @return 返回解析信息
     */
    fun analysisRewardVideoParams(rewardVideoAd: TTRewardVideoAd?): MobAnalysisParams? {
        rewardVideoAd ?: return null
        // A new params object is built per call, so results from different ads never share fields.
        val params = MobAnalysisParams()
        // 获取广告交互类型并处理
        val adInteractionType = rewardVideoAd.interactionType
        // Codes 2 and 3 both map to browsing, 4 to download and 5 to a phone call, while any other
        // code, e.g. 1, falls back to ACTION_UNKNOWN; this runs before the try, yet a later null
        // return still discards it.
        when (adInteractionType) {
            2, 3 -> {
                // 浏览类
                params.interactionType = MobAnalysisInteraction.ACTION_BROWSE
            }

            4 -> {
                // 下载类
                params.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
            }

            5 -> {
                // 拨号类
                params.interactionType = MobAnalysisInteraction.ACTION_CALL_PHONE
            }
            else -> {
                // 未知类
                params.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
            }
        }
        // Only the "d" and "h" links are required; the title, description and other reads below
        // are optional and leave their params fields untouched when a value is absent or empty.
        try {
            // 获取广告内部数据
            var data = MobMediaAnalysisHelper.analysisAttributeValue(rewardVideoAd, rewardVideoAd::class.java, "d") ?: return null
            data = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "h") ?: return null
            // 获取标题名称
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "be")?.takeIf {
                it is String && it.isNotEmpty()
            } as? String)?.let { title ->
                // 获取广告标题
                params.title = title
            }
            // 获取广告描述
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "iy")?.takeIf {
                it is String && it.isNotEmpty()
            } as? String)?.let { description ->
                // 获取广告描述
                params.description = description
            }
            // 获取广告来源
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "a")?.takeIf {
                // Only a non-empty HashMap counts, and when it has no "soft_ad_source" key
                // mediaSourceName is set to an empty string rather than left as it was.
                it is HashMap<*, *> && it.isNotEmpty()
            } as? HashMap<*, *>)?.let { extraInfo ->
                // 获取广告来源
                params.mediaSourceName = extraInfo["soft_ad_source"]?.toString() ?: ""
            }
            // 获取APP信息
            if (params.interactionType == MobAnalysisInteraction.ACTION_DOWNLOAD) {
                (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "bd")?.takeIf {
                    // App details are read only for download ads; each key is copied only when
                    // present, and asString throws on an object or array value, which reaches the
                    // outer catch so the whole method returns null.
                    it is String && it.isNotEmpty()
                } as? String)?.let jsonString@ { jsonString ->
                    val jsonElement = JsonParser.parseString(jsonString) ?: return@jsonString
                    // A JSON array, primitive or null skips this block, leaving every app field
                    // unset.
                    if (jsonElement.isJsonObject) {
                        // 获取Json对象
                        val jsonObject = jsonElement.asJsonObject
                        if (jsonObject.has("app_name")) {
                            // APP名称
                            params.appName = jsonObject.get("app_name").asString
                        }
                        if (jsonObject.has("package_name")) {
                            // APP包名
                            params.appPackageName = jsonObject.get("package_name").asString
                        }
                        if (jsonObject.has("app_version")) {
                            // APP版本名称
                            params.appVersionName = jsonObject.get("app_version").asString
                        }
                        if (jsonObject.has("developer_name")) {
                            // APP开发者名称
                            params.appDeveloperName = jsonObject.get("developer_name").asString
                        }
                        if (jsonObject.has("privacy_policy_url")) {
                            // APP隐私条款
                            params.appPrivacyLink = jsonObject.get("privacy_policy_url").asString
                        }
                        if (jsonObject.has("permissions_url")) {
                            // APP权限管理
                            params.appPermissionLink = jsonObject.get("permissions_url").asString
                        }
                        // The install check runs only after package_name gave a non-empty value,
                        // so {"package_name":""} leaves appInstalled unchanged.
                        if (!params.appPackageName.isNullOrEmpty()) {
                            // 检查APP是否已安装
                            params.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(params.appPackageName)
                        }
                    }
                }
            }
            // 直播间广告
            MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "sp")?.let { spAttribute ->
                (MobMediaAnalysisHelper.analysisAttributeValue(spAttribute, spAttribute::class.java, "gk")?.takeIf {
                    // The "gk" string under the "sp" object becomes livePromotionId; if "sp" is
                    // missing this is skipped instead of failing the method.
                    it is String && it.isNotEmpty()
                } as? String)?.let { livePromotionId ->
                    // 获取直播ID
                    params.livePromotionId = livePromotionId
                }
            }
            // 判断是否是直播流媒体
            if (rewardVideoAd.mediaExtraInfo["pro_type"] == 2) {
                // The check uses equals on the map value, so only a boxed Int 2 sets liveMedia
                // here, while a Long 2L or the string "2" does not.
                params.liveMedia = true
            }
            // 输出广告的具体信息
            if (MobMediaConstants.debugMode) {
                // The "l" → "e" content is only logged, never stored in params, and is read only
                // while debugMode is on.
                MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "l")?.let {
                    MobMediaAnalysisHelper.analysisAttributeValue(it, it::class.java, "e")?.takeIf { eventContent ->
                        eventContent is String && eventContent.isNotEmpty()
                    }?.let { eventContent ->
                        MobMediaLogger.e("MobMediaPromotion", "广告详细信息为: $eventContent")
                    }
                }
            }
            // Reached only when both required links resolved and nothing threw.
            return params
        } catch (throwable: Throwable) {
            // 简单处理小概率异常
            return null
        }
    }

    /**
     * 解析插屏的包装信息并提取
     * @param interstitialAd 广告实体类
     * @return 返回解析信息
     */
    fun analysisInterstitialParams(interstitialAd: TTFullScreenVideoAd?): MobAnalysisParams? {
        // The steps below repeat analysisRewardVideoParams field for field; the only difference is
        // the switch that gates the detail log.
        interstitialAd ?: return null
        val params = MobAnalysisParams()
        // 获取广告交互类型并处理
        val adInteractionType = interstitialAd.interactionType
        // Same mapping as the reward-video method: 2 or 3 browse, 4 download, 5 phone call,
        // anything else unknown.
        when (adInteractionType) {
            2, 3 -> {
                // 浏览类
                params.interactionType = MobAnalysisInteraction.ACTION_BROWSE
            }

            4 -> {
                // 下载类
                params.interactionType = MobAnalysisInteraction.ACTION_DOWNLOAD
            }

            5 -> {
                // 拨号类
                params.interactionType = MobAnalysisInteraction.ACTION_CALL_PHONE
            }
            else -> {
                // 未知类
                params.interactionType = MobAnalysisInteraction.ACTION_UNKNOWN
            }
        }
        // As above, a missing "d" or "h" link returns null and discards the interaction type
        // already set.
        try {
            // 获取广告内部数据
            var data = MobMediaAnalysisHelper.analysisAttributeValue(interstitialAd, interstitialAd::class.java, "d") ?: return null
            data = MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "h") ?: return null
            // 获取标题名称
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "be")?.takeIf {
                it is String && it.isNotEmpty()
            } as? String)?.let { title ->
                // 获取广告标题
                params.title = title
            }
            // 获取广告描述
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "iy")?.takeIf {
                it is String && it.isNotEmpty()
            } as? String)?.let { description ->
                // 获取广告描述
                params.description = description
            }
            // 获取广告来源
            (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "a")?.takeIf {
                // A non-empty HashMap without "soft_ad_source" still sets mediaSourceName, to an
                // empty string.
                it is HashMap<*, *> && it.isNotEmpty()
            } as? HashMap<*, *>)?.let { extraInfo ->
                // 获取广告来源
                params.mediaSourceName = extraInfo["soft_ad_source"]?.toString() ?: ""
            }
            // 获取APP信息
            if (params.interactionType == MobAnalysisInteraction.ACTION_DOWNLOAD) {
                (MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "bd")?.takeIf {
                    it is String && it.isNotEmpty()
                } as? String)?.let jsonString@ { jsonString ->
                    val jsonElement = JsonParser.parseString(jsonString) ?: return@jsonString
                    // Only a JSON object is read; a parse error or a non-primitive value hits the
                    // outer catch and yields null.
                    if (jsonElement.isJsonObject) {
                        // 获取Json对象
                        val jsonObject = jsonElement.asJsonObject
                        if (jsonObject.has("app_name")) {
                            // APP名称
                            params.appName = jsonObject.get("app_name").asString
                        }
                        if (jsonObject.has("package_name")) {
                            // APP包名
                            params.appPackageName = jsonObject.get("package_name").asString
                        }
                        if (jsonObject.has("app_version")) {
                            // APP版本名称
                            params.appVersionName = jsonObject.get("app_version").asString
                        }
                        if (jsonObject.has("developer_name")) {
                            // APP开发者名称
                            params.appDeveloperName = jsonObject.get("developer_name").asString
                        }
                        if (jsonObject.has("privacy_policy_url")) {
                            // APP隐私条款
                            params.appPrivacyLink = jsonObject.get("privacy_policy_url").asString
                        }
                        if (jsonObject.has("permissions_url")) {
                            // APP权限管理
                            params.appPermissionLink = jsonObject.get("permissions_url").asString
                        }
                        // The install check needs a non-empty package name taken from the JSON
                        // above.
                        if (!params.appPackageName.isNullOrEmpty()) {
                            // 检查APP是否已安装
                            params.appInstalled = MobMediaCommonHelper.checkApplicationInstalled(params.appPackageName)
                        }
                    }
                }
            }
            // 直播间广告
            MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "sp")?.let { spAttribute ->
                (MobMediaAnalysisHelper.analysisAttributeValue(spAttribute, spAttribute::class.java, "gk")?.takeIf {
                    it is String && it.isNotEmpty()
                } as? String)?.let { livePromotionId ->
                    // 获取直播ID
                    params.livePromotionId = livePromotionId
                }
            }
            // 判断是否是直播流媒体
            if (interstitialAd.mediaExtraInfo["pro_type"] == 2) {
                // Set only when the "pro_type" value equals the Int 2.
                params.liveMedia = true
            }
            // 输出广告的具体信息
            if (MobMediaConstants.testMode) {
                // Here the detail log is gated by testMode rather than the debugMode used for
                // reward videos.
                MobMediaAnalysisHelper.analysisAttributeValue(data, data::class.java, "l")?.let {
                    MobMediaAnalysisHelper.analysisAttributeValue(it, it::class.java, "e")?.takeIf { eventContent ->
                        eventContent is String && eventContent.isNotEmpty()
                    }?.let { eventContent ->
                        MobMediaLogger.e("MobMediaPromotion", "广告详细信息为: $eventContent")
                    }
                }
            }
            // The filled params are returned only when no required link was null and no exception
            // was thrown.
            return params
        } catch (throwable: Throwable) {
            // 简单处理小概率异常
            return null
        }
    }
}
