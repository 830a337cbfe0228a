package cn.callerio.news.network

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread switches for observables: work on the IO pool, results on the main or IO thread.
 */
object RxSchedulers {

    /** Subscribes on IO and delivers on the main thread. */
    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Subscribes and delivers on IO (for reports whose result touches no view). */
    @JvmStatic
    fun <T> io_io(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }
}
