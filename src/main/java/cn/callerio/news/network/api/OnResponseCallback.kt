package cn.callerio.news.network.api

import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.network.model.errorFailReason
import cn.callerio.news.network.model.postLoginInvalid
import cn.callerio.news.network.model.responseFailReason
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a wrapped response: [onSuccess] gets a response whose success flag is set; an error
 * answer or a failed request goes to [onFailure] with its code, message and whether the network
 * was at fault.
 */
abstract class OnResponseCallback<T : BaseResponseModel<*>> : Observer<T> {

    abstract fun onSuccess(data: T)

    open fun onFailure(code: Int, msg: String, isNetError: Boolean) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        if (t.success) {
            onSuccess(t)
        } else {
            t.postLoginInvalid()
            val reason = t.responseFailReason()
            onFailure(reason.errorCode, reason.message, false)
        }
    }

    override fun onError(e: Throwable) {
        val reason = e.errorFailReason()
        onFailure(reason.errorCode, reason.message, !reason.isApiException)
    }

    override fun onComplete() {}
}
