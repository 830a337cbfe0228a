/*
 * Shows a bottom-sheet login drawer that offers WeChat login behind a privacy-consent toggle, plus
 * agreement links and a switch to phone login. The companion showDialog builds the drawer with
 * scene and position values, then the instance showDialog stores the proceed and cancel callbacks
 * before showing it. The init block inflates the layout and wires every click listener. The
 * dismiss listener runs the cancel callback unless the login button has set isNextLogin, so each
 * close path decides which callback fires. Between onStart and onStop, a LoginEvent subscription
 * closes the drawer.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.URLConfig
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.service.webview.WebViewPureFragment
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.usercenter.activity.LoginByPhoneActivity
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils

import com.component.common.base.BaseActivity

/**
 * forceLogin starts a login as soon as the layout is posted. sceneId and loginParamsPosition are
 * only passed through to wxLogin.
 */
class HomeLoginDialogDrawer @JvmOverloads constructor(context: Context,forceLogin:Boolean=false,sceneId:String="",loginParamsPosition:String="") : BaseDialog(context) {

    private val mSceneId: String
    private val mLoginPosition: String
    private var downAnim: ObjectAnimator? = null
    /**
     * Only the login button sets this, and only when consent is unchecked. Once true it stays
     * true, so the dismiss listener skips cancelRunnable.
     */
    private var isNextLogin = false
    /**
     * Both callbacks are assigned in showDialog before show(). While null, the matching path
     * simply does nothing.
     */
    private var runnable: Runnable? = null
    private var cancelRunnable: Runnable? = null

