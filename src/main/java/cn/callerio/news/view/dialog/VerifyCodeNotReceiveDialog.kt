/*
 * Offered when a verification code did not arrive. It lets the user resend or skip and reports the
 * choice to a CallBackListener as CB_RE_SEND or CB_SKIP_VERIFY. It logs an exposure event, plus a
 * click event for each exit, back press included. showDialog inflates the layout, wires the
 * listeners and shows the dialog; bindData then lets the caller change the send button's text. The
 * send button only acts while its text equals the re_send string, and its background colour
 * follows the same test.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.widget.roundview.RoundTextView
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.utils.NClick

/****
 * 1. 不关联 activity、fragment 的生命周期，由调用者自行处理。
 *   例如 activity finish 时，记得调用 VerifyCodeNotReceiveDialog.dismiss()
 *
 * 2. CallBackListener<Int>#onSuccess 回调值： CB_RE_SEND 点击发送按钮 CB_SKIP_VERIFY 点击跳过按钮
 */
@Suppress("SameParameterValue", "MemberVisibilityCanBePrivate")
class VerifyCodeNotReceiveDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * Kept as a field so the back-press handler, which runs outside showDialog, reports the same
     * source type.
     */
    private var mSourceType = ""
    fun showDialog(
        callback: CallBackListener<Int>?,
        sourceType: String,
        sendTxt: String? = activity.getString(R.string.re_send)
    ) {
        initDialog(R.layout.dialog_verify_code_not_receive)
        // sendTxt defaults to the re_send string, so a plain call starts with the button active.
        // Passing null or any other text starts it dimmed and inert.
        setTvSendStatus(sendTxt)
        mSourceType = sourceType
        val tvSend = findViewById<TextView>(R.id.tvSend)
        val tvSkip = findViewById<TextView>(R.id.tvSkip)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        tvSend.setOnClickListener {
            if (NClick.isFastClick(it)) return@setOnClickListener
            // Comparing against the localized string acts as the enabled flag. With any other
            // text, for example one set through bindData, a tap gives no callback, no dismiss and
            // no tracking.
            if (tvSend.text == activity.getString(R.string.re_send)) {
                callback?.onSuccess(CB_RE_SEND)
                dismiss()
                SensorsUtils.trackElementClickEvent(
                    "my_phone_not_get_code_pop",
                    "my_phone_code_resend_button",
                    "重新发送",
                    "", mSourceType
                )
            }
        }

        tvSkip.setOnClickListener {
            if (NClick.isFastClick(it)) return@setOnClickListener
            callback?.onSuccess(CB_SKIP_VERIFY)
            dismiss()
            SensorsUtils.trackElementClickEvent(
                "my_phone_not_get_code_pop",
                "my_phone_code_jump_approve_button",
                "跳过本次认证",
                "", mSourceType
            )
        }

        ivClose.setOnClickListener {
            dismiss()
            SensorsUtils.trackElementClickEvent(
                "my_phone_not_get_code_pop",
                "my_phone_not_code_close_icon",
                "弹窗关闭",
                "", mSourceType
            )
        }
        SensorsUtils.track(
            SensorPopWindowParam(
                window_name = WINDOW_NAME,
                window_title = "收不到验证码弹窗",
                window_type = "1",
                sourceType = mSourceType
            )
        )
        show()
    }

    /**
     * Has effect only while the dialog is showing; calls made before showDialog or after dismiss
     * are dropped.
     */
    fun bindData(sendTxt: String?) {
        if (isShowing) {
            setTvSendStatus(sendTxt)
        }
    }

    /**
     * Back press reports the same event as the close icon, so both exits count as closing the
     * pop-up.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SensorsUtils.trackElementClickEvent(
            "my_phone_not_get_code_pop",
            "my_phone_not_code_close_icon",
            "弹窗关闭",
            "", mSourceType
        )
    }

    /**
     * The colour test reads the text back from the view rather than from sendTxt. The re_send text
     * gets the solid colour_07C160; null or anything else gets colour_07C160_50.
     */
    private fun setTvSendStatus(sendTxt: String?) {
        val view: RoundTextView = findViewById(R.id.tvSend)
        view.text = sendTxt
        val color = activity.resources.getColor(R.color.color_07C160_50)
        val backgroundColor: Int =
            if (view.text == activity.getString(R.string.re_send)) activity.resources.getColor(R.color.color_07C160) else color
        view.delegate.setBackgroundColor(backgroundColor)
    }

    /**
     * The two codes are the values passed to onSuccess. WINDOW_NAME names the exposure event and
     * matches the literal used in the click events.
     */
    companion object {
        //点击重发
        const val CB_RE_SEND = 1

        //跳过验证
        const val CB_SKIP_VERIFY = 2

        const val WINDOW_NAME = "my_phone_not_get_code_pop"
    }
}
