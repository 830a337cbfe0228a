/*
 * Shows a reward dialog after a newcomer task: it prints the earned score in large type, loads a
 * remote background and looks up the next newcomer task to decide the positive button's text,
 * guide image and navigation target. All setup runs in init, so showDialog only has to construct
 * and show it. The positive button tracks a click, navigates, dismisses and finishes the host
 * activity in either branch; the negative button tracks and dismisses. Exposure is tracked
 * separately when the window attaches.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.DialogNewcomerTaskRewardBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class NewcomerTaskRewardDialog(
    activity: Activity,
    taskInfo: TaskCenterItemInfo,
) : HomeBaseDialog(activity) {

    /**
     * Inflated lazily from the dialog's own layoutInflater; the first access is initDialog, so the
     * root is installed before any child view is touched.
     */
    private val binding by lazy {
        DialogNewcomerTaskRewardBinding.inflate(layoutInflater)
    }

    init {
        initDialog(binding.root)
        binding.btnPositive.paint.isFakeBoldText = true

        // The close icon dismisses without sending a tracking event, unlike the negative button.
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnNegative.setOnClickListener {
            sensorClickNegative()
            dismiss()
        }

        //已获取奖励的说明文字
        SpanUtils.with(binding.tvRewardIncome)
            .append("已获取 ")
            .append("${taskInfo.score}")
            .setFontSize(50, true)
            .append(" 青豆")
            .create()

        //加载背景图片
        ImageLoaderHelper.get()
            .load(
                context,
                NewcomerGuideHelper.taskRewardBg,
                R.drawable.transparent_bg,
                object : DrawableImageViewTarget(binding.ivBg) {

                    // Glide calls this only after a successful load, so this code makes the
                    // content group visible only once the background is ready; a failed load
                    // leaves the group as the layout defines it.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        binding.viewGroup.visibility = View.VISIBLE
                    }

                }
            )

        //读取下一个新手任务
        val info = TaskCenterHelper.obtainNextNewcomerTask()
        // With a next task, its score, jump title and banner replace the texts and guide image;
        // for example, a score of 20 shows "再得20青豆".
        if (info != null) {
            binding.tvNextIncome.visibility = View.VISIBLE
            binding.tvNextIncome.text = "再得${info.score}青豆"
            binding.btnPositive.text = info.jump_title

            //加载引导图片
            ImageLoaderHelper.get()
                .load(
                    context,
                    info.banner,
                    R.drawable.transparent_bg,
                    binding.ivLocationGuide
                )

            // Only one of the two branches runs, so exactly one positive listener is ever
            // attached.
            binding.btnPositive.setOnClickListener {
                sensorClickPositive()
                val navInfo: NavInfo = NavInfo.getInfo(
                    info.jumpType,
                    info.action,
                    info.url,
                    info.title,
                    "",
                    info.param,
                    info.title_num,
                    info.youthMediaConfig
                )
                NavHelper.nav(activity, navInfo)
                dismiss()
                // The order is: track the click, navigate from the still-running activity, dismiss
                // the dialog, then finish the activity.
                activity.finish()
            }
        }

        //没有下一个新手任务时引导去阅读文章
        if (info == null) {
            // With no next task, the next-income text is hidden and a bundled drawable replaces
            // the remote banner.
            binding.tvNextIncome.visibility = View.GONE
            binding.btnPositive.text = "阅读文章"
            binding.ivLocationGuide
                .setImageResource(R.drawable.ic_newcomer_task_reward_article_guide)
            binding.btnPositive.setOnClickListener {
                sensorClickPositive()
                val navInfo: NavInfo = NavInfo.getNativeInfo("to_home_page")
                NavHelper.nav(activity, navInfo)
                dismiss()
                activity.finish()
            }
        }
    }

    /**
     * Fires on each attach to a window and calls obtainNextNewcomerTask again instead of reusing
     * the result from init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorPopShow(TaskCenterHelper.obtainNextNewcomerTask())
    }

    //任务福利领取弹窗浏览
    private fun sensorPopShow(itemInfo: TaskCenterItemInfo?) {
        // The fallback matches the button text used when no next task exists.
        val title: String = itemInfo?.title ?: "阅读文章"
        // The same pop identifier is used by both click events, so exposure and clicks share one
        // key.
        SensorsUtils.track(
            SensorPopWindowParam(
                null,
                "task_browse_guide_pop",
                title
            )
        )
    }

    //任务福利领取弹窗----稍后再去
    private fun sensorClickNegative() {
        SensorsUtils.track(
            SensorElementClickParam(
                "task_browse_guide_pop",
                "task_browse_later",
                "稍后再去"
            )
        )
    }

    //任务福利领取弹窗----立即前往
    private fun sensorClickPositive() {
        SensorsUtils.track(
            SensorElementClickParam(
                "task_browse_guide_pop",
                "task_browse_go_now",
                "立即前往"
            )
        )
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, taskInfo: TaskCenterItemInfo) {
            val dialog = NewcomerTaskRewardDialog(activity, taskInfo)
            dialog.show()
        }
    }

}
