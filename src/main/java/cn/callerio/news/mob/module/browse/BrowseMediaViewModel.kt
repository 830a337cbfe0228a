/*
 * Holds a queue of browse tasks and runs them one at a time. insertBrowseTaskList stores the list,
 * joins the IDs, takes the first task and reports its start. A valid start reply fills
 * browseTaskDetail, the config fields and the stay rule. Each accepted page report raises the
 * completed count, and reaching the total requests the reward. A successful reward then moves on
 * to the next queued task. Callers should check checkBrowseTaskDetailInitialized before reading
 * browseTaskDetail.
 */
package cn.callerio.news.mob.module.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.callerio.news.basic.base.BaseViewModel
import cn.callerio.news.mob.module.browse.bean.BrowseTaskDetail
import cn.callerio.news.mob.module.browse.bean.BrowseTaskInfo
import cn.callerio.news.mob.module.browse.bean.BrowseTaskList
import cn.callerio.news.mob.module.browse.bean.BrowseTaskRule
import cn.callerio.news.network.api.ApiService

/**
 * @Desc 浏览任务的ViewModel
 */
class BrowseMediaViewModel : BaseViewModel() {

    /**
     * 支持的浏览任务信息列表
     */
    private var browseTaskInfoList: ArrayList<BrowseTaskInfo> = ArrayList()

    /**
     * 已完成的浏览任务列表
     */
    private val completeBrowseTasks = ArrayList<String>()

    /**
     * 浏览任务的列表数据
     */
    private val _browseTaskListLiveData = MutableLiveData<BrowseTaskList>()
    /**
     * A read-only view; only this class posts values.
     */
    val browseTaskListLiveData: LiveData<BrowseTaskList> get() = _browseTaskListLiveData

    /**
     * 浏览任务的数据
     */
    private val _browseTaskInfoLiveData = MutableLiveData<BrowseTaskInfo>()
    /**
     * Holds the current task. Its id is what the start and page-complete reports send.
     */
    val browseTaskInfoLiveData: LiveData<BrowseTaskInfo> get() = _browseTaskInfoLiveData

    /**
     * 浏览规则的数据
     */
    private val _browseTaskRuleLiveData = MutableLiveData<BrowseTaskRule?>()
    /**
     * Null means the start request failed, the reply was invalid, or no rule needs only a positive
     * stay time.
     */
    val browseTaskRuleLiveData: LiveData<BrowseTaskRule?> get() = _browseTaskRuleLiveData

    /**
     * 上报浏览任务时机
     */
    private val _reportMediaStateLiveData = MutableLiveData<Boolean>()
    /**
     * Becomes true once a start is accepted, and false after the reward request finishes, whether
     * it succeeds or fails.
     */
    val reportMediaStateLiveData: LiveData<Boolean> get() = _reportMediaStateLiveData

    /**
     * 对应真实的浏览任务对象
     */
    lateinit var browseTaskDetail: BrowseTaskDetail

    /**
     * 浏览模块计划的ID
     */
    var browseMediaPlanIds = ""

    /**
     * 浏览上报状态
     */
    var reportMediaState = false

    /**
     * 额外赚取的金币
     */
    var extraAmount = 0

    /**
     * 总共赚取的金币
     */
    var totalAmount = 0

    // 浏览任务配置
    var exciteViewShowDelay = 3L
    /**
     * These are defaults until a valid start reply overwrites them.
     */
    var taskAllowClickCount = 0
    var taskClickRewardAmount = 10
    var taskForceRefreshChance = 2
    var taskExciteGuideShowTime = 5

    /**
     * 返回接口任务列表数据
     */
    fun insertBrowseTaskList(browseTaskList: BrowseTaskList) {
        // A null taskList keeps the previous, possibly partly consumed, queue.
        browseTaskList.taskList?.let {
            this.browseTaskInfoList = it
        }
        if (this.browseTaskInfoList.isNotEmpty()) {
            // For example, IDs 7, 9 and 12 give "7,9,12". An empty queue leaves browseMediaPlanIds
            // unchanged.
            val ids = StringBuilder()
            browseTaskInfoList.forEachIndexed { index, browseTaskInfo ->
                ids.append(browseTaskInfo.id)
                if (index != browseTaskInfoList.size - 1) {
                    ids.append(",")
                }
            }
            this.browseMediaPlanIds = ids.toString()
        }

        // Extra earnings restart at zero for the new list, while the total comes from the server.
        this.extraAmount = 0
        this.totalAmount = browseTaskList.totalAmount

        // The list is posted before the current task, so observers see it first.
        this._browseTaskListLiveData.value = browseTaskList
        // A task is taken and reported only when the list holds at least one.
        if (browseTaskInfoList.isNotEmpty()) {
            // removeAt(0) shrinks the queue, so checkBrowseTaskCompleted later takes the next
            // task.
            this._browseTaskInfoLiveData.value = browseTaskInfoList.removeAt(0)
            handleRequestBrowseTaskRule()
        }
    }

