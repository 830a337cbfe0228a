package cn.callerio.news.ui.homearticle.fragment

/**
 * Lets the home page follow its feed lists' scrolling (the feeds report, the page reacts).
 */
object HomeFragmentModel {

    interface ArticleFeedFragmentListener {
        fun onScrollStateChanged(newState: Int)
        fun onScrolled(dy: Int)
    }

    private var listener: ArticleFeedFragmentListener? = null

    @JvmStatic
    fun setListener(listener: ArticleFeedFragmentListener?) {
        this.listener = listener
    }

    /** A feed list's scroll state changed. */
    @JvmStatic
    fun onScrollStateChanged(newState: Int) {
        listener?.onScrollStateChanged(newState)
    }

    /** A feed list scrolled by [dy]. */
    @JvmStatic
    fun onScrolled(dy: Int) {
        listener?.onScrolled(dy)
    }

    @JvmStatic
    fun onDestroy() {
        listener = null
    }
}
