/*
 * Declares what a draw feed ad offers beyond IMob: how it is rendered and shown, its material
 * fields for apps that draw the ad themselves, and the network's original object. It also declares
 * the calls to show, resume, attach listeners and register the app's own views.
 * DrawFeedMediaWrapper implements the listener and reporting parts for the networks.
 */
package com.youth.mob.basic.media.view.drawFeed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType

/**
 * Draw信息流广告 (full-screen ads between short videos)
 */
interface IDrawFeedMedia : IMob {

    /**
     * Template ads are rendered by the network; material ads are built from the fields below.
     */
    fun getDrawFeedReadType(): MobDrawFeedReadType

    fun getDrawFeedShowType(): MobMaterialShowType

    fun getMaterialActionType(): MobMaterialActionType

    /**
     * Each material field can be null.
     */
    fun getTitle(): String?

    fun getDescription(): String?

    fun getImage(): String?

    fun getIcon(): String?

    fun getAppName(): String?

    fun getPackageName(): String?

    fun getVersionName(): String?

    fun getPermissionLink(): String?

    fun getPrivacyLink(): String?

    fun getPublisher(): String?

    fun getRecommendActionText(): String?

    /**
     * 获取联盟「原对象」
     */
    fun getOriginalObject(): Any?

    /**
     * 在容器中展示模板广告
     */
    fun show(viewGroup: ViewGroup)

    fun resume()

    /**
     * DrawFeedMediaWrapper keeps only the last listener passed, so a second call replaces the
     * first.
     */
    fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener)

    fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener)

    /**
     * Binds a material ad to the app's views so that interaction reaches the wrapper callbacks.
     */
    fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    )
}
