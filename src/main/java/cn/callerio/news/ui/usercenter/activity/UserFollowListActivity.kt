package cn.callerio.news.ui.usercenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.callerio.news.model.UserFollowListModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.TitleFragmentActivity
import io.reactivex.Observable

/**
 * The accounts a user follows; a click opens the account's home page.
 */
class UserFollowListActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "${intent.getStringExtra(EXTRA_NAME) ?: ""}的关注"

    override fun createFragment(): Fragment = FollowFragment().apply {
        arguments = Bundle().apply { putString(EXTRA_USER_ID, intent.getStringExtra(EXTRA_USER_ID)) }
    }

    class FollowFragment : SimpleListFragment<UserFollowListModel>() {
        private val userId: String get() = arguments?.getString(EXTRA_USER_ID) ?: ""

        override val emptyText: String = "还没有关注"

        override fun load(page: Int): Observable<List<UserFollowListModel>> =
            ApiService.getInstance().followUserList(userId, 1, "", page).map { it.items ?: emptyList() }

        override fun line(item: UserFollowListModel) = SimpleLineAdapter.Line(item.name, item.desc)

        override fun onItemClick(item: UserFollowListModel, position: Int) {
            UserHomeActivity.start(requireContext(), item.id ?: return, null)
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_NAME = "user_name"

        @JvmStatic
        fun start(context: Context, userId: String?, name: String?) {
            context.startActivity(Intent(context, UserFollowListActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_NAME, name))
        }
    }
}
