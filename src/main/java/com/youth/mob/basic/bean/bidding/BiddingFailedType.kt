package com.youth.mob.basic.bean.bidding

/**
 * Whom a bidding ad lost to; each platform maps it to its own loss notice.
 */
enum class BiddingFailedType {
    /** lost to another ad network */
    LossToOtherPartner,

    /** lost to another bidding slot of the same network */
    LossToOwnBidding,

    /** lost to a waterfall slot of the same network */
    LossToOwnSlot,

    /** lost to an ADX */
    LossToADX
}
