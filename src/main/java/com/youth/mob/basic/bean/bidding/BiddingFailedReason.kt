package com.youth.mob.basic.bean.bidding

/**
 * Why a bidding ad lost.
 */
enum class BiddingFailedReason {
    LowPrice,
    NoPrice,
    NoCompetition,
    RequestError,
    Other
}
