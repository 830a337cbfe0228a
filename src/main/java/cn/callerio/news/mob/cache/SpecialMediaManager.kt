/*
 * Decides which special ad, if any, may be inserted into an ad request and builds the extra data
 * that describes it. Each handleCheck method reads its type's config from ModuleMediaConfigHelper,
 * checks insert counts and the position and policy IDs, and returns a SpecialMediaInfo holding a
 * type tag, a price and a weight, or null when there is no hit. A caller gathers these hits into a
 * list and passes it to handleSpecialMediaWeight, which draws one by weight and turns it into a
 * SpecialMediaExtra through checkSpecialMediaType. The type tags written in the check methods must
 * match the strings in that when block, or the drawn hit yields null.
 */
package cn.callerio.news.mob.cache

import android.os.Build
import android.util.Pair
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.cache.bean.SpecialMediaInfo
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.module.browse.manager.BrowseMediaManager
import cn.callerio.news.mob.module.market.manager.MarketMediaManager
import com.youth.mob.media.type.mixed.MobMixedMedia
import java.util.TreeMap

object SpecialMediaManager {

    /**
     * 判断是否有命中联合专区广告
     */
    fun handleCheckUnionMedia(mobMixedMedia: MobMixedMedia): SpecialMediaInfo? {
        // The hit uses the mixed media's own ecpm as its price and the configured insert weight.
        // Its tag "media" has no branch in checkSpecialMediaType, so if the weighted draw picks
        // it, handleSpecialMediaWeight returns null.
        val ecpm = mobMixedMedia.ecpm
        // 只有ECPM大于0时才参与
        if (ecpm > 0) {
            return SpecialMediaInfo(
                "media",
                ecpm,
                ModuleMediaConfigHelper.loadSpecialMediaInsertWeight(),
                true
            )
        }
        return null
    }

    /**
     * 判断是否有命中语音广告
     */
    fun handleCheckVoiceSpecialMedia(
        voiceMediaInsertCount: Int,
        voiceMediaRequestCount: Int,
        positionId: String,
        policyId: String
    ): SpecialMediaInfo? {
        val config = ModuleMediaConfigHelper.loadVoiceMediaConfig()
        // A missing or invalid voice config turns voice ads off completely, whatever the counts.
        if (config == null || !config.checkParamsValidity()) return null
        // 需系统版本大于24、展示次数和请求次数未超限，且广告位ID和调度规则ID均在配置中
        val requestValid = Build.VERSION.SDK_INT > Build.VERSION_CODES.N
                && voiceMediaInsertCount < config.mediaInsertCount
                && voiceMediaRequestCount < config.loadMediaRequestCount()
                && config.mediaInsertPositionIds?.contains(positionId) == true
                && config.mediaInsertPolicyIds?.contains(policyId) == true
        // Because of the `== true` comparisons, a null position ID list or policy ID list fails
        // the check. SDK_INT > N means API level 25 or higher.
        if (requestValid) {
            val mediaCompetitivePrice = config.mediaCompetitivePrice
            YouthLogger.e(
                "ModuleMediaCacheBase",
                "语音红包广告配置: MediaWeight=${config.mediaInsertWeight}, ShowCount=${voiceMediaInsertCount}, MediaPrice=${mediaCompetitivePrice}, InsertCount=${config.mediaInsertCount}, RequestCount=${config.loadMediaRequestCount()}"
            )
            // A configured price of zero or less drops the hit even when every other check passes.
            if (mediaCompetitivePrice > 0) {
                return SpecialMediaInfo(
                    "voice",
                    mediaCompetitivePrice,
                    config.mediaInsertWeight,
                    true
                )
            }
        }
        return null
    }

    /**
     * 判断是否有命中积分墙广告
     */
    fun handleCheckMarketSpecialMedia(
        marketMediaInsertCount: Int,
        positionId: String,
        policyId: String
    ): SpecialMediaInfo? {
        val config = ModuleMediaConfigHelper.loadMarketMediaConfig()
        if (config == null || !config.checkParamsValidity()) return null
        // 展示次数未超限，且广告位ID和调度规则ID均在配置中
        val requestValid = marketMediaInsertCount < config.mediaInsertCount
                && config.mediaInsertPositionIds?.contains(positionId) == true
                && config.mediaInsertPolicyIds?.contains(policyId) == true
        if (requestValid) {
            // When no market config is cached, this call returns null and only starts a preload,
            // so a later call can hit once the cache is filled. The price still comes from the
            // module config, not from the cached market config.
            if (MarketMediaManager.haveCachedMarketMediaConfig()) {
                val mediaCompetitivePrice = config.mediaCompetitivePrice
                YouthLogger.e(
                    "ModuleMediaCacheBase",
                    "积分墙广告配置: MediaWeight=${config.mediaInsertWeight}, ShowCount=${marketMediaInsertCount}, MediaPrice=${mediaCompetitivePrice}, InsertCount=${config.mediaInsertCount}"
                )
                if (mediaCompetitivePrice > 0) {
                    return SpecialMediaInfo(
                        "market",
                        mediaCompetitivePrice,
                        config.mediaInsertWeight,
                        true
                    )
                }
            } else {
                MarketMediaManager.preloadMarketMediaConfig()
            }
        }
        return null
    }

