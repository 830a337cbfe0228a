/*
 * Shows a returning user's reward popup that cannot be cancelled by back press or outside touch.
 * showDialog fills placeholders and loads images, and reveals the score, buttons and guide
 * animations only once the bag image has loaded. Close goes through the overridden dismiss, which
 * runs next at once. Confirm closes through the parent dismiss, so next runs only after the return
 * report succeeds. Show and click events are tracked through the sensor helpers.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible

import cn.callerio.news.MyApp
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.DialogTaskCenterUserReturnBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.UserReturnData
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.bumptech.glide.request.target.DrawableImageViewTarget

import com.bumptech.glide.request.transition.Transition as ImageTransition

/**
 * next is what runs after the popup closes, either from dismiss or after a successful report.
 */
class TaskCenterUserReturnDefaultDialog(
    activity: Context,
    private val next: () -> Unit
) : BaseMobMediaDialog(activity) {

    /**
     * Inflated on first access, which happens in showDialog before show(), so onCreate can hand
     * the bound root to initDialog.
     */
    private val binding by lazy { DialogTaskCenterUserReturnBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // With both disabled, the close and confirm buttons are the only on-screen exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        // Every call through this override runs next afterwards, including the one from the close
        // button; code that must delay next calls super.dismiss instead.
        super.dismiss()
        next()
    }

    fun showDialog(userReturnData: UserReturnData) {
        binding.lottieView.setAnimationFromUrl("https://res.example/app-res/1665460147435.zip")
        // Placeholder amount, replaced by the real score once the bag image loads.
        binding.tvMoney.text = "0"
        binding.tvMoney.typeface = FontsUtils.getJDTypeface()
        ImageLoaderHelper.get().load(binding.headGroupBg, "https://res.example/app-res/1690870591757.webp")
        ImageLoaderHelper.get().load(binding.headBg, "https://res.example/app-res/1690523570228.webp")
        ImageLoaderHelper.get().load(binding.head, MyApp.getUser().avatar)
        ImageLoaderHelper.get().load(binding.bgHeaderImage, "https://res.example/app-res/1679567537289.webp")
        // 加载背景图片，完成后显示弹窗内容
        ImageLoaderHelper.get().load(binding.ivBag.context, ZQNetUtils.getServerUrl() + "/files/return_bag.png",
            object : DrawableImageViewTarget(binding.ivBag) {
                // Runs only after the bag image decodes; if it never loads, none of the content
                // below is revealed here.
                override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                    super.onResourceReady(resource, transition)

                    binding.headGroup.isVisible = true
                    binding.title.isVisible = true
                    binding.ivBag.setImageDrawable(resource)
                    // 头部背景
                    binding.bgHeaderImage.isVisible = true
                    // 按钮
                    binding.btnConfirm.isVisible = true
                    // 关闭
                    binding.ivClose.isVisible = userReturnData.is_show_close_btn == 1
                    // 显示金币
                    binding.tvMoney.isVisible = true
                    binding.tvMoney.text = userReturnData.score
                    binding.tvUnit.isVisible = true
                    // 显示手势
                    binding.guideHandImage.isVisible = true
                    // 显示文字
                    binding.textBtn.text = "开心收下 继续赚钱"
                    // 隐藏按钮图标
                    binding.buttonIcon.isVisible = false
                    animators.add(
                        AnimUtils.showGuideHeadAnim(
                            binding.guideHandImage,
                            15,
                            true
                        )
                    )
                    animators.add(
                        AnimUtils.showGuideButtonAnim(
                            binding.btnConfirm
                        )
                    )

                }
            })


        binding.ivClose.setOnClickListener {
            // Stores the user's back time from the sign info as the time a login reward was given,
            // or 0 when any link of that chain is null.
            YouthSpUtils.giveLoginRewardForBackTime
                .setValue(TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L);
            dismiss()
            // Tracked after dismiss, so next has already run by the time the close event is sent.
            sensorClose()
        }
        binding.btnConfirm.setOnNotFastClickListener {
            sensorOpen()
            // The parent dismiss skips the override, so next is held back until the report
            // succeeds.
            super.dismiss()
            // On failure only a toast appears; the popup is already closed and next is never
            // called.
            ApiService.getInstance().requestReportUserReturn().youthSubscribe(success = {
                YouthSpUtils.acquireLoginRewardForBackTime
                    .setValue(TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L)
                next()
            }, failure = {
                ToastUtils.showToast(it.message)
            })
        }
        show()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tracks a show each time the dialog window attaches.
        sensorShow()
    }

    private  fun sensorShow()
    {
        SensorPopWindowParam(
            page_name = "return_user_exclusive_pop",
            page_title = "回归用户专属弹窗"
        ).track()
    }
    private  fun sensorClose()
    {
        SensorPopWindowElementClickParam(
            element_content = "弹窗关闭",
            click_element_name = "return_user_red_close_button",
            page_name = "return_user_exclusive_pop",
        ).track()
    }
    private  fun sensorOpen()
    {
        SensorPopWindowElementClickParam(
            element_content = binding.textBtn.text.toString(),
            click_element_name = "return_user_red_open_button",
            page_name = "return_user_exclusive_pop",
        ).track()
    }
}
