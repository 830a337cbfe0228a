package cn.callerio.news.basic.base.interfaces

/**
 * How a screen wants its system bars: drawn under the status bar or not, dark status bar icons,
 * and the bar colours (colours are ARGB ints; 0 is transparent).
 */
data class ImmersiveBarInfo(
    val immersive: Boolean,
    val statusBarDarkFont: Boolean,
    val statusBarColor: Int,
    val navigationBarColor: Int
)
