/*
 * Reports a view's screen resume/pause and its window focus changes to the lambdas set in a DSL
 * block, only while the view is attached. The block fills one VisibleChangeListeners object whose
 * nullable lambdas are read at each event, so an event without a listener is dropped. Attaching
 * adds a lifecycle observer (ON_RESUME gives true, ON_PAUSE false) and a window focus listener,
 * and detaching removes both. They are added again on each later attach. The lifecycle half works
 * only when castActivityOrNull of the context is a LifecycleOwner.
 */
package cn.callerio.news.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.ext.castActivityOrNull

/**
 * Listeners for a view's screen becoming resumed or paused, and its window gaining or losing
 * focus; see [doOnVisibleChange].
 */
class VisibleChangeListeners internal constructor() {
    internal var resumeChange: ((View, Boolean) -> Unit)? = null
    internal var windowFocusChange: ((View, Boolean) -> Unit)? = null

    /**
     * Each call replaces the listener set before, so there is one listener per kind.
     */
    fun onResumeChange(listener: (View, Boolean) -> Unit) {
        resumeChange = listener
    }

    fun onWindowFocusChange(listener: (View, Boolean) -> Unit) {
        windowFocusChange = listener
    }
}

/**
 * While the view is attached, reports its screen's resume/pause and its window's focus changes.
 */
fun View.doOnVisibleChange(block: VisibleChangeListeners.() -> Unit) {
    val listeners = VisibleChangeListeners().apply(block)
    val view = this
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> listeners.resumeChange?.invoke(view, true)
            Lifecycle.Event.ON_PAUSE -> listeners.resumeChange?.invoke(view, false)
            else -> Unit
        }
    }
    val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        listeners.windowFocusChange?.invoke(view, hasFocus)
    }
    val attachListener = object : View.OnAttachStateChangeListener {
        // Adding the observer replays lifecycle events up to the current state, so attaching to an
        // already resumed screen reports true at once.
        override fun onViewAttachedToWindow(v: View) {
            (v.context.castActivityOrNull as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
            v.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            (v.context.castActivityOrNull as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
            v.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        }
    }
    addOnAttachStateChangeListener(attachListener)
    // The attach callback fires only on later attaches, so a view that is already attached is
    // hooked up here by hand.
    if (isAttachedToWindow) attachListener.onViewAttachedToWindow(this)
}
