package cn.callerio.news.basic.utils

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

/** Pixels to density-independent pixels (the unit ad SDKs take sizes in). */
val Int.transformPixels: Int
    get() = YouthResUtils.px2dp(this)
