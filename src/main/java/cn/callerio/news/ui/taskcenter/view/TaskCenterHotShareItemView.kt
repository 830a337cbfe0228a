/*
 * Renders one tile of a hot-share task, choosing its background, headline text, reward block and
 * bottom caption from a TaskCenterItemInfo. setData branches first on the task action: three named
 * actions get their own layouts, and every other action is styled by status. Only the timed
 * red-packet action starts a CountDownTimer, which rewrites the caption each second. The timer is
 * held in a field so that setData, initCountDownTimer and onDetachedFromWindow can each cancel it.
 */
package cn.callerio.news.ui.taskcenter.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.R
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.databinding.TaskCenterHotShareItemViewBinding
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils

class TaskCenterHotShareItemView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {


    //时段红包
    private val timePacketReward = "time_packet_reward"

    //额外奖励加成
    private val bereadExtraRewardPlusWub = "beread_extra_reward_plus_wub"

    //支付宝提现
    private val hotshareAlipayReward = "hotshare_alipay_reward"


    /**
     * Inflated without a parent; init adds its root as this FrameLayout's child.
     */
    private val binding by lazy {
        TaskCenterHotShareItemViewBinding.inflate(LayoutInflater.from(context))
    }

    var countDownTimer: CountDownTimer? = null
    var onEnd: (() -> Unit)? = null
    var activity: Activity? = null

    private var task: TaskCenterItemInfo? = null

    init {
        addView(binding.root)
        binding.rewardText.typeface = FontsUtils.getJDTypeface()
    }

