/*
 * Turns lottery-page actions into rewarded ad requests and then into reward claims, reporting each
 * result as JSON through a CallBackFunction. nav parses the request, checks the media config and
 * dispatches on the action string to one flow per action. Every flow that reaches an ad request
 * first cancels the request held in the shared mobMixedMediaLoadHelper, then stores a new loader,
 * so only the latest request's loader is kept. When the ad reports a verified award, the coin, box
 * and red-packet flows claim it through requestReward, which sends success or failure JSON back
 * through the same callback.
 */
package cn.callerio.news.config.helper

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJsonOrEmpty
import cn.callerio.news.config.helper.dialog.RedPacketLotteryDialog
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.ZqModel
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.view.webview.jsbridge.CallBackFunction

import com.google.gson.JsonObject

@Suppress("DEPRECATION")
object LotteryHelper {

    /**
     * Log tag for every YouthLogger call here; it is the simple name of this object's class.
     */
    val classTarget: String = javaClass.simpleName
    /**
     * Shared by all flows; it is null until the first request, which is why each cancel uses a
     * safe call.
     */
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null

    fun nav(activity: FragmentActivity?, action: String, data: String?, function: CallBackFunction?) {
        // On any of these failures the user only sees a toast and function is never called, so the
        // caller gets no reply.
        if (activity == null || activity.isFinishing || data == null || function == null) {
            ToastUtils.showToast("配置信息异常，暂时无法完成任务！")
            return
        }
        val responseParams = JsonUtils.getResponseParams(data)
        // A missing key becomes an empty string.
        val sign = responseParams["sign"] ?: ""
        val index = responseParams["index"] ?: ""
        val rewardType = responseParams["reward_type"] ?: ""
        // A missing or unparseable youth_media_config stops every action here, including actions
        // that would not use it.
        val youthMediaConfig = JsonUtils.getObject(responseParams["youth_media_config"], YouthMediaConfig::class.java)
        if (youthMediaConfig == null) {
            ToastUtils.showToast("广告配置信息异常，暂时无法完成任务！")
            return
        }
        // An action that matches no branch does nothing and never calls function.
        when (action) {
            "lottery_coin_reward" -> showCoinReward(activity, rewardType, sign, function, youthMediaConfig)
            "lottery_open_box" -> showOpenBox(activity, index, function, youthMediaConfig)
            "lottery_gift" -> requestGiftRewardMedia(activity, function, youthMediaConfig)
            "lottery_cash_red_packet" -> showCashRedPacket(activity, rewardType, sign, function, youthMediaConfig)
            "show_ad_mob_by_weight" -> showAdMobByWeight(activity, function, youthMediaConfig)
        }
    }

    /**
     * 大转盘页面:
     * 金币展示广告逻辑
     */
    private fun showCoinReward(activity: FragmentActivity, rewardType: String, sign: String, function: CallBackFunction, youthMediaConfig: YouthMediaConfig) {
        // The position id is checked before the old request is cancelled, so an invalid config
        // leaves any earlier ad request running.
        if (youthMediaConfig.media_mixed_position_id.isEmpty()) {
            ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nAction=LotteryCoinReward")
            return
        }
        // Cancels the previous flow's request before the field is overwritten, so the old loader
        // is not orphaned mid-request.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        val mMediaSceneId = youthMediaConfig.media_scene_id
        val mMediaMixedPositionId = youthMediaConfig.media_mixed_position_id

        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.requestMixedMedia(activity = activity, sceneId = mMediaSceneId,
                positionId = mMediaMixedPositionId, showLoading = true, ignoreSpecialMedia = true,
                failedCallback = { success, message ->
                    YouthLogger.e(classTarget, "大转盘金币广告请求结果: PositionId=$mMediaMixedPositionId, Success=$success, Message=$message")
                },
                awardVerifyCallback = { awardVerify, clickState, mediaExtra ->
                    if (awardVerify) {
                        // A verified award is claimed as a plain reward (isOpenBox false), so
                        // rewardType and sign go into the request and index is left empty.
                        requestReward(activity, rewardType, "rotary_reward", sign, clickState, false, "", function, toJsonOrEmpty(mediaExtra))
                    } else {
                        // An unverified close only shows a tip; function is not called, so the
                        // caller gets no reply for this ad.
                        ToastUtils.showMediaRewardTips()
                    }
                })
    }

