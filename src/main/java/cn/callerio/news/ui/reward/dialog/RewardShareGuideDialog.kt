/*
 * Shows a non-cancellable bottom dialog that asks the user to share an article. A Lottie animation
 * loops over its first 30 frames until the user taps. On every frame, an update listener sets the
 * content's visibility, scale and alpha and the window dim from the current frame number. A tap
 * logs a click event, stops the loop, jumps to frame 35 and plays to the end, where the dialog
 * dismisses itself. Creating the dialog also binds the article data, sets a stored flag to true
 * and logs the window-shown event.
 */
package cn.callerio.news.ui.reward.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.databinding.LayoutRewardGuide2Binding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.airbnb.lottie.LottieDrawable

class RewardShareGuideDialog(
    context: Context,
    private val article: Article
) : BaseDialog(context) {

    private val binding by lazy { LayoutRewardGuide2Binding.inflate(LayoutInflater.from(activity)) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initBottomDialog(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {
            lottie.apply {
                this.repeatCount = LottieDrawable.INFINITE
                // Capping the loop at frame 30 keeps it below frame 35, so while looping the
                // computed alpha stays 0 and the content is shown at full size.
                setMaxFrame(30)
                addAnimatorUpdateListener {
                    title.isVisible = lottie.frame <= 42
                    articleInfoLayout.isVisible = title.isVisible
                    val alpha =
                        if (lottie.frame <= 35) 0f else if (lottie.frame >= 42) 1f else (lottie.frame - 35f) / 7
                    val bgAlpha = if (lottie.frame <= 42) 0.8f else 0f
                    window?.attributes?.apply {
                        // The attributes are reassigned only when the dim value changes, not on
                        // every frame.
                        if (dimAmount != bgAlpha) {
                            dimAmount = bgAlpha
                            window?.attributes = this
                        }
                    }
                    contentGroup.apply {
                        scaleX = 1 - alpha
                        scaleY = scaleX
                        this.alpha = 1 - alpha
                    }
                }
            }
            root.setOnNotFastClickListener {
                SensorLayerElementClickParam(
                    "new_user_read_guide_share_layer",
                    "new_user_read_guide_share_layer",
                    "新人阅读引导分享蒙层"
                ).track()
                // Removing the click listener keeps further taps from restarting the exit
                // sequence.
                root.setOnClickListener(null)
                lottie.repeatCount = 0
                // Lifting the cap lets playback reach the real last frame; with repeatCount at 0,
                // onAnimationEnd then fires and dismisses the dialog.
                lottie.setMaxFrame(Int.MAX_VALUE)
                lottie.frame = 35
                lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        dismiss()
                    }
                })
                lottie.resumeAnimation()
            }
            lottie.setAnimation(SHARE_LOTTIE)
            lottie.playAnimation()
            title.text = if (article.share_guide_title.isEmpty()) "分享领青豆" else article.share_guide_title
            articleTitle.text = article.title
            articleRewardText.text = YouthSpanString.apply {
                // The shown share total is shareNum plus 328, and a null money value is shown as
                // 1000.
                append("总分享: ${article.shareNum + 328}   总收益: ")
                append("${article.money ?: 1000}元") { }
            }
            ImageLoaderHelper.get().load(articlePicture, article.thumb)
        }
        YouthSpUtils.articleRewardShareGuide2.value = true
        SensorLayerWindowParam(
            "new_user_read_guide_share_layer",
            "新人阅读引导分享蒙层"
        ).track()
    }

    companion object {
        private const val SHARE_LOTTIE = "lottie/guide_placeholder.json"
    }

}
