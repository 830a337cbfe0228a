/*
 * Plays a configured market video full-screen and counts down the seconds the user must watch
 * before a reward can be claimed. The controller from TTPlayerUtil sends events to eventListener.
 * Each progress tick rewrites the highlighted prompt, and completion turns the button into a close
 * button and opens MarketActivity. Leaving early through the button or the back key opens
 * MarketMediaPromptDialog, which either resumes playback or closes with no reward. Leaving after
 * the countdown reports the reward through MarketMediaManager's callback. The fields
 * windowRemainStayTime, mediaPlayCompleted and showPromptDialog decide which of these paths runs
 * and whether onResume restarts the video.
 */
package cn.callerio.news.mob.module.market

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.WindowManager

import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.databinding.ActivityMarketMediaBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.module.market.manager.MarketMediaManager
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer
import cn.callerio.news.ui.littlevideo.TTPlayerUtil
import cn.callerio.news.ui.market.MarketActivity

import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.utils.event.Dispatcher

class MarketMediaActivity : BaseActivity(), IActivitySensorsTrackerListener {

    private val binding by lazy { ActivityMarketMediaBinding.inflate(LayoutInflater.from(getActivity())) }

    private var currentPlayer: LittleVideoTTPlayer? = null

    /**
     * Once true, progress ticks stop touching the prompt and onResume no longer restarts playback.
     */
    private var mediaPlayCompleted = false

    /**
     * True while the retain dialog is open, so onResume does not restart the video behind it.
     */
    private var showPromptDialog = false

    /**
     * Seconds still to watch, and leaving while it is above zero opens the retain dialog instead
     * of paying. The start value 8 equals (7150 + 850) / 1000 from the progress formula at
     * position zero.
     */
    private var windowRemainStayTime = 8

    private var videoDuration = 7150L

    private var videoRewardAmount = 100

    /**
     * Replaced in onCreate by the intent extra, which gives 0 when the extra is absent.
     */
    private var taskRewardAmount = 100

