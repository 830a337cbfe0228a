/*
 * Reads the task from the JSON extra built by intent() and finishes at once when it cannot be
 * parsed. It hands MarketWebRewardHelper the reward view, the task's stay time, score and browse
 * counts, and the page URL, sends the helper's state text to marketWebState, then loads the URL.
 * Progress restarts from 0 on each resume and pauses in onPause. onDestroy drops the state
 * callback so the helper stops writing to this screen.
 */
package cn.callerio.news.ui.market

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.helper.MarketWebRewardHelper

/**
 * The page of a browse task of the task wall (activity_market_web): the bar of MarketWebRewardHelper fills
 * while the reader stays on it, and its line tells how far the task's rule is met.
 */
class MarketWebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_web)
        // return finish() ends onCreate as well as the activity, so nothing below runs without a
        // task.
        val task = YouthJsonUtils.fromJson(intent.getStringExtra(EXTRA_TASK), MarketTask::class.java) ?: return finish()
        MarketWebRewardHelper.browseTaskStateChanged = { findViewById<TextView>(R.id.marketWebState).text = it }
        MarketWebRewardHelper.initialRewardView(findViewById(R.id.marketWebReward), task.taskId.orEmpty(), task.taskStayTime,
            task.taskScore, task.taskStandard, task.taskBrowseTotalCount, task.taskBrowseCompletedCount)
        MarketWebRewardHelper.insertCurrentWebView(task.taskUrl, false)
        findViewById<WebView>(R.id.marketWebView).loadUrl(task.taskUrl.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Starts from 0 on every resume, the first one included.
        MarketWebRewardHelper.restartProgress(0)
    }

    override fun onPause() {
        MarketWebRewardHelper.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        MarketWebRewardHelper.browseTaskStateChanged = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TASK = "market_task"

        fun intent(context: Context, task: MarketTask): Intent =
            Intent(context, MarketWebActivity::class.java).putExtra(EXTRA_TASK, toJson(task))
    }
}
