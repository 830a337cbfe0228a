/*
 * Shows a full-screen loading prompt while a reward loads, with a close button that stays hidden
 * until a configured delay runs out. The static launcher puts a flag in the intent. When the flag
 * is true, onCreate starts a countdown whose finish reveals the button; when it is false, the
 * button stays hidden for the life of the screen. Tapping close runs the shared
 * cancelLoadingCallback before finishing, so whoever set it learns that loading was abandoned.
 */
package cn.callerio.news.mob.ui.activity.load

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import cn.callerio.news.databinding.ActivityMobRewardLoadPromptBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.ui.splash.AbsFullscreenActivity

class MobRewardLoadPromptActivity : AbsFullscreenActivity() {

    private val binding by lazy { ActivityMobRewardLoadPromptBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Keeps the prompt animation running even when the system animation scale is turned off.
        binding.rewardLoadPromptAnim.setIgnoreDisabledSystemAnimations(true)
        binding.rewardLoadPromptClose.visibility = View.INVISIBLE
        binding.rewardLoadPromptClose.setOnClickListener {
            cancelLoadingCallback?.invoke()
            finish()
        }
        // The default is true, so an intent without this extra still gets the delayed close
        // button.
        if (intent.getBooleanExtra("ShowCloseAble", true)){
            initialCountDownTimer()
        }else{
            binding.rewardLoadPromptClose.visibility = View.INVISIBLE
        }
    }

    private var countDownTimer: CountDownTimer? = null

    private fun initialCountDownTimer() {
        // Cancels any earlier timer so that two timers never both try to reveal the button.
        countDownTimer?.cancel()
        // The config value is in seconds, so 5 becomes 5000 ms. Ticks come every 1000 ms and do
        // nothing, so only onFinish matters.
        val countDownTime = ModuleMediaConfigHelper.loadRewardLoadingDialogCloseTime() * 1000L
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onFinish() {
                binding.rewardLoadPromptClose.visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        countDownTimer?.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onFinish from touching the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun finish() {
        super.finish()
        // Zero resources turn off the exit transition, so the prompt disappears at once.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    companion object {

        /**
         * Static, so it outlives any single instance. Only the close button invokes it.
         */
        var cancelLoadingCallback: (() -> Unit)? = null

        fun startMobRewardLoadPromptActivity(context: Context, showCloseable: Boolean) {
            val intent = Intent(context, MobRewardLoadPromptActivity::class.java)
            intent.putExtra("ShowCloseAble", showCloseable)
            context.startActivity(intent)
        }
    }
}
