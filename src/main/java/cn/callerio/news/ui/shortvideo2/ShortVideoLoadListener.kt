package cn.callerio.news.ui.shortvideo2

import cn.callerio.news.basic.utils.logger.YouthLogger
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener

/**
 * Logs how the short-video feed of the home tab loaded.
 */
class ShortVideoLoadListener : FeedLayoutLoadListener {
    override fun onLoadError(code: Int, message: String?) {
        YouthLogger.e("ShortVideoFragment", "feed load error ($code, $message)")
    }

    override fun onLoadSuccess() {
        YouthLogger.d("ShortVideoFragment", "feed load success")
    }
}
