package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.dialog.VerifyCodeNotReceiveDialog

/**
 * Phone binding asked for by a flow (withdraw, one-tap login fallback); [EXTRA_FROM] says which.
 * For a withdrawal (2), once a code is sent, 收不到验证码? offers sending again or skipping the
 * binding for now ([YouthSpUtils.skipBindPhonePeriod], read by WithDrawUtils.isSkipBindValid).
 */
class BindPhone1Activity : BindPhoneActivity() {
    override val pageTitle: String
        get() = if (intent.getIntExtra(EXTRA_FROM, 0) == 2) "提现需绑定手机号" else "绑定手机号"

    private var notReceive: TextView? = null
    private var notReceiveDialog: VerifyCodeNotReceiveDialog? = null
    private var sendText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getIntExtra(EXTRA_FROM, 0) != 2) return
        notReceive = TextView(this).apply {
            text = "收不到验证码?"
            textSize = 14f
            setTextColor(Color.parseColor("#507DAF"))
            setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
            visibility = View.GONE
            setOnClickListener { showNotReceiveDialog() }
        }
        (phoneInput.parent as ViewGroup).addView(notReceive)
    }

    override fun onCodeCountDown(text: String, running: Boolean) {
        sendText = if (running) text else getString(R.string.re_send)
        notReceive?.visibility = View.VISIBLE
        notReceiveDialog?.bindData(sendText)
    }

    private fun showNotReceiveDialog() {
        val dialog = notReceiveDialog ?: VerifyCodeNotReceiveDialog(this).also { notReceiveDialog = it }
        dialog.showDialog(object : CallBackListener<Int> {
            override fun onSuccess(response: Int) {
                if (response == VerifyCodeNotReceiveDialog.CB_RE_SEND) {
                    requestCode()
                } else if (response == VerifyCodeNotReceiveDialog.CB_SKIP_VERIFY) {
                    YouthSpUtils.skipBindPhonePeriod.updateTimestamp()
                    finish()
                }
            }

            override fun onErr(error: String) {}
        }, intent.getIntExtra(EXTRA_FROM, 0).toString(), sendText)
    }

    override fun onDestroy() {
        notReceiveDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FROM = "fromSource"

        @JvmStatic
        fun newIntent(activity: Activity?, fromSource: Int) {
            activity ?: return
            activity.startActivity(Intent(activity, BindPhone1Activity::class.java).putExtra(EXTRA_FROM, fromSource))
        }
    }
}
