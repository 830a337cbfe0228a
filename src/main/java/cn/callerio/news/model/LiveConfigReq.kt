/*
 * Holds three nullable third-party strings; any of them may be absent.
 */
package cn.callerio.news.model

data class LiveConfigReq(
        val third_channel: String?,
        val third_uid: String?,
        val third_scene: String?
)
