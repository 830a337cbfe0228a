/*
 * Handles the end of the sign-in reward video: a rewarded play that carries media extra data asks
 * for the sign-in video reward, and anything else shows a hint toast.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.R
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.ToastUtils

/**
 * mob混合广告回调.
 *
 * @param homeActivity 首页Activity实体类.
 */
internal class SignInVideoAdCallback(
        private val homeActivity: HomeActivity
) : (Boolean, Boolean, YouthMediaExtra?) -> Unit {

    override fun invoke(rewarded: Boolean, verify: Boolean, extra: YouthMediaExtra?) {
        // Extra must be present because the reward request passes it on.
        if (rewarded && extra != null) {
            TaskCenterHelper.requestSignInVideoAdReward(homeActivity, extra)
        } else {
            ToastUtils.toast(R.string.play_reward_video_tips)
        }
    }

}
