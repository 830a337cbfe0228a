/*
 * Holds a required room id with an optional URL and version.
 */
package cn.callerio.news.model

data class LiveUserCenterItem(
        val room_id: Int,
        val url: String?,
        val version: Int?
)
