/*
 * A Glide ImageViewTarget that sizes its view to the image before displaying it. The view's
 * measured width and the drawable's minimum size give a scale factor and a height. If either is
 * zero, the drawable's intrinsic size is used instead. The pair is then reduced by its gcd into a
 * ConstraintLayout dimensionRatio.
 */
package cn.callerio.news.third.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.basic.utils.logger.YouthLogger

import com.blankj.utilcode.util.SizeUtils

import com.bumptech.glide.request.target.ImageViewTarget as ImageTarget

class ActionImageTarget(image: ImageView) : ImageTarget<Drawable?>(image) {

    override fun setResource(resource: Drawable?) {
        resource?.let {
            var width = if (view.measuredWidth > 0) view.measuredWidth else SizeUtils.getMeasuredWidth(view)
            // The scale uses view.measuredWidth, not the fallback width. For example, a 1080-wide
            // view and a 540x300 drawable give scale 2 and height 600.
            val scale = if(it.minimumWidth > 0) view.measuredWidth * 1F / it.minimumWidth else 1F
            var height = if(it.minimumHeight > 0) it.minimumHeight else view.measuredHeight
            height = (height * scale).toInt()

            if (width == 0 || height == 0) {
                width = it.intrinsicWidth
                height = it.intrinsicHeight
            }

            if (width > 0 && height > 0) {
                val gcd = gcd(width, height)
                view.layoutParams.run {
                    if (this is ConstraintLayout.LayoutParams) {
                        // With gcd(1080, 600) = 120, the ratio becomes "h,9:5", so the height is
                        // derived from the width. Views outside a ConstraintLayout keep their
                        // layout params unchanged.
                        this.dimensionRatio = "h,${width / gcd}:${height / gcd}"
                        view.layoutParams = this
                    }
                }
            }
            YouthLogger.i("ActionImageTarget","width: $width; height: $height; scale: $scale")
            view.setImageDrawable(it)
        }
    }

    /**
     * Euclid's algorithm. It receives only positive values here, so the result is never zero and
     * the divisions above are safe.
     */
    private fun gcd(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) {
            val remainder = x % y
            x = y
            y = remainder
        }
        return x
    }
}
