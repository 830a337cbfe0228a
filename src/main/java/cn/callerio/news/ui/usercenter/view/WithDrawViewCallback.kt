package cn.callerio.news.ui.usercenter.view

/**
 * Told by the withdraw coin view around binding an account.
 */
interface WithDrawViewCallback {
    /** Binding is about to start. */
    fun onBindPerpare()

    /** Binding finished; the withdrawal may be retried. */
    fun onTiredWithDrawBind()
}
