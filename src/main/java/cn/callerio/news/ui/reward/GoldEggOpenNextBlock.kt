package cn.callerio.news.ui.reward

import android.app.Activity
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.ui.reward.dialog.RewardGoldEggAcquireDialog

/**
 * After a gold egg was opened on an article/video detail page: offers it in the acquire dialog,
 * anchored on the page's reward circle.
 */
class GoldEggOpenNextBlock(
    private val activity: Activity,
    private val helper: RewardViewHelper
) : (RewardGoldEgg) -> Unit {

    override fun invoke(egg: RewardGoldEgg) {
        if (activity.isFinishing || activity.isDestroyed) return
        RewardGoldEggAcquireDialog(activity, egg, null, helper.rewardView, null).show()
    }
}
