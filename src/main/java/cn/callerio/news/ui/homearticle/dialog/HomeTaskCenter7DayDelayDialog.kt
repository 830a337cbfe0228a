/*
 * Shows a centred dialog filled from a NavDialogInfo. Any null text keeps the layout default.
 * Confirm navigates to bean.button and closes.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayDelayBinding
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

class HomeTaskCenter7DayDelayDialog(context: Activity) : BaseDialog(context) {

    fun showDialog(bean: NavDialogInfo) {
        // Inflated in each call rather than once, so every showDialog builds and sets up a new
        // view.
        val binding = DialogHomeTaskCenter7DayDelayBinding.inflate(layoutInflater)
        initDialog(binding.root)

        binding.run {
            //关闭
            ivDialogClose.setOnClickListener {
                dismiss()
            }
            tvTitle.text = bean.title ?: tvTitle.text
            tvDesc.text = bean.desc ?: tvDesc.text
            btnConfirm.text = bean.btnTitle ?: btnConfirm.text
            btnConfirm.setOnClickListener {
                NavHelper.nav(activity, bean.button)
                dismiss()
            }
        }
        show()
    }

    companion object {
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            HomeTaskCenter7DayDelayDialog(activity).showDialog(info)
        }
    }
}
