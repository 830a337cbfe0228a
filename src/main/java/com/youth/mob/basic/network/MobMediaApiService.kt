/*
 * Builds the endpoint URLs and the two shared OkHttp clients used for media and report requests.
 * Each URL getter picks its host on every read: serviceHost if set, otherwise the test or
 * production host chosen by MobMediaConstants.testMode, then appends a fixed path. Both clients
 * share one dispatcher and one connection pool, which the insert functions may replace. Those
 * calls must come before either client is first read, because each lazy client captures the
 * current values when it is built. Only mediaHttpClient adds the request and response
 * interceptors.
 */
package com.youth.mob.basic.network

import com.youth.mob.basic.constants.MobMediaConstants
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object MobMediaApiService {

    private const val MEDIA_SERVICE_HOST = "http://s.mob-media.example/"

    private const val TEST_MEDIA_SERVICE_HOST = "http://s.mob-media-test.example/"

    private const val REPORT_SERVICE_HOST = "http://log.mob-media.example/"

    private const val TEST_REPORT_SERVICE_HOST = "http://test-log.mob-media.example/"

    const val PLATFORM_CONFIG_URL = "qm/newad/platform/config"

    const val POSITION_CONFIG_URL = "qm/newad/ad/list"

    private const val LOGGER_REPORT_URL = "cl/log"

    /** When set (ending in "/"), replaces the media and report hosts, e.g. with a local server. */
    @JvmStatic
    var serviceHost: String? = null

    /**
     * The host is recomputed on each read, so setting serviceHost or switching test mode changes
     * the next URL. For example, with serviceHost null and testMode false, this is the production
     * media host followed by PLATFORM_CONFIG_URL.
     */
    val URL_MOB_MEDIA_CONFIG: String
        get() = (serviceHost ?: if (MobMediaConstants.testMode) TEST_MEDIA_SERVICE_HOST else MEDIA_SERVICE_HOST) + PLATFORM_CONFIG_URL

    val URL_POSITION_CONFIG: String
        get() = (serviceHost ?: if (MobMediaConstants.testMode) TEST_MEDIA_SERVICE_HOST else MEDIA_SERVICE_HOST) + POSITION_CONFIG_URL

    /**
     * Report URLs use their own hosts, but a non-null serviceHost overrides them too, so media and
     * report calls then reach the same host.
     */
    val URL_MOB_MEDIA_REPORT: String
        get() = (serviceHost ?: if (MobMediaConstants.testMode) TEST_REPORT_SERVICE_HOST else REPORT_SERVICE_HOST) + LOGGER_REPORT_URL


    /**
     * The fixed pool is sized to the CPU count, and every worker thread gets the same name.
     */
    private var httpDispatcher: Dispatcher = Dispatcher(Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors()
    ) { runnable -> Thread(runnable, "YouthMob-HttpRequestDispatcher") })

    /**
     * Keeps at most 5 idle connections and evicts each one after 5 idle minutes.
     */
    private var httpConnectionPool: ConnectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)


    /**
     * A null argument is ignored and the current pool is kept. A client that the lazy properties
     * below have already built is not affected.
     */
    fun insertMediaHttpConnectionPool(connectionPool: ConnectionPool?) {
        connectionPool?.let {
            httpConnectionPool = it
        }
    }

    fun insertMediaHttpDispatcher(dispatcher: Dispatcher?) {
        dispatcher?.let {
            httpDispatcher = it
        }
    }

    /**
     * Built once, on first access, with the pool and dispatcher current at that moment.
     * Application interceptors run in the order they are added, so MobMediaRequestInterceptor
     * rewrites the request before MobMediaResponseInterceptor is reached.
     */
    val mediaHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(MobMediaRequestInterceptor())
            .addInterceptor(MobMediaResponseInterceptor())
            .connectionPool(httpConnectionPool)
            .dispatcher(httpDispatcher)
            .build()
    }

    /**
     * Uses the same timeouts, pool and dispatcher as mediaHttpClient but has no interceptors, so
     * bodies pass through without encryption or decryption.
     */
    val defaultHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionPool(httpConnectionPool)
            .dispatcher(httpDispatcher)
            .build()
    }
}
