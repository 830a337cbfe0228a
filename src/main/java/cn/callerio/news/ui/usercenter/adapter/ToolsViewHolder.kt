/*
 * Binds the tools section, which shows up to three tool icons under a title. The row itself acts
 * as a "more" entry. On each bind the icons are first cleared and unhooked, and then only as many
 * as item_data supplies are refilled and made tappable. Taps on the row or on an icon go to the
 * adapter's action listener, tagged with the "my_tools" event title. Every bind also records a
 * show event for this section.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.InUserToolsBinding
import cn.callerio.news.model.mytab.UserCenterItemInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.utils.NClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ToolsViewHolder(
    private val adapter: UserCenterAdapter,
    parent: ViewGroup
) : UserCenterHolder<InUserToolsBinding>(
    InUserToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun convert(item: UserCenterItemInfo) {
        getDataBinding()?.apply {
            tvName.text = item.item_title
            val mImgArr = arrayOf(
                ivImg1,
                ivImg2,
                ivImg3
            )
            // Resetting the images and listeners first means a reused holder does not keep icons
            // or taps from a previous item. This matters most when the new list is shorter.
            mImgArr.forEach { img ->
                img.setImageResource(R.drawable.transparent_bg)
                img.setOnClickListener(null)
                img.isClickable = false
            }
            // A tap on the row sends the section item itself, not a child. Its event_title and
            // title are rewritten just before the callback.
            rootView.setOnClickListener { v ->
                if (NClick.isFastClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
                if (adapter.action != null) {
                    item.event_title = "my_tools"
                    item.title = "更多"
                    adapter.action?.onCallBack(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            item.item_data?.apply {
                // Entries are only bound when there are three or fewer, matching the three image
                // slots. With four or more, all icons stay blank and untappable.
                if (size <= 3) {
                    forEachIndexed { index, bean ->
                        //装上统计代码
                        bean.event_title = "my_tools"
                        ImageLoaderHelper.get().load(mImgArr[index].context, bean.image, R.drawable.transparent_bg, mImgArr[index])
                        mImgArr[index].setOnClickListener { v ->
                            if (NClick.isFastClick(v)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return@setOnClickListener
                            }
                            if (adapter.action != null) {
                                adapter.action?.onCallBack(bean)
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }


                    }
                }
            }
            // This runs on every bind, so a show event is recorded each time the row is bound or
            // rebound while scrolling.
            SensorElementShowParam("my_page", "my_tools", "银发助手", "").track()
        }

    }
}
