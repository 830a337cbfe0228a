/*
 * Fires a runnable on the first ON_RESUME, then detaches. If it is added to an owner that is
 * already resumed, the catch-up events include ON_RESUME, so the runnable runs at once.
 */
package cn.callerio.news.ui.shortvideo2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [runnable] at the owner's next resume, once, then stops observing.
 */
class OnceResumeObserver(
    private val runnable: Runnable,
    private val owner: LifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                owner.lifecycle.removeObserver(this)
                runnable.run()
            }
            // A destroyed owner never resumes again, so the observer just detaches.
            Lifecycle.Event.ON_DESTROY -> owner.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
