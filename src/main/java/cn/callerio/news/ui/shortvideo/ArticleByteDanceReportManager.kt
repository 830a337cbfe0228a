/*
 * Builds JSON payloads for third-party content events (item exposure, click, play start and end,
 * detail-page stay) and sends each one through ApiService.reportVideoEvent, paired with an
 * event-name string. Every method follows the same path: filter the input, convert the id to Long,
 * choose a content category, take a timestamp in seconds, serialize with JsonUtils, log with
 * YouthLogger, then start the request with subscribe(), which has no result handling here. The
 * object holds no state of its own. Repeat exposures are kept out through the isExposure flag that
 * the exposure methods set on each Article. littleReportVideoFinishPlay hands feed items to
 * littleReportVideoFinishPlayFeed.
 */
package cn.callerio.news.ui.shortvideo

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.isNotNull
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleByteDancePlayEvent
import cn.callerio.news.model.ArticleByteDanceReportEvent
import cn.callerio.news.model.ArticleByteDanceStayEvent
import cn.callerio.news.model.ArticleFromPosition
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.littlevideo.TTPlayerUtil
import cn.callerio.news.utils.JsonUtils

/**
 * 第三方内容数据上报
 */
object ArticleByteDanceReportManager {

    private const val TAG = "ThirdArticleReportManager"

    /**
     * These names are the first argument to reportVideoEvent and tell the event types apart; both
     * exposure methods share CONTENT_SHOW.
     */
    private const val CONTENT_SHOW = "contentShow"
    private const val CONTENT_CLICK = "contentClick"
    private const val START_PLAY_VIDEO = "startPlayVideo"
    private const val START_PLAY_VIDEO_AUTO = "startPlayVideoAuto"
    private const val END_PLAY_VIDEO = "endPlayVideo"
    private const val END_PLAY_VIDEO_AUTO = "endPlayVideoAuto"
    private const val DETAIL_EXIT_PAGE = "exitPage"

    /**
     *  用户播放视频
     */
    @JvmStatic
    @JvmOverloads
    fun reportVideoStartPlay(
        article: Article,
        position: ArticleFromPosition,
        fromGid: String? = null,
        isAutoPlay: Boolean = false
    ) {
        // Articles that are not videos, or that fail isByteDanceArticle, are dropped silently and
        // no request is made.
        if (article.isByteDanceArticle() && article.isVideo) {
            // toLongOrNull returns null for a non-numeric id, so "abc" gives a null adId instead
            // of throwing.
            val id = article.id.toLongOrNull()
            // Any fromGid that passes isNotNull marks the play as "related". reportArticleClick
            // tests its own fromGid with isNotNullOrEmpty instead.
            val contentType = if (fromGid.isNotNull()) "related" else article.thirdCategory
            // Converts milliseconds to whole seconds by integer division, e.g. 12_345_678 ms
            // becomes 12_345.
            val clickTime = System.currentTimeMillis() / 1000
            // A fromGid that is not numeric becomes null here, while contentType stays "related".
            val dataJSON = fromGid?.toLongOrNull()
            val apiJson = JsonUtils.toJson(
                ArticleByteDancePlayEvent(
                    adId = id,
                    dataJSON = dataJSON,
                    contentCategory = contentType,
                    clickTime = clickTime,
                    clickSource = position.value
                )
            )
            YouthLogger.d(
                TAG,
                "video_play->${isAutoPlay}--${apiJson}"
            )
            // isAutoPlay only decides the event name; the payload is the same for both values.
            ApiService.instance.reportVideoEvent(
                if (isAutoPlay) {
                    START_PLAY_VIDEO_AUTO
                } else {
                    START_PLAY_VIDEO
                }
                , apiJson
            ).subscribe()
        }
    }

