/*
 * Routes home popup requests to dialog classes: one entry tries an amount-change dialog, then a
 * global ad dialog; the other shows a newer ad dialog unless the activity is rejected.
 */
package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import android.content.Context

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.ui.homearticle.dialog.GlobalAdDialog
import cn.callerio.news.ui.homearticle.dialog.HomeAmountChangeDialog
import cn.callerio.news.ui.homearticle.dialog.NewGlobalAdDialog
import cn.callerio.news.window.isNotYouthActivity

object GlobalDialogHelper {

    /**
     * Stops at the first dialog whose tryShowDialog reports true, so these two never both show
     * from one call.
     */
    fun tryShowDialog(context: Context, pageName: String) {
        if (HomeAmountChangeDialog.tryShowDialog(context, pageName))
            return
        if (GlobalAdDialog.tryShowDialog(context, pageName))
            return
    }

    fun showGlobalAdDialog(context: Activity?) {
        // A null activity skips this check and is passed on as is.
        if (context != null && isNotYouthActivity(context)) {
            YouthLogger.v("NewGlobalAdDialog", "非中青Activity不展示")
            return
        }
        NewGlobalAdDialog.tryShowDialog(context, "")
    }

}
