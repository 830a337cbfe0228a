package cn.callerio.news.basic.utils

/** Density-independent pixels to pixels. */
fun getDp2px(dp: Int): Int = dp.dp2px

fun getDp2px(dp: Float): Int = dp.dp2px

fun getDp2px(dp: Double): Int = dp.dp2px
