package cn.callerio.news.service.point.sensors

import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers which list items have reported their show event, so each is reported once until
 * clear() (the list is entered again).
 */
object SensorsShowHelper {
    private val shown: MutableSet<SensorsRecycleShowData> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /** Marks the item shown; true when it had not been reported yet (the caller reports it). */
    @JvmStatic
    fun markShown(item: SensorsRecycleShowData): Boolean {
        if (item.isSensor) return false
        item.isSensor = true
        shown.add(item)
        return true
    }

    /** Forgets every report, so the items are reported again. */
    @JvmStatic
    fun clear() {
        synchronized(shown) {
            shown.forEach { it.isSensor = false }
            shown.clear()
        }
    }
}
