/*
 * Builds SlotRequestParams presets for list-flow, article-detail, draw-feed and mixed media
 * requests. Each preset is created lazily on first access and then returned as the same instance,
 * so the configured cash-back amount is fixed at that moment. Any change one caller makes to a
 * preset is seen by all later callers.
 */
package cn.callerio.news.mob.cache.helper

import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import com.youth.mob.basic.bean.params.SlotRequestExtra
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.helper.getScreenHeightDensityPixels
import com.youth.mob.basic.helper.getScreenWidthDensityPixels

object ModuleMediaRequestHelper {

    /**
     * The width is the screen width minus 32. loadSlotRequestParams returns this instance when no
     * extra is given.
     */
    private val listFlowMediaRequestParams by lazy {
        SlotRequestParams().apply {
            requestCount = 1
            // 静音播放
            videoMutePlay = true
            // 自动播放:始终自动播放
            videoAutoPlay = "ALWAYS"
            // 用户完单后返现的金额（必传参数）
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
            // 填入对应的媒体位宽度
            viewAcceptedWidth = getScreenWidthDensityPixels() - 32
        }
    }

    /**
     * This instance is never returned directly. loadSlotRequestParams copies only its four values
     * into fresh objects, so those copies carry no width.
     */
    private val articleDetailSlotRequestParams by lazy {
        SlotRequestParams().apply {
            requestCount = 1
            // 静音播放
            videoMutePlay = true
            // 自动播放:始终自动播放
            videoAutoPlay = "ALWAYS"
            // 用户完单后返现的金额（必传参数）
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
    }

    /**
     * Unlike the other presets, this one is public. It loops playback, sets no autoplay mode and
     * uses a fixed cash-back of 15 instead of the configured amount.
     */
    val drawFeedSlotRequestParams by lazy {
        SlotRequestParams().apply {
            requestCount = 1
            videoPlayLoop = true
            // 静音播放
            videoMutePlay = true

            viewAcceptedWidth = getScreenWidthDensityPixels() - 32
            mediaOrderCashBackAmount = 15 // 用户完单后返现的金额（必传参数）
        }
    }

    /**
     * The height is 16 × widthScaleFactor = (width − 64) × 9 / 16, a 16:9 box. For a 360 screen
     * width: 296 × 9 / 256 = 10.40625, and × 16 = 166.5. Reading widthScaleFactor works because
     * this lambda runs only after the object is initialized.
     */
    private val mixedMediaRequestParams by lazy {
        SlotRequestParams().apply {
            requestCount = 1
            // 静音播放
            videoMutePlay = true
            // 自动播放:始终自动播放
            videoAutoPlay = "ALWAYS"
            // 填入对应的媒体位宽度
            viewAcceptedWidth = getScreenWidthDensityPixels() - 64
            // 填入对应的媒体位高度
            viewAcceptedHeight = 16 * widthScaleFactor
            //开屏广告参数
            splashFullScreenShow = true
            splashLimitClickArea = false
            // 填入对应的媒体位宽度
            splashViewAcceptedWidth = getScreenWidthDensityPixels()
            // 填入对应的媒体位高度
            splashViewAcceptedHeight = getScreenHeightDensityPixels()
            // 用户完单后返现的金额（必传参数）
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }

    }

    /**
     * A non-null extra is set on a fresh copy of the shared article-detail instance, so each
     * caller keeps its own extra.
     */
    fun loadSlotRequestParams(slotRequestExtra: SlotRequestExtra? = null): SlotRequestParams {
        return if (slotRequestExtra != null) {
            SlotRequestParams().apply {
                requestCount = articleDetailSlotRequestParams.requestCount
                videoMutePlay = articleDetailSlotRequestParams.videoMutePlay
                videoAutoPlay = articleDetailSlotRequestParams.videoAutoPlay
                mediaOrderCashBackAmount = articleDetailSlotRequestParams.mediaOrderCashBackAmount
                // The label is needed because the parameter shadows the property; without it, the
                // name refers to the parameter, not the new object's field.
                this@apply.slotRequestExtra = slotRequestExtra
            }
        } else listFlowMediaRequestParams
    }

    // 混合媒体位高度的缩放系数（按 16:9 宽高比）
    val widthScaleFactor: Float by lazy {
        (getScreenWidthDensityPixels() - 64) * 9F / 256F
    }


    /**
     * 混合媒体广告请求参数
     */
    fun loadMixedMediaRequestParams(): SlotRequestParams = mixedMediaRequestParams

}
