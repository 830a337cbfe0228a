/*
 * Shows the page script's alert and confirm as dialogs of the activity and passes the reader's
 * answer back through the result object.
 */
package cn.callerio.news.ui.homearticle.articledetail.local

import android.app.Activity
import android.app.AlertDialog
import cn.callerio.news.view.webview.game.IJsResult
import cn.callerio.news.view.webview.game.IWebChromeClient
import cn.callerio.news.view.webview.game.IWebView

/**
 * Web chrome of the article page: the page's alert/confirm shown as dialogs of the activity.
 */
class ArticleDetailWebChromeClient(private val activity: Activity) : IWebChromeClient {

    override fun onJsAlert(view: IWebView, url: String, message: String, result: IJsResult): Boolean {
        // A finishing activity can't show a dialog, so false is returned and the result is not
        // settled here.
        if (activity.isFinishing) return false
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }
            .show()
        // True means the call was handled here; the result is settled by the button or by
        // cancelling the dialog.
        return true
    }

    override fun onJsConfirm(view: IWebView, url: String, message: String, result: IJsResult): Boolean {
        if (activity.isFinishing) return false
        // Cancelling the dialog also settles the result, as a cancel, so the page script is not
        // left waiting on an open result.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> result.confirm() }
            .setNegativeButton("取消") { _, _ -> result.cancel() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }
}
