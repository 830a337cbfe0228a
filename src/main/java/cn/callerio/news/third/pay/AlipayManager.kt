/*
 * Binds the user's Alipay account by authorization and checks that Alipay is installed first.
 * checkDownLoadAlipay gates the flow. When the configured package is missing, it shows a download
 * dialog whose listener retries bindAlipay. requestAlipayBinding then makes three calls in a
 * chain: it fetches auth params from the server, opens the SDK auth scheme with them, and posts
 * the returned userId and authCode back to get a nickname. Each result reaches the caller through
 * run, but only while the activity is still alive.
 */
package cn.callerio.news.third.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri

import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.model.AlipayParamsTask
import cn.callerio.news.model.BindAlipayTask
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.pay.AlipayImpl
import cn.callerio.news.pay.PayResult
import cn.callerio.news.ui.redwithdraw.manager.AlipayDownloadData
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.ToastUtils

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

/**
 * 拉起支付宝授权
 *
 */
fun requestAlipayBinding(activity: Activity, run: (isSuccess:Boolean, nickName:String) -> Unit) {
    // Pending network and SDK callbacks hold the activity only weakly. Each callback checks get()
    // and drops its result if the activity was collected, so run may never be called.
    val weakReference = WeakReference(activity)
    ApiService.getInstance().getAuthParams()
        .subscribe(
            {
                val authParamsStr = it.items.params_str
                // A null params_str ends the flow. The second argument then carries a diagnostic
                // text, not a nickname.
                if (authParamsStr==null){
                    if (weakReference.get() != null) {
                        run(false ,"getAuthParams params_str=null")
                    }
                    return@subscribe
                }

                if (weakReference.get() != null) {
                    AlipayImpl.openAuthScheme(
                        weakReference.get() as Activity,
                        authParamsStr
                    ){
                        // The flow goes on only when the SDK reports success with both ids
                        // present. Any other result becomes run(false, "alipay sdk--" plus the
                        // result's string form).
                        if (it.isSuccess&&it.authCode!=null&&it.userId!=null){
                            ApiService.getInstance()
                                .getAuthCallback(it.userId, it.authCode)
                                .subscribe(
                                    {response ->
                                        if (weakReference.get() != null) {
                                            val result = response.items
                                            val nickname = result.nickname
                                            // A null nickname still counts as success and is
                                            // passed as an empty string.
                                            run(true, nickname?:"")
                                        }
                                    },
                                    Consumer { throwable ->
                                        if (weakReference.get() != null) {
                                            run(false, "authCallback exception")
                                        }
                                        // The stack trace is printed whether or not the activity
                                        // is still alive.
                                        throwable.printStackTrace()
                                    })
                        }else if (weakReference.get() != null) {
                            run(false, "alipay sdk--$it")
                        }
                    }
                }
            },
            {
                if (weakReference.get() != null) {
                    run(false, "getAuthParams exception")
                }
            })
}

/**
 * 拉起支付宝并绑定支付宝，未安装时下载后回调进入绑定支付宝动作
 * @param activity
 * @param run 绑定支付宝成功回调
 * @param error 支付宝绑定失败回调
 */
fun bindAlipay(activity: Activity, run: (String) -> Unit, error: (() -> Unit)? = null) {
    // When Alipay is missing, the dialog is shown and this call stops. After install, the listener
    // calls bindAlipay again with the same arguments, which repeats the installation check.
    val after = checkDownLoadAlipay(activity, null) { bindAlipay(activity, run, error) }
    if (!after) {
        return
    }
    requestAlipayBinding(activity) { isSuccess, data ->
        if (isSuccess) {
            run(data)
        } else {
            // The failure text from requestAlipayBinding is discarded. Only the optional error
            // callback and a fixed toast follow.
            error?.invoke()
            YouthToastUtils.showToast("授权失败，请重试")
        }
    }
}

/**
 * 检测支付宝安装
 * @param activity
 * @param listener 支付宝安装回调
 */
fun checkDownLoadAlipay(activity: Activity, sourceType: String? = null, listener: (() -> Unit)?): Boolean {
    // isInstallAlipay reads the package name from app config and falls back to the
    // AlipayDownloadData default when alipay_config is null.
    if (!isInstallAlipay()) {
        val dialog = AlipayDownloadDialog.create(activity)
        dialog.setSourceType(sourceType)
        dialog.showDialog()
        dialog.setRewardTaskInstalledListener(listener)
        return false
    }
    return true
}

/**
 * 校验支付宝是否安装
 * @return true:已安装；false:未安装
 */
fun isInstallAlipay(): Boolean = PackageUtils.appIsInstall(
    (AppConfigHelper.getConfig().alipay_config ?: AlipayDownloadData()).package_name
)

/**
 * 跳转应用商店下载支付宝
 * @param activity
 */
fun openAlipayInPlayStore(activity: Activity) {
    // Any exception from startActivity, such as no app handling the market scheme, is caught and
    // shown as a toast.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.eg.android.AlipayGphone")
        activity.startActivity(intent)
    } catch (e: Exception) {
        ToastUtils.showToast("跳转应用商店失败,请手动下载支付宝")
    }
}
