/*
 * Loads an ad for a mixed-mode ad position. It first checks the SDK's init state, then reuses a
 * cached media object for positionId if there is one, and otherwise fetches the position config
 * over the network and hands it to MobMixedMediaLoader. Whichever path produces the IMob, it is
 * stored in the inherited mixedMedia field. Its show, click, close and reward callbacks are
 * forwarded to the base class's invoke methods before request success is reported. Init, config
 * and load failures all report through invokeMediaRequestFailedListener.
 */
package com.youth.mob.media.type.mixed

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobMixedMediaLoader

/**
 * 中青聚合广告SDK混合模式广告媒体
 */
class MobMixedMedia(positionId: String): MobMixedMediaBase(positionId) {

    private val classTarget = MobMixedMedia::class.java.simpleName

    /**
     * 加载混合模式广告位广告
     *
     * @param activity 上下文环境Activity，不能为空
     * @param slotRequestParams 执行加载广告策略
     */
    fun loadMixedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Both the initializing and the failed state block loading; either is reported with code
        // -1 and no request is made.
        if (YouthMobMedia.initialingMob || YouthMobMedia.initialMobFailed) {
            invokeMediaRequestFailedListener(-1, "中青聚合广告SDK正在初始化或初始化异常")
            return
        }

        // A cache hit skips the network request entirely, because checkLocalMobMediaCache has
        // already reported success.
        if (!checkLocalMobMediaCache()) {
            requestMobMediaPositionConfig(activity, slotRequestParams)
        }
    }

    /**
     * 检测本地MobMedia缓存
     */
    private fun checkLocalMobMediaCache(): Boolean {
        (MobMediaCacheManager.checkMobMediaCache(positionId))?.let { mobMedia ->
            mixedMedia = mobMedia
            mixedMedia?.mediaShowListener = {
                invokeMediaShowListener()
            }
            mixedMedia?.mediaClickListener = {
                invokeMediaClickListener()
            }
            mixedMedia?.mediaCloseListener = {
                invokeMediaCloseListener()
            }
            // Reward video media get both the rewarded and the promotion reward listener,
            // interstitial media only the promotion one, and any other type only show, click and
            // close.
            if (mixedMedia is IRewardVideoMedia) {
                (mixedMedia as? IRewardVideoMedia)?.mediaRewardedListener = { isRewardValid ->
                    invokeMediaRewardedListener(isRewardValid)
                }
                (mixedMedia as? IRewardVideoMedia)?.mediaPromotionRewardListener = { awardType, awardAmount ->
                    invokeMediaPromotionRewardListener(awardType, awardAmount)
                }
            } else if (mixedMedia is IInterstitialMedia) {
                (mixedMedia as? IInterstitialMedia)?.mediaPromotionRewardListener = { awardType, awardAmount ->
                    invokeMediaPromotionRewardListener(awardType, awardAmount)
                }
            }
            // Success is reported only after every listener is attached, so a caller that shows
            // the ad right away still receives its events.
            invokeMediaRequestSuccessListener()
            return true
        }
        // False means nothing is cached for positionId; no listener has been invoked and
        // mixedMedia is unchanged.
        return false
    }

    /**
     * 请求中青聚合广告SDK广告位策略配置
     * @param activity 上下文环境Activity，不能为空
     * @param slotRequestParams 执行加载广告策略
     */
    private fun requestMobMediaPositionConfig(activity: Activity, slotRequestParams: SlotRequestParams) {
        // The failure lambda is the second argument and the trailing lambda handles success. Only
        // the failure path is posted to the main thread through runMainThread.
        MobMediaNetworkManager.requestPositionConfig(positionId, { msg ->
            MobMediaLogger.e(this.classTarget,"请求中青广告位策略配置异常: Message=$msg")
            runMainThread {
                invokeMediaRequestFailedListener(-1, msg)
            }
        }) { positionConfig ->
            if (!positionConfig.mixedMediaType) {
                // A non-mixed config only logs a warning; loading still goes ahead with it.
                MobMediaLogger.w(this.classTarget, "当前广告位策略为非混合模式配置，请使用配置的广告类型对象请求该广告位。")
            }
            requestMixedMedia(activity, positionConfig, slotRequestParams)
        }
    }

    /**
     * 请求混合模式类广告媒体
     */
    private fun requestMixedMedia(activity: Activity, mobPositionConfig: MobPositionConfig, slotRequestParams: SlotRequestParams) {
        // Each request builds a new loader with a fresh MobPositionLog for the same config, and
        // handleMobTacticsConfigs starts loading with slotRequestParams.
        MobMixedMediaLoader(activity, mobPositionConfig, MobPositionLog(mobPositionConfig), object: IMobMediaCallback<IMob> {
            override fun mediaRequestSuccess(result: IMob) {
                // Applies the same wiring as the cache path, so the two sources behave alike for
                // callers.
                mixedMedia = result
                mixedMedia?.mediaShowListener = {
                    invokeMediaShowListener()
                }
                mixedMedia?.mediaClickListener = {
                    invokeMediaClickListener()
                }
                mixedMedia?.mediaCloseListener = {
                    invokeMediaCloseListener()
                }
                if (mixedMedia is IRewardVideoMedia) {
                    (mixedMedia as? IRewardVideoMedia)?.mediaRewardedListener = { isRewardValid ->
                        invokeMediaRewardedListener(isRewardValid)
                    }
                    (mixedMedia as? IRewardVideoMedia)?.mediaPromotionRewardListener = { awardType, awardAmount ->
                        invokeMediaPromotionRewardListener(awardType, awardAmount)
                    }
                } else if (mixedMedia is IInterstitialMedia) {
                    (mixedMedia as? IInterstitialMedia)?.mediaPromotionRewardListener = { awardType, awardAmount ->
                        invokeMediaPromotionRewardListener(awardType, awardAmount)
                    }
                }
                invokeMediaRequestSuccessListener()
            }

            // Loader failures pass their code and message through unchanged, with no main-thread
            // switch here.
            override fun mediaRequestFailed(code: Int, message: String) {
                invokeMediaRequestFailedListener(code, message)
            }
        }).handleMobTacticsConfigs(slotRequestParams)
    }
}