    /**
     * 判断是否还有插入看看赚广告的机会
     */
    fun handleCheckBrowseSpecialMediaChance(): Boolean {
        val config = ModuleMediaConfigHelper.loadBrowseMediaConfig()
        if (config == null || !config.checkParamsValidity()) {
            return false
        }
        // Reads the shared counter ModuleMediaCacheBase.browseMediaInsertCount instead of a
        // parameter and skips the ID checks, so it only reports whether browse insert quota
        // remains.
        return ModuleMediaCacheBase.browseMediaInsertCount < config.mediaInsertCount
    }

    /**
     * 判断是否有命中看看赚广告
     */
    fun handleCheckBrowseSpecialMedia(
        browseMediaInsertCount: Int,
        positionId: String,
        policyId: String
    ): SpecialMediaInfo? {
        val config = ModuleMediaConfigHelper.loadBrowseMediaConfig()
        if (config == null || !config.checkParamsValidity()) return null
        val requestValid = browseMediaInsertCount < config.mediaInsertCount &&
                config.mediaInsertPositionIds?.contains(positionId) == true &&
                config.mediaInsertPolicyIds?.contains(policyId) == true
        if (requestValid) {
            // As with market ads, a cold cache starts a preload and gives no hit on this call.
            if (BrowseMediaManager.haveCachedBrowseMediaConfig()) {
                val mediaCompetitivePrice = config.mediaCompetitivePrice
                YouthLogger.e(
                    "ModuleMediaCacheBase",
                    "看看赚广告配置: MediaWeight=${config.mediaInsertWeight}, ShowCount=${browseMediaInsertCount}, MediaPrice=${mediaCompetitivePrice}, InsertCount=${config.mediaInsertCount}"
                )
                if (mediaCompetitivePrice > 0) {
                    return SpecialMediaInfo(
                        "browse",
                        mediaCompetitivePrice,
                        config.mediaInsertWeight,
                        true
                    )
                }
            } else {
                BrowseMediaManager.preloadBrowseMediaConfig()
            }
        }
        return null
    }

    /**
     * 回传特殊广告类型
     *
     * @param mediaInfoList          命中列表
     * @param sceneId               场景ID
     * @param policyId              调度规则ID
     * @param positionId            广告位ID
     */
    fun handleSpecialMediaWeight(
        mediaInfoList: ArrayList<SpecialMediaInfo>,
        sceneId: String,
        policyId: String,
        positionId: String
    ): SpecialMediaExtra? {
        // The list must not be empty, because first() throws on an empty list. A list with a
        // single entry is used as it is, with no random draw.
        var specialMediaWeight = mediaInfoList.first()
        if (mediaInfoList.size > 1) {
            val realMediaList = ArrayList<Pair<SpecialMediaInfo, Int>>()
            for (mediaInfo in mediaInfoList) {
                realMediaList.add(Pair(mediaInfo, mediaInfo.mediaWeight))
            }
            try {
                // Builds cumulative weight bounds as keys. For example, weights 3 and 1 give keys
                // 3.0 and 4.0, so the first entry owns the range (0, 3] and the second owns (3,
                // 4].
                val treeMap = TreeMap<Double, SpecialMediaInfo>()
                for (weightedMedia in realMediaList) {
                    val last = if (treeMap.size == 0) 0.0 else treeMap.lastKey()
                    treeMap[last + weightedMedia.second] = weightedMedia.first
                }
                // Math.random() is in [0, 1), so the scaled value falls below the total weight.
                // The exclusive tailMap picks the first bound strictly above it. With keys 3.0 and
                // 4.0, random 0.5 gives 2.0 and picks the first entry, while random 0.9 gives 3.6
                // and picks the second.
                val random = Math.random()
                specialMediaWeight =
                    treeMap[treeMap.tailMap(treeMap.lastKey() * random, false).firstKey()]
                        ?: realMediaList[0].first
            } catch (e: Exception) {
                // If every weight is zero, lastKey is 0.0, the tailMap is empty and firstKey
                // throws. The draw then falls back to the first hit in the list.
                specialMediaWeight = realMediaList[0].first
            }
        }
        YouthLogger.e("ModuleMediaCacheBase", "权重随机到的特殊广告信息为: SpecialMediaInfo=$specialMediaWeight")
        return checkSpecialMediaType(specialMediaWeight, sceneId, policyId, positionId)
    }

