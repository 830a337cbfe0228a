package cn.callerio.news.utils.sputils

import cn.callerio.news.basic.storage.YouthSpRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A count that belongs to one day: read on a later day it is 0 again.
 */
class YouthSpTodayCount(private val repository: YouthSpRepository, val key: String) {

    private val dateKey = "${key}_date"

    var value: Int
        get() = if (repository.getString(dateKey, null) == today()) repository.getInt(key, 0) else 0
        set(count) {
            repository.putString(dateKey, today())
            repository.putInt(key, count)
        }

    fun clear() {
        repository.removeKey(key)
        repository.removeKey(dateKey)
    }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
