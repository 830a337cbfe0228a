/*
 * Holds the state that every network's draw feed ad shares: an id for each instance, the show,
 * click and close listeners set by the app, the download and video-play listeners, and once-only
 * flags for show and click reporting. A subclass that checks checkShowReportState or
 * checkClickReportState before invoking the matching listener reports each event once. release
 * drops every listener.
 */
package com.youth.mob.basic.media.view.drawFeed

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.showDebugMediaInfo
import java.util.UUID

/**
 * Draw信息流广告包装器: listeners and once-only show/click reporting shared by every network's draw
 * feed.
 */
abstract class DrawFeedMediaWrapper : IDrawFeedMedia {

    /**
     * A new random UUID is made for each wrapper, so each one gets its own id.
     */
    override val mediaId: String = UUID.randomUUID().toString()

    override var showState: Boolean = false

    override var clickState: Boolean = false

    override var mediaShowListener: (() -> Unit)? = null

    override var mediaClickListener: (() -> Unit)? = null

    override var mediaCloseListener: (() -> Unit)? = null

    /**
     * Set only through insertMediaDownloadListener, read by subclasses and cleared by release.
     */
    protected var mobMediaDownloadListener: MobMediaDownloadListener? = null

    protected var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Clears all five listeners so that a released ad holds no reference to the app's callbacks;
     * the show and click flags stay as they are.
     */
    override fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mobMediaDownloadListener = null
        mobMediaVideoPlayListener = null
    }

    /**
     * Here, destroying is the same as releasing.
     */
    override fun destroy() {
        release()
    }

    /**
     * Answers true on the first call only and sets showState, so a caller that reports when it
     * gets true reports the show once; later calls answer false.
     */
    fun checkShowReportState(): Boolean {
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

    /**
     * The same once-only rule for clicks, kept in clickState.
     */
    fun checkClickReportState(): Boolean {
        if (!clickState) {
            clickState = true
            return true
        }
        return false
    }

    fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
    }

    fun invokeMediaClickListener() {
        mediaClickListener?.invoke()
    }

    fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    fun checkShowMediaInfo(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
        showDebugMediaInfo("中青看点Draw信息流广告", state, mobSlotConfig, mediaRequestInfo)
    }
}
