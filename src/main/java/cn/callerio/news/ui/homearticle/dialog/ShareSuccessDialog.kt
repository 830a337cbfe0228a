/*
 * Builds a share-success card in code: a title, a reward line, a button that shares once more and
 * a close link. The setters store values that showSuccessDialog reads, so they must be called
 * before it. The reward text and the style are read when the card is built. The share info, config
 * and article are read only when the button is tapped. Tapping the button closes the card and
 * passes the stored share info to ShareManager with the chosen WeChat target.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.Article
import cn.callerio.news.model.config.ShareConfig
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.service.share.ShareEnum
import cn.callerio.news.utils.ShareManager

/**
 * After a share: how much friends' reading earns, and a button to share once more (to moments
 * in style 1, to WeChat friends in style 2).
 */
class ShareSuccessDialog(private val host: Activity) : BaseDialog(host) {

    private var shareInfo: ShareInfo? = null
    private var article: Article? = null
    /**
     * Any value other than 1 picks the WeChat-friends target and its label.
     */
    private var dialogType = 2
    private var bereadMoney: String? = null
    private var shareConfig: ShareConfig? = null

    fun setShareInfo(info: ShareInfo?): ShareSuccessDialog = apply { shareInfo = info }

    fun setArticle(article: Article?): ShareSuccessDialog = apply { this.article = article }

    fun setDialogType(type: Int) {
        dialogType = type
    }

    fun setBereadMoney(money: String?) {
        bereadMoney = money
    }

    fun setShareConfig(config: ShareConfig?) {
        shareConfig = config
    }

    fun showSuccessDialog() {
        // When the host is finishing, nothing is built or shown.
        if (host.isFinishing) return
        val density = host.resources.displayMetrics.density
        // 20 dp in pixels; with density 3 this is 60 px, and the half-steps used below are 30 px.
        val pad = (20 * density).toInt()
        val root = LinearLayout(host).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(host).apply {
            text = "分享成功"
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#222222"))
        })
        root.addView(TextView(host).apply {
            // A null or empty amount gives the general hint; any other amount is inserted as
            // given, with no unit added.
            text = if (bereadMoney.isNullOrEmpty()) "好友阅读后你将获得奖励" else "好友每阅读一次，你可得${bereadMoney}"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad)
        })
        // Chosen once, when the card is built, so changing the style afterwards does not change
        // this button.
        val target = if (dialogType == 1) ShareEnum.WEIXIN_CIRCLE else ShareEnum.WEIXIN
        root.addView(TextView(host).apply {
            text = if (dialogType == 1) "再分享到朋友圈" else "再分享给好友"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener {
                dismiss()
                // Without share info, the tap only closes the card.
                val info = shareInfo ?: return@setOnClickListener
                // A set config replaces the one on the shared ShareInfo object itself; a null
                // config keeps the existing one.
                info.shareConfig = shareConfig ?: info.shareConfig
                // Success is passed on to the info's own callback, if it has one; the second
                // callback does nothing.
                ShareManager.shareAction(host, article, target, info, { i, m -> info.callBack?.onShareOk(i, m) }, { })
            }
        })
        root.addView(TextView(host).apply {
            text = "关闭"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, pad / 2, 0, 0)
            setOnClickListener { dismiss() }
        })
        initDialog(root)
        show()
    }
}
