/*
 * Turns optional per-event lambdas into lifecycle observers and ties data-binding property
 * callbacks to a lifecycle. LifecycleEventObserverExt runs the action for each event and
 * unregisters itself on ON_DESTROY, and addObserverExt just wraps the lambdas in one.
 * addOnValueChangedCallback registers a property callback plus a second observer that removes both
 * at ON_DESTROY, so the Observable stops holding the callback once the owner is gone.
 */
package cn.callerio.news.extensions

import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer made of one optional action per event. The doOn* constructor is the same
 * with its other parameter names.
 */
class LifecycleEventObserverExt(
    private val onCreate: (() -> Unit)? = null,
    private val onStart: (() -> Unit)? = null,
    private val onResume: (() -> Unit)? = null,
    private val onPause: (() -> Unit)? = null,
    private val onStop: (() -> Unit)? = null,
    private val onDestroy: (() -> Unit)? = null
) : LifecycleEventObserver {

    /**
     * Positional form with only resume and pause actions; every other action is null.
     */
    constructor(doOnResume: (() -> Unit)?, doOnPause: (() -> Unit)?) :
        this(null, null, doOnResume, doOnPause, null, null)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate?.invoke()
            Lifecycle.Event.ON_START -> onStart?.invoke()
            Lifecycle.Event.ON_RESUME -> onResume?.invoke()
            Lifecycle.Event.ON_PAUSE -> onPause?.invoke()
            Lifecycle.Event.ON_STOP -> onStop?.invoke()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy?.invoke()
                // Removal comes after the destroy action, so onDestroy runs once and no later
                // event reaches this observer.
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}

/** Observes the lifecycle with one optional action per event. */
fun Lifecycle.addObserverExt(
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null
) {
    addObserver(LifecycleEventObserverExt(onCreate, onStart, onResume, onPause, onStop, onDestroy))
}

/** Calls [callback] each time the observable value changes, until the lifecycle is destroyed. */
fun Observable.addOnValueChangedCallback(lifecycle: Lifecycle, callback: () -> Unit) {
    // A destroyed lifecycle emits no further ON_DESTROY, so registering now would leave the
    // property callback attached with nothing to remove it.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            callback()
        }
    }
    addOnPropertyChangedCallback(propertyCallback)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The property callback is removed first, so a value change after destruction no
                // longer calls callback.
                removeOnPropertyChangedCallback(propertyCallback)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
