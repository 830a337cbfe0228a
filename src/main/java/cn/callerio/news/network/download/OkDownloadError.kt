package cn.callerio.news.network.download

/**
 * Why a download failed; [code] is the HTTP status, or -1 when there was no answer.
 */
class OkDownloadError(val code: Int, val message: String, val cause: Throwable? = null)
