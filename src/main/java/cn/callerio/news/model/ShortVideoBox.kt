package cn.callerio.news.model

import com.google.gson.annotations.SerializedName

/**
 * The treasure box of the short video page and the task center. status 0 hides the box; while
 * count_down (seconds) is above 0 the box is closed, watching an ad shortens it by reduce_second.
 */
data class ShortVideoBox @JvmOverloads constructor(
    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null,
    var status: Int = 0,
    var count_down: Long? = null,
    var reduce_second: Long? = null,
    /** Openings left today. */
    var surplus: Int = 0,
    var button_text: String? = null,
    /** Reward of the next opening and its label. */
    var next_receive_red_config: String? = null,
    var next_receive_red_label_config: String? = null
)
