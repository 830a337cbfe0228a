package cn.callerio.news.network.api

import cn.callerio.news.network.ZQNetUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Calls the tracking urls that come with feed articles (exposure and click). Each call runs on
 * the IO pool and its failure is dropped, so callers may subscribe without handlers.
 */
class SingleTaskService private constructor() {

    private interface TrackerApi {
        @GET
        fun get(@Url url: String): Observable<ResponseBody>
    }

    private val api: TrackerApi = Retrofit.Builder()
        .baseUrl(ZQNetUtils.getServerUrl() + "/")
        .client(OkHttpClient.Builder()
            .connectionPool(ApiService.connectionPool)
            .dispatcher(ApiService.dispatcher)
            .build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TrackerApi::class.java)

    /** Reports that an article was shown. */
    fun articleExposure(url: String): Observable<ResponseBody> = track(url)

    /** Reports that an article was clicked. */
    fun articleClick(url: String): Observable<ResponseBody> = track(url)

    private fun track(url: String): Observable<ResponseBody> =
        api.get(url)
            .doOnNext { it.close() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Observable.empty())

    companion object {
        @JvmStatic
        val instance: SingleTaskService by lazy { SingleTaskService() }
    }
}
