/*
 * Holds the show, click and close callbacks and the once-only show and click flags for a template
 * material ad. Callers check checkShowReportState or checkClickReportState before reporting and
 * then invoke the matching listener, so each report fires at most once per instance. destroy()
 * here only clears the listeners.
 */
package com.youth.mob.basic.media.templateMaterial

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.media.showDebugMediaInfo
import java.util.UUID

/**
 * 模板物料广告包装器: listeners and once-only show/click reporting shared by every network's
 * template material ad.
 */
abstract class TemplateMaterialMediaWrapper : ITemplateMaterialMedia {

    /**
     * A fresh random id for each instance.
     */
    override val mediaId: String = UUID.randomUUID().toString()

    override var showState: Boolean = false

    override var clickState: Boolean = false

    override var mediaShowListener: (() -> Unit)? = null

    override var mediaClickListener: (() -> Unit)? = null

    override var mediaCloseListener: (() -> Unit)? = null

    /**
     * Drops the listeners but keeps showState and clickState, so reporting stays once-only after
     * release.
     */
    override fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
    }

    override fun destroy() {
        release()
    }

    /**
     * The first call sets the flag and returns true; every later call returns false. For example,
     * shows at 0 s and 3 s report once.
     */
    fun checkShowReportState(): Boolean {
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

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
        // Every template material ad uses the same fixed toast title.
        showDebugMediaInfo("中青看点模板物料广告", state, mobSlotConfig, mediaRequestInfo)
    }
}
