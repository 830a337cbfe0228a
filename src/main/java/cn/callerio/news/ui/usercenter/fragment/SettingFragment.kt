/*
 * Builds and drives a settings screen backed by FragmentSettingBinding. initView fills each row
 * from stored preferences, the app config and the package version, and initListener attaches the
 * click handlers. Those handlers open other screens or dialogs, write a choice back to
 * PrefernceUtils and refresh the row text. The network video rows read and write integer or
 * boolean preferences under keys 132, 133 and 134, with the same defaults in every place. Cache
 * size and update checks arrive asynchronously through Rx observers, which update the binding when
 * they emit.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.config.AppCons
import cn.callerio.news.databinding.FragmentSettingBinding
import cn.callerio.news.extensions.isVisible
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.Version
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.URLConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.IFragmentSensorsTrackerListener
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.webview.WebViewPureFragment
import cn.callerio.news.service.webview.X5WebViewFragment
import cn.callerio.news.ui.debug.DebugFragment
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.usercenter.activity.PrivacySettingActivity
import cn.callerio.news.ui.usercenter.activity.UserManagerActivity
import cn.callerio.news.ui.usercenter.dialog.SettingAutoPlayDialog
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.utils.YouthCacheUtils
import cn.callerio.news.view.dialog.SnackBar
import cn.callerio.news.view.dialog.UpdateDialog

import com.component.common.base.BaseFragment
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.component.common.utils.DeviceScreenUtils

import io.reactivex.internal.observers.BlockingBaseObserver

class SettingFragment : BaseFragment(), IFragmentSensorsTrackerListener {

    /**
     * Assigned in onCreateView, so it is non-null for every lifecycle method that runs after it;
     * other code reaches it through safe calls.
     */
    private var binding: FragmentSettingBinding? = null

    /**
     * Created lazily with a 1000 ms argument, and used only by the version label's click handler
     * in release builds.
     */
    private val mClick: NClick<Any> by lazy {
        object : NClick<Any>(1000L) {
            override fun toClick(vararg args: Any?) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }


    private fun initView() {
        // Joins both version strings after a "v"; with "1.2.0" and "5" the label reads "v1.2.0 5".
        binding?.ttVersion?.text = "v%s %s".format(PackageUtils.getAppVersoin(),
                PackageUtils.getInnerVersion())
        binding?.root?.findViewById<TitleBar>(R.id.titlebar_container)?.apply {
            setBackListener { activity?.finish() }
            setTitle(R.string.setting_center)
        }
        binding?.stvSettingVersion?.setRightString("v%s".format(PackageUtils.getAppVersoin()))
        // The service row shows only for a logged-in user; onResume repeats this check so the row
        // stays in step after a login or logout on another screen.
        binding?.stvService.isVisible(MyApp.isLogin())
        val videoFeedConf = AppConfigHelper.getNewsContentConfig().video_feed_conf
        var strings = DeviceScreenUtils.getStringArray(R.array.setting_not_wifi)
        // Key 132 defaults to 1, so on a fresh install the row shows the second entry of
        // setting_not_wifi, which is also what the dialog in initListener preselects.
        var defaultIndex = PrefernceUtils.getInt(132, 1)
        binding?.stvSettingNotWifi?.setRightString(strings[defaultIndex])

        // Only the exact value 1 shows the auto-play row; any other value hides it with GONE, so
        // it takes no space.
        if (videoFeedConf.is_auto_play == 1) {
            strings = DeviceScreenUtils.getStringArray(R.array.setting_auto_play)
            // Key 133 defaults to 0, the first entry of setting_auto_play, which matches the
            // default used by the click handler.
            defaultIndex = PrefernceUtils.getInt(133, 0)
            binding?.stvSettingAutoPlay?.setRightString(strings[defaultIndex])
            binding?.stvSettingAutoPlay?.visibility = View.VISIBLE
        } else {
            binding?.stvSettingAutoPlay?.visibility = View.GONE
        }

        if (videoFeedConf.is_continue_play == 1) {
            // Key 134 defaults to true, so the switch starts checked until the user changes it.
            val defaultChecked = PrefernceUtils.getBoolean(134, true)
            binding?.stvSettingContinuePlay?.setSwitchIsChecked(defaultChecked)
            binding?.stvSettingContinuePlay?.visibility = View.VISIBLE
        } else {
            binding?.stvSettingContinuePlay?.visibility = View.GONE
        }
        // Runs last so the login button label matches the current login state each time the view
        // is built.
        restLoginButton()
    }

    /**
     * Sets the bottom button to its log-out text for a logged-in user and to its log-in text
     * otherwise; checkLogin calls it again after a successful login.
     */
    private fun restLoginButton() {
        val login = MyApp.isLogin()
        if (login) {
            binding?.tvLoginOut?.text = "退出登录"
        } else if (!login) {
            binding?.tvLoginOut?.text = "登录"
        }

    }

    /**
     * Hands off to the login model's toWxLoginPage; the runnable runs only from the onSuccess
     * callback, and the button label is refreshed after it.
     */
    fun checkLogin(runnable: Runnable) {
        val loginModel = ZqModel.getLoginModel()
        loginModel.toWxLoginPage(activity, object : AbLoginCallBack() {
            override fun onSuccess() {
                runnable.run()
                restLoginButton()
            }
        })
    }

    private fun initListener() {
        binding?.stvRate?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_zqkd_score_tab", "给晨光资讯评分")
            PackageUtils.customInstallFromMarket(activity)
        }

        binding?.stvService?.setOnClickListener {
            NavHelper.toWeb(activity, AppConfigHelper.getConfig().service_guide_url)
        }

        binding?.stvSettingItemAboutus?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_about_us_tab", "关于我们")
            val bundle = Bundle()
            bundle.putString(AppCons.WEBVIEW_TITLE, DeviceScreenUtils.getStr(R.string.wx_setting_aboutus))
            bundle.putString("url", "https://www.news-app.example/about/about.html")
            MoreActivity.toActivity(activity, X5WebViewFragment::class.java, bundle)
        }

        binding?.stvSettingFont?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_font_tab", "字体大小")
            MoreActivity.toActivity(activity, SettingFontFragment::class.java, null)
        }

        binding?.stvSettingNotWifi?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_wifi_tab", "非wifi网络流量")
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle("非WIFI网络流量")
            val strings = DeviceScreenUtils.getStringArray(R.array.setting_not_wifi)
            val defaultIndex = PrefernceUtils.getInt(132, 1)
            // `which` is the index of the tapped entry, and it is stored directly as the new value
            // of key 132, so the stored value is always a valid index into the same array.
            builder.setSingleChoiceItems(strings, defaultIndex) { dialog, which ->
                // 设置非wifi状态下缓存数据
                binding?.stvSettingNotWifi?.setRightString(strings[which])
                PrefernceUtils.setInt(132, which)
                dialog.dismiss()
            }
            builder.show()
        }

        binding?.stvSettingAutoPlay?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_auto_play", "my_setting_auto_play_tab", "视频自动播放")
            val strings = DeviceScreenUtils.getStringArray(R.array.setting_auto_play)
            // Read once when the dialog opens; the callback compares against this snapshot, so
            // picking the current entry again writes nothing.
            val defaultIndex = PrefernceUtils.getInt(133, 0)
            activity?.let {
                val dialog: SettingAutoPlayDialog = SettingAutoPlayDialog.createDialog(it)
                dialog.showDialog(strings) { position ->
                    if (position != defaultIndex) {
                        // 设置非wifi状态下自动播放
                        binding?.stvSettingAutoPlay?.setRightString(strings[position])
                        PrefernceUtils.setInt(133, position)
                    }
                }
            }
        }

        // Ignores isChecked and inverts the stored value of key 134 instead, then sets the switch
        // to that value so the view and the preference end up matching.
        binding?.stvSettingContinuePlay?.setSwitchCheckedChangeListener { buttonView, isChecked ->
            SensorsUtils.trackElementClickEvent("my_setting_continue_play", "my_setting_continue_play_tab", "视频播完后连续播放")
            val defaultChecked = PrefernceUtils.getBoolean(134, true)
            PrefernceUtils.setBoolean(134, !defaultChecked)
            binding?.stvSettingContinuePlay?.setSwitchIsChecked(!defaultChecked)
        }

        binding?.stvSettingVersion?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_update_tab", "检查更新")
            checkUpdate()
        }
        binding?.stvUserManager?.setOnClickListener {
            // The user-manager screen opens only after the login flow reports success.
            checkLogin {
                UserManagerActivity.start(activity)
            }
        }

        binding?.stvPrivacySetting?.setOnClickListener {
            PrivacySettingActivity.start(activity)
        }

        binding?.stvClearCache?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_clear_cache_tab", "清空缓存")
            // Nothing is cleared until the user confirms in the SnackBar; the OK action runs the
            // clearing.
            SnackBar(activity, DeviceScreenUtils.getStr(R.string.clear_cache_info), DeviceScreenUtils.getStr(R.string.ok), View.OnClickListener {
                try {
                    // Web view data is cleared first, and then the app cache is cleared through an
                    // observable whose emission re-reads the cache size for the row.
                    WebViewUtils.destroyWebViewClear(activity)
                    YouthCacheUtils.clearAppCache().subscribe(object : BlockingBaseObserver<Any>() {
                        override fun onNext(result: Any) {
                            refreshCacheSize()
                        }

                        // A failed clear is swallowed, so the row keeps its old size.
                        override fun onError(e: Throwable) {
                        }
                    })
                } catch (e: Exception) {
                    // Catches only exceptions thrown while setting up the clear; errors emitted
                    // later go to onError.
                    e.printStackTrace()
                }

            }).show()
        }
        // Fills the cache-size row when the view is created, before the user has cleared anything.
        refreshCacheSize()

        binding?.stvUserProtocol?.setOnClickListener {
            SensorsUtils.trackElementClickEvent("my_setting_list_page", "my_setting_agreement_tab", "用户协议")
            WebViewPureFragment.start(activity, "用户协议", URLConfig.USER_PROTOCOL)
        }

        binding?.tvLoginOut?.setOnClickListener {
            if (MyApp.isLogin()) {
                // Logs out and then closes the screen with finish(), so the button label is not
                // updated on this path.
                ZqModel.getLoginModel().logout();
                finish();
            } else {
                // For a logged-out user, the callback switches the label to its log-out text once
                // the helper reports a login.
                UserUtil.checkLoginGoTaskCenter(activity, {
                    binding?.tvLoginOut?.text = "退出登录"
                }, "", "")
            }

        }

        binding?.ttVersion?.setOnClickListener {
            // Debug builds open DebugFragment on a tap of the version label; release builds
            // forward the tap to mClick.
            if (MyApp.isDebug()) {
                MoreActivity.toActivity(activity, DebugFragment::class.java, null)
            } else {
                mClick.nClick()
            }

        }

        binding?.stvPrivecyWeb?.setOnClickListener {
            WebViewPureFragment.start(activity, "隐私政策", URLConfig.YIN_SE_SIMPLE)
        }

        binding?.stvPrivecyUserInfo?.setOnClickListener {
            WebViewPureFragment.start(activity, "个人信息收集清单", "https://h5.news-app.example/h5/staticPage/about/infoGather.html")
        }
        binding?.stvPrivecyUserShare?.setOnClickListener {
            WebViewPureFragment.start(activity, "个人信息共享清单", "https://h5.news-app.example/h5/staticPage/about/infoSharing.html")
        }
    }

    private fun refreshCacheSize() {
        // The size arrives as a preformatted string and is shown unchanged; errors leave the row
        // as it was.
        YouthCacheUtils.getAppCacheSize().subscribe(object : BlockingBaseObserver<String>() {
            override fun onNext(cacheSize: String) {
                binding?.stvClearCache?.apply {
                    setRightString(cacheSize)
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun checkUpdate() {
        ApiService.getInstance().lastVersion()
                .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<Version>>() {
                    override fun onNext(versionBaseResponseModel: BaseResponseModel<Version>) {
                        if (versionBaseResponseModel.success) {
                            // Any versionCode up to and including the installed one counts as
                            // current, and a higher one opens UpdateDialog. When success is
                            // false or the request errors, nothing is shown.
                            if (versionBaseResponseModel.items.versionCode <= PackageUtils.getAppCode()) {
                                ToastUtils.showToast("已经是最新版本")
                            } else {
                                val updateDialog = UpdateDialog.newInstance(
                                        versionBaseResponseModel.items)
                                // newInstance can return null, and in that case no dialog is
                                // shown.
                                updateDialog?.show()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so a size chosen on the font screen shows here when the user
        // returns; the stored index is used directly as a position in font_size_option.
        val fontSizeIndex = FontHelper.getInstance().getFontSizeIndex()
        val fontSizeOptions = DeviceScreenUtils.getStringArray(R.array.font_size_option)
        binding?.stvSettingFont?.setRightString(fontSizeOptions[fontSizeIndex])
        binding?.stvService.isVisible(MyApp.isLogin())
    }

    companion object {
        /**
         * Opens the system details page for this app's own package, built from a "package" scheme
         * URI; a failure to start it is printed and otherwise ignored.
         */
        fun toSelfSetting(context: Context) {
            try {
                val intent = Intent()
                // 下面这句话必须加上才能开启新的Task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Together with getSensorsPageTitle, this gives the tracking layer the page identity; the name
     * matches the page name passed in most of the click events above.
     */
    override fun getSensorsPageName(): String {
        return "my_setting_list_page"
    }

    override fun getSensorsPageTitle(): String {
        return "设置中心页"
    }


}
