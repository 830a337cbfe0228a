/*
 * Each create call builds a new OkHttp client, but all of them share the connection pool and
 * dispatcher from the config's companion object. The config's own interceptors run first, then a
 * signing interceptor that adds a timestamp and an MD5 signature to requests for the listed URL
 * prefixes. The config's converter factories are added in list order, and Retrofit tries them in
 * that order.
 */
package cn.callerio.news.basic.network

import java.net.Proxy
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Builds Retrofit services from a [YouthApiServiceConfig].
 */
object YouthApiServiceHelper {

    private const val CONNECT_TIMEOUT_SECONDS = 15L

    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>, config: YouthApiServiceConfig): T {
        val client = OkHttpClient.Builder()
            .connectionPool(YouthApiServiceConfig.connectionPool)
            .dispatcher(YouthApiServiceConfig.dispatcher)
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply {
                // Proxy.NO_PROXY makes OkHttp connect directly even when a system proxy is set.
                if (config.disableProxy) proxy(Proxy.NO_PROXY)
                config.interceptor.forEach { addInterceptor(it) }
                // Added last among the application interceptors, so it signs the request as the
                // earlier interceptors left it.
                addInterceptor(SignInterceptor(config))
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .apply { config.converterFactory.forEach { addConverterFactory(it) } }
            .build()
        return retrofit.create(service)
    }

    /**
     * Signs requests to the configured hosts: X-Timestamp is the time in milliseconds and X-Sign
     * the MD5 of the request body (or query) followed by that timestamp.
     */
    private class SignInterceptor(private val config: YouthApiServiceConfig) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val url = request.url().toString()
            // Requests pass through unchanged when signing is off or when no prefix matches the
            // full URL text, query included.
            if (config.skipRequestEncrypt || config.needRequestEncryptUrl.none { url.startsWith(it) }) {
                return chain.proceed(request)
            }
            // A request with a body is signed over the body alone and its query is ignored; a GET
            // with no query signs only the timestamp.
            val payload = request.body()?.let { body ->
                Buffer().also { body.writeTo(it) }.readUtf8()
            } ?: request.url().encodedQuery().orEmpty()
            val timestamp = System.currentTimeMillis().toString()
            val digest = MessageDigest.getInstance("MD5").digest((payload + timestamp).toByteArray())
            // The 16 digest bytes become 32 lowercase hex characters, for example "5d41402a..."
            // for a given payload and time.
            val sign = digest.joinToString("") { "%02x".format(it) }
            return chain.proceed(
                request.newBuilder()
                    .header("X-Timestamp", timestamp)
                    .header("X-Sign", sign)
                    .build()
            )
        }
    }
}