    /**
     * Does nothing unless the host activity is a BaseActivity. The callback overrides nothing, so
     * the drawer closes through the LoginEvent subscription started in onStart.
     */
    private fun login() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showLoading("正在登录中...", true)
            // hide the loading indicator after 5 seconds in any case
            RunUtils.runByMainThreadDelayed(Runnable { activity.hideLoading() }, 5000)
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
            }, mSceneId, mLoginPosition, false)
        }
    }

    /**
     * Use this instead of a bare show(), so the callbacks are in place before any dismissal can
     * read them.
     */
    fun showDialog(runnable: Runnable?, cancelRunnable: Runnable?) {
        this.runnable = runnable
        this.cancelRunnable = cancelRunnable
        show()
    }

    override fun isOverlay(): Boolean {
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorsUtils.track(SensorPopWindowParam(
                0, "new_user_login_drawer_pop", "登录抽屉弹窗", "0", "首页"))
    }

    override fun onStart() {
        super.onStart()
        // Drops any earlier subscription so that repeated onStart calls never stack two listeners
        // on the bus.
        disposable?.dispose()
        // close the drawer once a login event arrives
        disposable = RxStickyBus.getInstance().toObservable(LoginEvent::class.java) { this.dismiss() }
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    /**
     * Called after the toggle, so it sends "1" for the new checked state and "2" for unchecked.
     */
    private fun reportAgreeClick(selector: ImageView) {
        SensorsUtils.track(SensorPopWindowElementClickParam(0, "new_user_login_drawer_pop",
                "new_user_login_drawer_privacy_button", "隐私勾选",
                if (selector.isSelected) "1" else "2"))
    }

    init {
        this.mSceneId = sceneId
        this.mLoginPosition = loginParamsPosition
        initBottomDialog(R.layout.dialog_home_login_drawer)
        // For example, the close button, the phone-login row and a LoginEvent all reach here with
        // isNextLogin false and run cancelRunnable. The unchecked login-button path sets the flag
        // first and runs runnable instead.
        setOnDismissListener {
            downAnim?.cancel()
            if (!isNextLogin) cancelRunnable?.run()
        }
        val drawerHand: View = findViewById(R.id.home_dialog_hand)
        val otherLay: View = findViewById(R.id.home_dialog_other_lay)
        val wxText: TextView = findViewById(R.id.home_dialog_wx_text)
        val selector: ImageView = findViewById(R.id.iv_dialog_agreement_selector)
        val close: ImageView = findViewById(R.id.iv_dialog_close)
        val login: View = findViewById(R.id.ll_dialog_login)
        val agree: TextView = findViewById(R.id.tv_dialog_agree)
        val loginAgreement: TextView = findViewById(R.id.tv_dialog_login_agreement)
        val privacyAgreement: TextView = findViewById(R.id.tv_dialog_private_agreement)
        val userAgreement: TextView = findViewById(R.id.tv_dialog_user_agreement)
        val wxTextHead: TextView = findViewById(R.id.home_dialog_wx_text_head)
        val wxTextEnd: View = findViewById(R.id.home_dialog_wx_text_end)
        // Shows the configured profit text as HTML. The clean-version branch below replaces the
        // headline and hides the profit text and its trailing view.
        wxText.text = StringUtils.fromHtmlSafe(AppConfigHelper.getConfig().login_guide_profit)
        if (AppConfigHelper.isCleanVersion()) {
            wxTextHead.text = "看新闻 涨知识"
            wxText.visibility = View.GONE
            wxTextEnd.visibility = View.GONE
        }
        close.setOnClickListener {
            dismiss()
            SensorsUtils.track(SensorPopWindowElementClickParam(0, "new_user_login_drawer_pop",
                    "new_user_login_drawer_close_button", "弹窗关闭", "首页"))
        }
        login.setOnClickListener {
            // Drops rapid repeat taps so that one press triggers only one login or one callback.
            if (NClick.isNotFastClick()) {
                SensorsUtils.track(SensorPopWindowElementClickParam(0, "new_user_login_drawer_pop",
                        "new_user_login_drawer_open_button", "立即登录领取", "首页"))
                // With consent checked, WeChat login starts and the drawer stays open. Otherwise
                // the flag must be set before dismiss(), because the dismiss listener reads it at
                // that moment.
                if (selector.isSelected) {
                    login()
                } else {
                    isNextLogin = true
                    dismiss()
                    runnable?.run()
                }
            }
        }
        // Promoted users start with consent already checked, so a first tap on login goes straight
        // to WeChat.
        if (AppConfigHelper.getConfig().isPromoteUser){
            selector.isSelected =true
        }
        selector.setOnClickListener { v: View ->
            selector.isSelected = !selector.isSelected
            reportAgreeClick(selector)
        }
        agree.setOnClickListener { v: View ->
            selector.isSelected = !selector.isSelected
            reportAgreeClick(selector)
        }
        userAgreement.setOnClickListener {
            if (NClick.isNotFastClick()) {
                NavHelper.toWeb(activity, URLConfig.USER_PROTOCOL)
            }
        }
        privacyAgreement.setOnClickListener {
            if (NClick.isNotFastClick()) {
                WebViewPureFragment.start(activity, "隐私政策", URLConfig.YIN_SE)
            }
        }
        loginAgreement.setOnClickListener {
            if (NClick.isNotFastClick()) {
                NavHelper.toWeb(activity, "https://app.example/h5/staticPage/about/loginPolicy.html")
            }
        }
        otherLay.setOnClickListener {
            if (NClick.isNotFastClick()) {
                val intent = Intent(activity, LoginByPhoneActivity::class.java)
                activity.startActivity(intent)
                dismiss()
            }
        }
        if (forceLogin){
            // post waits until the view is attached before acting. login() runs before
            // performClick, so the toggle and its tracking event come after the login request and
            // cannot affect it.
            login.post{
                login()
                selector.performClick()
            }
        }
        drawerHand.visibility = View.VISIBLE
        // Added to the base dialog's animators list, which is where it is tracked, rather than
        // held in downAnim.
        animators.add(AnimUtils.showGuideHeadAnim(drawerHand, 15, true))
    }



    companion object {
        @JvmOverloads
        fun showDialog(
            activity: Activity,
            forceLogin: Boolean = false,
            runnable: Runnable? = null,
            cancelRunnable: Runnable? = null,
            sceneId: String = "",
            loginParamsPosition: String = ""
        ) {
            // Static entry point for callers that hold only an Activity. Every parameter except
            // activity has a default.
            HomeLoginDialogDrawer(activity,forceLogin,sceneId,loginParamsPosition).showDialog(runnable, cancelRunnable)
        }
    }

}
