package cn.callerio.news.utils

import cn.callerio.news.utils.old.YouthDateUtils

/**
 * Counts how often something was shown today; the count starts again each day.
 */
class DateCacheUtils {

    companion object {

        private fun countKey(key: String) = "date_show_count_$key"

        private fun dateKey(key: String) = "date_show_date_$key"

        /** Today's count of [key]. */
        private fun getDateShowCount(key: String): Int {
            return if (SP2Util.getString(dateKey(key), "") == YouthDateUtils.getTodayDate()) {
                SP2Util.getInt(countKey(key), 0)
            } else {
                0
            }
        }

        /**
         * Whether [key] may still be shown today: fewer than [maxCount] (a number text) times so
         * far. An unreadable count allows nothing.
         */
        fun checkIsDateShow(key: String, maxCount: String?): Boolean {
            val max = maxCount?.trim()?.toIntOrNull() ?: return false
            return getDateShowCount(key) < max
        }

        /** Counts one more showing of [key] today. */
        fun setDateShow(key: String) {
            val count = getDateShowCount(key) + 1
            SP2Util.putString(dateKey(key), YouthDateUtils.getTodayDate())
            SP2Util.putInt(countKey(key), count)
        }
    }
}
