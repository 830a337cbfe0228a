/*
 * Answers a typed ad request for a position in one of three ways: a refusal while the SDK is
 * initialising or has failed to, a cached ad of the right kind, or a new run of the position's
 * waterfall. Each public entry passes a nullable as? cast for its ad interface and a lambda that
 * builds the matching loader, so the shared generic path never names a concrete ad type. Every
 * answer given here goes through runMainThread.
 */
package com.youth.mob.media.dispatcher.loader

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.loader.MobMediaLoader
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.media.YouthMobMedia

/**
 * How a typed position (list flow, draw feed, splash) gets an ad: a cached one of the position
 * first, otherwise the position's config from the SDK server and a run of its waterfall. The
 * callback is told on the main thread.
 */
object MobMediaPositionRequester {

    private val classTarget = MobMediaPositionRequester::class.java.simpleName

    /**
     * The as? cast yields null for a cached ad of another interface, which sends
     * requestPositionMedia on to the network path; the loader is built only once a config has
     * arrived.
     */
    fun requestListFlowMedia(activity: Activity, positionId: String, slotRequestParams: SlotRequestParams, callback: IMobMediaCallback<IListFlowMedia>) {
        requestPositionMedia(positionId, callback, { it as? IListFlowMedia }) { config ->
            MobListFlowMediaLoader(activity, config, MobPositionLog(config), callback).handleMobTacticsConfigs(slotRequestParams)
        }
    }

    fun requestDrawFeedMedia(activity: Activity, positionId: String, slotRequestParams: SlotRequestParams, callback: IMobMediaCallback<IDrawFeedMedia>) {
        requestPositionMedia(positionId, callback, { it as? IDrawFeedMedia }) { config ->
            MobDrawFeedMediaLoader(activity, config, MobPositionLog(config), callback).handleMobTacticsConfigs(slotRequestParams)
        }
    }

    fun requestSplashMedia(activity: Activity, positionId: String, slotRequestParams: SlotRequestParams, callback: IMobMediaCallback<ISplashMedia>) {
        requestPositionMedia(positionId, callback, { it as? ISplashMedia }) { config ->
            MobSplashMediaLoader(activity, config, MobPositionLog(config), callback).handleMobTacticsConfigs(slotRequestParams)
        }
    }

    /**
     * castCache turns a cached object into T or null; startLoader runs only on a fetched config,
     * and the loader it builds gets callback through its constructor.
     */
    private fun <T> requestPositionMedia(
        positionId: String,
        callback: IMobMediaCallback<T>,
        castCache: (Any) -> T?,
        startLoader: (MobPositionConfig) -> Unit
    ) {
        // Either flag refuses the request with code -1 before the cache is touched, so any cached
        // ad stays where it is.
        if (YouthMobMedia.initialingMob || YouthMobMedia.initialMobFailed) {
            runMainThread { callback.mediaRequestFailed(-1, "中青聚合广告SDK正在初始化或初始化异常") }
            return
        }
        // A hit of the right type returns at once; a hit of the wrong type is destroyed and falls
        // through to a config request, and no hit goes there directly.
        MobMediaCacheManager.checkMobMediaCache(positionId)?.let { cached ->
            val media = castCache(cached)
            if (media != null) {
                runMainThread { callback.mediaRequestSuccess(media) }
                return
            }
            // an ad of another kind cached under this position can't serve it
            cached.destroy()
        }
        // The first lambda is the failure path, which logs and reports code -1 with the message it
        // was given; the second hands the config to startLoader.
        MobMediaNetworkManager.requestPositionConfig(positionId, { message ->
            MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=$message")
            runMainThread { callback.mediaRequestFailed(-1, message) }
        }) { positionConfig ->
            startLoader(positionConfig)
        }
    }
}
