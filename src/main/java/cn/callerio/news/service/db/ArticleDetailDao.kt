package cn.callerio.news.service.db

import cn.callerio.news.basic.utils.logger.YouthLogger

/**
 * Cached article details (table article_detail).
 */
object ArticleDetailDao : BaseDao() {

    /** Deletes the details cached before time (ms, as text); returns how many went. */
    @JvmStatic
    fun deleteByTime(time: String): Long {
        return try {
            YouthDbHelper.get().writableDatabase
                .delete(YouthDbHelper.TABLE_ARTICLE_DETAIL, "time < ?", arrayOf(time)).toLong()
        } catch (e: Exception) {
            YouthLogger.e("ArticleDetailDao", e)
            0L
        }
    }

    /** Deletes the cached detail of one article; returns how many rows went. */
    @JvmStatic
    fun deleteById(articleId: String?): Long {
        if (articleId.isNullOrEmpty()) return 0L
        return try {
            YouthDbHelper.get().writableDatabase
                .delete(YouthDbHelper.TABLE_ARTICLE_DETAIL, "article_id = ?", arrayOf(articleId)).toLong()
        } catch (e: Exception) {
            YouthLogger.e("ArticleDetailDao", e)
            0L
        }
    }
}
