/*
 * Logs the feed layout load result under the ShortVideoFragment tag, including the error code and
 * message on failure. Neither callback changes any state.
 */
package cn.callerio.news.ui.shortvideo2

import cn.callerio.news.basic.utils.logger.YouthLogger

import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener

/**
 * 快手短视频页面 FeedLayoutLoadListener
 */
class ShortVideoFeedListener : FeedLayoutLoadListener {

    override fun onLoadError(code: Int, message: String?) {
        YouthLogger.d("ShortVideoFragment", "feedFragmentListener onLoadError ($code,$message")
    }

    override fun onLoadSuccess() {
        YouthLogger.d("ShortVideoFragment", "feedFragmentListener onLoadSuccess")
    }

}
