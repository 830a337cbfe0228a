package com.youth.mob.basic.dispatcher.manager

import android.os.SystemClock
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.IMob
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Ads that loaded but were not used (bidding losers, late answers), kept per slot for the next
 * request of that slot; and per-slot request failure counts that pause a failing slot.
 */
internal object MobSlotCacheManager {

    private val classTarget = MobSlotCacheManager::class.java.simpleName

    private val slotMediaCache = ConcurrentHashMap<String, CopyOnWriteArrayList<IMob>>()

    private class SlotFailedRecord(var failedCount: Int = 0, var lastFailedTime: Long = 0L)

    private val slotFailedRecords = ConcurrentHashMap<String, SlotFailedRecord>()

    /**
     * Stores an unused ad under its slot key; ads already shown or not valid any more are dropped.
     */
    fun insertSlotMediaCache(mob: IMob) {
        val slotConfig = mob.mobSlotConfig ?: return
        if (!mob.checkMediaValidity()) {
            mob.destroy()
            return
        }
        val list = slotMediaCache.getOrPut(slotConfig.key) { CopyOnWriteArrayList() }
        if (!list.contains(mob)) list.add(mob)
        MobMediaLogger.i(classTarget, "缓存代码位广告: SlotKey=${slotConfig.key}, Count=${list.size}")
    }

    /**
     * Takes a usable cached ad of the slot, the highest price first; expired ones are destroyed.
     */
    fun checkSlotMediaCache(mobSlotConfig: MobSlotConfig): IMob? {
        val list = slotMediaCache[mobSlotConfig.key] ?: return null
        var best: IMob? = null
        list.forEach { mob ->
            if (!mob.checkMediaValidity() || mob.checkMediaCacheTimeout()) {
                list.remove(mob)
                mob.destroy()
            } else if (best == null || mob.eCPM > best!!.eCPM) {
                best = mob
            }
        }
        if (best?.let { list.remove(it) } == false) return checkSlotMediaCache(mobSlotConfig)
        return best
    }

    /**
     * Takes the best cached ad among the given slots.
     */
    fun checkSlotMediaCache(mobSlotConfigs: List<MobSlotConfig>): IMob? {
        var best: IMob? = null
        mobSlotConfigs.forEach { slotConfig ->
            val mob = checkSlotMediaCache(slotConfig) ?: return@forEach
            val current = best
            if (current == null || mob.eCPM > current.eCPM) {
                current?.let { insertSlotMediaCache(it) }
                best = mob
            } else {
                insertSlotMediaCache(mob)
            }
        }
        return best
    }

    /**
     * Records a slot's request result: failures count up, a success clears them.
     */
    fun insertSlotRequestResult(mobSlotConfig: MobSlotConfig, success: Boolean) {
        if (success) {
            slotFailedRecords.remove(mobSlotConfig.key)
        } else {
            val record = slotFailedRecords.getOrPut(mobSlotConfig.key) { SlotFailedRecord() }
            record.failedCount++
            record.lastFailedTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * A slot that failed slotRequestFailedLimit times in a row is paused for slotRequestCoolingTime
     * seconds after its last failure; then it gets a fresh chance.
     */
    fun checkSlotRequestLimited(mobSlotConfig: MobSlotConfig, mobPositionConfig: MobPositionConfig): Boolean {
        val record = slotFailedRecords[mobSlotConfig.key] ?: return false
        if (mobPositionConfig.slotRequestFailedLimit <= 0) return false
        if (record.failedCount < mobPositionConfig.slotRequestFailedLimit) return false
        val elapsed = SystemClock.elapsedRealtime() - record.lastFailedTime
        if (elapsed > mobPositionConfig.slotRequestCoolingTime * 1000) {
            slotFailedRecords.remove(mobSlotConfig.key)
            return false
        }
        return true
    }
}
