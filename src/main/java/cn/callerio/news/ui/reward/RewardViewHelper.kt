/*
 * Drives the reading-reward progress view on article and short-video screens: it decides whether
 * the view shows, starts and pauses its progress, asks the server for read rewards and gold-egg
 * state, and shows the follow-up dialogs. Callers chain the setters and then call build, which
 * sets up the view for its type, loads the gold-egg info and the stored per-article record, and
 * subscribes to login, logout and gold-egg events. onResume, onPause and onDestroy follow the
 * screen's lifecycle. Gold-egg state lives in the companion's goldEggInfo, which every instance
 * shares and which is persisted to preferences. When the red-pack float window is enabled,
 * progress and push rewards go through RewardFloatWindowManager instead of the view.
 */
package cn.callerio.news.ui.reward

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.basic.ext.isActFinish
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleRecord
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.DialogInfoData
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.TimerClickResult
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.RewardGoldEggAcquireEvent
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.taskcenter.NewUserReadTask
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.db.ArticleRecordDao
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.ui.homearticle.dialog.ArticleTimerBottomDialog
import cn.callerio.news.ui.homearticle.dialog.ArticleTimerBottomNewUserDialog
import cn.callerio.news.ui.homearticle.dialog.HomeLoginDialogDrawer
import cn.callerio.news.ui.reward.dialog.RewardGoldEggAcquireResult
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.shortvideo.ShortVideoListKit
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardModel
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.ui.taskcenter.dialog.OnCommonDoubleRewardListener
import cn.callerio.news.ui.taskcenter.dialog.ReadRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.AndroidSound
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.old.YouthDateUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.component.common.utils.DeviceScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.BlockingBaseObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the host activity only weakly, so each callback that needs a context re-reads
 * activityReference and does nothing once the activity is gone.
 */
class RewardViewHelper(context: Activity) {

    /**
     * Progress view driven by this helper; set by setView and cleared in onDestroy, so every use
     * goes through a safe call and quietly does nothing when no view is attached.
     */
    internal var rewardView: RewardScoreView? = null
    internal var topTipUrl: String? = ""
    /**
     * Whether today's read or video reward cap for this articleType is reached; loaded by
     * checkTodayMaxCount and set by requestReward, and while true startProgress only pauses.
     */
    private var isTodayReadMaxCount = false
    private var isNeedsSeeAd = false
    /**
     * Mirrors ArticleRecord.click_times. A value of 1 means this article or video has already been
     * fully rewarded (see isMaxReadCount), and saveArticleRecord writes it back to the database.
     */
    private var readMaxCount = 0
    private var articleId: String? = ""
    /**
     * Compared against ARTICLE (1) and SHORT_VIDEO (2); the default of 1 treats the content as an
     * article until setType says otherwise.
     */
    private var articleType = 1
    private var sceneId: String? = ""
    internal var listener: ArticleRewardViewHelperListener? = null
    /**
     * Database record for the current article; replaced with a fresh ArticleRecord on each
     * loadRewardConfig and overwritten by the first stored row if one exists.
     */
    private var articleRecord: ArticleRecord? = null
    /**
     * When true, toLogin opens this class's own login drawer; when false, it hands login to
     * listener.onCompleteLogin.
     */
    private var isDefaultLoginDialog = true

    /**
     * Collects every request and bus subscription made here, so onDestroy can cancel them all with
     * one dispose; anything added after that dispose is disposed at once by RxJava.
     */
    internal val subscribeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Set through isPush; when true, initArticleDetailsReward and the login handler fetch the
     * reward with the push flag, which skips the 5-second progress window.
     */
    private var isFromPush = false

    /**
     * Guards fetchReward so only one reward request runs at a time; besides the request's
     * doFinally, onEnd, onPause and the non-push red-pack branch also reset it.
     */
    internal val rewardFetching = AtomicBoolean(false)

    // 防止内存泄漏
    internal val activityReference = WeakReference(context)
    internal var article: Article? = null
    private var rewardBean: RewardBean? = null
    private var rewardScene: RewardScene? = null

    /**
     * One shared Runnable instance, so start5Second and onPause can remove the exact task they
     * posted before posting or cancelling again.
     */
    private val pauseProgressTask by lazy {
        Runnable {
            pauseProgress()
        }
    }

