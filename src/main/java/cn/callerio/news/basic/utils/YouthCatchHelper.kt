package cn.callerio.news.basic.utils

import cn.callerio.news.basic.utils.logger.YouthLogger

/**
 * Runs code whose failure should not reach the caller; the failure is logged.
 */
object YouthCatchHelper {

    @JvmStatic
    fun runCatching(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            YouthLogger.e("YouthCatchHelper", e)
        }
    }
}
