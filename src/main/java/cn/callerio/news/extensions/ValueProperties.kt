/*
 * Property forms of the null and empty checks: a null receiver reads as isNull true and
 * isNotNullOrEmpty false.
 */
package cn.callerio.news.extensions

val Any?.isNull: Boolean
    get() = this == null

val CharSequence?.isNotNullOrEmpty: Boolean
    get() = !isNullOrEmpty()