    /**
     * Created once and attached to the view in initListener; it handles taps on the view and its
     * top tips, the end of a progress round, and the end of an animation.
     */
    private val rewardCallback by lazy {
        object : RewardScoreView.RewardCallback {

            override fun onTopTipsClick() {
                val context = activityReference.get() ?: return
                // Starts the WeChat login flow; TopTipsLoginCallBack gets both the activity and
                // this helper so it can act on the result.
                ZqModel.getLoginModel().wxLogin(TopTipsLoginCallBack(context, this@RewardViewHelper))
            }

            /**
             * Logged-in users without network get a toast and nothing else; a waiting gold egg is
             * opened; otherwise the timer-click data is fetched to show an info dialog. Logged-out
             * users are sent to listener.onClickLogin.
             */
            override fun onClick() {
                val context = activityReference.get() ?: return
                if (isLogin) {
                    if (!YouthNetworkUtils.isAvailable()) {
                        ToastUtils.showToast("无网络，请检查网络~")
                        return
                    }

                    if (goldEggInfo?.isWaitReceive == true) {

                        // A share-reward egg is not opened while no Article has been set on this
                        // helper.
                        if (goldEggInfo?.isShareReward == true && article == null) {
                            return
                        }

                        SensorsUtils.trackElementClickEvent(
                            "article_detial_page",
                            "circle_egg_icon",
                            "转圈金蛋"
                        )
                        // The egg's own mixed-media position id is passed when known;
                        // requestGoldEggOpen falls back to the small-video reward position when it
                        // is null.
                        requestGoldEggOpen(goldEggInfo?.youthMediaConfig?.media_mixed_position_id, GoldEggOpenNextBlock(context, this@RewardViewHelper))
                    } else {

                        ApiService.getInstance().rewardClickData()
                            .doOnSubscribe { disposable -> subscribeDisposable.add(disposable) }
                            .subscribe(object :
                                BlockingBaseObserver<BaseResponseModel<TimerClickResult>>() {
                                // Errors are dropped, so a failed request just shows no dialog.
                                override fun onError(e: Throwable) {}

                                override fun onNext(result: BaseResponseModel<TimerClickResult>) {
                                    // The new-user dialog takes precedence; the regular dialog,
                                    // which also gets the circleJump set through setOnJump, is
                                    // shown only when no new-user data came back.
                                    if (result.items.dialog_info_new != null) {
                                        val dialogInfoNew: NewUserReadTask = result.items.dialog_info_new!!
                                        ArticleTimerBottomNewUserDialog.showDialog(context, dialogInfoNew)
                                    } else if (result.items.dialog_info != null) {
                                        val dialogInfo: DialogInfoData = result.items.dialog_info!!
                                        ArticleTimerBottomDialog.showDialog(context, dialogInfo, circleJump)
                                    }
                                }
                            })
                    }
                } else {
                    listener?.onClickLogin()
                }
            }

            /**
             * Runs when a progress round fills up. For logged-in users it marks the egg as waiting
             * once the completed count reaches the total, then asks for the reward without the
             * push flag; logged-out users are sent to login instead.
             */
            override fun onComplete() {
                listener?.onFirstRecordTurnFull()
                if (isLogin) {
                    // 转圈结束后，如果还有待领取金蛋，准备开金蛋
                    goldEggInfo = goldEggInfo?.apply {
                        if (hasNextGoldEgg()) {
                            isWaitReceive = completeCount >= completeTotal
                        }
                    }

                    fetchReward(false)
                } else {
                    toLogin()
                }
            }

            override fun onEnd() {
                // Releases the fetch guard once the view reports the round as ended, so the next
                // tap or round can fetch again.
                rewardFetching.set(false)
            }
        }
    }

    internal val isLogin: Boolean
        get() = MyApp.isLogin()

    private val isArticle
        get() = articleType == ARTICLE

    private val isVideo
        get() = articleType == SHORT_VIDEO

    /**
     * Global switch read from RewardFloatWindowManager; when true, progress, pausing and push
     * rewards are handled by the float window rather than rewardView.
     */
    private val isRedPackReward: Boolean
        get() = RewardFloatWindowManager.enableRedRewardWindow

    /**
     * Decides visibility from the news content config and then starts the reward flow. With no
     * article id, the view shows only for videos and nothing else runs. For an article or video
     * whose config flag is off, the view is hidden and the method stops, so enterTime stays 0 and
     * checkReadTime never fires.
     */
    private fun initRecordInternal() {
        val rewardViewBean = AppConfigHelper.getNewsContentConfig().reward_view_bean
        if (TextUtils.isEmpty(articleId)) {
            showRewardView(isVideo)
            return
        }

        if (isArticle) {
            showRewardView(rewardViewBean.isShowArticle)
            if (!rewardViewBean.isShowArticle) {
                return
            }
        }

        if (isVideo) {
            showRewardView(rewardViewBean.isShowVideo)
            if (!rewardViewBean.isShowVideo) {
                return
            }
        }
        initArticleDetailsReward()
        // Marks the start of the stay on this page; checkReadTime measures the 300-second hint
        // from here.
        enterTime = System.currentTimeMillis()

    }

    /**
     * Loads the stored record for articleId on the IO scheduler and switches back to the main
     * thread before restoring readMaxCount and the click-time hint flag. The callback runs only
     * after that, so anything relying on isMaxReadCount has to go inside the runnable.
     */
    private fun loadRewardConfig(runnable: Runnable) {
        YouthLogger.d(TAG, "preLoadConfig : $articleId")
        articleRecord = ArticleRecord()
        articleRecord?.article_id = articleId

        Maybe.create<ArrayList<ArticleRecord>> { emitter ->
            val records = ArticleRecordDao.selectById(articleId)
            emitter.onSuccess(records)
        }.toObservable()
                .doOnSubscribe { disposable -> subscribeDisposable.add(disposable) }
                .compose(RxSchedulers.io_main())
                .subscribe { records ->
                    if (records.isNotEmpty()) {
                        // When several rows come back, only the first is used; with none, the
                        // fresh record made above is kept so saveArticleRecord can insert it
                        // later.
                        articleRecord = records[0]
                    }
                    isShowClickTimeHint = articleRecord?.click_times_hint
                            ?: false
                    readMaxCount = (articleRecord?.click_times
                        ?: 0)
                    runnable.run()
                    YouthLogger.d(TAG, "mReadMaxCount: $readMaxCount")
                }
    }

