package cn.callerio.news.service.webview

/**
 * A page's request to open a little video (JSTTInterface.jumpDetailPage): the video, the ids of
 * the list it was picked from, and the page function to call back.
 */
data class TTVideoModel(
    val callbackApi: String? = null,
    val data: Data = Data()
) {
    data class Data(
        val id: String? = null,
        val rangeListId: List<String>? = null
    )
}
