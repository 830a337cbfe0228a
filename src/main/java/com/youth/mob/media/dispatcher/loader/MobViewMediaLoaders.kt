/*
 * Three loaders, one per view-type position, all with the same shape: a tactics step at
 * construction and a slot filter on each request. Each passes only slots of its own type to the
 * platform call for that type and hands any other slot to refuseMediaRequest, so a position
 * configured with foreign slot types yields refusals rather than ads of the wrong interface.
 * MobMediaPositionRequester builds each of them and then calls handleMobTacticsConfigs on it.
 */
package com.youth.mob.media.dispatcher.loader

import android.app.Activity
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.loader.MobMediaLoader
import com.youth.mob.basic.dispatcher.loader.initialMobTacticsConfigs
import com.youth.mob.basic.dispatcher.loader.refuseMediaRequest
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * Loader of a list-flow position: only ListFlow slots are requested.
 */
internal class MobListFlowMediaLoader(
    activity: Activity,
    mobPositionConfig: MobPositionConfig,
    mobPositionLog: MobPositionLog,
    iMobMediaCallback: IMobMediaCallback<IListFlowMedia>
) : MobMediaLoader<IListFlowMedia>(activity, mobPositionLog, mobPositionConfig, iMobMediaCallback) {

    /**
     * Runs before handleMobTacticsConfigs, which the requester calls only on the finished object.
     */
    init {
        initialMobTacticsConfigs()
    }

    override fun handleMediaRequest(platform: IPlatform, mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        val mobSlotConfig = mediaRequestParams.mobSlotConfig
        // slotType is a String (MobMixedMediaBase returns it as one), and Kotlin's == compares it
        // by value. Example: a position listing a DrawFeedExpress slot and a ListFlow slot gets
        // only the ListFlow one requested here; the other is refused.
        if (mobSlotConfig.slotType == MobSlotConfig.ListFlow) {
            platform.requestListFlow(mediaRequestParams)
        } else {
            refuseMediaRequest(mobSlotConfig, mediaRequestParams)
        }
    }
}

/**
 * Loader of a draw-feed position: only DrawFeedExpress slots are requested.
 */
internal class MobDrawFeedMediaLoader(
    activity: Activity,
    mobPositionConfig: MobPositionConfig,
    mobPositionLog: MobPositionLog,
    iMobMediaCallback: IMobMediaCallback<IDrawFeedMedia>
) : MobMediaLoader<IDrawFeedMedia>(activity, mobPositionLog, mobPositionConfig, iMobMediaCallback) {

    init {
        initialMobTacticsConfigs()
    }

    override fun handleMediaRequest(platform: IPlatform, mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        val mobSlotConfig = mediaRequestParams.mobSlotConfig
        // Same filter as the list-flow loader, with its own slot type and platform call.
        if (mobSlotConfig.slotType == MobSlotConfig.DrawFeedExpress) {
            platform.requestDrawFeed(mediaRequestParams)
        } else {
            refuseMediaRequest(mobSlotConfig, mediaRequestParams)
        }
    }
}

/**
 * Loader of a splash position: only Splash slots are requested.
 */
internal class MobSplashMediaLoader(
    activity: Activity,
    mobPositionConfig: MobPositionConfig,
    mobPositionLog: MobPositionLog,
    iMobMediaCallback: IMobMediaCallback<ISplashMedia>
) : MobMediaLoader<ISplashMedia>(activity, mobPositionLog, mobPositionConfig, iMobMediaCallback) {

    init {
        initialMobTacticsConfigs()
    }

    override fun handleMediaRequest(platform: IPlatform, mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        val mobSlotConfig = mediaRequestParams.mobSlotConfig
        // The mixed loader also sends Splash slots to requestSplash, so both kinds of position
        // reach the platform through the same call.
        if (mobSlotConfig.slotType == MobSlotConfig.Splash) {
            platform.requestSplash(mediaRequestParams)
        } else {
            refuseMediaRequest(mobSlotConfig, mediaRequestParams)
        }
    }
}
