/*
 * Opens reward ads, guide highlights and live rooms from navigation data. Reward requests share
 * one MobMixedMediaLoaderHelper held in this object: each call cancels the previous request and
 * creates a new helper. When the ad completes with extra data, a reward action and param are taken
 * from itemModel.param and passed to the callback. The one-callback-free overload sends them to
 * toGetReward2 and shows the result. The guide and live-room entry points parse a JSON param
 * string and return early, with a log or toast, when the data or view is missing.
 */
package cn.callerio.news.service.nav

import android.app.Activity
import android.view.View
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.ext.getLifecycleOrNull
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.isNullOrZero
import cn.callerio.news.extensions.toJson
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.LiveUserCenterItem
import cn.callerio.news.model.event.UserGetRewardEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.plugin.PluginInfo
import cn.callerio.news.utils.plugin.PluginManager
import cn.callerio.news.view.guide.GuideFeature
import cn.callerio.news.view.guide.model.GuidePage
import cn.callerio.news.view.guide.model.HighLight

/**
 * 对扩展做一些扩展
 */
object NavHelperExt {

    private const val TAG = "NavHelperExt"

    /**
     * The single loader in use, shared by all callers. It is replaced on every openRewardVideo
     * call and cleared when a watched lifecycle is destroyed.
     */
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null

    /**
     * Media Mixed Ad For Reward Task
     *
     * @param activity 一般为用户当前活动Activity对象, 但不能为null, 广告加载需要依赖该对象
     * @param itemModel 激励广告的对接信息
     */
    fun openRewardVideo(activity: Activity, itemModel: NavInfo) {
        // The default callback serializes the ad extra to JSON and sends it, with action and info,
        // to toGetReward2. On success it shows the score toast and posts a sticky
        // UserGetRewardEvent 1500 ms later; on failure it toasts the error code.
        openRewardVideo(activity, itemModel) { action, info, extra ->
            val bidInfo = toJson(extra)
            ApiService.getInstance().toGetReward2(action, info, extra = bidInfo).youthSubscribe(success = {
                ToastUtils.showAccountRewardScoreToast((it.items as HttpDialogRewardInfo).score)
                YouthThreadUtils.runOnUiThreadDelayed({ RxStickyBus.getInstance().post(UserGetRewardEvent()) }, 1500)
            }, failure = {
                ToastUtils.showToast("奖励发放失败，请稍后再试！\nErrorCode=${it.errorCode}")
            })
        }
    }

    /**
     * openRewardVideo
     *
     * @param activity 当前操作的上下文来源, 用于控制广告请求的生命周期
     * @param itemModel 广告激励所需的对接页面信息, 包括与广告SDK交互的PositionId, SceneId和奖励发放的RewardAction等
     * @param awardVerifyCallback 当广告播放成功后的回调, 如果激励信息需要二次验证, 可在这个回调对[action]和[param]进行加工
     */
    fun openRewardVideo(activity: Activity, itemModel: NavInfo, awardVerifyCallback: OnAwardVerifyCallback? = null) {

        // PositionId
        val positionId = itemModel.youthMediaConfig?.media_mixed_position_id?.takeIf { it.isNotNullOrEmpty() } ?: "217"

        // SceneId
        val sceneId = itemModel.youthMediaConfig?.media_scene_id?.takeIf { it.isNotNullOrEmpty() } ?: "011"

        // 取消并重新请求
        val lifecycle = getLifecycleOrNull(activity)
        // The observer reads the shared field only when destroy fires, so it cancels whichever
        // helper is current at that moment, not necessarily the one created below. If no lifecycle
        // is found, no observer is added.
        lifecycle?.addDestroyObserver { mobMixedMediaLoadHelper?.handleCancelMediaRequest(); mobMixedMediaLoadHelper = null }
        // A request still pending from an earlier call is cancelled before its helper is replaced.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()

        // PositionId falls back to 217 and SceneId to 011 when the config value is null or empty.
        // A load failure is logged and toasted with the PositionId. If the ad completes with an
        // extra, the reward data is built and awardVerifyCallback is called if one was given. If
        // it does not complete, the media reward tip is shown. If it completes without an extra, a
        // failure toast is shown.
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()

        // 请求入口
        mobMixedMediaLoadHelper?.requestMixedMedia(activity, sceneId, positionId, true, false, failedCallback = { _, _ ->

            // Log日志
            YouthLogger.e("NavHelper", "中青看点混合类型广告请求失败: PositionId=$positionId")

            // 提示消息
            YouthToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$positionId")

        }) { isCompleted, _, youthMediaExtra: YouthMediaExtra? ->

            // 广告状态回调
            if (isCompleted && youthMediaExtra != null) {

                // 数据解析
                val map = YouthJsonUtils.fromJson(itemModel.param, Map::class.java)

                // Param & Info Data
                val action = toStringOrEmpty(map?.get("reward_action"))
                // For example, param {"reward_action":"a","send_reward_action":"b"} gives action
                // "a" and param {"reward_action":"b"}.
                val param = toJson(mapOf("reward_action" to toStringOrEmpty(map?.get("send_reward_action"))))

                // 回调
                awardVerifyCallback?.invoke(action, param, youthMediaExtra)

            } else if (!isCompleted) {

                // 提示消息
                ToastUtils.showMediaRewardTips()

            } else {

                // 提示消息
                YouthToastUtils.showToast("奖励发放失败，请您稍后再试！\nMediaExtra=Null")

            }

        }

    }

