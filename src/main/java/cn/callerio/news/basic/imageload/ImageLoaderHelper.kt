/*
 * Every public entry point passes two guards before reaching Glide: a null view returns at once,
 * and canLoad refuses a finishing or destroyed activity. Placeholders go through withPlaceholder,
 * which uses the same resource while loading and on error, and treats 0 as none. The corner and
 * circle variants can put CenterCrop before the shape, so the crop happens first and the rounding
 * lands on the cropped edges. One lazily built instance is shared through get().
 */
package cn.callerio.news.basic.imageload

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

/**
 * Image loading through Glide: plain, rounded, circular, GIF and blurred. Loads for a finished
 * activity, or without a view, are skipped.
 */
class ImageLoaderHelper private constructor() {

    fun load(imageView: ImageView?, imageUrl: String?) {
        into(imageView, imageUrl, 0, false)
    }

    fun load(imageView: ImageView?, imageUrl: String?, placeholder: Int) {
        into(imageView, imageUrl, placeholder, false)
    }

    fun load(imageView: ImageView?, imageUrl: String?, isCenterCrop: Boolean) {
        into(imageView, imageUrl, 0, isCenterCrop)
    }

    fun load(imageView: ImageView?, imageUrl: String?, placeholder: Int, isCenterCrop: Boolean) {
        into(imageView, imageUrl, placeholder, isCenterCrop)
    }

    /** Loads into a custom target bound to [imageView]'s screen. */
    fun load(imageView: ImageView?, imageUrl: String?, placeholder: Int, target: Target<Drawable>) {
        // A null view returns at once; otherwise the request is bound to the view's context rather
        // than to the view.
        val view = imageView ?: return
        load(view.context, imageUrl, placeholder, target)
    }

    fun load(context: Context, imageUrl: String?, placeholder: Int, imageView: ImageView) {
        if (!canLoad(context)) return
        Glide.with(context).load(imageUrl).withPlaceholder(placeholder).into(imageView)
    }

    fun load(context: Context, imageUrl: String?, placeholder: Int, target: Target<Drawable>) {
        if (!canLoad(context)) return
        Glide.with(context).load(imageUrl).withPlaceholder(placeholder).into(target)
    }

    fun load(context: Context, imageUrl: String?, target: Target<Drawable>) {
        load(context, imageUrl, 0, target)
    }

    fun loadRoundCorner(imageView: ImageView?, imageUrl: String?, radius: Int, isCenterCrop: Boolean) {
        // Raised to at least 1 because Glide's RoundedCorners rejects a radius of 0 or less, so a
        // radius of 0 gives nearly square corners instead of an exception.
        transformInto(imageView, imageUrl, isCenterCrop, RoundedCorners(radius.coerceAtLeast(1)))
    }

    fun loadTopRoundCorner(imageView: ImageView?, imageUrl: String?, radius: Int, isCenterCrop: Boolean) {
        val r = radius.toFloat()
        // The four values are top-left, top-right, bottom-right and bottom-left, so only the two
        // top corners are rounded here.
        transformInto(imageView, imageUrl, isCenterCrop, GranularRoundedCorners(r, r, 0f, 0f))
    }

    fun loadLeftRoundCorner(imageView: ImageView?, imageUrl: String?, radius: Int, isCenterCrop: Boolean) {
        val r = radius.toFloat()
        transformInto(imageView, imageUrl, isCenterCrop, GranularRoundedCorners(r, 0f, 0f, r))
    }

    fun loadRightRoundCorner(imageView: ImageView?, imageUrl: String?, radius: Int, isCenterCrop: Boolean) {
        val r = radius.toFloat()
        transformInto(imageView, imageUrl, isCenterCrop, GranularRoundedCorners(0f, r, r, 0f))
    }

    fun loadCircle(imageView: ImageView?, imageUrl: String?, isCenterCrop: Boolean) {
        loadCircle(imageView, imageUrl, 0, isCenterCrop)
    }

    fun loadCircle(imageView: ImageView?, imageUrl: String?, placeholder: Int, isCenterCrop: Boolean) {
        val view = imageView ?: return
        if (!canLoad(view.context)) return
        // CenterCrop runs first, so a 200x100 image is cut to a 100x100 square before it is
        // clipped to a circle.
        val transformations = if (isCenterCrop) arrayOf(CenterCrop(), CircleCrop()) else arrayOf(CircleCrop())
        Glide.with(view).load(imageUrl).withPlaceholder(placeholder)
            .transform(*transformations).into(view)
    }

    /** Plays an animated GIF (a still image is shown as is). */
    @JvmOverloads
    fun loadGif(imageView: ImageView?, imageUrl: String?, placeholder: Drawable? = null) {
        val view = imageView ?: return
        if (!canLoad(view.context)) return
        // The same drawable is used while loading and on error; a null drawable shows nothing in
        // both cases.
        Glide.with(view).asGif().load(imageUrl).placeholder(placeholder).error(placeholder).into(view)
    }

