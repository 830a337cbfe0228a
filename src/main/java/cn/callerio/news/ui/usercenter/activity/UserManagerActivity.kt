/*
 * An account-management screen that shows the phone, Alipay and password status and sends taps to
 * the edit, bind, set-password and account-removal flows. Every label is repainted by
 * refreshBindStatus from the user cached in MyApp. That happens in onCreate, after the result for
 * request code 3, after each resume's user-info fetch and password-type check, and on
 * InitUserDataEvent. mMobileBindType is filled only by the checkPasswordByUid response; it picks
 * the password row's label and is passed on to SetPasswordActivity.
 */
package cn.callerio.news.ui.usercenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.databinding.ActivityUserManagerBinding
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.UserLevel
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.view.popup.BindPhonePopup
import com.component.common.base.BaseActivity
import io.reactivex.internal.observers.BlockingBaseObserver

class UserManagerActivity : BaseActivity() {

    /**
     * 接口返回的手机绑定状态
     */
    private var mMobileBindType = 0
    /**
     * Set by refreshBindStatus; initData runs it in onCreate, before any click handler can read
     * this field.
     */
    private lateinit var mUserInfo: UserInfo
    /**
     * Built on first use. Its confirm callback dismisses the popup and simulates a tap on the
     * phone row, so the bind goes through doBindPhone's checks and tracking.
     */
    private val mBindPhonePopup: BindPhonePopup by lazy {
        BindPhonePopup(this) {
            it.dismiss()
            binding.stvBindPhone.performClick()
        }
    }

    internal val binding by lazy {
        ActivityUserManagerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.findViewById<TitleBar>(R.id.titlebar_container).apply {
            setTitle("账号管理")
            setBackListener {
                onBackPressed()
            }
        }
        initListener()
        initData()

        // Runs after initData, so in the clean version this overrides any VISIBLE that
        // initAliplayVisiable set from user_level.
        if (AppConfigHelper.isCleanVersion()) {
            //简洁版隐藏支付宝
            binding.stvBindAliplay.visibility = View.GONE
        }
    }

    override fun onRegisterEvent() {
        // Passes the activity lifecycle to the bus and routes each InitUserDataEvent to
        // onInitUserDataEvent.
        RxStickyBus.getInstance().toObservable(lifecycle, InitUserDataEvent::class.java, this::onInitUserDataEvent)
    }

    private fun initListener() {
        binding.stvModifyUserInfo.setOnClickListener {
            doModifyUserInfo()
        }
        binding.stvBindPhone.setOnClickListener {
            doBindPhone()
        }
        binding.stvBindAliplay.setOnClickListener {
            doBindAliplay()
        }
        binding.stvSettingPasword.setOnClickListener {
            doSetPassWord()
        }
        binding.stvRemoveUser.setOnClickListener {
            doRemoveUser()
        }
    }

    /**
     * 修改用户信息
     */
    private fun doModifyUserInfo() {
        UserInfoActivity.start(mActivity)
    }

    private fun doRemoveUser() {
        SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_account_remove_tab", "账号注销")
        NavHelper.toWeb(this, ZQNetUtils.getServerUrl() + "/h5/staticPage/20210816logout/index.html")
    }


    private fun doBindAliplay() {
        SensorsUtils.trackElementClickEvent("my_information_page", "my_info_bound_zfb_tab", "绑定支付宝")
        val alipayinfo = mUserInfo.alipayinfo

        // Only the unbound case navigates; with an account already bound, the tap sends just the
        // tracking event.
        if (alipayinfo == null) {
            //未绑定时打开绑定支付宝页面
            NavHelper.toWeb(mActivity, getString(R.string.bind_alipay), "/user/bindalipay")
        }
    }

    private fun doSetPassWord() {
        val isBindPhone = mUserInfo.isBindPhone
        // mMobileBindType is still 0 here if the checkMobile response has not arrived yet.
        if (isBindPhone) {
            SetPasswordActivity.start(this, mMobileBindType)
        } else {
            //未绑定手机弹窗提示去绑定
            mBindPhonePopup.showPopupWindow()
        }
    }

