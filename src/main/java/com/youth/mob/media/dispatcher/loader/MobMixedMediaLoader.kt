/*
 * Turns each slot of a mixed position into the matching platform request by reading the slot's
 * type at run time. Four slot types map to four platform calls, and any other type is refused. The
 * loader is typed on the general IMob, so the request params are recast to the narrower media type
 * that each platform call takes.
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
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * Loader of a mixed position: its slots may be reward videos, interstitials, template materials or
 * splashes, whatever the position's config lists; each is shown full-screen with show(activity).
 */
@Suppress("UNCHECKED_CAST")
internal class MobMixedMediaLoader(
    activity: Activity,
    mobPositionConfig: MobPositionConfig,
    mobPositionLog: MobPositionLog,
    iMobMediaCallback: IMobMediaCallback<IMob>
) : MobMediaLoader<IMob>(activity, mobPositionLog, mobPositionConfig, iMobMediaCallback) {

    /**
     * Runs as part of construction, after the MobMediaLoader constructor has run.
     */
    init {
        initialMobTacticsConfigs()
    }

    override fun handleMediaRequest(platform: IPlatform, mediaRequestParams: MediaRequestParams<IMob>) {
        val mobSlotConfig = mediaRequestParams.mobSlotConfig
        // The casts only change the compile-time type argument; under erasure nothing is checked
        // at run time, which is what the class-wide UNCHECKED_CAST suppression covers. A slot type
        // outside the four goes to refuseMediaRequest instead of any platform.
        when (mobSlotConfig.slotType) {
            MobSlotConfig.RewardVideo ->
                platform.requestRewardVideo(mediaRequestParams as MediaRequestParams<IRewardVideoMedia>)
            MobSlotConfig.Interstitial ->
                platform.requestInterstitial(mediaRequestParams as MediaRequestParams<IInterstitialMedia>)
            MobSlotConfig.TemplateMaterial ->
                platform.requestTemplateMaterial(mediaRequestParams as MediaRequestParams<ITemplateMaterialMedia>)
            MobSlotConfig.Splash ->
                platform.requestSplash(mediaRequestParams as MediaRequestParams<ISplashMedia>)
            else -> refuseMediaRequest(mobSlotConfig, mediaRequestParams)
        }
    }
}
