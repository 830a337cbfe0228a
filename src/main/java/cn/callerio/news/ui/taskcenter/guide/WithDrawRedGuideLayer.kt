/*
 * Supplies a guide overlay whose view comes from a binding that is inflated on first use and then
 * reused; its title is set from an HTML string each time the view is asked for.
 */
package cn.callerio.news.ui.taskcenter.guide

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import cn.callerio.news.databinding.GuideWithDrawRedCoinBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.view.guide.GuideLayer
import cn.callerio.news.view.guide.model.HighLight

class WithDrawRedGuideLayer(context: Context) : GuideLayer {

    private val binding: GuideWithDrawRedCoinBinding by lazy {
        GuideWithDrawRedCoinBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGuideView(): View {
        binding.apply {
            textTitle.text = StringUtils.fromHtml("在这里可以发起【<font color='#FFD07A'>青豆提现</font>】")
        }
        return binding.root
    }

    override fun initLocation(highLight: HighLight, rect: RectF) {
        // Only a highlight with exactly this corner radius moves the layer, to 100dp above the top
        // of the highlighted rect.
        if (highLight.round == 15.5f.dp2px()) {
            binding.root.translationY = rect.top - 100f.dp2px()
        }
    }

    /**
     * No view ids are registered for closing the layer by a click.
     */
    override fun getClickDismissIds(): Array<Int>? = null

}
