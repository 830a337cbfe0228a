/*
 * Shown when phone verification fails because the number is already bound to another account. It
 * offers binding a different number or skipping, reports CLICK_BIND or CLICK_SKIP to the callback,
 * and tracks the exposure and both clicks with the constructor's sourceType. showDialog does all
 * the work in order: inflate, fill the text, wire the listeners, track, show.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils

class VerifyErrorDialog(
    activity: Activity,
    val sourceType: String
) : BaseDialog(activity) {

    companion object {
        const val WINDOW_NAME = "my_phone_approve_fail_pop"
        const val SOURCE_TYPE_JG = "1"
        const val SOURCE_TYPE_MANUAL = "2"

        //点击了跳过
        const val CLICK_SKIP = 1

        //点击了绑定
        const val CLICK_BIND = 2
    }


    fun showDialog(
        callback: CallBackListener<Int>?,
        phone: String?
    ) {
        initDialog(R.layout.dialog_verify_error)

        val tvPhone = findViewById<TextView>(R.id.tvPhone)
        val tvBind = findViewById<TextView>(R.id.tvBind)
        val tvSkip = findViewById<TextView>(R.id.tvSkip)
        val ivClose = findViewById<View>(R.id.iv_close)

        // With a phone, it builds "手机号" + phone + "已绑定其他账号" with the number coloured
        // colour_FF8600. The click span has an empty handler, so it only highlights, and create()
        // writes the result into tvPhone. With null, tvPhone keeps whatever text the layout gives
        // it.
        if (phone != null) {
            val build = SpanUtils.with(tvPhone)
            build.append("手机号")
            build.append(phone).setClickSpan(
                UiUtil.getColor(R.color.color_FF8600), false
            ) { }
            build.append("已绑定其他账号")
            build.create()
        }

        // Order on tap: callback, then dismiss, then tracking. NClick.isFastClick drops a rapid
        // second tap, so the callback fires once.
        tvBind.setOnClickListener {
            if (NClick.isFastClick(it)) return@setOnClickListener
            callback?.onSuccess(CLICK_BIND)
            dismiss()
            SensorsUtils.trackElementClickEvent(
                "my_phone_approve_fail_pop",
                "my_phone_fail_other_phone_button",
                "绑定其它手机号",
                "", sourceType
            )

        }

        tvSkip.setOnClickListener {
            if (NClick.isFastClick(it)) return@setOnClickListener
            callback?.onSuccess(CLICK_SKIP)
            dismiss()
            SensorsUtils.trackElementClickEvent(
                "my_phone_approve_fail_pop",
                "my_phone_fail_jump_approve_button",
                "跳过本次认证",
                "", sourceType
            )

        }

        // The close icon only dismisses; unlike the two buttons it sends no click event.
        ivClose.setOnClickListener { dismiss() }
        SensorsUtils.track(
            SensorPopWindowParam(
                window_name = WINDOW_NAME,
                window_title = "手机认证失败弹窗",
                window_type = "1",
                sourceType = sourceType
            )
        )
        show()
    }

}
