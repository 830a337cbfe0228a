/*
 * Carries the ad placement settings that arrive as JSON. Each constructor property is bound to a
 * snake_case key by Gson's SerializedName, so renaming a Kotlin property leaves the mapping
 * intact, while editing a key string changes which JSON field fills it. Most placements have a
 * position id string, and placements that insert ads into a list also have an insert index and an
 * insert interval as Ints. Preloading is described by six lists of ModuleMediaPreload, and the
 * nested VideoMediaReserve, SpecialMediaConfig and PromoteMediaValueConfig objects carry their own
 * settings. Every property is a val, but whoever holds the object can still change the ArrayList
 * contents.
 */
package cn.callerio.news.mob.config.bean

import cn.callerio.news.mob.cache.bean.SpecialMediaConfig
import cn.callerio.news.mob.constants.bean.VideoMediaReserve
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 媒体广告配置
 */
class ModuleMediaConfig(
    //开机启动定位id
    @SerializedName("splash_position_id")
    val splashPositionId: String?,
    //开机启动列表流定位id
    @SerializedName("splash_list_flow_position_id")
    val splashListFlowPositionId: String?,
    //开机启动超时处理时间
    @SerializedName("splash_request_timeout")
    val splashRequestTimeout: Long?,
    //文章列表广告插入位置
    @SerializedName("article_feed_insert_index")
    val articleFeedInsertIndex: Int?,
    //文章列表广告间隔
    @SerializedName("article_feed_insert_interval")
    val articleFeedInsertInterval: Int?,
    //文章列表广告定位id
    @SerializedName("article_feed_insert_position_id")
    val articleFeedInsertPositionId: String?,
    //文章列表绑定滑动速度
    @SerializedName("article_feed_bind_scroll_speed")
    val articleFeedBindScrollSpeed: Int? = 80,
    //文章详情广告插入位置
    @SerializedName("article_detail_insert_index")
    val articleDetailInsertIndex: Int?,
    //文章详情广告间隔
    @SerializedName("article_detail_insert_interval")
    val articleDetailInsertInterval: Int?,
    //文章详情广告定位id
    @SerializedName("article_detail_position_id")
    val articleDetailPositionId: String?,
    //文章详情特殊位广告定位id
    @SerializedName("article_detail_special_position_id")
    val articleDetailSpecialPositionId: String?,
    //视频流广告插入位置
    @SerializedName("video_feed_insert_index")
    val videoFeedInsertIndex: Int?,
    //视频流广告间隔
    @SerializedName("video_feed_insert_interval")
    val videoFeedInsertInterval: Int?,
    //视频流广告定位id
    @SerializedName("video_feed_insert_position_id")
    val videoFeedInsertPositionId: String?,
    //视频流广告保留超时时间
    @SerializedName("video_feed_media_retention_time")
    val videoFeedMediaRetentionTime: Int?,
    //视频流插播广告插入位置
    @SerializedName("video_feed_banner_insert_index")
    val videoFeedBannerInsertIndex: Int?,
    //视频流插播广告间隔
    @SerializedName("video_feed_banner_insert_interval")
    val videoFeedBannerInsertInterval: Int?,
    //视频流插播广告展示时间
    @SerializedName("video_feed_banner_video_duration")
    val videoFeedBannerVideoDuration: Long?,
    //视频流插播获取视频计时时间间隔
    @SerializedName("video_feed_banner_video_time")
    val videoFeedBannerVideoTime: Long?,
    //视频详情界面广告插入位置
    @SerializedName("video_detail_insert_index")
    val videoDetailInsertIndex: Int?,
    //视频详情界面广告间隔
    @SerializedName("video_detail_insert_interval")
    val videoDetailInsertInterval: Int?,
    //视频详情界面广告定位id
    @SerializedName("video_detail_position_id")
    val videoDetailPositionId: String?,
    //小视频界面广告插入位置
    @SerializedName("little_video_feed_insert_index")
    val littleVideoFeedInsertIndex: Int?,
    //小视频界面广告间隔
    @SerializedName("little_video_feed_insert_interval")
    val littleVideoFeedInsertInterval: Int?,
    //小视频界面广告定位id
    @SerializedName("little_video_feed_insert_position_id")
    val littleVideoFeedInsertPositionId: String?,

    //评论广告定位id
    @SerializedName("comment_position_id")
    val commentPositionId: String?,
    //任务中心激励广告定位id
    @SerializedName("task_center_reward_position_id")
    val taskCenterRewardPositionId: String?,
    //小视频激励广告定位id
    @SerializedName("small_video_reward_position_id")
    val smallVideoRewardPositionId: String?,
    //文章流全局预加载广告配置列表
    @SerializedName("article_feed_preload_list")
    val articleFeedPreloadList: ArrayList<ModuleMediaPreload>,
    //文章详情全局预加载广告配置列表
    @SerializedName("article_detail_preload_list")
    val articleDetailPreloadList: ArrayList<ModuleMediaPreload>,
    //文章详情特殊位全局预加载广告配置列表
    @SerializedName("article_detail_special_preload_list")
    val articleDetailSpecialPreloadList: ArrayList<ModuleMediaPreload>,
    //任务中心激励全局预加载广告配置列表
    @SerializedName("task_center_reward_preload_list")
    val taskCenterRewardPreloadList: ArrayList<ModuleMediaPreload>,
    //小视频激励全局预加载广告配置列表
    @SerializedName("small_video_reward_preload_list")
    val smallVideoRewardPreloadList: ArrayList<ModuleMediaPreload>,
    //浏览激励全局预加载广告配置列表
    @SerializedName("browse_media_reward_preload_list")
    val browseMediaRewardPreloadList: ArrayList<ModuleMediaPreload>,
    //激励广告加载弹窗关闭时间
    @SerializedName("reward_loading_dialog_close_time")
    val rewardLoadingDialogCloseTime: Int?,
    //特殊广告插入权重
    @SerializedName("special_media_insert_weight")
    val specialMediaInsertWeight: Int?,
    //是否上传用户特征值
    @SerializedName("send_user_characteristic_value")
    val sendUserCharacteristicValue: Boolean?,
    //广告创意对比数据
    @SerializedName("contrast_data")
    val mediaContrastData: String?,
    //视频广告保留
    @SerializedName("video_media_reserve")
    val videoMediaReserve: VideoMediaReserve?,
    //信息流广告保留
    @SerializedName("list_flow_media_reserve")
    val listFlowMediaReserve: VideoMediaReserve?,
    //语音广告配置
    @SerializedName("voice_media_config")
    val voiceMediaConfig: SpecialMediaConfig? = null,
    //文章浏览广告配置
    @SerializedName("browse_media_config")
    val browseMediaConfig: SpecialMediaConfig? = null,
    //营销广告配置
    @SerializedName("market_media_config")
    val marketMediaConfig: SpecialMediaConfig? = null,
    //广告订单返现金额
    @SerializedName("media_order_cash_back_amount")
    val mediaOrderCashBackAmount: Int? = 0,
    //广告价值配置
    @SerializedName("promote_media_value_config")
    val promoteMediaValueConfig: PromoteMediaValueConfig? = null
) : Serializable {
    // This is the class's only override. It is not a data class and defines no equals or hashCode,
    // so two instances holding identical settings compare unequal and hash differently. Any check
    // for changed configuration must compare properties explicitly. Defaults such as 80 for
    // articleFeedBindScrollSpeed, null for the three SpecialMediaConfig properties and 0 for
    // mediaOrderCashBackAmount are Kotlin constructor defaults. They take effect only when the
    // constructor runs with that argument omitted. Properties declared without a default must
    // always be passed.
    override fun toString(): String {
        // Prints every constructor property in declaration order as name=value, and a missing
        // nullable value shows as null. The preload lists expand through
        // ModuleMediaPreload.toString, so a list with one entry prints as
        // articleFeedPreloadList=[ModuleMediaPreload(preloadCount=2,
        // preloadMediaType=ListFlowMedia, preloadPositionId=p1)]. The nested reserve, special and
        // promote objects print through their own toString. mediaContrastData is printed in full.
        // A property added to the constructor is not printed until a matching line is added here,
        // with the comma-and-space separator kept on every entry except the last.
        return "ModuleMediaConfig(" +
                "splashPositionId=$splashPositionId, " +
                "splashListFlowPositionId=$splashListFlowPositionId, " +
                "splashRequestTimeout=$splashRequestTimeout, " +
                "articleFeedInsertIndex=$articleFeedInsertIndex, " +
                "articleFeedInsertInterval=$articleFeedInsertInterval, " +
                "articleFeedInsertPositionId=$articleFeedInsertPositionId, " +
                "articleFeedBindScrollSpeed=$articleFeedBindScrollSpeed, " +
                "articleDetailInsertIndex=$articleDetailInsertIndex, " +
                "articleDetailInsertInterval=$articleDetailInsertInterval, " +
                "articleDetailPositionId=$articleDetailPositionId, " +
                "articleDetailSpecialPositionId=$articleDetailSpecialPositionId, " +
                "videoFeedInsertIndex=$videoFeedInsertIndex, " +
                "videoFeedInsertInterval=$videoFeedInsertInterval, " +
                "videoFeedInsertPositionId=$videoFeedInsertPositionId, " +
                "videoFeedMediaRetentionTime=$videoFeedMediaRetentionTime, " +
                "videoFeedBannerInsertIndex=$videoFeedBannerInsertIndex, " +
                "videoFeedBannerInsertInterval=$videoFeedBannerInsertInterval, " +
                "videoFeedBannerVideoDuration=$videoFeedBannerVideoDuration, " +
                "videoFeedBannerVideoTime=$videoFeedBannerVideoTime, " +
                "videoDetailInsertIndex=$videoDetailInsertIndex, " +
                "videoDetailInsertInterval=$videoDetailInsertInterval, " +
                "videoDetailPositionId=$videoDetailPositionId, " +
                "littleVideoFeedInsertIndex=$littleVideoFeedInsertIndex, " +
                "littleVideoFeedInsertInterval=$littleVideoFeedInsertInterval, " +
                "littleVideoFeedInsertPositionId=$littleVideoFeedInsertPositionId, " +
                "commentPositionId=$commentPositionId, " +
                "taskCenterRewardPositionId=$taskCenterRewardPositionId, " +
                "smallVideoRewardPositionId=$smallVideoRewardPositionId, " +
                "articleFeedPreloadList=$articleFeedPreloadList, " +
                "articleDetailPreloadList=$articleDetailPreloadList, " +
                "articleDetailSpecialPreloadList=$articleDetailSpecialPreloadList, " +
                "taskCenterRewardPreloadList=$taskCenterRewardPreloadList, " +
                "smallVideoRewardPreloadList=$smallVideoRewardPreloadList, " +
                "browseMediaRewardPreloadList=$browseMediaRewardPreloadList, " +
                "rewardLoadingDialogCloseTime=$rewardLoadingDialogCloseTime, " +
                "specialMediaInsertWeight=$specialMediaInsertWeight, " +
                "sendUserCharacteristicValue=$sendUserCharacteristicValue, " +
                "mediaContrastData=$mediaContrastData, " +
                "videoMediaReserve=$videoMediaReserve, " +
                "listFlowMediaReserve=$listFlowMediaReserve, " +
                "voiceMediaConfig=$voiceMediaConfig, " +
                "browseMediaConfig=$browseMediaConfig, " +
                "marketMediaConfig=$marketMediaConfig, " +
                "mediaOrderCashBackAmount=$mediaOrderCashBackAmount, " +
                "promoteMediaValueConfig=$promoteMediaValueConfig" +
                ")"
    }
}
