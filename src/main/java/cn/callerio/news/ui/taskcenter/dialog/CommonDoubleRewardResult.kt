package cn.callerio.news.ui.taskcenter.dialog

import java.math.BigDecimal

/**
 * What a reward popup gave when it closed: the first reward and, after a doubling, the extra
 * one. Totals add both (coins as integers, cash as decimals).
 */
class CommonDoubleRewardResult @JvmOverloads constructor(
    val scoreNum: String?,
    val redPacketNum: String?,
    val extraScore: String? = null,
    val extraRedPacket: String? = null
) {
    val totalScore: String
        get() = ((scoreNum?.toIntOrNull() ?: 0) + (extraScore?.toIntOrNull() ?: 0)).toString()

    val totalRedPack: String
        get() = (decimal(redPacketNum) + decimal(extraRedPacket)).stripTrailingZeros().toPlainString()

    /** The reward of the last step (the doubling), null when there was none. */
    val lastScore: String?
        get() = extraScore

    val lastRedPack: String?
        get() = extraRedPacket

    private fun decimal(value: String?): BigDecimal = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
