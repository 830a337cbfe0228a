/*
 * Holds the latest value emitted by a request function in memory and serves it instead of
 * requesting again. Each instance clears its value when a LoginOutEvent arrives.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.utils.RxStickyBus
import io.reactivex.Observable

class RequestOrCache<T>(private val requestFunction: () -> Observable<T>) {

    private var data: T? = null


    init {
        RxStickyBus.getInstance()
                .toObservable(LoginOutEvent::class.java) {
                    data = null
                }
    }


    val hasCache: Boolean get() = data != null


    fun request(): Observable<T> = requestFunction()
            .doOnNext {
                data = it
            }

    /**
     * A cached value skips requestFunction entirely. Only request() refreshes the cache, on each
     * emission.
     */
    fun requestOrCache(): Observable<T> = if (data != null) {
        Observable.just(data)!!
    } else {
        request()
    }


    val cache: T? get() = data


    fun getCacheNotNull(): T = cache!!


    fun clear() {
        data = null
    }

}
