/*
 * Inflates the divider row layout for the user-center list; it binds nothing from the entry and
 * ignores the adapter it is given.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cn.callerio.news.R
import cn.callerio.news.model.mytab.UserCenterItemInfo

/** A divider row. */
class LineViewHolder(adapter: UserCenterAdapter, parent: ViewGroup) :
    UserCenterHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(R.layout.in_user_line, parent, false)) {
    override fun convert(item: UserCenterItemInfo) {}
}