    /**
     * Added to the controller in onResume and removed in onDestroy. A null event or any other code
     * is ignored.
     */
    private val eventListener = Dispatcher.EventListener {
        when (it?.code()) {
            // 时长更新
            2004 -> {
                videoDuration = TTPlayerUtil.getPlaybackController().player()?.duration ?: 0L
            }

            // 进度更新
            InfoProgressUpdate.CODE -> {
                if (!mediaPlayCompleted) {
                    val progressUpdate = it.cast(InfoProgressUpdate::class.java)
                    // Adds 850 ms before integer division. With duration 7150, position 0 gives
                    // 8000 / 1000 = 8, position 3000 gives 5, and position 7150 gives 850 / 1000 =
                    // 0. A missing duration counts as 7150 and a missing position as 0.
                    val remainingSecond = (((progressUpdate?.duration ?: 7150L) + 850 - (progressUpdate?.currentPosition ?: 0L)) / 1000).toInt()
                    windowRemainStayTime = remainingSecond
                    formatBrowseTaskRewardPrompt(
                        remainingSecond.toString(),
                        videoRewardAmount.toString()
                    )
                }
            }

            // 播放完成
            2008 -> {
                // Zeroing the remaining time makes the button and the back key pay out instead of
                // opening the dialog.
                mediaPlayCompleted = true
                windowRemainStayTime = 0
                binding.marketMediaJump.text = "关闭"
                binding.marketMediaPrompt.text = "已完成浏览任务，关闭页面即可获得${videoRewardAmount}青豆"
                // Stops the finished video from starting over, and onDestroy sets looping back to
                // true.
                TTPlayerUtil.getPlaybackController().player()?.isLooping = false
                currentPlayer?.pauseVideo(false)
                MarketActivity.startMarketActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(binding.root)
        TTPlayerUtil.initSdk()

        // Same key as TASK_REWARD_AMOUNT.
        taskRewardAmount = intent.getIntExtra("TaskRewardAmount", 0)
        videoRewardAmount = ModuleMediaConfigHelper.loadMarketMediaConfig()?.marketMediaRewardAmount ?: 100

        binding.apply {
            // The translucent status flag lets content draw under the status bar, so the header is
            // padded by its height.
            marketMediaHeader.setPadding(0, YouthResUtils.getStatusHeight(), 0, 0)
            marketMediaJump.setOnClickListener {
                if (windowRemainStayTime > 0) {
                    checkShowMarketTaskRetainDialog()
                } else {
                    //调用静默发放上个页面的奖励
                    MarketMediaManager.marketMediaRewardCallback?.invoke(true, videoRewardAmount)
                    finish()
                }
            }
            // Placeholder shown until the first progress update fills in real numbers.
            marketMediaPrompt.text = "浏览_秒后即可获得_青豆，完成赏金任务拿_青豆，奖励无上限"
            currentPlayer = binding.marketMediaPlayer
            binding.marketMediaPlayer.initData(ModuleMediaConfigHelper.loadMarketMediaConfig()?.marketMediaVideoUrl, "")
        }
    }

    override fun onResume() {
        super.onResume()
        //提示弹窗显示中或视频已播放完成时直接return，不进行后面的操作
        if (showPromptDialog || mediaPlayCompleted) {
            return
        }
        // Attaches the listener and controller before start so progress events reach this page,
        // and repeats on every resume that passes the check above.
        currentPlayer?.apply {
            val controller = TTPlayerUtil.getPlaybackController()
            controller.addPlaybackListener(eventListener)
            setController(controller)
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (windowRemainStayTime > 0) {
            currentPlayer?.pauseVideo(true)
        } else {
            //如果视频结束，将视频暂停
            currentPlayer?.pauseVideo(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes what onResume and the completion branch changed on the controller.
        TTPlayerUtil.getPlaybackController().removePlaybackListener(eventListener)
        TTPlayerUtil.getPlaybackController().player()?.isLooping = true
    }

    override fun onBackPressed() {
        when {
            windowRemainStayTime > 0 -> {
                checkShowMarketTaskRetainDialog()
            }

            else -> {
                //调用静默发放上个页面的奖励
                MarketMediaManager.marketMediaRewardCallback?.invoke(true, videoRewardAmount)
                finish()
                super.onBackPressed()
            }
        }
    }

    /**
     * Highlights three numbers by character offset. The first starts after 2 fixed characters
     * (浏览), the second after 6 more (秒后即可获得), and the third after 10 more (青豆，完成赏金任务拿). Changing
     * the wording means changing these offsets. With timeStamp "8", amountStamp "100" and
     * taskAmount "50", the spans cover [2,3), [9,12) and [22,24).
     */
    private fun formatBrowseTaskRewardPrompt(
        timeStamp: String,
        amountStamp: String
    ) {
        val taskAmount = taskRewardAmount.toString()
        binding.marketMediaPrompt.text = SpannableString("浏览${timeStamp}秒后即可获得${amountStamp}青豆，完成赏金任务拿${taskAmount}青豆，奖励无上限").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF9FF67")),
                2, //将你要改色的前置文字个数
                2 + timeStamp.length, //将你要改色的前置文字加你金额
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF9FF67")),
                8 + timeStamp.length,
                8 + timeStamp.length + amountStamp.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF9FF67")),
                18 + timeStamp.length + amountStamp.length,
                18 + timeStamp.length + amountStamp.length + taskAmount.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Pauses the video and shows the seconds left. The callback clears showPromptDialog. On true
     * it reports no reward and finishes the page, and on false it resumes playback.
     */
    private fun checkShowMarketTaskRetainDialog() {
        showPromptDialog = true
        //停止视频播放
        currentPlayer?.pauseVideo(false)
        val dialog = MarketMediaPromptDialog.create(this)
        dialog.showDialog(windowRemainStayTime, videoRewardAmount) {
            showPromptDialog = false
            when {
                it -> {
                    //放弃奖励，关闭页面
                    MarketMediaManager.marketMediaRewardCallback?.invoke(false, 0)
                    finish()
                }
                else -> {
                    //继续播放
                    currentPlayer?.start()
                }
            }
        }
    }

    companion object {

        const val TASK_REWARD_AMOUNT = "TaskRewardAmount"

        @JvmStatic
        fun startMarketMediaActivity(context: Context, taskRewardAmount: Int) {
            val intent = Intent(context, MarketMediaActivity::class.java)
            intent.putExtra(TASK_REWARD_AMOUNT, taskRewardAmount)
            context.startActivity(intent)
        }
    }

    /**
     * Page name and title reported to the sensors tracker.
     */
    override fun getSensorsPageName(): String {
        return "market_modifier_media"
    }

    override fun getSensorsPageTitle(): String {
        return "积分墙包装激励视频"
    }
}
