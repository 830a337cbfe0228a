package cn.callerio.news.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The contract lets callers use the value as non-null after a false answer. */
@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True for a number above zero; false for null, zero or less. */
fun Number?.isPositiveNumber(): Boolean = this != null && toDouble() > 0

fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0

fun Number?.isNotNullOrZero(): Boolean = !isNullOrZero()

/** True for null, empty, or a text that reads as the number zero. */
fun String?.isNullOrZero(): Boolean = this.isNullOrBlank() || trim().toDoubleOrNull() == 0.0

fun String?.isNotNullOrZero(): Boolean = !isNullOrZero()

/** A copy of the item as a one-element mutable list; empty for null. */
fun <T> T?.convertToMutableList(): MutableList<T> = if (this == null) mutableListOf() else mutableListOf(this)

/** Picks one value at random, each weighted by the second of its pair; weights 0 or below never win. */
fun <T> List<android.util.Pair<T, Int>>.randomByWeight(): T {
    val total = sumOf { it.second.coerceAtLeast(0) }
    require(isNotEmpty()) { "randomByWeight needs at least one entry" }
    if (total <= 0) return first().first
    var pick = kotlin.random.Random.nextInt(total)
    for (entry in this) {
        val weight = entry.second
        if (weight <= 0) continue
        if (pick < weight) return entry.first
        pick -= weight
    }
    return last().first
}

/** Seconds as "mm:ss", or "h:mm:ss" from an hour up; negatives count as 0. */
fun showTimeStr(seconds: Long): String {
    val total = seconds.coerceAtLeast(0)
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val secs = total % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%02d:%02d".format(minutes, secs)
}
