package cn.callerio.news.model

/**
 * Where a content was played or clicked; value is the click source sent in the video reports.
 */
enum class ArticleFromPosition(val value: String) {
    LIST("list")
}
