package com.youth.mob.basic.media

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo

/**
 *
 *
 * 广告接口
 *
 */
interface IMob : MobMediaComparable {

    /**
     * 广告ID
     */
    val mediaId: String

    /**
     * 联盟名称
     */
    val platformName: String

    /**
     * 广告请求参数
     */
    var mediaRequestInfo: MediaRequestInfo?

    /**
     * 广告联盟配置
     */
    val mobSlotConfig: MobSlotConfig?

    /**
     * 广告ECPM
     */
    val eCPM: Int

    /**
     * 广告响应时间
     */
    val mediaResponseTime: Long

    /**
     * 广告是否来自缓存
     */
    var responseFromCache: Boolean

    /**
     * 检查广告的有效性
     */
    fun checkMediaValidity(): Boolean

    /**
     * 检测广告缓存超时
     */
    fun checkMediaCacheTimeout(): Boolean

    /**
     * 获取广告额外信息
     */
    fun requestMediaExtraInfo(): Map<String, Any?>?

    /**
     * 广告是否已展示上报
     */
    val showState: Boolean

    /**
     * 广告是否已点击上报
     */
    val clickState: Boolean

    /**
     * 处理广告竞价成功
     */
    fun handleBiddingSuccess(maxFailedPrice: Int)

    /**
     * 处理竞价失败
     */
    fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String)

    /**
     * 广告展示监听
     */
    var mediaShowListener: (() -> Unit)?

    /**
     * 广告点击监听
     */
    var mediaClickListener: (() -> Unit)?

    /**
     * 广告关闭监听
     */
    var mediaCloseListener: (() -> Unit)?

    /**
     * 释放广告资源
     */
    fun release()

    /**
     * 销毁广告资源
     */
    fun destroy()

}
