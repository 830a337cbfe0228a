package com.youth.mob.basic.network.helper

import java.security.SecureRandom

/**
 * The random code each SDK request is encrypted with, and the way it travels: the code is put in
 * front of the encrypted text so the server can rebuild the key.
 */
object MobMediaRandomValidateCodeHelper {

    const val CODE_LENGTH = 8

    private const val CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    private val random = SecureRandom()

    fun loadRandomCode(): String {
        val builder = StringBuilder(CODE_LENGTH)
        repeat(CODE_LENGTH) { builder.append(CODE_CHARS[random.nextInt(CODE_CHARS.length)]) }
        return builder.toString()
    }

    /** code + message */
    fun loadDisturbString(message: String, randomCode: String): String = randomCode + message

    /** Splits a disturbed string into (code, message), or null when it is too short. */
    fun splitDisturbString(disturbed: String): Pair<String, String>? {
        if (disturbed.length <= CODE_LENGTH) return null
        return Pair(disturbed.substring(0, CODE_LENGTH), disturbed.substring(CODE_LENGTH))
    }
}
