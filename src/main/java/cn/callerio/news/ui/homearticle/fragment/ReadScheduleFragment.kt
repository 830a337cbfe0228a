/*
 * Shows today's reading progress on a view built in code: a heading, a horizontal progress bar, a
 * status line and a button back to the feed. Once the view exists, one getReadToday request runs
 * on the IO thread, and its result updates the bar and the status line on the main thread. The
 * subscription is added to the base class's composite disposable. The button opens HomeActivity on
 * its first tab and finishes this page.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Today's reading progress: articles read of the day's goal, coins earned, and a button back to
 * the feed.
 */
class ReadScheduleFragment : BaseFragment() {

    /**
     * These are set in onCreateView, and the request callbacks started in onViewCreated rely on
     * that order.
     */
    private lateinit var progress: ProgressBar
    private lateinit var text: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (20 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply { text = "今日阅读进度"; textSize = 20f; setTextColor(Color.parseColor("#222222")) })
        // The horizontal style attribute gives a bar that shows progress; without it, the default
        // is a spinner.
        progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        root.addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        text = TextView(context).apply { setTextColor(Color.parseColor("#666666")) }
        root.addView(text)
        root.addView(TextView(context).apply {
            this.text = "去阅读"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener {
                HomeActivity.newInstance(requireActivity(), HomeActivity.mTabIds[0])
                finish()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On error, the status line shows a failure message and the bar keeps its old state.
        mCompositeDisposable.add(ApiService.getInstance().getReadToday()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response without items changes nothing, leaving an empty bar and blank text.
                val schedule = it.items ?: return@subscribe
                // The floor of 1 keeps the maximum positive when the goal is 0. With 3 of 10 read,
                // the bar is 30 percent full. ProgressBar clamps progress to the maximum, so 12 of
                // 10 shows a full bar.
                progress.max = schedule.total_num.coerceAtLeast(1)
                progress.progress = schedule.read_num
                // A null score is shown as "0".
                text.text = "已读${schedule.read_num}/${schedule.total_num}篇，今日阅读获得${schedule.score ?: "0"}青豆"
            }, { text.text = "加载失败" }))
    }
}
