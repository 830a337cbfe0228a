/*
 * Runs a swipeable gallery of app-trial tasks. Tasks come from a view model and are shown in a
 * ViewPager2, and each card's button action is sent to an install, trial, reward, next, privacy or
 * permission handler. Trial timing depends on lifecycle order: tapping trial sets taskTrialState
 * to 0, the next onPause moves it to 1 and records trialStartTime, and the following onResume
 * compares the elapsed seconds with the task's required time. A finished trial marks the item
 * "completed" through PromoteMediaValueManager and requests the reward, and a successful reward
 * sets mediaCompleteStatus to 2. Leaving the screen shows a retention dialog for the current task
 * at most once.
 */
package cn.callerio.news.mob.module.promote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.base.interfaces.ImmersiveBarInfo
import cn.callerio.news.basic.utils.YouthPackageUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.ActivityPromoteMediaValueBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.mob.helper.ModulePackageInstallHelper
import cn.callerio.news.mob.module.promote.adapter.PromoteMediaValueAdapter
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager
import cn.callerio.news.mob.module.promote.viewModel.PromoteMediaValueViewModel
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.ui.market.MarketActivity
import cn.callerio.news.ui.market.widget.GalleryTransformer
import cn.callerio.news.ui.market.widget.dialog.MarketDetainPromptDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 聚合广告CVR提升
 */
