/*
 * Short-video item that extends Article with playback fields and an optional draw-feed ad media
 * object. toVideoItems turns beans into player VideoItems built from each play URL and thumbnail.
 * The media is loaded lazily from ModuleMediaCacheManager by drawFeedPositionId, and recycling
 * hands it back to that cache and clears the field.
 */
package cn.callerio.news.model

import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import com.bytedance.volc.vod.scenekit.data.model.VideoItem
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import io.reactivex.disposables.Disposable

/**
 * 小视频数据
 */
data class LittleVideoBean(
        var articleDetailConfigInfo: ArticleDetailConfigInfo? = null,
        val ad_item: AdItem? = null,
        val vid: String? = null,
        val playAuthToken: String? = null,
        var isFromFeed: Boolean? = false
): Article() {
    companion object {
        /**
         * Returns an empty list for null input; otherwise one VideoItem per bean, in list order.
         */
        fun toVideoItems(data: MutableList<LittleVideoBean>?): ArrayList<VideoItem> {
            if (data == null) {
                return arrayListOf()
            }
            val videoItems = ArrayList<VideoItem>()
            data.forEach {
                videoItems.add(it.videoItem)
            }
            return videoItems
        }

        const val TEST_TOKEN =
            "eyJHZXRQbGF5SW5mb1Rva2VuIjoiQWN0aW9uPUdldFBsYXlJbmZvXHUwMDI2Rm9ybWF0PW1wNFx1MDAyNlZlcnNpb249MjAyMC0wOC0wMVx1MDAyNlZpZD12MDIwMzJnMTAwMDFjOHAxcGJlN2dibnNvOXExdTdlMFx1MDAyNlgtQWxnb3JpdGhtPUhNQUMtU0hBMjU2XHUwMDI2WC1DcmVkZW50aWFsPUFLTFROekV3TnpNME16Y3hORFU0TkRaallqa3lPVEkyTXpWbFpEVTFNR001WlRJJTJGMjAyMzAxMDklMkZjbi1ub3J0aC0xJTJGdm9kJTJGcmVxdWVzdFx1MDAyNlgtRGF0ZT0yMDIzMDEwOVQwMzAwMjZaXHUwMDI2WC1FeHBpcmVzPTg2NDAwXHUwMDI2WC1Ob3RTaWduQm9keT1cdTAwMjZYLVNpZ25hdHVyZT01YmJiNDliODhjZmFmYTFhZjU5MDEwMDBiZWMwNThiZjAzMjk1YjU1YTY1NDVhMmNhNjI5OWVjNzJjY2FkZjI3XHUwMDI2WC1TaWduZWRIZWFkZXJzPVx1MDAyNlgtU2lnbmVkUXVlcmllcz1BY3Rpb24lM0JGb3JtYXQlM0JWZXJzaW9uJTNCVmlkJTNCWC1BbGdvcml0aG0lM0JYLUNyZWRlbnRpYWwlM0JYLURhdGUlM0JYLUV4cGlyZXMlM0JYLU5vdFNpZ25Cb2R5JTNCWC1TaWduZWRIZWFkZXJzJTNCWC1TaWduZWRRdWVyaWVzIiwiVG9rZW5WZXJzaW9uIjoiVjIifQ=="
        const val TEST_ID = "v02032g10001c8p1pbe7gbnso9q1u7e0"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Made public so callers can copy a bean; the copy comes from Article's clone.
        return super.clone()
    }

    var percent: Long = 0
    var videoDuration: Long = 0 //视频总时长

    var detailsDisposable: Disposable? = null

    /**
     * Built anew on every read, so it reflects the current video_play_url and thumbUrl.
     */
    val videoItem: VideoItem
        get() = VideoItem.createUrlItem(video_play_url, thumbUrl)


    /**
     * drawFeed相关
     */
    @Transient
    var mobDrawFeedMedia: MobDrawFeedMedia? = null
    /**
     * Key used to load from and recycle to the media cache, and compared in
     * checkMobDrawFeedMediaNotify.
     */
    var drawFeedPositionId: String = ""

    fun checkMobDrawFeedMediaValid(): Boolean {
        // False when no media is held, since null is not equal to true.
        return mobDrawFeedMedia?.checkDrawFeedMediaState() == true
    }

    /**
     * 检测是否初始化
     */
    fun checkMobDrawFeedMediaInitial(): Boolean {
        // With no network this returns false before any cache lookup.
        if (!YouthNetworkUtils.isAvailable()) {
            return false
        }
        if (mobDrawFeedMedia == null) {
            // Only fills an empty field; media already held is kept and just re-checked.
            mobDrawFeedMedia = ModuleMediaCacheManager.loadCachedMobDrawFeedMedia(drawFeedPositionId, true)
        }
        return checkMobDrawFeedMediaValid()
    }

    fun recycleMobDrawFeedMedia() {
        mobDrawFeedMedia?.let {
            it.release()
            val recycledMedia = mobDrawFeedMedia
            // Cleared first so a later initial check loads fresh media.
            mobDrawFeedMedia = null
            if (recycledMedia != null) {
                ModuleMediaCacheManager.recycleMobDrawFeedMedia(drawFeedPositionId, recycledMedia)
            }
        }
    }

    fun resumeMobDrawFeedMedia() {
        mobDrawFeedMedia?.let {
            it.resume()
        }
    }

    /**
     * 缓冲加载成功
     */
    fun checkMobDrawFeedMediaNotify(positionId: String): Boolean {
        // True only while no media is attached and positionId matches this bean's position.
        return this.mobDrawFeedMedia == null && drawFeedPositionId == positionId
    }
}
