package cn.callerio.news.ui.usercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.mytab.UserCenterItemInfo

/** The activity center: a title ("more" link) over a row of activity icons. */
class ActiveCenterHolder(private val adapter: UserCenterAdapter, parent: ViewGroup) :
    UserCenterHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(R.layout.in_user_active_center, parent, false)) {

    private val titleView: TextView = itemView.requireViewById(R.id.tv_active_title)
    private val more: TextView = itemView.requireViewById(R.id.tv_active_more)
    private val container: LinearLayout = itemView.requireViewById(R.id.ll_active_container)

    override fun convert(item: UserCenterItemInfo) {
        titleView.text = item.item_title ?: "活动中心"
        more.visibility = if (item.more_active_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        more.setOnClickListener {
            adapter.action?.onCallBack(UserCenterItemInfo().apply {
                url = item.more_active_url
                jumpType = "1"
                title = item.item_title
            })
        }
        container.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        item.item_data.orEmpty().forEach { entry ->
            val cell = inflater.inflate(R.layout.in_item_user_center_active, container, false)
            val icon: ImageView = cell.findViewById(R.id.iv_active_icon)
            val name: TextView = cell.findViewById(R.id.tv_active_name)
            ImageLoaderHelper.get().load(icon.context, entry.image, R.drawable.transparent_bg, icon)
            name.text = entry.title
            cell.setOnClickListener { adapter.action?.onCallBack(entry) }
            container.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
