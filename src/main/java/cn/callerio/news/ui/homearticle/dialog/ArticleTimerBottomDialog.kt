/*
 * Shows a bottom dialog for a three-step article-reading reward task, built from one
 * DialogInfoData whose task_list must hold at least three entries. onCreate fills the progress
 * bar, the per-task tips and the reward labels through initUi, then either wires claim and jump
 * clicks or, in guide mode, plays a Lottie intro that fades the panel in. Claiming a task sends a
 * reward request and, on success, greys out that step through the matching setXToFinish helper.
 * The companion decides, from a rewardClickData response and two persisted flags, which guide
 * dialogs to show, so that each guide appears once.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.YouthAnimationUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogArtilceTimerBottomBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.Article
import cn.callerio.news.model.DialogInfoData
import cn.callerio.news.model.TaskData
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.reward.dialog.RewardShareGuideDialog
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildModel
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.airbnb.lottie.LottieDrawable

/**
 * Normal mode is opened through showDialog; guide mode (isGuild true) is opened only by
 * tryShowGuildDialog. circleJump is used only by the confirm button, so it can be null in guide
 * mode.
 */
class ArticleTimerBottomDialog(
    context: Activity,
    private val newUserReadTask: DialogInfoData,
    private val circleJump: NavInfo?,
    private val isGuild: Boolean = false,
) : BaseDialog(context) {
    /**
     * The layout is inflated lazily on first access, which happens in onCreate, so no view may be
     * touched before the dialog is created.
     */
    private val binding: DialogArtilceTimerBottomBinding by lazy {
        DialogArtilceTimerBottomBinding.inflate(layoutInflater)
    }

    /**
     * initBottomDialog must receive binding.root before initUi fills the views. Guide mode
     * registers no click listeners on the task icons, the close button or the confirm button, so
     * its only way out is the tap handler set in onCreateGuildView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomDialog(binding.root)
        initUi()
        if (isGuild) {
            onCreateGuildView()
        } else {
            SensorPopWindowParam(null, "read_receive_coins_pop", "阅读领现金弹窗", null, null, "0", null).track()
            initClickListener()
        }
    }

    /**
     * Runs the Lottie intro in three phases: the panel stays hidden up to frame 180, fades in over
     * frames 180 to 200, and from frame 200 the animation loops.
     */
    private fun onCreateGuildView() {
        // The dialog cannot be cancelled, so back or an outside touch does not close it; only the
        // root tap listener below can dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The flag is set as soon as the guide is built, so tryShowGuildDialog will not show this
        // guide again, even if the user leaves before the animation ends.
        YouthSpUtils.articleRewardReadGuide2.value = true
        SensorLayerWindowParam(
            "new_user_read_reward_timing_layer",
            "新人阅读奖励计时器蒙层"
        ).track()
        binding.rootView.isInvisible = true
        binding.lottie.repeatCount = 0
        binding.lottie.setAnimation("lottie/guide_placeholder.json")
        binding.lottie.playAnimation()
        // Each frame update posts the visibility and alpha change to the view's queue rather than
        // applying it inside the animator callback.
        binding.lottie.addAnimatorUpdateListener {
            binding.lottie.post {
                if (binding.lottie.frame < 180) {
                    binding.rootView.isInvisible = true
                } else {
                    binding.rootView.isVisible = true
                }
                // Alpha goes from 0 at frame 180 to 1 at frame 200 and is capped at 1 after that.
                // For example, frame 190 gives (190 − 180) / 20 = 0.5. Before frame 180 the value
                // is negative, but the panel is invisible then.
                binding.rootView.alpha = ((binding.lottie.frame - 180f) / 20f).coerceAtMost(1f)
            }
        }
        // A first tap before frame 200 skips the intro to frame 200, where alpha is already 1. Any
        // tap from frame 200 on dismisses the dialog.
        binding.root.setOnNotFastClickListener {
            SensorLayerElementClickParam("new_user_read_reward_timing_layer", "new_user_read_reward_timing_layer", "新人阅读奖励计时器蒙层").track()
            if (binding.lottie.frame < 200) {
                binding.lottie.frame = 200
            } else {
                dismiss()
            }
        }
        binding.lottie.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The first run plays once (repeatCount 0). When it ends, the listener removes
                // itself so this restart happens only once. The animation then loops forever over
                // frames 200 to the end.
                override fun onAnimationEnd(animation: Animator) {
                    binding.lottie.repeatCount = LottieDrawable.INFINITE
                    binding.lottie.removeAnimatorListener(this)
                    binding.lottie.setMinFrame(200)
                    binding.lottie.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Indexes task_list[0..2] directly, so a list with fewer than three entries throws here. All
     * tips and finish marks are hidden first, and the status checks below then reveal only the
     * ones that apply.
     */
    private fun initUi() {
        YouthLogger.d("ArticleTimerBottomDialog", "showDialog" + JsonUtils.toJson(newUserReadTask))
        binding.dialogArticleTimerTitle.setText(
            newUserReadTask.read_article_new_score.toString()
        )

        // The minutes figure is reqd_time divided by 60. The read count and the minutes are shown
        // in red through HTML font tags.
        binding.dialogArticleTimerDes.setText(
            StringUtils.fromHtmlSafe(
                "今日已读<font color='#FF4D3F'>" + newUserReadTask.read_article_num +
                    "</font>篇，共<font color='#FF4D3F'>" + newUserReadTask.reqd_time / 60 + "</font>分钟"
            )
        )
        binding.dialogArticleTimerTask1Des.setText(newUserReadTask.task_list[0].condition.toString() + "篇")
        binding.dialogArticleTimerTask2Des.setText(newUserReadTask.task_list[1].condition.toString() + "篇")
        binding.dialogArticleTimerTask3Des.setText(newUserReadTask.task_list[2].condition.toString() + "篇")

        binding.newUserReadTips1.isVisible = false
        binding.newUserReadTips2.isVisible = false
        binding.newUserReadTips3.isVisible = false

        binding.dialogArticleTimerTask1Finish.isVisible = false
        binding.dialogArticleTimerTask2Finish.isVisible = false
        binding.dialogArticleTimerTask3Finish.isVisible = false

        // 设置任务奖励
        binding.dialogArticleTimerTask1Income.setText(newUserReadTask.task_list[0].score.toString() + "青豆")
        binding.dialogArticleTimerTask2Income.setText(newUserReadTask.task_list[1].score.toString() + "青豆")
        binding.dialogArticleTimerTask3Income.setText(newUserReadTask.task_list[2].score.toString() + "青豆")

        YouthLogger.d("ArticleTimerBottomDialog", "render top finish ")
        // The progress is split into three parts: task 1 covers 0–0.3, task 2 covers 0.3–0.6 and
        // task 3 covers 0.6–1.0. For example, with conditions 3, 5 and 10 and 4 articles read: (4
        // − 3) / (5 − 3) × 0.3 + 0.3 = 0.45, which gives a bar value of 45. Once the third
        // condition is reached, process stays 1 and the bar is full.
        var process = 1f
        // For step 1, progress is a plain fraction of its condition scaled into 0–0.3. For
        // example, condition 3 with 1 article read gives 1 / 3 × 0.3 = 0.1, so the bar shows 10.
        // The tip shows how many articles are still needed, here 2.
        if (newUserReadTask.read_article_num < newUserReadTask.task_list[0].condition) {
            YouthLogger.d("ArticleTimerBottomDialog", "render 1 task ")
            var gapRead = newUserReadTask.task_list[0].condition - newUserReadTask.read_article_num
            process = ((newUserReadTask.read_article_num * 1f / newUserReadTask.task_list[0].condition) * 0.3f)
            binding.newUserReadTips1.text = "再看" + gapRead + "篇可领"
        } else if (newUserReadTask.read_article_num < newUserReadTask.task_list[1].condition) {
            YouthLogger.d("ArticleTimerBottomDialog", "render 2 task ")
            var gapRead = newUserReadTask.task_list[1].condition - newUserReadTask.read_article_num
            process = ((newUserReadTask.read_article_num - newUserReadTask.task_list[0].condition) * 1f / (newUserReadTask.task_list[1].condition - newUserReadTask.task_list[0].condition) * 0.3f + 0.3f)
            binding.newUserReadTips2.text = "再看" + gapRead + "篇可领"
        } else if (newUserReadTask.read_article_num < newUserReadTask.task_list[2].condition) {
            YouthLogger.d("ArticleTimerBottomDialog", "render 3 task ")
            var gapRead = newUserReadTask.task_list[2].condition - newUserReadTask.read_article_num
            process =
                ((newUserReadTask.read_article_num - newUserReadTask.task_list[1].condition) * 1f / (newUserReadTask.task_list[2].condition - newUserReadTask.task_list[1].condition) * 0.4f + 0.6f)
            binding.newUserReadTips3.text = "再看" + gapRead + "篇可领"
        }
        YouthLogger.d("ArticleTimerBottomDialog", "process:$process")
        binding.newUserReadProgress.progress = (process * 100).toInt()
        // Status 0 keeps step 1's remaining-articles tip visible, status 1 turns it into a
        // bouncing claim prompt, and status 2 marks the step finished. A later step's status is
        // only read when every step before it has status 2.
        if (newUserReadTask.task_list[0].status == 0) {
            binding.newUserReadTips1.isVisible = true
        } else if (newUserReadTask.task_list[0].status == 1) {
            binding.newUserReadTips1.text = "点击领取"
            binding.newUserReadTips1.isVisible = true
            YouthAnimationUtils.tryStartTranslateAnimation(binding.newUserReadTips1, 0f, 0f, 0f, 10.dp2px, 500L)
        } else if (newUserReadTask.task_list[0].status == 2) {
            setFirstToFinish()

            // 如果第2个任务已完成
            if (newUserReadTask.task_list[1].status == 1) {
                binding.newUserReadTips2.isVisible = true
                binding.newUserReadTips2.text = "点击领取"
                YouthAnimationUtils.tryStartTranslateAnimation(
                    binding.newUserReadTips1,
                    0f,
                    0f,
                    0f,
                    10.dp2px,
                    500L
                )
                YouthAnimationUtils.tryStartTranslateAnimation(
                    binding.newUserReadTips2,
                    0f,
                    0f,
                    0f,
                    10.dp2px,
                    500L
                )
            } else if (newUserReadTask.task_list[1].status == 2) {
                setSecondToFinish()

                // 如果第3个任务已完成
                if (newUserReadTask.task_list[2].status == 1) {
                    binding.newUserReadTips3.isVisible = true
                    binding.newUserReadTips3.text = "点击领取"
                    YouthAnimationUtils.tryStartTranslateAnimation(binding.newUserReadTips1, 0f, 0f, 0f, 10.dp2px, 500L)
                    YouthAnimationUtils.tryStartTranslateAnimation(binding.newUserReadTips2, 0f, 0f, 0f, 10.dp2px, 500L)
                    YouthAnimationUtils.tryStartTranslateAnimation(binding.newUserReadTips3, 0f, 0f, 0f, 5.dp2px, 500L)
                } else if (newUserReadTask.task_list[2].status == 2) {
                    setThirdToFinish()
                }
            }
        }
        // Zero or negative shows ****. Values of 10000 or more are divided by 10000 and get a W
        // suffix; for example 20000 shows as 2W.
        var nextDayScoreText = newUserReadTask.next_day_decute_score.toString()
        if (newUserReadTask.next_day_decute_score <= 0) {
            nextDayScoreText = "****"
        } else if (newUserReadTask.next_day_decute_score >= 10000) {
            nextDayScoreText = (newUserReadTask.next_day_decute_score / 10000).toString() + "W"
        }
        binding.tvConfirm.setText("阅读打卡，再瓜分" + nextDayScoreText + "青豆")
    }

    /**
     * The three icon handlers follow one pattern. Each sends a reward request only when its step's
     * status is 1 and the tap is not a fast repeat. On success it marks the step finished and
     * removes its own click listener, so that step cannot be claimed twice. The status field in
     * newUserReadTask itself is not changed.
     */
    private fun initClickListener() {
        binding.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // Tracks the click using the button's current label, navigates with circleJump (which may
        // be null), and then closes the dialog.
        binding.tvConfirm.setOnClickListener {
            SensorsUtils.trackElementClickEvent("read_receive_coins_pop", "read_receive_button", binding.tvConfirm.getText().toString())
            NavHelper.nav(activity, circleJump)
            dismiss()
        }
        binding.newUserReadIcon1.setOnClickListener { view ->
            if (newUserReadTask.task_list[0].status == 1 && !NClick.isFastClick(view)) {
                with(ZqModel.loadRewardRequestModel()) {
                    requestTaskCenterReward(
                        activity,
                        newUserReadTask.task_list[0].reward_action,
                        newUserReadTask.task_list[0].send_reward_action,
                        null,
                        null,
                        {
                            setFirstToFinish()
                            view.setOnClickListener(null)
                        },
                        {
                            // On failure the step is left unchanged and stays tappable, so the
                            // user can try again.
                            YouthLogger.e("ArticleTimerBottomDialog", "获取奖励失败 --> error -->$it")
                            ToastUtils.showToast(it.message)
                        }
                    )
                }
            }
        }
        binding.newUserReadIcon2.setOnClickListener { view ->
            if (newUserReadTask.task_list[1].status == 1 && !NClick.isFastClick(view)) {
                with(ZqModel.loadRewardRequestModel()) {
                    requestTaskCenterReward(
                        activity,
                        newUserReadTask.task_list[1].reward_action,
                        newUserReadTask.task_list[1].send_reward_action,
                        null,
                        null,
                        {
                            setSecondToFinish()
                            view.setOnClickListener(null)
                        },
                        {
                            YouthLogger.e("ArticleTimerBottomDialog", "获取奖励失败 --> error -->$it")
                            ToastUtils.showToast(it.message)
                        }
                    )
                }
            }
        }
        binding.newUserReadIcon3.setOnClickListener { view ->
            if (newUserReadTask.task_list[2].status == 1 && !NClick.isFastClick(view)) {
                with(ZqModel.loadRewardRequestModel()) {
                    requestTaskCenterReward(
                        activity,
                        newUserReadTask.task_list[2].reward_action,
                        newUserReadTask.task_list[2].send_reward_action,
                        null,
                        null,
                        {
                            setThirdToFinish()
                            view.setOnClickListener(null)
                        },
                        {
                            YouthLogger.e("ArticleTimerBottomDialog", "获取奖励失败 --> error -->$it")
                            ToastUtils.showToast(it.message)
                        }
                    )
                }
            }
        }
    }

    /**
     * This is the last step, so unlike the other two finish helpers it reveals no following tip.
     */
    private fun setThirdToFinish() {
        binding.newUserReadTips3.isVisible = false
        binding.newUserReadIcon3.alpha = 0.5f
        binding.dialogArticleTimerTask3Finish.isVisible = true
        binding.dialogArticleTimerTask3Income.text = "+" + newUserReadTask.task_list[2].score
        binding.dialogArticleTimerRed3.isVisible = false
    }

    /**
     * Besides greying step 2, this shows step 3's tip, which at that point holds either a
     * remaining-articles count or a claim prompt.
     */
    private fun setSecondToFinish() {
        binding.newUserReadTips2.isVisible = false
        binding.newUserReadIcon2.alpha = 0.5f
        binding.dialogArticleTimerTask2Finish.isVisible = true
        binding.dialogArticleTimerTask2Income.text = "+" + newUserReadTask.task_list[1].score
        binding.newUserReadTips3.isVisible = true
        binding.dialogArticleTimerRed2.isVisible = false
    }

    /**
     * Besides greying step 1, this shows step 2's tip. It runs both from initUi and after a
     * successful claim.
     */
    private fun setFirstToFinish() {
        binding.newUserReadTips1.isVisible = false
        binding.newUserReadIcon1.alpha = 0.5f
        binding.dialogArticleTimerTask1Income.text = "+" + newUserReadTask.task_list[0].score
        binding.dialogArticleTimerTask1Finish.isVisible = true
        binding.newUserReadTips2.isVisible = true
        binding.dialogArticleTimerRed1.isVisible = false
    }

    companion object {
        /**
         * Opens the dialog in normal mode, with click handling and no guide animation.
         */
        fun showDialog(activity: Activity, info: DialogInfoData, circleJump: NavInfo?) {
            ArticleTimerBottomDialog(activity, info, circleJump).show()
        }

        /**
         * Stops at once if the share guide has already been shown. Otherwise it fetches
         * rewardClickData and only acts in the success callback.
         */
        fun tryShowGuildDialog(activity: Activity, article: Article, runnable: Runnable) {
            if (YouthSpUtils.articleRewardShareGuide2.value) {
                TaskGuildModel.printLog("计时器蒙层引导 分享蒙层已展示,中止")
                return
            }
            ApiService.instance.rewardClickData()
                .youthSubscribe(
                    success = {
                        val dialogInfo = it.items.dialog_info
                        val dialogInfoNew = it.items.dialog_info_new
                        val shareGuild = it.items.share_guild_new
                        if (dialogInfo != null) {
                            // The timer guide is shown only once, guarded by the flag that
                            // onCreateGuildView sets.
                            if (!YouthSpUtils.articleRewardReadGuide2.value) {
                                ArticleTimerBottomDialog(activity, dialogInfo, null, true).apply {
                                    // When the guide closes and no share guide is requested
                                    // (share_guild_new is not 1), runnable runs, but only if the
                                    // share guide flag is still unset. runnable is not run in any
                                    // other path.
                                    setOnDismissListener {
                                        if (shareGuild == null || shareGuild != 1) {
                                            if (!YouthSpUtils.articleRewardShareGuide2.value) {
                                                runnable.run()
                                                addOnceResumeListener()
                                            }
                                        }
                                    }
                                }.show()
                            }
                            // When share_guild_new is 1, the share guide opens right away,
                            // together with the timer guide if that one was shown, instead of
                            // waiting for it to be dismissed.
                            if (shareGuild != null && shareGuild == 1) {
                                if (!YouthSpUtils.articleRewardShareGuide2.value) {
                                    RewardShareGuideDialog(activity, article).show()
                                    addOnceResumeListener()
                                }
                            }
                        } else if (dialogInfoNew != null) {
                            if (!YouthSpUtils.articleRewardReadGuide2.value) {
                                ArticleTimerBottomNewUserDialog(activity, dialogInfoNew, true).show()
                            }
                            if (!YouthSpUtils.articleRewardShareGuide2.value) {
                                RewardShareGuideDialog(activity, article).show()
                                addOnceResumeListener()
                            }
                        }
                    }
                )
        }

        private fun addOnceResumeListener() {
            // A new_user_read_exp value of 0 ends here, and no observer is added.
            if (AppConfigHelper.getConfig().new_user_read_exp == 0) {
                TaskGuildModel.printLog("计时器蒙层引导 老用户不需要展示浏览领红包弹窗,中止")
                return
            }
            // Nothing is registered when no home activity instance is held.
            val homeActivity = HomeActivity.gHomeActivity ?: return
            // Reacts to the next resume of the home screen only, then detaches itself
            homeActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    homeActivity.lifecycle.removeObserver(this)
                }
            })
        }
    }
}
