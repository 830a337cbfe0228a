package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.content.Intent

/**
 * Phone binding asked for by a flow (withdraw, one-tap login fallback); [EXTRA_FROM] says which.
 */
class BindPhone1Activity : BindPhoneActivity() {
    override val pageTitle: String
        get() = if (intent.getIntExtra(EXTRA_FROM, 0) == 2) "提现需绑定手机号" else "绑定手机号"

    companion object {
        const val EXTRA_FROM = "fromSource"

        @JvmStatic
        fun newIntent(activity: Activity?, fromSource: Int) {
            activity ?: return
            activity.startActivity(Intent(activity, BindPhone1Activity::class.java).putExtra(EXTRA_FROM, fromSource))
        }
    }
}
