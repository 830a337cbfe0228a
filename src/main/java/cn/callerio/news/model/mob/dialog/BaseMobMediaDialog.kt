/*
 * A base dialog that loads one ad per request through two loader helpers. It either renders a
 * list-flow ad into a bound layout or runs a mixed ad whose reward result is passed back to the
 * caller. Each request first cancels and replaces the matching helper, and can hide the dialog
 * window while the request runs. The result then moves to the main thread, where the caller's
 * callback runs and the window is shown again. A list-flow result that arrives after the dialog
 * stops showing is released instead of delivered, while preload and cache peeks go straight to
 * ModuleMediaCacheManager.
 */
package cn.callerio.news.model.mob.dialog

import android.content.Context
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runMainThread
import cn.callerio.news.databinding.MobViewDialogListFlowBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.loader.MobListFlowMediaLoaderHelper
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.YouthMediaConfig
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

open class BaseMobMediaDialog(context: Context) : BaseDialog(context) {

    /**
     * Log tag, which is always the base class's simple name, so subclasses also log under
     * "BaseMobMediaDialog".
     */
    private val classTarget = BaseMobMediaDialog::class.java.simpleName
    /**
     * Default slot parameters, shared by every request that passes no params or passes null. They
     * are built once per dialog instance, so the cash-back amount is read from config when the
     * dialog is constructed, not on each request.
     */
    private val dialogSlotRequestParams: SlotRequestParams = SlotRequestParams().apply {
        //请求数量
        requestCount = 1
        //默认静音播放
        isVideoMutePlay = true
        //自动播放方式
        videoAutoPlay = "ALWAYS"
        //任务进度广告金额
        mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
    }

    /**
     * Each helper is replaced on every request of its kind. Keeping it in a field lets the next
     * request cancel the previous one if it is still in flight.
     */
    private var mobListFlowMediaLoaderHelper: MobListFlowMediaLoaderHelper? = null
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null


    companion object {
        //是否为签到触发奖励动作
        const val SIGN_REWARD_ACTION = "sign_reward_action"
        //是否为任务触发奖励动作
        const val TASK_REWARD_ACTION = "task_reward_action"
    }

    /**
     * 处理弹窗关闭事件: 请求中青广告验证奖励 (mixed)
     */
    fun handleDialogCloseAction(
        sceneId: String,
        positionId: String?
    ) {
        // With no position id, no ad is requested, but the dialog still closes below.
        if (!positionId.isNullOrEmpty()) {
            // The request runs without loading state, and its callbacks only log. The dialog is
            // dismissed right after this call returns, so any result arrives after the dialog has
            // closed.
            requestMobMixedMedia(
                sceneId,
                positionId,
                false,
                false,
                failedCallback = { code, message ->
                    YouthLogger.e(
                        classTarget,
                        "中青看点混合类型广告请求失败: Code=$code, Message=$message"
                    )
                },
                awardVerifyCallback = { awardVerify, clickState, extra ->
                    YouthLogger.e(
                        classTarget,
                        "中青看点混合类型广告奖励验证回调: AwardVerify=$awardVerify, ClickState=$clickState, SlotId=${extra?.media_slot_id}"
                    )

                }
            )
        }
        //关闭弹窗
        executeDialogClose()
    }