    /**
     * Keeps the daily-cap flag per day. Preference key 492 holds the last day seen. On the same
     * day the flag is read back from the key made of today's date, "reward" and articleType
     * (ending in "reward1" for articles). On a new day the stored date is replaced, the old day's
     * key is removed and today's key starts at false.
     */
    private fun checkTodayMaxCount() {
        val today = YouthDateUtils.getTodayDate()
        val readTime = PrefernceUtils.getString(492, "") ?: ""

        val isSameDay = today == readTime

        YouthLogger.d(TAG, "checkTodayMaxCount :: $today==$readTime")
        val keyTodayMaxCount = readTime + 'r' + "eward" + articleType //记录过去某一天完成
        val keyNewTodayMaxCount = today + 'r' + "eward" + articleType // 记录今天完成
        if (isSameDay) {
            isTodayReadMaxCount = SP2Util.getBoolean(keyNewTodayMaxCount)
        } else {
            PrefernceUtils.setString(492, today)
            SP2Util.remove(keyTodayMaxCount)
            SP2Util.putBoolean(keyNewTodayMaxCount, false)

            isNeedsSeeAd = false
            isTodayReadMaxCount = false
        }
    }

    private var enterTime: Long = 0

    /**
     * 阅读详情奖励
     */
    private fun initArticleDetailsReward() {
        YouthLogger.d(TAG, "initArticleDetailsReward: ")
        if (!isLogin) {
            rewardView?.showLoginTips()
            showNotLoginFullState(true)
            return
        }
        showNotLoginFullState(false)
        if (isMaxReadCount) {
            showMaxReadTips()
            pauseProgress()
            return
        }
        checkTodayMaxCount()

        if (isArticle) {
            startProgress()
        }

        // 阅读积分 未登录没有进度值
        if (isFromPush) {
            fetchReward(true)
        }
    }

    /**
     * Subscribes to the sticky bus for login, logout and gold-egg results, all tied to
     * subscribeDisposable, and attaches rewardCallback to the current view; setView has to run
     * before build for the callback to reach it.
     */
    private fun initListener() {
        RxStickyBus.getInstance().toObservable(subscribeDisposable, LoginEvent::class.java) { loginEvent ->
            showNotLoginFullState(false)
            // Only a resumed activity fetches right after login, so helpers on screens further
            // back in the stack do not all send requests for the same event.
            if ((activityReference.get() as? BaseActivity)?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                fetchReward(isFromPush)
            }
            rewardView?.initProgress()
            // 兼容视频页登录流程
            if (article?.isVideo == true && ShortVideoListKit.instance().isPlaying()) {
                // On a video page whose player is running at login, the helper switches to
                // short-video mode with a VideoDetail scene before progress starts.
                setType(SHORT_VIDEO, RewardScene.VideoDetail(article?.id))
                startProgress()
            } else if (article?.isArticle == false) {
                startProgress()
            }
            loadGoldEggInfo()
        }


        RxStickyBus.getInstance().toObservable(subscribeDisposable, LoginOutEvent::class.java) {
            // Logging out clears the shared gold-egg state so the view no longer shows a pending
            // egg.
            goldEggInfo = null
            rewardView?.initProgress()
            rewardView?.checkChangeRewardUi()
        }

        RxStickyBus.getInstance().toObservable(subscribeDisposable, RewardGoldEggAcquireEvent::class.java) { event ->

            if ((activityReference.get() as? LifecycleOwner)?.lifecycle?.currentState != Lifecycle.State.RESUMED) {
                return@toObservable
            }

            goldEggInfo = event.goldEggInfo

            // An acquired egg refreshes the egg info from the server; any other result resumes
            // progress and redraws the reward UI.
            when (event.acquireResult) {
                is RewardGoldEggAcquireResult.Acquired -> requestGoldEggInfo()

                else -> {
                    startProgress()
                    rewardView?.checkChangeRewardUi()
                }
            }
        }

        rewardView?.mListener = rewardCallback
    }

    // 每个文章详细 /initListener
    private fun loadGoldEggInfo() {
        // Logged-out users get only a UI refresh, since the server egg info is requested just for
        // logged-in users.
        if (!isLogin) {
            rewardView?.checkChangeRewardUi()
            return
        }

        requestGoldEggInfo()
    }

    /**
     * 本地是否已达达到最大阅读次数
     */
    private val isMaxReadCount: Boolean
        get() = readMaxCount == 1

