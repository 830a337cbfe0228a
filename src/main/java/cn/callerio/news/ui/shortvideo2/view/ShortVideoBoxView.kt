/*
 * Supplies the tab variant of the box: the base class's countdown, shake and click logic drive the
 * views inflated from its own layout.
 */
package cn.callerio.news.ui.shortvideo2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.callerio.news.databinding.LayoutShortVideoBoxBinding

/** The treasure box of the little video tab (fragment_short_video), drawn from layout_short_video_box. */
class ShortVideoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShortVideoBoxView(context, attrs, defStyleAttr) {

    /**
     * attachToParent true makes this frame the layout's parent; the base init runs first and
     * touches none of the four views.
     */
    private val binding = LayoutShortVideoBoxBinding.inflate(LayoutInflater.from(context), this, true)

    override val boxIcon: ImageView get() = binding.boxIcon
    override val boxMessage: TextView get() = binding.boxMessage
    override val boxPrompt: TextView get() = binding.boxPrompt
    override val boxPromptView: View get() = binding.boxPromptView
}
