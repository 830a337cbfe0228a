/*
 * Pairs a non-null plugin URL with an integer version number.
 */
package cn.callerio.news.model

data class LivePlugin(
        val url: String,
        val version: Int
)
