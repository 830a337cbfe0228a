package cn.callerio.news.basic.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] once when the lifecycle is destroyed, then stops observing. A lifecycle that is
 * already destroyed runs it at once.
 */
fun Lifecycle.addDestroyObserver(action: Runnable) {
    if (currentState == Lifecycle.State.DESTROYED) {
        action.run()
        return
    }
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                action.run()
            }
        }
    })
}

/** The lifecycle of an activity, fragment or other lifecycle owner; null for anything else. */
fun Any?.getLifecycleOrNull(): Lifecycle? = (this as? LifecycleOwner)?.lifecycle
