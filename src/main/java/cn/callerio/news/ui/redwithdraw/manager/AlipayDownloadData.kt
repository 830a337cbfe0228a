package cn.callerio.news.ui.redwithdraw.manager

/**
 * Where the Alipay app comes from when it is missing (server config, with defaults).
 */
data class AlipayDownloadData(
    /** Package name checked for an installed Alipay. */
    val package_name: String = "com.eg.android.AlipayGphone",
    /** Download page of the app. */
    val download_url: String? = null
)
