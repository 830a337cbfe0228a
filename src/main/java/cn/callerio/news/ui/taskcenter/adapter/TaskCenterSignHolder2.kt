/*
 * Shows the seven day cells of the sign card. The adapter keeps its own copy of the days and binds
 * each holder with its day and the day before it. The holder picks a top hint or a price for the
 * shared slot, an icon for the sign and double-reward state, and a label and colour for today,
 * past or future days.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.databinding.ItemTaskcenterSign2Binding
import cn.callerio.news.model.Sign
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.view.adapter.QuickViewHolder

/**
 * 签到
 */
private class TaskCenterSignHolder2(
    val binding: ItemTaskcenterSign2Binding
) : QuickViewHolder(binding.root) {

    /**
     * lastItem is the previous day in the list, or null for the first cell, and is read only by
     * the tomorrow case.
     */
    fun setData(
        item: Sign,
        lastItem: Sign?
    ) {
        // Day 1 has no left connector and day 7 has no right one; hiding them with isInvisible
        // keeps their space.
        binding.lineLeft.isInvisible = item.day == 1
        binding.lineRight.isInvisible = item.day == 7
        //是否是明天直接打卡
        when {
            // The first matching branch wins: tomorrow (offsetDay 1) gets this hint when the
            // previous day is signed and has no pending double reward.
            item.offsetDay == 1 && lastItem != null && lastItem.isSigned && !lastItem.isDoubleReward -> {
                //明天直接打卡
                val build = YouthSpanString.apply {
                    append(
                        YouthResUtils.getDrawable(
                            R.drawable.icon_task_center_tomorrow_hint_wx,
                            getDp2px(12),
                            getDp2px(11)
                        ),
                        1
                    )
                    append("直接打款")
                }
                binding.topHintText.text = build
                // The hint width is set per case to fit its text, and the else branch sets it to
                // 0.
                binding.topHint.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = getDp2px(80)
                }
            }

            item.isToday && item.isSigned && item.isDoubleReward -> {
                //再领1次
                binding.topHintText.text = "再领1次"
                binding.topHint.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = getDp2px(70)
                }
            }

            else -> {
                binding.topHintText.text = ""
                binding.topHint.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = 0
                }
            }
        }
        // Visibility follows the text, so the empty text from the else branch hides the hint.
        binding.topHint.isVisible = binding.topHintText.text.isNotEmpty()

        // Hint and price share one slot, so exactly one of them is visible.
        binding.price.isVisible = !binding.topHint.isVisible

        val cache = TaskCenterDataHelper.signInfo.cache
        val isSign = cache?.is_sign
        // Past days show nothing, and today and day 7 always show the amount. Other days alternate
        // by offsetDay parity: when is_sign is true, offsets 1 and 3 show it; when false, offsets
        // 2 and 4 do. A null cache shows only today and day 7.
        binding.price.text = when {
            item.offsetDay < 0 -> ""
            item.isToday || item.day == 7 -> "${item.red_packet}元"
            isSign == true && item.offsetDay % 2 == 1 ->
                "${item.red_packet}元"

            isSign == false && item.offsetDay % 2 == 0 ->
                "${item.red_packet}元"

            else -> ""
        }

        // Double reward takes precedence over the day-7 gift, and each static branch cancels the
        // animation first, so a reused holder stops playing it.
        if (item.isSigned && item.isDoubleReward) {
            //翻翻
            binding.icon.setAnimation(R.raw.icon_task_center_double)
            binding.icon.playAnimation()
        } else if (item.day == 7) {
            binding.icon.cancelAnimation()
            binding.icon.setImageResource(R.drawable.icon_task_center_gifts)
        } else {
            if (!item.isSigned) {
                binding.icon.cancelAnimation()
                binding.icon.setImageResource(R.drawable.icon_task_center_unsign)
            } else {
                binding.icon.cancelAnimation()
                binding.icon.setImageResource(R.drawable.icon_task_center_signed)
            }
        }
        if (item.isToday) {
            binding.days.text = when {
                item.isSigned && item.isDoubleReward -> "可翻倍"
                else -> "今天"
            }
            binding.days.setTextColor(Color.parseColor("#FFFC4245"))
            binding.icon.alpha = 1f
        } else {
            if (item.offsetDay < 0) {
                binding.days.text = when {
                    item.isSigned -> "已领"
                    else -> "过期"
                }
                binding.days.setTextColor(Color.parseColor("#FFA9A9AB"))
                binding.icon.alpha = 0.5f
            } else {
                // The number comes from layoutPosition, not item.day, so it depends on list order.
                binding.days.text = "第${layoutPosition + 1}天"
                binding.days.setTextColor(Color.parseColor("#FFA9A9AB"))
                binding.icon.alpha = 1f
            }
        }
    }

}

/**
 * The day cells of the 7-day sign card: one [TaskCenterSignHolder2] a day; a tap on today's cell
 * goes to [onTodayClick].
 */
class TaskCenterSignAdapter(private val onTodayClick: (Sign) -> Unit) : RecyclerView.Adapter<QuickViewHolder>() {

    /**
     * setList replaces the whole content and redraws every row.
     */
    private val days = mutableListOf<Sign>()

    fun setList(list: List<Sign>) {
        days.clear()
        days.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder =
        TaskCenterSignHolder2(ItemTaskcenterSign2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int) {
        val day = days[position]
        (holder as TaskCenterSignHolder2).setData(day, days.getOrNull(position - 1))
        // Every row gets a listener, but it acts only when that day is today.
        holder.itemView.setOnClickListener { if (day.isToday) onTodayClick(day) }
    }
}
