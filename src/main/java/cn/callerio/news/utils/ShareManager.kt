/*
 * Hands content to WeChat through its SDK, or as a text intent to QQ, and reports a shared article
 * to the server. shareAction picks the channel from the ShareEnum, and report runs only after a
 * successful handoff; its onShareOk gets the server's answer on the main thread, or null when
 * there is no article id or the request fails. The nested WeChatShare checks for the client,
 * registers and builds the request. Its send serves shareAction, shareWx and share, while
 * shareOneKey goes through the text intent instead.
 */
package cn.callerio.news.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.share.ShareEnum
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.service.share.config.ShareConstants
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shares to WeChat (and QQ through the system share). A shared article is reported to the
 * server, whose answer (the reward dialog info) goes to the caller.
 */
object ShareManager {

    /**
     * The same name is used to check that the app is installed and to aim the send intent at it,
     * so only that app can take the intent.
     */
    private const val QQ_PACKAGE = "com.tencent.mobileqq"

    /** Sharing into WeChat. */
    val weChat = WeChatShare()

    /**
     * Shares [article] to [shareEnum]. When it was handed over, the share is reported and
     * [onShareOk] gets the server's answer (null when the report failed); when WeChat moments
     * refused it, [onShareFail] runs.
     */
    fun shareAction(
        activity: Activity?,
        article: Article?,
        shareEnum: ShareEnum,
        shareInfo: ShareInfo,
        onShareOk: (ShareInfo, BaseResponseModel<NavDialogInfo>?) -> Unit,
        onShareFail: (ShareInfo) -> Unit,
    ) {
        activity ?: return
        val sent = when (shareEnum) {
            ShareEnum.WEIXIN -> weChat.send(activity, WeChatShare.TYPE_FRIEND, shareInfo)
            // For moments only, a refusal while WeChat is installed goes to onShareFail; when
            // WeChat is missing, send has already shown the install tip and onShareFail is not
            // called.
            ShareEnum.WEIXIN_CIRCLE -> weChat.send(activity, WeChatShare.TYPE_TIMELINE, shareInfo).also { ok ->
                if (!ok && weChat.isInstalled(activity)) onShareFail(shareInfo)
            }
            ShareEnum.QQ, ShareEnum.QZONE -> shareToQQ(activity, shareInfo)
        }
        if (sent) {
            report(article, shareEnum, shareInfo, onShareOk)
        }
    }

    /** Shares to a WeChat chat, without a report. */
    fun shareWx(activity: Activity?, shareInfo: ShareInfo) {
        activity ?: return
        weChat.share(activity, WeChatShare.TYPE_FRIEND, shareInfo, null, null)
    }

    private fun report(
        article: Article?,
        shareEnum: ShareEnum,
        shareInfo: ShareInfo,
        onShareOk: (ShareInfo, BaseResponseModel<NavDialogInfo>?) -> Unit,
    ) {
        // Without an article id nothing is sent, and onShareOk still runs with null, here
        // synchronously on the caller's thread, so callers must accept a null answer.
        if (article?.id.isNullOrEmpty()) {
            onShareOk(shareInfo, null)
            return
        }
        // The flag is 1 only for a logged-in user whose is_newuser is 1; logged out it is 0.
        val newUser = if (UserUtil.isNewMember()) 1 else 0
        // The request runs on the io scheduler and its answer arrives on the main thread; an error
        // also calls onShareOk, with null, so the caller hears back either way.
        ApiService.instance
            .articleShare(article!!.id, shareEnum.sensorName, shareInfo.from, newUser, article.source_type,
                article.catid.orEmpty(), article.ctype)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onShareOk(shareInfo, it) }, { onShareOk(shareInfo, null) })
    }

    private fun shareToQQ(activity: Activity, shareInfo: ShareInfo): Boolean {
        if (!PackageUtils.appIsInstall(QQ_PACKAGE)) {
            ToastUtils.showToast("请先安装QQ")
            return false
        }
        return startSystemShare(activity, shareInfo, QQ_PACKAGE)
    }

    internal fun startSystemShare(activity: Activity, shareInfo: ShareInfo, packageName: String): Boolean {
        // Title and link go on separate lines, and null or empty parts are dropped: title "A" and
        // link "u" give "A\nu", a link alone gives "u", and neither gives an empty text.
        val text = listOfNotNull(shareInfo.title, shareInfo.url).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(packageName)
        // A target app without a matching activity yields false instead of an exception; other
        // exceptions from startActivity still propagate.
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * WeChat sharing through the WeChat SDK; [TYPE_FRIEND] goes to a chat, [TYPE_TIMELINE] to
     * moments.
     */
    class WeChatShare internal constructor() {

        fun isInstalled(activity: Activity): Boolean =
            WXAPIFactory.createWXAPI(activity, ShareConstants.getWxId(), true).isWXAppInstalled

        /**
         * Shares [info]; [callback] hears whether WeChat took it. When it could not be handed
         * over, [onFail] runs (e.g. to try [shareOneKey]); without one a tip is shown.
         */
        fun share(context: Activity?, type: Int, info: ShareInfo?, callback: ((Boolean) -> Unit)?, onFail: Runnable?) {
            if (context == null || info == null) {
                callback?.invoke(false)
                return
            }
            val sent = send(context, type, info)
            callback?.invoke(sent)
            if (!sent) {
                onFail?.run()
            }
        }

        /** Shares the text and link of [info] through the system share into WeChat. */
        fun shareOneKey(context: Activity?, type: Int, info: ShareInfo?, callback: ((Boolean) -> Unit)?) {
            if (context == null || info == null) {
                callback?.invoke(false)
                return
            }
            // startSystemShare is tried only after the install check passes; a missing app and a
            // failed intent both show the same install tip and report false.
            val sent = PackageUtils.appIsInstall(WECHAT_PACKAGE) && startSystemShare(context, info, WECHAT_PACKAGE)
            if (!sent) {
                ToastUtils.showToast("请先安装微信")
            }
            callback?.invoke(sent)
        }

        internal fun send(activity: Activity, type: Int, info: ShareInfo): Boolean {
            val appId = ShareConstants.getWxId()
            val api = WXAPIFactory.createWXAPI(activity, appId, true)
            if (!api.isWXAppInstalled) {
                ToastUtils.showToast("请先安装微信")
                return false
            }
            api.registerApp(appId)
            // With no url the message is plain text made from the title (empty when the title is
            // null); with a url it is a web page message.
            val message = if (info.url.isNullOrEmpty()) {
                WXMediaMessage(WXTextObject(info.title.orEmpty()))
            } else {
                WXMediaMessage(WXWebpageObject(info.url))
            }
            message.title = info.title
            message.description = info.description
            // A text message also shows the title as its description, replacing the description
            // set just above.
            if (message.mediaObject is WXTextObject) {
                message.description = info.title
            }
            val req = SendMessageToWX.Req().apply {
                transaction = "share" + System.currentTimeMillis()
                this.message = message
                // Only TYPE_TIMELINE selects moments; any other value, unknown ones included, goes
                // to a chat.
                scene = if (type == TYPE_TIMELINE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            }
            // The boolean says whether the request was handed to the WeChat client, not whether
            // the user finished the share.
            return api.sendReq(req)
        }

        companion object {
            const val TYPE_FRIEND = 1
            const val TYPE_TIMELINE = 2
            private const val WECHAT_PACKAGE = "com.tencent.mm"
        }
    }
}