    /**
     * 用户播放视频结束
     * fromGid 推荐信息流为空 相关推荐为动态返回的id
     */
    @JvmStatic
    @JvmOverloads
    fun reportVideoEndPlay(
        article: Article?,
        position: ArticleFromPosition,
        percent: Int? = 0,
        duration: Long? = 0,
        fromGid: String? = null,
        isAutoPlay: Boolean = false
    ) {
        // A duration of exactly 0L skips the report, and 0 is also the default. A call that leaves
        // duration out therefore sends nothing, while null or any non-zero value is reported.
        if (null != article && article.isVideo && article.isByteDanceArticle() && (duration == null || duration != 0L)) {
            val id = article.id.toLongOrNull()
            val contentType = if (fromGid.isNotNull()) "related" else article.thirdCategory
            val clickTime = System.currentTimeMillis() / 1000
            val dataJSON = fromGid?.toLongOrNull()
            // percent is widened from Int to Long for playedPct, and the raw duration goes into
            // endedPct.
            val apiJson = JsonUtils.toJson(
                ArticleByteDancePlayEvent(
                    adId = id,
                    dataJSON = dataJSON,
                    contentCategory = contentType,
                    clickTime = clickTime,
                    clickSource = position.value,
                    playedPct = percent?.toLong(),
                    endedPct = duration
                )
            )
            YouthLogger.d(
                TAG,
                "video_over-> ${isAutoPlay}--$apiJson"
            )
            ApiService.instance.reportVideoEvent(
                if (isAutoPlay) {
                    END_PLAY_VIDEO_AUTO
                } else {
                    END_PLAY_VIDEO
                }, apiJson
            ).subscribe()
        }
    }


    /**
     * 内容点击
     */
    @JvmStatic
    fun reportArticleClick(article: Article) {
        if (!article.isByteDanceArticle()) return
        val id = article.id.toLongOrNull()
        // The source gid comes from the article's own fromGid field, not from a parameter, which
        // is why this method has none.
        val contentType = if (article.fromGid.isNotNullOrEmpty()) "related" else article.thirdCategory
        val clickTime = System.currentTimeMillis() / 1000
        val dataJSON = article.fromGid?.toLongOrNull()
        val apiJson = JsonUtils.toJson(
            ArticleByteDanceReportEvent(
                adId = id,
                dataJSON = dataJSON,
                contentCategory = contentType,
                clickTime = clickTime
            )
        )
        YouthLogger.d(
            TAG,
            "go_detail-> $apiJson"
        )
        ApiService.instance.reportVideoEvent(
            CONTENT_CLICK,
            apiJson
        ).subscribe()

    }

    /**
     * 内容曝光
     */
    @JvmStatic
    @JvmOverloads
    fun reportArticleItemShow(exposures: List<Article>, fromGid: String? = null) {
        // The sequence is lazy, so nothing is filtered or mapped until toList runs. Each article
        // passes the filter before its map step.
        val jsonList = exposures.asSequence().filter {
            checkArticleItemShowData(it)
        }.map {
            // The flag is set while mapping, before the request is sent. If the same Article is
            // passed again later, checkArticleItemShowData filters it out.
            it.isExposure = true
            val id = it.id.toLongOrNull()
            val from = if (fromGid.isNotNull()) "related" else it.thirdCategory
            // The timestamp is taken per item, so items in one batch can differ by a second.
            val clickTime = System.currentTimeMillis() / 1000
            val dataJSON = fromGid?.toLongOrNull()
            ArticleByteDanceReportEvent(
                adId = id,
                dataJSON = dataJSON,
                contentCategory = from,
                clickTime = clickTime
            )
        }.toList()
        // If every article was filtered out, no request is sent.
        if (jsonList.isEmpty()) return
        // The whole batch is serialized as one list and sent in a single request.
        val apiJson = JsonUtils.toJson(jsonList)
        YouthLogger.d(
            TAG,
            "client_show-> $apiJson"
        )
        ApiService.instance.reportVideoEvent(
            CONTENT_SHOW,
            apiJson
        ).subscribe()
    }


