package cn.callerio.news.extensions

import cn.callerio.news.basic.utils.YouthResUtils

// The same conversions as cn.callerio.news.basic.utils, under this package's names.

/** Density-independent pixels to pixels. */
val Int.dp2px: Int
    get() = YouthResUtils.dp2px(this)

val Float.dp2px: Int
    get() = YouthResUtils.dp2px(this)

val Double.dp2px: Int
    get() = YouthResUtils.dp2px(this.toFloat())

fun Int.dp2px(): Int = dp2px

fun Float.dp2px(): Int = dp2px

fun Double.dp2px(): Int = dp2px

/** Width of the screen in pixels. */
val screenWidth: Int
    get() = YouthResUtils.getScreenWidth()
