package com.youth.mob.basic.bean.params.inner

import com.youth.mob.basic.bean.MobMediaPromotionConfig

/**
 * 内部使用的请求相关参数
 */
class MediaRequestInfo(val mediaPositionInfo: MediaPositionInfo) {
    /**
     * 请求策略标识
     */
    var tacticsId = ""

    /**
     * 广告请求策略类型
     */
    var tacticsType = "Parallel"

    /**
     * 当前进入的策略层级
     */
    var tacticsIndex = -1

    /**
     * 广告位请求超时时长
     */
    var slotRequestTimeout = 3000

    /**
     * 广告位的配置校验码（内部计算）
     */
    var positionConfigVerify: String? = null

    /**
     * 最小底价
     */
    var biddingMinimumPrice = 1

    /**
     * 点击率策略配置
     */
    var promotionCtrConfig: MobMediaPromotionConfig? = null

    /**
     * 转化率策略配置
     */
    var promotionCvrConfig: MobMediaPromotionConfig? = null
}
