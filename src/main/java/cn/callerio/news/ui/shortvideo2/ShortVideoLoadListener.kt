package cn.callerio.news.ui.shortvideo2

/**
 * The short-video feed's load listener is [ShortVideoFeedListener].
 */
typealias ShortVideoLoadListener = ShortVideoFeedListener
