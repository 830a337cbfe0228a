/*
 * A base class for DAOs with two helpers: a check that enough internal storage is free before
 * writing, and a cursor close that logs the outcome and never throws.
 */
package cn.callerio.news.service.db

import android.database.Cursor
import cn.callerio.news.basic.utils.logger.YouthLogger
import com.blankj.utilcode.util.SDCardUtils

/**
 * 操作基类
 *
 */
open class BaseDao {

    // 磁盘空间是否达到了写入数据库的最低标准
    fun diskIsEnable(): Boolean {
        // The threshold is 1024 * 1024 = 1,048,576 bytes of free internal storage.
        return SDCardUtils.getInternalAvailableSize() >= 1024 * 1024
    }

    fun close(cursor: Cursor?) {
        try {
            // 先关闭目标cursor的操作
            cursor?.close()
            // The log runs after close; for a null cursor, Kotlin's nullable hashCode() gives 0
            // and isClosed prints null.
            YouthLogger.i(
                "CursorTag",
                "Dao->cursor: ${cursor.hashCode()}; isClosed: ${cursor?.isClosed}; close: ${javaClass.simpleName};"
            )
        } catch (e: Exception) {
            // Any exception from closing or logging is caught and logged here, not rethrown.
            YouthLogger.e(javaClass.simpleName, e)
        }
    }
}
