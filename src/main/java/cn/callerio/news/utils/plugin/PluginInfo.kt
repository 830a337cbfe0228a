/*
 * Describes a downloadable plugin by URL, name and version, with an optional target class,
 * parameters and callback.
 */
package cn.callerio.news.utils.plugin

data class PluginInfo @JvmOverloads constructor(
        val url: String,
        val name: String,
        val versionValue: Int,
        val targetClass: String? = "",
        val targetParams: Map<String, Any>? = mutableMapOf(),
        val runnable: Runnable? = null
)