    /** The image scaled to fill the view and blurred, for backgrounds. */
    fun loadBlurOriginal(context: Context, imageView: ImageView?, imageUrl: String?) {
        val view = imageView ?: return
        if (!canLoad(context)) return
        // Cropping before blurring means the blur works on the part of the image that will
        // actually show.
        Glide.with(context).load(imageUrl).transform(CenterCrop(), BlurTransformation(BLUR_RADIUS)).into(view)
    }

    private fun into(imageView: ImageView?, imageUrl: String?, placeholder: Int, isCenterCrop: Boolean) {
        val view = imageView ?: return
        if (!canLoad(view.context)) return
        val request = Glide.with(view).load(imageUrl).withPlaceholder(placeholder)
        (if (isCenterCrop) request.centerCrop() else request).into(view)
    }

    private fun transformInto(imageView: ImageView?, imageUrl: String?, isCenterCrop: Boolean, corners: Transformation<Bitmap>) {
        val view = imageView ?: return
        if (!canLoad(view.context)) return
        val request = Glide.with(view).load(imageUrl)
        if (isCenterCrop) {
            request.transform(CenterCrop(), corners).into(view)
        } else {
            request.transform(corners).into(view)
        }
    }

    private fun RequestBuilder<Drawable>.withPlaceholder(placeholder: Int): RequestBuilder<Drawable> =
        if (placeholder != 0) placeholder(placeholder).error(placeholder) else this

    private fun canLoad(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            // An activity found anywhere in the wrapper chain decides the result, and a finishing
            // or destroyed one blocks the load.
            if (current is Activity) return !current.isFinishing && !current.isDestroyed
            current = current.baseContext
        }
        // Reached when no activity is behind the context, as with the application context, which
        // may load; only null is refused.
        return context != null
    }

    /** Box blur over a quarter-size copy of the image. */
    private class BlurTransformation(private val radius: Int) : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // A 400x300 image is blurred at 100x75; the floor of 1 keeps an image under 4 pixels
            // wide from scaling to width 0.
            val width = (toTransform.width / 4).coerceAtLeast(1)
            val height = (toTransform.height / 4).coerceAtLeast(1)
            val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
            val pixels = IntArray(width * height)
            small.getPixels(pixels, 0, width, 0, 0, width, height)
            // Two one-dimensional passes, first along rows and then along columns, give the same
            // result as averaging a square of (2r+1) by (2r+1) pixels, at far lower cost.
            val blurred = boxBlur(boxBlur(pixels, width, height, radius, true), width, height, radius, false)
            // The result keeps the reduced size, so the view scales it up, which adds further
            // softness.
            val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            result.setPixels(blurred, 0, width, 0, 0, width, height)
            // createScaledBitmap returns the input itself when the size does not change, as for a
            // 1x1 image, and that bitmap belongs to Glide, so only a separate copy is recycled.
            if (small !== toTransform) small.recycle()
            return result
        }

        private fun boxBlur(src: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean): IntArray {
            val out = IntArray(src.size)
            val lines = if (horizontal) height else width
            val length = if (horizontal) width else height
            for (line in 0 until lines) {
                for (i in 0 until length) {
                    var a = 0; var red = 0; var g = 0; var b = 0; var count = 0
                    // The window is clipped at the edges: with r = 6 and i = 0 it spans 0..6, so
                    // count is 7 and no pixel outside the image is read.
                    for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(length - 1)) {
                        val p = if (horizontal) src[line * width + k] else src[k * width + line]
                        // ushr keeps the alpha byte unsigned; shr would carry the sign bit into
                        // the sum.
                        a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                        count++
                    }
                    val index = if (horizontal) line * width + i else i * width + line
                    // Integer division truncates each channel; count is at least 1 because the
                    // window always contains i itself.
                    out[index] = ((a / count) shl 24) or ((red / count) shl 16) or ((g / count) shl 8) or (b / count)
                }
            }
            return out
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Glide keys cached results by this text, so blurs with different radii are cached
            // apart.
            messageDigest.update("ImageLoaderHelper.Blur$radius".toByteArray())
        }

        /**
         * Equality and hashCode depend only on the radius, matching the cache key, so equal
         * requests share cache entries.
         */
        override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

        override fun hashCode(): Int = 31 * radius + 7
    }

    companion object {
        private const val BLUR_RADIUS = 6

        /**
         * Built on first use; Kotlin's lazy is synchronized by default, so concurrent first calls
         * still get a single instance.
         */
        private val instance by lazy { ImageLoaderHelper() }

        @JvmStatic
        fun get(): ImageLoaderHelper = instance
    }
}
