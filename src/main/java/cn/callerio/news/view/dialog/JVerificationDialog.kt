/*
 * Shows a one-tap phone verification dialog with the detected number, an operator-specific
 * agreement link and a description. Its buttons confirm, close or bind another number. showDialog
 * inflates the layout and must run before the other methods, because their view lookups read that
 * layout. Every interaction and the exposure are reported under WINDOW_NAME with sourceType. bind
 * exchanges a login token for a phone binding, updates the cached user on success and reports the
 * outcome through the CallBackListener, or hands one server error to VerifyErrorDialog.
 */
package cn.callerio.news.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.isActFinish
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.extensions.isVisible
import cn.callerio.news.extensions.setBottomLine
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.ui.usercenter.activity.BindPhone1Activity
import cn.callerio.news.ui.usercenter.utils.WithDrawUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.component.common.utils.DeviceScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * fromSource chooses sourceType for tracking and is passed to BindPhone1Activity and
 * WithDrawUtils.showBindErrorDialog.
 */
@SuppressLint("SetTextI18n")
class JVerificationDialog(activity: Activity, val fromSource: Int) : BaseDialog(activity) {

    companion object {
        const val WINDOW_NAME = "my_phone_approve_pop"
    }

    /**
     * fromSource 0 maps to "2" and any other value to "1"; the value is recomputed on each read.
     */
    private val sourceType: String
        get() = if (fromSource == 0) "2" else "1"

    fun showDialog(phone: String?, operator: String?, callback: CallBackListener<Any>?) {

        initDialog(R.layout.dialog_verification)
        // All three maps are keyed by operator code CM, CU or CT. An unknown or null operator
        // makes protocolName[operator]!! throw before the dialog is shown.
        val OPERATOR_NAMES = mapOf(
            Pair("CM", "中国移动"),
            Pair("CU", "中国联通"),
            Pair("CT", "中国电信")
        )
        val protocolName = mapOf(
            Pair("CM", "《中国移动提供认证服务》"),
            Pair("CU", "《中国联通提供认证服务》"),
            Pair("CT", "《天翼账号提供认证服务》")
        )
        val protocolUrl = mapOf(
            Pair("CM", "https://wap.cmpassport.com/resources/html/contract.html"),
            Pair(
                "CU",
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            ),
            Pair("CT", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true")
        )

        findViewById<TextView>(R.id.tv_phone).text = phone
        // Builds the consent text with the protocol title as a clickable span in the link colour,
        // without underline, that opens the operator's agreement page in a web view.
        SpanUtils.with(findViewById<TextView>(R.id.tv_protocol))
            .append("登录即同意")
            .append(protocolName[operator]!!)
            .setClickSpan(UiUtil.getColor(R.color.color_507daf), false) {
                NavHelper.toWeb(context, protocolName[operator], protocolUrl[operator])
            }
            .append("\n并授权示例资讯获取本机号码")
            .create()
        findViewById<TextView>(R.id.tvDesc).text =
            DeviceScreenUtils.getStr(R.string.provide_service, OPERATOR_NAMES[operator])

        // Calls loginAuth, which turns on the progress bar, then records the confirm click.
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            loginAuth(callback)
            // 埋点
            SensorsUtils.trackElementClickEvent(
                WINDOW_NAME,
                "my_phone_quick_approve_button",
                "一键认证",
                "",
                sourceType
            )
        }
        // Dismisses first and then records a close click, using the same element id as
        // onBackPressed.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            SensorsUtils.trackElementClickEvent(
                WINDOW_NAME,
                "my_phone_close_icon",
                "弹窗关闭",
                "",
                sourceType
            )
        }

        findViewById<View>(R.id.tv_bind_other_phone).setOnClickListener {
            // Nothing happens, not even dismiss or tracking, when ActivityUtils.getTopActivity() returns null.
            ActivityUtils.getTopActivity()?.let { it1 ->
                BindPhone1Activity.newIntent(it1, fromSource)
                dismiss()
                SensorsUtils.trackElementClickEvent(
                    WINDOW_NAME,
                    "my_phone_bind_other_phone_button",
                    "绑定其它手机号",
                    "",
                    sourceType
                )
            }
        }
        findViewById<TextView>(R.id.tv_bind_other_phone).setBottomLine()

        // 埋点

        SensorsUtils.track(
            SensorPopWindowParam(
                enter_source = WINDOW_NAME,
                other_name = "手机一键认证弹窗",
                policy_status = "1",
                source_type = sourceType
            )
        )

        // Called last, after every text, listener and the exposure event are in place.
        show()
    }

    /**
     * After super handles the back press as for any Dialog, the close-icon event is tracked, so
     * both exits are counted alike.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SensorsUtils.trackElementClickEvent(
            WINDOW_NAME,
            "my_phone_close_icon",
            "弹窗关闭",
            "",
            sourceType
        )
    }

    /**
     * Both loading helpers toggle the progress_bar view from the layout set up in showDialog.
     */
    private fun showLoading() {
        findViewById<View>(R.id.progress_bar).isVisible(true)
    }

    fun hideLoading() {
        findViewById<View>(R.id.progress_bar).isVisible(false)
    }

    private fun loginAuth(callback: CallBackListener<Any>?) {
        showLoading()


    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread.
     * doOnSubscribe shows the progress bar, and the two doFinally steps hide it and dismiss this
     * dialog after success and error alike, including when VerifyErrorDialog is opened.
     */
    private fun bind(loginToken: String, callback: CallBackListener<Any>?) {
        ApiService.getInstance().bindMobile(loginToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .doFinally { dismiss() }
            .subscribe({
                // On success the cached user gets phone_status 1 and is saved through the login
                // model before the toast, and callback.onSuccess runs 500 ms later.
                if (it.success) {
                    val user = MyApp.getUser()
                    user.phone_status = 1
                    ZqModel.getLoginModel().updateUser(user)
                    ToastUtils.showBindSuccess("绑定成功", R.drawable.ic_success)
                    RunUtils.runByMainThreadDelayed({ callback?.onSuccess(it) }, 500)
                } else {
                    callback?.onErr("认证失败")
                }
            }, { t->
                if (WithDrawUtils.showBindErrorDialog(fromSource)){
                    if (t is YouthResponseException && t.errorCode == 100007 && !activity.isActFinish()){
                        VerifyErrorDialog(activity, "1").showDialog(object : CallBackListener<Int> {
                            override fun onSuccess(data: Int?) {
                                callback?.onSuccess(data)
                                dismiss()
                            }

                            override fun onErr(msg: String?) {
                                callback?.onErr(msg)
                            }
                        }, findViewById<TextView>(R.id.tv_phone).text.toString())
                        return@subscribe
                    }
                }
                // For any other error, a non-empty message is shown as a toast and passed to
                // onErr. 认证失败 is used only when the message is null, so an empty message reaches
                // onErr unchanged.
                if (!t.message.isNullOrEmpty()) {
                    ToastUtils.toast(t.message)
                }
                callback?.onErr(t.message ?: "认证失败")
            })
    }

}
