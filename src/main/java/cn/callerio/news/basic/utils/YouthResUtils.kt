/*
 * Every member reads the current application from BaseApplication, so none works before that
 * application exists. Conversions use the display density, rounding to the nearest pixel. Screen
 * sizes come from the real display when a WindowManager is available.
 */
package cn.callerio.news.basic.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.immersionbar.ImmersionBar

/**
 * Resources and screen measures of the running application.
 */
object YouthResUtils {

    private val context: Context
        get() = BaseApplication.application

    /**
     * With no arguments, the string is returned unformatted, so a literal % in the resource stays
     * as written.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)

    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    /**
     * Bounds are set to the intrinsic size because a drawable with empty bounds draws nothing in
     * spans or compound drawables.
     */
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /** The drawable with its bounds set to [width] x [height] pixels (for spans). */
    fun getDrawable(resId: Int, width: Int, height: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, width, height) }

    fun getDensity(): Float = context.resources.displayMetrics.density

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /**
     * Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5 gives
     * 28px.
     */
    fun dp2px(dp: Float): Int = (dp * getDensity() + 0.5f).toInt()

    /** Pixels to density-independent pixels. */
    fun px2dp(px: Int): Int = (px / getDensity() + 0.5f).toInt()

    /** Full screen size, including the system bars. */
    fun getScreenWidth(): Int = realMetrics().widthPixels

    fun getScreenHeight(): Int = realMetrics().heightPixels

    /** The size apps can draw in. */
    fun getWindowWidth(): Int = context.resources.displayMetrics.widthPixels

    fun getWindowHeight(): Int = context.resources.displayMetrics.heightPixels

    /** Status bar height in pixels. */
    @get:JvmName("statusHeightValue")
    val statusHeight: Int
        get() = ImmersionBar.getStatusBarHeight(context)

    fun getStatusHeight(): Int = statusHeight

    fun statusHeight(): Int = statusHeight

    @Suppress("DEPRECATION")
    private fun realMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            windowManager.defaultDisplay.getRealMetrics(metrics)
        } else {
            metrics.setTo(context.resources.displayMetrics)
        }
        return metrics
    }
}
