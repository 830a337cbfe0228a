/*
 * Signs a user in through WeChat and out again, and keeps the signed-in state and its side effects
 * in one place. Callers enter through wxLogin or toWxLoginPage. These either succeed at once when
 * a user is already signed in, or store the caller's callback and open LoginByWechatActivity.
 * doLoginAction sets mBindWechatListener and sends the WeChat auth request. The listener passes
 * the returned code to getUserInfoByWx, whose UserInfo goes to setUserInfo, which stores it,
 * notifies the stored callbacks, runs follow-up work on an IO thread and posts LoginEvent.
 * onAttach must run before authorization so mApi exists, and onDetach drops every stored callback.
 */
package cn.callerio.news.model.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.config.SPKey
import cn.callerio.news.helper.ReadTimeHelper
import cn.callerio.news.helper.RegisterUserHelper
import cn.callerio.news.model.BaseModel
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.api.OnResponseCallback
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.third.mobpush.YouthPushManager
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.AppHomePromptHelper
import cn.callerio.news.ui.splash.helper.SplashDataHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.dialog.LogoutCancelDialog

import com.blankj.utilcode.util.ActivityUtils
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.component.common.utils.DeviceScreenUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginModel : BaseModel() {

    /**
     * Created in onAttach; while it is still null, authorization treats it like an uninstalled
     * WeChat app.
     */
    private var mApi: IWXAPI? = null
    /**
     * Set only by doLoginAction, while mToWxPageCall is set by wxLogin and toWxLoginPage;
     * loginFailTips and setUserInfo notify both, so one outcome reaches whichever are present.
     */
    private var mCall: AbLoginCallBack? = null
    private var mToWxPageCall: AbLoginCallBack? = null
    /**
     * Public; doLoginAction fills it and onDetach clears it, so it is null outside that window.
     */
    var mBindWechatListener: OnBindWechatListener<SendAuth.Resp>? = null
    /**
     * Milliseconds from sending thirdLogin to its success, e.g. sent at 1000 and answered at 1350
     * gives 350, then passed to TimeReportUtil.
     */
    var netTime: Long = 0
    var startTime: Long = 0

    override fun onAttach() {
        super.onAttach()
        // Built with the application context, so the handle holds no Activity.
        mApi = WXAPIFactory.createWXAPI(MyApp.getAppContext(), "YOUR_WECHAT_APP_ID", true)
    }

    @JvmOverloads
    fun wxLogin(callBack: AbLoginCallBack? = null, scene_id: String = "", login_position: String = "") {
        // Forwards with isNeedCheckDialog set to true.
        wxLogin(callBack, scene_id, login_position, true)
    }

    @JvmOverloads
    fun wxLogin(callBack: AbLoginCallBack? = null, scene_id: String = "", login_position: String = "", isNeedCheckDialog: Boolean) {
        // Already signed in: success is reported without opening any page, and the attempt is
        // tracked as a non-WeChat login with its reason.
        if (MyApp.isLogin()) {
            SensorsUtils.trackLogin("微信", "否", "用户已经登录", scene_id, login_position)
            callBack?.onSuccess()
            return
        }
        // The offline check comes before the callback is stored, so a failed attempt leaves
        // mToWxPageCall unchanged.
        if (!YouthNetworkUtils.isAvailable()) {
            SensorsUtils.trackLogin("微信", "否", "网络不可用", scene_id, login_position)
            ToastUtils.toast(DeviceScreenUtils.getStr(R.string.network_error_msg))
            callBack?.onFail(Throwable(DeviceScreenUtils.getStr(R.string.network_error_msg)))
            return
        }
        // Stored before the page opens; the later result reaches it through loginFailTips or
        // setUserInfo.
        mToWxPageCall = callBack
        LoginByWechatActivity.newIntent(MyApp.getAppContext(), "", scene_id, login_position)
    }

    private fun doLoginAction(callBack: AbLoginCallBack?, scene_id: String, login_position: String) {
        mCall = callBack
        // A fresh listener per call captures scene_id and login_position for failure tracking; the
        // success path does not carry them, so setUserInfo tracks with empty values.
        mBindWechatListener = object : OnBindWechatListener<SendAuth.Resp> {
            override fun onSuccess(data: SendAuth.Resp) {
                getUserInfoByWx(data.code, "login")
            }

            override fun onFail(isCancel: Boolean, e: Throwable?) {
                // The caller hears the failure first; cancel and error differ only in toast text
                // and tracking reason.
                callBack?.onFail(Throwable("授权失败"))
                if (isCancel) {
                    ToastUtils.toast(R.string.auth_cancel)
                    SensorsUtils.trackLogin("微信", "否", "用户取消授权", scene_id, login_position)
                } else {
                    ToastUtils.toast(R.string.auth_fail)
                    SensorsUtils.trackLogin("微信", "否", "授权失败", scene_id, login_position)
                }
            }
        }
        authorization(callBack)
    }

    private fun getUserInfoByWx(code: String, action: String) {
        // The newcomer state is sent to the server as 1 or 0.
        val isNewcomer = if (NewcomerGuideHelper.isNewcomer()) 1 else 0
        //记录开始请求网络时间
        val startTime = System.currentTimeMillis()
        ApiService.getInstance().thirdLogin("", action, "3", ShareConstants.getWxId(), code, isNewcomer)
                .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
                .subscribe(object : OnResponseCallback<BaseResponseModel<UserInfo>>() {
                    override fun onSuccess(data: BaseResponseModel<UserInfo>) {
                        //计算网络时间
                        netTime = System.currentTimeMillis() - startTime
                        val items = data.items
                        // A success without items still goes down the failure path, and the
                        // network time is reported either way.
                        if (items != null) {
                            // Set before setUserInfo, so the flag is already stored when callbacks
                            // run and LoginEvent is posted.
                            YouthSpUtils.IS_RED_PACKET_VERSION.setValue(items.red_packet_new_user == 1)
                            setUserInfo(items)
                            UserCenterHelper.httpGetUserInfoAndPostEvent()
                        } else {
                            loginFailTips("获取个人用户信息失败", "")
                        }
                        TimeReportUtil.reportWxLoginCallBackTime(netTime)
                    }

                    override fun onError(e: Throwable) {
                        // Only a YouthResponseException with code 200401 and a live top Activity
                        // shows LogoutCancelDialog; that branch returns without notifying
                        // callbacks or calling super.
                        if (e is YouthResponseException) {
                            val activity: Activity? = ActivityUtils.getTopActivity()
                            if (activity != null && !activity.isFinishing) {
                                val errorCode = e.errorCode
                                if (errorCode != null && errorCode == 200401) {
                                    val logoutTipsDialog = LogoutCancelDialog(activity, e.extra)
                                    logoutTipsDialog.showLogOutDialog()
                                    return
                                }
                            }
                        }
                        // Every other error notifies callbacks first, then falls through to the
                        // base handling.
                        loginFailTips("获取个人用户信息失败", "")
                        super.onError(e)
                    }

                    override fun onFailure(code: Int, msg: String, isNetError: Boolean) {
                        loginFailTips("获取个人用户信息失败", msg)
                    }
                })
    }

    /**
     * Toasts, tracks, then fails both callbacks; neither is cleared, so a later success reaches
     * them again.
     */
    private fun loginFailTips(tips: String, scene_id: String = "", login_position: String = "") {
        ToastUtils.toast(tips)
        SensorsUtils.trackLogin("微信", "否", tips, scene_id, login_position)
        mCall?.onFail(Throwable(tips))
        mToWxPageCall?.onFail(Throwable(tips))
    }

    @JvmOverloads
    fun setUserInfo(userInfo: UserInfo, scene_id: String = "", login_position: String = "") {
        // The user is stored before any callback runs, so callbacks see the new user.
        UserUtil.setUserInfo(userInfo)
        mCall?.onSuccess()
        mToWxPageCall?.onSuccess()
        //神策上报，是否通过微信登录成功
        SensorsUtils.trackLogin("微信", "是", "", scene_id, login_position)
        // This background work starts after the callbacks and may finish after LoginEvent is
        // posted, so listeners cannot count on its results.
        RunUtils.runByIOThread {
            // The serialized user is cached as JSON in preferences.
            PrefernceUtils.setString(102, JsonUtils.toJson(userInfo))
            //注册设备
            SplashDataHelper.httpRegisterDeviceID()
            bindInviteByOpenInstall()
            SPKey.addLoginCount()
            AppHomePromptHelper.httpGetHomePrompt()
            //推送绑定
            YouthPushManager.instance.bindAliasAndTag()
            NewcomerGuideHelper.requestGuidConfig()

            YouthSpUtils.reloadSkipBind()
        }
        // Crash reports are tagged with the signed-in uid.
        CrashReport.setUserId(MyApp.getAppContext(), userInfo.uid)
        RxStickyBus.getInstance().post(LoginEvent())
    }

    /**
     * OpenInstall申请邀约
     */
    private fun bindInviteByOpenInstall() {
        // An empty stored invite code means nothing is pending.
        val invitedCode = PrefernceUtils.getString(517, "")
        if (TextUtils.isEmpty(invitedCode)) {
            return
        }
        // On success the user is marked invited and the stored code cleared; errors are ignored,
        // so the code stays and is sent again on the next login.
        val disposable = ApiService.getInstance().userInvitePut(invitedCode)
                .subscribe({ response ->
                    val user = MyApp.getUser()
                    user!!.is_invited = 1
                    user.beinvit_code = invitedCode
                    updateUser(user)
                    PrefernceUtils.setString(517, "")
                }) { errorEntity -> }
        compositeDisposable.add(disposable)
    }

    /**
     * Only stores the user; no callbacks, tracking or events follow.
     */
    fun updateUser(userInfo: UserInfo) {
        UserUtil.setUserInfo(userInfo)
    }


    @JvmOverloads
    fun toWxLoginPage(context: Context?, back: AbLoginCallBack? = null, scene_id: String = "", login_position: String = "") {
        // Unlike wxLogin, the already-signed-in case is not tracked and there is no network check.
        if (MyApp.isLogin()) {
            back?.onSuccess()
            return
        }
        mToWxPageCall = back
        if (context != null) {
            LoginByWechatActivity.newIntent(context, null, scene_id, login_position)
        }
    }

    fun logout() {
        // Local user data and the shop token are cleared before anything is sent.
        UserUtil.clearUserInfo()
        YouthSpUtils.SHOP_USER_TOKEN.clear()
        // The stored score baseline resets to "0" for the next user.
        SP2Util.putString("USER_OLD_SCORE", "0")
        //退出登录的时候上报阅读时长数据
        ReadTimeHelper.getInstance().sendReadTime()
        // The server logout result is not awaited. LoginOutEvent is posted right away. Once the server
        // has answered, the install asks again for its guest user's id, as at a signed-out start.
        ApiService.getInstance().logout(null).doFinally { RegisterUserHelper.checkUserIdIsEmpty(null) }.subscribe()
        AppConfigHelper.init(false)
        RxStickyBus.getInstance().post(LoginOutEvent())
    }

    private fun authorization(callBack: AbLoginCallBack?) {
        // With no handle or no WeChat app, the caller fails with wx_no_support and no request is
        // sent.
        if (mApi == null || !mApi!!.isWXAppInstalled) {
            SensorsUtils.trackLogin("微信", "否", "微信未安装", "", "")
            callBack?.onFail(Throwable(DeviceScreenUtils.getStr(R.string.wx_no_support)))
            ToastUtils.toast(DeviceScreenUtils.getStr(R.string.wx_no_support))
            return
        }
        // The timer starts before sendReq, and reportWxLoginTime after it measures how long
        // launching WeChat took.
        TimeReportUtil.startWxLogin()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = System.currentTimeMillis().toString()
        mApi?.sendReq(req)
        //调拉起微信授权时间
        TimeReportUtil.reportWxLoginTime()
        SensorsUtils.track(SensorBaseParam("wx_login_pull", ""))
    }

    override fun onDetach() {
        super.onDetach()
        // Results arriving after detach reach no callback.
        mCall = null
        mToWxPageCall = null
        mBindWechatListener = null
    }

    /**
     * Contravariant in T, so a listener for a supertype of SendAuth.Resp also fits; onFail may be
     * called without an error, which then defaults to null.
     */
    interface OnBindWechatListener<in T> {
        fun onSuccess(response: T)
        fun onFail(isCancel: Boolean, e: Throwable? = null)
    }
}
