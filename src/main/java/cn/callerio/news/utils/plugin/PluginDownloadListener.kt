package cn.callerio.news.utils.plugin

/**
 * What a waiting page hears about a plug-in download: progress (0..1), the install starting,
 * the download failing or stopping, and the plug-in being ready.
 */
class PluginDownloadListener(
    val progress: (Float) -> Unit = {},
    val startInstall: () -> Unit = {},
    val cancel: () -> Unit = {},
    val completed: () -> Unit = {},
)