    private fun showMaxReadTips() {
        val rewardViewBean = AppConfigHelper.getNewsContentConfig().reward_view_bean
        // 一开始显示已达完成状态  但是不影响切换底部ui变化
        rewardView?.showTopTips(rewardViewBean.topTips, true)
    }

    /**
     * Writes the hint flag, the completion count and the current time into the loaded record and
     * stores it on the database thread. Nothing is written until loadRewardConfig has created a
     * record.
     */
    private fun saveArticleRecord() {
        YouthLogger.d(TAG, "saveArticleRecord : $articleId")
        if (articleRecord != null) {
            articleRecord!!.click_times_hint = isShowClickTimeHint
            articleRecord!!.click_times = readMaxCount
            articleRecord!!.time = System.currentTimeMillis()
            RunUtils.runByDbThread(Runnable { ArticleRecordDao.insertOrReplace(articleRecord!!) })
        }
    }

    private var isShowClickTimeHint = false

    /**
     * Shows the 300-second hint once per article, and only after enterTime was set for an article
     * or video. For example, entering 301 seconds ago gives timeTotal 301, which is over 300, so
     * the flag flips; videos just set the flag without a dialog. Because the flag is saved in the
     * record, the hint does not come back on a later visit.
     */
    private fun checkReadTime() {
        if (enterTime <= 0 || (!isArticle && !isVideo)) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val timeTotal = (currentTimeMillis - enterTime) / 1000
        if (timeTotal > 300 && !isShowClickTimeHint) {
            isShowClickTimeHint = true
            if (isVideo) {
                // 视频页不弹提示
            } else {
                val content = java.lang.String.format("同一页面的阅读有效时长最多为%s秒，到其他页面继续获取阅读金币吧", 300)
                val spannableStringBuilder = SpannableStringBuilder(content)
                val colorRed = ForegroundColorSpan(DeviceScreenUtils.getResourcesColor(R.color.red))
                // The message begins with a 14-character prefix, so the span from 14 to 17 colours
                // the three characters of "300" red.
                spannableStringBuilder.setSpan(colorRed, 14, "300".length + 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val activity = activityReference.get() ?: return
                // The dialog is built only while the activity is neither finishing nor destroyed.
                if (!activity.isFinishing&&!activity.isDestroyed){
                    AlertDialog.Builder(activity).setTitle("温馨提示")
                        .setMessage(spannableStringBuilder).setPositiveButton("我知道了") { dialog: DialogInterface?, which: Int ->
                            dialog?.dismiss()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }.create().show()
                }
            }
        }

    }

    /**
     * 停止进度
     */
    private fun pauseProgress() {
        // In red-pack mode the float window pauses for this scene and the view itself is not
        // touched.
        if (isRedPackReward) {
            RewardFloatWindowManager.pauseProgress(rewardScene)
            return
        }

        YouthLogger.d(TAG, "pauseProgress: $readMaxCount  articleId:$articleId")
        rewardView?.checkChangeRewardUi()
        rewardView?.pause()
    }

    internal fun toLogin() {
        if (isDefaultLoginDialog) {
            login()
        } else {
            listener?.onCompleteLogin()
        }
    }

    private fun login() {
        val context = activityReference.get() ?: return
        // The login-position label depends on whether the page is an article, a video detail or
        // the video list.
        val loginPosition = if (isArticle) {
            //文章页阅读
            "文章详情页悬浮窗"
        } else {
            if (ShortVideoListKit.isToDetail()) {
                "视频详情页悬浮窗"
            } else {
                "视频页领红包悬浮窗"
            }
        }

        // The callback passed to the drawer runs fetchReward(false) again.
        HomeLoginDialogDrawer
                .showDialog(
                    context,
                    false,
                    { fetchReward(false) },
                    null,
                    sceneId ?: "",
                    loginPosition
                )
    }

    //===================   奖励    ==================
    internal fun fetchReward(push: Boolean) {
        // compareAndSet(false, true) claims the flag, and fails when a fetch is already in
        // progress. The flag is cleared by doFinally, onEnd and onPause.
        if (!rewardFetching.compareAndSet(false, true)) {
            return
        }
        // In red-pack mode, only push fetches send a request; a non-push call releases the guard
        // it just took, because no doFinally will run to release it.
        if (isRedPackReward) {
            if (push) {
                requestRewardByRedPack(articleId ?: "", 1)
            } else {
                rewardFetching.set(false)
            }

            return
        }
        YouthLogger.d(TAG, "getReward-> isPush: $push;")
        // Non-push fetches restart the 5-second progress window before requesting.
        if (!push) {
            start5Second()
        }
        requestReward(articleId ?: "", if (push) 1 else 0)
    }

    /**
     * Red-pack variant of the reward request. It sends no media string and hands the response to
     * RequestRewardByRedPackObserver; doFinally releases the fetch guard whether the request
     * succeeds or fails.
     */
    private fun requestRewardByRedPack(articleId: String, isPush: Int) = ApiService.getInstance()
            .reward(articleId, "$isPush")
            .doOnSubscribe { disposable -> subscribeDisposable.add(disposable) }
            .doFinally { rewardFetching.set(false) }
            .subscribe(RequestRewardByRedPackObserver())


    /**
     * 获取文章奖励
     * @param articleId
     * @param isPush
     */
    private fun requestReward(articleId: String, isPush: Int) {
        // The media JSON is sent only while the ad limits pass; otherwise getMediaString returns
        // an empty string.
        val mediaString = getMediaString()
        ApiService.getInstance()
                .reward(articleId, "$isPush", mediaString)
                .doOnSubscribe { disposable -> subscribeDisposable.add(disposable) }
                .doFinally { rewardFetching.set(false) }
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<RewardBean>>() {
                    override fun onError(e: Throwable) {
                        YouthLogger.e(TAG, "on error :: " + e.message)
                    }

                    override fun onNext(result: BaseResponseModel<RewardBean>) {
                        // A response without items changes nothing.
                        val bean = result.items ?: return
                        rewardBean = bean

                        rewardBean?.let {
                            listener?.onRewardOk(it)

                            if (it.playSound == 1) {
                                AndroidSound.getInstance().play()
                            }

                            // The local balance is raised by read_score; a missing or non-numeric
                            // value counts as 0, so a score of 100 plus a read_score of 20 gives
                            // 120.
                            UserCenterHelper.updateUserAccount(null, MyApp.getUser().score.toIntOrZero() + it.read_score.toIntOrZero())

                            // The server's reward_timer_num is multiplied by 1000 for the view, so
                            // 30 becomes 30000.
                            rewardView?.updateProgress(0F, it.reward_timer_num * 1000)

                            // 文章已完成
                            if (it.isComplete) {
                                // Marks the content as fully rewarded and saves it at once, so a
                                // later load keeps the helper in the completed state.
                                readMaxCount = 1
                                saveArticleRecord()
                                if (isVideo) {// 视频本地保存并做UI变化
                                    rewardView?.pause()
                                }
                            }
                            rewardView?.showTopTips(it.times_title)

                            // Uses the same date + "reward" + articleType key that
                            // checkTodayMaxCount reads, so the cap survives until the day changes.
                            val keyNewTodayMaxCount = YouthDateUtils.getTodayDate() + 'r' + "eward" + articleType // 记录今天完成
                            if (isArticle && it.isTodayArticleMax()) { // 文章完成
                                isTodayReadMaxCount = true
                                SP2Util.putBoolean(keyNewTodayMaxCount, true)
                            } else if (isVideo && it.isTodayVideoMax()) {// 视频完成
                                isTodayReadMaxCount = true
                                SP2Util.putBoolean(keyNewTodayMaxCount, true)
                            }

                            // ------------------在线时长金蛋--------------------------
                            // 处理当前文章是否需要领取金蛋
                            // ------------------------------------------------------
                            val todayCircle = it.timer_num
                            val todayCompleteCircle = it.timer_total
                            val todayCount = it.continue_double
                            val hasTimerReward = it.has_timer_reward
                            // The local waiting flag is carried into the rebuilt egg, because the
                            // server fields here would otherwise reset a pending egg.
                            val isWaitReceive = goldEggInfo?.isWaitReceive ?: false
                            val dayRestCount = it.double_left

                            goldEggInfo = RewardGoldEgg(
                                    hasTimerReward,
                                    todayCircle,
                                    todayCompleteCircle,
                                    todayCount,
                                    it.timer_reward?.type ?: 0,
                                    it.timer_reward?.title ?: "恭喜获得金蛋奖励",
                                    it.timer_reward?.desc ?: "",
                                    it.timer_reward?.score ?: 0,
                                    isWaitReceive = isWaitReceive,
                                    doubleLeft = dayRestCount,
                                    isDouble = it.is_double,
                                    typeWatchNotice = goldEggInfo?.typeWatchNotice,
                                    youthMediaConfig = it.timer_reward?.youthMediaConfig
                                )
                            rewardView?.checkChangeRewardUi()

                            val readScore = it.read_score ?: ""
                            // The score animation and read dialog run only for a non-empty score
                            // other than "0" and only while no egg is waiting.
                            if ("0" != readScore && readScore.isNotEmpty() && goldEggInfo?.isWaitReceive != true) {
                                rewardView?.playRewardPlusAnimation(readScore, it.user_score_title ?: "", it.user_score_str ?: "", it.user_score_unit ?: "", it.isDoubleReward, it.score_show == "1")

                                tryShowReadDialog(readScore)
                            }

                            // 预加载金蛋激励广告
                            it.timer_reward?.youthMediaConfig
                                ?.let { config -> MobMixedMediaLoaderHelper().preloadMobMixedMedia(config.media_mixed_position_id) }
                        }
                    }
                })
    }

