package cn.callerio.news.ui.usercenter.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import cn.callerio.news.model.mytab.UserCenterItemInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base of the "mine" tab rows: holds the row's binding (when it has one) and binds an entry.
 */
abstract class UserCenterHolder<B : ViewDataBinding> private constructor(
    view: View,
    private val binding: B?
) : BaseViewHolder(view) {

    constructor(binding: B) : this(binding.root, binding)

    constructor(view: View) : this(view, null)

    fun getDataBinding(): B? = binding

    abstract fun convert(item: UserCenterItemInfo)
}
