package cn.callerio.news.network.model

import cn.callerio.news.basic.event.LoginInvalidEvent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.network.Kind
import cn.callerio.news.network.RetrofitException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on the IO pool and calls back on the main thread: [beforeRequest] with the
 * disposable when it starts, [success] with a response whose success flag is set, [failure] with
 * the reason otherwise (an error answer or no answer), then [complete] in either case.
 */
fun <T> Observable<BaseResponseModel<T>>.youthSubscribe(
    beforeRequest: YouthObserverStart? = null,
    success: (BaseResponseModel<T>) -> Unit,
    failure: ((YouthResponseFailReason) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : YouthObserver<BaseResponseModel<T>>() {
            private var finished = false

            override fun onSubscribe(d: Disposable) {
                beforeRequest?.onStart(d)
            }

            override fun onNext(t: BaseResponseModel<T>) {
                if (t.success) success(t) else {
                    t.postLoginInvalid()
                    failure?.invoke(t.responseFailReason())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                failure?.invoke(e.errorFailReason())
                finish()
            }

            override fun onComplete() = finish()

            private fun finish() {
                if (!finished) {
                    finished = true
                    complete?.invoke()
                }
            }
        })
}

/** Same as the full form, for calls that pass only the start step and the success step. */
fun <T> Observable<BaseResponseModel<T>>.youthSubscribe(
    beforeRequest: YouthObserverStart?,
    success: (BaseResponseModel<T>) -> Unit
) = youthSubscribe(beforeRequest, success, null, null)

/** Sends the request and ignores its answer (fire-and-forget reports). */
fun <T> Observable<BaseResponseModel<T>>.youthSubscribe() = youthSubscribe(null, {}, null, null)

/** [observable].youthSubscribe(beforeRequest, success), written as a plain call. */
@JvmName("youthSubscribeObservable")
fun <T> youthSubscribe(
    observable: Observable<BaseResponseModel<T>>,
    beforeRequest: YouthObserverStart?,
    success: (BaseResponseModel<T>) -> Unit
) = observable.youthSubscribe(beforeRequest, success, null, null)

/** An answer whose code ends the reader's session (199998 signed out, 199999 banned) is told to home. */
internal fun BaseResponseModel<*>.postLoginInvalid() {
    if (error_code == 199998 || error_code == 199999) RxStickyBus.getInstance().post(LoginInvalidEvent(error_code, message))
}

/** The reason for a response that came back with its success flag unset. */
internal fun BaseResponseModel<*>.responseFailReason(): YouthResponseFailReason =
    YouthResponseFailReason(error_code, message ?: "", null, true)

/** The reason for a request that ended with an error. */
internal fun Throwable.errorFailReason(): YouthResponseFailReason {
    if (this is YouthResponseException) {
        return YouthResponseFailReason(errorCode ?: -1, message ?: "", this, true)
    }
    val sorted = RetrofitException.from(this)
    return when (sorted.kind) {
        Kind.NETWORK -> YouthResponseFailReason(-1, "网络连接失败，请检查网络", sorted, false)
        Kind.HTTP -> YouthResponseFailReason(sorted.httpCode, "服务器开小差了，请稍后再试", sorted, true)
        Kind.UNEXPECTED -> YouthResponseFailReason(-1, message ?: "数据异常，请稍后再试", sorted, true)
    }
}

/** A response whose success flag is unset, as the exception error handlers expect. */
internal fun BaseResponseModel<*>.toResponseException(): YouthResponseException =
    YouthResponseException(error_code, message)
