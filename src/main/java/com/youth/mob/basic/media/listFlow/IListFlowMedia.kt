/*
 * Describes one feed ad as the rest of the SDK sees it: the creative's text, images and app
 * details, how it is shown and acted on, and the click reward it offers. Callers read the material
 * through the getters, attach download and video listeners, then pass their views to
 * registerViewForInteraction. getOriginalObject returns the object that the ad platform itself
 * produced.
 */
package com.youth.mob.basic.media.listFlow

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType

import java.util.ArrayList

import kotlin.Unit

/**
 * 信息流广告
 */
interface IListFlowMedia : IMob {

    fun getMaterialShowType(): MobMaterialShowType

    /**
     * The text getters return nullable values, so callers must check for null before binding them.
     */
    fun getTitle(): String?

    fun getDescription(): String?

    fun getListFlowReadType(): MobListFlowReadType

    fun getMaterialActionType(): MobMaterialActionType

    fun getFunctionDescLink(): String?

    fun getIcon(): String?

    fun getAppName(): String?

    fun getPackageName(): String?

    fun getVersionName(): String?

    fun getPublisher(): String?

    fun getPrivacyLink(): String?

    fun getPermissionLink(): String?

    fun getImage(): String?

    fun getImages(): List<String?>?

    fun getRecommendActionText(): String?

    var mediaPromotionRewardListener: ((awardType: String, awardAmount: Int) -> Unit)?

    /**
     * 是否可获得点击奖励
     */
    val clickRewardStatus: Boolean

    /**
     * 奖励金额 = "打赏金额 + 打赏货币单位"
     */
    val clickRewardAmount: String?

    fun resume()

    /**
     * 设置下载监听
     */
    fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener)

    /**
     * 设置播放监听
     */
    fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener)

    /**
     * mediaView is nullable, so implementations must handle layouts that have no media area.
     */
    fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    )

    /**
     * 获取联盟「原对象」
     */
    fun getOriginalObject(): Any?
}
