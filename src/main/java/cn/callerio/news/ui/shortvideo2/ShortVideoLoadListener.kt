package cn.callerio.news.ui.shortvideo2

/**
 * The short-video feed's load listener is the first commit's [ShortVideoFeedListener].
 */
typealias ShortVideoLoadListener = ShortVideoFeedListener
