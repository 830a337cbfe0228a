package cn.callerio.news.ui.reward

import android.graphics.Rect
import cn.callerio.news.model.AcceptRewardInfo

/**
 * A page that shows the "reward received" tip itself. Returns true when it took care of it.
 */
interface AcceptRewardTipsIntercept {
    fun onIntercept(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean
}
