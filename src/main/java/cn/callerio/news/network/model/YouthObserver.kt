package cn.callerio.news.network.model

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer with empty start and completion steps and a logged error; subclasses handle the value.
 */
abstract class YouthObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        Log.e("YouthObserver", "request failed", e)
    }

    override fun onComplete() {}
}