    /**
     * 区分具体的特殊广告类型：语音广告、积分墙广告和看看赚广告
     */
    private fun checkSpecialMediaType(
        specialMediaInfo: SpecialMediaInfo,
        sceneId: String,
        policyId: String,
        positionId: String
    ): SpecialMediaExtra? {
        // Maps the drawn tag to its builder. Any tag other than these three, including "media",
        // gives null.
        return when (specialMediaInfo.mediaType) {
            "voice" -> {
                createVoiceMediaExtra(
                    sceneId,
                    policyId,
                    positionId,
                    specialMediaInfo
                )
            }
            "market" -> {
                createMarketMediaExtra(
                    sceneId,
                    policyId,
                    positionId,
                    specialMediaInfo
                )
            }
            "browse" -> {
                createBrowseMediaExtra(
                    sceneId,
                    policyId,
                    positionId
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Takes the slot price from the current voice config, not from a SpecialMediaInfo. It reads
     * the position ID and policy ID from the mixed media's request info and uses an empty string
     * when any link in that chain is null.
     */
    fun createVoiceMediaExtra(
        sceneId: String,
        mobMixedMedia: MobMixedMedia
    ): SpecialMediaExtra {
        return SpecialMediaExtra("voice").apply {
            this.sceneId = sceneId
            this.positionId = mobMixedMedia.mediaRequestInfo?.mediaPositionInfo?.positionId
                ?: ""
            this.policyId = mobMixedMedia.mediaRequestInfo?.mediaPositionInfo?.policyId
                ?: ""
            this.slotPrice = requestVoiceSpecialMediaPrice()
            this.resourceId = "1913515131"
        }
    }

    /**
     * Same as the overload above, but the IDs are passed in directly. The price is still read
     * fresh from the voice config.
     */
    fun createVoiceMediaExtra(
        sceneId: String,
        policyId: String,
        positionId: String
    ): SpecialMediaExtra {
        return SpecialMediaExtra("voice").apply {
            this.sceneId = sceneId
            this.positionId = positionId
            this.policyId = policyId
            this.slotPrice = requestVoiceSpecialMediaPrice()
            this.resourceId = "1913515131"
        }
    }

    /**
     * Uses the price captured in the SpecialMediaInfo when the check ran, so it matches the price
     * that competed in the weighted draw.
     */
    private fun createVoiceMediaExtra(
        sceneId: String,
        policyId: String,
        positionId: String,
        specialMediaInfo: SpecialMediaInfo
    ): SpecialMediaExtra {
        return SpecialMediaExtra("voice").apply {
            this.sceneId = sceneId
            this.positionId = positionId
            this.policyId = policyId
            this.slotPrice = specialMediaInfo.mediaPrice
            this.resourceId = "1913515131"
        }
    }

    /**
     * Takes the price and plan IDs from BrowseMediaManager's cache and ignores the
     * SpecialMediaInfo, so the slot price can differ from the configured price used during the
     * check. No resourceId is set.
     */
    private fun createBrowseMediaExtra(
        sceneId: String,
        policyId: String,
        positionId: String
    ): SpecialMediaExtra {
        return SpecialMediaExtra("browse").apply {
            this.sceneId = sceneId
            this.positionId = positionId
            this.policyId = policyId
            this.slotPrice = BrowseMediaManager.loadCachedBrowseMediaPrice()
            this.browsePlanIds = BrowseMediaManager.loadCachedBrowseMediaPlanIds()
        }
    }

    /**
     * Only the IDs and the price captured at check time are set, with no resourceId.
     */
    private fun createMarketMediaExtra(
        sceneId: String,
        policyId: String,
        positionId: String,
        specialMediaInfo: SpecialMediaInfo
    ): SpecialMediaExtra {
        return SpecialMediaExtra("market").apply {
            this.sceneId = sceneId
            this.positionId = positionId
            this.policyId = policyId
            this.slotPrice = specialMediaInfo.mediaPrice
        }
    }

    /**
     * 获取语音广告配置的竞价价格
     */
    private fun requestVoiceSpecialMediaPrice(): Int {
        // Returns 0 when no voice config is loaded. Unlike the check methods, it does not call
        // checkParamsValidity.
        val config = ModuleMediaConfigHelper.loadVoiceMediaConfig()
        return config?.mediaCompetitivePrice ?: 0
    }

}
