package cn.callerio.news.basic.utils

import android.util.Log
import com.google.gson.Gson

/**
 * JSON through Gson. Bad or empty input gives null instead of throwing.
 */
object YouthJsonUtils {

    private const val TAG = "YouthJsonUtils"

    val gson: Gson = Gson()

    /** The object as JSON, null for null or when it can't be written. */
    fun toJson(any: Any?): String? {
        if (any == null) return null
        return try {
            gson.toJson(any)
        } catch (e: Exception) {
            Log.e(TAG, "toJson failed for ${any.javaClass.name}", e)
            null
        }
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Log.e(TAG, "fromJson failed for ${clazz.name}", e)
            null
        }
    }

    /** Same as [fromJson]. */
    fun <T> fromSafeJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)
}
