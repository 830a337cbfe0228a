package cn.callerio.news.extensions

import cn.callerio.news.basic.utils.toJson as basicToJson

/** The object as JSON (see cn.callerio.news.basic.utils.toJson). */
fun Any.toJson(): String = basicToJson()

/** The text of the value, empty for null. */
fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()
