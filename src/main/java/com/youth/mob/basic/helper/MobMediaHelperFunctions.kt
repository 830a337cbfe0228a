package com.youth.mob.basic.helper

import cn.callerio.news.basic.utils.dp2px as basicDp2px

// Function forms of the size helpers of MobMediaHelper.kt (a property and a function of the same
// JVM name can't share a file).

fun Float.getDp2px(): Int = this.basicDp2px

fun Int.getDp2px(): Int = this.basicDp2px

fun getScreenWidthDensityPixels(): Float = screenWidthDensityPixels

fun getScreenHeightDensityPixels(): Float = screenHeightDensityPixels
