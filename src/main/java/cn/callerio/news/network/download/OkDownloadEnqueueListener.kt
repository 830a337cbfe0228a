package cn.callerio.news.network.download

/**
 * Outcome of an enqueued download.
 */
interface OkDownloadEnqueueListener {
    /** The file is complete at the request's path. */
    fun onFinish()

    /** The download failed; no file was written at the request's path. */
    fun onError(error: OkDownloadError)
}

/**
 * Listener with empty steps, to override only the ones needed.
 */
open class OkDownloadEnqueueListenerAdapter : OkDownloadEnqueueListener {
    override fun onFinish() {}

    override fun onError(error: OkDownloadError) {}
}
