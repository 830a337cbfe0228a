package cn.callerio.news.ui.usercenter.view

/**
 * Paging state of a pull-to-refresh list.
 */
class PtrPager {
    /** The page the next load asks for (from 1). */
    var currentPage: Int = FIRST_PAGE
        private set

    var hasMoreData: Boolean = true

    fun incCurrentPage() {
        currentPage++
    }

    fun reset() {
        currentPage = FIRST_PAGE
        hasMoreData = true
    }

    fun isFirstPage(): Boolean = currentPage == FIRST_PAGE

    companion object {
        const val FIRST_PAGE = 1
    }
}