    /**
     * Takes the cached media extra for position "217" as JSON and sends it only when isReadAdLimit
     * allows it; otherwise the request gets an empty string.
     */
    private fun getMediaString(): String {
        val extra = ModuleMediaCacheManager.peekYouthMediaExtra("217")
        val text = extra.toJson()
        val passesAdLimits = isReadAdLimit(extra?.slot_price ?: 0)
        val mediaString = if (passesAdLimits) text else ""
        YouthLogger.d(TAG, "isReadAdLimit mediaString:$mediaString")
        return mediaString
    }

    /**
     * Resets the daily show count when the stored date is not today, then needs both a price at or
     * above the minimum ECPM and a count below the limit. For example, with a minimum of 50, a
     * slot price of 30 fails; with a limit of 3, a count of 3 fails.
     */
    private fun isReadAdLimit(slotPrice: Comparable<*>): Boolean {
        // 重置
        if (!YouthSpUtils.READ_REWARD_AD_DATE.isToday()) {
            YouthLogger.d(TAG, "isReadAdLimit rest show count")
            YouthSpUtils.READ_REWARD_AD_COUNT.value = 0
        }

        val minEcpm = YouthSpUtils.READ_REWARD_AD_ECPM_LIMIT.value.toInt()

        // 小于最小ECPM不允许
        if (slotPrice.toFloatOrZero() < minEcpm) {
            YouthLogger.v(TAG, "isReadAdLimit 不满足最小ECPM限制 slotPrice：$slotPrice  minEcpm:$minEcpm ")
            return false
        }

        // 达到最大显示次数不显示
        if (YouthSpUtils.READ_REWARD_AD_COUNT.value.toInt() >= YouthSpUtils.READ_REWARD_AD_COUNT_LIMIT.value.toInt()) {
            YouthLogger.v(TAG, "isReadAdLimit 展示次数限制 ")
            return false
        }

        YouthLogger.v(TAG, "isReadAdLimit 满足展示条件")

        return true
    }

