/*
 * Fills a titled grid section of the user centre list. The grid widget is given the number of
 * entries in item_data. It then calls back once per cell to fill the image, title and optional
 * prompt, and it reports a tap by index. A tap forwards the tapped child entry, marked as type
 * "apps", to the adapter's shared action listener.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.InUserLineBodyBinding
import cn.callerio.news.model.mytab.UserCenterItemInfo
import cn.callerio.news.utils.NClick

class BodyViewHolder(
    private val adapter: UserCenterAdapter,
    parent: ViewGroup
) : UserCenterHolder<InUserLineBodyBinding>(
    InUserLineBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun convert(item: UserCenterItemInfo) {
        getDataBinding()?.apply {
            textTitle.text = item.item_title
            // The count passed here sizes the grid. The loader's arrayPosition and the click's
            // position both index back into this same item_data list.
            gridviewpager.setDataAllCount(item.item_data.size)
                .setImageTextLoaderCallback { container, imageView, titleTv, promptTv, arrayPosition ->
                    val mdItem: UserCenterItemInfo = item.item_data[arrayPosition]
                    // The tag joins the parent's item_type and the child's title. For example,
                    // type 5 with title A gives highlightViewTag(5-A).
                    container.tag = "highlightViewTag(" + item.item_type + "-" + mdItem.title + ")"
                    if (!TextUtils.isEmpty(mdItem.image)) {
                        ImageLoaderHelper.get().load(imageView.context, mdItem.image, R.drawable.transparent_bg, imageView)
                    }
                    titleTv.text = mdItem.title
                    if (!TextUtils.isEmpty(mdItem.text)) {
                        promptTv.text = mdItem.text
                        promptTv.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the prompt's space, so cells with and
                        // without a prompt line up the same way.
                        promptTv.visibility = View.INVISIBLE
                    }
                }.setGridItemClickListener { position ->
                    if (NClick.isNotFastClick()) {
                        val mdItem: UserCenterItemInfo? = item.item_data[position]
                        if (adapter.action != null && mdItem != null) {
                            // item_type is overwritten on the child object itself before the
                            // callback, so the listener always receives "apps" whatever the field
                            // held before.
                            mdItem.item_type = "apps"
                            adapter.action?.onCallBack(mdItem)
                        }
                    }
                }
                .show()
        }
    }
}
