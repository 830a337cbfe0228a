/*
 * Declares the app's HTTP endpoints as a Retrofit interface and builds one shared implementation
 * of it lazily in the companion object. Callers get that implementation through instance or
 * getInstance(), call a method, and subscribe to the RxJava 2 type it returns. The request is sent
 * on subscription. The scalars converter turns the response body into plain strings or primitives,
 * Gson handles model types, and ResponseBody is handed over raw. Relative paths resolve against
 * the server URL that is read when the instance is first built, while methods taking @Url or an
 * absolute path can reach other hosts. Most replies come wrapped in BaseResponseModel,
 * ListResponseModel, RESTResult or CommentResponse, and callers interpret those envelopes.
 */
package cn.callerio.news.network.api

import cn.callerio.news.basic.network.YouthApiServiceConfig
import cn.callerio.news.mob.config.bean.ModuleMediaConfig
import cn.callerio.news.mob.module.browse.bean.BrowseTaskAward
import cn.callerio.news.mob.module.browse.bean.BrowseTaskDetail
import cn.callerio.news.mob.module.browse.bean.BrowseTaskList
import cn.callerio.news.mob.module.browse.bean.BrowseTaskStatus
import cn.callerio.news.model.AcceptEggRewardModel
import cn.callerio.news.model.AcceptRewardModel
import cn.callerio.news.model.AlipayParamsTask
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.ArticleDetailHttpInfo
import cn.callerio.news.model.ArticleDetailsBean
import cn.callerio.news.model.ArticleFollowUserResponse
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.BindAlipayTask
import cn.callerio.news.model.BindInviteCodeBean
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.CityModel
import cn.callerio.news.model.CommentResponse
import cn.callerio.news.model.DailyWithdrawConfig
import cn.callerio.news.model.DialogInfo
import cn.callerio.news.model.DialogInfoConvert
import cn.callerio.news.model.DialogTextBean
import cn.callerio.news.model.ExchangeRecords
import cn.callerio.news.model.Feed
import cn.callerio.news.model.FeedBackMessage
import cn.callerio.news.model.FeedRedPackageResponse
import cn.callerio.news.model.FeedRedPackageResult
import cn.callerio.news.model.HomeExitModel
import cn.callerio.news.model.HomePopup
import cn.callerio.news.model.HomeTask
import cn.callerio.news.model.HomeTitleV212Bean
import cn.callerio.news.model.ListResponseModel
import cn.callerio.news.model.LittleProductModel
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.LotteryConfig
import cn.callerio.news.model.ManualRewardModel
import cn.callerio.news.model.Money
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.NewPackage
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.NewcomerReader
import cn.callerio.news.model.NewcomerStepExtract
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.RESTResult
import cn.callerio.news.model.ReadSchedule
import cn.callerio.news.model.Record
import cn.callerio.news.model.RecordDes
import cn.callerio.news.model.RedPacketModel
import cn.callerio.news.model.RedPacketMoney
import cn.callerio.news.model.RedWithDrawMoneyCallback
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.SearchUser
import cn.callerio.news.model.ShareC
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.SimpleMobRoi10Config
import cn.callerio.news.model.SimpleTaskData
import cn.callerio.news.model.SystemInitModel
import cn.callerio.news.model.SystemNotice
import cn.callerio.news.model.TimerClickResult
import cn.callerio.news.model.TopicContentData
import cn.callerio.news.model.TopicDetailTaskData
import cn.callerio.news.model.UserFollowListModel
import cn.callerio.news.model.UserHomeInfoModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.Version
import cn.callerio.news.model.WidgetCardInfo
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.browse.bean.BrowseEarnData
import cn.callerio.news.model.browse.bean.BrowseEarnReward
import cn.callerio.news.model.browse.bean.BrowseEarnState
import cn.callerio.news.model.browse.bean.BrowseEarnStatus
import cn.callerio.news.model.browse.bean.BrowseEarnTask
import cn.callerio.news.model.clockpacket.ClockPacketTask
import cn.callerio.news.model.clockpacket.LuckDrawResult
import cn.callerio.news.model.clockpacket.ResponseConfig
import cn.callerio.news.model.clockpacket.RewardHisItem
import cn.callerio.news.model.config.AppAdConfig
import cn.callerio.news.model.config.AppVersionConfig
import cn.callerio.news.model.config.HomeContentConfig
import cn.callerio.news.model.config.HomeStyleConfig
import cn.callerio.news.model.home.HotFeedBean
import cn.callerio.news.model.home.HotSearchResponse
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.http.HttpRewardInfo
import cn.callerio.news.model.mytab.UserCenterDataInfo
import cn.callerio.news.model.mytab.UserCenterItemInfo
import cn.callerio.news.model.step.StepConfig
import cn.callerio.news.model.step.StepRnk
import cn.callerio.news.model.step.WithdrawList
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.TaskCenterTaskInfo
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.service.share.WxAuthInfo
import cn.callerio.news.ui.ai.ChatConfigBean
import cn.callerio.news.ui.ai.ChatResultBean
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleDetailThumbsUpInfo
import cn.callerio.news.ui.market.bean.MarketBrowseReward
import cn.callerio.news.ui.market.bean.MarketMain
import cn.callerio.news.ui.sentence.model.SentenceChannelItem
import cn.callerio.news.ui.sentence.model.SentenceImageItem
import cn.callerio.news.ui.sentence.model.SentenceModel

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getLittleVideoList(@Url api: String,
                           @Query("op") op: Int?,
                           @Query("behot_time") behotTime: Long?,
                           @Query("page") page: Int
    ): Observable<BaseResponseModel<ArrayList<LittleVideoBean>>>

    /**
     * POST with no parameters, so Retrofit sends an empty request body. The RedPacketModel arrives
     * inside the envelope.
     */
    @POST("v6/user/apprentice_red.json")
    fun apprenticeRed(): Observable<BaseResponseModel<RedPacketModel>>

    /**
     * Differs from liuLan below only in the case of its first letter, and both exist as separate
     * methods. Callers must match the case to get this no-argument call rather than the one
     * posting task_id.
     */
    @POST("v5/LiuLan/ts.json")
    fun LiuLan(): Observable<BaseResponseModel<ShareC>>

    // 浏览红包
    @FormUrlEncoded
    @POST("v5/LiuLan/callback.json")
    fun liuLan(@Field("task_id") id: String): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    // 已读文章上报
    @FormUrlEncoded
    @POST("v3/article/shows.json")
    fun articleShow(@Field("ids") ids: String, @Field("catid") catid: String,
                    @Field("from") from: String): Observable<BaseResponseModel<Unit>>

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment the base URL carries. A null id leaves the id query out entirely.
     */
    @GET("/v5/article/contentDetail.json")
    fun contentDetail(@Query("id") id: String?): Observable<BaseResponseModel<List<LittleVideoBean>>>

    /**
     * ids is a single form field, so the caller must join several ids into one string before the
     * call. The Unit payload leaves only the envelope to inspect.
     */
    @FormUrlEncoded
    @POST("v5/ads/shows.json")
    fun ads_shows(@Field("ids") ids: String): Observable<BaseResponseModel<Unit>>

    /**
     * Posts one aid field. Success or failure is read from the envelope alone, because the payload
     * is Unit.
     */
    @FormUrlEncoded
    @POST("v5/ads/read.json")
    fun ads_read(@Field("aid") aid: String): Observable<BaseResponseModel<Unit>>

    // 获取用户阅读文章的时长
    @FormUrlEncoded
    @POST("v5/user/stay.json")
    fun readTime(@Field("second") second: Long?, @Field("type") type: Int?): Observable<BaseResponseModel<Unit>>

    // 阅读文章后获取红包
    @FormUrlEncoded
    @POST("v5/article/completeRed.json")
    fun rewardCompleteRed(@Field("id") artile_id: String,
                          @Field("type") type: String): Observable<BaseResponseModel<AcceptRewardModel>>

    //获取抽取的省份列表
    @GET
    fun cityList(@Url url: String): Observable<List<CityModel>>

    /**
     * Gson parses the reply straight into a string map with no envelope type. Numbers and booleans
     * are read as strings, but a nested object or array value would fail parsing and end the
     * Observable with an error.
     */
    @POST("v6/count/active.json")
    fun countActive(): Observable<Map<String, String>>

    //清除阅读历史
    @GET("v6/clear/history.json")
    fun clearHistory(): Observable<BaseResponseModel<Void>>

    //清空定时红包记录
    @GET("v5/TimingRedBag/clear.json")
    fun clearClockPacketData(@Query("type") type: Int = 0
    ): Observable<BaseResponseModel<List<RewardHisItem>>>

    //清空消息
    @FormUrlEncoded
    @POST("v6/user/notification/clear.json")
    fun clearMessage(@Field("action") action: String, @Field("request_time") request_time: Long): Observable<RESTResult<Unit>>

    // 阅读文章领取奖励
    @GET("v17/Article/readReward.json")
    fun readReward(): Observable<BaseResponseModel<HomeTask>>

    /**
     * Posts five identifiers as non-null form fields, so callers must supply a value even when one
     * is unavailable. It parses into the same SystemInitModel that init returns.
     */
    @FormUrlEncoded
    @POST("v6/count/start.json")
    fun countStart(@Field("device_id") device_id: String, @Field("uid") uid: String,
                   @Field("szlm_ddid") szlm_ddid: String, @Field("androidid") androidid: String, @Field("imei") imei: String): Observable<BaseResponseModel<SystemInitModel>>

    //浏览广告上报
    @FormUrlEncoded
    @POST("v6/ad/census.json")
    fun adCensus(@Field("data") data: String): Observable<ListResponseModel<List<Void>>>

    //获取阅读历史
    @GET("v17/Article/getHistoryList.json")
    fun getHistoryList(@Query("page") page: Int?): Observable<BaseResponseModel<ArrayList<Article>>>

    //清除阅读历史
    @GET("v17/Article/clearHistory.json")
    fun clearArticleHistory(): Observable<BaseResponseModel<String>>

    //手机号登录
    @FormUrlEncoded
    @POST("v3/user/mobile/login.json")
    fun loginByPhone(@Field("mobile") mobile: String,
                     @Field("password") password: String,
                     @Field("code") code: String,
                     @Field("inviteCode") inviteCode: String,
                     @Field("validate") validate: String
    ): Observable<BaseResponseModel<UserInfo>>

    //点击广告上报
    @FormUrlEncoded
    @POST("v5/nameless/adlickend.json")
    fun adlickend(@Field("task_id") aid: String): Observable<BaseResponseModel<Map<String, String>>>

    /**
     * Returns a raw ResponseBody that Retrofit hands over unparsed. The subscriber owns it and
     * must read or close it so the pooled connection is released.
     */
    @FormUrlEncoded
    @POST("v5/nameless/adlickstart.json")
    fun adlickstart(@Field("task_id") aid: String): Observable<ResponseBody>

    /**
     * Shares its path with reportBrowseTaskPageComplete further down. This variant posts only
     * task_id and leaves the reply unparsed.
     */
    @FormUrlEncoded
    @POST("v5/nameless/bannerstatus.json")
    fun bannerstatus(@Field("task_id") aid: String): Observable<ResponseBody>

    /**
     * Same shape as adlickend under a different path group. The data part of the reply is parsed
     * as a string-to-string map.
     */
    @FormUrlEncoded
    @POST("v5/Sousuo/playEnd.json")
    fun newAdlickend(@Field("task_id") taskId: String): Observable<BaseResponseModel<Map<String, String>>>

    /**
     * Raw-body variant, so the same duty to read or close the body applies.
     */
    @FormUrlEncoded
    @POST("v5/Sousuo/playStart.json")
    fun newAdlickstart(@Field("task_id") taskId: String): Observable<ResponseBody>

    /**
     * Posts only task_id. The raw reply must be consumed by the caller.
     */
    @FormUrlEncoded
    @POST("v5/Sousuo/playStatus.json")
    fun newBannerstatus(@Field("task_id") taskId: String): Observable<ResponseBody>

    /**
     * Pairs with searchStart in the same path group. The call adapter turns only non-2xx statuses
     * into errors, and the rest is left to the caller reading the raw text.
     */
    @FormUrlEncoded
    @POST("v5/Sousuo/adlickend.json")
    fun searchEnd(@Field("task_id") task_id: String): Observable<ResponseBody>

    /**
     * Counterpart of searchEnd. It also returns an unparsed body that must be closed after use.
     */
    @FormUrlEncoded
    @POST("v5/Sousuo/adlickstart.json")
    fun searchStart(@Field("task_id") task_id: String):
            Observable<ResponseBody>


    //上报阅读流程
    @FormUrlEncoded
    @POST("v6/article/push/end.json")
    fun article_push_end(@Field("id") id: String, @Field("rid") rid: String): Observable<BaseResponseModel<Unit>>

    // 初始化接口
    @FormUrlEncoded
    @POST("v6/system/init.json")
    fun init(@Field("androidid") androidid: String): Observable<BaseResponseModel<SystemInitModel>>

    //获取兑换记录
    @GET("v2/user/exchange/lists.json")
    fun getExchangeRecords(@Query("type") type: Int?, @Query("page") page: Int?): Observable<BaseResponseModel<ArrayList<ExchangeRecords>>>

    // 文章接口
    @GET
    fun getArticleList(@Url api: String,
                       @Query("catid") catid: String,
                       @Query("op") op: Int?,
                       @Query("behot_time") behotTime: Long?,
                       @Query("oid") oid: String,
                       @Query("video_catid") video_catid: String,
                       @Query("page") page: Int,
                       @Query("sub_category") sub_category: String = "0"): Observable<BaseResponseModel<ArrayList<Article>>>

    // 文章正文
    @FormUrlEncoded
    @POST
    fun getArticleContent(@Field("id") article_id: String,
                          @Field("signature") signature: String,
                          @Url url: String = ZQNetUtils.getServerV16Url() + "/v16/api/content/article/content"
    ): Observable<BaseResponseModel<ArticleDetailHttpInfo>>


    /**
     * One of four argument-free config reads, along with getAppAdConfig, getHomeStyleConfig and
     * getHomeContentConfig. They differ only in path and in the model the envelope's data is
     * parsed into.
     */
    @GET("v15/config/info.json")
    fun getAppConfig(): Observable<BaseResponseModel<AppVersionConfig>>


    // 频道列表
    @GET("v3/user/getinfo.json")
    fun getChannel(): Observable<BaseResponseModel<ArrayList<ChannelItem>>>

    // 视频频道列表
    @GET("v17/user/getvideocate.json")
    fun getVideoChannel(): Observable<BaseResponseModel<ArrayList<ChannelItem>>>

    // 评论接口
    @GET("v2/comment/lists/get.json")
    fun getComment(@Query("article_id") article_id: String, @Query("source_type") source_type: Int,
                   @Query("since_id") since_id: String, @Query("max_id") max_id: String,
                   @Query("isnew") isnew: Int?, @Query("ctype") ctype: Int = 0): Observable<CommentResponse<ArrayList<Void>>>


    // 获取收藏列表
    @GET("v3/user/collect/get.json")
    fun getMyCollection(@Query("page") page: Int?, @Query("type") type: Int?): Observable<ListResponseModel<ArrayList<Article>>>

    // 获取微信授权信息
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWxAccessToken(@Query("grant_type") opentype: String,
                         @Query("appid") appid: String,
                         @Query("secret") secret: String,
                         @Query("code") code: String): Observable<WxAuthInfo>


    // 获取微信用户信息
    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWxUserInfo(@Query("access_token") access_token: String,
                      @Query("openid") openid: String): Observable<WxAuthInfo>

    // 获取支付宝信息
    @POST("V5/Alipay/getAuthParams.json")
    fun getAuthParams(): Observable<BaseResponseModel<AlipayParamsTask>>

    // 支付宝授权回调
    @FormUrlEncoded
    @POST("V5/Alipay/authCallback.json")
    fun getAuthCallback(@Field("alipayUid") alipayUid: String, @Field("authCode") authCode: String): Observable<BaseResponseModel<BindAlipayTask>>

    // 文章评论点赞接口
    @FormUrlEncoded
    @POST("v5/comment/like/put.json")
    fun commentPrise(@Field("article_id") article_id: String, @Field("source_type") source_type: Int,
                     @Field("commentid") commentid: String, @Field("subid") subid: String,
                     @Field("sub_type") sub_type: Int?, @Field("ctype") ctype: Int = 0): Observable<ResponseBody>

    // 短信验证码
    @FormUrlEncoded
    @POST("v3/user/sms_send.json")
    fun sendSms(@Field("mobile") mobile: String,
                @Field("action") action: String,
                @Field("sms_type") type: String,
                @Field("recode") reCode: String): Observable<BaseResponseModel<Map<String, String>>>

    // 提现支付宝绑定
    @FormUrlEncoded
    @POST("v5/alipay/bind.json")
    fun bindAlipay(@Field("type") type: Int?, @Field("username") username: String,
                   @Field("idcard") idcard: String, @Field("mobile") mobile: String, @Field("code") code: String): Observable<BaseResponseModel<Map<String, String>>>

    // 微信绑定
    @FormUrlEncoded
    @POST("v5/wechat/binding5.json")
    fun bindWx(@Field("type") type: Int?, @Field("appid") appid: String,
               @Field("code") code: String): Observable<BaseResponseModel<Map<String, String>>>

    // 微信提现
    @FormUrlEncoded
    @POST("v5/wechat/withdraw2.json")
    fun wechat_withdraw(@Field("type") type: Int?, @Field("username") username: String,
                        @Field("money") money: String, @Field("extra") extra: String): Observable<ResponseBody>

    // 评论回复
    @FormUrlEncoded
    @POST("v2/comment/submit/put.json")
    fun postComment(@Field("article_id") article_id: String, @Field("source_type") source_type: Int,
                    @Field("commentid") commentid: String, @Field("sub_commentid") sub_commentid: String,
                    @Field("ruid") ruid: String, @Field("content") content: String, @Field("isnew") isnew: Int?,
                    @Field("ctype") ctype: Int = 0): Observable<BaseResponseModel<ArticleComment>>

    // 首页话题内容
    @GET("v17/topic/floatTopic.json")
    fun articleTopic(): Observable<BaseResponseModel<Article>>

    // 置顶文章
    @POST("v6/article/top2.json")
    fun articleTop(): Observable<BaseResponseModel<List<Article>>>

    //步数排行
    @GET("v17/Step/rank.json")
    fun stepRank(): Observable<BaseResponseModel<StepRnk>>

    //提现记录
    @GET("v17/Step/withdraw_list.json")
    fun withdrawList(): Observable<BaseResponseModel<WithdrawList>>

    //签到
    @POST("v17/UserRed/doCard.json")
    fun clockIn(): Observable<ResponseBody>

    //步数配置
    @GET("v17/Step/info.json")
    fun stepConfig(): Observable<BaseResponseModel<StepConfig>>

    /**
     * Parses the ad configuration into AppAdConfig. There are no query parameters.
     */
    @GET("v15/config/adconfig.json")
    fun getAppAdConfig(): Observable<BaseResponseModel<AppAdConfig>>

    /**
     * Parses the home style configuration into HomeStyleConfig.
     */
    @GET("v15/config/style.json")
    fun getHomeStyleConfig(): Observable<BaseResponseModel<HomeStyleConfig>>

    /**
     * Parses the home content configuration into HomeContentConfig.
     */
    @GET("v15/config/content.json")
    fun getHomeContentConfig(): Observable<BaseResponseModel<HomeContentConfig>>

    /**
     * Posts the mobile number as the only form field and reads the reply's data as a string map.
     */
    @FormUrlEncoded
    @POST("v3/user/check/mobile.json")
    fun checkPassword(@Field("mobile") mobile: String): Observable<BaseResponseModel<Map<String, String>>>

    /**
     * POST without any parameters, so Retrofit sends an empty body. The reply shape matches
     * checkPassword.
     */
    @POST("v3/user/check/user/mobile.json")
    fun checkPasswordByUid(): Observable<BaseResponseModel<Map<String, String>>>

    // 获取UA
    @FormUrlEncoded
    @POST("v17/Article/getUserAgent.json")
    fun getUA(@Field("model") model: String, @Field("ua") ua: String): Observable<BaseResponseModel<Map<String, String>>>

    // 更新用户信息
    @FormUrlEncoded
    @POST("v3/user/update/put.json")
    fun updateUserInfo(@Field("nickname") nickname: String?, @Field("desc") desc: String?,
                       @Field("sex") sex: Int?, @Field("birthday") birthday: String?, @Field("area") area: String?): Observable<BaseResponseModel<UserInfo>>

    // 上传头像
    @Multipart
    @POST("v3/user/upload/photo.json")
    fun uploadAvatar(@Part file: MultipartBody.Part): Observable<BaseResponseModel<UserInfo>>

    // 视频领取
    @FormUrlEncoded
    @POST("/v5/Article/getVideoReward.json")
    fun getVideoReward(@Field("action") type: String): Observable<BaseResponseModel<DialogInfoConvert>>

    @POST("v6/article/share/put.json")
    @FormUrlEncoded
    fun articleShare(@Field("article_id") article_id: String, @Field("stype") stype: String,
                     @Field("from") from: Int, @Field("new_user") new_user: Int, @Field("source_type") source_type: Int,
                     @Field("category") category: String, @Field("ctype") ctype: Int?): Observable<BaseResponseModel<NavDialogInfo>>

    /**
     * As a GET, account_id and stype travel in the query string rather than a form body.
     */
    @GET("v2/account/share/put.json")
    fun shareAccountCallback(@Query("account_id") account_id: String, @Query("stype") stype: String): Observable<BaseResponseModel<Unit>>

    // 历史记录
    @GET("v17/article/getHistoryList.json")
    fun fetchArticleHistory(@Query("page") page: Int): Observable<BaseResponseModel<List<Article>>>

    /**
     * The reply is wrapped in RESTResult instead of BaseResponseModel, so success is judged
     * through that type's fields.
     */
    @GET("v6/clear/newuser.json")
    fun newUser(): Observable<RESTResult<Unit>>

    // 是否存在金蛋
    @GET("v5/Timer/info.json")
    fun rewardInfo(@Query("type") type: String? = null): Observable<BaseResponseModel<RewardGoldEgg>>

    // 获取金蛋奖励
    @FormUrlEncoded
    @POST("v5/Timer/getReward.json")
    fun rewardGoldEggAcquire(@Field("status") status: Int,
                             @Field("type") type: String? = null,
                             @Field("media_extra") mediaExtra: String = ""
    ): Observable<BaseResponseModel<RewardGoldEgg>>

    // 打开金蛋
    @FormUrlEncoded
    @POST("v5/Timer/getRewardType.json")
    fun rewardGoldEggOpen(@Field("article_id") article_id: String?,
                          @Field("type") type: String? = null,
                          @Field("next_media_extra") mediaExtra: String? = ""
    ): Observable<BaseResponseModel<RewardBean>>

    // 文章领取奖励
    @FormUrlEncoded
    @POST("v5/article/complete.json")
    fun reward(@Field("id") article_id: String,
               @Field("read_type") readType: String,
               @Field("next_media_extra") mediaExtra: String = ""): Observable<BaseResponseModel<RewardBean>>

    // 文章具体内容
    @GET("v5/article/info.json")
    fun getNewArticleDetail(@Query("id") article_id: String,
                            @Query("source_type") source_type: Int,
                            @Query("catid") catid: String,
                            @Query("is_push") is_push: String): Observable<ArticleDetailConfigInfo>

    // 定时领取金蛋，广告预加载
    @FormUrlEncoded
    @POST("v5/AdDetail/highCacheShow.json")
    fun rewardPreAcquire(@Field("next_media_extra") mediaExtra: String? = ""): Observable<BaseResponseModel<PreAquireResult>>

    // 广告配置
    @GET("/v17/CashRed/getWatchAdData.json")
    fun requestBrowseAdConfig(): Observable<BaseResponseModel<SimpleMobRoi10Config>>

    // 看广告领取奖励
    @FormUrlEncoded
    @POST("/v17/CashRed/sendWatchAdReward.json")
    fun requestBrowseAdReward(@Field("id") id: Int?,
                              @Field("score") score: Int?,
                              @Field("reward_action") reward_action: String,
                              @Field("extra_score") extra_score: Int?,
                              @Field("extra_reward_action") extra_reward_action: String,
                              @Field("media_extra") mediaExtra: String = ""
    ): Observable<BaseResponseModel<TaskCenterItemInfo>>

    // 统计广告状态
    @GET("/v17/CashRed/setAdCounts.json")
    fun requestSimpleSetAdCounts(): Observable<BaseResponseModel<TaskCenterItemInfo>>

    // 获取广告配置
    @GET("/v17/CashRed/getAdCountsData.json")
    fun requestCaseRedSimpleAdConfig(): Observable<BaseResponseModel<SimpleTaskData>>

    // 添加任务记录
    @GET("v17/NewTask/recordNum.json")
    fun sendRecordNum(@Query("media_extra") mediaExtra: String = ""): Observable<BaseResponseModel<ArrayList<Void>>>

    // 获取用户数据
    @GET("v3/user/userinfo.json")
    fun getUserInfo(@Query("from") from: String? = null): Observable<BaseResponseModel<UserInfo>>

    // 开始阅读
    @FormUrlEncoded
    @POST("v5/task/browse_start.json")
    fun browseStart(@Field("id") infoId: String): Observable<ResponseBody>

    // 结束阅读
    @FormUrlEncoded
    @POST("v5/task/browse_end.json")
    fun browseEnd(@Field("id") articleId: String, @Field("reward_type") reward_type: String): Observable<ResponseBody>

    /**
     * is_push, isFeed and isBasic default to 0 and are sent as 0 unless a caller passes null,
     * which drops them. source_type has no default and disappears when null. Gson parses the reply
     * directly into ArticleDetailConfigInfo with no envelope.
     */
    @GET("v5/article/vDetail.json")
    fun fetchLittileVideoDetail(@Query("id") article_id: String,
                                @Query("catid") catid: String,
                                @Query("source_type") source_type: Int?,
                                @Query("is_push") is_push: Int? = 0,
                                @Query("isFeed") isFeed: Int? = 0,
                                @Query("isBasic") isBasic: Int? = 0): Observable<ArticleDetailConfigInfo>


    /**
     * Same parameters and defaults as fetchLittileVideoDetail, but a different path. Both produce
     * ArticleDetailConfigInfo.
     */
    @GET("v5/article/detail.json")
    fun fetchVideoDetail(@Query("id") article_id: String,
                         @Query("catid") catid: String,
                         @Query("source_type") source_type: Int?,
                         @Query("is_push") is_push: Int? = 0,
                         @Query("isFeed") isFeed: Int? = 0,
                         @Query("isBasic") isBasic: Int? = 0
    ): Observable<ArticleDetailConfigInfo>

    //小视频回复列表
    @GET("v2/comment/complete/get.json")
    fun getReplyComment(@Query("article_id") article_id: String,
                        @Query("source_type") source_type: Int, @Query("commentid") commentid: String,
                        @Query("ctype") ctype: Int = 0): Observable<BaseResponseModel<ArrayList<ArticleComment>>>

    /**
     * No arguments. The ClockPacketTask arrives inside the envelope.
     */
    @GET("v17/task/timeRed.json")
    fun clockPacketTask(): Observable<BaseResponseModel<ClockPacketTask>>

    /**
     * Every argument has a default, so a bare Kotlin call sends an empty media_id with type=0 and
     * source_type=0. A null type removes that query.
     */
    @GET("v17/Article/setFollow.json")
    fun followUser(@Query("media_id") mediaId: String = "", @Query("type") type: Int? = 0,
                   @Query("source_type") sourceType: Int = 0): Observable<BaseResponseModel<String>>

    /**
     * All four query values are required and passed through unchanged, including page.
     */
    @GET("v17/Article/getFollowList.json")
    fun followUserList(@Query("media_id") mediaId: String, @Query("type") type: Int,
                       @Query("id") id: String, @Query("page") page: Int): Observable<BaseResponseModel<List<UserFollowListModel>>>

    /**
     * Reads the timed red bag configuration into ResponseConfig. There are no parameters.
     */
    @GET("v5/TimingRedBag/initinfo.json")
    fun clockPacketConfig(): Observable<BaseResponseModel<ResponseConfig>>

    /**
     * With all defaults the form body is type=0&date=&hour_index=, because empty strings are still
     * encoded as keys.
     */
    @FormUrlEncoded
    @POST("v5/TimingRedBag/luckDraw.json")
    fun luckDraw(@Field("type") type: Int = 0, @Field("date") date: String = "",
                 @Field("hour_index") hour_index: String = ""): Observable<BaseResponseModel<LuckDrawResult>>


    /**
     * With defaults the query carries type=0, limit=10 and empty date and hour_index. last_id
     * appears only when a non-null value is passed.
     */
    @GET("v5/TimingRedBag/receiveList.json")
    fun receiveList(@Query("type") type: Int = 0, @Query("limit") limit: Int = 10,
                    @Query("last_id") last_id: String? = null, @Query("date") date: String = "",
                    @Query("hour_index") hour_index: String = "")
            : Observable<BaseResponseModel<List<RewardHisItem>>>

    /**
     * POST with no parameters. The envelope's data is parsed into DialogInfoConvert.
     */
    @POST("v5/RotaryTable/toTurnDouble.json")
    fun toTurnDouble(): Observable<BaseResponseModel<DialogInfoConvert>>

    //领取今日奖励列表
    @FormUrlEncoded
    @POST("v5/TimingRedBag/receiveReward.json")
    fun receiveReward(@Field("date") date: String = "",
                      @Field("hour_index") hour_index: String = ""): Observable<BaseResponseModel<LuckDrawResult>>

    /**
     * Returns Completable, so the response body is discarded. Subscribers learn only whether the
     * call completed or failed with an error such as a non-2xx status.
     */
    @FormUrlEncoded
    @POST("v15/Article/relatedClick.json")
    fun relatedClick(@Field("source_id") source_id: String, @Field("source_type") source_type: Int,
                     @Field("target_id") target_id: String): Completable

    //相关推荐
    @FormUrlEncoded
    @POST
    fun articleRelated(@Url api: String, @Field("id") articleId: String,
                       @Field("source_type") source_type: Int? = 0, @Field("page") page: Int? = 1,
                       @Field("page_size") page_size: Int? = 8): Observable<BaseResponseModel<ArrayList<Feed>>>

    /**
     * Like articleRelated, the full endpoint comes from the caller. Only the article id is posted,
     * and replies are parsed as a list of ArticleComment.
     */
    @FormUrlEncoded
    @POST
    fun articleComment(@Url api: String, @Field("id") articleId: String): Observable<BaseResponseModel<ArrayList<ArticleComment>>>

    //游戏视频上报
    @POST("v5/Game/GameVideoReward.json")
    fun gameVideoReward(): Observable<BaseResponseModel<DialogInfo>>

    //获取视频弹窗
    @GET("v14/JlVideo/getDialogInfo.json")
    fun getDialogInfo(@Query("source") source: String): Observable<BaseResponseModel<DialogInfo>>

    /**
     * No arguments. NewPackage is read from the envelope.
     */
    @GET("v14/user/newPackage.json")
    fun newPackage(): Observable<BaseResponseModel<NewPackage>>

    /**
     * Same parameters as userMessage but a different path. Both return a ListResponseModel, and
     * request_time is a Long sent in the query.
     */
    @GET("v6/message/system.json")
    fun systemNoticeList(@Query("page") page: Int,
                         @Query("request_time") request_time: Long): Observable<ListResponseModel<List<SystemNotice>>>

    /**
     * Parses into the same SystemNotice list type as systemNoticeList, so one adapter can render
     * either.
     */
    @GET("v6/message/notice.json")
    fun userMessage(@Query("page") page: Int,
                    @Query("request_time") request_time: Long): Observable<ListResponseModel<List<SystemNotice>>>

    /**
     * Same fields as markUserRead but a different path. Both return RESTResult<Unit>, so only the
     * result status matters.
     */
    @FormUrlEncoded
    @POST("v6/user/notice/read.json")
    fun markSystemRead(@Field("id") id: String, @Field("request_time") request_time: Long): Observable<RESTResult<Unit>>

    /**
     * Marks by id with the same request_time field as markSystemRead.
     */
    @FormUrlEncoded
    @POST("v6/user/notification/read.json")
    fun markUserRead(@Field("id") id: String, @Field("request_time") request_time: Long): Observable<RESTResult<Unit>>

    /**
     * The Void payload means only the envelope's status fields carry information.
     */
    @FormUrlEncoded
    @POST("v6/user/message/read.json")
    fun usermessageRead(@Field("action") action: String): Observable<BaseResponseModel<Void>>

    //获取当前任务
    @GET("v17/NewTask/back.json")
    fun reportTaskBack(@Query("action") action: String): Observable<BaseResponseModel<Boolean>>

    /**
     * The Kotlin parameter named money is posted as the score field. score, type and draw_type are
     * dropped when null, while draw_delay is 0 unless given.
     */
    @FormUrlEncoded
    @POST("v17/UserRed/withDraw.json")
    fun withDrawNew(@Field("score") money: Int?, @Field("type") type: Int?, @Field("username") username: String, @Field("draw_type") draw_type: Int?,
                    @Field("draw_delay") draw_delay: Int? = 0): Observable<BaseResponseModel<WithDrawRedPacketResult>>

    /**
     * The type=1 query is fixed inside the path string. This is therefore the same request as
     * hotRankList with type 1 and a null limit, except that it yields an ArrayList.
     */
    @GET("v15/Article/hot_lists.json?type=1")
    fun hotRankGuideList(): Observable<BaseResponseModel<ArrayList<HotFeedBean>>>

    /**
     * The article_id and type queries are required here, so a single-argument report call resolves
     * to the form-post overload further down. This one returns Completable, so its body is
     * ignored. type and subType are dropped when null, and source_type and ctype default to 0.
     */
    @GET("v17/article/userReport.json")
    fun report(@Query("article_id") artical_id: String, @Query("type") type: Int?, @Query("sub_type") subType: Int?, @Query("source_type") source_type: Int = 0, @Query("ctype") ctype: Int = 0): Completable

    /**
     * Returns Maybe, which emits the parsed envelope on success or signals an error. The parameter
     * named finishPlay is sent as the action query.
     */
    @GET("v17/user/eventLog.json")
    fun reportVideoEvent(@Query("action") finishPlay: String, @Query("value") value: String): Maybe<BaseResponseModel<JsonObject>>

    /**
     * The leading slash resolves this path from the host root. The product id is sent as
     * shop_product_id.
     */
    @GET("/v2/comment/lists/get/product.json")
    fun commentForProduct(@Query("shop_product_id") product_id: String): Observable<BaseResponseModel<LittleProductModel>>

    /**
     * Single emits exactly one HotSearchResponse or an error. The reply is parsed without a
     * BaseResponseModel wrapper.
     */
    @GET("v3/search/suggest.json")
    fun searchSuggest(): Single<HotSearchResponse>

    /**
     * A null page is omitted from the query. word is URL-encoded by Retrofit.
     */
    @GET("v3/search/article.json")
    fun search(@Query("word") word: String, @Query("page") page: Int?): Observable<BaseResponseModel<ArrayList<Article>>>

    /**
     * Shares its path and query names with searchUser. The two differ only in the element type
     * Gson parses into, so the method used must match the list that the chosen searchType
     * produces.
     */
    @GET("V3/Search/articleV2.json")
    fun searchResult(@Query("search_type") searchType: Int, @Query("word") word: String,
                     @Query("page") page: Int?): Observable<BaseResponseModel<List<Article>>>

    /**
     * Same request as searchResult, but parsed as a list of SearchUser.
     */
    @GET("V3/Search/articleV2.json")
    fun searchUser(@Query("search_type") searchType: Int, @Query("word") word: String,
                   @Query("page") page: Int?): Observable<BaseResponseModel<List<SearchUser>>>

    /**
     * Returns Single, emitting one value or an error. is_login is passed through as an integer.
     */
    @GET("/v17/Article/getFollowSVideoList.json")
    fun getFollowLittileVideoList(@Query("page") page: Int,
                                  @Query("is_login") isLogin: Int): Single<BaseResponseModel<ArrayList<LittleVideoBean>>>

    /**
     * Single-based like the other follow queries. page, flag and is_login are all required.
     */
    @GET("v17/Article/getFollowArticleList.json")
    fun articleFollowList(@Query("page") page: Int, @Query("flag") flag: Int, @Query("is_login") isLogin: Int): Single<BaseResponseModel<List<Article>>>

    /**
     * Parses into ArticleFollowUserResponse inside the envelope. Only is_login is sent.
     */
    @GET("v17/Article/getFollowMediaList.json")
    fun articleFollowUser(@Query("is_login") isLogin: Int): Single<BaseResponseModel<ArticleFollowUserResponse>>

    /**
     * Argument-free GET, resolved from the host root because of the leading slash.
     */
    @GET("/v17/Judu/getGoldChannel.json")
    fun getGoldChannel(): Observable<BaseResponseModel<List<SentenceChannelItem>>>


    /**
     * Reads one SentenceModel from the envelope. There are no arguments.
     */
    @GET("/v17/Judu/getGoldText.json")
    fun getGoldText(): Observable<BaseResponseModel<SentenceModel>>

    /**
     * catid is required. A null count, the default, leaves the count query out.
     */
    @GET("/v17/Judu/getGoldImage.json")
    fun getGoldImage(@Query("catid") catid: String,
                     @Query("count") count: Int? = null): Observable<BaseResponseModel<List<SentenceImageItem>>>

    /**
     * next_media_extra is required here, unlike most sibling calls where it defaults to an empty
     * string.
     */
    @GET("/v5/article/getSmallVidoeGoldenEgg.json")
    fun smallVideoGoldenEggCircle(@Query("next_media_extra") nextMediaExtra: String): Observable<BaseResponseModel<AcceptEggRewardModel>>

    /**
     * Returns the raw body typed as nullable. The subscriber must close it after reading.
     */
    @POST("v5/user/signature.json")
    fun signature(): Observable<ResponseBody?>

    /**
     * Reaches the same path as sendArticleDetailDigg, but as a form POST parsed into
     * ArticleDetailConfigInfo. In both, a null thumbs_up is omitted.
     */
    @FormUrlEncoded
    @POST("v5/article/digg/put.json")
    fun diggPut(@Field("article_id") article_id: String, @Field("thumbs_up") thumbs_up: Int?, @Field("source_type") source_type: Int = 0): Observable<ArticleDetailConfigInfo>

    /**
     * GET version of the digg path, with the same three values carried as query parameters and
     * parsed into ArticleDetailThumbsUpInfo.
     */
    @GET("v5/article/digg/put.json")
    fun sendArticleDetailDigg(@Query("article_id") article_id: String, @Query("thumbs_up") thumbs_up: Int?, @Query("source_type") source_type: Int = 0): Observable<ArticleDetailThumbsUpInfo>

    /**
     * Reports a click with an empty POST body. Only the envelope is returned.
     */
    @POST("v6/withdraw/aliBindClickStat.json")
    fun aliBindClickStat(): Observable<BaseResponseModel<Void>>

    /**
     * Empty-body POST whose raw reply must be consumed by the caller.
     */
    @POST("v5/mission/snatch_red.json")
    fun snatch_red(): Observable<ResponseBody?>

    /**
     * The caller supplies a full or base-relative URL. BaseResponseModel<String> is not a scalar
     * type, so Gson parses the reply.
     */
    @GET
    fun directRequest(@Url api: String): Observable<BaseResponseModel<String>>

    /**
     * The scalars converter accepts only strings and primitives, so the HashMap body falls through
     * to Gson and is sent as a JSON object. For example, a map holding key a with value b becomes
     * {"a":"b"}. The reply is returned as plain text by the scalars converter.
     */
    @POST
    fun directRequestPostText(@Url api: String, @Body body: HashMap<String, String>): Observable<String>

    /**
     * GET any URL and receive the body as a String through the scalars converter, with no JSON
     * parsing.
     */
    @GET
    fun directRequestText(@Url url: String): Observable<String>

    /**
     * Raw body of any URL. The caller must close it after reading.
     */
    @GET
    fun getJS(@Url api: String): Observable<ResponseBody>

    @Multipart
    @POST("v1/index/feedback/put.json")
    fun feedback(@Part file: MultipartBody.Part, @Part("type") type: RequestBody?,
                 @Part("content") content: RequestBody): Observable<BaseResponseModel<ArrayList<FeedBackMessage>>>

    /**
     * A null page drops the page query. The reply is parsed as a list of FeedBackMessage.
     */
    @GET("v1/index/feedback/get.json")
    fun getFeedback(@Query("page") page: Int?): Observable<BaseResponseModel<ArrayList<FeedBackMessage>>>

    /**
     * Only type is nullable. The other four fields are always posted, and the raw reply must be
     * consumed by the caller.
     */
    @FormUrlEncoded
    @POST("v5/alipay/withdraw.json")
    fun alipay_withdraw(@Field("type") type: Int?, @Field("username") username: String,
                        @Field("account") account: String, @Field("money") money: String, @Field("extra") extra: String): Observable<ResponseBody?>

    /**
     * Posts next_media_extra as its only required field.
     */
    @FormUrlEncoded
    @POST("v17/Article/getRightCorner.json")
    fun getV212HomeTitleRightData(@Field("next_media_extra") nextMediaExtra: String): Observable<BaseResponseModel<HomeTitleV212Bean>>

    /**
     * Posts mobile, money and extra as form fields. The raw nullable body is left to the caller.
     */
    @FormUrlEncoded
    @POST("v5/withdraw/mobileFee.json")
    fun mobileFee(@Field("mobile") mobile: String, @Field("money") money: String, @Field("extra") extra: String): Observable<ResponseBody?>

    /**
     * Both media extras default to an empty string. A bare call therefore posts action plus two
     * empty fields.
     */
    @FormUrlEncoded
    @POST("v17/Rvideo/videoCallback.json")
    fun videoCloseReward(@Field("action") action: String, @Field("media_extra") mediaExtra: String = "",
                         @Field("next_media_extra") nextMediaExtra: String = "")
            : Observable<BaseResponseModel<HttpRewardInfo>>

    // 阅读再领取奖励
    @FormUrlEncoded
    @POST("v5/article/kyComplete.json")
    fun rewardCompleteKs(@Field("id") artile_id: String): Observable<BaseResponseModel<RewardBean>>

    /**
     * A call with one or two non-null strings resolves to this overload, because String is more
     * specific than String?. A nullable argument, or any third argument, selects the longer
     * overload below, which posts to the same path.
     */
    @FormUrlEncoded
    @POST("v5/CommonReward/toGetReward.json")
    fun toGetReward2(@Field("action") type: String, @Field("param") param: String = ""): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    // 阅读领红包时领取奖励
    @FormUrlEncoded
    @POST("v5/CommonReward/toGetReward.json")
    fun toGetReward2(@Field("action") type: String?, @Field("param") param: String? = "",
                     @Field("extra") extra: String? = "", @Field("index") index: String? = "0",
                     @Field("video_id") video_id: String? = "0",
                     @Field("media_extra") mobAdParams: String? = "",
                     @Field("next_button") next_button: String? = "",
                     @Field("next_media_extra") mobAdCacheData: String? = ""): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    // 阅读红包时视频广告看完后双倍领取奖励
    @FormUrlEncoded
    @POST("/v5/CommonReward/toDouble.json")
    fun toGetRewardSecond(@Field("action") type: String?, @Field("index") index: String? = "0",
                          @Field("video_id") video_id: String? = "0",
                          @Field("media_extra") media_extra: String? = "",
                          @Field("next_button") next_button: String? = "",
                          @Field("next_media_extra") next_media_extra: String? = ""
    ): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    // 阅读红包时播放视频成功后领取奖励
    @POST("v5/article/red_packet_188.json")
    fun red_packet_188(): Observable<BaseResponseModel<FeedRedPackageResult>>

    // 阅读红包同一篇文章多次奖励
    @FormUrlEncoded
    @POST("v17/task/goldenEggs.json")
    fun goldenEggs(@Field("article_id") article_id: String): Observable<BaseResponseModel<FeedRedPackageResponse>>

    // 浏览红包 领取奖励
    @FormUrlEncoded
    @POST("v5/NewRedKanKan/adlickend.json")
    fun requestBrowseEarnReward(@Field("task_id") taskId: String): Observable<BaseResponseModel<BrowseEarnReward>>

    // 浏览红包 打开规则
    @FormUrlEncoded
    @POST("v5/NewRedKanKan/adlickstart.json")
    fun requestBrowseEarnRule(@Field("task_id") taskId: String): Observable<BaseResponseModel<BrowseEarnData>>

    // 浏览红包 上报状态
    @FormUrlEncoded
    @POST("v5/NewRedKanKan/bannerstatus.json")
    fun requestBrowseEarnStatus(@Field("task_id") taskId: String): Observable<BaseResponseModel<BrowseEarnStatus>>

    // 浏览红包 获取列表
    @POST("v5/NewRedKanKan/getList.json")
    fun requestBrowseEarnData(): Observable<BaseResponseModel<BrowseEarnTask>>

    // 浏览红包 领取奖励
    @FormUrlEncoded
    @POST("v5/NewRedKanKan/adlickendSign.json")
    fun requestBrowseRewardReward(@Field("task_id") taskId: String): Observable<BaseResponseModel<BrowseEarnReward>>

    // 浏览红包 打开规则
    @FormUrlEncoded
    @POST("v5/NewRedKanKan/adlickstartSign.json")
    fun requestBrowseRewardRule(@Field("task_id") taskId: String): Observable<BaseResponseModel<BrowseEarnData>>

    // 浏览红包 获取列表
    @POST("v5/NewRedKanKan/getListSign.json")
    fun requestBrowseRewardData(): Observable<BaseResponseModel<BrowseEarnTask>>

    // 获取是否展示多任务弹窗
    @FormUrlEncoded
    @POST("v17/UserRed/getDialogConf.json")
    fun requestIsShowBrowseDialog(@Field("is_login") is_login: Int): Observable<BaseResponseModel<BrowseEarnState>>

    //获取自定义新手任务
    @FormUrlEncoded
    @POST("v17/NewTask/setAddNewUserTask.json")
    fun requestNewUserTask(@Field("action") action: String): Observable<BaseResponseModel<Any>>

    //刷新任务中心奖励
    @FormUrlEncoded
    @POST("v17/UserRed/sendActionReward.json")
    fun sendActionReward(@Field("score") score: String, @Field("action") action: String, @Field("media_extra") mediaExtra: String = ""): Observable<BaseResponseModel<TaskCenterItemInfo>>

    //翻倍奖励所使用接口
    @FormUrlEncoded
    @POST("v17/UserRed/sendDoubleReward.json")
    fun loginRewardDouble(@Field("media_extra") mediaExtra: String = ""): Observable<BaseResponseModel<TaskCenterItemInfo>>

    //获取任务中心签到信息
    @GET("v17/NewTask/getSign.json")
    fun getTaskCenterSignInfo(@Query("uid") uid: String, @Query("next_media_extra") nextMediaExtra: String = ""): Observable<BaseResponseModel<TaskCenterSignInfo>>

    //获取任务中心任务信息
    @GET("v17/NewTask/getTaskList.json")
    fun getTaskCenterTaskInfo(@Query("ab_type") ab_type: String, @Query("open_push") open_push: String): Observable<BaseResponseModel<TaskCenterTaskInfo>>

    // 极光推送注册ID绑定
    @POST("v17/JiGuang/registerIdBind.json")
    fun registerIdBindJiGuang(@Query("uid") uid: String = "", @Query("register_id") cid: String = ""): Observable<Unit>

    // 上报阅读协议
    @FormUrlEncoded
    @POST("v17/user/reportReadAgreement.json")
    fun reportReadAgreement(@Field("pageName") pageName: String): Observable<BaseResponseModel<Any>>

    // 注册上报
    @FormUrlEncoded
    @POST("v3/user/log/config.json")
    fun registerUser(@Field("clientudid") clientudid: String,
                     @Field("mc") mc: String,
                     @Field("resolution") resolution: String,
                     @Field("device_brand") device_brand: String,
                     @Field("szlm_ddid") szlm_ddid: String,
                     @Field("androidid") androidid: String
    ): Observable<Map<String, String>>


    /**
     * contrast_data is required and sent in the query. Module media settings are parsed into
     * ModuleMediaConfig.
     */
    @GET("v15/config/media_config.json")
    fun loadModuleMediaConfig(@Query("contrast_data") contrastData: String): Observable<BaseResponseModel<ModuleMediaConfig>>

    /**
     * Empty-body POST with a Void payload. Only the envelope status is returned.
     */
    @POST("v17/ad/csjShopCashbackReport.json")
    fun reportShoppingMediaClicked(): Observable<BaseResponseModel<Void>>

    /**
     * Boolean fields are posted through toString, so the default sends verify=false. tag_id and
     * request_id default to empty. media_extra is last and has no default, so Kotlin callers that
     * rely on earlier defaults must pass it by name.
     */
    @FormUrlEncoded
    @POST("v17/Ad/appAdCall.json")
    fun reportRewardVideoMediaAwardVerify(@Field("status") status: String,
                                          @Field("slot_id") slotId: String,
                                          @Field("tag_id") tagId: String = "",
                                          @Field("request_id") requestId: String = "",
                                          @Field("verify") verify: Boolean = false,
                                          @Field("media_extra") mediaExtra: String
    ): Observable<BaseResponseModel<Void>>

    /**
     * Every field except is_new_version is required, and is_new_version is dropped when null. The
     * logged-in user is parsed into UserInfo.
     */
    @FormUrlEncoded
    @POST("v3/user/auth/login.json")
    fun thirdLogin(@Field("ab_type") ab_type: String,
                   @Field("action") action: String, @Field("platform") platform: String,
                   @Field("appid") appid: String, @Field("code") code: String,
                   @Field("is_new_version") is_new_version: Int?
    ): Observable<BaseResponseModel<UserInfo>>

    /**
     * A null limit, the default, leaves limit out. With type 1 this matches hotRankGuideList.
     */
    @GET("v15/Article/hot_lists.json")
    fun hotRankList(@Query("type") type: Int, @Query("limit") limit: Int? = null): Observable<BaseResponseModel<List<HotFeedBean>>>

    /**
     * page and type default to 0, so a bare call requests page=0&type=0 for the given topic and
     * module.
     */
    @GET("v17/topic/content.json")
    fun topicContentPage(@Query("topic_id") topic_id: String,
                         @Query("module_id") module_id: String,
                         @Query("page") page: Int = 0,
                         @Query("type") type: Int = 0
    ): Observable<BaseResponseModel<ArrayList<TopicContentData>>>

    /**
     * Posts topic_id as a form field and parses TopicDetailTaskData.
     */
    @FormUrlEncoded
    @POST("v17/topic/info.json")
    fun loadTopicDetail(@Field("topic_id") topic_id: String): Observable<BaseResponseModel<TopicDetailTaskData>>

    /**
     * Form-post overload of report, taking only the article id. Kotlin picks it for
     * single-argument calls because the GET overload requires more parameters.
     */
    @FormUrlEncoded
    @POST("v1/article/report/put.json")
    fun report(@Field("article_id") articleId: String): Observable<BaseResponseModel<Unit>>

    /**
     * Empty-body POST. NavDialogInfo is read from the envelope.
     */
    @POST("v5/mission/msgRed.json")
    fun msgRed(): Observable<BaseResponseModel<NavDialogInfo>>


    /**
     * Posts cid as the only form field. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("v17/GeTui/cidBind.json")
    fun getuiCidBind(@Field("cid") cid: String): Observable<BaseResponseModel<Any>>

    /**
     * Reads WidgetCardInfo from the envelope with no arguments.
     */
    @GET("v17/Widget/cardInfo.json")
    fun widgetCardInfo(): Observable<BaseResponseModel<WidgetCardInfo>>

    /**
     * uid is required. next_media_extra defaults to an empty string and is still sent.
     */
    @FormUrlEncoded
    @POST("/v17/SmallVideo/getTreasureBox.json")
    fun requestShortVideoBox(@Field("uid") uid: String,
                             @Field("next_media_extra") nextMediaExtra: String = ""
    ): Observable<BaseResponseModel<ShortVideoBox>>

    /**
     * Returns the same ShortVideoBox model as requestShortVideoBox. A null nextMediaExtra omits
     * the query, while the default empty string sends it empty.
     */
    @GET("v17/SmallVideo/clickReduceTime.json")
    fun taskCenterReduceTime(@Query("next_media_extra") nextMediaExtra: String? = ""
    ): Observable<BaseResponseModel<ShortVideoBox>>

    /**
     * score and reward_action are required. A null mediaExtra is dropped, while the default empty
     * string is posted.
     */
    @FormUrlEncoded
    @POST("v17/CashRed/sendSmallVideoRewardAction.json")
    fun sendSmallVideoRewardAction(@Field("score") score: String,
                                   @Field("reward_action") rewardAction: String,
                                   @Field("media_extra") mediaExtra: String? = ""
    ): Observable<BaseResponseModel<DailyWithdrawConfig>>

    /**
     * Empty-body POST. The result is parsed into RecordDes.
     */
    @POST("v17/Ad/getAdCopyWrite.json")
    fun getAdCopyWrite(): Observable<BaseResponseModel<RecordDes>>

    /**
     * show, onClick and close are posted as integers. The reply is declared as Unit, so no payload
     * is read.
     */
    @FormUrlEncoded
    @POST("v6/popup/popupBannerCount.json")
    fun popupBannerCount(@Field("type") type: Int,
                         @Field("id") id: String,
                         @Field("show") show: Int,
                         @Field("onClick") click: Int,
                         @Field("close") close: Int): Observable<Unit>

    /**
     * Posts id as a form field. Only the envelope status is returned.
     */
    @FormUrlEncoded
    @POST("v17/Menu/appUpdateActive.json")
    fun appUpdateActive(@Field("id") id: String): Observable<BaseResponseModel<Unit>>

    /**
     * Shares the Version model with lastVersion, so both replies can be handled alike.
     */
    @POST("v17/Menu/appUpdate.json")
    fun update(): Observable<BaseResponseModel<Version>>

    /**
     * Empty-body POST returning Version.
     */
    @POST("v17/Menu/appLatestVersion.json")
    fun lastVersion(): Observable<BaseResponseModel<Version>>
    /**
     * Empty-body POST returning ReadSchedule.
     */
    @POST("v17/Ad/getReadToday.json")
    fun getReadToday(): Observable<BaseResponseModel<ReadSchedule>>
    /**
     * video_id is required. A null nextMediaExtra is omitted, while the default empty string is
     * posted.
     */
    @FormUrlEncoded
    @POST("v17/CashRed/countSmallVideo.json")
    fun countSmallVideo(@Field("video_id") id:String, @Field("next_media_extra") nextMediaExtra: String?=""): Observable<BaseResponseModel<DailyWithdrawConfig>>
    /**
     * One of three invite-code calls that all parse into BindInviteCodeBean.
     */
    @GET("v6/User/bind_official.json")
    fun bindOfficialInviteCode(): Observable<BaseResponseModel<BindInviteCodeBean>>

    /**
     * Argument-free GET sharing BindInviteCodeBean with the other invite calls.
     */
    @GET("v6/User/bind_score.json")
    fun bindInviteCodeText(): Observable<BaseResponseModel<BindInviteCodeBean>>

    /**
     * Posts the invite code as the single code field.
     */
    @FormUrlEncoded
    @POST("v6/user/invite_put.json")
    fun userInvitePut(@Field("code") code: String): Observable<BaseResponseModel<BindInviteCodeBean>>

    /**
     * banner_ids is a single field, so multiple ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("v17/Callback/kankanzuanReport.json")
    fun kankanzuanReport(@Field("banner_ids") banner_ids: String): Observable<BaseResponseModel<UserInfo>>

    /**
     * Returns a list of HomePopup inside the envelope.
     */
    @GET("v6/popup/get2.json")
    fun popup(): Observable<BaseResponseModel<List<HomePopup>>>

    /**
     * Empty-body POST. The result is parsed into LotteryConfig.
     */
    @POST("v17/CashRed/getLuckDisk.json")
    fun getLuckDisk(): Observable<BaseResponseModel<LotteryConfig>>

    /**
     * Both appid and next_media_extra are required query values.
     */
    @GET("v17/UserRed/getNewUserRedPaymendList.json")
    fun getNewUserRedPaymendList(@Query("appid") appid: String,
                                 @Query("next_media_extra") nextMediaExtra: String): Observable<BaseResponseModel<RedPacketMoney>>

    /**
     * The data type is nullable, so a successful envelope may still hold no HomeExitModel.
     */
    @GET("v17/NewUser/backPoint.json")
    fun getHomeExit(): Observable<BaseResponseModel<HomeExitModel?>>
    /**
     * date and day are passed as strings and sent unchanged in the query.
     */
    @GET("v17/NewTask/sendNewUserRedReward.json")
    fun acquirNewcomerRedpack(@Query("date") date:String,@Query("day") day:String): Observable<BaseResponseModel<String>>
    /**
     * reward_type is posted as an integer, and the result is parsed into DialogInfo.
     */
    @FormUrlEncoded
    @POST("v17/Ad/getReward.json")
    fun getReward(@Field("reward_type") type: Int): Observable<BaseResponseModel<DialogInfo>>
    /**
     * appid is required in the query. The result is parsed into Money.
     */
    @GET("v6/withdraw/payMethodList.json")
    fun payMethodList(@Query("appid") appid: String): Observable<BaseResponseModel<Money>>
    /**
     * The Kotlin parameter sub_type is posted as commentid_sec and source as type. ctype defaults
     * to 0, and a null sub_type drops commentid_sec.
     */
    @FormUrlEncoded
    @POST("V3/Comment/reportComment.json ")
    fun reportComment(@Field("article_id") article_id: String, @Field("source_type") source_type: Int,
                      @Field("commentid") commentid: String, @Field("commentid_sec") sub_type: String?,
                      @Field("oper") oper: Int, @Field("type") source: Int,
                      @Field("ctype") ctype: Int = 0): Observable<ResponseBody>
    /**
     * Empty-body POST with a Unit payload.
     */
    @POST("v1/user/praise_address.json")
    fun getRateAppAddress(): Observable<BaseResponseModel<Unit>>

    /**
     * behavior_log defaults to an empty string and is omitted only when null is passed explicitly.
     */
    @FormUrlEncoded
    @POST("v5/nameless/behaviorLog.json")
    fun reportBrowseMethodLog(
        @Field("task_id") taskId: String,
        @Field("behavior_log") behaviorLog: String? = ""
    ): Observable<BaseResponseModel<Boolean>>

    /**
     * Shares its path with adlickend, but adds task_click and task_click_num, which default to 0
     * and are always posted. The reply is parsed into BrowseTaskAward.
     */
    @FormUrlEncoded
    @POST("v5/nameless/adlickend.json")
    fun reportBrowseTaskCompleted(
        @Field("task_id") taskId: String,
        @Field("task_click") click: Int = 0,
        @Field("task_click_num") clickCount: Int = 0
    ): Observable<BaseResponseModel<BrowseTaskAward>>

    /**
     * A null task_id is dropped. The three counters default to 0 and are always posted, so the
     * form body is never empty.
     */
    @FormUrlEncoded
    @POST("v5/nameless/bannerstatus.json")
    fun reportBrowseTaskPageComplete(
        @Field("task_id") taskId: String?,
        @Field("page_stay") pageStay: Int = 0,
        @Field("page_click") pageClick: Int = 0,
        @Field("page_slide") pageSlide: Int = 0
    ): Observable<BaseResponseModel<BrowseTaskStatus>>

    /**
     * Posts task_id and returns an envelope with a Void payload.
     */
    @FormUrlEncoded
    @POST("v5/nameless/bannerstart.json")
    fun reportBrowseTaskPageStart(@Field("task_id") taskId: String): Observable<BaseResponseModel<Void>>

    /**
     * Shares its path with adlickstart, but parses BrowseTaskDetail instead of a raw body. A null
     * taskId leaves the form without fields.
     */
    @FormUrlEncoded
    @POST("v5/nameless/adlickstart.json")
    fun reportBrowseTaskStart(@Field("task_id") taskId: String?): Observable<BaseResponseModel<BrowseTaskDetail>>

    /**
     * Empty-body POST returning BrowseTaskList.
     */
    @POST("v5/Nameless/getAwardBrowseTaskList.json")
    fun requestBrowseTaskList(): Observable<BaseResponseModel<BrowseTaskList>>

    /**
     * With defaults this posts page=1 and page_size=2147483647, the value of Int.MAX_VALUE. A null
     * value for either drops that field.
     */
    @FormUrlEncoded
    @POST("v17/Ad/getReadDetailList.json")
    fun getReadDetailList(@Field("type") type: Int, @Field("page") page: Int? = 1, @Field("page_size") page_size: Int? = Int.MAX_VALUE): Observable<BaseResponseModel<Record>>
    /**
     * Both score and type are non-null integers posted as form fields.
     */
    @FormUrlEncoded
    @POST("v17/UserRed/withDrawWallAlipay.json")
    fun requestRedAlipayWithDraw(
        @Field("score") score: Int,
        @Field("type") type: Int
    ): Observable<BaseResponseModel<RedWithDrawMoneyCallback>>
    // 设置签到提醒
    @GET("/v17/NewTask/setSignRemind.json")
    fun receiveSignRemind(
        @Query("status") status: String
    ): Observable<BaseResponseModel<Any>>
    /**
     * Empty-body POST with an untyped payload.
     */
    @POST("v17/UserRed/updateRedBackShow.json")
    fun requestReportUserReturn(): Observable<BaseResponseModel<Any>>

    /**
     * GET that returns NewcomerGuide, with no parameters.
     */
    @GET("v17/User/userGuideConf.json")
    fun newcomerGuideConfig(): Observable<BaseResponseModel<NewcomerGuide>>

    /**
     * GET that returns NewcomerReader, with no parameters.
     */
    @GET("v17/User/newUserLogin.json")
    fun newcomerReaderGuideV2(): Observable<BaseResponseModel<NewcomerReader>>

    /**
     * Posts type as an integer and parses NewcomerStepExtract.
     */
    @FormUrlEncoded
    @POST("v17/User/newUserAward.json")
    fun newcomerStepExtract(@Field("type") type: Int): Observable<BaseResponseModel<NewcomerStepExtract>>

    /**
     * The form key is new. The default posts new=1.
     */
    @FormUrlEncoded
    @POST("v17/User/newUserRedText.json")
    fun newcomerLoginReward(@Field("new") isNew: Int = 1): Observable<BaseResponseModel<DialogTextBean>>

    /**
     * Posts the same path and field as requestNewUserTask, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("v17/NewTask/setAddNewUserTask.json")
    fun rewardTimerTask(@Field("action") action: String,
    ): Observable<BaseResponseModel<Any>>

    /**
     * time_action is sent in the query, and the payload is untyped.
     */
    @GET("v17/NewTask/sendTimeReward.json")
    fun newcomerTaskComplete(@Query("time_action") time_action: String): Observable<BaseResponseModel<Any>>
    /**
     * Returns a list of ChatConfigBean. There are no arguments.
     */
    @GET("v17/Chatgpt/tagList.json")
    fun chatConfigList(): Observable<BaseResponseModel<List<ChatConfigBean>>>

    /**
     * msg travels in the query string, so Retrofit URL-encodes it, and its length is bound by URL
     * limits.
     */
    @GET("v17/Chatgpt/im.json")
    fun chatGptRequest(@Query("msg") msg: String): Observable<BaseResponseModel<List<ChatResultBean>>>
    /**
     * A null id leaves the form without fields.
     */
    @FormUrlEncoded
    @POST("/v17/User/revokeCancel.json")
    fun logoutCancel(@Field("id") id: String?): Observable<BaseResponseModel<Any>>

    /**
     * A null platform is omitted. The payload is Unit.
     */
    @FormUrlEncoded
    @POST("v3/user/logout/put.json")
    fun logout(@Field("platform") platform: String?): Observable<BaseResponseModel<Unit>>

    // 一键登录绑定手机号
    @FormUrlEncoded
    @POST("v5/Withdraw/mobileAuth.json")
    fun bindMobile(@Field("login_token") loginToken: String): Observable<BaseResponseModel<UserInfo>>

    // 验证码绑定手机号
    @FormUrlEncoded
    @POST("v6/user/mobile/register/new.json")
    fun bindMobile(@Field("mobile") mobile: String, @Field("code") code: String): Observable<BaseResponseModel<UserInfo>>

    /**
     * All three fields are required strings. Only the envelope is returned.
     */
    @FormUrlEncoded
    @POST("v5/count/start/put.json")
    fun collect_start(@Field("phone_version") phone_version: String,
                      @Field("phone_network") phone_network: String,
                      @Field("client_version") client_version: String): Observable<BaseResponseModel<Unit>>

    // 收藏文章
    @FormUrlEncoded
    @POST("v5/article/favorite/put.json")
    fun favorite(@Field("article_id") articleId: String,
                 @Field("source_type") sourceType: Int? = 0,
                 @Field("type") type: Int? = 0): Observable<BaseResponseModel<Void>>

    /**
     * Reads ArticleDetailsBean with no parameters.
     */
    @GET("v17/Article/getAddtionalData.json")
    fun getAddtionalData(): Observable<BaseResponseModel<ArticleDetailsBean>>

    /**
     * Posts id and type and parses ManualRewardModel.
     */
    @FormUrlEncoded
    @POST("v5/article/getCompleteRedFrame.json")
    fun getCompleteRedFrame(@Field("id") id: String, @Field("type") type: String): Observable<BaseResponseModel<ManualRewardModel>>

    /**
     * Returns the same DailyWithdrawConfig model as sendSmallVideoRewardAction and
     * countSmallVideo.
     */
    @POST("v17/CashRed/getAlertFloat.json")
    fun getDailyWithdrawAlertFloat(): Observable<BaseResponseModel<DailyWithdrawConfig>>

    /**
     * Reads UserCenterDataInfo with no arguments.
     */
    @GET("v15/user/userdata.json")
    fun getMyTabData(): Observable<BaseResponseModel<UserCenterDataInfo>>

    /**
     * Posts signature and parses a single Article.
     */
    @FormUrlEncoded
    @POST("v5/article/pushContentInfo.json")
    fun pushContentInfo(@Field("signature") signature: String): Observable<BaseResponseModel<Article>>

    /**
     * The integral wall group starts here. Most of its calls post a single task string and return
     * a Boolean payload. This one parses MarketBrowseReward.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postBrowse.json")
    fun reportMarketTaskBrowseComplete(@Field("id") marketTaskId: String): Observable<BaseResponseModel<MarketBrowseReward>>

    /**
     * Posts the task string together with a state value.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postClick.json")
    fun reportMarketTaskClick(@Field("market_task") marketTask: String,
                              @Field("state") state: String): Observable<BaseResponseModel<Boolean>>

    /**
     * Posts one market_task and reads a Boolean result.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postComplete.json")
    fun reportMarketTaskComplete(@Field("market_task") marketTask: String): Observable<BaseResponseModel<Boolean>>

    /**
     * Same shape as reportMarketTaskComplete under a different path.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postExposure.json")
    fun reportMarketTaskExposure(@Field("market_task") marketTask: String): Observable<BaseResponseModel<Boolean>>

    /**
     * Posts one market_task to the download path.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postDownload.json")
    fun reportMarketTaskInstall(@Field("market_task") marketTask: String): Observable<BaseResponseModel<Boolean>>

    /**
     * The field is market_tasks, plural, so several tasks must be packed into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postInstall.json")
    fun reportMarketTaskInstallList(@Field("market_tasks") marketTasks: String): Observable<BaseResponseModel<Boolean>>

    /**
     * Returns MarketMain, the same model as requestMarketTaskList.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/postReceiveAward.json")
    fun requestMarketTaskAward(@Field("market_task") marketTask: String): Observable<BaseResponseModel<MarketMain>>

    /**
     * locked defaults to 0. user_agent and mac_address are required.
     */
    @FormUrlEncoded
    @POST("v17/IntegralWall/index.json")
    fun requestMarketTaskList(@Field("user_agent") user_agent: String,
                              @Field("mac_address") mac_address: String,
                              @Field("locked") locked: Int = 0): Observable<BaseResponseModel<MarketMain>>

    /**
     * Empty-body POST returning TimerClickResult.
     */
    @POST("v17/article/readTimeRewardDialog.json")
    fun rewardClickData(): Observable<BaseResponseModel<TimerClickResult>>

    /**
     * score defaults to an empty string, which is still posted.
     */
    @FormUrlEncoded
    @POST("v17/NewTask/sendHeadReward.json")
    fun sendHeadReward(@Field("action") action: String,
                       @Field("score") score: String = ""): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    /**
     * GET with a Void payload.
     */
    @GET("v17/NewTask/setShareInvite.json")
    fun setShareInvite(): Observable<BaseResponseModel<Void>>

    /**
     * GET with an untyped payload.
     */
    @GET("v17/NewTask/setJoinTaskPromotion.json")
    fun setWeekCoinDoubleTaskPromotion(): Observable<BaseResponseModel<Any>>

    /**
     * is_login is an integer query. The result is a list of UserCenterItemInfo.
     */
    @GET("v14/user/center.json")
    fun userCenterEntrance(@Query("is_login") isLogin: Int): Observable<BaseResponseModel<ArrayList<UserCenterItemInfo>>>

    /**
     * All three query values are required.
     */
    @GET("v17/Article/getMyHomePage.json")
    fun userHomeInfo(@Query("media_id") mediaId: String, @Query("type") type: Int,
                     @Query("refer") refer: Int): Observable<BaseResponseModel<UserHomeInfoModel>>

    /**
     * page and article_type are required integers. The result is a list of Article.
     */
    @GET("v17/Article/getHomePageList.json")
    fun userHomeList(@Query("media_id") mediaId: String, @Query("type") type: Int,
                     @Query("article_type") articleType: Int, @Query("page") page: Int): Observable<BaseResponseModel<List<Article>>>

    /**
     * Shares its path with userNoticeRed2. This variant parses RedPacketModel.
     */
    @POST("v6/user/novice_red.json")
    fun userNoticeRed(): Observable<BaseResponseModel<RedPacketModel>>

    /**
     * Same request as userNoticeRed, but the body is returned raw and must be consumed by the
     * caller.
     */
    @POST("v6/user/novice_red.json")
    fun userNoticeRed2(): Observable<ResponseBody>

    /**
     * Holds the one lazily built implementation plus the OkHttp pool and dispatcher that its
     * client uses.
     */
    companion object {
        // Taken from YouthApiServiceConfig, so idle connections can be reused by any other
        // OkHttpClient built with the same pool.
        val connectionPool: ConnectionPool = YouthApiServiceConfig.connectionPool
        // Shared dispatcher. RxJava2CallAdapterFactory.create() runs calls synchronously on the
        // subscribing thread, so the dispatcher's request limits, which govern async calls, do not
        // throttle these.
        val dispatcher: Dispatcher = YouthApiServiceConfig.dispatcher

        // Static entry point for Java. It returns the same lazily built object as instance.
        @JvmStatic
        fun getInstance(): ApiService = instance
        // Without this rename, the property getter and getInstance() would both compile to
        // getInstance() on the companion and clash. Java therefore sees the getter as
        // lazyInstance().
        @get:JvmName("lazyInstance")
        val instance: ApiService by lazy {
            // The lazy delegate is synchronized, so the first access on any thread builds the
            // service and reads the base URL once, and later changes to the server URL do not
            // affect it. Retrofit asks converter factories in order. Scalars therefore claims
            // String and primitive types first and Gson handles the rest. If the order were
            // swapped, Gson would try to parse plain-text String replies as JSON.
            Retrofit.Builder()
                .baseUrl(ZQNetUtils.getServerUrl())
                .client(OkHttpClient.Builder()
                    .connectionPool(connectionPool)
                    .dispatcher(dispatcher)
                    .build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
}
