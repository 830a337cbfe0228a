package cn.callerio.news.basic.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The activity behind a context (unwrapping context wrappers), a fragment's activity, or the
 * object itself when it is an activity; null otherwise.
 */
val Any?.castActivityOrNull: Activity?
    get() {
        if (this is Fragment) return activity
        var current: Any? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return current as? Activity
    }

fun Context?.getCastActivityOrNull(): Activity? = castActivityOrNull

fun Context?.getCastFragmentActivityOrNull(): FragmentActivity? = castActivityOrNull as? FragmentActivity

/** True when there is no activity or it is finishing or destroyed. */
fun Activity?.isActFinish(): Boolean = this == null || isFinishing || isDestroyed

fun isActFinishOrTrue(activity: Activity?): Boolean = activity.isActFinish()
