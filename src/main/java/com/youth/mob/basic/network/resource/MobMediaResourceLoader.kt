/*
 * Fetches image bytes by url through the SDK's shared OkHttp client and keeps them in an in-memory
 * LRU cache. Every outcome reaches the caller through the one callback, as the bytes or as null.
 */
package com.youth.mob.basic.network.resource

import android.util.LruCache
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.network.MobMediaApiService
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads ad images (cover, icon) and keeps the last few in memory.
 */
object MobMediaResourceLoader {

    private val classTarget = MobMediaResourceLoader::class.java.simpleName

    /**
     * The limit is 8 MiB counted in bytes, because sizeOf gives each entry its array length; the
     * least recently used images are dropped first.
     */
    private val resourceCache = object : LruCache<String, ByteArray>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: ByteArray): Int = value.size
    }

    /**
     * Answers the resource's bytes, or null when it can't be loaded. The callback runs on a network
     * thread unless the bytes were cached.
     */
    fun loadResource(url: String, callback: (ByteArray?) -> Unit) {
        // A cache hit answers at once on the caller's thread, and no request is made.
        resourceCache.get(url)?.let {
            callback(it)
            return
        }
        // OkHttp rejects a url it can't parse, such as one without http or https, with
        // IllegalArgumentException; the caller then gets null straight away.
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            MobMediaLogger.e(classTarget, "资源地址异常: Url=$url")
            callback(null)
            return
        }
        MobMediaApiService.defaultHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                MobMediaLogger.e(classTarget, "资源加载失败: Url=$url, Exception=${e.message}")
                callback(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val bytes = try {
                    // use closes the response, and a non-2xx status or a missing body gives null.
                    response.use { if (it.isSuccessful) it.body()?.bytes() else null }
                } catch (e: IOException) {
                    MobMediaLogger.e(classTarget, "资源加载失败: Url=$url, Exception=${e.message}")
                    null
                }
                // Empty bodies count as failures and are never cached, so a later call for the
                // same url tries again.
                if (bytes != null && bytes.isNotEmpty()) {
                    resourceCache.put(url, bytes)
                    callback(bytes)
                } else {
                    callback(null)
                }
            }
        })
    }
}
