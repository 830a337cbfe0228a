/*
 * Builds the sign-in guide overlay. Its title depends on whether the stored sign info marks a
 * returning user, and initLocation places the tips, star and ivHead against the highlighted
 * rectangle. When run, dismissTask first reports a sensors click for a first-day sign and then
 * clicks ivHead, whose id is the click-to-dismiss id. Pending posts of that task are cancelled
 * when ivHead detaches, or immediately if it is not attached.
 */
package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach

import cn.callerio.news.databinding.LayoutTaskCenterRedpackGuideBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.view.guide.GuideLayer
import cn.callerio.news.view.guide.model.HighLight

class TaskCenterSignGuide(val context: Context) : GuideLayer {


    private val binding by lazy { LayoutTaskCenterRedpackGuideBinding.inflate(LayoutInflater.from(context)) }


    private val dismissTask
            by lazy {
                Runnable {
                    sensorRedPackClick()
                    binding.ivHead.performClick()
                }
            }

    init {
        val signInfo = TaskCenterHelper.getSignInfo()
        // False when the sign info, its user or is_back_user is missing, or when the flag holds
        // any value other than 1.
        val isBackUser = signInfo?.user?.is_back_user == 1


        //【回归福利】/【新人专享】天天签到领现金红包
        val title = signInfo?.let {
            if (isBackUser) {
                "回归福利"
            } else {
                "新人专享"
            }
        } ?: "新人专享"
        binding.tvTips.text = HtmlCompat.fromHtml("【<font color='#FFD07A'>$title</font>】天天签到领现金红包", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun getGuideView(): View {
        return binding.root
    }

    override fun initLocation(highLight: HighLight, rect: RectF) {
        // Tips and star start at the highlight's bottom edge, while ivHead is raised dp2px(30)
        // above it. ivHead is also shifted right by four fifths of the rect width, so a 500 px
        // wide rect gives a translationX of 400.
        binding.tvTips.translationY = rect.bottom
        binding.ivStar.translationY = rect.bottom
        binding.ivHead.translationY = rect.bottom - dp2px(30)
        binding.ivHead.translationX = rect.width() * 4 / 5F
        AnimUtils.showGuideHeadAnim(binding.ivHead, 10, true)


        // If attached, cancel on detach and drop the listener; if not attached, cancel right away.
        binding.ivHead.let { target ->
            if (ViewCompat.isAttachedToWindow(target)) {
                target.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View?) {
                    }

                    override fun onViewDetachedFromWindow(v: View?) {
                        //移除监听和取消任务
                        target.removeOnAttachStateChangeListener(this)
                        binding.ivHead.removeCallbacks(dismissTask)
                    }

                })

            } else {
                binding
                    .ivHead
                    .removeCallbacks(
                        dismissTask
                    )
            }
        }

        binding.ivHead.let { target ->
            if (!ViewCompat.isAttachedToWindow(target)) {
                target.doOnAttach {
                }
            }
        }

    }

    override fun getClickDismissIds() = arrayOf(binding.ivHead.id)

    /**
     * 神策上报
     */
    private fun sensorRedPackClick() {
        // Reports only when today's sign record exists and isFirstDay() holds, sending that record
        // serialized to JSON as the payload. Otherwise nothing is sent.
        TaskCenterHelper.getTodaySign()
            ?.takeIf {
                it.isFirstDay()
            }
            ?.let {
                SensorsUtils.trackElementClickEvent(
                        "task_page",
                        "task_page_new_sign_red_icon",
                        "天天签到领红包",
                        JsonUtils.toJson(it)
                )
            }
    }
}
