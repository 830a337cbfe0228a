package cn.callerio.news.mob.module.profitable.method

/**
 * Mode 5.0: a page counts by stay time and the clicks and slides its rule asks for.
 */
class BrowseMethod5Helper : BrowseMethodHelper() {

    override fun countsClicks(): Boolean = true

    override fun countsSlides(): Boolean = true
}
