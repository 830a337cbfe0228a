package cn.callerio.news.utils.sputils

import cn.callerio.news.basic.storage.YouthSpRepository
import java.util.Calendar
import java.util.Date

/**
 * A stored date; null until set.
 */
class YouthSpDate(private val repository: YouthSpRepository, val key: String) {

    var value: Date?
        get() {
            val millis = repository.getLong(key, 0L)
            return if (millis <= 0L) null else Date(millis)
        }
        set(date) {
            if (date == null) clear() else repository.putLong(key, date.time)
        }

    /** Stores the current moment. */
    fun updateTimestamp() {
        value = Date()
    }

    /** Calendar days from the stored date to [now]; null when nothing is stored. */
    fun differentDaysOrNull(now: Long): Long? {
        val date = value ?: return null
        val dayMillis = 24L * 60 * 60 * 1000
        // Rounded, so a day shortened by a clock shift still counts as one.
        return Math.round((startOfDay(now) - startOfDay(date.time)) / dayMillis.toDouble())
    }

    fun clear() {
        repository.removeKey(key)
    }

    private fun startOfDay(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
