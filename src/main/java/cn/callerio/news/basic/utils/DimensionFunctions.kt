package cn.callerio.news.basic.utils

/** Density-independent pixels to pixels. */
fun dp2px(dp: Int): Int = dp.dp2px

fun dp2px(dp: Float): Int = dp.dp2px

fun dp2px(dp: Double): Int = dp.dp2px

fun Int.getDp2px(): Int = dp2px

fun Float.getDp2px(): Int = dp2px

fun Double.getDp2px(): Int = dp2px

/** Pixels to density-independent pixels. */
fun getTransformPixels(px: Int): Float = px.transformPixels.toFloat()
