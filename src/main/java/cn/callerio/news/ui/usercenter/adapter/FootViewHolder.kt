/*
 * Binds a footer section of the user centre list into a fixed layout of eight cells. Each cell
 * pairs an image, a title and a prompt. The four view arrays are index-aligned, so entry n of
 * item_data fills slot n of each array. Any slot beyond the data is hidden. For view types 6 and 7
 * the header text is replaced with a fixed title. The isFoot1 flag, which the adapter sets to true
 * for view type 6, decides whether taps are tagged "read" or "help" before they reach the
 * adapter's action listener.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.InUserLineFoot1V2Binding
import cn.callerio.news.model.mytab.UserCenterItemInfo
import cn.callerio.news.utils.NClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FootViewHolder(
    private val adapter: UserCenterAdapter,
    parent: ViewGroup,
    private val isFoot1: Boolean
) : UserCenterHolder<InUserLineFoot1V2Binding>(
    InUserLineFoot1V2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun convert(item: UserCenterItemInfo) {
        getDataBinding()?.run {
            // The flow helper is handed all eight cell ids on every bind, so it lays them out in
            // this fixed order.
            actionFlow.referencedIds = intArrayOf(
                R.id.llMain1,
                R.id.llMain2,
                R.id.llMain3,
                R.id.llMain4,
                R.id.llMain5,
                R.id.llMain6,
                R.id.llMain7,
                R.id.llMain8
            )
            val images = arrayOf(
                ivImg1,
                ivImg2,
                ivImg3,
                ivImg4,
                ivImg5,
                ivImg6,
                ivImg7,
                ivImg8
            )
            val cells = arrayOf(
                llMain1,
                llMain2,
                llMain3,
                llMain4,
                llMain5,
                llMain6,
                llMain7,
                llMain8
            )
            val titles = arrayOf(
                ivText1,
                ivText2,
                ivText3,
                ivText4,
                ivText5,
                ivText6,
                ivText7,
                ivText8
            )
            val prompts = arrayOf(
                tvUserPrompt1,
                tvUserPrompt2,
                tvUserPrompt3,
                tvUserPrompt4,
                tvUserPrompt5,
                tvUserPrompt6,
                tvUserPrompt7,
                tvUserPrompt8
            )
            // A title is only replaced when one was supplied. Any view type other than 6 or 7
            // leaves tvName untouched.
            if (!TextUtils.isEmpty(item.item_title)) {
                when (item.itemType) {
                    6 -> {
                        // The model's title is changed as well as the label, so later readers of
                        // this item see the fixed title.
                        item.item_title = "常用工具"
                        tvName.text = "常用工具"
                    }
                    7 -> {
                        item.item_title = "帮助与反馈"
                        tvName.text = "帮助与反馈"
                    }
                }
            }
            // Only the first eight entries have slots in the layout
            item.item_data.take(8).forEachIndexed { index, mdItem ->
                ImageLoaderHelper.get().load(images[index].context, mdItem.image, R.drawable.transparent_bg, images[index])
                titles[index].text = mdItem.title
                if (!TextUtils.isEmpty(mdItem.text)) {
                    prompts[index].text = mdItem.text
                    prompts[index].visibility = View.VISIBLE
                } else {
                    // GONE collapses the empty prompt, unlike the grid section, which keeps the
                    // prompt's space.
                    prompts[index].visibility = View.GONE
                }
                // The listener is only attached if action is set at bind time. A listener set
                // later takes effect only on the next bind.
                if (adapter.action != null) {
                    cells[index].setOnClickListener { v ->
                        if (NClick.isFastClick(v)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        // The tag is written when the cell is tapped, not when it is bound, so the
                        // child entry carries "read" or "help" only after a tap.
                        mdItem.item_type = if (isFoot1) "read" else "help"
                        adapter.action?.onCallBack(mdItem)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
                // The cell is made visible again because a holder reused from a shorter list may
                // have hidden it.
                cells[index].visibility = View.VISIBLE
            }
            // This hides the unused slots. With 3 entries it hides cells 3 to 7. With 8 or more
            // entries the range 8..7 is empty and nothing is hidden.
            for (i in item.item_data.size..7) cells[i].visibility = View.GONE
        }
    }
}
