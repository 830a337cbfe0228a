/*
 * Singleton state that drives a browse-reward progress view on web pages and decides when a market
 * browse task counts as complete. initialRewardView must run first: it stores the task settings
 * and the view, and registers a callback whose onComplete runs checkTaskBrowseComplete. Page
 * changes go through insertCurrentWebView, which records the current URL and the set of credited
 * pages; restartProgress then starts or pauses progress based on that set. Under standard 2, each
 * newly credited page is reported, and the returned counts flow into refreshTaskBrowseState, which
 * updates completion and sends status text through browseTaskStateChanged.
 */
package cn.callerio.news.ui.market.helper

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.ui.market.bean.MarketBrowseReward
import cn.callerio.news.ui.market.manager.MarketTaskReportManager
import com.youth.market.widget.reward.RewardView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object MarketWebRewardHelper {

    private val classTarget = MarketWebRewardHelper::class.java.simpleName
    private val validWebViewUrl = hashSetOf<String>() // 有效页面集合(可以领取阅读金币的网站)
    private var completed :Boolean = false //任务是否已完成

    private var webViewUrl: String = "" //当前进度条下的页面链接
    private var taskId: String = ""//当前任务id
    private var rewardAmount = 100
    private var taskStandard = 1//任务规则，1:无条件满进度领取金币，2:看N篇领取X个金币
    private var taskTotalCount = 0  //总阅读量
    private var taskCompletedCount = 0  //已经阅读量
    /**
     * Timer from startProgress(Int). It is disposed before a new one starts and in onPause, so at
     * most one pending timer can pause the bar.
     */
    private var disposable: Disposable? = null

    private var rewardView :RewardView? = null
    var browseTaskStateChanged :((state:String) -> Unit)? = null

    /**
     * When stayTime <= 0, the view is hidden and no callback is registered, so the view never
     * triggers checkTaskBrowseComplete. The settings are still stored. Example: standard 2 with
     * total 3 and completed 3 sets completed and sends the finished message.
     */
    fun initialRewardView(rewardView:RewardView?, taskId:String, stayTime:Long, rewardAmount:Int, taskStandard:Int, taskTotalCount:Int,
                          taskCompletedCount:Int){
        // Reset first so a previous task's completion does not carry over into this one.
        completed = false
        this.taskId = taskId
        this.rewardView = rewardView
        this.rewardAmount = rewardAmount
        this.taskStandard = taskStandard
        this.taskTotalCount = taskTotalCount
        this.taskCompletedCount = taskCompletedCount

        if (stayTime <= 0) {
            rewardView?.show(false)
        }else{
            rewardView?.setMMaxTime(stayTime)
            rewardView?.show(true)
            rewardView?.initialLocation()
            rewardView?.setRewardCallback(object: RewardView.RewardCallback {
                override fun onClick() {
                    YouthLogger.e(classTarget, "点击")
                }

                override fun onComplete() {
                    checkTaskBrowseComplete()
                }
            })
            YouthLogger.e(classTarget, "初始化奖励View")
            rewardView?.setProgress(0)

            // Only standard 2 emits status text at setup. Standard 1 has no count to show.
            if (this.taskStandard == 2){
                if (taskCompletedCount < taskTotalCount) {
                    browseTaskStateChanged?.invoke("看${this.taskTotalCount}篇可得${this.rewardAmount}青豆，已看${this.taskCompletedCount}篇，加油！")
                } else {
                    completed = true
                    browseTaskStateChanged?.invoke("任务已完成，返回上一级页面领取奖励！")
                }
            }
        }
    }

    /**
     * 重置浏览页面进度
     * @param checkInterval 进度条显示时长，单位:秒
     */
    fun restartProgress(checkInterval: Int) {
        YouthLogger.e(classTarget, "浏览任务重置进度: $checkInterval")
        val normalizedUrl = webViewUrl.replace("https://", "http://")
        if (validWebViewUrl.contains(normalizedUrl)){
            YouthLogger.e(classTarget, "当前页面已浏览完成，不执行浏览仍无进度重置")
        } else {
            // A full bar is paused instead of restarted, so a finished page does not run progress
            // again.
            if (rewardView?.isFull() == true) {
                pauseProgress()
            } else {
                // With a checkInterval of zero or less, progress runs with no auto-pause timer.
                if (checkInterval > 0) {
                    startProgress(checkInterval)
                } else {
                    startProgress()
                }
            }
        }
    }

    private fun pauseProgress(){
        rewardView?.pause()
    }

    fun startProgress(){
        rewardView?.start()
    }

    fun startProgress(checkInterval: Int){
        rewardView?.start()
        // Dispose the old timer so it cannot pause this new run early.
        disposable?.dispose()
        // For example, a checkInterval of 5 pauses the bar on the main thread after 5 seconds,
        // unless onPause or a later start disposes the timer first.
        disposable = Observable.timer(checkInterval.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    pauseProgress()
                }
                .subscribe()
    }

    /**
     * activity onPause 状态监听
     */
    fun onPause(){
        rewardView?.pauseLottieAnim()
        // Cancel the timer so it does not fire while the activity is paused.
        disposable?.dispose()
        pauseProgress()
    }

    /**
     * 判断任务是否完成
     */
    fun loadCompleteState():Boolean{
        return completed
    }

    /**
     * 将有效页面集合添加数据
     */
    private fun insertValidWebViewUrl(url:String){
        validWebViewUrl.add(url.replace("https://", "http://"))
    }

    /**
     * 页面切换设置进度条及添加任务信息
     */
    fun insertCurrentWebView(url:String?, valid:Boolean){
        // A null or empty URL is ignored, and the current URL stays as it was.
        if (!url.isNullOrEmpty()){
            webViewUrl = url
            // A valid page is marked as credited right away and its progress is left alone. For
            // other pages, the bar shows full if the page was already credited and empty if not.
            if (valid){
                insertValidWebViewUrl(url)
            } else {
                val normalizedUrl = url.replace("https://", "http://")
                if (validWebViewUrl.contains(normalizedUrl)) {
                    rewardView?.setProgress(100)
                } else {
                    rewardView?.setProgress(0)
                }
            }
            YouthLogger.e(classTarget, "H5页面改变: Url=$url, Valid=$valid")
        }
    }

    /**
     * 完成任务下的一次浏览记录
     */
    private fun reportTaskBrowseCompleted(taskId: String){
        // An empty taskId skips the report entirely.
        if (taskId.isEmpty()){
            return
        }
        // Only a successful, non-null result refreshes the counts.
        MarketTaskReportManager.reportMarketTaskBrowseComplete(taskId) { succeed, result -> if (succeed && result != null) refreshTaskBrowseState(result) }
    }

    internal fun refreshTaskBrowseState(baseBean: MarketBrowseReward){
        taskTotalCount = baseBean.taskBrowseTotalCount
        taskCompletedCount = baseBean.taskBrowseCompletedCount

        YouthLogger.e(classTarget, "刷新浏览任务状态: TotalCount=$taskTotalCount, CompleteCount=$taskCompletedCount")
        if (taskStandard == 2){
            // The counts come from the report result. For example, total 3 with completed 3 marks
            // the task complete.
            if (taskCompletedCount >= taskTotalCount){
                completed = true
                browseTaskStateChanged?.invoke("任务已完成，返回上一级页面领取奖励！")
                YouthLogger.e(classTarget, "任务类型为2，当前任务已完成！")
            } else {
                browseTaskStateChanged?.invoke("看${taskTotalCount}篇可得${rewardAmount}青豆，已看${taskCompletedCount}篇，加油！")
            }
        }
    }

    /**
     * 检查任务是否完成
     */
    internal fun checkTaskBrowseComplete(){
        // Standard 1 completes on the first full bar, with no report.
        if (taskStandard == 1){
            completed = true
            YouthLogger.e(classTarget, "任务类型为1，当前任务已完成！")
        } else if (taskStandard == 2){
            YouthLogger.e(classTarget, "任务类型为2，检查任务完成次数: TotalCount=$taskTotalCount, CompletedCount=$taskCompletedCount")

            // The status text below uses the counts held now. refreshTaskBrowseState updates them
            // when the report callback delivers a result.
            if (taskCompletedCount < taskTotalCount) {
                val normalizedUrl = webViewUrl.replace("https://", "http://")
                if (validWebViewUrl.contains(normalizedUrl)) {
                    YouthLogger.e(classTarget, "任务类型为2，当前页面已经是有效阅读页面，暂不记录奖励！")
                } else {
                    // The page is marked before reporting, so each URL is reported at most once
                    // while the set lives, whatever the report's outcome.
                    validWebViewUrl.add(normalizedUrl)
                    reportTaskBrowseCompleted(taskId)
                }
                browseTaskStateChanged?.invoke("看${taskTotalCount}篇可得${rewardAmount}青豆，已看${taskCompletedCount}篇，加油！")
            } else {
                completed = true
                browseTaskStateChanged?.invoke("任务已完成，返回上一级页面领取奖励！")
                YouthLogger.e(classTarget, "任务类型为2，当前任务已完成！")
            }
        }
    }
}
