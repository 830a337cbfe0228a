/*
 * Holds global SDK settings deserialised by Gson through @SerializedName keys, each with a
 * constructor default. The instance is Serializable so it can be passed or stored whole. Its one
 * behaviour draws a random bidding premium ratio from the configured range.
 */
package com.youth.mob.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.random.Random

/**
 * 全局配置类
 */
class MobGlobalConfigs(
    /**
     * 激励视频边下边看开关
     */
    @SerializedName("reward_video_watch_while_download") val rewardVideoWatchWhileDownload: Int = 0,
    /**
     * 竞价策略生成加权价格时使用->配置参数->溢价比例最小值 (默认10%)
     */
    @SerializedName("bidding_price_premium_ratio_min") val biddingPricePremiumRatioMin: Double = 0.1,
    /**
     * 竞价策略生成加权价格时使用->配置参数->溢价比例最大值 (默认15%)
     */
    @SerializedName("bidding_price_premium_ratio_max") val biddingPricePremiumRatioMax: Double = 0.15,
    /**
     * 媒体品类对应的过期时间配置
     */
    @SerializedName("media_cache_timeout_configs") val mediaCacheTimeoutConfigs: ArrayList<MobMediaCacheConfig>? = null,
    /**
     * 安装app轮询检测时间间隔 (默认 300000)
     */
    @SerializedName("media_install_check_interval") val mediaInstallCheckInterval: Int = 300000,
    /**
     * 媒体推广值开关
     */
    @SerializedName("media_promote_value_switch") val mediaPromoteValueSwitch: Boolean = false,
) : Serializable {
    /**
     * 加载竞价加权比例参数(随机取配置参数最大值与最小值之间的一个值)
     */
    fun loadBiddingPricePremiumRatio(): Double {
        // Kotlin's Random.nextDouble(from, until) draws uniformly from [from, until). It throws
        // IllegalArgumentException unless max is greater than min. With the defaults the result
        // lies in [0.1, 0.15), for example 0.12, which is a 12% premium.
        return Random.nextDouble(biddingPricePremiumRatioMin, biddingPricePremiumRatioMax)
    }
}
