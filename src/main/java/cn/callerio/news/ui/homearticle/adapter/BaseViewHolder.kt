package cn.callerio.news.ui.homearticle.adapter

import android.view.View

/**
 * Base of the list holders built on the quick adapter library (view lookup by id, cached).
 */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)
