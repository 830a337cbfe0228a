/*
 * Asks the user to confirm cancelling a logout for the given id, calls the logout-cancel API on
 * confirm, toasts the outcome and dismisses in every case. The cancel text only dismisses.
 */
package cn.callerio.news.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogLogOutCancelBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils

class LogoutCancelDialog(
    context: Context,
    val id: String?,
    val toastMsg: String? = null
) : BaseDialog(context) {

    /**
     * Lazy, so inflation happens on first access in onCreate, using the dialog's context.
     */
    val binding: DialogLogOutCancelBinding by lazy { DialogLogOutCancelBinding.inflate(LayoutInflater.from(context)) }

    override fun isOverlay(): Boolean {
        return true
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)

        binding.textCancel.setOnClickListener {
            dismiss()
        }

        // On success it toasts toastMsg, or the default text when that is null. A false success
        // flag and a request error both show the failure text, and all three paths dismiss.
        binding.textBtn.setOnClickListener {
            ApiService.getInstance().logoutCancel(id)
                .subscribe(
                    {
                        if (it.success) {
                            ToastUtils.toast(toastMsg ?: "取消成功，请重新登录")
                        } else {
                            ToastUtils.toast("取消失败，请联系客服人员")
                        }
                        dismiss()
                    },
                    {
                        it.printStackTrace()
                        ToastUtils.toast("取消失败，请联系客服人员")
                        dismiss()
                    }
                )
        }
    }

    /**
     * 显示
     */
    fun showLogOutDialog() {
        show()
    }
}
