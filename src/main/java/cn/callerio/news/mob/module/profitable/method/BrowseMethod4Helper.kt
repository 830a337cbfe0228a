package cn.callerio.news.mob.module.profitable.method

/**
 * Mode 4.0: a page counts by stay time and the slides its rule asks for.
 */
class BrowseMethod4Helper : BrowseMethodHelper() {

    override fun countsClicks(): Boolean = false

    override fun countsSlides(): Boolean = true
}
