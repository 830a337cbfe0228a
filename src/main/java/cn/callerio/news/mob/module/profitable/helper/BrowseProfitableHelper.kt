/*
 * Classifies touches on a task web page as clicks or vertical slides and forwards them to one of
 * several browse method helpers, picked once from the mode string. The touch listener on the inner
 * web view never consumes an event, so the page still scrolls and responds normally. The other
 * methods delegate prompt views, task details, page-loaded state and countdown control to that
 * helper, and read back its stay time and counts. With an unrecognised mode no helper exists, so
 * every delegate does nothing and each getter returns 0.
 */
package cn.callerio.news.mob.module.profitable.helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.mob.module.browse.bean.BrowseTaskDetail
import cn.callerio.news.mob.module.profitable.method.BrowseMethod3Helper
import cn.callerio.news.mob.module.profitable.method.BrowseMethod4Helper
import cn.callerio.news.mob.module.profitable.method.BrowseMethod5Helper
import cn.callerio.news.mob.module.profitable.method.BrowseMethodHelper
import cn.callerio.news.mob.module.profitable.view.BrowseProfitableProgressView
import cn.callerio.news.view.webview.game.IWebView
import kotlin.math.abs

class BrowseProfitableHelper(browseTaskMode: String, iWebView: IWebView) {

    private var browseMethodHelper: BrowseMethodHelper? = null

    init {
        // Only "3.0", "4.0" and "5.0" create a helper; any other string leaves it null.
        when (browseTaskMode) {
            "3.0" -> browseMethodHelper = BrowseMethod3Helper()
            "4.0" -> browseMethodHelper = BrowseMethod4Helper()
            "5.0" -> browseMethodHelper = BrowseMethod5Helper()
        }
        iWebView.internalWebView?.setOnTouchListener(object : View.OnTouchListener {

            private var downX = 0f
            private var downY = 0f
            private var downTime = 0L
            private var clickState = false

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Touches are ignored while a helper exists but its page has not loaded. With no
                // helper the comparison with false fails and processing continues, but every later
                // call is made on null and does nothing.
                if (browseMethodHelper?.browseTaskPageLoaded == false) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        clickState = true
                        downTime = event.eventTime
                    }
                    MotionEvent.ACTION_UP -> {
                        val xDiff = event.rawX - downX
                        val yDiff = event.rawY - downY
                        // A click needs the release within one touch slop of the press on both
                        // axes, and no move event more than 500 ms after the press. With a slop of
                        // 24 px, a release 10 px right and 5 px down counts as a click.
                        if (clickState && abs(xDiff) <= scaledTouchSlop && abs(yDiff) <= scaledTouchSlop) {
                            browseMethodHelper?.handleBrowsePageClick()
                        } else {
                            // Anything else is a slide only when vertical travel exceeds three
                            // slops (72 px for a slop of 24). The signed distance is passed on,
                            // positive when the finger moved down; a 50 px drag or a purely
                            // horizontal swipe counts as neither.
                            if (abs(yDiff) > scaledTouchSlop * 3) {
                                browseMethodHelper?.handleBrowsePageSlide(yDiff)
                            }
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Only a move event can clear clickState, so the 500 ms limit is checked
                        // when movement is reported, not at release.
                        if (event.eventTime - downTime > 500) {
                            clickState = false
                        }
                    }
                }
                // Returning false lets the web view handle every event itself.
                return false
            }

        })
    }

    fun insertBrowseTaskStateListener(browseTaskStateListener: (stateMessage: String) -> Unit) {
        browseMethodHelper?.setBrowseTaskStateListener(browseTaskStateListener = browseTaskStateListener)
    }

    fun insertBrowseTaskPromptView(
        tipsView: TextView,
        messageView: TextView,
        progressView: BrowseProfitableProgressView
    ) {
        browseMethodHelper?.insertBrowseTaskPromptView(
            tipsView, messageView, progressView
        )
    }

    fun initialBrowseTaskParams(browseTaskDetail: BrowseTaskDetail) {
        browseMethodHelper?.initialBrowseTaskParams(browseTaskDetail)
    }

    fun insertBrowseTaskDetail(browseTaskDetail: BrowseTaskDetail) {
        browseMethodHelper?.insertBrowseTaskDetail(browseTaskDetail)
    }

    /**
     * Synchronised on this instance, so concurrent page-loaded notifications reach the method
     * helper one at a time.
     */
    @Synchronized
    fun insertWebViewPageLoaded() {
        browseMethodHelper?.insertBrowsePageLoaded()
    }

    fun recycleBrowseTaskCountDown() {
        browseMethodHelper?.recycleBrowseTaskCountDown()
    }

    fun restartBrowseTaskCountDown() {
        browseMethodHelper?.restartBrowseTaskCountDown()
    }

    fun loadWebViewPageStayTime(): Int {
        // Returns 0 when no helper exists for the mode, as the two count getters below also do.
        return browseMethodHelper?.singleTaskStayTime ?: 0
    }

    fun loadWebViewPageClickCount(): Int {
        return browseMethodHelper?.singleTaskClickCount ?: 0
    }

    fun loadWebViewPageSlideCount(): Int {
        return browseMethodHelper?.singleTaskSlideCount ?: 0
    }

    /**
     * Read once from the application context and reused for every touch.
     */
    private val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(BaseApplication.application).scaledTouchSlop
    }

    fun recycleResource() {

    }
}
