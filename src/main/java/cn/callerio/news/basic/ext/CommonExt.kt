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

/** The number in the text, 0 when it is missing or not a number. */
fun String?.toFloatOrZero(): Float = this?.trim()?.toFloatOrNull() ?: 0f

/** The whole number in the text (a decimal is truncated), 0 when it is missing or not a number. */
fun String?.toIntOrZero(): Int {
    val text = this?.trim() ?: return 0
    return text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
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
