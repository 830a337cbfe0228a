package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import cn.callerio.news.model.taskcenter.ShareConfig
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.utils.ShareManager

/**
 * Today's sign-in needs a share first: sharing the configured page to WeChat unlocks it, then
 * [onShared] claims the sign-in reward.
 */
class TaskCenterSignNeedShareDialog(
    activity: Activity,
    private val config: ShareConfig,
    private val onShared: () -> Unit
) : TaskCenterCodeDialog(activity) {

    init {
        addTitle("分享后即可签到")
        addText(config.desc ?: "分享给好友，完成今日签到领取奖励")
        addButton("分享到微信") {
            dismiss()
            val info = ShareInfo().apply {
                title = config.title
                description = config.desc
                url = config.share_url
                thumb = config.image
            }
            ShareManager.shareWx(activity, info)
            onShared()
        }
        addClose()
        build()
    }
}
