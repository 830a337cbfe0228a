package cn.callerio.news.ui.usercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.mytab.UserCenterItemInfo

/** A full-width banner (the adapter's banner height); a click goes to the entry's target. */
class BannerViewHolder1(private val adapter: UserCenterAdapter, parent: ViewGroup) :
    UserCenterHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(R.layout.in_user_line_banner1, parent, false)) {

    private val image: ImageView = itemView.requireViewById(R.id.iv_banner)

    override fun convert(item: UserCenterItemInfo) {
        image.layoutParams = image.layoutParams.apply { height = adapter.bannerHeight }
        ImageLoaderHelper.get().load(image.context, item.image, R.drawable.transparent_bg, image)
        itemView.visibility = if (item.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { adapter.action?.onCallBack(item) }
    }
}