    /**
     * 拆解引导弹窗信息及视图Tag
     */
    fun tryShowGuildFromMinePage(context: Activity?, param: String?) {

        // Only HomeActivity is handled; a null context also fails this check and is just logged.
        if (context !is HomeActivity) {
            YouthLogger.d("NavHelperExt", "tryShowGuildFromMinePage: 当前activity不是HomeActivity (${context?.javaClass})")
            return
        }

        // 解析消息内容
        val item = YouthJsonUtils.fromJson(param, Map::class.java)

        // 解析对象异常, 需要提示, 不允许显示
        if (item == null) {
            // When the param cannot be parsed into a map, nothing is shown.
            YouthLogger.d("NavHelperExt", "tryShowGuildFromMinePage: 解析param失败 ($param)")
            return
        }

        // 组装描述
        val highlightItemType = item["highlight_item_type"]
        val highlightIconName = item["highlight_icon_name"]
        // For example, {"highlight_item_type":"mine","highlight_icon_name":"task"} gives the tag
        // "highlightViewTag(mine-task)". A missing key appears as "null" inside the tag.
        val tag = "highlightViewTag(${highlightItemType}-${highlightIconName})"

        // 尝试从DecorView上获取当前跳转引导的View
        val highlightView = context.window.decorView.findViewWithTag<View>(tag)

        // 如果没有查询到View，也需要提示，不允许显示
        if (highlightView == null) {
            // Only a view in this activity's decor tree carrying exactly that tag can be
            // highlighted.
            YouthLogger.d("NavHelperExt", "tryShowGuildFromMinePage: 当前highlightView为null($highlightItemType)")
            return
        }

        // guide
        val controller = GuideFeature
            // Scope
            .with(context)
            // 窗口
            .isWindow(false)
            // 遮罩层
            .isOverlay(true)
            // 固定偏移
            .fixTopOffset(false)
            .addGuidePage(
                // Page
                GuidePage.newInstance().addHighLight(
                    // 当前View
                    highlightView,
                    // 高亮类型
                    HighLight.Shape.CIRCLE,
                    // 显示时的偏移
                    dp2px(2)
                )
            )
            // Show
            .show()

        // 定时3000后移除当前显示引导
        highlightView.postDelayed({
            // After 3000 ms the guide is removed only if it is still showing, so an already
            // dismissed guide is left alone.
            if (controller.isShowing) {
                controller.remove()
            }
        }, 3000)

    }

    /**
     * 打开直播间
     */
    fun openLiveRoom(context: Activity?, param: String?) {

        // Activity是否存在
        if (context == null) {
            // Without an activity, the plugin cannot be started.
            return
        }

        // 当前数据对象
        val liveRoomItem: LiveUserCenterItem? = YouthJsonUtils.fromJson(param, LiveUserCenterItem::class.java)

        // 直播间ID无效时提示
        if (liveRoomItem?.room_id?.isNullOrZero() != false) {
            // This branch runs when the parse gives null, room_id is null, or room_id is zero.
            YouthToastUtils.showToast("找不到当前直播间(${liveRoomItem?.room_id})")
            return
        }

        // 默认属性
        val url = liveRoomItem?.url ?: "https://apk.download.example/mall/plugin-shop-release_v11.apk"
        // A missing url or version falls back to a fixed plugin package and version 11. The room
        // id and the fixed scene "zq_home" go to the plugin's live activity as extras.
        val version = liveRoomItem?.version ?: 11

        // Info
        val item = PluginInfo(
            url,
            "youth-shop",
            version,
            "cn.callerio.news.plugin.shop.ui.live.LivePlayActivity",
            mutableMapOf(
                "ROOM_ID" to "${liveRoomItem?.room_id}",
                "SCENE_ID" to "zq_home"
            )
        )

        // 加载插件
        PluginManager.installAndStartPlugin(context, item)

    }

}
