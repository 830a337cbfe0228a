package cn.callerio.news.network.model

import io.reactivex.disposables.Disposable

/**
 * Called when a request handed to youthSubscribe starts, with its disposable.
 */
fun interface YouthObserverStart {
    fun onStart(disposable: Disposable)
}
