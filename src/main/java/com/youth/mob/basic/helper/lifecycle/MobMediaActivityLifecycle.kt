/*
 * Registers one Application-wide callback and filters every event by identity against the activity
 * given at construction, forwarding only that activity's resume and pause to the overridable
 * hooks. On its destroy the callback is removed before release() runs, so release() never runs
 * with the callback still registered. If the context is not an Activity, or no Application can be
 * reached, nothing is registered and no hook ever fires.
 */
package com.youth.mob.basic.helper.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Follows one activity's lifecycle (the one passed in) and unregisters itself when that activity is
 * destroyed. Subclasses override the hooks they need; release() runs on destroy.
 */
open class MobMediaActivityLifecycle(context: Context) {

    private val activity: Activity? = context as? Activity

    /**
     * Uses the application context when it is an Application, otherwise the activity's own
     * application.
     */
    private val application: Application? =
        (context.applicationContext as? Application) ?: activity?.application

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            // Identity (===) rather than equality, so another instance of the same activity class
            // is ignored.
            if (activity === this@MobMediaActivityLifecycle.activity) activityResumed()
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === this@MobMediaActivityLifecycle.activity) activityPaused()
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (activity === this@MobMediaActivityLifecycle.activity) {
                unregisterActivityLifecycle()
                release()
            }
        }
    }

    /**
     * Makes unregistering happen once: a manual unregisterActivityLifecycle() followed by the
     * destroy event removes the callback only the first time.
     */
    @Volatile
    private var registered = false

    init {
        if (activity != null && application != null) {
            application.registerActivityLifecycleCallbacks(callbacks)
            registered = true
        }
    }

    open fun activityResumed() {}

    open fun activityPaused() {}

    /** The followed activity is gone. */
    open fun release() {}

    fun unregisterActivityLifecycle() {
        if (registered) {
            registered = false
            application?.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
