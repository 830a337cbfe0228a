package cn.callerio.news.basic.network.exception

/**
 * A server reply that reports failure: the server's error code and message.
 */
class YouthResponseException(val errorCode: Int?, message: String?) : RuntimeException(message)
