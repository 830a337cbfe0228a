package cn.callerio.news.basic.storage

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/** One store per repository name, shared by every YouthSpRepository of that name. */
internal val preferencesPools: MutableMap<String, MMKV> = ConcurrentHashMap()

/** The editor of each store. */
internal val preferencesEditorPools: MutableMap<MMKV, SharedPreferences.Editor> = ConcurrentHashMap()

/**
 * A named group of stored settings. Subclasses declare each setting as a field, e.g.
 * `val DEBUG_URL = YouthSpString("DEBUG_URL")`; reading `value` reads the store, assigning it
 * writes the store at once.
 */
open class YouthSpContainer(name: String) {

    protected val repository = YouthSpRepository(name)

    abstract inner class YouthSpValue<T>(val key: String, val defaultValue: T) {

        protected abstract fun read(): T

        protected abstract fun write(value: T)

        var value: T
            @JvmName("readValue") get() = read()
            @JvmName("writeValue") set(newValue) = write(newValue)

        fun getValue(): T = read()

        fun setValue(value: T) = write(value)

        /** Removes the stored value, so the default is read again. */
        fun clear() {
            repository.removeKey(key)
        }
    }

    inner class YouthSpBoolean @JvmOverloads constructor(key: String, defaultValue: Boolean = false) :
        YouthSpValue<Boolean>(key, defaultValue) {
        override fun read(): Boolean = repository.getBoolean(key, defaultValue)
        override fun write(value: Boolean) = repository.putBoolean(key, value)
    }

    inner class YouthSpString @JvmOverloads constructor(key: String, defaultValue: String = "") :
        YouthSpValue<String>(key, defaultValue) {
        override fun read(): String = repository.getString(key, defaultValue) ?: defaultValue
        override fun write(value: String) = repository.putString(key, value)
    }

    inner class YouthSpInt @JvmOverloads constructor(key: String, defaultValue: Int = 0) :
        YouthSpValue<Int>(key, defaultValue) {
        override fun read(): Int = repository.getInt(key, defaultValue)
        override fun write(value: Int) = repository.putInt(key, value)
    }

    inner class YouthSpLong @JvmOverloads constructor(key: String, defaultValue: Long = 0L) :
        YouthSpValue<Long>(key, defaultValue) {
        override fun read(): Long = repository.getLong(key, defaultValue)
        override fun write(value: Long) = repository.putLong(key, value)
    }

    /**
     * A stored moment (milliseconds since the epoch), 0 until first stamped.
     */
    inner class YouthSpTimestamp(key: String) : YouthSpValue<Long>(key, 0L) {
        override fun read(): Long = repository.getLong(key, 0L)
        override fun write(value: Long) = repository.putLong(key, value)

        val timeStamp: Long
            get() = read()

        /** Stamps the current time. */
        fun updateTimestamp() = write(System.currentTimeMillis())

        /** Whether the stamp falls on today's date; [whenUnset] when never stamped. */
        @JvmOverloads
        fun isToday(whenUnset: Boolean = false): Boolean {
            val stamp = read()
            if (stamp <= 0L) return whenUnset
            val then = Calendar.getInstance().apply { timeInMillis = stamp }
            val now = Calendar.getInstance()
            return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        }

        /** Milliseconds from the stamp to [now], null when never stamped. */
        fun differentMillisOrNull(now: Long): Long? {
            val stamp = read()
            return if (stamp <= 0L) null else now - stamp
        }
    }
}
