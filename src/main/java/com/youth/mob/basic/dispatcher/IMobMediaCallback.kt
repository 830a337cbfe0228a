package com.youth.mob.basic.dispatcher

/**
 * Result of a position request, always delivered on the main thread.
 */
interface IMobMediaCallback<T> {

    fun mediaRequestSuccess(result: T)

    fun mediaRequestFailed(code: Int, message: String)
}
