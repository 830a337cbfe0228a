/*
 * Names where a hot-rank entry came from, such as search, feed item bottom, feed hot rank, feed
 * interaction or topic page, each with a string code.
 */
package cn.callerio.news.ui.ai

enum class HotRankFromType(val value: String) {
    /**
     * 0：无
     */
    NOTHING("0"),

    /**
     * 1：搜索
     */
    SEARCH("1"),

    /**
     * 2：列表item底部位置展示
     */
    FEED_ITEM_BOTTOM("2"),

    /**
     * 3：Feed流热度榜
     */
    FEED_HOT_DOTS_RANK("3"),

    /**
     * 4：Feed流互动
     */
    FEED_RECOMMEND_INTERACTIVE("4"),

    /**
     * 5：话题聚合页
     */
    TOPIC("5")
}
