/*
 * Lists system notices through SimpleListFragment, which calls load per page and line per item.
 * Loading page 1 clears the stored unread count and reposts both counts. Tapping a notice tells
 * the server it was read, and the reply is ignored.
 */
package cn.callerio.news.ui.usercenter.fragment

import cn.callerio.news.model.SystemNotice
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.utils.SP2Util
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * System notices; a tapped notice is marked read on the server.
 */
class SystemMessageListFragment : SimpleListFragment<SystemNotice>() {
    /**
     * Seconds since the epoch, fixed when the fragment is created. Every page and read mark sends
     * the same value.
     */
    private val requestTime = System.currentTimeMillis() / 1000

    override val emptyText: String = "暂无通知"

    override fun load(page: Int): Observable<List<SystemNotice>> =
        ApiService.getInstance().systemNoticeList(page, requestTime).map { it.items ?: emptyList() }
            .doOnNext {
                // Only the first page resets the count. Later pages leave it alone.
                if (page == 1) {
                    SP2Util.putInt(KEY_UNREAD, 0)
                    postUnreadMessages()
                }
            }

    override fun line(item: SystemNotice) = SimpleLineAdapter.Line(item.title, item.content, item.time)

    override fun onItemClick(item: SystemNotice, position: Int) {
        // A notice without an id sends nothing. Results and errors of the read mark are discarded.
        val id = item.id ?: return
        mCompositeDisposable.add(ApiService.getInstance().markSystemRead(id, requestTime)
            .subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    companion object {
        const val KEY_UNREAD = "unread_msg_notice"
    }
}
