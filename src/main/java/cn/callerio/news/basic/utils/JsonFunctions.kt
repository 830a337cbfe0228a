package cn.callerio.news.basic.utils

/** The object as JSON; empty for null or when it can't be written. */
fun toJson(any: Any?): String = any.toJson()

fun toJsonOrEmpty(any: Any?): String = any.toJson()
