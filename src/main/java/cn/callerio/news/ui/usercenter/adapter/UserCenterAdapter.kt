/*
 * Multi-type list adapter for the user centre page. It maps each view type to a holder class and
 * passes binding on to the holder's own convert. It also holds what every holder shares: the
 * action listener for taps and two sizes computed from the window width.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.view.ViewGroup
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.mytab.UserCenterItemInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class UserCenterAdapter(data: MutableList<UserCenterItemInfo>) :
    BaseMultiItemQuickAdapter<UserCenterItemInfo, UserCenterHolder<*>>(data) {
    val bannerHeight =
        (((YouthResUtils.getWindowWidth() - YouthResUtils.dp2px(20)) / 720f) * 120).toInt()
    val headerWidth =
        (YouthResUtils.getWindowWidth() - YouthResUtils.dp2px(40)) / 8
    /**
     * Holders read this at bind or tap time, so it should be set before data is shown.
     */
    var action: CallBackParamListener? = null

    /**
     * Both 6 and 7 use the footer holder, differing only in the isFoot1 flag. Unknown view types
     * fall back to the line holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): UserCenterHolder<*> {
        return when (viewType) {
            2 -> HeaderViewHolder(this, parent)
            3 -> BannerViewHolder1(this, parent)
            4 -> BannerViewHolder2(this, parent)
            1 -> LineViewHolder(this, parent)
            5 -> BodyViewHolder(this, parent)
            8 -> ToolsViewHolder(this, parent)
            6 -> FootViewHolder(this, parent, true)
            7 -> FootViewHolder(this, parent, false)
            9 -> ActiveCenterHolder(this, parent)
            else -> LineViewHolder(this, parent)
        }
    }

    override fun convert(holder: UserCenterHolder<*>, item: UserCenterItemInfo) {
        holder.convert(item)
    }
}