    private fun tryShowReadDialog(readScore: String) {
        // The server's ECPM and count limits are stored before any dialog, so the next
        // getMediaString checks against them.
        rewardBean?.ad_dialog?.min_ecpm?.let { YouthSpUtils.READ_REWARD_AD_ECPM_LIMIT.value = it }
        rewardBean?.ad_dialog?.times_limit?.let { YouthSpUtils.READ_REWARD_AD_COUNT_LIMIT.value = it }

        val readRewardDialog = ReadRewardDialog(rewardView?.context as Activity)
        // The withdraw dialog takes precedence; when ReadRewardDialog reports it shown, the ad
        // dialog is skipped.
        if (readRewardDialog.showDialog("+$readScore", rewardBean?.withdraw_dialog)) {
            YouthLogger.d(TAG, "show read with draw dialog")
            return
        }

        rewardBean?.ad_dialog?.button?.let {
            tryShowReadAdDialog()
        }
            ?: YouthLogger.d(TAG, "rewardBean?.ad_dialog?.button empty not show dialog")

    }

    /**
     * Builds and shows the double-reward ad dialog with the single server button. It then stamps
     * today's date and adds one to the daily count that isReadAdLimit checks.
     */
    private fun tryShowReadAdDialog() {

        val stat = CommonDoubleRewardReport(
                strategyId = "timing_award_pop",
                strategyName = "计时奖励弹窗",
                viewElementId = "timing_award_close_icon",
                clickElementId = "timing_award_click_button"
        )

        val buttonList = arrayListOf<HttpDialogRewardButtonInfo>().apply {
            rewardBean?.ad_dialog?.button?.let {
                add(0, it)
            }
        }

        val score = rewardBean?.read_score

        val youthMediaConfig = rewardBean?.ad_dialog?.youth_media_config

        // After the double reward, a TaskCenterRewardDialog shows the total score and red pack.
        val doubleRewardListener = OnCommonDoubleRewardListener {
            TaskCenterRewardDialog(rewardView?.context as Activity, it.totalScore, it.totalRedPack, null, true, false, true).show()
        }

        // The "don't remind me today" tap raises the count to the limit, so isReadAdLimit fails
        // for the rest of the day until the daily reset.
        val clickListener = View.OnClickListener { view ->

            YouthSpUtils.READ_REWARD_AD_COUNT.value = YouthSpUtils.READ_REWARD_AD_COUNT_LIMIT.value

            SensorElementClickParam("timing_award_pop", "timing_award_stop_prompt_ico", "今日不再提示").track()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val commonDoubleRewardModel = CommonDoubleRewardModel("恭喜获得青豆", score, "", null, null, null, "", buttonList, youthMediaConfig, doubleRewardListener, clickListener)

        CommonDoubleRewardDialog.showDialog(rewardView?.context as Activity, stat, commonDoubleRewardModel)

        YouthSpUtils.READ_REWARD_AD_DATE.updateTimestamp()
        YouthSpUtils.READ_REWARD_AD_COUNT.value += 1

    }

    /**
     * 获取未转圈获得的金蛋在线时长
     */
    fun requestGoldEggInfo() {
        // 获取未激活的在线时长，准备有效转圈
        ApiService.getInstance().rewardInfo()
                .doOnSubscribe { disposable -> subscribeDisposable.add(disposable) }
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<RewardGoldEgg>>() {

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(response: BaseResponseModel<RewardGoldEgg>) {

                        response.items?.apply {
                            isWaitReceive = goldEggInfo?.isWaitReceive ?: false
                            goldEggInfo = this
                            rewardView?.checkChangeRewardUi()
                        }
                    }
                })
    }

