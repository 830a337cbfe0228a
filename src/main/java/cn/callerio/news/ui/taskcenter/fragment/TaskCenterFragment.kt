/*
 * Drives a task-center screen: a pull-to-refresh list whose header holds an account/withdraw view
 * with a sign-in view inside it, plus a pinned ceiling header and a floating box view. initData
 * asks the helpers for sign info, the task list and box data. The results come back through
 * LiveData observers registered in onViewCreated, and those observers push the data into the
 * header views and the adapter. Bus subscriptions in onRegisterEvent react to login, logout,
 * finished ads and reward events. Each reward claim goes through httpGetReward, which checks login
 * first. The click handlers set currentItem and the ad-finish handler reads it; the two load flags
 * keep sign and task requests from overlapping, and onNewIntent stores an intent that the next
 * onResume reads once.
 */
package cn.callerio.news.ui.taskcenter.fragment

import cn.callerio.news.listener.CallBackParamListener
import android.Manifest
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.config.SPKey
import cn.callerio.news.databinding.FragmentTaskCenterBinding
import cn.callerio.news.extensions.toJson
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.Sign
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.LoginRewardShowEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnTaskChangeEvent
import cn.callerio.news.model.event.TaskCenterEcpmCommonNoLimitEvent
import cn.callerio.news.model.event.TaskCenterRefreshAccountEvent
import cn.callerio.news.model.event.TaskCenterRewardDialogEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.mob.dialog.RewardTaskBoxDialog
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignDialogData
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.TaskPromotion
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsShowHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.dialog.HomeLoginDialogDrawer
import cn.callerio.news.ui.homearticle.dialog.HomePromptDialog
import cn.callerio.news.ui.homearticle.helper.LoginDialogHelper
import cn.callerio.news.ui.reward.AcceptRewardTipsIntercept
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.shortvideo.adapter.HomeFeedTabAdapter
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.adapter.TaskCenterAdapter
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterAmountChangeDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterSignSuccessTaskDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.ui.taskcenter.model.TaskCenterModel
import cn.callerio.news.ui.taskcenter.view.OnLuckyClickListener
import cn.callerio.news.ui.taskcenter.view.TaskCenterCeilingHeaderView
import cn.callerio.news.ui.taskcenter.view.TaskCenterExtractView
import cn.callerio.news.ui.taskcenter.view.TaskCenterSignView
import cn.callerio.news.utils.AppUtil
import cn.callerio.news.utils.CustomDialogManager
import cn.callerio.news.utils.ListUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.TaskCenterBoxView
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager
import cn.callerio.news.window.YouthWindowManager
import cn.callerio.news.window.impl.FloatWindowContainer
import com.blankj.utilcode.util.TimeUtils
import com.component.common.utils.YouthStatusBarUtils
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import java.lang.ref.SoftReference
import org.json.JSONObject

/**
 * 任务中心列表
 */
class TaskCenterFragment : HomeBaseFragment(), AcceptRewardTipsIntercept, HomeFeedTabAdapter.HomeFeedTabListener {
    /**
     * Factory for the fragment; it attaches an empty argument bundle, and nothing in this class
     * reads those arguments.
     */
    companion object {

        /**
         * Used as the log tag by every YouthLogger call in this class.
         */
        @JvmField
        val TAG: String = TaskCenterFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): TaskCenterFragment {
            val args = Bundle()
            val fragment = TaskCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each refreshSignUI call cancels and clears it before redrawing the sign views.
     */
    private var animSignIv: AnimatorSet? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTaskCenterBinding
    /**
     * Built on first access with requireActivity(), so that first access has to happen while the
     * fragment is attached; onViewCreated is where it first happens. The instance belongs to the
     * fragment, not to the view, so it is the same box across recreated views.
     */
    private val taskCenterBox by lazy {
        TaskCenterBoxView(requireActivity()).apply {
            // The relocation callback pins the box to the bottom-right of the safe area: with
            // right 1080, bottom 1900 and a 200x150 box it returns Point(880, 1750).
            layoutParams = FloatWindowContainer.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    FloatWindowContainer.RelocationRunnable { boxWidth, boxHeight, safeArea ->
                        Point(safeArea.right.minus(boxWidth), safeArea.bottom.minus(boxHeight))
                    }
            )
        }
    }

    /**
     * Set by onNewIntent; onResume reads it once and then clears it.
     */
    private var tabSelectIntent: Intent? = null
    /**
     * The task that was last clicked. The TaskCenterVideoAdFinishEvent handler reads its
     * click_param to claim a reward and clears it only after that parse succeeds.
     */
    private var currentItem: TaskCenterItemInfo? = null
    /**
     * Created in initViews and scoped to this fragment; it is only used for the weekly coin-double
     * request.
     */
    private var taskCenterModel: TaskCenterModel? = null
    override fun getFragmentName(): String = YouthResUtils.getString(R.string.main_tab_task)
    private var ceilingHeaderView: TaskCenterCeilingHeaderView? = null
    private var taskCenterAdapter: TaskCenterAdapter? = null
    private var extractHeaderView: TaskCenterExtractView? = null
    private var taskCenterSignView: TaskCenterSignView? = null
    /**
     * Copied from the sign view after each convertData; its day is sent as the param of the sign
     * reward request.
     */
    private var curSignDay: Sign? = null

    /**
     * True while a sign-info request is in flight, so initSignData returns early instead of
     * starting a second one. Both request callbacks reset it to false.
     */
    @Volatile
    private var isLoadSignData = false

