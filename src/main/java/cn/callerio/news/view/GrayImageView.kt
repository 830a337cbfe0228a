/*
 * Sets a colour filter with saturation zero once at creation, so the drawables this view shows are
 * drawn in greys. Setting another colour filter later replaces this one.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image drawn in greys (its colours desaturated).
 */
class GrayImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
}