    /**
     * Opens the waiting egg for the current article; nothing is sent when articleId is null. On
     * success, nextBlock gets a new RewardGoldEgg built from timer_reward. When items are missing,
     * the egg is marked not waiting with no next egg, and the UI is refreshed.
     */
    internal fun requestGoldEggOpen(positionId: String?, nextBlock: (RewardGoldEgg) -> Unit) {
        val articleId = articleId ?: return

        val param = ModuleMediaCacheManager.peekYouthMediaExtra(positionId ?: ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()).toJson()

        ApiService.getInstance().rewardGoldEggOpen(articleId, null, param)
                .youthSubscribe({ disposable -> subscribeDisposable.add(disposable) }) { response ->

                    val rewardResult = response.items
                    if (rewardResult != null) {
                        val data = RewardGoldEgg().apply {
                            type = rewardResult.timer_reward.type
                            score = rewardResult.timer_reward.score
                            scoreLabel = rewardResult.timer_reward.scoreLabel
                            title = rewardResult.timer_reward.title
                            desc = rewardResult.timer_reward.desc
                            youthMediaConfig = rewardResult.timer_reward.youthMediaConfig
                        }
                        nextBlock(data)
                        // Saved in the companion, so the last egg's media config is shared across
                        // instances.
                        lastMediaConfig = rewardResult.timer_reward.youthMediaConfig
                    } else { // 开启金蛋失败 更新状态
                        goldEggInfo = goldEggInfo?.apply {
                            isWaitReceive = false
                            hasNextGoldEgg(false)
                            rewardView?.checkChangeRewardUi()
                        }
                    }
                }
    }

    // ===================  公共方法  ===================
    fun onDestroy() {
        // 停止订阅
        subscribeDisposable.dispose()
        rewardView = null
        RunUtils.removeByMainThread(pauseProgressTask)
        listener = null

        ZqModel.getLoginModel().onDetach()
    }

    fun setView(scoreView: RewardScoreView?): RewardViewHelper {
        // The old view is paused before it is replaced so its progress does not keep running
        // unattached.
        rewardView?.pause()
        this.rewardView = scoreView
        return this
    }

    fun setId(id: String? = ""): RewardViewHelper {
        this.articleId = id
        return this
    }

    fun setArticle(article: Article? = null): RewardViewHelper {
        this.article = article
        return this
    }

    fun setSceneId(sceneId: String? = ""): RewardViewHelper {
        this.sceneId = sceneId
        return this
    }

    /**
     * Updates the view's video mode at once, so it only reaches a view that was set before this
     * call.
     */
    fun setType(type: Int, rewardScene: RewardScene?): RewardViewHelper {
        this.articleType = type
        this.rewardScene = rewardScene
        rewardView?.setVideo(isVideo)
        return this
    }

    fun isDefaultLoginDialog(isDefault: Boolean): RewardViewHelper {
        this.isDefaultLoginDialog = isDefault
        return this
    }

    fun isPush(isPush: Boolean): RewardViewHelper {
        this.isFromPush = isPush
        return this
    }

    fun setListener(listener: ArticleRewardViewHelperListener?): RewardViewHelper {
        this.listener = listener
        return this
    }

    /**
     * 构建
     */
    fun build() {
        if (isVideo) {
            rewardView?.initVideo()
        } else if (isArticle) {
            rewardView?.initArticle()
        }
        loadGoldEggInfo()
        loadRecordConfig()
        initListener()
    }

    /**
     * 播放状态恢复
     */
    fun onResume() {
        YouthLogger.d(TAG, "onResume")
        rewardView?.updateProgress()
        rewardView?.checkChangeRewardUi()
        ArticleTimerBottomNewUserDialog.refreshDialog()
    }

    /**
     * 播放状态停止
     */
    fun onPause() {
        rewardFetching.set(false)
        if (!isVideo) {
            rewardView?.pauseLottieAnim()
        }
        RunUtils.removeByMainThread(pauseProgressTask)
        pauseProgress()
        saveArticleRecord()
    }

    /**
     * 视频 回调内容
     */
    fun onVideoPlayCompleted() {
        readMaxCount = 1
        YouthLogger.d(TAG, "onVideoPlayCompleted")
        saveArticleRecord()
    }

    /**
     * True only for a logged-out user whose view is full or at zero; logged-in users always get
     * false.
     */
    private fun notLoginAndFull(): Boolean {
        if (!isLogin) {
            if (rewardView?.isFull == true) {
                return true
            }
            if (rewardView?.isZero == true) {
                return true
            }
        }
        return false
    }

