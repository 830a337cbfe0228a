/*
 * Decides whether a slot may offer a CTR or CVR reward promotion and counts the rewards granted
 * per slot. The two check methods run the same chain of gates: global switch, clock skew, slot id,
 * promotion config, a 1..100 random roll, the platform's count limit and then the cached count.
 * The first gate that fails logs a reason and returns false. The insert methods raise the
 * in-memory counts that those last gates read, and then queue database work.
 */
package com.youth.mob.basic.manager.promotion

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.database.MobMediaDatabaseHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import kotlin.random.Random

internal object MobMediaPromotionHelper {

    private val classTarget = MobMediaPromotionHelper::class.java.simpleName

    // 记录当前是否初始化CTR/CVR提升计数数据库
    private var initialized = false

    // 缓存代码位自初始化后的CTR提升次数
    private val promotionCtrCountCache by lazy { hashMapOf<String, Int>() }

    // 缓存代码位自初始化后的CVR提升次数
    private val promotionCvrCountCache by lazy { hashMapOf<String, Int>() }

    /**
     * The initialized flag makes repeated calls no-ops, so the database-thread task is queued at
     * most once. The flag is set before the task runs, so a second call made while the task is
     * still pending also returns at once.
     */
    fun initialize() {
        if (!initialized) {
            initialized = true
            MobMediaDatabaseHelper.runDatabaseThread {
                MobMediaDatabaseHelper.getDatabase()?.run {
                    // TODO：1、取出CTR和CVR提升计数最新日期
                    // TODO：2、判断该日期是否超过配置设计的统计间隔日期，如果超过则删除计数表并重建
                    // TODO：3、CTR和CVR提升计数表查询并缓存
                }
            }
        }
    }

    fun insertPromotionCtrAwardCount(slotId: String?) {
        if (slotId.isNullOrEmpty()) {
            return
        }

        // The in-memory count is raised synchronously, before the database task is queued, so
        // checkPromotionCtrShowRadio sees the new value at once. A slot with no entry starts at 0
        // and becomes 1.
        promotionCtrCountCache[slotId] = (promotionCtrCountCache[slotId] ?: 0) + 1
        MobMediaDatabaseHelper.runDatabaseThread {
            MobMediaDatabaseHelper.getDatabase()?.run {
                // TODO：根据CTR提升计数线程安全新增记录处理
            }
        }
    }

    fun insertPromotionCvrAwardCount(slotId: String?) {
        if (slotId.isNullOrEmpty()) {
            return
        }

        // Same order as the CTR variant: the cache read by checkPromotionCvrShowRadio is updated
        // first, then database work is queued. Null or empty slot ids are ignored entirely.
        promotionCvrCountCache[slotId] = (promotionCvrCountCache[slotId] ?: 0) + 1
        MobMediaDatabaseHelper.runDatabaseThread {
            MobMediaDatabaseHelper.getDatabase()?.run {
                // TODO：根据CVR提升计数线程安全新增记录处理
            }
        }
    }

    /**
     * Returns true only when every gate passes. The count gate reads promotionCtrCountCache, so
     * the limit only tightens as insertPromotionCtrAwardCount raises that slot's count.
     */
    fun checkPromotionCtrShowRadio(mobSlotConfig: MobSlotConfig?, mediaRequestInfo: MediaRequestInfo?): Boolean {
        // 检测SDK全局开关配置，关闭则不能使用广告收益提升功能
        if (MobMediaConstants.mobGlobalConfigs?.mediaPromoteValueSwitch == false) {
            // The comparison is against false, so a null global config or a null switch does not
            // block; only an explicit false does.
            MobMediaLogger.e(classTarget, "全局的广告收益提升开关关闭导致不能使用广告CTR提升功能")
            return false
        }

        // 检测本地时间和服务器时间差值，大于1800秒则不能使用广告收益提升功能
        if (MobMediaConstants.localTimeInterval > 1800L) {
            // The test is strictly greater, so a difference of exactly 1800 still passes.
            MobMediaLogger.e(classTarget, "本地时间和服务器时间差值超过30分钟导致不能使用广告CTR提升功能")
            return false
        }

        // 检测广告位配置中的代码位区分信息是否有效
        if (mobSlotConfig == null || mobSlotConfig.slotId.isNullOrEmpty()) {
            MobMediaLogger.e(classTarget, "代码位配置信息异常导致不能使用广告CTR提升功能: SlotId=${mobSlotConfig?.slotId}")
            return false
        }

        // 检测广告位配置中广告CTR提升配置是否有效
        val promotionCtrConfig = mediaRequestInfo?.promotionCtrConfig
        // A null mediaRequestInfo, a null config, or a config whose own checkParamsValidity fails
        // ends the check here.
        if (promotionCtrConfig == null || !promotionCtrConfig.checkParamsValidity()) {
            MobMediaLogger.e(classTarget, "广告位CTR提升配置异常导致不能使用广告CTR提升功能: PromotionConfig=${mediaRequestInfo?.promotionCtrConfig}")
            return false
        }

        // 检测广告CTR提升随机范围是否在击中范围中
        if (Random.nextInt(1, 101)
            > promotionCtrConfig.promotionShowRatio) {
            // Reached when Random.nextInt(1, 101), which yields 1..100 inclusive, exceeds
            // promotionShowRatio. With a ratio of 30, the rolls 1..30 pass; a ratio of 100 always
            // passes and a ratio of 0 never does. Each call rolls afresh.
            MobMediaLogger.e(classTarget, "本次广告CTR提升随机未命中规定范围: ShowRatio=${promotionCtrConfig.promotionShowRatio}")
            return false
        }

        // 获取广告位当前联盟平台CTR提升的次数限制配置
        val mediaCountConfig = promotionCtrConfig.promotionPlatformCount?.firstOrNull {
            it.mediaPlatform == mobSlotConfig.slotPlatform
        }
        if (mediaCountConfig == null || !mediaCountConfig.checkParamsValidity()) {
            MobMediaLogger.e(classTarget, "广告位CTR提升中的联盟次数限制配置异常: MediaCountConfig=$mediaCountConfig")
            return false
        }

        // 获取缓存中代码位记录的CTR提升次数
        val slotCtrAwardCount = promotionCtrCountCache[mobSlotConfig.slotId] ?: 0
        // Reaching the limit rejects. With mediaCountLimit 3, counts 0, 1 and 2 pass and 3 fails;
        // a slot never counted is read as 0.
        if (slotCtrAwardCount >= mediaCountConfig.mediaCountLimit) {
            MobMediaLogger.e(classTarget, "代码位当日的广告CTR提升功能次数超限: RewardedCount=$slotCtrAwardCount, PlatformCount=${mediaCountConfig.mediaCountLimit}")
            return false
        }

        return true
    }

