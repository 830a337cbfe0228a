package cn.callerio.news.ui.usercenter.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A phone form built in code: phone number, SMS code (with a 60 s resend countdown), an optional
 * password, and a submit button. Subclasses say which SMS action to send and what submit does.
 */
abstract class PhoneCodeFormActivity : BaseActivity() {

    protected lateinit var phoneInput: EditText
    protected lateinit var codeInput: EditText
    protected lateinit var passwordInput: EditText
    private lateinit var sendCode: TextView
    private var timer: CountDownTimer? = null

    protected abstract val pageTitle: String
    protected abstract val submitText: String

    /** The "action" sent with the SMS request. */
    protected abstract val smsAction: String

    /** Whether the form asks for a password. */
    protected open val needPassword: Boolean = false

    /** Runs the form's request with valid input. */
    protected abstract fun submit(mobile: String, code: String, password: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(this).apply {
            text = pageTitle
            textSize = 22f
            setTextColor(Color.parseColor("#222222"))
        })
        phoneInput = EditText(this).apply {
            hint = "请输入手机号"
            inputType = InputType.TYPE_CLASS_PHONE
            setText(intent.getStringExtra(EXTRA_MOBILE) ?: "")
        }
        root.addView(phoneInput)
        val codeRow = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        codeInput = EditText(this).apply {
            hint = "请输入验证码"
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        sendCode = TextView(this).apply {
            text = "获取验证码"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#F5402B"))
            setOnClickListener { requestCode() }
        }
        codeRow.addView(codeInput, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        codeRow.addView(sendCode, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(codeRow)
        passwordInput = EditText(this).apply {
            hint = "请设置6-16位密码"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            visibility = if (needPassword) android.view.View.VISIBLE else android.view.View.GONE
        }
        root.addView(passwordInput)
        root.addView(TextView(this).apply {
            text = submitText
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener { onSubmitClick() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = pad
        })
        setContentView(root)
    }

    private fun mobile(): String? {
        val mobile = phoneInput.text.toString().trim()
        if (!mobile.matches(Regex("^1\\d{10}$"))) {
            ToastUtils.toast("请输入正确的手机号")
            return null
        }
        return mobile
    }

    protected fun requestCode() {
        val mobile = mobile() ?: return
        sendCode.isEnabled = false
        mCompositeDisposable.add(ApiService.getInstance().sendSms(mobile, smsAction, "1", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.toast("验证码已发送")
                startCountDown()
            }, {
                sendCode.isEnabled = true
                ToastUtils.toast(it.message ?: "发送失败，请稍后再试")
            }))
    }

    private fun startCountDown() {
        timer?.cancel()
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                sendCode.text = "${millisUntilFinished / 1000 + 1}s后重发"
                onCodeCountDown(sendCode.text.toString(), true)
            }

            override fun onFinish() {
                sendCode.text = "获取验证码"
                sendCode.isEnabled = true
                onCodeCountDown(sendCode.text.toString(), false)
            }
        }.start()
    }

    /** Each second of the resend countdown after a code is sent, and its end ([running] false). */
    protected open fun onCodeCountDown(text: String, running: Boolean) {}

    private fun onSubmitClick() {
        val mobile = mobile() ?: return
        val code = codeInput.text.toString().trim()
        if (code.length < 4) {
            ToastUtils.toast("请输入验证码")
            return
        }
        val password = passwordInput.text.toString()
        if (needPassword && password.length !in 6..16) {
            ToastUtils.toast("密码需为6-16位")
            return
        }
        submit(mobile, code, password)
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MOBILE = "mobile"
    }
}
