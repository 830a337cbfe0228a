/*
 * Shows a dialog that cannot be cancelled and carries a message given as HTML; it appears when the
 * user is signed out because the account logged in elsewhere. Building the view, logging the show
 * event and wiring both buttons all happen in onCreate. Cancel only logs a click and closes.
 * Re-login logs a click, signs out, opens the WeChat login screen and closes. It returns true from
 * isIgnoreDialogManger.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.os.Bundle

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogOfflineBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.ZqModel
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity
import cn.callerio.news.utils.StringUtils

/**
 * 单点登录被挤下线弹窗
 */
class HomeOfflineDialog(context: Context, private val content: String?) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are off, so only the two buttons can close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val binding = DialogOfflineBinding.inflate(layoutInflater)
        initDialog(binding.root)
        binding.content.text = StringUtils.fromHtmlSafe(content)
        // Logged on each onCreate, that is, once per shown instance.
        SensorsUtils.trackShowEventByPop("single_log_in_pop", "单点登录弹窗", "")
        binding.textCancel.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("single_log_in_pop", "single_log_in_cancel_button", "取消")
            dismiss()
        }
        binding.textBtn.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("single_log_in_pop", "single_log_in_relog_button", "重新登录")
            // Sign-out comes before the login screen opens, so login starts with no old session.
            ZqModel.getLoginModel().logout()
            LoginByWechatActivity.newIntent(activity, null, "", "")
            dismiss()
        }
    }

    /**
     * 是否要忽略弹窗管理，忽略的话，就是可以不用等上一个弹窗关闭了 才能进行弹出
     *
     * @return true忽略，false不忽略
     */
    override fun isIgnoreDialogManger(): Boolean {
        return true
    }
}
