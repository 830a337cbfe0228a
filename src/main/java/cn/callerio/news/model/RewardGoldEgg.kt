package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * The gold egg of the reading / video reward circle: after completeTotal circles of today's
 * completeCount an egg waits to be opened (by watching a video or, for type 2, by sharing).
 */
data class RewardGoldEgg @JvmOverloads constructor(
    /** 1 when the gold egg is switched on. */
    @SerializedName("has_timer_reward")
    var hasTimerReward: Int = 0,
    /** Circles finished towards the next egg. */
    @SerializedName("timer_num")
    var completeCount: Int = 0,
    /** Circles needed for an egg. */
    @SerializedName("timer_total")
    var completeTotal: Int = 0,
    /** 1 while coin multiples are still left today. */
    @SerializedName("continue_double")
    var continueDouble: Int = 0,
    /** 1 watch a video to open, 2 share to open. */
    var type: Int = 0,
    var title: String? = null,
    var desc: String? = null,
    var score: Int = 0,
    /** Notice shown before the video of a watch egg. */
    @SerializedName("type_watch_notice")
    var typeWatchNotice: String? = null,
    /** Local state: an egg is ready to be opened. */
    @Transient
    var isWaitReceive: Boolean = false,
    @SerializedName("double_left")
    var doubleLeft: Int = 0,
    @SerializedName("is_double")
    var isDouble: Int = 0,
    @SerializedName("score_label")
    var scoreLabel: String? = null,
    /** What a share egg (type 2) shares: title, text, picture and link. */
    @SerializedName("share_title")
    var shareTitle: String? = null,
    @SerializedName("share_desc")
    var shareDesc: String? = null,
    @SerializedName("share_image")
    var shareImage: String? = null,
    @SerializedName("share_url")
    var shareUrl: String? = null,
    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null
) {
    @Transient
    private var nextGoldEgg: Boolean? = null

    val isShareReward: Boolean
        get() = type == 2

    /** Whether another egg can be earned; switched on by the server unless cleared locally. */
    fun hasNextGoldEgg(): Boolean = nextGoldEgg ?: (hasTimerReward == 1)

    fun hasNextGoldEgg(hasNext: Boolean) {
        nextGoldEgg = hasNext
    }
}
