/*
 * Supplies one layer of a guide overlay placed around a highlighted area. getGuideView fills two
 * tip texts chosen by TaskGuildHelper.withDrawGuideType, and initLocation positions the tips, a
 * star and an animated head image relative to the highlight rect.
 */
package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import cn.callerio.news.databinding.LayoutTaskCenterDailyWithdrawGuideBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.view.guide.GuideLayer
import cn.callerio.news.view.guide.model.HighLight

class TaskCenterDailyWithdrawGuide(val context: Context) : GuideLayer {

    /**
     * Inflated without a parent on first use; every getGuideView call returns this same root with
     * its texts rewritten.
     */
    private val binding by lazy {
        LayoutTaskCenterDailyWithdrawGuideBinding.inflate(LayoutInflater.from(context))
    }

    override fun getClickDismissIds(): Array<Int> {
        return emptyArray()
    }

    override fun getGuideView(): View {
        var leftTips = ""
        var rightTips = ""
        // Types 1 to 4 each set a pair of tips; any other type leaves both tip views with no text.
        when (TaskGuildHelper.withDrawGuideType) {
            1 -> {
                leftTips = "新手福利：无门槛"
                rightTips = "直接提现"
            }
            2 -> {
                leftTips = "新手福利：快速赚钱，"
                rightTips = "再提1笔"
            }
            3 -> {
                leftTips = "快提指南：做任务赚钱，"
                rightTips = "秒提现"
            }
            4 -> {
                leftTips = "新手福利：刷小视频"
                rightTips = "再提2笔"
            }
        }
        binding.apply {
            tipsLeftText.text = leftTips
            tipsRightText.text = rightTips
        }
        return binding.root
    }

    override fun initLocation(highLight: HighLight, rect: RectF) {
        // Offsets follow the rect: tips 90 dp above its top, star 100 dp above, head 55 dp below
        // its top and 58 dp left of its right edge. With rect.top = 400 px at 2x density, the tips
        // land at 220 px.
        binding.tipsLL.translationY = rect.top - dp2px(90)
        binding.ivStar.translationY = rect.top - dp2px(100)
        binding.ivHead.translationY = rect.top + dp2px(55)
        binding.ivHead.translationX = rect.right - dp2px(58f)
        AnimUtils.showGuideHeadAnim(binding.ivHead, 10, true)
    }
}
