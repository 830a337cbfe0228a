package cn.callerio.news.mob.module.profitable.method

/**
 * Mode 3.0: a page counts by stay time alone.
 */
class BrowseMethod3Helper : BrowseMethodHelper() {

    override fun countsClicks(): Boolean = false

    override fun countsSlides(): Boolean = false
}