    /**
     * 处理弹窗关闭事件: 关闭弹窗
     */
    open fun executeDialogClose() {
        //关闭弹窗
        try {
            // Any exception from dismiss is printed and swallowed, so the caller carries on.
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 拓展类型: 展示中青广告信息流 (模板 | 物料)
     *
     *
     * 中青看点信息流广告 builder
     *
     * @param mediaConfig YouthMediaConfig 中青看点广告配置对象
     * @param flowBinding MobViewDialogListFlowBinding 展示View
     */
    protected fun checkMobListFlowMediaConfig(
        mediaConfig: YouthMediaConfig?,
        flowBinding: MobViewDialogListFlowBinding
    ) {

        //中青看点广告位 - 信息流 (模板|物料)
        val media_scene_id = mediaConfig?.media_scene_id ?: ""
        // The scene id falls back to an empty string when the config is null. A missing or empty
        // list-flow position id stops here: nothing is requested and the binding is left as it
        // was.
        val mediaListFlowPositionId = mediaConfig?.media_list_flow_position_id
        if (mediaListFlowPositionId.isNullOrEmpty()) {
            return
        }
        // Requested without loading state and with its own slot params: one ad, an accepted width
        // of 330 - 30 = 300 and a height of 264 + 4 = 268. This object replaces
        // dialogSlotRequestParams, and its mute and autoplay fields are not set here.
        requestMobListFlowMedia(media_scene_id,
            mediaListFlowPositionId,
            false,
            { code, message ->
                //处理消息
                YouthLogger.e(
                    classTarget,
                    "中青看点信息流广告请求失败: PositionId=$mediaListFlowPositionId, Code=$code, Message=$message"
                )
            }, { mobListFlowMedia ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$mediaListFlowPositionId")
                //处理消息
                flowBinding.root.visibility.apply {
                    // Inside apply, this is the root view's visibility, read when the success
                    // callback runs. It becomes the value the container goes back to on ad close
                    // or on an unknown type. For example, a VISIBLE root yields View.VISIBLE (0).
                    handleMobListFlowMediaDisplay(
                        mobListFlowMedia,
                        flowBinding,
                        this,
                        media_scene_id
                    )
                }
            }, SlotRequestParams().apply {
                //请求数量
                requestCount = 1
                //View可接受的最大宽度
                viewAcceptedWidth = 330f - 30f
                //View可接受的最大高度
                viewAcceptedHeight = 264f + 4f
                //任务进度广告金额
                mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
            }
        )
    }

    /**
     * 处理 & 展现 中青看点 MobListFlowMedia
     *
     * @param mobListFlowMedia MobListFlowMedia 模板广告对象
     * @param originVisible   Int 原生容器显示状态
     */
    private fun handleMobListFlowMediaDisplay(
        mobListFlowMedia: MobListFlowMedia,
        flowBinding: MobViewDialogListFlowBinding,
        originVisible: Int,
        sceneId: String = ""
    ) {
        // Material ads are laid out with this dialog's own views, while template ads use views the
        // SDK adds to mobMediaTemplate. Any other read type shows neither.
        when (mobListFlowMedia.getListFlowReadType()) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                // 物料广告自行渲染展示
                refreshMaterialView(mobListFlowMedia, flowBinding, sceneId)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                // 模板广告SDK渲染展示
                refreshTemplateView(
                    mobListFlowMedia,
                    flowBinding,
                    originVisible,
                    sceneId
                )
            }
            else -> {
                // For an unrecognised type, only the container takes the saved root visibility.
                // The inner material and template views keep their previous visibility.
                flowBinding.mobMediaContainer.visibility = originVisible
            }
        }
    }

