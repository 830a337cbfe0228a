/*
 * SmartRefreshLayout subclass that pairs the refresh view with a PtrPager so paging state follows
 * refresh and load-more events. Callers register through setOnDataRefreshLoadMoreListener, which
 * resets the pager before forwarding each refresh, and report each loaded page through setHasMore,
 * which advances the page only while more data exists.
 */
package cn.callerio.news.ui.usercenter.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ExtendsRefreshLayout : SmartRefreshLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Writes a field on the ClassicsFooter class itself, so every footer of that class shows
        // an empty finish text, not only this layout's.
        ClassicsFooter.REFRESH_FOOTER_FINISH = ""
        setEnableAutoLoadMore(true)
    }

    val pager: PtrPager = PtrPager()

    fun setOnDataRefreshLoadMoreListener(dataListener: OnRefreshLoadMoreListener?): RefreshLayout {
        return this.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                dataListener?.onLoadMore(refreshLayout)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pager.reset()
                dataListener?.onRefresh(refreshLayout)
            }
        })
    }

    fun startRefresh() {
        setStateRefreshing(true)
    }

    /**
     * 设置有没有更多数据
     */
    fun setHasMore(isHasMore: Boolean) {
        pager.hasMoreData = isHasMore
        if (isHasMore) {
            // 翻页
            pager.incCurrentPage()
        }
    }


}
