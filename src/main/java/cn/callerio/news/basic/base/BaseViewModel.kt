package cn.callerio.news.basic.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel that disposes the requests added to its composite disposable when it is cleared.
 */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected val compositeDisposable: CompositeDisposable
        @JvmName("compositeDisposableValue") get() = disposables

    fun getCompositeDisposable(): CompositeDisposable = disposables

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
