package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import cn.callerio.news.MyApp
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.ui.homearticle.dialog.HomeLoginDialogDrawer
import cn.callerio.news.ui.homearticle.dialog.WxLoginAgreementDialog

/**
 * Opens the login drawer and the agreement prompt in front of WeChat login.
 */
object LoginDialogHelper {

    /**
     * Shows the login drawer. Logging in from the drawer, or after accepting the agreement prompt
     * it leads to, reports success to [callBack].
     */
    @JvmStatic
    fun showLoginDialog(
        activity: Activity,
        callBack: AbLoginCallBack?,
        sceneId: String,
        loginPosition: String,
        forceLogin: Boolean
    ) {
        if (MyApp.isLogin()) {
            callBack?.onSuccess()
            return
        }
        HomeLoginDialogDrawer.showDialog(
            activity,
            forceLogin,
            { showUserAgreementDialog(activity, sceneId, loginPosition, callBack) },
            { if (MyApp.isLogin()) callBack?.onSuccess() },
            sceneId,
            loginPosition
        )
    }

    /** Asks to accept the agreement, then starts WeChat login. */
    @JvmStatic
    @JvmOverloads
    fun showUserAgreementDialog(
        activity: Activity?,
        sceneId: String,
        loginPosition: String,
        callBack: AbLoginCallBack? = null
    ) {
        activity ?: return
        WxLoginAgreementDialog.showDialog(activity) {
            ZqModel.getLoginModel().wxLogin(callBack, sceneId, loginPosition, false)
        }
    }
}
