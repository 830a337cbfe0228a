package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.content.Intent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Binds (or changes) the account's phone number with an SMS code.
 */
open class BindPhoneActivity : PhoneCodeFormActivity() {
    override val pageTitle: String = "绑定手机号"
    override val submitText: String = "确认绑定"
    override val smsAction: String = "bind_mobile"

    override fun submit(mobile: String, code: String, password: String) {
        mCompositeDisposable.add(ApiService.getInstance().bindMobile(mobile, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.success) {
                    ToastUtils.toast(it.message ?: "绑定失败")
                    return@subscribe
                }
                it.items?.let { user -> UserUtil.setUserInfo(user) }
                RxStickyBus.getInstance().post(InitUserDataEvent())
                ToastUtils.toast("绑定成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, { ToastUtils.toast(it.message ?: "绑定失败") }))
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
        }
    }
}
