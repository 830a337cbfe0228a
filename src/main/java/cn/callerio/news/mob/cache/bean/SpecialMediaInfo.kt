/*
 * Carries one candidate special media item's type, price, weight and chance flag as read-only
 * values, with a toString that prints all four.
 */
package cn.callerio.news.mob.cache.bean

class SpecialMediaInfo constructor(
    /**
     * 特殊媒体类型
     */
    val mediaType: String,
    /**
     * 媒体的位置竞争力
     */
    val mediaPrice: Int,
    /**
     * 媒体的插入权重
     */
    val mediaWeight: Int,
    /**
     * 媒体的展示机会
     */
    val mediaChance: Boolean,
) {

    /**
     * These type strings are identical to SpecialMediaConfig's; mediaType is not checked against
     * them.
     */
    companion object {

        /**
         * 语音媒体
         */
        const val TYPE_VOICE = "voice"

        /**
         * 特殊广告
         */
        const val TYPE_MEDIA = "media"

        /**
         * 市场应用
         */
        const val TYPE_MARKET = "market"

        /**
         * 视频浏览
         */
        const val TYPE_BROWSE = "browse"
    }

    override fun toString(): String {
        return "SpecialMediaInfo(mediaType='$mediaType', mediaPrice=$mediaPrice, mediaWeight=$mediaWeight, mediaChance=$mediaChance)"
    }


}