    /**
     * 领取大转盘奖励
     */
    fun requestReward(activity: Activity, rewardType: String, action: String, sign: String, clickAd: Boolean, isOpenBox: Boolean, index: String, function: CallBackFunction, mediaExtra: String = "") {
        // Builds the claim body; for example, isOpenBox true, index "3" and clickAd true give
        // {"index":"3","is_click":1}, while isOpenBox false, clickAd false, rewardType "coin" and
        // sign "abc" give {"is_click":0,"reward_type":"coin","s":"abc"}.
        val params = JsonObject()
        if (isOpenBox) {
            params.addProperty("index", index)
            params.addProperty("is_click", if (clickAd) 1 else 0)
        } else {
            params.addProperty("is_click", if (clickAd) 1 else 0)
            params.addProperty("reward_type", rewardType)
            params.addProperty("s", sign)
        }
        // The success reply is created before the request so getResponse can attach "data" to it;
        // data reaches the caller only if getResponse runs before successCallback.
        val response = JsonObject()
        response.addProperty("success", true)
        // The action string picks the reward endpoint: "rotary_reward" for coins and red packets,
        // "rotary_box_reward" for boxes.
        ZqModel.loadRewardRequestModel()
                .requestLotteryReward(activity, action,
                        params.toString(),
                        mediaExtra,
                        successCallback = {
                            function.onCallBack(response.toString())
                        },
                        getResponse = { result ->
                            YouthLogger.e(classTarget, "大转盘奖励领取结果: MediaExtra=$mediaExtra")
                            response.addProperty("data", toJsonOrEmpty(result))
                        },
                        errorCallback = {
                            val errorJson = JsonObject()
                            errorJson.addProperty("success", false)
                            function.onCallBack(errorJson.toString())
                        }
                )
    }

    /**
     * 大转盘页面:
     * 开宝箱展示广告逻辑
     */
    private fun showOpenBox(activity: FragmentActivity, index: String, function: CallBackFunction, youthMediaConfig: YouthMediaConfig) {
        if (youthMediaConfig.media_mixed_position_id.isEmpty()) {
            ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nAction=LotteryOpenBox")
            return
        }
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        val mMediaSceneId = youthMediaConfig.media_scene_id
        val mMediaMixedPositionId = youthMediaConfig.media_mixed_position_id
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.requestMixedMedia(activity = activity, sceneId = mMediaSceneId,
                positionId = mMediaMixedPositionId, showLoading = true, ignoreSpecialMedia = true,
                failedCallback = { success, message ->
                    YouthLogger.e(classTarget, "大转盘宝箱广告请求结果: PositionId=$mMediaMixedPositionId, Success=$success, Message=$message")
                },
                awardVerifyCallback = { awardVerify, clickState, mediaExtra ->
                    if (awardVerify) {
                        // Box claims send no reward type or sign; only index and the click state
                        // identify the box.
                        requestReward(activity, "", "rotary_box_reward", "", clickState, true, index, function, toJsonOrEmpty(mediaExtra))
                    } else {
                        ToastUtils.showMediaRewardTips()
                    }
                })
    }

    /**
     * 大转盘页面:
     * 礼物广告逻辑
     */
    private fun requestGiftRewardMedia(activity: FragmentActivity, function: CallBackFunction, youthMediaConfig: YouthMediaConfig) {
        if (youthMediaConfig.media_mixed_position_id.isEmpty()) {
            ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nAction=LotteryGift")
            return
        }
        // Unlike the coin and box flows, the gift flow never claims a reward here; the ad result
        // itself is the reply.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        val mMediaSceneId = youthMediaConfig.media_scene_id
        val mMediaMixedPositionId = youthMediaConfig.media_mixed_position_id
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        // The award callback replies with mediaExtra whether or not the award was verified, so the
        // caller must check verification itself.
        mobMixedMediaLoadHelper?.requestMixedMedia(activity = activity, sceneId = mMediaSceneId,
                positionId = mMediaMixedPositionId, showLoading = true, ignoreSpecialMedia = true,
                failedCallback = { success, message ->
                    YouthLogger.e(classTarget, "大转盘礼物广告请求结果: PositionId=$mMediaMixedPositionId, Success=$success, Message=$message")
                },
                awardVerifyCallback = { awardVerify, clickState, mediaExtra ->
                    YouthLogger.e(classTarget, "大转盘礼物广告关闭: AwardVerify=$awardVerify, ClickState=$clickState")
                    function.onCallBack(toJsonOrEmpty(mediaExtra))
                })
    }