    /**
     * Same guard as isLoadSignData, but for the task-list request in initTaskListData.
     */
    @Volatile
    private var isLoadTaskData = false
    /**
     * Passing false for isFromRefresh means a request only goes out when no HTTP data is cached
     * yet.
     */
    override fun notifyNetChange() {
        initData(false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the tab-show timer; the sign-info observer reports it on each emission.
        TimeReportUtil.startTaskTabShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentTaskCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the header views and the adapter that the observers below write into.
        initViews()
        // Each sign-info emission redraws all three header views and reports the tab-show time
        // again.
        TaskCenterDataHelper.signInfoLiveData.observe(viewLifecycleOwner) {
            refreshSignUI(it)
            TimeReportUtil.reportTaskTabShow()
        }
        TaskCenterHelper.taskListLiveData.observe(viewLifecycleOwner) {
            refreshTaskListUI(it)
        }
        //监听宝箱数据
        TaskCenterHelper.boxData.observe(viewLifecycleOwner) {
            refreshBox(it)
        }
        // Emits TaskCenterSignDialogData, which decides whether the post-sign task dialog is shown
        // or only updated.
        TaskCenterHelper.signSuccess.observe(viewLifecycleOwner) {
            refreshSignSuccessTaskDialog(it)
        }
        // Touching taskCenterBox here creates the lazy box; the window manager then treats it as
        // an obstacle for other floating windows.
        YouthWindowManager.getInstance()
                .addObstaclesView(this, taskCenterBox)
        //登录后请求引导数据缓存
        RxStickyBus.getInstance()
                .toObservable(viewLifecycleOwner.lifecycle, LoginEvent::class.java) {
                    TaskGuildHelper.checkUserGuildTask(requireContext())
                }
        // The manager only gets a SoftReference to the fragment, so its hold does not stop the
        // fragment from being garbage-collected under memory pressure.
        RewardFloatWindowManager.setAcceptRewardTipsIntercept(SoftReference(this))
    }

    /**
     * Returns false outside RESUMED so the reward float window handles the reward itself. Once
     * resumed it returns true even when no dialog appears.
     */
    override fun onIntercept(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        // A manual reward shows score and red packet without the auto-plus animation; an automatic
        // one animates from the reward view's rect.
        if (info.isManual) {
            TaskCenterRewardDialog(requireContext(), info.score, info.redPacket, autoPlus = false).show()
        } else {
            // Both left and top must be non-zero. A rect at (0, 50) shows nothing but is still
            // reported as intercepted.
            if (rewardViewRect.left != 0 && rewardViewRect.top != 0) {
                TaskCenterRewardDialog(requireContext(), rewardViewRect, info.redPacket, autoPlus = true).show()
            }
        }
        return true
    }

    /**
     * A status of 0 hides the box, and any other status shows it with that state. The childCount
     * checks keep the box from being added twice, because adding a view that already has a parent
     * throws IllegalStateException.
     */
    private fun refreshBox(shortVideoBox: ShortVideoBox) {
        if (shortVideoBox.status == 0) {
            taskCenterBox.setBoxState(null)
            if (binding.floatWindowContainer.childCount != 0) {
                binding.floatWindowContainer.removeAllViews()
            }
        } else {
            taskCenterBox.setBoxState(shortVideoBox)
            if (binding.floatWindowContainer.childCount == 0) {
                binding.floatWindowContainer.addView(taskCenterBox)
            }
        }
    }

    /**
     * These subscriptions are tied to the fragment lifecycle, not the view lifecycle.
     * toObservableSticky also receives the last event posted before the subscription.
     */
    override fun onRegisterEvent() {
        RxStickyBus.getInstance()
                .toObservable(lifecycle, LoginEvent::class.java) {
                    // After login, reload everything as a forced refresh.
                    initData(true)
                }
        RxStickyBus.getInstance()
                .toObservable(lifecycle, LoginOutEvent::class.java) {
                    // After logout, go back to the cached sign info and task list and hide the
                    // box.
                    refreshSignUI(TaskCenterHelper.cacheSignInfo)
                    refreshTaskListUI(TaskCenterHelper.getCacheTaskList())
                    taskCenterBox.setBoxState(null)
                    if (binding.floatWindowContainer.childCount != 0) {
                        binding.floatWindowContainer.removeAllViews()
                    }
                }
        //激励视频看完刷新页面
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, TaskCenterRewardRefreshEvent::class.java) {
                    initData(true)
                }
        // Claims the reward for the task clicked before the ad. For click_param
        // {"reward_action":"a","send_reward_action":"b"} it calls httpGetReward("a", JSON mapping
        // reward_action to "b", mediaExtra).
        RxStickyBus.getInstance()
                .toObservable(lifecycle, TaskCenterVideoAdFinishEvent::class.java) { event: TaskCenterVideoAdFinishEvent ->
                    if (currentItem != null) {
                        if (!TextUtils.isEmpty(currentItem?.click_param)) {
                            try {
                                // An empty click_param cannot reach here because of the check
                                // above. A malformed value throws JSONException, which the catch
                                // below logs.
                                val jsonObject = JSONObject(currentItem?.click_param ?: "")
                                val action = jsonObject.optString("reward_action")
                                val rewardAction = jsonObject.optString("send_reward_action")
                                val rewardParams = mapOf("reward_action" to rewardAction).toJson()
                                val youthMediaExtra = event.youthMediaExtra
                                YouthLogger.d(TAG, "action :$action rewardAction :$rewardAction")
                                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rewardAction)) {
                                    httpGetReward(action, rewardParams, mediaExtra = youthMediaExtra)
                                }
                                // Cleared only after a successful parse, even when the claim is
                                // skipped for a missing action; after an exception currentItem
                                // stays set.
                                currentItem = null
                            } catch (e: Exception) {
                                YouthLogger.e(TAG, e.message.toString())
                            }
                        }
                    }
                }
        // Here the event already carries the action and its parameters, so the reward is requested
        // directly with no currentItem lookup.
        RxStickyBus.getInstance()
                .toObservable(lifecycle, TaskCenterEcpmCommonNoLimitEvent::class.java) { event ->
                    val action = event.action
                    val params = event.param
                    val youthMediaExtra = event.youthMediaExtra

                    YouthLogger.d(TAG, "action :$action params :$params")
                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(params)) {
                        httpGetReward(action, params, mediaExtra = youthMediaExtra)
                    }
                }
        // Redraws the sign view from the current LiveData value and moves the guide on to step 4;
        // nothing happens while that value is null.
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, LoginRewardShowEvent::class.java) { event: LoginRewardShowEvent? ->
                    TaskCenterDataHelper.signInfoLiveData.value
                            ?.let {
                                taskCenterSignView?.convertData(it)
                                TaskGuildHelper.nextGuildModelShow(4)
                            }
                }
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, TaskCenterRewardDialogEvent::class.java) { event: TaskCenterRewardDialogEvent ->
                    if (event.type == 2) {
                        TaskCenterHelper.requestBoxData()
                    }
                    TaskCenterRewardDialog(requireContext(), event.score, event.money, autoPlus = event.isPlus).show()
                }
        //刷新账户余额
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, TaskCenterRefreshAccountEvent::class.java) { event ->
                    extractHeaderView?.convertData(event.info)
                    ceilingHeaderView?.convertData(event.info)
                }
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, TaskCenterBrowseEarnEvent::class.java) {
                    // Moves the guide on to step 2.
                    TaskGuildHelper.nextGuildModelShow(2)
                }
        RxStickyBus.getInstance()
                .toObservableSticky(lifecycle, TaskCenterBrowseEarnTaskChangeEvent::class.java) {
                    // Only logged-out users get the cached sign info redrawn; logged-in users are
                    // refreshed by the normal data flow.
                    if (!MyApp.isLogin()) {
                        refreshSignUI(TaskCenterHelper.cacheSignInfo)
                    }
                }
    }

    /**
     * Builds the header views, wires every click listener and sets up the list. It has to run
     * before any refresh method, because those methods only write into the views created here.
     */
    private fun initViews() {
        taskCenterModel = ViewModelProvider(this).get(TaskCenterModel::class.java)
        binding.taskcenterRefreshLayout.setEnableRefresh(true)
        binding.taskcenterRefreshLayout.setOnRefreshListener { initData(true, isShowSignToast = true) }
        // The ceiling and sign views get the RecyclerView, which they may use to follow its
        // scrolling.
        ceilingHeaderView = TaskCenterCeilingHeaderView(requireContext(), binding.taskcenterRecyclerView)
        binding.ceilingHeaderViewContainer.addView(ceilingHeaderView)
        taskCenterSignView = TaskCenterSignView(requireContext(), binding.taskcenterRecyclerView)
        extractHeaderView = TaskCenterExtractView(requireActivity())
        // The sign view sits inside the extract header, and that header becomes the adapter's
        // header further down.
        extractHeaderView!!.addSignView(taskCenterSignView!!)
        taskCenterSignView!!.onLuckyClickListener = object : OnLuckyClickListener {
            // The lucky click's action goes in as rewardAction and signDay as the request param,
            // under the fixed action "sign_reward_action".
            override fun onLucyClick(action: String, signDay: String) {
                SensorsUtils.trackElementClickEvent(sensorsPageName, "task_page_luck_award", "幸运奖励")
                httpGetReward("sign_reward_action", action, signDay, "task_feed", "签到button")
            }
        }
        // The fast-click guard only covers the claim; trackViewOnClick runs on every tap.
        taskCenterSignView!!.onSignClickListener = View.OnClickListener { v: View ->
            if (NClick.isNotFastClick()) {
                SensorsUtils.trackElementClickEvent(sensorsPageName, "task_page_sign_icon", "签到")
                val signInfo = TaskCenterHelper.getSignInfo()
                val rewardAction = signInfo?.reward_action
                httpGetReward("sign_reward_action", rewardAction, curSignDay?.day.toStringOrEmpty(), "task_feed", "签到button")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The login check runs before anything else. After the red-pack request succeeds, data is
        // reloaded with no toast; nothing happens when there is no sign for today.
        taskCenterSignView!!.onSignRedPackClickListener = CallBackParamListener {
            UserUtil.checkLoginDialogGoTaskCenter(activity, {
                if (NClick.isNotFastClick()) {
                    val sign = TaskCenterHelper.getTodaySign()
                    if (sign != null) {
                        TaskCenterHelper.requestSignRedPack(requireContext(), sign) {
                            initData(isFromRefresh = true, isShowSignToast = false)
                        }
                    }
                }
            }, "task_feed", "0")
        }
        // Status 1 claims the reward, keeping "sign_reward_action" as the source action; status 0
        // navigates to the task; any other status does nothing.
        taskCenterSignView!!.onSignTaskRewardListener = CallBackParamListener { item ->
            if (item is TaskCenterItemInfo) {
                if (item.status == 1) {
                    val rewardAction = item.reward_action
                    httpGetReward(rewardAction, item.send_reward_action, fromAction = "sign_reward_action")
                } else if (item.status == 0) {
                    NavHelper.nav(activity, item)
                }
            }
        }
        // A fast repeat click on the sign view is dropped. first_withdraw either asks for login,
        // shows the first-withdraw dialog or opens the withdraw page, and never goes on to
        // dispatch.
        taskCenterSignView!!.onSignTaskClickListener = CallBackParamListener { item ->
            if (NClick.isFastClick(taskCenterSignView)) {
                return@CallBackParamListener
            }
            val info = item as TaskCenterItemInfo
            SensorsUtils.trackElementClickEvent("task_page", info.event, info.title)
            if ("first_withdraw" == info.action) {
                if (!UserUtil.isLogin()) {
                    UserUtil.checkIsLogin { }
                } else {
                    if (TaskCenterHelper.wasFirstExtract) {
                        TaskCenterHelper.showFirstExtractDialog(activity)
                    } else {
                        NavHelper.toWithDrawPage(activity)
                    }
                }
                return@CallBackParamListener
            }
            // Stored so that the ad-finish event can claim this task's reward later.
            currentItem = info
            // Only tasks that say they need login are held behind the login dialog when logged
            // out; all others dispatch at once.
            if (!MyApp.isLogin() && info.needLogin()) {
                UserUtil.checkLoginDialogGoTaskCenter(activity, {
                    TaskCenterHelper.dispatchRedPackTask(requireActivity(), info)
                }, "task_feed", "0")
            } else {
                TaskCenterHelper.dispatchRedPackTask(requireActivity(), info)
            }
        }
        // Seeded with a new mutable copy of the helper's task list; it is null when the helper has
        // none.
        taskCenterAdapter = TaskCenterAdapter(TaskCenterHelper.taskList?.toMutableList())
        // Items with status 2 are finished and ignored. item_type picks the position label for the
        // login dialog: for example 4 gives the daily-task label, and 1, 3 or unknown types give
        // an empty label.
        taskCenterAdapter?.setAction { item: Any? ->
            if (item is TaskCenterItemInfo) {
                if (item.status == 2) {
                    return@setAction  //已完成
                }

                val itemType = item.item_type
                val position = when (itemType) {
                    1 -> ""
                    2 -> "任务金刚区"
                    3 -> ""
                    4 -> "每日任务位"
                    5 -> "进阶任务位"
                    6 -> "任务其余位置"
                    else -> ""
                }
                UserUtil.checkLoginDialogGoTaskCenter(activity, {
                    if (NClick.isNotFastClick()) goClickEvent(item)
                }, "task_feed", position)
            }
        }
        binding.taskcenterRecyclerView.layoutManager = WrapContentLinearLayoutManager(activity)
        binding.taskcenterRecyclerView.adapter = taskCenterAdapter
        // Exposure is reported each time scrolling settles, so items scrolled into view get
        // counted.
        binding.taskcenterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showReport()
                }
            }
        })
        taskCenterAdapter?.addHeaderView(extractHeaderView!!)
        // A promotion tap starts a WeChat login through the login model, with the promotion handed
        // to the callback.
        taskCenterAdapter?.setOnHomeTaskListener { taskPromotion ->
            val loginModel = ZqModel.getLoginModel()
            loginModel.wxLogin(PromotionLoginCallback(this, taskPromotion))
        }
    }

    /**
     * Shows the login drawer when isShowLoginDialog allows it and records the show; otherwise it
     * goes straight to guide step 5. If the drawer is shown, its dismiss callback moves on to that
     * guide step instead.
     */
    private fun showLoginDrawer() {
        if (isShowLoginDialog()) {
            activity?.let {
                HomeLoginDialogDrawer.showDialog(it, false, { LoginDialogHelper.showUserAgreementDialog(activity, "", "") }, { TaskGuildHelper.nextGuildModelShow(4) }, "", "")
                // The count goes up when the last show was today and restarts at 1 on a new day. A
                // third show today makes the count 3, and that stops any more shows today.
                if (TimeUtils.isToday(YouthSpUtils.taskLoginShowTime.value)) {
                    YouthSpUtils.taskLoginShowCount.value++
                } else {
                    YouthSpUtils.taskLoginShowCount.value = 1
                }
                YouthSpUtils.taskLoginShowTime.value = System.currentTimeMillis()
            }
        } else {
            TaskGuildHelper.nextGuildModelShow(4)
        }
    }

    /**
     * 是否需要展示 登录弹窗
     * 2分钟间隔时间
     * 3次弹窗
     *
     * @return
     */
    private fun isShowLoginDialog(): Boolean {
        if (MyApp.isLogin()) {
            return false
        }
        // Both limits apply only when the last show was today. Shown 90 s ago gives false; shown 5
        // min ago with count 3 gives false; a last show yesterday gives true, and showLoginDrawer
        // then resets the count.
        if (TimeUtils.isToday(YouthSpUtils.taskLoginShowTime.value)) {
            val time = System.currentTimeMillis() - YouthSpUtils.taskLoginShowTime.value
            if (time < 2 * 60 * 1000) {
                YouthLogger.d(TAG, "isShowLoginDialog show period limit in 2 minute")
                return false
            }
            YouthLogger.d(TAG, "isShowLoginDialog：${YouthSpUtils.taskLoginShowCount.value}")
            if (YouthSpUtils.taskLoginShowCount.value >= 3) {
                YouthLogger.d(TAG, "isShowLoginDialog show time limit 3 times")
                return false
            }
        }
        return true
    }

    /**
     * When coinDouble is already set, the button switches to the first home tab; otherwise it asks
     * the ViewModel to double this week's coins.
     */
    fun taskCoinDoubleClick(taskPromotion: TaskPromotion) {
        if (taskPromotion.coinDouble) {
            //去阅读
            SensorsUtils.trackElementClickEvent("task_page", "task_page_to_read_button", "去阅读")
            // Inside HomeActivity the tab is switched in place; from any other host a HomeActivity
            // is started on that tab.
            if (context != null && context is HomeActivity) {
                if (context is HomeActivity) {
                    (context as HomeActivity).switchTab(HomeActivity.mTabIds[0])
                }
            } else {
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[0])
            }
        } else {
            //领取
            showLoading()
            // success is compared with true, so a null result counts as failure. On success a local item
            // of type 8 with is_double 1 replaces the coin-double entry.
            taskCenterModel?.setWeekCoinDoubleTaskPromotion { success ->
                hideLoading()
                if (success == true) {
                    SensorsUtils.trackElementClickEvent("task_page", "task_page_click_double_button", "点击翻倍")
                    val info = TaskCenterItemInfo()
                    info.item_type = 8
                    taskPromotion.is_double = 1
                    info.setTaskPromotion(taskPromotion)
                    taskCenterAdapter?.initTaskCoinDouble(info)
                    CustomDialogManager.showWeekCoinDoubleDialog(requireActivity(), "" + taskPromotion.day_score, "" + taskPromotion.day_double_score)
                }
            }
        }
    }

    /**
     * Starts all three loads. Sign and task requests depend on login and the load flags, while the
     * box request always goes out.
     */
    fun initData(isFromRefresh: Boolean, isShowSignToast: Boolean = false) {
        initSignData(isFromRefresh, isShowSignToast)
        initTaskListData(isFromRefresh)
        TaskCenterHelper.requestBoxData()
    }

    fun initSignData(isFromRefresh: Boolean, isShowToast: Boolean) {
        YouthLogger.d(TAG, "initSignData-> isLoadSignData: $isLoadSignData; isFromRefresh: $isFromRefresh; isShowToast: $isShowToast")
        if (isLoadSignData) return
        // Requests only for a logged-in user on a forced refresh, or when no HTTP sign info is
        // cached. Logged in, not refreshing and with a cache, it makes no request.
        if (MyApp.isLogin() && (isFromRefresh || TaskCenterHelper.getHttpSignInfo() == null)) {
            isLoadSignData = true
            TaskCenterHelper.requestSignInfo({
                if (isActFinish) return@requestSignInfo
                // The spinner is only stopped when the layout is really in the Refreshing state.
                if (binding.taskcenterRefreshLayout.state === RefreshState.Refreshing) {
                    binding.taskcenterRefreshLayout.finishRefresh()
                }
                isLoadSignData = false
                // Once fresh data has been cached, look for a balance increase worth a popup.
                checkShowAmountChangeDialog(TaskCenterHelper.cacheSignInfo)
            }) {
                if (isActFinish) return@requestSignInfo
                if (binding.taskcenterRefreshLayout.state === RefreshState.Refreshing) {
                    binding.taskcenterRefreshLayout.finishRefresh()
                }
                // The network-error toast needs both no connection and a caller that asked for
                // toasts, as the pull-to-refresh listener does.
                if (!YouthNetworkUtils.isAvailable() && isShowToast) {
                    YouthToastUtils.showToast(YouthResUtils.getString(R.string.network_error_msg))
                }
                isLoadSignData = false
            }
        }
        // Without HTTP data, for example when logged out, the cached sign info is drawn.
        if (TaskCenterHelper.getHttpSignInfo() == null) {
            refreshSignUI(TaskCenterHelper.cacheSignInfo)
        }
        // A logged-out refresh starts no request, so no callback would stop the spinner; it is
        // stopped here.
        if (!MyApp.isLogin() && isFromRefresh) {
            binding.taskcenterRefreshLayout.finishRefresh()
        }
    }

    /**
     * Shows the amount-change popup after a chain of gates: resumed, user present, already
     * withdrawn before, no queued dialogs, hot-share popup not pending, an increase found, under
     * the daily count, outside the interval and above the minimum eCPM.
     */
    private fun checkShowAmountChangeDialog(info: TaskCenterSignInfo?) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            YouthLogger.v(TAG, "已失去焦点 ,不展示")
            return
        }
        if (info?.user == null) {
            YouthLogger.v(TAG, "user == null ,不展示")
            return
        }
        if (info.user.isFirstExtract) {
            YouthLogger.v(TAG, "没有提现,不展示")
            return
        }
        if (DialogManager.getDialogQueueSize() > 0) {
            YouthLogger.v(TAG, "当前页面存在其他弹窗,跳过本次检测(" + DialogManager.getDialogQueueSize() + ")")
            return
        }
        // 未展示过火爆转发
        val taskCenterPopup = AppConfigHelper.getConfig().task_center_popup
        // While the hot-share popup is enabled and has not been shown for this user_back_time, the
        // slot is left to it.
        val userBackTime = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
        if (((taskCenterPopup != null) && (taskCenterPopup.is_show == 1)) &&
                ((YouthSpUtils.taskCenterHotShareBackTime.value) != userBackTime)) {
            YouthLogger.v(TAG, "没展示过火爆转发, 预留位置留给火爆转发弹窗,跳过本次检测(" + taskCenterPopup.is_show + ")")
            return
        }

        // Each change is measured against the SharedPreferences caches. The caches are updated
        // before the later gates, so a blocked increase is not offered again: with score 100
        // cached and 130 now, the change is 30 and 130 is stored even if the limit then blocks.
        val scoreChange = info.user.score - YouthSpUtils.taskCenterScoreCache.value
        val redPackChange = info.user.red_packet - YouthSpUtils.taskCenterRedPacketCache.value
        //阅读赚钱的变化
        val readScoreChange = info.user.beread_money - YouthSpUtils.taskCenterReadScoreCache.value
        val readRedPackChange = info.user.beread_red - YouthSpUtils.taskCenterReadRedPacketCache.value

        YouthLogger.v(TAG, "checkShowAmountChange: $scoreChange $redPackChange $readScoreChange $readRedPackChange")
        YouthSpUtils.taskCenterScoreCache.value = info.user.score
        YouthSpUtils.taskCenterRedPacketCache.value = info.user.red_packet
        YouthSpUtils.taskCenterReadScoreCache.value = info.user.beread_money
        YouthSpUtils.taskCenterReadRedPacketCache.value = info.user.beread_red
        if (scoreChange > 0 || redPackChange > 0 || readScoreChange > 0 || readRedPackChange > 0) {
            //记录阅读赚钱,任务中心变化的提示次数
            if (!YouthSpUtils.taskCenterMoneyChangePromptTime.isToday(false)) {
                YouthLogger.v(TAG, "上次提示时间不是今天, 重置提示计数")
                YouthSpUtils.taskCenterMoneyChangePromptCount.clear()
            }
            val limitCount = AppConfigHelper.getConfig().task_account_change_count
            if (YouthSpUtils.taskCenterMoneyChangePromptCount.value >= limitCount) {
                YouthLogger.v(TAG, "今日提示次数达到上限($limitCount),跳过本次提示")
                return
            }
            val currentTime = System.currentTimeMillis()
            // A null difference means no earlier prompt, so the interval gate does not apply. With
            // an interval of 60 and a prompt 30 s ago, 30000 < 60000 and it is skipped.
            val lastTime = YouthSpUtils.taskCenterMoneyChangePromptTime.differentMillisOrNull(currentTime)
            val limitTime = AppConfigHelper.getConfig().task_account_change_interval
            if (lastTime != null && lastTime < (limitTime * 1000L)) {
                YouthLogger.v(TAG, "距离上次提示小于${limitTime}秒,跳过本次提示")
                return
            }

            val mediaExtra = ModuleMediaCacheManager.peekYouthMediaExtra(
                ModuleMediaConfigHelper.loadTaskCenterRewardPositionId()
            )
            // Without cached media the price is 0, which fails any positive minimum eCPM.
            val slotPrice = mediaExtra?.slot_price ?: 0
            val minEcpm = AppConfigHelper.getConfig().task_account_change_min_ecpm
            if (slotPrice.toFloatOrZero() < minEcpm) {
                YouthLogger.v(TAG, "不满足最小ECPM限制 slotPrice：${slotPrice}  minEcpm:${minEcpm} ")
                return
            }
            // When both read changes are 0, the task-center amounts are shown with the video-ad
            // config; otherwise the read amounts are shown with the popup-jump config. Score +10
            // with read score -5 takes the read branch and shows 0 and the read red-packet amount.
            var dialogShow = if (readScoreChange == 0 && readRedPackChange == 0) {
                showAmountChangedDialog(scoreChange,
                        redPackChange,
                        false,
                        info.watch_video_ad_conf)
            } else {
                showAmountChangedDialog(readScoreChange,
                        readRedPackChange,
                        true,
                        info.popup_jump_conf)
            }
            // Count and timestamp only move when a dialog was really shown.
            if (dialogShow) {
                YouthSpUtils.taskCenterMoneyChangePromptTime.updateTimestamp()
                YouthSpUtils.taskCenterMoneyChangePromptCount.value++
            }
        }
    }

    /**
     * Returns whether the dialog was shown. With no activity or navInfo it returns false; negative
     * amounts are shown as 0.
     */
    private fun showAmountChangedDialog(score: Int, redPacket: Int, readReward: Boolean, navInfo: HttpDialogRewardButtonInfo?): Boolean {
        val activity = activity ?: return false
        if (navInfo == null) {
            YouthLogger.v(TAG, "未配置navInfo,不展示")
            return false
        }
        val readScore = score.coerceAtLeast(0)
        val readRedPacket = redPacket.coerceAtLeast(0)
        TaskCenterAmountChangeDialog(activity).showDialog(readScore, readRedPacket, readReward, navInfo)
        return true
    }

    /**
     * Uses the same gate as initSignData. The list itself arrives through the taskListLiveData
     * observer, not these callbacks, which only clear the flag.
     */
    private fun initTaskListData(isFromRefresh: Boolean) {
        YouthLogger.d(TAG, "initTaskListData-> isLoadTaskData: $isLoadTaskData; isFromRefresh: $isFromRefresh")
        if (isLoadTaskData) return
        if (MyApp.isLogin() && (isFromRefresh || TaskCenterHelper.httpTaskList == null)) {
            isLoadTaskData = true
            TaskCenterHelper.httpGetTaskList({
                isLoadTaskData = false
            }) {
                isLoadTaskData = false
            }
        }
    }

    /**
     * With null signInfo the views keep their content, but the post-sign dialog update and the
     * prompt logic still run. Any exception is logged instead of being thrown.
     */
    private fun refreshSignUI(signInfo: TaskCenterSignInfo?) {
        if (isActFinish) return
        try {
            animSignIv?.cancel()
            animSignIv = null
            if (signInfo != null) {
                extractHeaderView?.convertData(signInfo)
                ceilingHeaderView?.convertData(signInfo)
                taskCenterSignView?.convertData(signInfo)
                curSignDay = taskCenterSignView?.curSignDay
            }
            //签到成功任务列表更新
            refreshSignSuccessTaskDialog(TaskCenterSignDialogData(false))
            // Skipped while a returning-user reward is active. Non-null red_show_data also stops
            // here; otherwise guide step 5 runs and prompt dialog type 4 is shown.
            if (!TaskCenterHelper.isUserReturnReward) {
                val redShowData = signInfo?.user?.red_show_data
                if (redShowData != null) {
                    return
                }
                TaskGuildHelper.nextGuildModelShow(5)
                HomePromptDialog.showDialog(activity, 4)
            }
        } catch (e: Exception) {
            YouthLogger.e(TAG, e)
        }
    }

    /**
     * Replaces the adapter data and reports exposure for the new rows.
     */
    private fun refreshTaskListUI(taskList: List<TaskCenterItemInfo>?) {
        taskCenterAdapter?.setList(taskList)
        showReport()
    }

    /**
     * The request runs only after the login check passes. extra and loginPosition go to the login
     * dialog and param to the request. fromAction defaults to action and is handed to the callback
     * separately, as the sign-task listener does.
     */
    private fun httpGetReward(action: String, rewardAction: String? = null, param: String = "", extra: String = "", loginPosition: String = "", mediaExtra: YouthMediaExtra? = null, fromAction: String = action) {
        UserUtil.checkLoginDialogGoTaskCenter(activity, {
            // On failure the error is logged and its message is shown as a toast.
            ZqModel.loadRewardRequestModel().requestTaskCenterReward(activity, action, rewardAction, param, mediaExtra, HttpGetRewardCallback(fromAction, this, rewardAction, action)) { throwable: Throwable ->
                YouthLogger.e(TAG, "获取奖励失败 -->$action | error -->$throwable")
                ToastUtils.showToast(throwable.message)
            }
        }, extra, loginPosition)
    }

    override fun onResume() {
        super.onResume()
        tabSelectIntent?.run {
            // A positive browseEarnReward extra shows a reward dialog; for example 0.5 is shown as
            // "0.5" with score "0". Clearing the intent afterwards keeps it from showing on later
            // resumes.
            getFloatExtra("browseEarnReward", 0f).takeIf { it > 0f }?.let {
                TaskCenterRewardDialog(requireContext(), "0", "" + it, autoPlus = MyApp.isLogin()).show()
            }
        }
        tabSelectIntent = null

        // Each resume checks the login drawer and notification status, then forces a full reload
        // and a guide check.
        showLoginDrawer()
        checkNotification()
        YouthStatusBarUtils.setStatusBar(this, R.color.transparent)
        initData(true)
        TaskGuildHelper.checkUserGuildTask(requireContext())
        ModuleMediaConfigHelper.handleModuleMixedPreloadList("TaskCenterReward")
    }

    /**
     * Starts true so that a permission already granted on the first check is reported as "2", not
     * "1".
     */
    private var lastNotificationConfig = true
    /**
     * Sets NOTIFICATION_TYPE to "0" when the permission is off, "1" when it changed from off to on
     * since the last check, and "2" when it stayed on. Off, then on, then on gives "0", "1", "2".
     */
    private fun checkNotification() {
        if (AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
            if (!lastNotificationConfig) {
                YouthLogger.d("HomeNotificationDialog", "回传开关打开")
                SPKey.NOTIFICATION_TYPE = "1"
                lastNotificationConfig = true

            } else {
                SPKey.NOTIFICATION_TYPE = "2"
                lastNotificationConfig = AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())
            }
        } else {
            SPKey.NOTIFICATION_TYPE = "0"
            lastNotificationConfig = AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())
        }

        YouthLogger.d("HomeNotificationDialog", "lastNotificationConfig：$lastNotificationConfig" + "notificationType" + SPKey.NOTIFICATION_TYPE)

    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    /**
     * Only switching to a different position while the list has data clears the exposure records
     * and reports again.
     */
    override fun onTabClick(curPos: Int, position: Int) {
        super.onTabClick(curPos, position)
        if (taskCenterAdapter != null && curPos != position && !ListUtils.isEmpty(taskCenterAdapter?.data)) {
            SensorsShowHelper.clear()
            showReport()
        }
    }

    override fun onTabClick(position: Int, item: ChannelItem) {}
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    private fun showReport() {
        taskCenterAdapter?.taskListReport()
    }

    /**
     * 点击任务后分类处理
     *
     * @param obj
     */
    private fun goClickEvent(obj: Any) {
        if (obj is TaskCenterItemInfo) {
            val info = obj
            currentItem = info
            if ("first_withdraw" == info.action) {
                if (!UserUtil.isLogin()) {
                    UserUtil.checkIsLogin { }
                } else {
                    if (TaskCenterHelper.wasFirstExtract) {
                        TaskCenterHelper.showFirstExtractDialog(activity)
                    } else {
                        NavHelper.toWithDrawPage(activity)
                    }
                }
                return
            }
            // click_param holds a zero-based box index: "2" is reported as box 3. Box 0 opens a
            // web page. Other boxes open the box dialog when unfinished or when the eCPM config
            // flag is 1; with status 1 they claim the reward instead.
            if (info.click_type == 1) { //宝箱领取条件跳转
                if (TextUtils.isEmpty(info.click_param)) return
                val index = info.click_param.toInt()
                val boxName = String.format("第%d个", index + 1)
                SensorsUtils.trackElementClickEvent("task_page", "task_page_day_treasure_box_button", "每日宝箱", boxName)
                if (index == 0) {
                    NavHelper.nav(activity, NavInfo.getWapInfo(info.url, info.title, info.param))
                } else {
                    if (info.status == 0 || AppConfigHelper.getConfig().task_box_reward_use_ecpm == 1) {
                        RewardTaskBoxDialog.showDialog(requireActivity(), info)
                    } else if (info.status == 1) { //宝箱领取条件
                        httpGetReward("task_reward_action", info.reward_action)
                    }
                }
            } else {
                if (!TextUtils.isEmpty(info.event)) {
                    val sensorsPageName = sensorsPageName
                    // Status is sent as a string: -1 becomes empty, and any elementStatus other
                    // than -1 takes its place.
                    var status = if (info.status != -1) {
                        info.status.toString()
                    } else ""
                    if (info.elementStatus != -1) {
                        status = info.elementStatus.toString()
                    }
                    SensorsUtils.trackElementClickEvent(sensorsPageName, info.event, info.title, status)
                }
                // A claimable task is claimed. The install action first asks for storage
                // permission, and any other task navigates straight away.
                if (info.status == 1) {
                    httpGetReward("task_reward_action", info.reward_action)
                } else if (!TextUtils.isEmpty(info.action) && "install_score_application" == info.action) {
                    // The subscription goes into compositeDisposable. A denial that can still show
                    // a rationale does nothing; a permanent denial offers a dialog that opens the
                    // app settings.
                    compositeDisposable.add(RxPermissions(requireActivity()).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ permission ->
                        if (permission.granted) {
                            NavHelper.nav(activity, NavInfo.getInfo(info.jumpType, info.action, info.url, info.title, "", info.param, info.youthMediaConfig))
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            val builder = AlertDialog.Builder(requireActivity())
                            builder.setTitle("提示").setMessage("系统检测到应用缺少 存储权限 \n请点击 '去设置' - '权限'-打开所有权限" + "\n重新打开应用即可").setNegativeButton("不授权") { dialog, which -> dialog.dismiss() }.setPositiveButton("去设置") { dialogInterface, i -> PackageUtils.showInstalledAppDetails(requireActivity()) }
                            builder.create().show()
                        }
                    }) { throwable -> YouthLogger.e(TAG, throwable) })
                } else {
                    NavHelper.nav(activity, obj as NavInfo?)
                }
            }
        }
    }

    /**
     * Needs an activity, HTTP sign info and a sign marked as today. A request to show with an
     * empty rewardScore asks for the double red pack instead and returns.
     */
    private fun refreshSignSuccessTaskDialog(data: TaskCenterSignDialogData) {
        if (activity == null) return
        if (TaskCenterHelper.getHttpSignInfo() != null) {
            val signInfo = TaskCenterHelper.getHttpSignInfo()
            val sign = signInfo?.sign?.firstOrNull { it.isToday }
            if (sign == null) return
            if (data.showDialog && data.rewardScore.isNullOrEmpty()) {
                TaskCenterHelper.requestSignRedPackDouble(requireContext(), sign)
                return
            }
            val alert = sign.alert
            if (alert?.task != null) {
                // Unless a show was requested, only a post-sign dialog that is already open gets
                // new data; nothing new opens.
                if (!data.showDialog && (signSuccessTaskDialog == null || !signSuccessTaskDialog!!.isShowing)) {
                    return
                }
                if (signSuccessTaskDialog == null) {
                    signSuccessTaskDialog = TaskCenterSignSuccessTaskDialog(requireActivity())
                }
                signSuccessTaskDialog!!.setData(sign)
                // Opens only when a show was requested and the dialog is not already open; the
                // reward score is set before show.
                if (data.showDialog && !(signSuccessTaskDialog != null && signSuccessTaskDialog!!.isShowing)) {
                    signSuccessTaskDialog!!.rewardScore = data.rewardScore
                    signSuccessTaskDialog!!.show()
                }
            }
        }
    }

    /**
     * Created the first time it is needed and reused for every later sign-success update.
     */
    private var signSuccessTaskDialog: TaskCenterSignSuccessTaskDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Recycles the lazily created box that onViewCreated placed in this view.
        taskCenterBox.recycleFloatBoxView()
    }

    /**
     * Stored rather than handled here; onResume reads it for the browse-earn reward.
     */
    override fun onNewIntent(intent: Intent) {
        this.tabSelectIntent = intent
    }
}
