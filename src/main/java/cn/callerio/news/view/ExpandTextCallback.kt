package cn.callerio.news.view

/**
 * Told how an ExpandTextView shows its text.
 */
interface ExpandTextCallback {
    /** The text is longer than the folded lines and now shows folded. */
    fun onCollapse()

    /** The text is longer than the folded lines and now shows in full. */
    fun onExpand()

    /** The text fits the folded lines: nothing to expand. */
    fun onLoss()
}
