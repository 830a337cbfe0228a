/*
 * Turns each withdrawal record given to the marquee into one centered, single-line text view.
 */
package cn.callerio.news.ui.reward.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.model.AcceptEggRewardUserItemModel
import com.gongwen.marqueen.MarqueeFactory

/**
 * One scrolling line per recent withdrawal ("xx 刚刚提现 0.3元").
 */
class MarqueeItemFactory(context: Context) : MarqueeFactory<TextView, AcceptEggRewardUserItemModel>(context) {

    override fun generateMarqueeItemView(data: AcceptEggRewardUserItemModel): TextView {
        return TextView(mContext).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FFF5E6"))
            textSize = 12f
            // Long names are cut with an ellipsis at the end, so every item stays one line high.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // A null nickname falls back to "用户" and a null amount leaves the figure blank, e.g.
            // nickname null, money "0.3" gives "用户 刚刚提现 0.3元".
            text = "${data.nickname ?: "用户"} 刚刚提现 ${data.money ?: ""}元"
        }
    }
}
