package cn.callerio.news.ui.shortvideo

import android.app.Activity
import cn.callerio.news.model.Article
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.ui.homearticle.dialog.ShareDialog

/**
 * Opens the share panel for an article or video.
 */
class ShortVideoShareUtil {
    companion object {
        fun openShareDialog(activity: Activity?, shareInfo: ShareInfo, article: Article?, page: Int) {
            if (activity == null || activity.isFinishing) return
            shareInfo.article = shareInfo.article ?: article
            ShareDialog(activity, shareInfo, article, page).show()
        }
    }
}
