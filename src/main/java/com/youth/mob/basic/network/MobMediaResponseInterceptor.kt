/*
 * Times each call through the rest of the chain, then logs its url, status code and duration at
 * verbose level and passes the response on unchanged.
 */
package com.youth.mob.basic.network

import com.youth.mob.basic.helper.logger.MobMediaLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the SDK server's answers (status and time taken).
 */
class MobMediaResponseInterceptor : Interceptor {

    private val classTarget = MobMediaResponseInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Nanoseconds are cut down to whole milliseconds, so 1,499,999 ns logs as 1ms. If proceed
        // throws, nothing is logged and the exception passes on.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        MobMediaLogger.v(classTarget, "NetworkResponse: Url=${request.url()}, Code=${response.code()}, Time=${tookMs}ms")
        return response
    }
}
