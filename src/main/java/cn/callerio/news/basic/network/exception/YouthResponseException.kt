package cn.callerio.news.basic.network.exception

/**
 * A server reply that reports failure: the server's error code and message, and for some codes
 * an extra value from the reply (e.g. the account id of an account being cancelled).
 */
class YouthResponseException @JvmOverloads constructor(
    val errorCode: Int?,
    message: String?,
    val extra: String? = null
) : RuntimeException(message)