    /**
     * 红包展示广告逻辑
     */
    private fun showCashRedPacket(activity: FragmentActivity, rewardType: String, sign: String, function: CallBackFunction, youthMediaConfig: YouthMediaConfig) {
        // The dialog is shown before the config is checked, so with an empty position id the user
        // still sees it and only gets the toast after triggering it.
        val redPacketDialog = RedPacketLotteryDialog(activity)
        // Everything from the config check to the ad request runs only when the dialog invokes
        // this block.
        redPacketDialog.showDialog {
            if (youthMediaConfig.media_mixed_position_id.isEmpty()) {
                ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nAction=LotteryCashRedPacket")
                return@showDialog
            }
            // Cancelling here, inside the dialog callback, means an earlier request stays live
            // while the dialog is open.
            mobMixedMediaLoadHelper?.handleCancelMediaRequest()
            val mMediaSceneId = youthMediaConfig.media_scene_id
            val mMediaMixedPositionId = youthMediaConfig.media_mixed_position_id
            mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
            // The dialog is dismissed first on every award close, verified or not, then the claim
            // follows the same path as the coin flow.
            mobMixedMediaLoadHelper?.requestMixedMedia(activity = activity, sceneId = mMediaSceneId,
                    positionId = mMediaMixedPositionId, showLoading = true, ignoreSpecialMedia = true,
                    failedCallback = { success, message ->
                        YouthLogger.e(classTarget, "红包广告请求结果: PositionId=$mMediaMixedPositionId, Success=$success, Message=$message")
                    },
                    awardVerifyCallback = { awardVerify, clickState, mediaExtra ->
                        redPacketDialog.dismiss()
                        if (awardVerify) {
                            requestReward(activity, rewardType, "rotary_reward", sign, clickState, false, "", function, toJsonOrEmpty(mediaExtra))
                        } else {
                            ToastUtils.showMediaRewardTips()
                        }
                    })
        }
    }

    /**
     * 权重随机广告
     */
    private fun showAdMobByWeight(activity: FragmentActivity, function: CallBackFunction, youthMediaConfig: YouthMediaConfig) {
        // Unlike the other flows, an empty position id here also replies success false, so the
        // caller is not left waiting.
        if (youthMediaConfig.media_mixed_position_id.isEmpty()) {
            val resultJson = JsonObject()
            resultJson.addProperty("success", false)
            resultJson.addProperty("msg", "广告位配置信息异常")
            function.onCallBack(resultJson.toString())
            ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nAction=ShowAdMobByWeight")
            return
        }
        // Same cancel-then-replace step as the other flows, keeping one active loader.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        val mMediaSceneId = youthMediaConfig.media_scene_id
        val mMediaMixedPositionId = youthMediaConfig.media_mixed_position_id
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.requestMixedMedia(activity = activity, sceneId = mMediaSceneId,
                positionId = mMediaMixedPositionId, showLoading = true, ignoreSpecialMedia = true,
                failedCallback = { success, message ->
                    YouthLogger.e(classTarget, "权重广告请求结果: PositionId=$mMediaMixedPositionId, Success=$success, Message=$message")
                    run {
                        // A failed request is reported to the caller as success false, with the
                        // loader's message as msg.
                        val resultJson = JsonObject()
                        resultJson.addProperty("success", false)
                        resultJson.addProperty("msg", "$message")
                        // Each failure invocation sends its own reply, and the award callback
                        // below can send another, so the caller may receive more than one reply
                        // for one request.
                        function.onCallBack(resultJson.toString())
                    }
                },
                awardVerifyCallback = { _, _, mediaExtra ->
                    function.onCallBack(toJsonOrEmpty(mediaExtra))
                })
    }
}
