package cn.callerio.news.basic.utils

import cn.callerio.news.basic.application.BaseApplication
import java.io.File
import java.security.MessageDigest

/**
 * Where downloaded files live.
 */
object YouthFileUtils {

    /** The app's download folder (external cache when there is one). */
    fun loadDownloadDirectory(): File {
        val context = BaseApplication.application
        val root = context.externalCacheDir ?: context.cacheDir
        return File(root, "download").apply { mkdirs() }
    }

    /** The file an APK downloaded from [url] is saved as: the MD5 of the URL plus ".apk". */
    fun loadApplicationDownloadFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        return File(loadDownloadDirectory(), "$name.apk")
    }
}
