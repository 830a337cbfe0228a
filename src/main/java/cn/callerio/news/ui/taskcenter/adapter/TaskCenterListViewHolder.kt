/*
 * Renders one task in the task-center list through a view binding: title, score, an optional
 * badge, an icon, a description with an optional progress bar, and an action button styled by
 * status. A show event is sent at most once for each item object, guarded by its isSensor flag.
 * The button and the whole row both hand the item to the action callback. The class is open, so
 * subclasses may override convert.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.utils.click.AnimClick
import kotlinx.android.extensions.LayoutContainer

/*
*   任务中心列表的任务项
* */
open class TaskCenterListViewHolder(
    val binding: ItemTaskcenterListTaskItemBinding,
    val action: CallBackParamListener
) : BaseViewHolder(binding.root), LayoutContainer {

    /**
     * Returns the binding root, so the LayoutContainer view lookups search this item's own layout.
     */
    override val containerView: View
        get() = binding.root

    open fun convert(info: TaskCenterItemInfo) {
        // Only items that have an event name are tracked. isSensor is set before the event is
        // sent, so rebinding the same object does not log it again. A status of -1 is reported as
        // an empty string.
        if (!TextUtils.isEmpty(info.event)) {
            if (!info.isSensor) {
                info.isSensor = true
                SensorsUtils.trackElementShowEvent(
                    "task_page",
                    info.event,
                    info.title,
                    if (info.status != -1) "${info.status}" else ""
                )
            }
        }

        binding.apply {
            title.text = info.title
            score.text = info.score
            badge.text = info.badge

            // Visibility follows the text just set, so a null or empty badge hides the view.
            badge.isVisible = binding.badge.text.isNotNullOrEmpty()

            // Only the exact value "red" selects ic_task_hb; any other value, including null,
            // falls back to the coin icon.
            if (info.icon_type == "red") {
                iconType.setImageResource(R.drawable.ic_task_hb)
            } else {
                iconType.setImageResource(R.drawable.ic_coin_20_20)
            }

            // Progress is shown only when both title_total and title_num are non-empty.
            if (!TextUtils.isEmpty(info.title_total) && !TextUtils.isEmpty(info.title_num)) {
                val spannableString = SpannableString(info.desc)
                var margin = 80.dp2px

                // Totals above 9 widen the margin. For example, a total of 12 gives 89dp, while a
                // total of 5 gives 80dp.
                if (info.title_total.toIntOrZero() > 9) {
                    margin = 89.dp2px
                }

                // Standard(margin, 0) indents only the first line of desc; later lines start at 0.
                val span = LeadingMarginSpan.Standard(margin, 0)
                spannableString.setSpan(
                    span,
                    0, spannableString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                desc.text = spannableString
                progressGroup.isVisible = true
                // Integer percentage, e.g. 3 of 10 gives 30. A title_total that parses to 0
                // shows no progress.
                val progressTotal = info.title_total.toIntOrZero()
                progress.setProgress1(if (progressTotal != 0) info.title_num.toIntOrZero() * 100 / progressTotal else 0)
                // For example, title_num 3 and title_total 10 produce "3/10", with "3" in
                // color_ff4444.
                progressStr.text = YouthSpanString.apply {
                    append(info.title_num) {
                        textColor(YouthResUtils.getColor(R.color.color_ff4444))
                    }
                    append("/")
                    append(info.title_total)
                }
            } else {
                // Every progress view is reset here because holders are recycled; otherwise a
                // previous item's bar and text would stay visible.
                desc.text = info.desc
                progressGroup.isVisible = false
                progress.setProgress1(0)
                progressStr.text = ""
            }

            button.setText(if (!TextUtils.isEmpty(info.but)) info.but else "")

            // Statuses 1, 2 and 666 get the filled style with white text, and status 2 is also
            // dimmed to half opacity. Every other status resets the opacity, because a recycled
            // button may still be dimmed.
            if (info.status == 1 || info.status == 2 || info.status == 666) {
                button.alpha = if (info.status == 2) 0.5f else 1.0f
                button.setTextColor(YouthResUtils.getColor(R.color.white))
                button.setBackgroundResource(R.drawable.bg_task_btn_type2)
            } else {
                button.alpha = 1.0f
                button.setTextColor(YouthResUtils.getColor(R.color.color_ff4444))
                button.setBackgroundResource(R.drawable.bg_task_btn_type1)
            }

            // The button and the row pass the same info to the callback, so a tap on either is
            // handled the same way.
            AnimClick().setClick(button) {
                action.onCallBack(info)
            }

            root.setOnClickListener {
                action.onCallBack(info)
            }
        }
    }
}
