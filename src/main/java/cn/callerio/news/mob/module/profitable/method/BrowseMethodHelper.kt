package cn.callerio.news.mob.module.profitable.method

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import cn.callerio.news.mob.module.browse.bean.BrowseTaskDetail
import cn.callerio.news.mob.module.browse.bean.BrowseTaskRule
import cn.callerio.news.mob.module.profitable.view.BrowseProfitableProgressView

/**
 * Counts a browse task's page the way the task's mode asks (stay time, and for some modes clicks or
 * slides too) and tells the page its state: "Reward" when the page is done (report it), "Complete"
 * when the last page of the task is done (claim the award), "Finished" when nothing is left.
 */
abstract class BrowseMethodHelper {

    private val countDownHandler = Handler(Looper.getMainLooper())

    private var browseTaskStateListener: ((String) -> Unit)? = null

    protected var tipsView: TextView? = null
    protected var messageView: TextView? = null
    protected var progressView: BrowseProfitableProgressView? = null

    /** the task as first read: award, page count, count-down interval */
    protected var browseTaskParams: BrowseTaskDetail? = null

    /** the task's current state from the server */
    protected var browseTaskDetail: BrowseTaskDetail? = null

    /** the rule of the current page */
    protected var browseTaskRule: BrowseTaskRule? = null

    @Volatile
    var browseTaskPageLoaded: Boolean = false
        private set

    /** seconds, clicks and slides counted on the current page */
    var singleTaskStayTime: Int = 0
        private set
    var singleTaskClickCount: Int = 0
        private set
    var singleTaskSlideCount: Int = 0
        private set

    private var pageRewarded = false
    private var countDownRunning = false

    private val countDownRunnable = object : Runnable {
        override fun run() {
            if (!countDownRunning) return
            singleTaskStayTime++
            onPageProgressChanged()
            if (!pageRewarded) countDownHandler.postDelayed(this, 1000L)
        }
    }

    fun setBrowseTaskStateListener(browseTaskStateListener: (stateMessage: String) -> Unit) {
        this.browseTaskStateListener = browseTaskStateListener
    }

    fun insertBrowseTaskPromptView(tipsView: TextView, messageView: TextView, progressView: BrowseProfitableProgressView) {
        this.tipsView = tipsView
        this.messageView = messageView
        this.progressView = progressView
    }

    fun initialBrowseTaskParams(browseTaskDetail: BrowseTaskDetail) {
        browseTaskParams = browseTaskDetail
        tipsView?.text = "浏览${browseTaskDetail.taskBrowseCountTotal}个页面可得${browseTaskDetail.taskRewardAmount}青豆"
    }

    /**
     * A new state of the task: the page counters start again with the next page's rule.
     */
    fun insertBrowseTaskDetail(browseTaskDetail: BrowseTaskDetail) {
        this.browseTaskDetail = browseTaskDetail
        if (browseTaskDetail.loadBrowseTaskAvailableCount() <= 0) {
            recycleBrowseTaskCountDown()
            browseTaskStateListener?.invoke(if (browseTaskDetail.taskCompleteState == 1) "Finished" else "Complete")
            messageView?.text = "任务已完成"
            return
        }
        val index = browseTaskDetail.taskBrowseCountCompleted.coerceAtLeast(0)
        val rules = browseTaskDetail.taskRules.orEmpty().filter { it.checkParamsValidity() }
        browseTaskRule = rules.getOrNull(index) ?: rules.lastOrNull()
        singleTaskStayTime = 0
        singleTaskClickCount = 0
        singleTaskSlideCount = 0
        pageRewarded = false
        onPageProgressChanged()
        if (browseTaskPageLoaded) restartBrowseTaskCountDown()
    }

    fun insertBrowsePageLoaded() {
        if (browseTaskPageLoaded) return
        browseTaskPageLoaded = true
        restartBrowseTaskCountDown()
    }

    fun handleBrowsePageClick() {
        if (pageRewarded || !countsClicks()) return
        singleTaskClickCount++
        onPageProgressChanged()
    }

    /** @param moveY vertical travel of the slide, positive downward */
    fun handleBrowsePageSlide(moveY: Float) {
        if (pageRewarded || !countsSlides()) return
        singleTaskSlideCount++
        onPageProgressChanged()
    }

    fun restartBrowseTaskCountDown() {
        if (!browseTaskPageLoaded || browseTaskRule == null || pageRewarded || countDownRunning) return
        countDownRunning = true
        countDownHandler.postDelayed(countDownRunnable, 1000L)
    }

    fun recycleBrowseTaskCountDown() {
        countDownRunning = false
        countDownHandler.removeCallbacks(countDownRunnable)
    }

    /** Whether this mode counts clicks on the page. */
    protected abstract fun countsClicks(): Boolean

    /** Whether this mode counts slides on the page. */
    protected abstract fun countsSlides(): Boolean

    private fun onPageProgressChanged() {
        val rule = browseTaskRule ?: return
        val needClicks = if (countsClicks()) rule.clickNumber else 0
        val needSlides = if (countsSlides()) rule.slideNumber else 0
        val total = rule.stayTime + needClicks + needSlides
        val done = singleTaskStayTime.coerceAtMost(rule.stayTime) +
                singleTaskClickCount.coerceAtMost(needClicks) + singleTaskSlideCount.coerceAtMost(needSlides)
        progressView?.max = total.coerceAtLeast(1)
        progressView?.progress = done
        messageView?.text = buildPromptMessage(rule, needClicks, needSlides)
        if (!pageRewarded && done >= total) {
            pageRewarded = true
            recycleBrowseTaskCountDown()
            browseTaskStateListener?.invoke("Reward")
        }
    }

    private fun buildPromptMessage(rule: BrowseTaskRule, needClicks: Int, needSlides: Int): String {
        val parts = arrayListOf<String>()
        val remain = rule.stayTime - singleTaskStayTime
        if (remain > 0) parts.add("再浏览${remain}秒")
        if (needClicks > singleTaskClickCount) parts.add("点击${needClicks - singleTaskClickCount}次")
        if (needSlides > singleTaskSlideCount) parts.add("滑动${needSlides - singleTaskSlideCount}次")
        return if (parts.isEmpty()) "本页浏览完成" else parts.joinToString("，") + "完成本页"
    }
}
