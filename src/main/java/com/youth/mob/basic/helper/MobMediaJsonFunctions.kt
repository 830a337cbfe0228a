package com.youth.mob.basic.helper

/** The object as JSON; empty for null. */
fun toJson(any: Any?): String = any.toJson()
