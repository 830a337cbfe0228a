/*
 * Builds a task center guide overlay. The tips text is set once at construction, and initLocation
 * moves the whole layer above the highlighted rectangle and animates ivHead. ivHead's id is
 * reported as the click-to-dismiss id, and cancelling of dismissTask is tied to ivHead's window
 * attachment.
 */
package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

import cn.callerio.news.databinding.LayoutTaskCenterNewUserReadGuideBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.view.guide.GuideLayer
import cn.callerio.news.view.guide.model.HighLight

class TaskCenterNewUserReadGuide(val context: Context) : GuideLayer {


    private val binding by lazy { LayoutTaskCenterNewUserReadGuideBinding.inflate(LayoutInflater.from(context)) }


    private val dismissTask
            by lazy {
                Runnable {
                    // Clicking ivHead takes the same path as a user tap on the id returned by
                    // getClickDismissIds.
                    binding.ivHead.performClick()
                }
            }

    init {
        //【新人限时福利】阅读分享领现金
        binding.tvTips.text = HtmlCompat.fromHtml("【<font color='#FFD07A'>${"新人限时福利"}</font>】阅读分享领现金", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun getGuideView(): View {
        return binding.root
    }

    /**
     * Shifts the whole layer so it starts dp2px(70) above the highlight's top. For example,
     * rect.top = 500 and dp2px(70) = 210 give a translationY of 290.
     */
    override fun initLocation(highLight: HighLight, rect: RectF) {
        //设置文字位置
        binding.root.translationY = rect.top - dp2px(70)
        AnimUtils.animTranslationY(binding.ivHead, 16F, 1000)


        // If ivHead is attached, cancelling waits until it detaches, and the listener then removes
        // itself so it runs once. Otherwise any pending dismissTask is cancelled at once.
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
                binding.ivHead.removeCallbacks(dismissTask)
            }
        }

    }

    override fun getClickDismissIds() = arrayOf(binding.ivHead.id)



}
