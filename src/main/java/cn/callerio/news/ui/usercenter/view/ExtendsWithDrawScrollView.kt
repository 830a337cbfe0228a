/*
 * NestedScrollView that reports each vertical scroll change to one registered listener with both
 * the raw offset and a page index computed from the screen height. Only one listener is held;
 * setting another, or null, replaces it.
 */
package cn.callerio.news.ui.usercenter.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ScreenUtils

/**
 * 提现中心监听滑动自定义nestedScrollView
 */
class ExtendsWithDrawScrollView : NestedScrollView {

    private var onScrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onScroll(scrollY: Int, page: Int)
    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Integer division of the scroll offset by ScreenUtils.getScreenHeight(), so every offset inside one step maps
        // to the same page index.
        val page = t / ScreenUtils.getScreenHeight()
        // Example: a screen height of 1920 and t = 2500 give page 1, and t = 3840 gives page 2.
        // With no listener set nothing is reported.
        this.onScrollListener?.onScroll(t, page)
    }

    fun setOnScrollListener(onScrollListener: OnScrollListener?) {
        this.onScrollListener = onScrollListener
    }

}
