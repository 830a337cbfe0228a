package cn.callerio.news.network

import android.net.Uri
import cn.callerio.news.MyApp
import cn.callerio.news.utils.sputils.DebugSpUtils
import java.io.File
import java.security.MessageDigest

/**
 * Server addresses of the app and helpers around its own urls.
 */
object ZQNetUtils {

    private const val RELEASE_SERVER_URL = "https://release-server.example"

    /** Domains served by the app's own servers and pages. */
    private val OWN_DOMAINS = listOf("newsapp.example", "news.example", "news-app.example")

    /**
     * The API server: the debug setting (DebugSpUtils.DEBUG_URL) when one is stored, else the
     * release server. Never ends with "/", so callers append paths that start with "/".
     */
    @JvmStatic
    fun getServerUrl(): String {
        val debugUrl: String? = DebugSpUtils.DEBUG_URL.value
        val url = if (debugUrl.isNullOrBlank()) RELEASE_SERVER_URL else debugUrl.trim()
        return url.trimEnd('/')
    }

    /** Server of the v16 content API; it lives on the API server. */
    @JvmStatic
    fun getServerV16Url(): String = getServerUrl()

    /** Whether the url belongs to the app's own server or domains. */
    @JvmStatic
    fun isYouthUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        val serverHost = Uri.parse(getServerUrl()).host?.lowercase()
        if (host == serverHost) return true
        return OWN_DOMAINS.any { host == it || host.endsWith(".$it") }
    }

    /**
     * Local file that holds the downloaded share image of the given image url (one file per url,
     * named by the url's MD5, in the app's cache). The file may not exist yet.
     */
    @JvmStatic
    fun getShareImage(url: String?): File {
        val context = MyApp.getAppContext()
        val root = context.externalCacheDir ?: context.cacheDir
        val dir = File(root, "share")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, md5(url.orEmpty()) + ".jpg")
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
