/*
 * Lists the user's messages through SimpleListFragment. Loading page 1 marks them read, both
 * locally and on the server.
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
 * Messages to the user (replies, likes...). Opening the list marks them read.
 */
class UserMessageListFragment : SimpleListFragment<SystemNotice>() {
    /**
     * Seconds since the epoch, fixed at creation and sent with every page.
     */
    private val requestTime = System.currentTimeMillis() / 1000

    override val emptyText: String = "暂无消息"

    override fun load(page: Int): Observable<List<SystemNotice>> =
        ApiService.getInstance().userMessage(page, requestTime).map { it.items ?: emptyList() }
            .doOnNext { if (page == 1) markRead() }

    private fun markRead() {
        // The local count is zeroed at once. The event is posted only when the server call
        // succeeds, so after a failure the stored 0 is reported on the next post.
        SP2Util.putInt(KEY_UNREAD, 0)
        mCompositeDisposable.add(ApiService.getInstance().usermessageRead("message")
            .subscribeOn(Schedulers.io()).subscribe({ postUnreadMessages() }, {}))
    }

    override fun line(item: SystemNotice) = SimpleLineAdapter.Line(item.title, item.content, item.time)

    companion object {
        const val KEY_UNREAD = "unread_msg_message"
    }
}