    /**
     * 资讯详情页停留
     */
    @JvmStatic
    @JvmOverloads
    fun reportArticleDetailStay(
        article: Article,
        percent: Long = 0,
        stayTime: Long,
        fromGid: String? = null
    ) {
        // Only a third-party article leads to a stay report; there is no video check here.
        if (!article.isByteDanceArticle()) return
        val id = article.id.toLongOrNull()
        val from = if (fromGid.isNotNull()) "related" else article.thirdCategory
        val clickTime = System.currentTimeMillis() / 1000
        val dataJSON = fromGid?.toLongOrNull()
        // The arguments are positional, so their order must match the ArticleByteDanceStayEvent
        // constructor: stayTime, id, category, clickTime, percent, gid.
        val apiJson = JsonUtils.toJson(
            ArticleByteDanceStayEvent(
                stayTime,
                id,
                from,
                clickTime,
                percent,
                dataJSON
            )
        )
        YouthLogger.d(
            TAG,
            "stay_page-> $apiJson"
        )
        ApiService.instance.reportVideoEvent(
            DETAIL_EXIT_PAGE,
            apiJson
        ).subscribe()

    }

    /**
     * 是否需要上报曝光
     */
    @JvmStatic
    private fun checkArticleItemShowData(article: Article?): Boolean {
        // A null article yields false. Otherwise every listed condition must hold, including a
        // non-empty id and no earlier exposure.
        return article?.run {
            this.positionId.isNullOrEmpty() && !this.isExposure
                    && this.redPackage == null
                    && this.item_type != 99
                    && this.item_type != 9
                    && this.item_type != 39
                    && this.item_type != 37
                    && this.isByteDanceArticle()
                    && !this.id.isNullOrEmpty()
        } ?: false
    }


    /**
     * 用户播放视频
     */
    @JvmStatic
    fun littleReportVideoStartPlay(article: LittleVideoBean?, position: ArticleFromPosition) {
        article?.run {
            // A null isFromFeed passes just like false, so only items explicitly marked as feed
            // are excluded.
            if (this.isByteDanceArticle() && this.isFromFeed != true) {
                val id = this.id
                val adId = id?.toLongOrNull()
                val contentType = this.thirdCategory
                val clickTime = System.currentTimeMillis() / 1000
                // playPosition is read from TTPlayerUtil.currentLittleVideoBean at call time, not
                // from the reported article, so it depends on which bean the player holds at that
                // moment.
                val json = JsonUtils.toJson(
                    ArticleByteDancePlayEvent(
                        adId = adId,
                        clickSource = position.value,
                        clickTime = clickTime,
                        contentCategory = contentType,
                        reqId = this.req_id,
                        playPosition = TTPlayerUtil.currentLittleVideoBean?.id
                    )
                )
                YouthLogger.d(
                    TAG,
                    "${this.title}little_video_play-> $json"
                )
                ApiService.instance.reportVideoEvent(
                    LITTLE_START_PLAY_VIDEO_AUTO,
                    json
                ).subscribe()
            }
        }
    }

    /**
     * 用户播放视频结束
     */
    @JvmStatic
    @JvmOverloads
    fun littleReportVideoFinishPlay(article: LittleVideoBean?, position: ArticleFromPosition, duration: Long? = 0) {
        article?.run {
            // Feed items go to the feed variant. Because run is inline, this return leaves
            // littleReportVideoFinishPlay itself and not just the lambda.
            if (this.isFromFeed == true) {
                littleReportVideoFinishPlayFeed(article, position, duration)
                return
            }
            if (this.isByteDanceArticle()) {
                val id = this.id
                val adId = id?.toLongOrNull()
                val contentType = this.thirdCategory
                val clickTime = System.currentTimeMillis() / 1000
                // playedPct comes from the bean's own percent field rather than from a parameter,
                // and duration is passed through unchecked.
                val json = JsonUtils.toJson(
                    ArticleByteDancePlayEvent(
                        adId = adId,
                        contentCategory = contentType,
                        clickTime = clickTime,
                        playedPct = this.percent,
                        endedPct = duration,
                        reqId = this.req_id,
                        playPosition = TTPlayerUtil.currentLittleVideoBean?.id,
                        clickSource = position.value
                    )
                )
                YouthLogger.d(
                    TAG,
                    "${this.title}little_video_finish-> -$json"
                )
                ApiService.instance.reportVideoEvent(
                    LITTLE_FINISH_PLAY_VIDEO,
                    json
                ).subscribe()
            }
        }
    }

