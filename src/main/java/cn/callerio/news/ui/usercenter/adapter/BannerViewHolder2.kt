/*
 * Binds one user-center entry into a banner row. The image loads with a transparent placeholder,
 * and the button text is hidden when it is null or empty. Tapping anywhere on the row hands the
 * entry to the adapter's action callback; if no callback is set, the tap does nothing.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.mytab.UserCenterItemInfo

/** An activity banner with a title and a button text. */
class BannerViewHolder2(private val adapter: UserCenterAdapter, parent: ViewGroup) :
    UserCenterHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(R.layout.in_user_line_banner2, parent, false)) {

    private val image: ImageView = itemView.requireViewById(R.id.iv_banner)
    private val title: TextView = itemView.requireViewById(R.id.tv_banner_title)
    private val button: TextView = itemView.requireViewById(R.id.tv_banner_button)

    override fun convert(item: UserCenterItemInfo) {
        ImageLoaderHelper.get().load(image.context, item.image, R.drawable.transparent_bg, image)
        // A null item_title falls back to title, but an empty non-null item_title is kept and
        // shows a blank title.
        title.text = item.item_title ?: item.title
        button.text = item.button
        button.visibility = if (item.button.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { adapter.action?.onCallBack(item) }
    }
}