    /**
     *  开启任务 来上报阅读记录
     */
    fun startProgress() {
        YouthLogger.d(TAG, "startProgress mReadMaxCount: $readMaxCount articleId:$articleId")

        if (notLoginAndFull() || isTodayReadMaxCount) {
            pauseProgress()
            return
        }

        if (isLogin && isMaxReadCount) {
            checkReadTime()
            pauseProgress()
            return
        }

        if (isRedPackReward && rewardScene != null) {
            // The float window is checked and started only while the activity is alive.
            activityReference.get()?.run {
                if (!isActFinish()) {
                    RewardFloatWindowManager.checkRewardVisibleStatus(this, rewardScene)
                    RewardFloatWindowManager.startProgress(rewardScene!!)
                }
            }

            return
        }

        if (goldEggInfo?.isWaitReceive == true && isLogin) {
            // 已完成一次金蛋 待领取
            return
        }

        if (isArticle) {
            start5Second()
            YouthLogger.d(TAG, "startProgress: start5Second")
        } else {
            YouthLogger.d(TAG, "startProgress: mRewardView?.start")
            rewardView?.start()
        }
    }


    /**
     * 使用5s模式
     */
    fun start5Second() {
        val isWaitReceive = goldEggInfo?.isWaitReceive == true
        if (isWaitReceive && isLogin) {
            // 已完成一次金蛋 待领取
            return
        }

        rewardView?.start()
        if (!isLogin) {
            return
        }
        if (isArticle) {
            RunUtils.removeByMainThread(pauseProgressTask)
            RunUtils.runByMainThreadDelayed(pauseProgressTask, 5000)
        }
    }

    /**
     * 是否显示进度模块
     * @param isShow
     */
    fun showRewardView(isShow: Boolean) {
        // The animation is stopped before the visibility changes.
        rewardView?.pauseLottieAnim()
        rewardView?.show(isShow)
    }

    fun checkRewardVisibleStatus() {
        val activity = activityReference.get() ?: return
        // Only red-pack mode with a scene has a float window to check.
        if (isRedPackReward && rewardScene != null) {
            RewardFloatWindowManager.checkRewardVisibleStatus(activity, rewardScene)
        }
    }

    /**
     * 显示未登录弹窗
     */
    fun showNotLoginTips(): Boolean {
        if (!isLogin) {
            rewardView?.showLoginTips()
            return true
        }
        return false
    }

    /**
     * Same as loadRecordConfig, but runs the given runnable on the main thread after
     * initRecordInternal.
     */
    fun preloadRewardConfig(runnable: Runnable) {
        loadRewardConfig {
            initRecordInternal()
            runnable.run()
        }
    }

    fun loadRecordConfig() {
        loadRewardConfig { initRecordInternal() }
    }

    private var circleJump: NavInfo? = null
    /**
     * Stored for the timer-click dialog that onClick opens.
     */
    fun setOnJump(circleJump: NavInfo?) {
        this.circleJump = circleJump
    }


    companion object {
        const val ARTICLE = 1
        const val SHORT_VIDEO = 2
        const val TAG = "RewardViewHelper"
        /**
         * Shared by every helper and backed by preferences. The getter returns null when timer
         * rewards are off in config, and also when logged out, in which case the stored record is
         * cleared. Otherwise it returns the cache, filling it from the stored JSON on first read.
         * The setter updates both the cache and the stored JSON.
         */
        var goldEggInfo by object : ReadWriteProperty<Any?, RewardGoldEgg?> {
            private var cache: RewardGoldEgg? = null

            override fun getValue(thisRef: Any?, property: KProperty<*>): RewardGoldEgg? {
                return if (AppConfigHelper.getConfig().has_timer_reward == 0) {
                    null
                } else if (!MyApp.isLogin()) {
                    null.also {
                        YouthSpUtils.REWARD_RECORD_INFO.clear()
                    }
                } else cache ?: YouthJsonUtils.fromJson(YouthSpUtils.REWARD_RECORD_INFO.value, RewardGoldEgg::class.java).also { cache = it }
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: RewardGoldEgg?) {
                cache = value
                YouthSpUtils.REWARD_RECORD_INFO.value = YouthJsonUtils.toJson(value).toString()
            }
        }

        private var lastMediaConfig: YouthMediaConfig? = null
    }

    fun showRewardAnimation(readScore: String) {
        rewardView?.playRewardPlusAnimation(readScore)
    }

    /**
     * 登录提示
     */
    fun showNotLoginFullState(isShow: Boolean) {
        rewardView?.showNotLoginFullState(isShow)
    }

    /**
     * Only onClickLogin and onCompleteLogin have to be implemented; the reward and first-round
     * callbacks default to doing nothing.
     */
    interface ArticleRewardViewHelperListener {

        fun onRewardOk(bean: RewardBean) = Unit
        fun onClickLogin()
        fun onCompleteLogin()
        fun onFirstRecordTurnFull() = Unit
    }

    /**
     * The scene gets the count plus one, so a count of 2 becomes 3; nothing happens without a
     * scene.
     */
    fun tryUpdateCurrentRotateCount(currentReadRedCircle: Int) {
        rewardScene?.apply {
            setCurrentRotateCount(currentReadRedCircle + 1)
        }
    }


    fun setOnTopTipsJump(topTipUrl: String?) {
        this.topTipUrl = topTipUrl
    }
}
