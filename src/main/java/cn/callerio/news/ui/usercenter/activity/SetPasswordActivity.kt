package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.content.Intent
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.EncryptUtils
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sets (enterType 0) or resets (enterType 1, forgotten) the phone login password with an SMS
 * code; the phone login then uses the new password.
 */
class SetPasswordActivity : PhoneCodeFormActivity() {
    override val pageTitle: String
        get() = if (intent.getIntExtra(EXTRA_ENTER_TYPE, 0) == 1) "找回密码" else "设置密码"
    override val submitText: String = "确定"
    override val smsAction: String = "set_password"
    override val needPassword: Boolean = true

    override fun submit(mobile: String, code: String, password: String) {
        mCompositeDisposable.add(ApiService.getInstance().loginByPhone(mobile, EncryptUtils.loginPassword(password), code, "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.success) {
                    ToastUtils.toast(it.message ?: "设置失败")
                    return@subscribe
                }
                it.items?.let { user -> ZqModel.getLoginModel().setUserInfo(user) }
                ToastUtils.toast("密码设置成功")
                finish()
            }, { ToastUtils.toast(it.message ?: "设置失败") }))
    }

    companion object {
        const val EXTRA_ENTER_TYPE = "enterType"

        @JvmStatic
        fun start(activity: Activity, bindType: Int) {
            activity.startActivity(Intent(activity, SetPasswordActivity::class.java)
                .putExtra(EXTRA_ENTER_TYPE, 0)
                .putExtra("bindType", bindType))
        }
    }
}
