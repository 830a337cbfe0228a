package cn.callerio.news.ui.littlevideo

import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.nav.NavHelper

/**
 * Login from the little-video reward circle's top tip: once logged in, the tip's target (the
 * last reward answer's jump) opens.
 */
internal class TopTipsLoginCallback(
    private val fragment: LittleVideoTabFragment,
    private val rewardCallback: LittleVideoRewardCallback
) : AbLoginCallBack() {
    override fun onSuccess() {
        val activity = fragment.activity ?: return
        rewardCallback.rewardBeanGlobal?.jump?.let { NavHelper.nav(activity, it) }
    }
}
