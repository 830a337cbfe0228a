/*
 * Wraps an optional splash ad media object and passes the ISplashMedia properties and calls
 * through to it, returning empty string, false, zero or null while none is attached. The wrapped
 * media is set inside the module through the internal splashMedia field, and the caller's
 * callbacks are held here and fired through the internal invoke helpers. release clears the
 * display listeners and destroy clears all five. Both then release the wrapped media and either
 * put it back in the cache under positionId, if it is still valid, or destroy it, leaving
 * splashMedia null either way.
 */
package com.youth.mob.media.type.view.splash

import android.app.Activity
import android.view.ViewGroup

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedReason
import com.youth.mob.basic.bean.bidding.BiddingFailedType
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.view.splash.ISplashMedia

import java.util.UUID

abstract class MobSplashMediaBase(val positionId: String): ISplashMedia {

    private val classTarget: String = MobSplashMediaBase::class.java.simpleName

    /**
     * A new random UUID for each wrapper instance, unrelated to the wrapped media's own mediaId.
     */
    val mobId = UUID.randomUUID().toString()

    /**
     * Null until a media is attached, and set back to null by handleReleaseMedia.
     */
    internal var splashMedia: ISplashMedia? = null

    override val mediaId: String
        get() = splashMedia?.mediaId ?: ""

    override val platformName: String
        get() = splashMedia?.platformName ?: ""

    override val showState: Boolean
        get() = splashMedia?.showState ?: false

    override val clickState: Boolean
        get() = splashMedia?.clickState ?: false

    override val mobSlotConfig: MobSlotConfig?
        get() = splashMedia?.mobSlotConfig

    /**
     * The getter ignores the backing field, so a value set while splashMedia is null is stored but
     * still reads as null.
     */
    override var mediaRequestInfo: MediaRequestInfo? = null
        get() = splashMedia?.mediaRequestInfo
        set(value) {
            field = value
            splashMedia?.mediaRequestInfo = value
        }

    override val eCPM: Int
        get() = splashMedia?.eCPM ?: 0

    override val mediaResponseTime: Long
        get() = splashMedia?.mediaResponseTime ?: 0L

    // Reads come from the wrapped media; writes are only kept locally
    override var responseFromCache: Boolean = false
        get() = splashMedia?.responseFromCache ?: false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * With no media attached this reports invalid, and checkMediaCacheTimeout below reports not
     * timed out.
     */
    override fun checkMediaValidity(): Boolean {
        return splashMedia?.checkMediaValidity() ?: false
    }

    override fun checkMediaCacheTimeout(): Boolean {
        return splashMedia?.checkMediaCacheTimeout() ?: false
    }

    override fun handleBiddingSuccess(maxFailedPrice: Int) {
        splashMedia?.handleBiddingSuccess(maxFailedPrice)
    }

    override fun handleBiddingFailed(biddingFailedType: BiddingFailedType, biddingFailedReason: BiddingFailedReason, biddingSuccessPrice: Int, biddingSuccessPlatform: String) {
        splashMedia?.handleBiddingFailed(biddingFailedType, biddingFailedReason, biddingSuccessPrice, biddingSuccessPlatform)
    }

    override fun requestMediaExtraInfo(): Map<String, Any?>? {
        return splashMedia?.requestMediaExtraInfo()
    }

    override fun show(viewGroup: ViewGroup) {
        splashMedia?.show(viewGroup)
    }

    override fun show(activity: Activity) {
        splashMedia?.show(activity)
    }

    /**
     * Only the show, click and close listeners are cleared, so the request success and failed
     * listeners can still fire on this wrapper afterwards.
     */
    override fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        // The wrapped media is released first, and handleReleaseMedia then checks its validity
        // after that release to choose between caching and destroying it.
        splashMedia?.release()
        handleReleaseMedia()
    }

    /**
     * Same as release, but the request listeners are cleared too.
     */
    override fun destroy() {
        mediaRequestFailedListener = null
        mediaRequestSuccessListener = null
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        splashMedia?.release()
        handleReleaseMedia()
    }

    var mediaRequestFailedListener: ((code: Int, message: String) -> Unit)? = null

    var mediaRequestSuccessListener: (() -> Unit)? = null

    /**
     * These listeners are held by the wrapper and are not handed to the wrapped media; they fire
     * only through the invoke helpers below.
     */
    override var mediaShowListener: (() -> Unit)? = null
    override var mediaClickListener: (() -> Unit)? = null
    override var mediaCloseListener: (() -> Unit)? = null

    /**
     * Each invoke helper is a no-op when its listener is null, for example after release or
     * destroy.
     */
    internal fun invokeMediaRequestFailedListener(code: Int, message: String) {
        mediaRequestFailedListener?.invoke(code, message)
    }

    internal fun invokeMediaRequestSuccessListener() {
        mediaRequestSuccessListener?.invoke()
    }

    internal fun invokeMediaShowListener() {
        MobMediaLogger.v(classTarget, "执行广告展示监听")
        mediaShowListener?.invoke()
    }

    internal fun invokeMediaClickListener() {
        MobMediaLogger.v(classTarget, "执行广告点击监听")
        mediaClickListener?.invoke()
    }

    internal fun invokeMediaCloseListener() {
        MobMediaLogger.v(classTarget, "执行广告关闭监听")
        mediaCloseListener?.invoke()
    }

    // A still valid media goes back to the cache, anything else is destroyed
    private fun handleReleaseMedia() {
        // The == true check treats a missing media as invalid, so a null splashMedia takes the
        // else branch, where destroy does nothing.
        if (splashMedia?.checkMediaValidity() == true) {
            val media = splashMedia
            // The field is cleared before the insert so this wrapper no longer reaches a media
            // object that now belongs to the cache.
            splashMedia = null
            // The wrapped media must also implement IMob, otherwise this cast throws.
            MobMediaCacheManager.insertMobMediaCache(positionId, media as IMob)
        } else {
            splashMedia?.destroy()
            splashMedia = null
        }
    }

    /**
     * True only while a media is attached; false after release or destroy has run
     * handleReleaseMedia.
     */
    fun checkSplashMediaState(): Boolean {
        return splashMedia != null
    }
}
