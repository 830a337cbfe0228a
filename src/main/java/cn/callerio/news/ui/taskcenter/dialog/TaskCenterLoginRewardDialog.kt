/*
 * Shows a new-user login reward dialog with the reward amount, a pulsing confirm button and a
 * looping ticker of four rows filled with randomly generated withdrawal entries. onCreate binds
 * the layout, starts the ticker through initWithDrawUserView and wires both buttons. Confirm
 * either plays a mixed media ad first or goes straight to HomeNewUserPayWaitDialog; close opens
 * TaskCenterRewardDialog instead. The ticker keeps rescheduling itself on the main thread until
 * dismiss sets isStopAnimation, and each exit path stores the user's back time in YouthSpUtils.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogTaskCenterLoginRewardBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.DialogTextBean
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.airbnb.lottie.LottieCompositionFactory
import java.util.Random

class TaskCenterLoginRewardDialog constructor(
        context: Context, var rewardData: DialogTextBean, private val loginConfig: NewcomerGuide, private val withdrawParams: WithdrawParams) : BaseMobMediaDialog(context) {

    /**
     * Used as the log tag when the mixed media ad request fails.
     */
    private val classTarget: String = TaskCenterLoginRewardDialog::class.java.simpleName

    /** 滚动余额业务 */
    private var lastTopView: View? = null // 最底部的view
    private val binding by lazy { DialogTaskCenterLoginRewardBinding.inflate(layoutInflater) }
    var viewList = ArrayList<View>() // 轮播布局
    var userName = ArrayList<TextView>() // 用户昵称
    var userMoney = ArrayList<TextView>() // 提现金额
    var userMoneyData = ArrayList<String>() // 提现金额数据
    /**
     * Holds one "seconds ago" value per entry, each from 1 to 9, filled by initWithDrawUserView.
     */
    var userMoneyTime = IntArray(20)  // 时间数据
    /**
     * Starts at 3, the last of the four rows, and counts down to 0 before startAnimation wraps it
     * back to 3.
     */
    var currentIndex = 3 // 当前要最上变化的视图角标
    var animationTime = 600// 滚动动画时间
    var isStopAnimation = false// 是否停止当前轮播
    /**
     * Indexes the twenty name, amount and time entries and wraps to 0 after reaching 20.
     */
    var currentDataIndex = 0
    var isFirstShow=true //是否是首次展示
    /** 二十个用户信息 */
    val userNamesData = arrayOf("潇利亚", "欢乐马", "我要减到八十斤！！！", "北辰", "事实上并没有", "红红火火恍恍惚惚", "像花儿一样", "刘波", "神经蛙", "风华", "王多鱼9号", "又困了", "幸福美满一家人", "期待", "憶中人", "圆周率", "夕阳无限好", "随遇而安", "白日梦", "天马星空")

    /** 按钮引导动画 */
    var buttonAnimation: ValueAnimator? = null

    /**
     * 初始化滚动余额
     */
    private fun initWithDrawUserView() {
        for (i in 0..19) {
            // nextInt(21) gives 0..20, so money runs from 20 to 40, which the next line turns into
            // amount strings from "0.20" to "0.40".
            val money = Random().nextInt(21) + 20
            val moneyData = String.format("%.2f",  money/ 100f)
            userMoneyData.add(moneyData) //初始化数据
            userMoneyTime[i] = Random().nextInt(9) + 1
        }
        binding.loginWithdrawUser.visibility = View.VISIBLE
        //先隐藏前三个，只显示第四个
        binding.loginUserLay1.visibility = View.INVISIBLE
        binding.loginUserLay2.visibility = View.INVISIBLE
        binding.loginUserLay3.visibility = View.INVISIBLE
        //添加
        viewList.add(binding.loginUserLay1)
        viewList.add(binding.loginUserLay2)
        viewList.add(binding.loginUserLay3)
        viewList.add(binding.loginUserLay4)
        userName.add(binding.loginUserName1)
        userName.add(binding.loginUserName2)
        userName.add(binding.loginUserName3)
        userName.add(binding.loginUserName4)
        userMoney.add(binding.loginUserMoney1)
        userMoney.add(binding.loginUserMoney2)
        userMoney.add(binding.loginUserMoney3)
        userMoney.add(binding.loginUserMoney4)
        // Each list must hold all four views in the same order, because initLastView uses one
        // position to index viewList, userName and userMoney together.
        startAnimation() //开始滚动动画
    }

    /**
     * 滚动动画
     */
    private fun startAnimation() {
        // dismiss sets this flag, so a callback that was already scheduled still runs once and
        // then stops the loop here.
        if (isStopAnimation) {//是否停止当前轮播
            YouthLogger.d("LoginByWechatActivity", "停止动画")
            return
        }
        if (currentIndex == -1) currentIndex = 3
        if (currentDataIndex == 20) currentDataIndex = 0
        YouthLogger.d("LoginByWechatActivity", "currentIndex:$currentIndex")
        val nowView = viewList[currentIndex] //取当前需要动画的View
        nowView.alpha = 0f //set初始状态
        // Each row steps down 51dp three times, so this 153dp jump (three steps) puts the recycled
        // row back at the top while it is transparent.
        val animatorNew = nowView.animate().translationYBy(-UiUtil.dp2px(153).toFloat()).setDuration(1)//把view移动至顶部透明
        animatorNew.start()
        // Writes the next data entry into the recycled row before it moves back into view.
        initLastView(nowView) //处理非透明view
        viewList.forEach {
            //判断是否最底下的View , 不是最底部则向下移动给出补位
            if (it != nowView) {//除了最上边的view 都变化
                // lastTopView is null on the first pass, so every other row takes the dimming
                // branch until one row has been recycled.
                if (lastTopView == it) {//最底部的View 不在添加缩放
                    YouthLogger.d("LoginByWechatActivity", "最底部的view，不添加缩放")
                    it.animate().alpha(1f).translationYBy(UiUtil.dp2px(51).toFloat()).setDuration(animationTime.toLong()).start()
                    it.visibility = View.VISIBLE
                } else {//不是最底部的view
                    // Each step down dims a row by another 0.3 of alpha, so older rows fade out as
                    // they move toward the bottom.
                    it.animate().alphaBy(-0.3f).translationYBy(UiUtil.dp2px(51).toFloat()).setDuration(animationTime.toLong()).start()
                }
            }
        }
        lastTopView = nowView //记录最底部的View
        currentIndex--
        currentDataIndex++
        val time = if (isFirstShow) {
            isFirstShow = false
            animationTime

        } else {
            animationTime+1000 //后续滚动间隔增加1秒
        }
        RunUtils.runByMainThreadDelayed({ startAnimation() }, time.toLong())
    }

    /**
     * 初始化最底部的View
     */
    private fun initLastView(nowView: View) {
        val indexOfView = viewList.indexOf(nowView)
        // Keeps only the first two characters of the name, so a four-character name is shown as
        // its first two characters followed by "** ".
        var currentName = userNamesData[currentDataIndex]
        if (currentName.length >= 2) //防止截取越界
            currentName = userNamesData[currentDataIndex].substring(0, 2)
        //修改昵称
        userName[indexOfView].text = currentName + "** " + userMoneyTime[currentDataIndex] + "秒前  提现了"
        //修改金额
        userMoney[indexOfView].text = userMoneyData[currentDataIndex] + "元"
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created lazily here, so initDialog receives the inflated root before any
        // view is set up.
        val rootView = binding.rootView
        initDialog(rootView)
        binding.apply {
            tvMoney.typeface = FontsUtils.getJDTypeface(context) // 金额数字字体
            /** 滚动业务 */
            initWithDrawUserView()
            // Falls back to a default label when btn_desc is null or empty, and the click handler
            // reports whichever text ends up on the button.
            textBtn.text = rewardData.btn_desc.ifNullOrEmpty { "微信提现" }
            btnConfirm.setOnNotFastClickListener {
                TimeReportUtil.startUserLoginRewardAD()
                sensorBrowserClick(binding.textBtn.text.toString())
                //0关, 1开
                when (rewardData.switch_red_money) {
                    1 -> showVideoAd({ showPayWaitDialogAndDismiss() })
                    else -> showPayWaitDialogAndDismiss()
                }
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            ivClose.setOnClickListener{
                sensorCloseClick()
                // Stores the user's back time, or 0 when sign info or its user is missing, before
                // the dialog is replaced by TaskCenterRewardDialog.
                YouthSpUtils.giveLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                val rewardDialog = TaskCenterRewardDialog(activity, rewardData.score, null, null, true, false, true)
                rewardDialog.setOnDismissListener {
                    // Closing the follow-up reward dialog moves the task guide to its next step.
                    TaskGuildHelper.nextGuildModelShow()
                }
                rewardDialog.show()
                dismiss()
            }
            ImageLoaderHelper.get().load(topImage, MyApp.getUser().avatar)
            tvMoney.visibility = View.VISIBLE
            tvMoney.setText(if (rewardData.score.toIntOrZero() >= 1000) "1000" else "0", false)
            tvMoney.text = rewardData.score.toString()
            tvUnit.visibility = View.VISIBLE
            tvUnit.text = rewardData.unit ?: "青豆"
            guideHandImage.visibility = View.VISIBLE
            animators.add(AnimUtils.showGuideHeadAnim(guideHandImage, 15, true))
            btnConfirm.visibility = View.VISIBLE
            // The close button appears only when the flag equals 1, and then only 3000 ms after
            // the dialog is created.
            if (rewardData.is_show_close_btn == 1) {
                ivClose.postDelayed({ivClose.visibility = View.VISIBLE},3000)
            } else {
                ivClose.visibility = View.GONE
            }
            // Kept in a field so dismiss can cancel the button's looping guide animation.
            buttonAnimation = AnimUtils.showGuideButtonAnim(btnConfirm)
            val lottieUrl = "https://assets.example/app-res/1665460147435.zip"
            LottieCompositionFactory.fromUrl(activity,lottieUrl)
            binding.lottieView.setAnimationFromUrl(lottieUrl)
            // The animation view stays hidden until its composition loads from the URL, and then
            // it is shown and played.
            binding.lottieView.addLottieOnCompositionLoadedListener {
                binding.lottieView.visibility = View.VISIBLE
                binding.lottieView.playAnimation()
            }
        }
    }

    private fun showPayWaitDialogAndDismiss() {
        val homeNewUserPayWaitDialog = HomeNewUserPayWaitDialog.newInstance(activity, loginConfig, withdrawParams)
        // The back time is recorded only when the pay-wait dialog closes, using 0 when sign info
        // is missing.
        homeNewUserPayWaitDialog.setOnDismissListener { YouthSpUtils.acquireLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L }
        homeNewUserPayWaitDialog.show()
        dismiss()
    }

    /**
     * After dismissing, this stops the ticker and cancels the button animation, and the null check
     * makes a second dismiss skip the cancel.
     */
    override fun dismiss() {
        super.dismiss()
        isStopAnimation = true
        buttonAnimation?.let {
            it.cancel()
            buttonAnimation = null
        }
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    private fun showVideoAd(onSuccess: Runnable) {
        val mediaConfig = rewardData.youthMediaConfig
        val sceneId = mediaConfig?.media_scene_id ?: ""
        val mixPositionId = mediaConfig?.media_mixed_position_id ?: ""
        // An empty mixed position id shows a toast and returns before any request or report, so
        // onSuccess never runs.
        when (mixPositionId.isEmpty()) {
            true -> {
                ToastUtils.showToast("红包配置异常，请联系客服")
                return
            }
            false -> {}
        }
        requestMobMixedMedia(sceneId, mixPositionId,
                true, false, { code, msg ->
            YouthLogger.e(classTarget,"中青看点混合类型广告请求失败: PositionId=$mixPositionId, Code=$code, Message=$msg")
            ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$mixPositionId")
        }, { _, _, _ -> onSuccess.run() })
        // Reported right after the request is sent, whatever its later result.
        TimeReportUtil.reportUserLoginRewardAd()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires the show event every time the dialog's window is attached.
        SensorsUtils.trackShowEventByPop("new_user_red_open_pop", "新手红包打开弹窗", "1")
    }

    private fun sensorCloseClick() {
        SensorsUtils.trackElementClickEventByPop("new_user_red_open_pop", "new_user_red_close_button", "弹窗关闭")
    }

    private fun sensorBrowserClick(btnTitle: String) {
        SensorsUtils.trackElementClickEventByPop("new_user_red_open_pop", "new_user_red_open_button", btnTitle)
    }


}
