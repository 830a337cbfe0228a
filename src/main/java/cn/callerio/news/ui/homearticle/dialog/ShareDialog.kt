/*
 * Builds a bottom share sheet in code whose rows depend on page. HOT_SHARE adds an earning hint
 * when article.money is set; ALL_ACTION adds a collect toggle when there is an article. Every page
 * gets a row of share targets and a cancel row. Tapping a target dismisses the sheet and hands the
 * target to ShareManager.shareAction, whose success goes to shareInfo.callBack. Any other page
 * value, such as NORMAL_SHARE, gets four targets and no extra rows.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.Article
import cn.callerio.news.model.event.ArticleDetailCollectEvent
import cn.callerio.news.service.share.ShareEnum
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.utils.ShareManager

/**
 * Bottom share panel: WeChat, moments, QQ, QQ zone. The hot-share page also says how much a
 * share can earn; the all-actions page also collects the article. A finished share is handed to
 * the share info's callback.
 */
class ShareDialog(
    activity: Activity,
    private val shareInfo: ShareInfo,
    private val article: Article?,
    private val page: Int
) : BaseDialog(activity) {

    init {
        val density = activity.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        // A null article counts as having no money, so the hint is left out.
        if (page == HOT_SHARE && !article?.money.isNullOrEmpty()) {
            root.addView(TextView(activity).apply {
                text = "分享给好友，好友阅读后你最高可得${article?.money}"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#F5402B"))
                setPadding(0, 0, 0, pad)
            })
        }
        val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        // Zero width with weight 1 gives every target an equal share of the row, 56dp tall.
        targets().forEach { (name, target) ->
            row.addView(TextView(activity).apply {
                text = name
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#222222"))
                setOnClickListener {
                    dismiss()
                    share(activity, target)
                }
            }, LinearLayout.LayoutParams(0, (56 * density).toInt(), 1f))
        }
        root.addView(row)
        if (page == ALL_ACTION && article != null) {
            // the article page collects (or uncollects) it
            root.addView(TextView(activity).apply {
                // The label reflects is_collect when the sheet is built: 1 offers to uncollect,
                // and any other value offers to collect.
                text = if (article.is_collect == 1) "取消收藏" else "收藏"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#222222"))
                setOnClickListener {
                    dismiss()
                    // Only the article id is sent in the sticky event; whoever listens does the
                    // collecting.
                    RxStickyBus.getInstance().post(ArticleDetailCollectEvent(article.id))
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        }
        root.addView(TextView(activity).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        // The fully built root goes to the base dialog's bottom-sheet setup.
        initBottomDialog(root)
    }

    /**
     * HOT_SHARE offers only the two WeChat targets; every other page also gets QQ and QQ zone.
     */
    private fun targets(): List<Pair<String, ShareEnum>> = if (page == HOT_SHARE) {
        listOf("微信好友" to ShareEnum.WEIXIN, "朋友圈" to ShareEnum.WEIXIN_CIRCLE)
    } else {
        listOf("微信好友" to ShareEnum.WEIXIN, "朋友圈" to ShareEnum.WEIXIN_CIRCLE, "QQ" to ShareEnum.QQ, "QQ空间" to ShareEnum.QZONE)
    }

    private fun share(activity: Activity, target: ShareEnum) {
        // With no callBack on shareInfo a successful share is not passed on, and the failure
        // callback does nothing here.
        ShareManager.shareAction(activity, article, target, shareInfo, { info, model ->
            shareInfo.callBack?.onShareOk(info, model)
        }, { })
    }

    /**
     * These are plain vals, not const, so Java code reaches them through the companion's getters.
     */
    companion object {
        /** Plain share panel. */
        val NORMAL_SHARE = 0

        /** Share panel that shows what a share earns. */
        val HOT_SHARE = 1

        /** Share panel with every action. */
        val ALL_ACTION = 2
    }
}
