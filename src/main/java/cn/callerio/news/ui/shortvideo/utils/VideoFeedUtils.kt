package cn.callerio.news.ui.shortvideo.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formatting for the video feeds.
 */
object VideoFeedUtils {
    /** "9999", "1.2万", "3.4亿"; blank or non-numbers give "0". */
    @JvmStatic
    fun formatCount(count: String?): String {
        val value = count?.trim()?.toBigDecimalOrNull() ?: return "0"
        return when {
            value >= YI -> value.divide(YI, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "亿"
            value >= WAN -> value.divide(WAN, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万"
            else -> value.setScale(0, RoundingMode.DOWN).toPlainString()
        }
    }

    private val WAN = BigDecimal(10_000)
    private val YI = BigDecimal(100_000_000)
}
