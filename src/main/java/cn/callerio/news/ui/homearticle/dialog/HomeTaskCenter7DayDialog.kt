/*
 * Shows a reward-style dialog filled from a NavDialogInfo. Its layout depends on
 * dialog_style_type. Optional callbacks fire when confirm is pressed and on each dismiss. isJump
 * is set only by confirm and is passed to the dismiss listener. A close by the icon or by code
 * therefore reports false unless confirm was pressed earlier. The companion showDialog sets no
 * listeners.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogHomeTaskCenter7DayBinding
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.utils.StringUtils

class HomeTaskCenter7DayDialog(context: Activity) : BaseDialog(context) {
    private val binding by lazy {
        DialogHomeTaskCenter7DayBinding.inflate(layoutInflater)
    }

    init {
        initDialog(binding.root)

        binding.run {
            //关闭
            ivDialogClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Run after navigation and before dismiss, only from the confirm button.
     */
    private var mOkListener: Runnable? = null
    fun setOnOkClickListener(runnable: Runnable?): HomeTaskCenter7DayDialog {
        mOkListener = runnable
        return this
    }


    private var mDismissListener: OnDismissListener? = null
    /**
     * Takes the nested interface, so it overloads Dialog's own setOnDismissListener rather than
     * replacing it.
     */
    fun setOnDismissListener(listener: OnDismissListener?): HomeTaskCenter7DayDialog {
        mDismissListener = listener
        return this
    }

    /**
     * Never reset, so once confirm is pressed, later dismisses of the same instance also report
     * true.
     */
    private var isJump = false

    fun showDialog(bean: NavDialogInfo) {
        if (!TextUtils.isEmpty(bean.title)) {
            binding.tvTitle.text = StringUtils.fromHtmlSafe(bean.title)
        } else {
            binding.tvTitle.text = binding.tvTitle.text
        }
        // Style 1 shows the plus sign and blanks the flag when prompt is empty. Other styles hide
        // it and keep the layout text when prompt is null.
        if (bean.dialog_style_type == 1) {
            binding.tvPlus.visibility = View.VISIBLE
            if (TextUtils.isEmpty(bean.prompt)) {
                binding.tvMoneyFlag.text = ""
            } else {
                binding.tvMoneyFlag.text = bean.prompt
            }
        } else {
            binding.tvPlus.visibility = View.GONE
            binding.tvMoneyFlag.text = bean.prompt ?: binding.tvMoneyFlag.text
        }
        binding.tvAmount.text = bean.score ?: binding.tvAmount.text
        binding.tvDesc.text = bean.desc ?: binding.tvDesc.text
        binding.btnConfirm.text = bean.btnTitle ?: binding.btnConfirm.text
        binding.btnConfirm.setOnClickListener {
            NavHelper.nav(activity, bean.button)
            // Set before dismiss, so the dismiss listener receives true.
            isJump = true
            if (null != mOkListener) mOkListener!!.run()
            dismiss()
        }
        show()
    }

    interface OnDismissListener {
        fun dismiss(isJump: Boolean)
    }

    /**
     * Every close routes here, including the close icon, so the listener fires whatever the cause.
     */
    override fun dismiss() {
        super.dismiss()
        if (mDismissListener != null) {
            mDismissListener!!.dismiss(isJump)
        }
    }

    companion object {
        fun showDialog(activity: Activity, info: NavDialogInfo) {
            HomeTaskCenter7DayDialog(activity).showDialog(info)
        }
    }
}
