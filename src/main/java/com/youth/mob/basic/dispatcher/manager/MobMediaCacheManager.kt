/*
 * Keeps two stores. Unused ads per position live only in memory, in copy-on-write lists:
 * insertMobMediaCache adds valid ones and destroys the rest, and checkMobMediaCache later removes
 * and returns the highest-eCPM usable one. Apps readers began downloading are held in a
 * LinkedHashMap keyed by package name. That map is read from SharedPreferences as JSON on first
 * use and written back after each change, and its three public methods are synchronized on this
 * object.
 */
package com.youth.mob.basic.dispatcher.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.mob.basic.bean.other.MobMediaAppInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.IMob
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Ads loaded for a position but handed back unused (kept for the next request of the position), and
 * the apps readers started to download from ads (kept in SharedPreferences until installed).
 */
object MobMediaCacheManager {

    private val classTarget = MobMediaCacheManager::class.java.simpleName

    private const val PREFERENCE_NAME = "youth_mob_media_download"
    private const val KEY_DOWNLOAD_MEDIA = "download_media_info"

    private val positionMediaCache = ConcurrentHashMap<String, CopyOnWriteArrayList<IMob>>()

    private val gson = Gson()

    private val downloadMediaInfo: LinkedHashMap<String, MobMediaAppInfo> by lazy { loadStoredDownloadMediaInfo() }

    fun insertMobMediaCache(positionId: String, mob: IMob) {
        if (positionId.isEmpty() || !mob.checkMediaValidity()) {
            mob.destroy()
            return
        }
        positionMediaCache.getOrPut(positionId) { CopyOnWriteArrayList() }.add(mob)
        MobMediaLogger.i(classTarget, "缓存广告位广告: PositionId=$positionId")
    }

    /**
     * Takes the best usable cached ad of the position; expired or invalid ones are destroyed.
     */
    fun checkMobMediaCache(positionId: String): IMob? {
        val list = positionMediaCache[positionId] ?: return null
        var best: IMob? = null
        // Copy-on-write lists iterate over a snapshot, so removing inside this loop is allowed.
        // The strict comparison keeps the earliest of equal prices: with eCPMs 50, 80 and 80, the
        // first 80 wins.
        list.forEach { mob ->
            if (!mob.checkMediaValidity() || mob.checkMediaCacheTimeout()) {
                list.remove(mob)
                mob.destroy()
            } else if (best == null || mob.eCPM > best!!.eCPM) {
                best = mob
            }
        }
        // The chosen ad leaves the cache for good and is marked as served from cache.
        best?.let {
            list.remove(it)
            it.responseFromCache = true
        }
        return best
    }

    @Synchronized
    fun insertDownloadMediaInfo(packageName: String, mediaAppInfo: MobMediaAppInfo) {
        if (packageName.isEmpty()) return
        // Re-adding a known package replaces its info but keeps its original insertion position,
        // so it does not move to the front of the loaded list.
        downloadMediaInfo[packageName] = mediaAppInfo
        storeDownloadMediaInfo()
    }

    @Synchronized
    fun removeDownloadMediaInfo(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        // Writes back only when an entry was actually removed.
        if (downloadMediaInfo.remove(packageName) != null) storeDownloadMediaInfo()
    }

    /**
     * Apps the reader started to download from ads, latest first; kept until removed (the app-trial
     * task of an app removes it once rewarded).
     */
    @Synchronized
    fun loadDownloadMediaInfoList(): List<MobMediaAppInfo> = downloadMediaInfo.values.reversed()

    private fun loadStoredDownloadMediaInfo(): LinkedHashMap<String, MobMediaAppInfo> {
        // Before the application is known this yields an empty map, and by lazy keeps it as the
        // map from then on.
        if (!MobMediaConstants.checkApplicationInitial()) return LinkedHashMap()
        val json = MobMediaConstants.application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getString(KEY_DOWNLOAD_MEDIA, null) ?: return LinkedHashMap()
        return try {
            gson.fromJson<LinkedHashMap<String, MobMediaAppInfo>>(
                json, object : TypeToken<LinkedHashMap<String, MobMediaAppInfo>>() {}.type
            ) ?: LinkedHashMap()
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "下载应用信息解析异常: ${e.message}")
            // Unreadable stored JSON is logged and replaced by an empty map.
            LinkedHashMap()
        }
    }

    private fun storeDownloadMediaInfo() {
        if (!MobMediaConstants.checkApplicationInitial()) return
        // The whole map is written as one JSON string, and apply saves it without blocking the
        // caller.
        MobMediaConstants.application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_DOWNLOAD_MEDIA, gson.toJson(downloadMediaInfo)).apply()
    }
}
