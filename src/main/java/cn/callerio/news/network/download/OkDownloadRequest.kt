/*
 * Requests can only be made through the Builder, whose build checks both values, so every
 * OkDownloadRequest holds a non-blank url and file path.
 */
package cn.callerio.news.network.download

/**
 * One file to download: where from and where to.
 */
class OkDownloadRequest private constructor(val url: String, val filePath: String) {

    class Builder {
        private var url: String? = null
        private var filePath: String? = null

        fun url(url: String?) = apply { this.url = url }

        fun filePath(filePath: String?) = apply { this.filePath = filePath }

        fun build(): OkDownloadRequest {
            // A null, empty or whitespace-only value such as " " throws IllegalArgumentException
            // with this message.
            val url = requireNotNull(url?.takeIf { it.isNotBlank() }) { "download url is empty" }
            val path = requireNotNull(filePath?.takeIf { it.isNotBlank() }) { "download file path is empty" }
            return OkDownloadRequest(url, path)
        }
    }
}
