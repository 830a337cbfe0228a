package cn.callerio.news.ui.homearticle.articledetail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.RewardBean
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.ui.homearticle.dialog.ArticleDetailsShareToastPopupWindow
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayDialog
import cn.callerio.news.ui.homearticle.dialog.ShareSuccessDialog
import cn.callerio.news.ui.homearticle.helper.LoginDialogHelper
import cn.callerio.news.ui.reward.RewardScoreView
import cn.callerio.news.ui.reward.RewardViewHelper
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.UserUtil

/**
 * Base of the article pages (detail and feed host): the article shown, the reading-reward
 * circle (RewardViewHelper on the page's reward view), login-guarded clicks and the follow-up
 * after a share.
 */
open class BaseDetailFragment : BaseFragment(), RewardViewHelper.ArticleRewardViewHelperListener {

    /** The article of the page. */
    var mArticle: Article? = null

    protected var rewardViewHelper: RewardViewHelper? = null

    fun getArticle(): Article? = mArticle

    open fun initStatusBar() {}

    /** Runs [action] once the reader is logged in (fast repeated taps are ignored). */
    fun checkClick(action: Runnable, sceneId: String?, loginPosition: String?) {
        if (!NClick.isNotFastClick()) return
        UserUtil.checkIsLogin(action, sceneId ?: "", loginPosition ?: "")
    }

    /** Brings the circle's count of today's completed circles up to the server's. */
    fun initCircleInfo(config: ArticleDetailConfigInfo.CircleConfig?) {
        config ?: return
        rewardViewHelper?.tryUpdateCurrentRotateCount(config.read_circle)
    }

    /** Sets the reward circle up for the article ([type] 1 article, 2 video) and starts it. */
    fun initCircleProgress(type: Int) {
        val activity = activity ?: return
        val view = view?.findViewById<RewardScoreView>(R.id.reward_view) ?: return
        val article = mArticle
        rewardViewHelper?.onDestroy()
        rewardViewHelper = RewardViewHelper(activity).apply {
            setView(view)
            setId(article?.id)
            setArticle(article)
            setSceneId(article?.scene_id)
            setType(type, null)
            setListener(this@BaseDetailFragment)
            setOnJump(AppConfigHelper.getConfig().circle_jump)
            build()
        }
        startCircleProgress()
    }

    fun startCircleProgress() {
        rewardViewHelper?.startProgress()
    }

    fun showRewardView(show: Boolean) {
        rewardViewHelper?.showRewardView(show)
    }

    /** Shows [view] and hides it again after [seconds]. */
    fun showViewWithHide(view: View?, seconds: Int) {
        view ?: return
        view.visibility = View.VISIBLE
        view.postDelayed({ view.visibility = View.GONE }, seconds * 1000L)
    }

    /**
     * After a share: the newcomer reward, else the share-guide popup, else the "shared" toast
     * window (with its score when the answer carried one).
     */
    fun onShareOk2(config: ArticleDetailConfigInfo?, article: Article?, shareInfo: ShareInfo?, response: BaseResponseModel<NavDialogInfo>?) {
        val activity: Activity = activity ?: return
        if (activity.isFinishing) return
        val info = response?.items
        val newUser = info?.new_user
        val guide = info?.share_guide
        when {
            newUser != null -> HomeTaskCenter7DayDialog(activity).showDialog(newUser)
            guide != null && guide.is_show_share_conf() == 1 -> ShareSuccessDialog(activity)
                .setShareInfo(shareInfo)
                .setArticle(article)
                .also { it.setDialogType(if (guide.share_conf_type == 1) 1 else 2) }
                .also { it.setBereadMoney(guide.beread_money) }
                .also { it.setShareConfig(guide.share_conf ?: config?.share_conf) }
                .showSuccessDialog()
            else -> {
                val root = view ?: return
                ArticleDetailsShareToastPopupWindow(activity)
                    .setTime(AppConfigHelper.getNewsContentConfig().guide_popup_time)
                    .setMsg(response?.banners)
                    .also { it.isScore((response?.score ?: 0) > 0) }
                    .show(root)
            }
        }
    }

    /** Caps how fast [recyclerView] flings (RecyclerView keeps the cap in a private field). */
    fun setMaxFlingVelocity(recyclerView: RecyclerView?, velocity: Int) {
        recyclerView ?: return
        try {
            val field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field.setInt(recyclerView, velocity)
        } catch (e: ReflectiveOperationException) {
            // Field missing in this RecyclerView version: keep the system cap.
        }
    }

    /** Height of the article's web view as shown now (pages with a web view override this). */
    open fun getCurWebViewHeight(): Int = 0

    /** Full content height of the article's web view. */
    open fun getWebViewHeight(): Int = 0

    /** Whether the reader expanded the whole article. */
    open fun isOpenLookMore(): Boolean = false

    /** Frees the page's resources (the reward circle here). */
    open fun releaseResource() {
        rewardViewHelper?.onDestroy()
        rewardViewHelper = null
    }

    override fun onResume() {
        super.onResume()
        rewardViewHelper?.onResume()
    }

    override fun onPause() {
        rewardViewHelper?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        releaseResource()
        super.onDestroyView()
    }

    /** The circle dialog's jump: the reward answer's, else the app config's (as the video pages choose it). */
    override fun onRewardOk(bean: RewardBean) {
        rewardViewHelper?.setOnJump(bean.circle_jump ?: AppConfigHelper.getConfig().circle_jump)
    }

    override fun onClickLogin() {
        val activity = activity ?: return
        LoginDialogHelper.showLoginDialog(activity, null, mArticle?.scene_id ?: "", "文章详情页转圈", false)
    }

    override fun onCompleteLogin() {
        onClickLogin()
    }

    override fun onFirstRecordTurnFull() {}
}