    /**
     * 刷新 & 展现 中青看点 (物料广告)
     *
     * @param mobListFlowMedia MobListFlowMedia 物料广告对象
     */
    private fun refreshMaterialView(
        mobListFlowMedia: MobListFlowMedia,
        flowBinding: MobViewDialogListFlowBinding,
        sceneId: String = ""
    ) {
        flowBinding.apply {
            // Material mode shows the container and material views and hides the template view, so
            // only one layout is visible at a time.
            mobMediaContainer.visibility = View.VISIBLE
            mobMediaMaterial.visibility = View.VISIBLE
            mobMediaTemplate.visibility = View.GONE
        }

        // The main image is loaded with 4dp rounded corners only when its URL is non-empty.
        // Otherwise the view keeps whatever it showed before.
        if (mobListFlowMedia.getImage().isNotEmpty()) {
            //广告图
            ImageLoaderHelper.get()
                .loadRoundCorner(flowBinding.mobMediaPicture, mobListFlowMedia.getImage(), 4f.dp2px(), true)
        }

        // The marketing widget URL comes from checkMarketingWidgetUrl, and a null or empty result
        // hides the gif view.
        val gifUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        if (gifUrl.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            flowBinding.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            flowBinding.mobMediaMarketing.visibility = View.VISIBLE
            //营销Icon gif
            ImageLoaderHelper.get()
                .loadGif(flowBinding.mobMediaMarketing, gifUrl)
        }

        //广告平台Icon
        when (mobListFlowMedia.getPlatformName()) {
            "KS" -> {
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            }
            "BQT" -> {
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            }
            "CSJ" -> {
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            }
            "JZT" -> {
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            }
            "YLH" -> {
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            else -> {
                // Any platform name not matched above gets the generic logo.
                flowBinding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
            }
        }

        // The icon falls back to the main image when the ad has no icon; with neither, the icon
        // view is left untouched. After this, empty titles and descriptions get fixed fallback
        // texts, and the show and click listeners report with the scene id. Registration then
        // makes the material view the clickable area within the container.
        if (mobListFlowMedia.getIcon().isNotEmpty()) {
            //广告 Icon
            ImageLoaderHelper.get()
                .loadRoundCorner(flowBinding.mobMediaIcon, mobListFlowMedia.getIcon(), 4f.dp2px(), true)
        } else if (mobListFlowMedia.getImage().isNotEmpty()) {
            //如果广告Icon为空, 默认显示图片Icon
            ImageLoaderHelper.get()
                .loadRoundCorner(flowBinding.mobMediaIcon, mobListFlowMedia.getImage(), 4f.dp2px(), true)
        }

        //广告标题
        flowBinding.mobMediaTitle.text = mobListFlowMedia.getTitle().ifEmpty { "广告推广" }
        //广告描述
        flowBinding.mobMediaDesc.text = mobListFlowMedia.getDescription().ifEmpty { "中青看点为您推荐" }

        //行为按钮
        flowBinding.mobMediaAction.text = mobListFlowMedia.getRecommendActionText()

        //MobListFlowMedia 中青广告曝光监听回调方法
        mobListFlowMedia.setMediaShowListener {
            // 处理中青广告曝光
            reportMediaShow(mobListFlowMedia, sceneId)
        }

        //MobListFlowMedia 中青广告点击回调方法
        mobListFlowMedia.setMediaClickListener {
            // 处理中青广告点击
            reportMediaClick(mobListFlowMedia, sceneId)
        }

        //注册View做点击监听
        mobListFlowMedia.registerViewForInteraction(
            flowBinding.mobMediaContainer, null,
            arrayListOf(flowBinding.mobMediaMaterial), ArrayList()
        )
    }

    /**
     * 刷新 & 展现 中青看点 (模板广告)
     *
     * @param mobListFlowMedia MobListFlowMedia 模板广告对象
     * @param originVisible   Int 原生容器显示状态
     */
    private fun refreshTemplateView(
        mobListFlowMedia: MobListFlowMedia,
        flowBinding: MobViewDialogListFlowBinding,
        originVisible: Int,
        sceneId: String = ""
    ) {
        // Template mode mirrors the material case. removeAllViews clears views left by an earlier
        // template ad, so they do not stack. The close listener set below returns the container to
        // originVisible, and registration passes mobMediaTemplate with empty click lists.
        flowBinding.apply {
            mobMediaContainer.visibility = View.VISIBLE
            mobMediaMaterial.visibility = View.GONE
            mobMediaTemplate.visibility = View.VISIBLE

            //容器内移除原生的View
            mobMediaTemplate.removeAllViews()
        }

        //MobListFlowMedia 中青广告曝光监听回调方法
        mobListFlowMedia.setMediaShowListener {
            // 处理中青广告曝光
            reportMediaShow(mobListFlowMedia, sceneId)
        }

        //MobListFlowMedia 中青广告点击回调方法
        mobListFlowMedia.setMediaClickListener {
            // 处理中青广告点击
            reportMediaClick(mobListFlowMedia, sceneId)
        }

        //MobListFlowMedia 中青广告关闭回调方法
        mobListFlowMedia.setMediaCloseListener {
            // 处理中青广告关闭
            flowBinding.mobMediaContainer.visibility = originVisible
        }

        //注册View做点击监听
        mobListFlowMedia.registerViewForInteraction(
            flowBinding.mobMediaTemplate, null, ArrayList(),
            ArrayList()
        )
    }

    /**
     * MobListFlowMediaLoaderHelper 广告初始化方法
     */
    private fun initialMobListFlowLoaderHelper(showLoading: Boolean) {
        // The previous helper's cancel callback may run here, which restores the window if that
        // earlier request showed loading.
        if (mobListFlowMediaLoaderHelper != null) {
            mobListFlowMediaLoaderHelper?.handleCancelMediaRequest()
        }
        // A fresh helper per request, so its cancel callback captures this request's showLoading
        // value.
        mobListFlowMediaLoaderHelper = MobListFlowMediaLoaderHelper()
        mobListFlowMediaLoaderHelper?.mediaLoadCancelCallback = {
            //请求取消时结束Loading
            if (showLoading) {
                finishMobMediaRequest()
            }
        }
    }

    /**
     * 请求中青看点信息流广告: (模板 | 物料)
     *
     * @param sceneId String 中青看点广告场景ID
     * @param positionId String 中青看点广告位点ID
     * @param showLoading Boolean 是否显示Loading提示
     * @param failedCallback ((Int, String) -> Unit)? 广告请求失败回调方法
     * @param successCallback ((MobListFlowMedia) -> Unit)? 广告请求成功回调方法
     */
    fun requestMobListFlowMedia(
        sceneId: String, positionId: String,
        showLoading: Boolean = false,
        failedCallback: ((Int, String) -> Unit)? = null,
        successCallback: ((MobListFlowMedia) -> Unit)? = null,
        slotRequestParams: SlotRequestParams? = dialogSlotRequestParams
    ) {
        // The order matters: replacing the helper first means a cancelled earlier request cannot
        // show the window again after this request has hidden it.
        initialMobListFlowLoaderHelper(showLoading)
        //判断是否显示Loading
        if (showLoading) {
            startMobMediaRequest()
        }
        // A null slotRequestParams argument also falls back to dialogSlotRequestParams, so both
        // the default and an explicit null use the shared instance.
        mobListFlowMediaLoaderHelper?.requestListFlowMedia(
            getActivity(),
            sceneId,
            positionId,
            showLoading,
            { code, message ->
                //广告请求失败回调
                YouthLogger.e(
                    classTarget,
                    "中青看点信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message"
                )
                //回到主线程处理回调
                runMainThread {
                    // The caller's callback runs before the window is restored. Failures are
                    // delivered whether or not the dialog is still showing.
                    failedCallback?.invoke(code, message)
                    if (showLoading) {
                        finishMobMediaRequest()
                    }
                }
            },
            { mobListFlowMedia ->
                //广告请求成功回调
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
                // isShowing is checked on the thread the helper calls back on, before the switch
                // to the main thread. When the dialog is no longer showing, the ad is released and
                // neither successCallback nor finishMobMediaRequest runs, so a hidden decor view
                // stays hidden.
                if (isShowing()) {
                    runMainThread {
                        successCallback?.invoke(mobListFlowMedia)
                        if (showLoading) {
                            finishMobMediaRequest()
                        }
                    }
                } else {
                    //执行销毁方法
                    mobListFlowMedia.release()
                }
            },
            slotRequestParams ?: dialogSlotRequestParams
        )
    }

    /**
     * MobMixedMediaLoaderHelper 广告初始化方法
     */
    private fun initialMobMixedMediaLoaderHelper(showLoading: Boolean) {
        // The same cancel-then-replace scheme as the list-flow helper. Because it is kept in a
        // separate field, a mixed request never cancels a list-flow one.
        if (mobMixedMediaLoadHelper != null) {
            mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        }
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.mediaLoadCancelCallback = {
            //请求取消时结束Loading
            if (showLoading) {
                finishMobMediaRequest()
            }
        }
    }

    /**
     * 请求中青看点混合类型广告
     *
     * @param sceneId String 中青看点广告场景ID
     * @param positionId String 中青看点广告位点ID
     * @param showLoading Boolean 是否显示Loading提示
     * @param ignoreSpecialMedia Boolean 是否处理特殊场景广告
     * @param failedCallback ((Int, String) -> Unit)? 广告请求失败回调方法
     * @param awardVerifyCallback ((Boolean, Boolean, YouthMediaExtra?) -> Unit)? 广告奖励回调
     */
    fun requestMobMixedMedia(
        sceneId: String, positionId: String,
        showLoading: Boolean,
        ignoreSpecialMedia: Boolean = false,
        failedCallback: ((Int, String) -> Unit)? = null,
        awardVerifyCallback: ((Boolean, Boolean, YouthMediaExtra?) -> Unit)? = null
    ) {
        // Unlike the list-flow path, there is no isShowing check here. The reward callback is
        // forwarded even after the dialog is dismissed, as happens in handleDialogCloseAction.
        initialMobMixedMediaLoaderHelper(showLoading)
        //判断是否显示Loading
        if (showLoading) {
            startMobMediaRequest()
        }
        mobMixedMediaLoadHelper?.requestMixedMedia(
            getActivity(),
            sceneId,
            positionId,
            showLoading,
            ignoreSpecialMedia,
            { code, message ->
                //广告请求失败回调
                YouthLogger.e(
                    classTarget,
                    "中青看点混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message"
                )
                //回到主线程处理回调
                runMainThread {
                    failedCallback?.invoke(code, message)
                    if (showLoading) {
                        finishMobMediaRequest()
                    }
                }
            },
            { awardVerify, clickState, extra ->
                //广告关闭回调
                YouthLogger.e(
                    classTarget,
                    "中青看点混合类型广告关闭: PositionId=$positionId, YouthMediaExtra=$extra"
                )
                //回到主线程处理奖励回调
                runMainThread {
                    // The second loader callback fires when the mixed ad closes. The award state,
                    // click state and the possibly null extra are forwarded unchanged, then the
                    // window is restored if loading was shown.
                    awardVerifyCallback?.invoke(awardVerify, clickState, extra)
                    if (showLoading) {
                        finishMobMediaRequest()
                    }
                }
            }
        )
    }

    /**
     * 中青看点混合类型广告, 预加载缓存方法
     */
    fun preloadMobMixedMedia(positionId: String?) {
        // Null or empty ids are ignored. Otherwise the id is queued with the cache manager under
        // the "MixedMedia" type.
        if (positionId.isNullOrEmpty()) {
            return
        }
        ModuleMediaCacheManager.insertModuleMediaPreload(
            "MixedMedia",
            positionId
        )
    }

    /**
     * 中青看点混合类型广告, 读取缓存方法
     */
    fun peekMobMixedMediaCache(positionId: String?): YouthMediaExtra? {
        // The id is passed on unchecked, null included, unlike in preloadMobMixedMedia.
        return ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
    }

    /**
     * Mob广告请求开始
     */
    open fun startMobMediaRequest() {
        // Loading state hides the whole decor view rather than dismissing the dialog, so isShowing
        // stays true and list-flow results are still delivered. A null window makes this a no-op,
        // and subclasses may override both this method and finishMobMediaRequest.
        window?.decorView?.visibility = View.GONE
    }

    /**
     * Mob广告请求结束
     */
    open fun finishMobMediaRequest() {
        // Called on the failure, success, close and cancel paths only when showLoading was true,
        // to undo what startMobMediaRequest hid.
        window?.decorView?.visibility = View.VISIBLE
    }

}