    fun setData(task: TaskCenterItemInfo) {
        this.task = task
        // Stops any timer left from the previous task, so a reused view does not keep counting for
        // old data; actions other than the timed packet start no new timer.
        countDownTimer?.cancel()
        binding.apply {
            taskDescText.typeface = FontsUtils.getJDTypeface()
            rewardText.typeface = FontsUtils.getJDTypeface()
            when (task.action) {
                timePacketReward -> {
                    // The difference is treated as seconds, since initCountDownTimer multiplies it
                    // by 1000. Example: total_time 600 and countdown 120 start a 480-second timer;
                    // once countdown reaches the total, the claim caption shows directly.
                    if (task.countdown >= task.total_time) {
                        bottomDescTex.text = "领红包"
                    } else {
                        initCountDownTimer(task.total_time - task.countdown)
                    }
                    backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70)
                    topTipsImage.visibility = View.GONE
                    taskDescText.visibility = View.VISIBLE
                    rewardLayout2.visibility = View.GONE
                    taskDescText.text = "随机"
                    // The layout params are changed in place, and the cast holds only while the
                    // text view sits in a ConstraintLayout.
                    val layoutParams = taskDescText.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 13.5.dp2px
                    taskDescText.textSize = 16f
                }
                bereadExtraRewardPlusWub -> {
                    taskDescText.visibility = View.VISIBLE
                    taskDescText.textSize = 21f
                    taskDescText.text = task.score.toString()
                    taskDescText.setTextColor(Color.parseColor("#BE5E01"))
                    val layoutParams = taskDescText.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 13.dp2px
                    //status_msg 是描述
                    when (task.status) {
                        // Statuses 2 and 3 show the opened background at half opacity with no top
                        // tip; any other status shows the closed background and the extra-reward
                        // tip image.
                        2, 3 -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_70_ewai_kai)
                            topTipsImage.visibility = View.GONE
                            taskDescText.alpha = 0.5f
                        }
                        else -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_70_ewai)
                            topTipsImage.setImageResource(R.drawable.ic_task_center_hot_share_ewai)
                            topTipsImage.visibility = View.VISIBLE
                            taskDescText.alpha = 1f
                        }
                    }
                    rewardLayout2.visibility = View.GONE
                    // status_msg goes through fromHtmlSafe and then toString, so any span styling
                    // is dropped and only plain text reaches the caption.
                    bottomDescTex.text = StringUtils.fromHtmlSafe(task.status_msg).toString()
                }
                hotshareAlipayReward -> {
                    taskDescText.textSize = 21f
                    val layoutParams = taskDescText.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 12.dp2px
                    when (task.status) {
                        2, 3 -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_zfb_kai)
                            rewardLayout2.visibility = View.GONE
                            topTipsImage.visibility = View.GONE
                            // Integer division truncates: a score of "35000" shows 3, and any
                            // score under 10000 shows 0.
                            taskDescText.text = (CtHelper.parseInt(task.score) / 10000).toString()
                            taskDescText.visibility = View.VISIBLE
                            taskDescText.alpha = 0.5f
                        }
                        else -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_zfb)
                            // For unfinished statuses the headline text is hidden; the reward
                            // block shows the amount instead, together with the top tip.
                            taskDescText.visibility = View.GONE
                            topTipsImage.visibility = View.VISIBLE
                            rewardLayout2.visibility = View.VISIBLE
                            rewardText.text = (CtHelper.parseInt(task.score) / 10000).toString()
                        }
                    }
                    // Set for every status, though the tip image is visible only in the else case
                    // above.
                    topTipsImage.setImageResource(R.drawable.ic_task_center_hot_share_dakuan)
                    bottomDescTex.text = StringUtils.fromHtmlSafe(task.status_msg).toString()
                }
                else -> {
                    topTipsImage.visibility = View.GONE
                    rewardLayout2.visibility = View.GONE
                    taskDescText.textSize = 21f
                    taskDescText.visibility = View.VISIBLE
                    bottomDescTex.text = StringUtils.fromHtmlSafe(task.title).toString()
                    // Statuses 0 and 1 share the normal look, 2 dims both texts, and 3 replaces
                    // the score with an expired label; any other status value changes only what
                    // was set before this when.
                    when (task.status) {
                        0, 1 -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70)
                            initItemText(this, task)
                            taskDescText.setTextColor(Color.parseColor("#FFF1E3"))
                            bottomDescTex.setTextColor(Color.parseColor("#A95006"))
                        }
                        2 -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_kai)
                            initItemText(this, task)
                            taskDescText.setTextColor(Color.parseColor("#FF4F4F"))
                            taskDescText.alpha = 0.5f
                            bottomDescTex.setTextColor(Color.parseColor("#A95006"))
                            bottomDescTex.alpha = 0.6f
                        }
                        3 -> {
                            backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_guoqi)
                            // Overrides the 21f set above, for the expired label only.
                            taskDescText.textSize = 13f
                            taskDescText.text = "已过期"
                            val layoutParams = taskDescText.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = 14.5.dp2px
                            taskDescText.setTextColor(Color.parseColor("#FFF3E6"))
                            bottomDescTex.setTextColor(Color.parseColor("#A95006"))
                            bottomDescTex.alpha = 0.6f
                        }
                    }
                }
            }
        }
    }

    private fun initItemText(itemBinding: TaskCenterHotShareItemViewBinding, task: TaskCenterItemInfo) {
        itemBinding.taskDescText.text = task.score.toString()
        // Scores of five or more characters, such as "12000", drop from 21f to 19f.
        if (task.score.length >= 5) {
            itemBinding.taskDescText.textSize = 19f
        }
    }

    /**
     * startSecond is converted to milliseconds, with ticks every 1000 ms. Each tick formats the
     * remaining time into the caption, and onFinish restores the claim caption.
     */
    private fun initCountDownTimer(startSecond: Long) {
        countDownTimer?.cancel()
        // The local name shadows the field, which is updated only after the new timer is built.
        val countDownTimer = object : CountDownTimer(startSecond * 1000, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.bottomDescTex.text = "${StringUtils.formatTime(millisUntilFinished)}后领"
            }

            override fun onFinish() {
                binding.bottomDescTex.text = "领红包"
            }

        }
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops caption updates once the view leaves the window; the countdown starts again only
        // when setData runs for a timed-packet task.
        countDownTimer?.cancel()
    }
}
