package com.youth.mob.media.type.view.splash

import android.app.Activity
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.media.dispatcher.loader.MobMediaPositionRequester

/**
 * The app's handle on one splash ad of a position: loads it through the position's waterfall and
 * shows it in the app's splash container or on the SDK's splash page. Listeners can be set as
 * properties or with the setXxx functions.
 */
class MobSplashMedia(positionId: String) : MobSplashMediaBase(positionId) {

    /**
     * Loads an ad of the position; the request listeners are told the result on the main thread.
     */
    fun loadSplashMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        MobMediaPositionRequester.requestSplashMedia(activity, positionId, slotRequestParams, object : IMobMediaCallback<ISplashMedia> {
            override fun mediaRequestSuccess(result: ISplashMedia) {
                splashMedia = result
                result.mediaShowListener = { invokeMediaShowListener() }
                result.mediaClickListener = { invokeMediaClickListener() }
                result.mediaCloseListener = { invokeMediaCloseListener() }
                invokeMediaRequestSuccessListener()
            }

            override fun mediaRequestFailed(code: Int, message: String) {
                invokeMediaRequestFailedListener(code, message)
            }
        })
    }

    @JvmName("updateMediaRequestSuccessListener")
    fun setMediaRequestSuccessListener(listener: (() -> Unit)?) {
        mediaRequestSuccessListener = listener
    }

    @JvmName("updateMediaRequestFailedListener")
    fun setMediaRequestFailedListener(listener: ((code: Int, message: String) -> Unit)?) {
        mediaRequestFailedListener = listener
    }

    @JvmName("updateMediaShowListener")
    fun setMediaShowListener(listener: (() -> Unit)?) {
        mediaShowListener = listener
    }

    @JvmName("updateMediaClickListener")
    fun setMediaClickListener(listener: (() -> Unit)?) {
        mediaClickListener = listener
    }

    @JvmName("updateMediaCloseListener")
    fun setMediaCloseListener(listener: (() -> Unit)?) {
        mediaCloseListener = listener
    }
}
