/*
 * Glide transformation that center-crops the bitmap to the requested size and then rounds its
 * corners. By default all four corners use radius; when mIsSingleSetCorner is true, the four
 * values stored by setExceptCorner are used instead, so callers must set that flag as well as the
 * corners.
 */
package cn.callerio.news.ui.usercenter.view

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 可以自适应大小的圆角
 */


class RoundedCornerCenterCrop @JvmOverloads constructor(val radius: Int = 0) :
    BitmapTransformation() {

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Chooses between radius and the per-corner values; setExceptCorner does not change it.
     */
    var mIsSingleSetCorner = false

    fun setExceptCorner(
        leftTopRadius: Int = 0,
        rightTopRadius: Int = 0,
        leftBottomRadius: Int = 0,
        rightBottomRadius: Int = 0
    ) {
        topLeftRadius = leftTopRadius.toFloat()
        topRightRadius = rightTopRadius.toFloat()
        bottomLeftRadius = leftBottomRadius.toFloat()
        bottomRightRadius = rightBottomRadius.toFloat()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return if (mIsSingleSetCorner) {
            // The argument order here is top-left, top-right, bottom-right, bottom-left, which
            // differs from the order in which setExceptCorner takes its parameters.
            TransformationUtils.roundedCorners(
                pool,
                bitmap,
                topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius
            )
        } else {
            TransformationUtils.roundedCorners(pool, bitmap, radius)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
