/*
 * Response wrapper holding a status code, a message and the live config data.
 */
package cn.callerio.news.model

data class LiveConfigModel(
    val code: Int,
    val data: LiveConfigData,
    val message: String
)