    /**
     * 绑定手机
     */
    private fun doBindPhone() {
        val isBindPhone = mUserInfo.isBindPhone
        // An already-bound phone makes the tap a no-op, with no tracking event.
        if (isBindPhone) {
            return
        }
        SensorsUtils.trackElementClickEvent("my_information_page", "my_info_bound_telphone_tab", "绑定手机号")

        BindPhoneActivity.start(this)
    }


    private fun initData() {
        val userInfo = MyApp.getUser()
        refreshBindStatus(userInfo)
        initAliplayVisiable()
    }

    private fun initAliplayVisiable() {
        val user_level_json = SP2Util.getString("user_level")
        // With no cached user_level, the row keeps whatever visibility it already has. Otherwise
        // is_show_bind_pay of 1 shows it and any other value hides it.
        if (!TextUtils.isEmpty(user_level_json)) {
            val userLevel = JsonUtils.getObject(user_level_json, UserLevel::class.java)
            binding.stvBindAliplay.visibility =
                if (userLevel.is_show_bind_pay == 1) View.VISIBLE
                else View.GONE
        }
    }

    private fun refreshBindStatus(userInfo: UserInfo) {
        mUserInfo = userInfo
        val isBindPhone = userInfo.isBindPhone
        if (isBindPhone) {
            binding.stvBindPhone.setRightString(userInfo.mobile)
        } else {
            binding.stvBindPhone.setRightString("去绑定")
        }

        val alipayinfo = userInfo.alipayinfo
        if (alipayinfo == null) {
            //个人信息中提示未绑定
            binding.stvBindAliplay.setRightString("去绑定")
        } else {
            binding.stvBindAliplay.setRightString(alipayinfo.account)
        }
        // Example: a "type" of 3 gives the modify label. Types 1 and 2, the initial 0 and any
        // other value all give the set label.
        when (mMobileBindType) {
            1,
            2,
            -> {
                binding.stvSettingPasword.setRightString("去设置")
            }
            3 -> {
                binding.stvSettingPasword.setRightString("去修改")
            }
            else -> {
                binding.stvSettingPasword.setRightString("去设置")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 repaints from the cached user; other results are ignored.
        if (requestCode == 3) {
            val userInfo = MyApp.getUser()
            refreshBindStatus(userInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests start on every resume, including the first one after onCreate. Their
        // replies may come back in either order, and each one repaints all the rows.
        checkMobile()
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        UserCenterHelper.httpGetUserInfo {
            // The view updates are posted to the UI thread. A null cached user skips the repaint.
            this@UserManagerActivity.runOnUiThread {
                val userInfo = MyApp.getUser()
                if (userInfo != null) {
                    refreshBindStatus(userInfo)
                }
            }
        }
    }

    private fun checkMobile() {
        ApiService.getInstance().checkPasswordByUid()
            .doOnSubscribe {
                // The subscription is kept in compositeDisposable, which is inherited from
                // BaseActivity.
                compositeDisposable.add(it)
            }
            .subscribe(object : BlockingBaseObserver<BaseResponseModel<Map<String, String>>?>() {

                // Errors are dropped, so mMobileBindType and the labels keep their previous
                // values.
                override fun onError(e: Throwable) {
                }

                override fun onNext(response: BaseResponseModel<Map<String, String>>) {
                    val returnItems = response.items
                    // The "type" entry of the response items becomes the bind type that
                    // refreshBindStatus reads just below.
                    mMobileBindType = CtHelper.parseInt(returnItems["type"])
                    val userInfo = MyApp.getUser()
                    refreshBindStatus(userInfo)
                }
            })

    }

    /**
     * 用户数据初始化完成的回调
     */
    fun onInitUserDataEvent(initUserDataEvent: InitUserDataEvent) {
        if (MyApp.isLogin()) {
            // Once the activity is finishing, the event is ignored and the views are left alone.
            if (isActFinish) {
                return
            }
            val userInfo = MyApp.getUser()
            refreshBindStatus(userInfo)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start return without doing anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, UserManagerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
