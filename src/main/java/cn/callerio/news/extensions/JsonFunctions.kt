package cn.callerio.news.extensions

import cn.callerio.news.basic.utils.toJson as basicToJson

/** The object as JSON; empty for null. */
fun toJson(any: Any?): String = any.basicToJson()

/** The text of the value, empty for null. */
fun toStringOrEmpty(any: Any?): String = any.toStringOrEmpty()
