/*
 * Live config payload: an optional plugin plus the list of live entries.
 */
package cn.callerio.news.model

data class LiveConfigData(
    val plugin: LivePlugin?,
    val list: List<LiveConfigItem>
)