class PromoteMediaValueActivity : BaseActivity(), IActivitySensorsTrackerListener {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, so all task data comes from the
         * request made in onCreate.
         */
        @JvmStatic fun startPromoteMediaValueActivity(context: Context) {
            context.startActivity(Intent(context, PromoteMediaValueActivity::class.java))
        }
    }

    /**
     * Tag for YouthLogger output, taken from MarketActivity's simple name rather than this class.
     */
    private val classTarget: String = MarketActivity::class.java.simpleName
    private var viewModel: PromoteMediaValueViewModel? = null
    override fun getImmersiveBarInfo(): ImmersiveBarInfo {
        return ImmersiveBarInfo(true, true, 0, -1)
    }

    // 当前页面索引位置
    private var currentPosition = 0

    // 当前任务的数据
    private var currentPromoteMedia: PromoteMediaValueData? = null

    // 任务详情弹框是否已经弹出 只能弹出一次
    private var showedDetainPromptDialog = false

    // 当前任务试玩的状态
    // -1 已完成或结束 0 已点击试玩 1 试玩中
    private var taskTrialState: Int = -1

    // 当前任务开始试玩是的时间，单位：毫秒
    private var trialStartTime = 0L

    // 最后一次转入后台的时间
    private var lastPauseTime: Long = -1L

    // 检测下载成功是否刷新注册 防止多次注册
    @Volatile private var registerReceiver = false

    private val viewBinding: ActivityPromoteMediaValueBinding by lazy {
        ActivityPromoteMediaValueBinding.inflate(layoutInflater)
    }

    // 任务数据
    private val promoteMediaList: ArrayList<PromoteMediaValueData> by lazy {
        // The adapter holds this same list instance, so any in-place change here must be followed
        // by a notify call on the adapter.
        return@lazy ArrayList<PromoteMediaValueData>()
    }

    // 任务的适配器
    private val promoteMediaValueAdapter: PromoteMediaValueAdapter by lazy {
        return@lazy PromoteMediaValueAdapter(promoteMediaList).apply {
            // Action strings other than the six listed are ignored.
            setPromoteMediaClickListener { actionType: String, promoteMediaValueData: PromoteMediaValueData ->
                when (actionType) {
                    "install" -> handleMobMediaApplicationInstall(promoteMediaValueData)
                    "trial" -> handleMobMediaApplicationTrial(promoteMediaValueData)
                    "reward" -> handleMobMediaApplicationReward(promoteMediaValueData)
                    "next" -> handleMobMediaApplicationNext()
                    "privacy" -> handleMobMediaApplicationPrivacy(promoteMediaValueData)
                    "permission" -> handleMobMediaApplicationPermission(promoteMediaValueData)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent so content draws beneath it, which is why the header
        // gets a top margin below.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(viewBinding.root)
        // 设置头部高度，否则 全面屏手机会遮挡头部
        viewBinding.promoteMediaValueHeard.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // Pushes the header down by the status bar height so it stays clear of that bar.
            layoutParams.topMargin = YouthResUtils.getStatusHeight()
            it.layoutParams = layoutParams
        }

        // 返回键点击时间，再次弹出拦截弹框
        viewBinding.promoteMediaValueHeardBack.setOnNotFastClickListener {
            // The first tap shows the retention dialog and later taps finish. This flag is shared
            // with onBackPressed, so the dialog appears at most once whichever route is used.
            if (!showedDetainPromptDialog) {
                showedDetainPromptDialog = true
                showMarketTaskDetainPromptDialog()
            } else {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 任务钱数容器 最外层可以滚动的容器
        viewBinding.promoteMediaValueContainer.run {
            adapter = promoteMediaValueAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side attached, so neighbouring cards stay rendered
            // for the gallery effect.
            offscreenPageLimit = 3
            setPageTransformer(CompositePageTransformer().run {
                addTransformer(GalleryTransformer())
                // The composite applies GalleryTransformer first and then a 10dp gap between
                // pages.
                addTransformer(MarginPageTransformer(10.getDp2px()))
                return@run this
            })
            // 滑动监听回掉
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Indexes promoteMediaList directly, so selection must only happen once items
                // exist. Changing page resets the trial state, so a pending trial started on
                // another card is dropped. Example with 4 tasks: position 0 hides the previous
                // button, and position 3 hides the next button.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 记录当前任务索引
                    currentPosition = position
                    // 记录当前状态的实体数据
                    currentPromoteMedia = promoteMediaList[position]
                    // 重置试玩状态
                    checkCurrentTaskInstallState()
                    // 第一个隐藏底部 ITEM移动方向
                    viewBinding.promoteMediaValuePreviousTask.visibility =
                        if (position == 0) View.GONE else View.VISIBLE
                    // 最后一个隐藏底部 ITEM移动方向
                    viewBinding.promoteMediaValueNextTask.visibility =
                        if (position == promoteMediaList.size - 1) View.GONE else View.VISIBLE
                }
            })
        }
        // 默认底部按钮均处于隐藏状态，待请求返回数据后，动态显示
        viewBinding.promoteMediaValuePreviousTask.visibility = View.GONE
        // This button is visible only when position is above 0, so currentPosition - 1 stays in
        // range.
        viewBinding.promoteMediaValuePreviousTask.setOnNotFastClickListener {
            // 前移
            viewBinding.promoteMediaValueContainer.currentItem = currentPosition - 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewBinding.promoteMediaValueNextTask.visibility = View.GONE
        // This button is visible only below the last index, so currentPosition + 1 stays in range.
        viewBinding.promoteMediaValueNextTask.setOnNotFastClickListener {
            // 后移
            viewBinding.promoteMediaValueContainer.currentItem = currentPosition + 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The error view re-runs the same request. Results are appended by the observer below.
        viewBinding.promoteMediaValueLoading.setOnErrorClickListener {
            // 重新请求任务列表
            viewModel?.requestPromoteMediaValueData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewModel = ViewModelProvider(this)[PromoteMediaValueViewModel::class.java]
        viewModel?.run {
            // Each non-empty emission is appended, using the old size as the insert start.
            // Example: with 3 items held, 2 new ones are inserted at index 3 with count 2. The
            // loading view changes only while it is still loading, so only the first emission
            // decides between the empty view and the content.
            mediaDownloadListData?.observe(this@PromoteMediaValueActivity) {
                if (!it.isNullOrEmpty()) {
                    val lastIndex = promoteMediaList.size
                    promoteMediaList.addAll(it)
                    promoteMediaValueAdapter.notifyItemRangeInserted(
                        lastIndex, it.size
                    )
                }
                if (viewBinding.promoteMediaValueLoading.isLoadingStatus) {
                    if (it.isNullOrEmpty()) {
                        viewBinding.promoteMediaValueLoading.showEmpty()
                    } else {
                        viewBinding.promoteMediaValueLoading.showContent()
                    }
                }
            }
        }
        // 请求后台任务列表
        viewModel?.requestPromoteMediaValueData()
    }

    override fun onResume() {
        super.onResume()
        // Acts only in state 1, which is set after a trial launch and a pause. The state is reset
        // first so that later resumes don't count the same trial again.
        if (taskTrialState == 1) {
            // 应用已经进入前台 或者从后台恢复
            taskTrialState = -1
            currentPromoteMedia?.apply {
                // 计算本次试玩时长
                val innerDurationSeconds: Long = (SystemClock.elapsedRealtime() - trialStartTime) / 1000
                YouthLogger.e(classTarget, "试玩时长: $innerDurationSeconds")
                // 本次试玩时长加上历史试玩时长，是否大于或等于任务要求的最大时长
                if (innerDurationSeconds >= mediaTrialTime - trialTime) {
                    // 直接弹出领取奖励
                    trialTime = mediaTrialTime
                    trialState = true
                    mediaCompleteStatus = 1
                    // The "completed" status is recorded before the reward request starts.
                    PromoteMediaValueManager.insertPromoteMediaValueStatus(
                        this, "completed"
                    )
                    // currentPromoteMedia was read from this index, so this writes back the same
                    // object and redraws its card.
                    promoteMediaList[currentPosition] = this
                    promoteMediaValueAdapter.notifyItemChanged(currentPosition)
                    /// 开始领取奖励
                    handleTrialCompletedPromoteMediaValue(this)
                    trialStartTime = 0L
                } else if (innerDurationSeconds > 5) {
                    // 直接提示试玩失败,时间太短
                    YouthToastUtils.showToast("试玩时间太短，无法获取任务奖励！")
                    // 保存当前的试玩时间
                    trialTime += innerDurationSeconds
                    trialState = true
                    promoteMediaList[currentPosition] = this
                    promoteMediaValueAdapter.notifyItemChanged(currentPosition)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The first pause after a trial tap is taken as the trial app coming to the foreground, so
        // timing starts here rather than at the tap.
        if (taskTrialState == 0) {
            // 应用转向后台的 但是当前app处于试玩状态的。则认为玩家启动了试玩应用
            taskTrialState = 1
            currentPromoteMedia?.apply {
                YouthLogger.e(classTarget, "开始试玩: ${mediaAppInfo.name}")
                // 记录试玩的时间
                trialStartTime = SystemClock.elapsedRealtime()
            }
        }
        // 最后一次转入后台的时间
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onBackPressed() {
        // Uses the same once-only dialog rule as the header back button.
        if (!showedDetainPromptDialog) {
            showedDetainPromptDialog = true
            showMarketTaskDetainPromptDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 注册包安装的回调
     */
    private fun insertPackageInstallCallback() {
        // Registration happens at most once per activity, because the flag is set here and is not
        // cleared in this class.
        if (isFinishing || registerReceiver) {
            return
        }
        registerReceiver = true
        // 注册安装监听事件
        ModulePackageInstallHelper.setPromoteMediaInstallCallback {
            // 刷新当前铺列表
            promoteMediaValueAdapter.refreshViewHolderActionView(it)
            if (currentPromoteMedia?.mediaAppInfo == it.mediaAppInfo) {
                YouthToastUtils.showToast(
                    "${
                        if (currentPromoteMedia?.mediaAppInfo?.name.isNullOrEmpty()) "应用" else currentPromoteMedia?.mediaAppInfo?.name
                    }安装成功啦~\n请返回现金赚点击立即试玩开始任务！"
                )
            }
        }
    }

    /**
     * 当前任务底部拦截弹框
     */
    private fun showMarketTaskDetainPromptDialog() {
        // Finishes right away when there is no current task or it is no longer unfinished (status
        // other than 0). Otherwise it shows the remaining seconds and the reward amount, for
        // example "40秒" for 60 required and 20 done. A false result from the dialog finishes, and
        // true keeps the user here.
        currentPromoteMedia?.let {
            if (it.mediaCompleteStatus != 0) {
                finish()
            } else {
                // 显示拦截奖励弹出框
                MarketDetainPromptDialog.create(this).apply {
                    actionClickListener = { detainTag ->
                        if (!detainTag) {
                            finish()
                        }
                    }
                    showDialog(
                        "${it.mediaTrialTime - it.trialTime}秒",
                        "${it.mediaTrialAmount}青豆"
                    )
                }
            }
        } ?: finish()
    }

    /**
     * 重置当前任务的试玩状态
     */
    private fun checkCurrentTaskInstallState() {
        // Called on every page selection, so each card starts with no trial pending.
        taskTrialState = -1
        trialStartTime = 0L
    }

    /**
     * 处理完成上报的任务
     */
    private fun handleTrialCompletedPromoteMediaValue(
        promoteMediaValueData: PromoteMediaValueData
    ) {
        // 更新当前试玩数据
        promoteMediaList[currentPosition] = promoteMediaValueData
        promoteMediaValueAdapter.notifyItemChanged(currentPosition)
        // The loading view is closed by hideLoading in the reward callback.
        showLoading("正在获取奖励，请稍后...", false, false)
        // 直接请求领取奖励
        handleMobMediaApplicationReward(promoteMediaValueData)
        // 上报合作方任务执行上报，请求状态上报
        PromoteMediaValueManager.reportPartnerTaskState(
            promoteMediaValueData, "award"
        )
    }

    /**
     * 点击立即下载
     */
    fun handleMobMediaApplicationInstall(it: PromoteMediaValueData) {
        val packageName = it.mediaAppInfo.packageName
        // A null or empty package name stops here, before any install callback is registered.
        if (packageName.isNullOrEmpty()) {
            YouthToastUtils.showToast("任务包名异常，暂时无法开启任务~")
            return
        }
        // Registered before leaving for the market, so the install result is caught when the user
        // returns.
        insertPackageInstallCallback()
        // 跳转应用市场
        YouthPackageUtils.startApplicationMarket(this, packageName)
    }

    /**
     * 立即试玩，马上开启
     */
    fun handleMobMediaApplicationTrial(
        promoteMediaValueData: PromoteMediaValueData
    ) {
        // Only arms the trial. Timing begins in the next onPause.
        taskTrialState = 0
        YouthPackageUtils.startApplicationPackageName(
            this, promoteMediaValueData.mediaAppInfo.packageName
        )
    }

    /**
     * 领取任务奖励
     */
    fun handleMobMediaApplicationReward(promoteMediaValueData: PromoteMediaValueData) {
        // hideLoading runs on every result, including rewards requested straight from a card
        // without a loading view.
        viewModel?.handlePromoteMediaValueReward(promoteMediaValueData) { isSuccess, errorMessage ->
            hideLoading()
            // 领取任务成功
            if (isSuccess) {
                promoteMediaValueData.mediaCompleteStatus = 2
                PromoteMediaValueManager.insertPromoteMediaValueStatus(
                    promoteMediaValueData, "rewarded"
                )
                // The item is found by indexOf, so the right card updates even if the user has
                // swiped away meanwhile. An item that is no longer in the list is skipped.
                val rewardedIndex = promoteMediaList.indexOf(promoteMediaValueData)
                if (rewardedIndex >= 0) {
                    promoteMediaList[rewardedIndex] = promoteMediaValueData
                    promoteMediaValueAdapter.notifyItemChanged(rewardedIndex)
                }
            } else {
                // On failure only a toast with the error message is shown, and the item's status
                // is left unchanged.
                YouthToastUtils.showToast("任务奖励获取失败，请您稍后再试~\n Message=$errorMessage")
            }
        }
    }

    /**
     * 跳转到下一个未完成的任务
     */
    fun handleMobMediaApplicationNext() {
        // 遍历找出下一页面数据
        val sourceIndexList = arrayListOf<Int>()
        // Collects every unfinished index (status 0) and picks the first one after the current
        // page, wrapping to the first unfinished index otherwise. Example: with statuses [0,2,0,1]
        // and current 2, the list is [0,2] and nothing is after 2, so it moves to 0. If the
        // current card is the only unfinished one, it stays there.
        var nextIndex = -1
        promoteMediaList.forEachIndexed { index: Int, data: PromoteMediaValueData ->
            // 这里判断为为下次页面
            if (data.mediaCompleteStatus == 0) {
                sourceIndexList.add(index)
                // 赋值
                if (nextIndex == -1 && index > currentPosition) {
                    nextIndex = index
                }
            }
        }
        if (sourceIndexList.isEmpty()) {
            YouthToastUtils.showToast("任务已全部完成，暂无更多任务！")
        } else {
            viewBinding.promoteMediaValueContainer.currentItem = if (nextIndex == -1) {
                sourceIndexList.first()
            } else {
                nextIndex
            }
        }
    }

    /**
     * 打开隐私
     */
    fun handleMobMediaApplicationPrivacy(
        promoteMediaValueData: PromoteMediaValueData
    ) {
        // Opens the link in MobWebViewActivity under the "Youth_Url" extra. A null or empty link
        // does nothing.
        if (!promoteMediaValueData.mediaAppInfo.privacyLink.isNullOrEmpty()) {
            val intent = Intent(context, MobWebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Youth_Url", promoteMediaValueData.mediaAppInfo.privacyLink)
            context.startActivity(intent)
        }
    }

    /**
     * 打开权限
     */
    fun handleMobMediaApplicationPermission(
        promoteMediaValueData: PromoteMediaValueData
    ) {
        // Same as the privacy handler, but for the permission link.
        if (!promoteMediaValueData.mediaAppInfo.permissionLink.isNullOrEmpty()) {
            val intent = Intent(context, MobWebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Youth_Url", promoteMediaValueData.mediaAppInfo.permissionLink)
            context.startActivity(intent)
        }
    }

    /**
     * Page name and title reported to Sensors tracking for this screen.
     */
    override fun getSensorsPageName(): String = "promote_media_cvr"
    override fun getSensorsPageTitle(): String = "聚合广告CRV提升"
}
