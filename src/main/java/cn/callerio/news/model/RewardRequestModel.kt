package cn.callerio.news.model

import android.app.Activity
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.RewardDialogHelper
import cn.callerio.news.model.mob.dialog.RewardVideoAwardDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Claims rewards from the server (task, video, box, lottery and title rewards), keeps the cached
 * account up to date and shows the reward dialog the server answers with.
 * Loaded through [ZqModel.loadRewardRequestModel].
 */
class RewardRequestModel : BaseModel() {

    private val gson = Gson()

    private fun toJson(value: Any?): String = if (value == null) "" else gson.toJson(value)

    /** The reward_action JSON the reward endpoint expects; a plain action is wrapped. */
    private fun rewardParam(rewardAction: String?): String {
        if (rewardAction.isNullOrEmpty()) return ""
        return if (rewardAction.trimStart().startsWith("{")) rewardAction
        else gson.toJson(mapOf("reward_action" to rewardAction))
    }

    /**
     * Subscribes on io and delivers on main; a failed answer (success false or no items) goes to
     * [error] with the server message.
     */
    private fun <T> subscribeReward(
        observable: Observable<BaseResponseModel<T>>,
        success: (T) -> Unit,
        error: (Throwable) -> Unit
    ) {
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val items = response.items
                if (response.success && items != null) {
                    success(items)
                } else {
                    error(Throwable(response.message ?: "奖励领取失败"))
                }
            }, { throwable -> error(throwable) })
        compositeDisposable.add(disposable)
    }

    private fun updateAccount(info: HttpDialogRewardInfo) {
        UserCenterHelper.updateUserAccount(info.total_red, info.total_score)
    }

    private fun showDialog(activity: Activity?, info: HttpDialogRewardInfo, closeCallback: (() -> Unit)? = null) {
        if (activity != null && !activity.isFinishing) {
            RewardDialogHelper.showRewardDialog(info, activity, closeCallback)
        }
    }

    /**
     * Claims the reward of a task: [action] is the task's reward action, [rewardAction] its
     * send_reward_action (plain or already as JSON), [param] extra data and [mediaExtra] the ad
     * that was watched for it, if any.
     */
    fun requestTaskCenterReward(
        activity: Activity?,
        action: String?,
        rewardAction: String?,
        param: String?,
        mediaExtra: YouthMediaExtra?,
        success: (HttpDialogRewardInfo) -> Unit,
        error: (Throwable) -> Unit
    ) {
        if (action.isNullOrEmpty()) {
            error(Throwable("奖励配置异常，请稍后再试"))
            return
        }
        subscribeReward(
            ApiService.getInstance().toGetReward2(
                action, rewardParam(rewardAction), param ?: "", "0", "0", toJson(mediaExtra)
            ),
            { info ->
                updateAccount(info)
                success(info)
            }, error
        )
    }

    /**
     * Claims the second (video) reward of a dialog. [params] holds reward_action,
     * send_reward_action, extra and the media extra JSON, in that order; with [showDialog] the
     * server's next dialog is shown.
     */
    fun requestSecondRewardInterface(
        activity: Activity?,
        params: Array<String>,
        showDialog: Boolean,
        success: (HttpDialogRewardInfo) -> Unit,
        error: (Throwable) -> Unit
    ) {
        val action = params.getOrNull(0).orEmpty()
        if (action.isEmpty()) {
            error(Throwable("奖励配置异常，请稍后再试"))
            return
        }
        subscribeReward(
            ApiService.getInstance().toGetReward2(
                action,
                rewardParam(params.getOrNull(1)),
                params.getOrNull(2).orEmpty(),
                "0",
                "0",
                params.getOrNull(3).orEmpty()
            ),
            { info ->
                updateAccount(info)
                if (showDialog) showDialog(activity, info)
                success(info)
            }, error
        )
    }

    /**
     * Claims the video reward of a task box: [mobMediaExtra] is the ad just watched, [mobMedia]
     * the cached ad offered for the next double.
     */
    fun requestTaskBoxSecondReward(
        activity: Activity?,
        action: String,
        send_reward_action: String,
        mobMediaExtra: YouthMediaExtra?,
        mobMedia: YouthMediaExtra?,
        success: (HttpDialogRewardInfo) -> Unit,
        error: (Throwable) -> Unit
    ) {
        if (action.isEmpty()) {
            error(Throwable("奖励配置异常，请稍后再试"))
            return
        }
        subscribeReward(
            ApiService.getInstance().toGetReward2(
                action,
                rewardParam(send_reward_action),
                "",
                "0",
                "0",
                toJson(mobMediaExtra),
                "",
                toJson(mobMedia)
            ),
            { info ->
                updateAccount(info)
                showDialog(activity, info)
                success(info)
            }, error
        )
    }

    /** Claims the reward of the extra video of a video award dialog and shows the result. */
    fun requestVideoRewardInterface(activity: Activity?) {
        subscribeReward(ApiService.getInstance().gameVideoReward(), { info ->
            if (activity != null && !activity.isFinishing) {
                // The granted reward comes without a further video offer.
                info.video_ad = null
                RewardVideoAwardDialog.showDialog(activity, info)
            }
        }, { throwable -> YouthToastUtils.showToast(throwable.message) })
    }

    /**
     * Claims the reward of a watched reward video for [action]; [callback] tells whether the
     * reward was granted.
     */
    fun requestVideoCloseRewardInterface(
        activity: Activity?,
        action: String,
        mediaExtra: YouthMediaExtra?,
        callback: (Boolean) -> Unit
    ) {
        subscribeReward(
            ApiService.getInstance().videoCloseReward(action, toJson(mediaExtra)),
            { info ->
                UserCenterHelper.updateUserAccount(info.total_red, info.total_score)
                val dialog = info.dialog
                if (dialog != null) {
                    showDialog(activity, dialog)
                } else if (!info.score.isNullOrEmpty() && info.score != "0") {
                    YouthToastUtils.showToast("恭喜获得${info.score}青豆")
                }
                callback(true)
            }, { throwable ->
                YouthToastUtils.showToast(throwable.message)
                callback(false)
            }
        )
    }

    /**
     * Claims the reward of the home title entry and shows its dialog; the dialog's reward video
     * uses [mediaMixedPositionId] when the server names none. [callback] runs when the request
     * is done, whatever its result.
     */
    fun requestTitleRightReward(
        activity: Activity?,
        action: String,
        mediaMixedPositionId: String,
        callback: () -> Unit
    ) {
        subscribeReward(ApiService.getInstance().sendHeadReward(action), { info ->
            updateAccount(info)
            if (mediaMixedPositionId.isNotEmpty()) {
                val config = info.youthMediaConfig ?: YouthMediaConfig().also { info.youthMediaConfig = it }
                if (config.media_mixed_position_id.isNullOrEmpty()) {
                    config.media_mixed_position_id = mediaMixedPositionId
                }
            }
            showDialog(activity, info)
            callback()
        }, { throwable ->
            YouthToastUtils.showToast(throwable.message)
            callback()
        })
    }

    /**
     * Claims a lucky wheel reward: [getResponse] receives the answer first, then the reward
     * dialog shows and [successCallback] runs; failures go to [errorCallback].
     */
    fun requestLotteryReward(
        activity: Activity?,
        action: String,
        params: String,
        mediaExtra: String?,
        successCallback: () -> Unit,
        getResponse: (HttpDialogRewardInfo) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        subscribeReward(
            ApiService.getInstance().toGetReward2(action, params, "", "0", "0", mediaExtra ?: ""),
            { info ->
                updateAccount(info)
                getResponse(info)
                showDialog(activity, info)
                successCallback()
            }, errorCallback
        )
    }
}
