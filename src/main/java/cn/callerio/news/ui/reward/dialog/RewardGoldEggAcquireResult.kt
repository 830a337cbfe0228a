package cn.callerio.news.ui.reward.dialog

/**
 * How a gold-egg acquire dialog ended.
 */
sealed class RewardGoldEggAcquireResult {
    /** The reward was taken: [score] coins, [redPacket] cash. */
    class Acquired(val score: String?, val redPacket: String?) : RewardGoldEggAcquireResult()

    /** The reader closed the dialog without taking it. */
    object Cancelled : RewardGoldEggAcquireResult()

    /** The acquire request failed. */
    class Failed(val message: String?) : RewardGoldEggAcquireResult()
}
