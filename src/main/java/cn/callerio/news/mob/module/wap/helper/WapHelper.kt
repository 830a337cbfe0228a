/*
 * Runs a timed reading-reward task on a web page. Touches on the internal web view are sorted into
 * clicks or vertical slides. Together with page-load notices, they meet an initial condition: a
 * click when collectPageStatus is set, otherwise an upward slide, in both cases after the page has
 * loaded. Once that condition is met, a one-second Rx interval counts the required stay time down
 * in chunks. After each chunk a rule check either pauses and asks for more clicks or slides,
 * restarts the countdown, or marks the task complete. The prompt type string drives the message
 * view, the progress bar and the completion callback. Callers start the task through
 * insertWapAvailablePageStatus and stop and restart the timer through activityPause and
 * activityResume.
 */
package cn.callerio.news.mob.module.wap.helper

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ProgressBar
import android.widget.TextView

import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.module.wap.bean.WapConfig
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.view.webview.game.IWebView

import com.blankj.utilcode.util.SpanUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.min

class WapHelper(private val wapConfig: WapConfig, iWebView: IWebView) {

    /**
     * Used only as the log tag for every YouthLogger call.
     */
    private val classTarget = this::class.java.simpleName

    /**
     * Read lazily from the application context; it is the pixel tolerance that separates a click
     * from a slide in the touch listener.
     */
    private val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(BaseApplication.application).scaledTouchSlop
    }
    private val promptAmountColor: Int by lazy {
        Color.parseColor("#FFFD4232")
    }
    /**
     * Rolled once per instance in the inclusive range 1..3 and never re-rolled, so every task on
     * this helper uses the same first countdown chunk length.
     */
    private val blockTimeCountDownInterval = (1..3).random()
    /**
     * Both views stay null until insertWapPagePromptView is called; every update uses safe calls,
     * so nothing is shown before then.
     */
    private var wapPageMessageView: TextView? = null
    private var wapPageProgressView: ProgressBar? = null
    //是否已满足初始条件
    private var satisfyInitialCondition = false
    //页面剩余阅读时长
    private var pageRemainStayTime = 20
    //等待Wap页加载
    private var awaitWapPageLoaded = false
    //页面加载状态
    private var wapPageLoadedStatus = false
    //页面点击状态
    private var wapPageClickedStatus = false
    //页面滑动状态
    private var wapPageSlidedStatus = false
    //页面停留时长
    private var wapPageStayTime = 0
    //页面点击次数
    private var wapPageClickCount = 0
    //页面滑动次数
    private var wapPageSlideCount = 0
    //阻塞时长倒计时状态
    private var blockTimeCountDownStatus = false
    //页面提示类型
    @Volatile
    private var wapPagePromptType = ""
    //完成任务次数
    private var completeCount = 0
    //启动任务状态
    @Volatile
    private var startRewardTask = false
    //停留时长倒计时Disposable
    private var timeCountDownDisposable: Disposable? = null
    //任务完成回调
    var wapPageCompleteCallback: (() -> Unit)? = null

    //可用页状态与点击启动状态
    private var availedPageStatus = false
    /**
     * Chooses the start condition: true means a click starts the timer and slides always count,
     * false means an upward slide starts it.
     */
    private var collectPageStatus = false

    init {
        // The listener is installed only if getInternalWebView returns a web view; otherwise no
        // clicks or slides are ever detected.
        iWebView.getInternalWebView()?.setOnTouchListener(object : View.OnTouchListener {
            //点击
            private var downX = 0f
            private var downY = 0f
            private var downTime = 0L
            // Set on ACTION_DOWN and cleared by the ACTION_MOVE check once the press has lasted
            // over 500 ms.
            private var clickState = false

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Touches are ignored unless the task has been started and fewer than
                // wapRewardCount completions have happened.
                if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.rawX
                            downY = event.rawY
                            clickState = true
                            downTime = event.eventTime
                        }

                        MotionEvent.ACTION_UP -> {
                            val moveX: Float = event.rawX - downX
                            val moveY: Float = event.rawY - downY
                            // Example with a slop of 8 px: a release 5 px right and 6 px down is a
                            // click. A release 30 px up exceeds 24 px, so it counts as a slide
                            // with negative moveY. Moves between 8 and 24 px vertically count as
                            // neither.
                            if (
                                    clickState
                                    && abs(moveX) <= scaledTouchSlop
                                    && abs(moveY) <= scaledTouchSlop
                            ) {
                                //点击Wap页面
                                handleWapPageClick()
                            } else {
                                // 相对距离大于3倍滑动距离时发生滑动
                                if (abs(moveY) > scaledTouchSlop * 3) {
                                    handleWapPageSlide(moveY)
                                }
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            //点击时长大于500ms将不再视为点击
                            val moveTime = event.eventTime - downTime
                            // The time test runs only on ACTION_MOVE events, so a long press that
                            // produces no move events still ends as a click.
                            if (moveTime > 500) {
                                clickState = false
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // handles clicks normally.
                return false
            }
        })
    }

    /**
     * 插入Wap页提示控件
     */
    fun insertWapPagePromptView(messageView: TextView, progressView: ProgressBar) {
        wapPageMessageView = messageView
        wapPageProgressView = progressView
    }

    /**
     * Entry point for the task. True starts it if it is not already running and under the cap;
     * false stops the timer, resets the counters and zeroes the progress bar.
     */
    fun insertWapAvailablePageStatus(availedPage: Boolean, collectPage: Boolean) {
        availedPageStatus = availedPage
        collectPageStatus = collectPage
        //检查可用端
        YouthLogger.e(
                classTarget,
                "插入有效Wap页: AvailedPageStatus=$availedPageStatus, CollectPageStatus=$collectPageStatus"
        )
        if (availedPageStatus) {
            checkWapPageRewardStart()
        } else {
            recycleWapPageResource()
        }
    }

    /**
     * 检查启动Wap页任务
     */
    private fun checkWapPageRewardStart() {
        YouthLogger.e(classTarget, "检查任务启动: CompleteCount=$completeCount, StartRewardTask=$startRewardTask")
        // Because of these early returns, a repeated call while a task is running does not reset
        // its counters.
        if (completeCount >= wapConfig.wapRewardCount) {
            //已达到最大完成限制数
            return
        }
        if (startRewardTask) {
            return
        }
        //启动任务
        startRewardTask = true
        //重置Wap页面任务通用参数
        resetWapPageCommonParams()
    }

    /**
     * startRewardTask is cleared first, so touch and load handlers ignore events while the timer
     * is disposed and the state is reset.
     */
    private fun recycleWapPageResource() {
        //终止任务
        startRewardTask = false
        //回收Wap页面倒计时
        recycleWapPageCountDown()
        //重置Wap页面任务通用参数
        resetWapPageCommonParams()
        //重置进度条
        wapPageProgressView?.progress = 0
    }

    /**
     * 重置Wap页面任务通用参数
     */
    private fun resetWapPageCommonParams() {
        //满足任务的初始条件
        satisfyInitialCondition = false
        //剩余阅读时长
        pageRemainStayTime = wapConfig.wapRule.stayTime
        //Wap页是否已加载
        awaitWapPageLoaded = false
        // The load flag is cleared, so each task needs a fresh handleWapPageLoaded call before a
        // click or slide can start the timer.
        wapPageLoadedStatus = false
        //页面停留时长
        wapPageStayTime = 0
        //页面点击及滑动状态
        wapPageSlidedStatus = false
        wapPageClickedStatus = false
        //点击及滑动次数
        wapPageClickCount = 0
        wapPageSlideCount = 0
        //阻塞时长倒计时状态
        blockTimeCountDownStatus = false

        // completeCount and the callback are left alone here; pageRemainStayTime starts from the
        // rule's stayTime, so the initial 20 only applies before the first reset.
        YouthLogger.e(classTarget, "Wap页任务完成规则为: StayTime=${wapConfig.wapRule.stayTime}, ClickCount=${wapConfig.wapRule.clickCount}, SlideCount=${wapConfig.wapRule.slideCount}")
        //提示用户任务初始状态
        handleChangeWapPagePrompt(WapPromptInitial)
    }

    /**
     * 处理Wap页面加载完成
     */
    @Synchronized
    fun handleWapPageLoaded() {
        // Load is recorded only once per task. If a click or slide arrived earlier and set
        // awaitWapPageLoaded, the deferred start happens here.
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            YouthLogger.e(classTarget, "处理Wap站页面加载完成: InitialCondition=$satisfyInitialCondition, WapPageLoaded=$wapPageLoadedStatus, WaitWapPageLoaded=$awaitWapPageLoaded")
            if (!wapPageLoadedStatus) {
                wapPageLoadedStatus = true
                //处于等待Wap页加载的状态
                if (awaitWapPageLoaded) {
                    handleAwaitWapPageLoaded()
                }
            }
        }
    }

    /**
     * 处理等待Wap页加载完成
     * 当前满足任务的初始条件
     */
    @Synchronized
    fun handleAwaitWapPageLoaded() {
        // This method does not check startRewardTask or the cap itself; it relies on its caller.
        // It sets the click or slide flag according to collectPageStatus and starts the monitor
        // only the first time.
        YouthLogger.e(classTarget, "HandleAwaitWapPageLoaded: CollectPageStatus=$collectPageStatus, WapPageSlided=$wapPageSlidedStatus, WapPageClicked=$wapPageClickedStatus")
        if (collectPageStatus) {
            if (!wapPageClickedStatus) {
                //点击可用端，首次满足任务的初始条件
                wapPageClickedStatus = true
                //满足任务的初始条件
                satisfyInitialCondition = true
                //启动Wap页停留监测
                startWapPageActionMonitor()
            } else {
                YouthLogger.e(classTarget, "Wap站任务已启动")
            }
        } else {
            if (!wapPageSlidedStatus) {
                //非点击可用端，首次满足任务的初始条件
                wapPageSlidedStatus = true
                //满足任务的初始条件
                satisfyInitialCondition = true
                //启动Wap页停留监测
                startWapPageActionMonitor()
            } else {
                YouthLogger.e(classTarget, "Wap站任务已启动")
            }
        }
    }

    /**
     * 处理Wap页面点击事件
     */
    @Synchronized
    fun handleWapPageClick() {
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            YouthLogger.e(classTarget, "处理Wap站页面点击: InitialCondition=$satisfyInitialCondition, WapPageClicked=${wapPageClickedStatus}, IgnoreClickStatus=$collectPageStatus")
            // On a click-start page, clicks before the initial condition only try to start the
            // timer. Otherwise they are counted but re-checked against the rule only while the
            // prompt is Click, that is, while paused waiting for clicks.
            if (!satisfyInitialCondition && collectPageStatus) {
                checkWapPageClickState()
            } else {
                //累计点击次数
                wapPageClickCount++
                //检查任务规则
                if (wapPagePromptType == WapPromptClick) {
                    checkWapPageSatisfiesRule()
                }
            }
        }
    }

    /**
     * 检查Wap页面点击状态
     */
    @Synchronized
    private fun checkWapPageClickState() {
        // If the page has not loaded yet, the start is deferred through awaitWapPageLoaded until
        // handleWapPageLoaded runs.
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            //检查页面点击状态
            if (wapPageLoadedStatus) {
                //Wap页加载完成
                if (!wapPageClickedStatus) {
                    //点击可用端，首次满足任务的初始条件
                    wapPageClickedStatus = true
                    //满足任务的初始条件
                    satisfyInitialCondition = true
                    //启动Wap页停留监测
                    startWapPageActionMonitor()
                } else {
                    YouthLogger.e(classTarget, "Wap站任务已启动")
                }
            } else {
                //Wap页尚未加载，等待Wap页加载完成后启动计时
                awaitWapPageLoaded = true
                //提示用户
                YouthLogger.e(classTarget, "当前条件不满足Wap站任务启动，等待页面加载完成！")
            }
        }
    }

    /**
     * 处理Wap页面滑动事件
     * @param moveY 垂直方向滑动距离
     */
    @Synchronized
    fun handleWapPageSlide(moveY: Float) {
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            YouthLogger.e(classTarget, "处理Wap站页面滑动: InitialCondition=$satisfyInitialCondition, WapPageSlide=$wapPageSlidedStatus, IgnoreClickStatus=$collectPageStatus")
            // Slides are counted once the condition is met, or at any time on click-start pages.
            // Before that, on slide-start pages, only an upward slide can try to start the timer.
            if (satisfyInitialCondition || collectPageStatus) {
                //累计滑动次数
                wapPageSlideCount++
                //检查任务规则
                if (wapPagePromptType == WapPromptSlide) {
                    checkWapPageSatisfiesRule()
                }
            } else {
                // A negative moveY means raw Y decreased between down and up, so the finger moved
                // up the screen.
                if (moveY < 0) {
                    //手指向上滑动
                    checkWapPageSlideState()
                } else {
                    YouthLogger.e(classTarget, "滑动方向不符合规定！")
                }
            }
        }
    }

    /**
     * 检查Wap页面滑动状态
     */
    @Synchronized
    fun checkWapPageSlideState() {
        // This mirrors checkWapPageClickState for slide-start pages: it starts the monitor on the
        // first slide after load, and otherwise defers until load.
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            //Wap页加载完成
            if (wapPageLoadedStatus) {
                if (!wapPageSlidedStatus) {
                    //首次满足任务的初始条件
                    wapPageSlidedStatus = true
                    //满足任务的初始条件
                    satisfyInitialCondition = true
                    //启动Wap页停留监测
                    startWapPageActionMonitor()
                } else {
                    YouthLogger.e(classTarget, "Wap站任务已启动")
                }
            } else {
                //Wap页尚未加载，等待Wap页加载完成后启动计时
                awaitWapPageLoaded = true
                //提示用户
                YouthLogger.e(classTarget, "当前条件不满足Wap站任务启动")
            }
        }
    }

    /**
     * 更改Wap页面提示
     * @param type 提示类型
     */
    private fun handleChangeWapPagePrompt(type: String) {
        // The type is stored before refreshing so the view renders the new state. Setting Complete
        // is what fires wapPageCompleteCallback.
        wapPagePromptType = type
        //刷新显示用户提示
        refreshWapPagePromptView()
        if (wapPagePromptType == WapPromptComplete) {
            //任务完成回调
            wapPageCompleteCallback?.invoke()
        }
    }

    /**
     * 启动Wap页面事件监测
     * 当Wap页满足初始条件后启动计时
     */
    private fun startWapPageActionMonitor() {
        //重置计时
        wapPageStayTime = 0
        //重置点击次数
        wapPageClickCount = 0
        //重置滑动次数
        wapPageSlideCount = 0
        //页面计时
        handleStartWapPageCountDown()
    }

    /**
     * 重启Wap页面倒计时
     */
    private fun restartWapPageCountDown() {
        // Used on resume; it restarts only after the initial condition was met and while stay time
        // remains.
        if (satisfyInitialCondition && pageRemainStayTime > 0) {
            //重新计时
            handleStartWapPageCountDown()
        }
    }

    /**
     * 处理启动页面倒计时
     */
    @Synchronized
    fun handleStartWapPageCountDown() {
        // When no time remains, no new timer starts, so a rule check that lands here leaves the
        // prompt unchanged.
        if (pageRemainStayTime <= 0) {
            //已达到满足时长
            return
        }
        //回收已存在的计时
        recycleWapPageCountDown()
        //未阻塞时先计时随机间隔（不超过剩余时长），否则计时全部剩余时长
        val timeCountDown = if (!blockTimeCountDownStatus) {
            // With an interval of 3 and 20 s remaining, the first chunk is 3 s. After it
            // completes, the blocked flag makes the next chunk the full remaining 17 s. With 2 s
            // remaining, min gives a 2 s chunk.
            min(blockTimeCountDownInterval, pageRemainStayTime).toLong()
        } else {
            pageRemainStayTime.toLong()
        }
        //提示用户
        handleChangeWapPagePrompt(WapPromptCountDown)
        //计时
        timeCountDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(timeCountDown)
                .compose(RxSchedulers.io_main())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    //累计已阅读时长
                    wapPageStayTime += 1
                    //累计剩余阅读时长
                    pageRemainStayTime -= 1
                    //提示用户
                    handleChangeWapPagePrompt(WapPromptCountDown)
                    //更新进度
                    refreshWapPageProgressView()
                }
                .doOnComplete {
                    // Marking blocked makes the next start count the whole remainder. The rule
                    // check then decides whether to pause, restart or complete.
                    blockTimeCountDownStatus = true
                    //线程计时阻塞完成
                    checkWapPageSatisfiesRule()
                }.subscribe()
    }

    /**
     * 回收启动页面倒计时
     */
    private fun recycleWapPageCountDown() {
        // Disposing stops further ticks and does not deliver onComplete, so a cancelled chunk
        // never triggers the rule check.
        timeCountDownDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timeCountDownDisposable = null
    }

    /**
     * 检查Wap页面是否满足任务规则
     */
    private fun checkWapPageSatisfiesRule() {
        // Example rule: stayTime 20, clickCount 1, slideCount 0. After the first 3 s chunk with no
        // clicks, the prompt becomes Click and no timer runs. A click then re-checks the rule;
        // since the stay is still short, the countdown restarts for the remaining 17 s. When that
        // finishes, the stay reaches 20 and the task completes.
        if (startRewardTask && completeCount < wapConfig.wapRewardCount) {
            YouthLogger.e(
                    classTarget,
                    "StaTime=$wapPageStayTime, ClickCount=$wapPageClickCount, SlideCount=$wapPageSlideCount"
            )
            //检查其他条件
            val needClickCount = wapConfig.wapRule.clickCount - wapPageClickCount
            val needSlideCount = wapConfig.wapRule.slideCount - wapPageSlideCount
            if (
                    (wapPageStayTime >= wapConfig.wapRule.stayTime) &&
                    (wapPageClickCount >= wapConfig.wapRule.clickCount) &&
                    (wapPageSlideCount >= wapConfig.wapRule.slideCount)
            ) {
                //任务已完成
                handleChangeWapPagePrompt(WapPromptComplete)
            } else {
                // Missing clicks are asked for before missing slides; the countdown resumes only
                // when both counts are met.
                if (needClickCount > 0) {
                    //提示用户点击广告
                    handleChangeWapPagePrompt(WapPromptClick)
                } else if (needSlideCount > 0) {
                    //提示用户滑动页面
                    handleChangeWapPagePrompt(WapPromptSlide)
                } else {
                    //重启倒计时以比较时长
                    handleStartWapPageCountDown()
                }
            }
        }
    }

    /**
     * Renders the current prompt type into the message view. The empty starting type matches no
     * branch, and Finished also hides the progress bar.
     */
    @Synchronized
    fun refreshWapPagePromptView() {
        when (wapPagePromptType) {
            WapPromptInitial -> {
                wapPageMessageView?.also {
                    if (collectPageStatus) {
                        SpanUtils.with(it)
                                .append("阅读文章")
                                .append("${wapConfig.wapRule.stayTime}").setForegroundColor(promptAmountColor)
                                .append("秒可得")
                                .append("${wapConfig.wapRewardAmount}").setForegroundColor(promptAmountColor)
                                .append("青豆，")
                                .append("点击广告").setForegroundColor(promptAmountColor)
                                .append("开始计时")
                                .create()
                    } else {
                        SpanUtils.with(it)
                                .append("阅读文章")
                                .append("${wapConfig.wapRule.stayTime}").setForegroundColor(promptAmountColor)
                                .append("秒可得")
                                .append("${wapConfig.wapRewardAmount}").setForegroundColor(promptAmountColor)
                                .append("青豆，")
                                .append("滑动页面").setForegroundColor(promptAmountColor)
                                .append("开始计时")
                                .create()
                    }
                }
            }
            WapPromptCountDown -> {
                wapPageMessageView?.also {
                    SpanUtils.with(it)
                            .append("还需阅读")
                            .append("${pageRemainStayTime}秒").setForegroundColor(promptAmountColor)
                            .create()
                }
            }
            WapPromptComplete -> {
                wapPageMessageView?.also {
                    it.text = "正在发放奖励，请稍等..."
                }
            }
            WapPromptFinished -> {
                wapPageMessageView?.also {
                    SpanUtils.with(it)
                            .append("任务已完成，奖励已发放").setForegroundColor(promptAmountColor)
                            .create()
                }
                wapPageProgressView?.also {
                    it.visibility = View.INVISIBLE
                }
            }
            WapPromptClick -> {
                wapPageMessageView?.also {
                    SpanUtils.with(it)
                            .append("已暂停").setForegroundColor(promptAmountColor)
                            .append("，")
                            .append("点击广告").setForegroundColor(promptAmountColor)
                            .append("继续（")
                            .append("$wapPageClickCount").setForegroundColor(promptAmountColor)
                            .append("/${wapConfig.wapRule.clickCount}）")
                            .create()
                }
            }
            WapPromptSlide -> {
                wapPageMessageView?.also {
                    SpanUtils.with(it)
                            .append("已暂停").setForegroundColor(promptAmountColor)
                            .append("，")
                            .append("滑动页面").setForegroundColor(promptAmountColor)
                            .append("页面继续（")
                            .append("$wapPageSlideCount").setForegroundColor(promptAmountColor)
                            .append("/${wapConfig.wapRule.slideCount}）")
                            .create()
                }
            }
        }
    }

    /**
     * 更新Wap页面进度条
     */
    private fun refreshWapPageProgressView() {
        // The logged percentage is the time remaining, while the bar shows time elapsed. With
        // stayTime 20 and 5 s elapsed, the log shows 75 and the bar shows 25.
        YouthLogger.e(classTarget, "计算任务进度: TotalTime=${wapConfig.wapRule.stayTime}, RemainTime=$pageRemainStayTime, Progress=${Math.floor(pageRemainStayTime.toDouble() / wapConfig.wapRule.stayTime.toDouble() * 100.0).toInt()}")
        wapPageProgressView?.visibility = View.VISIBLE
        wapPageProgressView?.max = 100
        // Progress is based on wapPageStayTime, which startWapPageActionMonitor resets to 0, while
        // pageRemainStayTime is not reset there.
        wapPageProgressView?.progress = Math.floor(wapPageStayTime.toDouble() / wapConfig.wapRule.stayTime.toDouble() * 100.0).toInt()
    }

    /**
     * 处理Wap页面任务完成事件
     */
    fun handleWapPageTaskFinish() {
        //更新完成任务个数
        completeCount += 1
        //任务完成提示
        handleChangeWapPagePrompt(WapPromptFinished)
    }

    /**
     * 外界调用，加载Wap页面任务可用状态
     */
    fun loadWapPageTaskAvailableStatus(): Boolean {
        // This is the same cap test used by every touch and rule handler; it is true until
        // completeCount reaches wapRewardCount.
        return completeCount < wapConfig.wapRewardCount
    }

    /**
     * 外界调用，加载Wap页面任务剩余次数状态
     * @return Int 0可执行任务，1任务已达上限
     */
    fun loadWapPageResidueCountStatus(): Int {
        // The cap is encoded as 0 while tasks remain and 1 once completeCount has reached
        // wapRewardCount.
        return if (completeCount < wapConfig.wapRewardCount) {
            0
        } else {
            1
        }
    }

    /**
     * Activity恢复唤醒
     */
    fun activityResume() {
        // Resuming keeps the stay time and counts already gathered and continues from
        // pageRemainStayTime.
        restartWapPageCountDown()
    }

    /**
     * Activity暂停
     */
    fun activityPause() {
        // Clearing the blocked flag makes the next start run the short random chunk again before
        // the rule check.
        blockTimeCountDownStatus = false
        recycleWapPageCountDown()
    }

    /**
     * Prompt types are plain strings compared by equality in the when branches and the click and
     * slide guards.
     */
    companion object {
        const val WapPromptInitial = "Initial"
        const val WapPromptCountDown = "CountDown"
        const val WapPromptComplete = "Complete"
        const val WapPromptFinished = "Finished"
        const val WapPromptClick = "Click"
        const val WapPromptSlide = "Slide"
    }

}
