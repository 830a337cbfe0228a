/*
 * Holds home and content settings as one data class whose defaults give a complete object when
 * constructor arguments are omitted. It covers article detail resources, report and comment-report
 * option lists, share and video parameters, guide texts and promotion settings. Report options
 * form a two-level tree of ReportItem values. Two properties have renamed JVM getters, and
 * matching explicit functions expose their values under the default getter names as well.
 */
package cn.callerio.news.model.config

import cn.callerio.news.model.ConfigExplainModel
import cn.callerio.news.model.HomeBannerConfigBean
import cn.callerio.news.model.RewardViewBean
import cn.callerio.news.service.share.ShareInfo

/**
 * Fields declared var can be changed after construction; the rest are fixed once built. In the
 * report_data default, only the item with id 3 carries a child list, and the other items pass null
 * for children.
 */
data class HomeContentConfig(
    var article_detail_open_model: Int = 1,//文章详情打开方式

    /**
     * 文章详情
     */
    @get:JvmName("articleResourceVersionCode") val article_resource_version_code: Int = 0,//文章css版本号
    val article_resource_url: String = "http://res.app.example/zip/6ca3d1cefcc1d8cbfefda622325f7a52.zip",//文章详情css样式zip包
    val feed_url: String = "",
    val is_three_user: Int = 1,
    val novice_red_open: Int = 1,//新手红包弹窗开关
    val red_image_url: String = "",//新手红包弹窗图片url
    val red_packet_url: String = "https://kd.app.example/h5/20190301taskcenter/index.html",//新手弹窗打开的地址

    val category_refresh: Long = 1800L,
    val feed_cache_time: Long = 4320L,

    val report_data: List<ReportItem> = listOf(
        ReportItem(1, "不喜欢", "( 不喜欢这类内容)", null),
        ReportItem(2, "内容水", "( 内容质量太差 )", null),
        ReportItem(
            3, "举报", "( 内容低俗,涉嫌广告等 )", listOf(
                ReportItem(1, "内容低俗", "", null),
                ReportItem(2, "标题夸张", "", null),
                ReportItem(3, "内容质量差", "", null),
                ReportItem(4, "图文不符", "", null),
                ReportItem(5, "旧文重复", "", null),
                ReportItem(6, "内容引起不适", "", null)
            )
        )
    ),

    /**
     * 评论举报
     */

    val comment_report_data: List<ReportItem> = listOf(
        ReportItem(1, "淫秽色情", "", null),
        ReportItem(2, "营销广告", "", null),
        ReportItem(3, "恶意谩骂", "", null),
        ReportItem(4, "违法信息", "", null),
        ReportItem(5, "虚假谣言", "", null)
    ),
    val guide_popup_time: Int = 0,

    /**
     * reward视频参数
     */
    val reward_view_bean: RewardViewBean = RewardViewBean(),

    /**
     * 全局说明
     */
    val explain: ConfigExplainModel? = null,


    /**
     * 分享参数
     */
    val share_fai_share_wxhy: Int = 1,
    val share_pyq_interval: Int = 5,
    val share_pyq_times: Int = 5,
    val share_pyq_url: String = "https://focus.app.example/article",
    val share_url: String = "https://focus.app.example/article",
    val share_image_list: ArrayList<String> = arrayListOf(),
    val share_interval_time: Int = 2,
    val share_effect_time: Int = 3,

    val hot_feed_page: ShareInfo = ShareInfo(), //热门列表分享文案

    val video_feed_conf: VideoFeedConf = VideoFeedConf(),
    val video_share_change_progress: Int = 30,
    val video_play_config: Int = 0,
    val area_url: String? = "",
    val area_version: Int = 0,
    var new_money: String = "1.30",
    var guide_mask_status: Int = 0,
    var guide_voice_url: String? = null,
    var share_bottom_guide_text_first: String? = null,
    var share_bottom_guide_text_second: String? = null,

    var share_bottom_guide_show_time: Long = 0,// 引导提示显示时长

    @get:JvmName("withdrawExchangeShow") var is_withdraw_exchange_show: Int = 0, // 是否在提现页面展示去兑换界面

    var small_video_surprise_red_circle: HashSet<Int> = hashSetOf(5, 20, 30),


    var channel_promote_conf: HomeBannerConfigBean? = null,
    val share_as_video: Int = 0  // 分享是否切换视频上传分享
) {
    // Callers also use the getter form of these two.
    fun getArticle_resource_version_code(): Int = article_resource_version_code

    // A property whose name starts with "is" gets a JVM getter of that same name, which would
    // clash with this function. The @get:JvmName on the property frees that name, and
    // getArticle_resource_version_code works the same way against its renamed getter.
    fun is_withdraw_exchange_show(): Int = is_withdraw_exchange_show
}
