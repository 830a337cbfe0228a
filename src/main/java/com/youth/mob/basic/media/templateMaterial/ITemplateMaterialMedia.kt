package com.youth.mob.basic.media.templateMaterial

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType

/**
 * 模板物料广告: a material ad that the SDK itself renders, as a full-screen splash or as a dialog
 * (slot show type TemplateMaterialSplash or TemplateMaterialDialog).
 */
interface ITemplateMaterialMedia : IMob {

    fun getMaterialShowType(): MobMaterialShowType

    fun getMaterialActionType(): MobMaterialActionType

    fun getTitle(): String?

    fun getDescription(): String?

    fun getIcon(): String?

    fun getImage(): String?

    fun getImages(): List<String?>?

    fun getRecommendActionText(): String?

    fun getAppName(): String?

    fun getPackageName(): String?

    fun getPublisher(): String?

    fun getVersionName(): String?

    fun getPrivacyLink(): String?

    fun getPermissionLink(): String?

    /** permission name to its explanation */
    fun getPermissionInterpretMap(): Map<String, String>?

    fun getOriginalObject(): Any?

    /** Resumes a paused video; networks without video keep this empty default. */
    fun resume() {}

    /**
     * 展示模板物料 (opens the SDK's splash activity or dialog)
     */
    fun show(activity: Activity)

    fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener)

    fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener)

    fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    )
}
