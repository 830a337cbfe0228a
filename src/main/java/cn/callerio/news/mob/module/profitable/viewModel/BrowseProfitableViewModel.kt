/*
 * Runs the server side of a browse task through three requests (start and rules, page done,
 * award), each switched by RxSchedulers.io_main so its callback runs on the main thread, and all
 * held in one CompositeDisposable. Two LiveData hold the task: the params keep the first answer,
 * while the detail follows every answer. The page and award reports change that same detail object
 * and post it again. requestBrowseTaskRule has to come first, because the other two only update
 * the detail once one is loaded.
 */
package cn.callerio.news.mob.module.profitable.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.module.browse.bean.BrowseTaskDetail
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import io.reactivex.disposables.CompositeDisposable

/**
 * Server side of a browse task page: the task's rules (first answer = the task's params), each page
 * reported done with what the reader did on it, and the award once all pages are done.
 */
class BrowseProfitableViewModel : ViewModel() {

    private val classTarget = BrowseProfitableViewModel::class.java.simpleName

    private val compositeDisposable = CompositeDisposable()

    private val browseTaskParamsLiveData = MutableLiveData<BrowseTaskDetail?>()

    private val browseTaskDetailLiveData = MutableLiveData<BrowseTaskDetail?>()

    fun getBrowseTaskParamsLiveData(): LiveData<BrowseTaskDetail?> = browseTaskParamsLiveData

    fun getBrowseTaskDetailLiveData(): LiveData<BrowseTaskDetail?> = browseTaskDetailLiveData

    fun getBrowseTaskDetail(): BrowseTaskDetail? = browseTaskDetailLiveData.value

    /** Starts the task on the server and reads its rules. */
    fun requestBrowseTaskRule(taskId: String) {
        compositeDisposable.add(
            ApiService.getInstance().reportBrowseTaskStart(taskId)
                .compose(RxSchedulers.io_main())
                .subscribe({ response ->
                    val detail = if (response.success) response.items else null
                    // Only the first non-null answer sticks. A null answer leaves the params
                    // empty, so a later start request can still fill them.
                    if (browseTaskParamsLiveData.value == null) browseTaskParamsLiveData.value = detail
                    browseTaskDetailLiveData.value = detail
                }, { error ->
                    YouthLogger.e(classTarget, "浏览任务规则请求失败: ${error.message}")
                    // Posting null again while still unset tells the params observer that the
                    // request failed. Once the params exist, a failure leaves them alone, and the
                    // detail is never touched here.
                    if (browseTaskParamsLiveData.value == null) browseTaskParamsLiveData.value = null
                })
        )
    }

    /**
     * Reports a page done; the task's state moves on by one page. [result] tells whether the server
     * took it.
     */
    fun reportBrowseTaskPageComplete(taskId: String, stayTime: Int, clickCount: Int, slideCount: Int, result: (Boolean) -> Unit) {
        compositeDisposable.add(
            ApiService.getInstance().reportBrowseTaskPageComplete(taskId, stayTime, clickCount, slideCount)
                .compose(RxSchedulers.io_main())
                .subscribe({ response ->
                    val success = response.success
                    if (success) {
                        // With no detail loaded, a success still reaches result, but there is
                        // nothing to move on.
                        browseTaskDetailLiveData.value?.let { detail ->
                            val status = response.items
                            // When the server sends no status, the count grows locally. For
                            // example, 2 completed becomes readCount 3, or 2 + 1 = 3 without a
                            // status.
                            detail.taskBrowseCountCompleted = status?.readCount ?: (detail.taskBrowseCountCompleted + 1)
                            // The total is replaced only by a positive count. A status with
                            // see_num 0 keeps the old total.
                            if (status != null && status.totalCount > 0) detail.taskBrowseCountTotal = status.totalCount
                            // The same object was changed in place, so posting it again is what
                            // makes observers see the new counts.
                            browseTaskDetailLiveData.value = detail
                        }
                    }
                    // result runs after the detail was posted, so detail observers have already
                    // run by then.
                    result(success)
                }, { error ->
                    YouthLogger.e(classTarget, "浏览页面完成上报失败: ${error.message}")
                    result(false)
                })
        )
    }

    /** Claims the task's award; [result] tells whether it was granted. */
    fun requestBrowseTaskReward(taskId: String, result: (Boolean) -> Unit) {
        compositeDisposable.add(
            ApiService.getInstance().reportBrowseTaskCompleted(taskId)
                .compose(RxSchedulers.io_main())
                .subscribe({ response ->
                    val success = response.success && response.items != null
                    // The award counts as granted only when the server says success and also sends
                    // items.
                    if (success) {
                        browseTaskDetailLiveData.value?.let { detail ->
                            detail.taskCompleteState = 1
                            // With taskCompleteState set to 1, BrowseMethodHelper reports
                            // "Finished" rather than "Complete" once no pages are left.
                            browseTaskDetailLiveData.value = detail
                        }
                    }
                    result(success)
                }, { error ->
                    YouthLogger.e(classTarget, "浏览任务奖励领取失败: ${error.message}")
                    result(false)
                })
        )
    }

    override fun onCleared() {
        // Disposing the pending requests keeps their callbacks from touching LiveData or result
        // after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
