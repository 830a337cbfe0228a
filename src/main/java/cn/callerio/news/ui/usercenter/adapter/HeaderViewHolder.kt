/*
 * Binds the header row of the user centre list, which holds exactly four cells. Each cell shows an
 * image, a title and an optional prompt badge. The badge is positioned horizontally from the
 * adapter's headerWidth. Every entry is tagged as type "header", and a tap forwards it to the
 * adapter's action listener, with rapid repeat taps filtered out.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.InUserLineHeaderBinding
import cn.callerio.news.model.mytab.UserCenterItemInfo
import cn.callerio.news.utils.NClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HeaderViewHolder(
    private val adapter: UserCenterAdapter,
    parent: ViewGroup
) : UserCenterHolder<InUserLineHeaderBinding>(
    InUserLineHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun convert(item: UserCenterItemInfo) {
        getDataBinding()?.run {
            val images = arrayOf(
                ivImg1, ivImg2, ivImg3, ivImg4
            )
            val cells = arrayOf(
                llMain1, llMain2, llMain3, llMain4
            )
            val titles = arrayOf(
                ivText1, ivText2, ivText3, ivText4
            )
            val prompts = arrayOf(
                tvUserPrompt1, tvUserPrompt2, tvUserPrompt3, tvUserPrompt4
            )

            val dataList = item.item_data
            dataList.apply {
                // The four cells are only filled when the list has exactly four entries. Any other
                // size leaves the views as they were.
                if (dataList?.size == 4) {
                    dataList?.forEachIndexed { index, mdItem ->
                        ImageLoaderHelper.get().load(images[index].context, mdItem.image, R.drawable.transparent_bg, images[index])
                        titles[index].text = mdItem.title
                        if (!TextUtils.isEmpty(mdItem.text)) {
                            prompts[index].text = mdItem.text
                            prompts[index].visibility = View.VISIBLE
                            val params = prompts[index].layoutParams as FrameLayout.LayoutParams
                            val u = index * 2
                            // Because u is twice the index, the margin is headerWidth times (1 +
                            // 2·index). With headerWidth 120 this gives 120, 360, 600 and 840.
                            // Since headerWidth is one eighth of the width, the badges sit at 1/8,
                            // 3/8, 5/8 and 7/8 across.
                            params.leftMargin = adapter.headerWidth + (adapter.headerWidth * u)
                            prompts[index].layoutParams = params
                        } else {
                            prompts[index].visibility = View.GONE
                        }
                        // The tag is set at bind time, so the entry already reads "header" before
                        // any tap.
                        mdItem.item_type = "header"
                        cells[index].setOnClickListener { v ->
                            if (NClick.isFastClick(v)) {
                                // A fast repeat tap is still reported to the click tracker, but it
                                // does not reach the callback.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return@setOnClickListener
                            }
                            adapter.action?.onCallBack(mdItem)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                }
            }
        }
    }
}
