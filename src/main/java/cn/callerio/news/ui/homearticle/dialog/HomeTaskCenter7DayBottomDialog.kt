/*
 * Shows a bottom sheet filled from a NavDialogInfo. The title is read as HTML. The description and
 * button text keep the layout's defaults when null. Confirm navigates to bean.button and closes;
 * the close icon only closes.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.text.TextUtils

import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayBottomBinding
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.utils.StringUtils

class HomeTaskCenter7DayBottomDialog(context: Activity) : BaseDialog(context) {
    private val binding by lazy {
        DialogHomeTaskCenter7DayBottomBinding.inflate(layoutInflater)
    }

    init {
        // Uses the bottom-sheet setup, unlike the centred initDialog in the sibling dialogs.
        initBottomDialog(binding.root)

        binding.run {
            //关闭
            ivDialogClose.setOnClickListener {
                dismiss()
            }
        }
    }

    fun showDialog(bean: NavDialogInfo) {
        // An empty title clears the text, while null desc or btnTitle keep the layout text.
        if (!TextUtils.isEmpty(bean.title)) {
            binding.tvDialogTitle.text = StringUtils.fromHtmlSafe(bean.title)
        } else {
            binding.tvDialogTitle.text = ""
        }
        binding.tvDialogDesc.text = bean.desc ?: binding.tvDialogDesc.text
        binding.tvConfirm.text = bean.btnTitle ?: binding.tvConfirm.text
        // Set again on each call, so confirm uses the button of the latest bean.
        binding.tvConfirm.setOnClickListener {
            NavHelper.nav(activity, bean.button)
            dismiss()
        }
        show()
    }

    companion object {
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            HomeTaskCenter7DayBottomDialog(activity).showDialog(info)
        }
    }
}