    /**
     * Mirrors the CTR check gate for gate, but reads promotionCvrConfig and
     * promotionCvrCountCache.
     */
    fun checkPromotionCvrShowRadio(mobSlotConfig: MobSlotConfig?, mediaRequestInfo: MediaRequestInfo?): Boolean {
        // 检测SDK全局开关配置，关闭则不能使用广告收益提升功能
        if (MobMediaConstants.mobGlobalConfigs?.mediaPromoteValueSwitch == false) {
            MobMediaLogger.e(classTarget, "全局的广告收益提升开关关闭导致不能使用广告CVR提升功能")
            return false
        }

        // 检测本地时间和服务器时间差值，大于1800秒则不能使用广告收益提升功能
        if (MobMediaConstants.localTimeInterval > 1800L) {
            MobMediaLogger.e(classTarget, "本地时间和服务器时间差值超过30分钟导致不能使用广告CVR提升功能")
            return false
        }

        // 检测广告位配置中的代码位区分信息是否有效
        if (mobSlotConfig == null || mobSlotConfig.slotId.isNullOrEmpty()) {
            MobMediaLogger.e(classTarget, "代码位配置信息异常导致不能使用广告CVR提升功能: SlotId=${mobSlotConfig?.slotId}")
            return false
        }

        // 检测广告位配置中广告CVR提升配置是否有效
        val promotionCvrConfig = mediaRequestInfo?.promotionCvrConfig
        // A promotionTrialTime of 0 or below is also rejected here, which the CTR path does not
        // test.
        if (promotionCvrConfig == null || !promotionCvrConfig.checkParamsValidity() || promotionCvrConfig.promotionTrialTime <= 0) {
            MobMediaLogger.e(classTarget, "广告位CVR提升配置异常导致不能使用广告CVR提升功能: PromotionConfig=${mediaRequestInfo?.promotionCvrConfig}")
            return false
        }

        // 检测广告CVR提升随机范围是否在击中范围中
        if (Random.nextInt(1, 101)
            > promotionCvrConfig.promotionShowRatio) {
            // Uses the same 1..100 roll as the CTR path, drawn independently on each call.
            MobMediaLogger.e(classTarget, "本次广告CVR提升随机未命中规定范围: ShowRatio=${promotionCvrConfig.promotionShowRatio}")
            return false
        }

        // 获取广告位当前联盟平台CVR提升的次数限制配置
        val mediaCountConfig = promotionCvrConfig.promotionPlatformCount?.firstOrNull {
            it.mediaPlatform == mobSlotConfig.slotPlatform
        }
        if (mediaCountConfig == null || !mediaCountConfig.checkParamsValidity()) {
            MobMediaLogger.e(classTarget, "广告位CVR提升中的联盟次数限制配置异常: MediaCountConfig=$mediaCountConfig")
            return false
        }

        // 获取缓存中代码位记录的CVR提升次数
        val slotCvrAwardCount = promotionCvrCountCache[mobSlotConfig.slotId] ?: 0
        // Only the CVR count is compared, so CTR rewards on the same slot do not use up this
        // limit.
        if (slotCvrAwardCount >= mediaCountConfig.mediaCountLimit) {
            MobMediaLogger.e(classTarget, "代码位当日的广告CVR提升功能次数超限: RewardedCount=$slotCvrAwardCount, PlatformCount=${mediaCountConfig.mediaCountLimit}")
            return false
        }

        return true
    }

}
