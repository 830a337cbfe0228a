/*
 * Keeps share records in memory, keyed by article id, and drops all of them on the first insert of
 * a new day.
 */
package cn.callerio.news.service.db

import cn.callerio.news.model.ShareRecord
import com.blankj.utilcode.util.TimeUtils

object ShareRecordDao {

    @JvmStatic
    var shareTime: Long = 0

    @JvmStatic
    var shareData = HashMap<String, ShareRecord>()

    @JvmStatic
    fun insert(shareRecord: ShareRecord) {
        // shareTime starts at 0, which is not today, so the first insert and the first insert on a
        // later day both start a fresh map.
        if (!TimeUtils.isToday(shareTime)) {
            shareData = HashMap()
        }
        shareTime = System.currentTimeMillis()
        // A second record for the same articleId replaces the earlier one.
        shareData[shareRecord.articleId] = shareRecord
    }
}
