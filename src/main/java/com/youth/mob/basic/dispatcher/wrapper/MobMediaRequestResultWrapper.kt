package com.youth.mob.basic.dispatcher.wrapper

/**
 * A platform's answer to one slot request: the loaded media, or why there is none.
 */
class MobMediaRequestResultWrapper<T>(
    val media: T? = null,
    val errorCode: Int = 0,
    val errorMessage: String = ""
) {
    val success: Boolean
        get() = media != null

    override fun toString(): String =
        "MobMediaRequestResultWrapper(media=$media, errorCode=$errorCode, errorMessage='$errorMessage')"
}
