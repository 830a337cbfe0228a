/*
 * Shows a full-screen, undimmed reward toast with a score amount, a red-pack amount or both, then
 * flies small icons from the toast, or from a rect the caller passes in, toward the account text
 * in whichever user center or task center fragment is resumed, and dismisses when the flight ends.
 * show() first parses the amount strings into integers and shows nothing if both are zero or less.
 * Because super.show() runs onCreate, initView and the cached-account update see the parsed
 * values. On show, the listener measures the target rects and starts the animation. On dismiss,
 * the amounts are added to the cached sign info, the sign info is optionally re-requested, and any
 * captured interstitial event is handed on.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import cn.callerio.news.R
import cn.callerio.news.basic.base.IDialog
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthNotchUtils
import cn.callerio.news.basic.utils.YouthRomUtils
import cn.callerio.news.databinding.ViewTaskCenterRewardToastBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.mob.common.ModuleMediaCommonHelper
import cn.callerio.news.model.event.ShowInterstitialEvent
import cn.callerio.news.model.event.TaskCenterRefreshAccountEvent
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment
import cn.callerio.news.utils.FontsUtils

import com.blankj.utilcode.util.ScreenUtils

import io.reactivex.disposables.Disposable

class TaskCenterRewardDialog : HomeBaseDialog, IDialog {

    private var showInterstitialEvent: ShowInterstitialEvent? = null
    /**
     * Parsed in show() from scoreStr; read by initView, the account update and initTargetRect.
     */
    private var coinScore: Int = 0 //积分
    private var redPack: Int = 0//代金券
    private var isDoubleReward: Boolean = false//true->显示代金券 积分
    private var showInterstitialEventSubscribe: Disposable? = null//插屏广告

    /**
     * 执行动画View的起始位置坐标
     */
    private var startAnchorRect: Rect? = null
    private val targetCoinRect: Rect = Rect()//动画View结束坐标(目的地)
    private val targetRedBoxRect: Rect = Rect()//动画View结束坐标(目的地)
    /**
     * Raw amount strings; show() converts them into coinScore and redPack.
     */
    private var scoreStr: String? = "" //积分 字符串
    private var redBoxStr: String? = "" //代金券 字符串

    private var titleStr: String? = ""//标题文本
    private var autoPlus = true//是否自增
    /**
     * Only when true does the dismiss listener call TaskCenterHelper.requestSignInfo().
     */
    private var refreshRemote = true//是否重新走签到接口,刷新用户资产
    /**
     * With autoPlus, makes onCreate subtract the amounts from the cached sign info so that the add
     * on dismiss ends back at the same total.
     */
    private var isReward: Boolean = false

    /**动画View容器 start*/

    /**
     * 初始化View容器
     */
    private val binding: ViewTaskCenterRewardToastBinding by lazy { createBinding() }

    /**
     * 动画view尺寸
     */
    private var startViewSize = dp2px(50)

    /**
     * 每种要展示的个数
     */
    private val animCount = 5
    /**
     * 每个item 出现时的间隔
     */
    private val animItemInterval = 180

    /**
     * 每个item 的动画时长
     */
    private val animItemDuration = 1200L

    /**动画View容器 over*/

    /**
     * 构造器
     */
    constructor(
        context: Context,
        score: Int?,
        scoreTotal: Int?
    ) : super(context, 0) {
        // Int-score variant: the score is turned into a string here and parsed again in show(); no
        // remote refresh afterwards.
        this.scoreStr = score.toStringOrEmpty()
        this.redBoxStr = ""
        this.autoPlus = true
        this.refreshRemote = false
        // True only when scoreTotal is non-null and equals the score cached in sign info, for
        // example scoreTotal 500 with cached score 500.
        isReward = (scoreTotal != null) && (TaskCenterHelper.getSignInfo()?.user?.score == scoreTotal)
    }

    /**
     * Anchor variant: icons start from startRect, and initView leaves the toast content hidden
     * because startAnchorRect is set.
     */
    @JvmOverloads
    constructor(
        context: Context,
        startRect: Rect,
        redBoxStr: String? = "",
        autoPlus: Boolean = true,
        refreshRemote: Boolean = true
    ) : super(context, 0) {
        this.startAnchorRect = startRect
        this.redBoxStr = redBoxStr
        this.autoPlus = autoPlus
        this.refreshRemote = refreshRemote
    }

    @JvmOverloads
    constructor(
        context: Context,
        scoreStr: String? = "",
        redBoxStr: String? = "",
        titleStr: String? = "",
        autoPlus: Boolean = true,
        refreshRemote: Boolean = true,
        isReward: Boolean = false
    ) : super(context, 0) {
        this.scoreStr = scoreStr
        this.redBoxStr = redBoxStr
        this.titleStr = titleStr
        this.autoPlus = autoPlus
        this.refreshRemote = refreshRemote
        this.isReward = isReward
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        //让dialog 控件充满全屏
        window?.attributes?.dimAmount = 0f
        window?.decorView?.run {
            (this as? ViewGroup)?.getChildAt(0)?.fitsSystemWindows = false
        }
        // Copies the activity window flags so that the dialog window lays out like the activity,
        // which keeps global rect coordinates comparable.
        window?.attributes?.flags = mActivity.window.attributes.flags
        // Target rects can only be measured once the dialog is showing, so measuring and the
        // animation start both happen here.
        setOnShowListener {
            initTargetRect()
            startRewardAnim()
        }
        // Runs before the dismiss listener adds the amounts back, so the posted refresh event
        // first shows the lower total.
        if (isReward && autoPlus) {
            TaskCenterHelper.getSignInfo()?.run {
                reduceRedPack(redPack)
                reduceScore(coinScore)
                RxStickyBus.getInstance().post(TaskCenterRefreshAccountEvent(this))
            }
        }
        setOnDismissListener {
            // Stops the sticky interstitial subscription that is opened at the end of onCreate.
            showInterstitialEventSubscribe?.dispose()

            if (autoPlus) {
                TaskCenterHelper.getSignInfo()?.apply {
                    plusRedPack(redPack)
                    plusScore(coinScore)
                    RxStickyBus.getInstance().post(TaskCenterRefreshAccountEvent(this))
                }
            }
            if (refreshRemote) {
                TaskCenterHelper.requestSignInfo()//重新获取任务系统信息
            }
            // Hands the captured interstitial event, if any, to the media helper together with its
            // scene, position, control and show-count fields.
            showInterstitialEvent?.run {
                ModuleMediaCommonHelper.handleDialogCloseInterstitial(
                    this@TaskCenterRewardDialog.activity,
                    sceneId,
                    positionId,
                    control,
                    showDate,
                    showTimes
                )
            }
        }
        initView()
        //开启插屏监听
        showInterstitialEventSubscribe = RxStickyBus.getInstance().toObservableSticky(
            ShowInterstitialEvent::class.java
        ).subscribe {
            showInterstitialEvent = it
            RxStickyBus.getInstance()
                .removeStickyEvent(ShowInterstitialEvent::class.java)
        }
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet fires onAnimationEnd,
     * which calls dismiss again.
     */
    override fun dismiss() {
        floatAnim.removeAllListeners()
        floatAnim.cancel()
        super.dismiss()
    }

    override fun show() {
        // A decimal string is scaled by 10000, so "1.5" becomes 15000; a plain integer string such
        // as "30" stays 30; a null string gives 0.
        coinScore = when (scoreStr?.contains(".")) {
            true -> (CtHelper.parseFloat(scoreStr) * 1000 * 10).toInt()
            false -> CtHelper.parseInt(scoreStr)
            else -> 0
        }
        redPack = when (redBoxStr?.contains(".")) {
            true -> (CtHelper.parseFloat(redBoxStr) * 1000 * 10).toInt()
            false -> CtHelper.parseInt(redBoxStr)
            else -> 0
        }

        // Nothing is shown when both amounts are zero or less, so onCreate and its listeners never
        // run.
        if ((coinScore > 0) || (redPack > 0)) {
            super.show()
        }
    }

    private fun initView() {
        binding.doubleTextCoin.typeface = FontsUtils.getJDTypeface(context)
        binding.doubleTextRedBox.typeface = FontsUtils.getJDTypeface(context)
        binding.singleTextContent.typeface = FontsUtils.getJDTypeface(context)

        // With an anchor rect there is no toast content; only the flying icons appear.
        if (null == startAnchorRect) {
            // The two-amount layout is used only when both amounts are non-zero; otherwise the
            // single layout shows whichever amount is positive.
            isDoubleReward = coinScore != 0 && redPack != 0
            if (isDoubleReward) {
                setDoubleViewState(coinScore, redPack)
            } else {
                setSingleViewState(coinScore, redPack)
            }
        }
    }

    /**
     * 用户中心在栈顶
     */
    private fun userCenterResumed(): Boolean {
        // Looks up the fragment by its class name used as a tag; it counts only while it is
        // resumed, that is, on top.
        val fragment = (mActivity as FragmentActivity).supportFragmentManager
            .findFragmentByTag(UserCenterFragment::class.java.name)
        return (fragment != null && fragment.isResumed)
    }

    private fun taskCenterResumed(): Boolean {
        val fragment = (mActivity as FragmentActivity).supportFragmentManager
            .findFragmentByTag(TaskCenterFragment::class.java.name)
        return (fragment != null && fragment.isResumed)
    }

    private fun initTargetRect() {
        if (userCenterResumed()) {
            if (redPack > 0) {
                // In the user center both icon kinds fly to the same tv_douzi view.
                mActivity.findViewById<View>(R.id.tv_douzi)
                    ?.getGlobalVisibleRect(targetRedBoxRect)
                // Moves global coordinates up by the vivo notch correction, so they match
                // positions inside the dialog container.
                targetRedBoxRect.offset(0, -fixTopOffset())
            }
            if (coinScore > 0) {
                mActivity.findViewById<View>(R.id.tv_douzi)
                    ?.getGlobalVisibleRect(targetCoinRect)
                targetCoinRect.offset(0, -fixTopOffset())
            }
        } else if (taskCenterResumed()) {
            // When accountCeilingLayout is visible, the icons target its text views instead of the
            // regular score views.
            val show = mActivity.findViewById<View>(R.id.accountCeilingLayout)
                ?.let { it.visibility == View.VISIBLE } ?: false
            if (redPack > 0) {
                val targetView =
                    if (show) mActivity.findViewById<View>(R.id.redPackScoreText) else mActivity.findViewById(
                            R.id.tv_redpack_score
                        )
                targetView
                    ?.getGlobalVisibleRect(targetRedBoxRect)
                targetRedBoxRect.offset(0, -fixTopOffset())
            }
            if (coinScore > 0) {
                val targetView =
                    if (show) mActivity.findViewById<View>(R.id.coinScoreText) else mActivity.findViewById(
                            R.id.tv_coin_score
                        )
                targetView
                    ?.getGlobalVisibleRect(targetCoinRect)
                targetCoinRect.offset(0, -fixTopOffset())
            }
        }
    }

    /**
     * 针对 vivo 全面屏  获取状态栏高度
     */
    private fun fixTopOffset(): Int {
        // On a vivo notch device the correction is the screen height minus the decor height;
        // everywhere else it is 0. For example, 2340 minus 2260 gives 80.
        if (YouthRomUtils.isVivo() && YouthNotchUtils.hasNotchAtVIVO(context)) {
            //vivo rom 异常处理下
            return (ScreenUtils.getScreenHeight() - (window?.decorView?.height ?: 0))
        }
        return 0
    }

    /**
     * 填充单控件（积分 或 代金券）
     */
    private fun setSingleViewState(score: Int, redPack: Int) {
        binding.singleContainer.visibility = View.VISIBLE
        if (titleStr.isNotNullOrEmpty()) {
            binding.singleTextTitle.text = titleStr
        }
        if (score > 0) {
            binding.singleImgContent.setImageResource(R.drawable.icon_reward_toast_coin_header)
            // Shows the integer score directly, for example "+30青豆".
            binding.singleTextContent.text = "+${score}青豆"
        } else if (redPack > 0) {
            binding.singleImgContent.setImageResource(R.drawable.icon_reward_toast_red_box_header)
            // Converts the stored integer back by dividing by 10000, so 15000 becomes 1.5 and
            // shows as "+1.50元". Below 100 three decimals are used, so 50 shows as "+0.005元".
            val redPackMoney = redPack / 1000.0f / 10.0f
            binding.singleTextContent.text = if (redPack < 100) {
                "+" + String.format("%.3f元", redPackMoney)
            } else {
                "+" + String.format("%.2f元", redPackMoney)
            }
        }
    }

    /**
     * 填充代金券和积分
     */
    private fun setDoubleViewState(score: Int, redPack: Int) {
        binding.doubleContainer.visibility = View.VISIBLE
        // The two-amount layout shows the raw integers with no unit conversion.
        binding.doubleTextCoin.text = "+$score"
        binding.doubleTextRedBox.text = "+$redPack"
    }

    /**
     * 获取动画开始坐标
     */
    private fun fetchStartRect(dialog: TaskCenterRewardDialog, view: View): Rect {
        // Takes the view's global rect and moves its top-left corner so that a startViewSize
        // square is centred in it. A 100px-wide view with a 50px square adds 25 to left.
        val dialogTaskStartRect = Rect()
        view.getGlobalVisibleRect(dialogTaskStartRect)
        //在view中居中
        dialogTaskStartRect.left += (view.width - dialog.startViewSize) / 2
        dialogTaskStartRect.top += (view.height - dialog.startViewSize) / 2
        return dialogTaskStartRect
    }

    /**
     * 汇总动画
     */
    private val floatAnim: AnimatorSet  by lazy { createFloatAnim() }

    private fun createFloatAnim(): AnimatorSet {
        return AnimatorSet()
    }

    /**
     * 开始动画
     */
    private fun startRewardAnim() {
        // Clears the listeners of a previous run before cancelling, so the cancel cannot trigger
        // dismiss through onAnimationEnd.
        floatAnim.removeAllListeners()
        floatAnim.cancel()
        val animModel = createAnimModels()
        val animators = ArrayList<Animator>()
        for (index in 0 until animModel.size) {
            val item = animModel[index]
            animators.addAll(item.createAnim())
        }
        if (animators.isNotEmpty()) {
            floatAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    //代金券，积分变化 延时1秒
                    RunUtils.runByMainThreadDelayed({
                        binding.doubleContainer.visibility = View.GONE
                        binding.singleContainer.visibility = View.GONE
                    }, 1000L)
                }

                // The set ends once the item with the longest delay finishes: 5 × 180 + 1200 =
                // 2100 ms after the start.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
            floatAnim.playTogether(animators)
            floatAnim.start()
        } else {
            // When no target could be measured, the toast simply stays for three seconds and then
            // dismisses.
            RunUtils.runByMainThreadDelayed({
                dismiss()
            }, 3000)
        }
    }

    /**
     *   动画model
     */
    private fun createAnimModels(): ArrayList<RewardToastAnimModel> {
        val animModels = ArrayList<RewardToastAnimModel>()
        // An anchor rect always yields exactly one red-pack model that flies to targetRedBoxRect,
        // even if that rect was never measured.
        if (startAnchorRect != null) {
            animModels.add(
                RewardToastAnimModel(
                    startAnchorRect!!, binding.rlvContainer,
                    targetRedBoxRect,
                    R.drawable.icon_reward_toast_red_box
                )
            )
        } else {
            // A target top of 0 or less means it was not measured, because no matching fragment or
            // view was found, so that icon kind gets no animation.
            if (targetRedBoxRect.top > 0) {
                // In the single layout both kinds start from the same singleImgContent image.
                val redBoxView = if (isDoubleReward) binding.imgRedBox else binding.singleImgContent
                animModels.add(
                    RewardToastAnimModel(
                        fetchStartRect(this, redBoxView), binding.rlvContainer,
                        targetRedBoxRect,
                        R.drawable.icon_reward_toast_red_box
                    )
                )
            }
            if (targetCoinRect.top > 0) {
                val coinView = if (isDoubleReward) binding.imgCoin else binding.singleImgContent
                animModels.add(
                    RewardToastAnimModel(
                        fetchStartRect(this, coinView), binding.rlvContainer,
                        targetCoinRect,
                        R.drawable.icon_reward_toast_coin
                    )
                )
            }
        }
        return animModels
    }

    //view的动画model
    inner class RewardToastAnimModel(
        var startRect: Rect,
        var viewContainer: RelativeLayout,
        var targetPosition: Rect,
        @DrawableRes var resId: Int
    ) {
        /**
         * Keeps the created icon views; they stay in viewContainer until the dialog goes away.
         */
        private val views = ArrayList<View>()//要展示的view集合

        /**
         * 创建view集合的动画
         */
        fun createAnim(): ArrayList<Animator> {
            val animators = ArrayList<Animator>()
            // The range 0..animCount is inclusive, so each model adds 6 icons, not 5.
            for (i in 0..animCount) {
                val targetView = ImageView(context)
                targetView.setImageResource(resId)
                val layoutParams = RelativeLayout.LayoutParams(
                    startViewSize,
                    startViewSize
                )
                // Margins put every icon at the start rect's corner; its movement then comes from
                // translation alone.
                layoutParams.leftMargin = startRect.left
                layoutParams.topMargin = startRect.top
                viewContainer.addView(targetView, layoutParams)
                views.add(targetView)
                animators.add(createItemAnim(targetView, i, startRect))
            }
            return animators
        }

        private fun createItemAnim(targetView: View, index: Int, startRect: Rect): Animator {
            val scaleY =
                PropertyValuesHolder.ofFloat(
                    "scaleY",
                    1f,
                    0.2f
                )
            // Each icon shrinks to 20% of its size while it moves.
            val scaleX =
                PropertyValuesHolder.ofFloat(
                    "scaleX",
                    1f,
                    0.2f
                )
            //移动到区块中心位置
            val xAnim = PropertyValuesHolder.ofFloat(
                "translationX",
                0f, (targetPosition.left - startRect.left) - (6.dp2px / 1f)
            )

            val yAnim = PropertyValuesHolder.ofFloat(
                "translationY",
                0f, (targetPosition.top - startRect.top) - (12.dp2px / 1f)
            )
            val iconAnim =
                ObjectAnimator.ofPropertyValuesHolder(targetView, scaleY, scaleX, xAnim, yAnim)
            iconAnim.duration = animItemDuration
            // Delays of 0, 180, ... 900 ms stagger the icons so they leave one after another.
            iconAnim.startDelay = (index * animItemInterval).toLong()
            return iconAnim
        }
    }

    private fun createBinding(): ViewTaskCenterRewardToastBinding {
        // Inflated lazily, the first time binding is read in onCreate.
        return ViewTaskCenterRewardToastBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG: String = "TaskCenterRewardDialog"
    }

    /**
     * A fixed priority value of 8 is reported through IDialog.
     */
    override fun getPriority(): Int {
        return 8
    }

    override fun isOverlay(): Boolean {
        return true
    }
}
