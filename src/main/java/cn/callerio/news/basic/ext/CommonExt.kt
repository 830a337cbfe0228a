package cn.callerio.news.basic.ext

import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.Disposable

/** The value stored under [key], creating and storing it with [factory] when absent. */
inline fun <K, V> MutableMap<K, V>.getOrAssign(key: K, factory: (K) -> V): V {
    get(key)?.let { return it }
    val created = factory(key)
    put(key, created)
    return created
}

/** The text itself, or [defaultValue] when it is null or empty. */
inline infix fun <C : CharSequence> C?.ifNullOrEmpty(defaultValue: () -> C): C =
    if (this.isNullOrEmpty()) defaultValue() else this

/** The value as a number (a number, or a text holding one); 0 when missing or not a number. */
fun Any?.toFloatOrZero(): Float = when (this) {
    null -> 0f
    is Number -> toFloat()
    else -> toString().trim().toFloatOrNull() ?: 0f
}

/** The value as a whole number (a decimal is truncated); 0 when missing or not a number. */
fun Any?.toIntOrZero(): Int = when (this) {
    null -> 0
    is Number -> toInt()
    else -> toString().trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() ?: 0 }
}

/** True when there is no subscription or it is already disposed. */
fun Disposable?.isDisposedOrNull(): Boolean = this?.isDisposed ?: true

/**
 * Whether the view and all its parents are visible while it is attached; null when there is no
 * view.
 */
fun View?.isVisibleWithParent(): Boolean? {
    val view = this ?: return null
    if (!view.isAttachedToWindow) return false
    var current: View? = view
    while (current != null) {
        if (current.visibility != View.VISIBLE) return false
        current = current.parent as? View
    }
    return true
}

fun View?.tryRemoveSelfFromParent() {
    val view = this ?: return
    (view.parent as? ViewGroup)?.removeView(view)
}