    /**
     * 小视频内容曝光
     */
    @JvmStatic
    fun littleReportShowFeed(exposures: List<Article>) {
        // The category comes from content_category, not thirdCategory, and no source gid is
        // attached. Exposure is marked in the same way as in reportArticleItemShow.
        val jsonList = exposures.asSequence().filter {
            checkArticleItemShowData(it)
        }.map {
            it.isExposure = true
            val id = it.id.toLongOrNull()
            val contentType = it.content_category
            val clickTime = System.currentTimeMillis() / 1000
            // The items are ArticleByteDancePlayEvent, so req_id can be carried. They are still
            // sent under CONTENT_SHOW.
            ArticleByteDancePlayEvent(
                adId = id,
                contentCategory = contentType,
                clickTime = clickTime,
                reqId = it.req_id
            )
        }.toList()
        if (jsonList.isEmpty()) return
        val apiJson = JsonUtils.toJson(jsonList)
        YouthLogger.d(
            TAG,
            "client_show-> $apiJson"
        )
        ApiService.instance.reportVideoEvent(
            CONTENT_SHOW,
            apiJson
        ).subscribe()
    }

    /**
     * 用户播放视频
     */
    @JvmStatic
    fun littleReportVideoClick(article: LittleVideoBean?, position: ArticleFromPosition) {
        // Only null is filtered out; there is no isByteDanceArticle or isFromFeed check, unlike
        // littleReportVideoStartPlay.
        if (null == article) {
            return
        }
        val id = article.id
        val adId = id?.toLongOrNull()
        val contentType = article.content_category
        val clickTime = System.currentTimeMillis() / 1000
        val json = JsonUtils.toJson(
            ArticleByteDancePlayEvent(
                adId = adId,
                contentCategory = contentType,
                clickTime = clickTime,
                clickSource = position.value,
                reqId = article.req_id
            )
        )
        YouthLogger.d(
            TAG,
            "${article.title}video_play startPlayVideo-> $json"
        )
        // This sends the same event name as a manual start in reportVideoStartPlay.
        ApiService.instance.reportVideoEvent(
            START_PLAY_VIDEO,
            json
        ).subscribe()
    }

    /**
     * 用户播放视频结束
     */
    @JvmStatic
    @JvmOverloads
    fun littleReportVideoFinishPlayFeed(article: LittleVideoBean?, position: ArticleFromPosition, duration: Long? = 0) {
        // Any non-null bean is reported, including one reached directly rather than through
        // littleReportVideoFinishPlay.
        if (null == article) {
            return
        }
        val id = article.id
        val adId = id?.toLongOrNull()
        val contentType = article.content_category
        val clickTime = System.currentTimeMillis() / 1000
        // A duration of 0 is not filtered here, unlike reportVideoEndPlay, so the default duration
        // is still sent.
        val json = JsonUtils.toJson(
            ArticleByteDancePlayEvent(
                adId = adId,
                contentCategory = contentType,
                clickTime = clickTime,
                playedPct = article.percent,
                endedPct = duration,
                reqId = article.req_id,
                clickSource = position.value
            )
        )
        YouthLogger.d(
            TAG,
            "${article.title}video_over endPlayVideo-> -$json"
        )

        // The event is always END_PLAY_VIDEO. The non-feed little-video path uses
        // LITTLE_FINISH_PLAY_VIDEO instead.
        ApiService.instance.reportVideoEvent(
            END_PLAY_VIDEO,
            json
        ).subscribe()

    }

    /**
     * These are compile-time constants, so the earlier methods can use them even though they are
     * declared at the end of the object.
     */
    private const val LITTLE_START_PLAY_VIDEO_AUTO = "video_play_draw"
    private const val LITTLE_FINISH_PLAY_VIDEO = "video_over_draw"


}
