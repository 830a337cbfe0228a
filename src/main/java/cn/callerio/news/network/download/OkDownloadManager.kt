package cn.callerio.news.network.download

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads files with OkHttp in the background. The body goes to a temporary file next to the
 * target, which is renamed into place when complete, so the target never holds a partial file.
 */
class OkDownloadManager private constructor() {

    private val client = OkHttpClient()

    /** Downloads the request's url to its file path and reports to [listener] on OkHttp's thread. */
    fun enqueue(request: OkDownloadRequest, listener: OkDownloadEnqueueListener?) {
        val target = File(request.filePath)
        val call = try {
            client.newCall(Request.Builder().url(request.url).build())
        } catch (e: IllegalArgumentException) {
            listener?.onError(OkDownloadError(-1, "bad url: ${request.url}", e))
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onError(OkDownloadError(-1, e.message ?: "download failed", e))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body()
                    if (!it.isSuccessful || body == null) {
                        listener?.onError(OkDownloadError(it.code(), "HTTP ${it.code()}"))
                        return
                    }
                    val temp = File(target.path + ".part")
                    try {
                        target.parentFile?.mkdirs()
                        body.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                        if (target.exists()) target.delete()
                        if (!temp.renameTo(target)) throw IOException("cannot move ${temp.path} to ${target.path}")
                    } catch (e: IOException) {
                        temp.delete()
                        listener?.onError(OkDownloadError(-1, e.message ?: "write failed", e))
                        return
                    }
                }
                listener?.onFinish()
            }
        })
    }

    companion object {
        @Volatile
        private var instance: OkDownloadManager? = null

        /** The one manager; the context is not kept. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): OkDownloadManager =
            instance ?: synchronized(this) {
                instance ?: OkDownloadManager().also { instance = it }
            }
    }
}
