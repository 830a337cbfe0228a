package cn.callerio.news.basic.utils

/** The object as JSON; empty for null or when it can't be written. */
fun Any?.toJson(): String = YouthJsonUtils.toJson(this).orEmpty()

fun Any?.toJsonOrEmpty(): String = toJson()
