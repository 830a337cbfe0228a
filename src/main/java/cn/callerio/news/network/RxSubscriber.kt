package cn.callerio.news.network

import android.util.Log
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.network.model.postLoginInvalid
import cn.callerio.news.network.model.toResponseException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer built from two lambdas. A BaseResponseModel whose success flag is unset goes to
 * [onFailure] as a YouthResponseException; without [onFailure] errors are only logged.
 */
class RxSubscriber<T : Any>(
    private val onSuccess: (T) -> Unit,
    private val onFailure: ((Throwable) -> Unit)? = null
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        if (t is BaseResponseModel<*> && !t.success) {
            t.postLoginInvalid()
            onError(t.toResponseException())
        } else {
            onSuccess(t)
        }
    }

    override fun onError(e: Throwable) {
        if (onFailure != null) onFailure.invoke(e) else Log.e("RxSubscriber", "request failed", e)
    }

    override fun onComplete() {}
}
