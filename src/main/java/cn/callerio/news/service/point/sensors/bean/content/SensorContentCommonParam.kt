/*
 * Builds the common content parameters of a Sensors analytics event from one Article. The
 * constructor reads every reported value once, so later changes to the article do not reach these
 * properties. The article's extra_data text is parsed into ArticleSensor, which supplies the
 * experiment, recall, request and log ids. Two private helpers, isAd and contentType, read the
 * article field, so that field must be set before they run.
 */
package cn.callerio.news.service.point.sensors.bean.content

import android.text.TextUtils

import cn.callerio.news.config.ContentLookFrom
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleSensor
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam
import cn.callerio.news.utils.JsonUtils

/**
 * CMS 内容类
 * 神策埋点 --> 通用content
 */
open class SensorContentCommonParam : SensorBaseParam {
    /**
     * Marked transient so that Java serialization, and serializers that honour the transient
     * modifier, skip the event names and source objects and keep only the reported fields.
     */
    @Transient
    var eventElName: String
    @Transient
    var eventChName: String
    @Transient
    var article: Article? = null
    @Transient
    var hookMsgId: String? = null

    val content_id: String?
    val content_title: String?
    val content_type: String?
    val scene_id: String?

    //可为json 固还是用String类型
    val extra_data: String
    @Transient
    val extratData: ArticleSensor?
    val exp_id: String //实验的id
    val retrieve_id: String //召回的id
    val source_type: Int
    val request_time: String?
    val content_channel: String?
    val log_id: String // 日志id
    val current_module_sort: String?
    val author: String
    open val msg_id: String?
    open val compilation_id: String?
    val auto_play: String?
    val second_channel_id: String?

    @JvmOverloads
    constructor(eventElName: String, eventChName: String, article: Article?, hookMsgId: String? = null) : super(
        eventElName,
        eventChName
    ) {
        this.eventElName = eventElName
        this.eventChName = eventChName
        // Assigned before content_id and content_type are computed, because isAd and contentType
        // read this field rather than the constructor argument.
        this.article = article
        this.hookMsgId = hookMsgId
        content_id =
            if (isAd()) {
                // An ad with an empty or missing id reports "0", while a non-ad keeps its id as
                // is, null included.
                if (TextUtils.isEmpty(article?.id)) "0" else this.article?.id
            } else {
                article?.id
            }

        content_title = this.article?.title

        content_type = contentType()

        scene_id = ContentLookFrom.getSensorName(this.article?.scene_id)

        extra_data = this.article?.extra_data.toString()

        // When parsing gives null, the ids read below fall back to "" and request_time stays null.
        extratData = JsonUtils.fromJson(extra_data, ArticleSensor::class.java)
        exp_id = extratData?.exp_id ?: ""
        retrieve_id = extratData?.retrieve_id ?: ""
        source_type = this.article?.source_type ?: 0
        request_time = extratData?.request_time
        // An empty content_channel falls back to the category name, so an article with
        // content_channel "" and catname "news" reports "news"; with no article the value is "".
        content_channel =
                if (TextUtils.isEmpty(article?.content_channel))
                    if (article == null)
                        "" else
                        article.catname ?: ""
                else article?.content_channel
        log_id = extratData?.log_id ?: ""
        current_module_sort = this.article?.statisticsPosition?.toString()
        author = this.article?.account_name ?: ""
        // An id passed in by the caller takes precedence over the article's own msg_id.
        msg_id = hookMsgId ?: this.article?.msg_id
        compilation_id = this.article?.compilation_id
        auto_play = this.article?.auto_play
        second_channel_id = this.article?.second_channel_id
    }

    /**
     * An article counts as an ad whenever positionId is non-null, whatever its other fields hold.
     */
    private fun isAd(): Boolean {
        return article?.positionId != null
    }

    private fun contentType(): String {
        // A non-null content_type_cover is reported as is. Otherwise the first matching rule wins,
        // so an article with article_type 11 and ctype 3 gets the short-video card label rather
        // than the video label. The ad check only applies after both article_type checks.
        return if (article?.content_type_cover != null)
            if(article?.content_type_cover != null)
                this.article?.content_type_cover ?: ""
            else
                ""
        else
            when {
                article?.article_type == 9 -> {
                    "爆款视频"
                }
                article?.article_type == 11||article?.article_type == 12 -> {
                    "抖音卡片小视频"
                }
                isAd() -> {
                    "广告"
                }
                article?.ctype == 3 -> {
                    "视频"
                }
                article?.ctype == 8 -> {
                    "小视频"
                }
                article?.isTopic == true -> {
                    "专题"
                }
                else -> {
                    "文章"
                }
            }
    }


    /**
     * Lists only a subset of the properties, so some fields, such as msg_id and source_type, never
     * appear in logs.
     */
    override fun toString(): String {
        return "SensorContentCommonParam(eventElName='$eventElName', eventChName='$eventChName', article=$article, " +
                "content_id=$content_id, content_title=$content_title, content_type=$content_type, " +
                "scene_id=$scene_id, " +
                "exp_id=$exp_id, retrieve_id=$retrieve_id, request_time=$request_time, " +
                "content_channel=$content_channel, log_id=$log_id, current_module_sort=$current_module_sort, " +
                "author=$author, extra_data=$extra_data)"
    }


}
