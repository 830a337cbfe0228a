/*
 * Shows a red-packet amount with three actions: close, open the tip's url in a web page, or write
 * false to a preference. Each action dismisses the dialog. showDialog inflates the layout, so it
 * must run before any view lookup.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.model.MoneyDialogTip
import cn.callerio.news.service.nav.NavHelper
import com.component.common.core.control.preference.preference.PrefernceUtils

class RedPacketDialog(val activity: Activity) : CustomDialog(activity) {

    fun showDialog(money: MoneyDialogTip) {
        init(R.layout.dialog_redpacket);
        findViewById<TextView>(R.id.tv_money).text = money.title
        findViewById<TextView>(R.id.tv_remind).setOnClickListener {
            // Stores false under preference key 373 before dismissing. Of the three buttons, only
            // this one touches preferences.
            PrefernceUtils.setBoolean(
                373,
                false
            )
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            NavHelper.toWeb(activity, money.url)
            dismiss()
        }
        showDialog()
    }

}