    /**
     * 处理上报接口
     */
    private fun handleRequestBrowseTaskRule() {
        // retry(1) resubscribes once after an error, so there are at most two attempts before the
        // error branch runs.
        compositeDisposable.add(
            ApiService.getInstance()
                .reportBrowseTaskStart(browseTaskInfoLiveData.value?.id)
                .retry(1)
                .subscribe({ frontWrapperResponse ->
                    if (frontWrapperResponse.success && frontWrapperResponse.items != null && frontWrapperResponse.items!!.checkParamsValidity()) {
                        // Only a successful, valid reply replaces browseTaskDetail. Otherwise the
                        // previous detail and config stay in place.
                        browseTaskDetail = frontWrapperResponse.items!!
                        reportMediaState = true
                        _reportMediaStateLiveData.value = true
                        _browseTaskRuleLiveData.value =
                            checkBrowseTaskRuleStay(frontWrapperResponse.items?.taskRules)

                        exciteViewShowDelay = browseTaskDetail.taskExciteDelay
                        taskAllowClickCount = browseTaskDetail.taskClickCount
                        taskClickRewardAmount = browseTaskDetail.taskClickRewardAmount
                        taskForceRefreshChance = browseTaskDetail.taskForceRefreshChance
                        taskExciteGuideShowTime = browseTaskDetail.taskExciteGuideShowTime
                    } else {
                        // On failure, only the rule is cleared; reportMediaState and the config
                        // fields keep their values.
                        _browseTaskRuleLiveData.value = null
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    _browseTaskRuleLiveData.value = null
                })
        )
    }


    /**
     * 验证浏览停留时长
     */
    private fun checkBrowseTaskRuleStay(browseTaskRules: ArrayList<BrowseTaskRule>?): BrowseTaskRule? {
        // For example, given rules [slide 1] and [stay 10, slide 0, click 0], the second is
        // returned. A null or empty list gives null.
        return browseTaskRules?.firstOrNull { browseTaskRule ->
            browseTaskRule.checkParamsValidity()
                    && browseTaskRule.slideNumber == 0
                    && browseTaskRule.clickNumber == 0
                    && browseTaskRule.stayTime > 0
        }
    }


    /**
     * 上报文章完成
     */
    fun reportBrowseTaskComplete(clickCount: Int) {
        compositeDisposable.add(
            ApiService.getInstance()
                .reportBrowseTaskPageComplete(browseTaskInfoLiveData.value?.id)
                .retry(1)
                .subscribe({ frontWrapperResponse ->
                    if (frontWrapperResponse.success && frontWrapperResponse.items != null) {
                        // Progress counts only after the server accepts the page report.
                        checkBrowseTaskInfoCompleted(clickCount)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * 文章浏览完成累计
     */
    private fun checkBrowseTaskInfoCompleted(clickCount: Int) {
        // Before any valid start reply, completions are dropped.
        if (this::browseTaskDetail.isInitialized) {
            browseTaskDetail.taskBrowseCountCompleted += 1
            // For example, with a total of 3, the third accepted page report requests the reward.
            if (browseTaskDetail.taskBrowseCountCompleted >= browseTaskDetail.taskBrowseCountTotal) {
                requestBrowseTaskReward(clickCount)
            }
        }
    }

    /**
     * 请求浏览任务奖励
     */
    private fun requestBrowseTaskReward(clickCount: Int) {
        if (this::browseTaskDetail.isInitialized) {
            compositeDisposable.add(
                ApiService.getInstance()
                    .reportBrowseTaskCompleted(
                        browseTaskDetail.taskId,
                        if (clickCount > 0) 1 else 0, clickCount
                    )
                    .retry(1)
                    .subscribe({ frontWrapperResponse ->
                        reportMediaState = false
                        _reportMediaStateLiveData.value = false
                        if (frontWrapperResponse.success && frontWrapperResponse.items != null) {
                            // The task ID is recorded before the next task is started.
                            completeBrowseTasks.add(browseTaskDetail.taskId)
                            checkBrowseTaskCompleted()
                        }
                    }, { throwable ->
                        reportMediaState = false
                        _reportMediaStateLiveData.value = false
                        throwable.printStackTrace()
                    })
            )
        }
    }

    /**
     * 验证整个任务是否全部完成
     */
    private fun checkBrowseTaskCompleted() {
        // When the queue is empty, nothing new is posted, and browseTaskInfoLiveData keeps the
        // finished task.
        if (browseTaskInfoList.isNotEmpty()) {
            _browseTaskInfoLiveData.value = browseTaskInfoList.removeAt(0)
            handleRequestBrowseTaskRule()
        }
    }

    /**
     * 累计点击奖励
     */
    fun reportBrowseTaskClicked() {
        // This is a local tally with no server call. With taskClickRewardAmount 10, two clicks
        // raise both amounts by 20.
        if (this::browseTaskDetail.isInitialized) {
            totalAmount += browseTaskDetail.taskClickRewardAmount
            extraAmount += browseTaskDetail.taskClickRewardAmount
        }
    }

    /**
     * 任务初始化
     */
    fun checkBrowseTaskDetailInitialized(): Boolean = this::browseTaskDetail.isInitialized
}
