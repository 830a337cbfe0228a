/*
 * Shows the withdraw amounts as cells built in code: the adapter is given layout 0,
 * onCreateDefViewHolder makes each cell, and convert paints it and fills in the amount and its
 * coin price. Which cell looks selected depends only on selectPosition as it stands when the cell
 * is bound.
 */
package cn.callerio.news.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.model.MoneyItemValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The withdraw amounts: each cell shows the amount and its price in coins; the cell at
 * selectPosition is highlighted.
 */
class MoneyAdapter(data: MutableList<MoneyItemValue>?) :
    BaseQuickAdapter<MoneyItemValue, BaseViewHolder>(0, data) {

    /**
     * This is an index into the data list, not an adapter position. Assigning it redraws nothing,
     * so the caller must notify the adapter for the highlight to move.
     */
    var selectPosition = 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val cell = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumHeight = (64 * density).toInt()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        cell.addView(TextView(parent.context).apply {
            id = ID_MONEY
            textSize = 18f
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        })
        cell.addView(TextView(parent.context).apply {
            id = ID_SCORE
            textSize = 11f
            gravity = Gravity.CENTER
        })
        return BaseViewHolder(cell)
    }

    override fun convert(holder: BaseViewHolder, item: MoneyItemValue) {
        // Headers are subtracted so that a data index is compared. For example, with one header
        // the holder at adapter position 3 is item 2, and it is highlighted when selectPosition is
        // 2.
        val selected = holder.bindingAdapterPosition - headerLayoutCount == selectPosition
        val density = holder.itemView.resources.displayMetrics.density
        holder.itemView.background = GradientDrawable().apply {
            cornerRadius = 6 * density
            setColor(if (selected) Color.parseColor("#FFF5F0") else Color.parseColor("#F7F7F7"))
            setStroke((1 * density).toInt(), if (selected) Color.parseColor("#FF5A36") else Color.TRANSPARENT)
        }
        holder.setText(ID_MONEY, "${item.money.orEmpty()}元")
        holder.setTextColor(ID_MONEY, if (selected) Color.parseColor("#FF5A36") else Color.parseColor("#333333"))
        holder.setText(ID_SCORE, if (item.score.isNullOrEmpty()) "" else "${item.score}青豆")
        holder.setTextColor(ID_SCORE, Color.parseColor("#999999"))
    }

    /**
     * The platform's text1 and text2 ids tag the two text views made in onCreateDefViewHolder, so
     * setText and setTextColor in convert can find them.
     */
    private companion object {
        val ID_MONEY = android.R.id.text1
        val ID_SCORE = android.R.id.text2
    }
}
