package cn.callerio.news.ui.reward

import android.app.Activity
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.nav.NavHelper

/**
 * Login started from the reward circle's top tip: once logged in, the circle restarts and the
 * tip's page (if any) opens.
 */
class TopTipsLoginCallBack(
    private val activity: Activity,
    private val helper: RewardViewHelper
) : AbLoginCallBack() {

    override fun onSuccess() {
        helper.showNotLoginFullState(false)
        helper.startProgress()
        val url = helper.topTipUrl
        if (!url.isNullOrEmpty() && !activity.isFinishing) {
            NavHelper.toWeb(activity, url)
        }
    }
}
