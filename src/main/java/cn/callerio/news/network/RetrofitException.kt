package cn.callerio.news.network

import retrofit2.HttpException
import java.io.IOException

/**
 * A failed request, sorted by [Kind].
 */
class RetrofitException(message: String?, cause: Throwable?, val kind: Kind, val httpCode: Int = -1) :
    RuntimeException(message, cause) {

    companion object {
        /** Sorts any request failure; a RetrofitException is returned as it is. */
        @JvmStatic
        fun from(e: Throwable): RetrofitException = when (e) {
            is RetrofitException -> e
            is HttpException -> RetrofitException("HTTP ${e.code()} ${e.message()}", e, Kind.HTTP, e.code())
            is IOException -> RetrofitException(e.message, e, Kind.NETWORK)
            else -> RetrofitException(e.message, e, Kind.UNEXPECTED)
        }

        /** Whether the failure is a missing or broken connection. */
        @JvmStatic
        fun isNetworkError(e: Throwable?): Boolean = e != null && from(e).kind == Kind.NETWORK
    }
}
