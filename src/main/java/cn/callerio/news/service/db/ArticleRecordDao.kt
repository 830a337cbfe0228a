package cn.callerio.news.service.db

import android.content.ContentValues
import android.database.Cursor
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.ArticleRecord

/**
 * The read-reward record of each article (table article_record): how often its reward was
 * collected and whether the hint was shown.
 */
object ArticleRecordDao : BaseDao() {
    private const val TAG = "ArticleRecordDao"

    /** The records of one article (none or one). */
    @JvmStatic
    fun selectById(articleId: String?): ArrayList<ArticleRecord> {
        val list = ArrayList<ArticleRecord>()
        if (articleId.isNullOrEmpty()) return list
        var cursor: Cursor? = null
        try {
            cursor = YouthDbHelper.get().readableDatabase.query(
                YouthDbHelper.TABLE_ARTICLE_RECORD, null, "article_id = ?", arrayOf(articleId),
                null, null, null
            )
            while (cursor.moveToNext()) {
                val record = ArticleRecord()
                record.article_id = cursor.getString(cursor.getColumnIndexOrThrow("article_id"))
                record.click_times = cursor.getInt(cursor.getColumnIndexOrThrow("click_times"))
                record.click_times_hint = cursor.getInt(cursor.getColumnIndexOrThrow("click_times_hint")) == 1
                record.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
                list.add(record)
            }
        } catch (e: Exception) {
            YouthLogger.e(TAG, e)
        } finally {
            close(cursor)
        }
        return list
    }

    /** Stores the record, replacing the one of the same article; skipped when the disk is full. */
    @JvmStatic
    fun insertOrReplace(record: ArticleRecord) {
        if (!diskIsEnable()) return
        try {
            val values = ContentValues()
            values.put("article_id", record.article_id)
            values.put("click_times", record.click_times)
            values.put("click_times_hint", if (record.click_times_hint) 1 else 0)
            values.put("time", record.time)
            YouthDbHelper.get().writableDatabase
                .replace(YouthDbHelper.TABLE_ARTICLE_RECORD, null, values)
        } catch (e: Exception) {
            YouthLogger.e(TAG, e)
        }
    }

    /** Deletes the records saved before time (ms, as text); returns how many went. */
    @JvmStatic
    fun deleteByTime(time: String): Long {
        return try {
            YouthDbHelper.get().writableDatabase
                .delete(YouthDbHelper.TABLE_ARTICLE_RECORD, "time < ?", arrayOf(time)).toLong()
        } catch (e: Exception) {
            YouthLogger.e(TAG, e)
            0L
        }
    }
}
