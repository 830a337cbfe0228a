/*
 * Handles the end of the reward video that doubles the sign-in red pack: when the play was
 * rewarded and carries media extra data, it requests the doubled reward for the sign info and
 * first task held since construction; otherwise it shows a hint toast.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.R
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.Sign
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.ToastUtils

/**
 * 广告观看完成回调.
 *
 * @param homeActivity 首页Activity实体类.
 * @param sign 签到信息.
 * @param firstTask 第一个任务.
 */
internal class SignRedPackDoubleCallback(
        private val homeActivity: HomeActivity,
        private val sign: Sign,
        private val firstTask: TaskCenterItemInfo
) : (Boolean, Boolean, YouthMediaExtra?) -> Unit {

    override fun invoke(rewarded: Boolean, verify: Boolean, extra: YouthMediaExtra?) {
        if (rewarded && extra != null) {
            TaskCenterHelper.requestSignRedPackDoubleReward(homeActivity, sign, firstTask, extra)
        } else {
            ToastUtils.toast(R.string.play_reward_video_tips)
        }
    }

}
