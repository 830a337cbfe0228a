/*
 * Lists withdraw amounts, keeping the selection in each item's isSelected flag. A tap clears any
 * earlier selection, marks the tapped item, redraws the changed rows and reports the item to
 * onSelect. convert colours the selected amount red and copies the flag onto the row view's
 * selected state.
 */
package cn.callerio.news.ui.usercenter.adapter

import android.graphics.Color
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.model.RedPacketItemPay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The withdraw amounts; one can be selected, and the selection is reported.
 */
class WithDrawRedPacketAdapter(
    private val onSelect: (RedPacketItemPay) -> Unit
) : BaseQuickAdapter<RedPacketItemPay, BaseViewHolder>(R.layout.with_darw_red_packet_item_view) {

    init {
        setOnItemClickListener(OnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Clearing first keeps a single selection through taps. Tapping the selected item
            // again clears it and then reselects it, so it stays selected and onSelect still
            // fires.
            clearLastSelected()
            item.isSelected = true
            notifyItemChanged(position)
            onSelect(item)
        })
    }

    override fun convert(holder: BaseViewHolder, item: RedPacketItemPay) {
        holder.setText(R.id.tv_money, "${item.money ?: ""}元")
        holder.setText(R.id.tv_money_sub, item.subText ?: item.money_sub ?: "")
        val money = holder.getView<TextView>(R.id.tv_money)
        money.setTextColor(if (item.isSelected) Color.parseColor("#F5402B") else Color.parseColor("#222222"))
        holder.itemView.isSelected = item.isSelected
    }

    /** Unselects every amount. */
    fun clearLastSelected() {
        data.forEachIndexed { index, pay ->
            if (pay.isSelected) {
                pay.isSelected = false
                notifyItemChanged(index)
            }
        }
    }
}
