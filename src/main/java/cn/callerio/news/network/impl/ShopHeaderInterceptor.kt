/*
 * Copies each outgoing OkHttp request and adds three fixed headers before passing it down the
 * chain. addHeader appends values, so any header of the same name already on the request stays.
 */
package cn.callerio.news.network.impl

import okhttp3.Interceptor
import okhttp3.Response

class ShopHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        getHeaders("").forEach { (k, v) ->
            request.addHeader(k, v)
        }
        return chain.proceed(request.build())
    }

    private fun getHeaders(userToken: String): Map<String, String> {
        return mapOf(
            "Authorization" to userToken,
            "third_channel" to "ZQKD",
            "device-platform" to "android_video"
        )
    }
}
