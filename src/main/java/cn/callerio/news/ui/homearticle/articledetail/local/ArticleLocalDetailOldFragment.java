/*
 * Shows one article in a detail screen that hosts a WebView as the first child of a
 * HeaderViewPager, with a RecyclerView of related articles and comments below it, driven by
 * ArticleLocalDetailRelateOldHelper. Loading is a re-entrant chain: checkResourcesIsReady gets
 * cached or fetched detail content, makes sure the downloaded template is at least the content's
 * supportCode, then startWebViewLoading builds the WebView and JS bridges and loads the template
 * or, in URL mode, fetches config and loads article_url. When the page reports render,
 * doh5ReportRenderFinish injects the content, requests config and polls until the page has height
 * before starting the related list. The config object mConfigInfo is the shared state behind
 * share, follow, collect, like and popup logic, and several handlers check it for null until
 * httpGetConfigData returns. Lifecycle callbacks track reading time and a repeating promotion
 * check, and releaseResource tears down the WebView, listeners and helpers.
 */
package cn.callerio.news.ui.homearticle.articledetail.local;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.LoginEvent;
import cn.callerio.news.basic.event.LoginOutEvent;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthAnimationUtils;
import cn.callerio.news.basic.utils.YouthCopyUtils;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.basic.widget.CircleImageView;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.config.ContentLookFrom;
import cn.callerio.news.config.SPKey;
import cn.callerio.news.config.WebJSManager;
import cn.callerio.news.helper.FontHelper;
import cn.callerio.news.helper.ReadTimeHelper;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.extension.ModuleMediaExtensionKt;
import cn.callerio.news.mob.helper.ModuleMediaParamsHelper;
import cn.callerio.news.mob.module.promote.PromoteMediaValueActivity;
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueConfig;
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager;
import cn.callerio.news.model.Article;
import cn.callerio.news.model.ArticleDetailHttpInfo;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.NavDialogInfo;
import cn.callerio.news.model.RelateShare;
import cn.callerio.news.model.RewardBean;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.db.ArticleDetailContentInfo;
import cn.callerio.news.model.event.ArticleDetailCircleReward;
import cn.callerio.news.model.event.ArticleDetailCollectEvent;
import cn.callerio.news.model.event.ArticleReadTimeEvent;
import cn.callerio.news.model.event.ArticleShareEvent;
import cn.callerio.news.model.event.FavoriteEvent;
import cn.callerio.news.model.event.FontSizeChangeEvent;
import cn.callerio.news.model.event.UserFollowEvent;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.model.share.ShareCallBack;
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;
import cn.callerio.news.musci.CustomMusicManager;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.network.api.OnResponseCallback;
import cn.callerio.news.service.db.ArticleDetailDao;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.TimeReportUtil;
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorContentCommonParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorFavoriteParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorNotInterestedParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorRecommendParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorUserFollowParam;
import cn.callerio.news.service.share.ShareEnum;
import cn.callerio.news.service.share.ShareInfo;
import cn.callerio.news.service.webview.WebViewAdFragment;
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo;
import cn.callerio.news.ui.homearticle.articledetail.BaseDetailFragment;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.articledetail.Interface.ArticleDetailHelperActionListener;
import cn.callerio.news.ui.homearticle.articledetail.Interface.ArticleDetailLocalRelateShareListener;
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener;
import cn.callerio.news.ui.homearticle.articledetail.local.helper.ArticleLocalDetailRelateOldHelper;
import cn.callerio.news.ui.homearticle.articledetail.local.helper.ArticleLocalDetailSongPlayHelper;
import cn.callerio.news.ui.homearticle.articledetail.local.helper.ArticlePreDataHelper;
import cn.callerio.news.ui.homearticle.dialog.ArticleTimerBottomDialog;
import cn.callerio.news.ui.homearticle.dialog.ShareDialog;
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper;
import cn.callerio.news.ui.homearticle.view.ArticleDetailBottomShareView;
import cn.callerio.news.ui.homearticle.view.OnArticleBottomShareListener;
import cn.callerio.news.ui.reward.RewardScoreView;
import cn.callerio.news.ui.shortvideo.ShortVideoShareUtil;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterTaskProgressDialog;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper;
import cn.callerio.news.ui.usercenter.activity.UserHomeActivity;
import cn.callerio.news.utils.AnimUtils;
import cn.callerio.news.utils.ArticleUtils;
import cn.callerio.news.utils.DateCacheUtils;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.NClick;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.ShareManager;
import cn.callerio.news.utils.StringUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.utils.WebViewUtils;
import cn.callerio.news.utils.old.UnitUtils;
import cn.callerio.news.utils.old.YouthDateUtils;
import cn.callerio.news.utils.sputils.DebugSpUtils;
import cn.callerio.news.view.DurationView;
import cn.callerio.news.view.HeaderViewPager;
import cn.callerio.news.view.adapter.OnArticleClickListener;
import cn.callerio.news.view.articledetail.FrameView;
import cn.callerio.news.view.webview.game.ActionSelectListener;
import cn.callerio.news.view.webview.game.IWebView;
import cn.callerio.news.view.webview.game.WebViewFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.component.common.utils.DeviceScreenUtils;
import com.component.common.utils.YouthStatusBarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;
import com.youth.mob.basic.bean.other.MobMediaAppInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Fragment for the local article detail; its own onClick handles the back and more buttons, and
 * the Sensors auto-track helper is told about every click routed through it.
 */
public class ArticleLocalDetailOldFragment extends BaseDetailFragment implements View.OnClickListener {

    /**
     * Used as the log tag for most messages here and as the tag given to WebJSManager.
     */
    public static final String TAG = "ArticleLocalDetailFragment";

    /*------子布局控制相关-----*/
    // 上方头部信息：自媒体头像、打开开关时游动显示
    private View llTopUserInfo;

    // 合作头像、名称信息
    private ImageView ivCover;

    /**
     * Shows the account name, cut by setTitleInfo to five characters plus an ellipsis.
     */
    private TextView tvTitle;

    private CircleImageView promoteMediaValueIcon;

    private AppCompatImageView promoteMediaValueCoin;

    private AppCompatTextView promoteMediaValuePrompt;

    /**
     * Floating promotion panel holding the icon, coin and prompt views;
     * promoteMediaValueViewShowRunnable slides it in from the left and
     * promoteMediaValueViewRetractRunnable slides it part way back.
     */
    private ConstraintLayout promoteMediaValueContainer;

    /**
     * Related-articles and comments list; startWebViewLoading registers it as the pager's
     * scrollable container, and onViewCreated may cap its fling speed.
     */
    private RecyclerView mRecyclerView;

    //关注入口
    private TextView mFollowUserView;

    // H5文章
    private IWebView mIWebView;


    //文章按钮 收藏、分享  相关度评论按钮

    private ImageView ivMore, ivFontSettingPrompt;

    private HeaderViewPager headerViewPager;//容器

    /**
     * Supplies the circle view for the newcomer guide; onResume and setErrorStyle switch it
     * through showRewardView.
     */
    private RewardScoreView rewardView;

    private ArticleDetailBottomShareView bottomShareView; //点赞、阅读、 评论、 分享

    /**
     * Shows the fire_share task from config or from the additional-data request; hidden when
     * logged out or when no task is present.
     */
    private DurationView durationView;

    /*-----分享相关-----*/

    //分享指引
    private View sharePopup;

    /**
     * Text and button of the bottom share guide popup; both are filled by updateSharePopup.
     */
    private TextView sharePopupText;
    private TextView sharePopupButton;

    /**
     * Opaque colour applied to the reward amount span in the promotion prompt.
     */
    private final int promptAmountColor = Color.parseColor("#FFFC5956");

    /**
     * Wraps the list area and switches between progress, no-network, error and content states; its
     * no-network retry re-enters checkResourcesIsReadyByMainThread.
     */
    private FrameView containerView;

    /*------判断相关------*/

    private volatile boolean isFisrtResume = true; //第一次执行OnResume

    /**
     * Set only by setErrorStyle; once true, openShareActivity returns without opening the panel.
     */
    private volatile boolean isDelete = false; //是否删除
    /**
     * Guards setH5ArticleDetail so native_article_render is injected at most once, even if the
     * page reports render again.
     */
    private volatile boolean isSetH5ContentInfo = false; //是否注入了数据到H5
    /**
     * Cleared right before startWebViewLoading, so later retries from the no-network view or the
     * data and template callbacks cannot build a second WebView.
     */
    private volatile boolean canLoadWebView = true; //是否准备开始加载网页


    /**
     * Read-aloud row; setArticleSong creates the audio helper only while this view is GONE.
     */
    private ViewGroup mReadArticleGroup;
    // 详情缓存数据
    private ArticleDetailContentInfo mContentInfo;

    private CallBackListener articleDataListener; //详情请求回调 控制详情WebView加载，数据获取
    /**
     * Kept so it can be passed to ArticleRescouresHelper.clearListener before a new download and
     * again in releaseResource, detaching a listener from an earlier attempt.
     */
    private CallBackListener articleRescouresListener; //模板下载回调


    /**
     * False until checkRecommendHeardMediaShow first resets the header media state; after that the
     * method switches to refreshing media positions instead.
     */
    private boolean resetHeardMediaNotify = false;
    /**
     * Last ShareInfo built by openShareActivity; onDestroy clears its callBack.
     */
    ShareInfo shareInfo;

    /**
     * Milliseconds the last httpGetConfigData request took, on success or error; doRendarSuccess
     * reports it.
     */
    private long netTime;
    private long netTimeStart;

    private boolean isNeedRestartShareAnimation = false;  //从分享返回之后重新播放动画

    /**
     * Set when the page calls the lookMore JS handler; returned by isOpenLookMore.
     */
    private boolean isLookMore = false;

    /*-------相关度、评论数据助手类-------*/
    private ArticleLocalDetailRelateOldHelper mRelateArticleHelper;

    /**
     * Created by setArticleSong; switchTitleState tells it whether the header has scrolled 450 px
     * or more.
     */
    private ArticleLocalDetailSongPlayHelper articleAudioPlayHelper;

    /**
     * Wall-clock time of the last onResume; onPause derives the whole seconds read from it.
     */
    private long onResumeTime;

    /*------h5 js相关调用-----*/

    private WebJSManager mJsManager;
    /**
     * Object exposed to page scripts under the name kdwebview.
     */
    private ArticleDetailJsCallback mArticleDetailJsCallback;
    /**
     * Built in setH5ArticleDetail from the injected content's audio_url; the play, pause and stop
     * bridge methods do nothing while it is null.
     */
    private ArticleDetailSongJsHelper mArticleDetailSongJsHelper;

    /*---------历史遗留问题处理------*/

    private int mLastScrollY; //最后的ScrollY
    /**
     * With mLastItemPositionOffset it remembers the list position before a jump to the comments;
     * -1 in either field means nothing is saved.
     */
    private int mLastItemPosition = -1; //最后item的索引
    private int mLastItemPositionOffset = -1; //最后item的偏移量

    /*---------用户信息相关-----*/
    private ArticleDetailConfigInfo mConfigInfo;// 详情配置数据

    /**
     * -1 means not yet read; updateDzUI seeds it from is_thumbs_up, toggles it between 0 and 1,
     * and releaseResource sends the final value, which stays -1 if like was never tapped.
     */
    private int localThumbsUp = -1;
    /**
     * Task progress dialog from TaskCenterHelper; onFirstRecordTurnFull sets it to full.
     */
    private TaskCenterTaskProgressDialog taskProgress;

    /**
     * Reads the Parcelable article under "item"; a missing bundle, a null article or an article
     * without url or id shows an error toast and finishes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            ToastUtils.toast("文章链接错误~");
            finish();
            return;
        } else {
            setMArticle(arguments.getParcelable("item"));
            if (getMArticle() == null || TextUtils.isEmpty(getMArticle().url) || TextUtils.isEmpty(getMArticle().id)) {
                ToastUtils.toast("文章链接错误~");
                finish();
                return;
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_local_detail_old, container, false);
    }

    /**
     * Only looks up views and sets the back and more listeners; everything that depends on the
     * article waits for onActivityCreated.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 头部收缩控制
        headerViewPager = view.findViewById(R.id.header_view_pager);

        rewardView = view.findViewById(R.id.reward_view);


        // 按钮点赞、分享、评论列表
        mRecyclerView = view.findViewById(R.id.lv_home_list);
        ivMore = view.findViewById(R.id.iv_more);
        bottomShareView = view.findViewById(R.id.share_bottom_view);
        llTopUserInfo = view.findViewById(R.id.ll_top_user_info);
        tvTitle = view.findViewById(R.id.tv_title);
        ivCover = view.findViewById(R.id.iv_cover);
        ivFontSettingPrompt = view.findViewById(R.id.iv_setting_font_prompt);
        durationView = view.findViewById(R.id.duration_view);
        mFollowUserView = view.findViewById(R.id.tv_follow_user);
        containerView = view.findViewById(R.id.fv_list_container);
        mReadArticleGroup = view.findViewById(R.id.read_article_group);

        sharePopup = view.findViewById(R.id.article_bottom_share_guide);
        sharePopupText = view.findViewById(R.id.article_bottom_guide);
        sharePopupButton = view.findViewById(R.id.article_bottom_guide_button);


        view.findViewById(R.id.iv_back).setOnClickListener(this);
        ivMore.setOnClickListener(this);

        promoteMediaValueContainer = view.findViewById(R.id.promoteMediaValueContainer);
        promoteMediaValueIcon = view.findViewById(R.id.promoteMediaValueIcon);
        promoteMediaValueCoin = view.findViewById(R.id.promoteMediaValueCoin);
        promoteMediaValuePrompt = view.findViewById(R.id.promoteMediaValuePrompt);

        // Caps the related list's fling speed at a fraction of the system maximum; null or a rate
        // outside (0, 1] keeps the default. For example a rate of 0.5 with a system maximum of
        // 8000 px/s gives 4000.
        Float flingRate = AppConfigHelper.geAdConfig().getArticle_relate_fling_rate();
        int maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        if (flingRate != null && flingRate <= 1.0f && flingRate > 0) {
            setMaxFlingVelocity(mRecyclerView, (int) (flingRate * maxFlingVelocity));
        }

    }

    /**
     * Order matters: initViews creates mRelateArticleHelper and the listeners that the loading
     * chain later uses, then loading starts, and the task-center dialogs are shown last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getMArticle() == null) return;

        initViews();

        initTimerAndGuide();

        //模版资源检测下载、文章数据请求、文章UI数据绑定、注入h5、圆圈控制
        checkResourcesIsReady();

        taskProgress = TaskCenterHelper.showTaskProgressDialog(requireActivity());

        TaskCenterHelper.showWithdrawProgressDialog(requireActivity());
    }

    @Override
    public void initStatusBar() {
        YouthStatusBarUtils.setArticleDetail(this, R.id.article_top_title);
    }

    /**
     * Wires the listeners before any config arrives; mConfigInfo is still null at this point, so
     * the final bottomShareView.setData gets null and several handlers check it when they fire.
     */
    private void initViews() {
        Article mArticle = getMArticle();
        if (mArticle == null) return;
        setTitleInfo(mArticle.account_name, mArticle.account_avatar);
        // display_type 2 hides both the more button and the bottom share bar.
        ivMore.setVisibility(mArticle.display_type == 2 ? View.GONE : View.VISIBLE);
        bottomShareView.setVisibility(mArticle.display_type == 2 ? View.GONE : View.VISIBLE);
        // The top user bar starts invisible; switchTitleState reveals it once the header has
        // scrolled 450 px.
        llTopUserInfo.setVisibility(View.INVISIBLE);

        // Retry from the no-network view runs at most once per 1500 ms and goes through the
        // main-thread re-entry point.
        containerView.setNoNetListener(() -> {
            if (NClick.isFastClickByLast(1500)) {
                checkResourcesIsReadyByMainThread();
            }
        });


        // The helper is handed the activity, the header pager, this fragment's CompositeDisposable
        // and the article.
        mRelateArticleHelper = new ArticleLocalDetailRelateOldHelper(mAct, headerViewPager, getCompositeDisposable(), mArticle);
        llTopUserInfo.setOnClickListener(v -> {
            if (mConfigInfo != null) {
                UserHomeActivity.start(requireContext(), mConfigInfo.media_id, mConfigInfo.source_type, getMArticle() == null ? null : getMArticle().scene_id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFollowUserView.setOnClickListener(v -> {
            if (mConfigInfo != null) {
                UserUtil.checkIsLogin(() -> requestFollowUser(mConfigInfo), getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mRelateArticleHelper.setArticleClickListener(new OnArticleClickListener() {
            @Override
            public void onArticleClick(View view, Article article, int pos) {
                if (article == null || getMArticle() == null
                        || getActivity() == null
                        || getActivity().isFinishing()) return;
                // Reports the related click to the server without handling its result, then opens
                // the item.
                ApiService.getInstance().relatedClick(getMArticle().id, article.source_type, article.id).subscribe();
                toRecommendArticle(article);
            }

            @Override
            public void delete(View itemView, int position, Article t, int type, int second, String reason, String reasonDetail) {
                ToastUtils.toast(R.string.dismiss_info);
                // Tags the dismissed item with the related-list scene before it is removed,
                // tracked and reported.
                t.scene_id = "article_relevant_items";
                mRelateArticleHelper.deleteItem(itemView, position, t);

                SensorsUtils.track(new SensorNotInterestedParam(t, reason, reasonDetail));

                mCompositeDisposable.add(ApiService.getInstance()
                        .report(t.id, type, second, t.source_type, 0)
                        .subscribeOn(Schedulers.io())
                        .subscribe());
            }
        });

        mRelateArticleHelper.setRelateShareListener(new ArticleDetailLocalRelateShareListener() {
            @Override
            public void onShareClick(RelateShare shareData) {
                if (shareData != null) {
                    // ShareEnum.valueOf throws IllegalArgumentException if source is not exactly a
                    // constant name.
                    videoShare(ShareEnum.valueOf(shareData.source), true);
                }
            }

            @Override
            public void onDiggClick(View view) {
                // Liking goes through wxLogin first; updateDzUI runs only from its success
                // callback.
                ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
                    @Override
                    public void onSuccess() {
                        updateDzUI(view);
                    }
                }, getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");
            }
        });

        mRelateArticleHelper.setActionListener(new ArticleDetailHelperActionListener() {


            @Override
            public void onRetryClick() {
                // Retry re-requests config and starts a new related-list poller.
                httpGetConfigData();
                startLoadRelateNews();
            }

            @Override
            public void onPostComment() {
                //评论 数量 +1
                bottomShareView.setData(mConfigInfo);
            }

            @Override
            public void onRemoveComment() {
                //评论 数量 -1
                bottomShareView.setData(mConfigInfo);
            }
        });

        bottomShareView.setListener(new OnArticleBottomShareListener() {
            @Override
            public void onShareClick() {
                checkClick(() -> openShareActivity(false, ShareDialog.Companion.getNORMAL_SHARE()), getMArticle() == null ? "" : getMArticle().scene_id, "文章下方button");
            }

            @Override
            public void onCollectClick() {
                checkClick(() -> favoriteArticle(true), getMArticle() == null ? "" : getMArticle().scene_id, "文章下方button");
            }

            @Override
            public void onCommentClick() {
                // Toggles between article and comments. While any part of the web view is visible,
                // it saves the header scroll and jumps past the web view to the first comment.
                // Otherwise it either records the list position and jumps to comments, restores a
                // saved position, or returns to the list top and the saved header scroll.
                if (NClick.isNotFastClick()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }

                    Rect visibleRect = new Rect();
                    // getLocalVisibleRect returns true when some part of the web view is on
                    // screen.
                    if (mIWebView.getLocalVisibleRect(visibleRect)) {
                        //滑动到评论第一个
                        if (mRelateArticleHelper.firstCommentPosition() >= 0) {
                            mLastScrollY = headerViewPager.getScrollY();
                            headerViewPager.scrollTo(0, mIWebView.getMeasuredHeight());
                            mRelateArticleHelper.scrollToComment();
                        }
                    } else {
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // For example, first visible item 2, first comment at 5 and the last item
                        // not visible: the position is saved and the list jumps. If the first
                        // visible item is already 5 or later, the saved position is restored
                        // instead.
                        if ((firstVisibleItemPosition < mRelateArticleHelper.firstCommentPosition()) && lastVisibleItemPosition != linearLayoutManager.getItemCount() - 1) {
                            mLastItemPosition = firstVisibleItemPosition;
                            View viewByPosition = linearLayoutManager.findViewByPosition(mLastItemPosition);
                            if (viewByPosition != null) {
                                // getY is the item's top relative to the list; it is reused as the
                                // offset for scrollToPositionWithOffset.
                                mLastItemPositionOffset = (int) viewByPosition.getY();
                            } else {
                                mLastItemPositionOffset = 0;
                            }
                            mRelateArticleHelper.scrollToComment();
                        } else if (mLastItemPosition != -1 && mLastItemPositionOffset != -1) {
                            //返回原位置
                            linearLayoutManager.scrollToPositionWithOffset(mLastItemPosition, mLastItemPositionOffset);
                            mLastScrollY = 0;
                            mLastItemPosition = -1;
                            mLastItemPositionOffset = -1;
                        } else {
                            // Nothing saved: go back to the list top and to the header scroll
                            // saved by the web-view jump.
                            mRecyclerView.scrollToPosition(0);
                            headerViewPager.scrollTo(0, mLastScrollY);
                            mLastScrollY = 0;
                            mLastItemPosition = -1;
                            mLastItemPositionOffset = -1;
                        }
                    }

                }

            }

            @Override
            public void onCommentDialogClick() {
                checkClick(() -> toPostComment(), getMArticle() == null ? "" : getMArticle().scene_id, "文章下方button");
            }
        });

        //设置初始化数据
        bottomShareView.setData(mConfigInfo);
    }

    /**
     * Counts article opens under article_look_count and shows the font prompt on odd counts until
     * PROMPT_FONT_SETTING is marked shown. The count is read before it is incremented, so the
     * first open (0) skips, the second (1) shows and the third (2) skips.
     */
    private void initTimerAndGuide() {

        int lookCount = SP2Util.getInt("article_look_count", 0);
        if (lookCount % 2 != 0 && !SPKey.isShowed("PROMPT_FONT_SETTING")) {
            ivFontSettingPrompt.setVisibility(View.VISIBLE);
            showViewWithHide(ivFontSettingPrompt, 5);
        }

        SP2Util.putInt("article_look_count", lookCount + 1);

    }


    /**
     * The first resume skips the WebView resume, the JS call and the circle progress; later
     * resumes restart them. Each resume restarts the read timer and the promotion check and
     * reapplies the reward view visibility.
     */
    @Override
    public void onResume() {
        super.onResume();

        YouthLogger.d("ArticleLocalDetailOldFragment", "onResume");

        if (mRelateArticleHelper != null) {
            mRelateArticleHelper.handleHostActivityResume();
        }

        // Restarts the share animation when returning from a share flow that set the flag.
        if (isNeedRestartShareAnimation) {
            checkShowedReleateTitleView();
            isNeedRestartShareAnimation = false;
        }

        if (!isFisrtResume) {
            if (mIWebView != null) {
                mIWebView.onResume();
            }

            if (mJsManager != null) {
                mJsManager.callJs();
            }

            startCircleProgress();
        }

        onResumeTime = System.currentTimeMillis();

        isFisrtResume = false;
        startPromoteMediaValueCheck();

        if (AppConfigHelper.isCleanVersion()) {
            showRewardView(false);
        } else {
            showRewardView(true);
        }

    }

    /**
     * Pauses the related helper and the WebView, reports reading time, and cancels the pending
     * promotion check.
     */
    @Override
    public void onPause() {
        super.onPause();

        YouthLogger.d("ArticleLocalDetailOldFragment", "onPause");

        if (mRelateArticleHelper != null) {
            mRelateArticleHelper.handleHostActivityPause();
        }
        if (mIWebView != null) {
            try {
                // WebView failures on pause are only logged.
                mIWebView.onPause();
            } catch (Exception e) {
                YouthLogger.i(TAG, e.getMessage() + "");
            }
        }

        //阅读时长在此处统计

        long time = (System.currentTimeMillis() - onResumeTime) / 1000;

        // Whole seconds since onResume. Only logged-in users report: durations over 10 s are added
        // to the ARTICLE bucket, and any positive duration triggers sendReadTime. For example 8 s
        // sends without adding, 25 s adds 25 then sends.
        if (time > 0 && MyApp.isLogin()) {
            if (time > 10) {

                ReadTimeHelper.getInstance().addTime(time, ReadTimeHelper.RecordTimeType.ARTICLE);
            }

            ReadTimeHelper.getInstance().sendReadTime(ReadTimeHelper.RecordTimeType.ARTICLE);
        }

        // The duration goes to the media module even when logged out or zero.
        ModuleMediaParamsHelper.insertArticleReadDuration(time);

        removePromoteMediaValueCheck();
    }

    /**
     * An empty name keeps the current title; names longer than five characters keep the first five
     * plus "...". The avatar is always requested, with the default user icon as the placeholder
     * argument.
     */
    private void setTitleInfo(String account, String image) {
        if (!TextUtils.isEmpty(account)) {

            String userName = account;

            if (account.length() > 5) {
                userName = account.substring(0, 5) + "...";
            }

            tvTitle.setText(userName);
        }

        ImageLoaderHelper.get().load(ivCover, image, R.drawable.icon_feed_user_normal, false);
    }

    /**
     * Fetches config, passing "1" when the scene is a push, and applies it on the main thread. The
     * config is stored and the share guide tried before the expiry check; only a non-expired
     * article updates the circle, share URL, related helper, web content, bottom bar, follow
     * state, title and song.
     */
    private void httpGetConfigData() {
        Article mArticle = getMArticle();
        if (mArticle == null) return;
        netTimeStart = System.currentTimeMillis();
        Disposable disposable = ApiService.getInstance().getNewArticleDetail(
                mArticle.id, mArticle.source_type, mArticle.catid, ContentLookFrom.isFromPush(mArticle.scene_id) ? "1" : "0")
                .compose(RxSchedulers.io_main())
                .subscribe(mConfigInfo -> {
                    this.mConfigInfo = mConfigInfo;

                    // tryShowShareGuild also writes money and share_guide_title into this article.
                    tryShowShareGuild(mArticle, mConfigInfo);

                    if (getMArticle() != null) {
                        getMArticle().is_collect = mConfigInfo.is_collect;
                    }

                    // checkIsExpire returns false for an expired article after it has shown the
                    // error style and deleted the cached row.
                    if (checkIsExpire()) {
                        initCircleInfo(mConfigInfo.circle_config);

                        getMArticle().share_url = mConfigInfo.share_url;

                        mRelateArticleHelper.setConfiglInfoAndNotify(mConfigInfo, true);

                        // URL-mode articles load article_url directly and start the related list
                        // here; template articles only receive the h5_extra payload, since
                        // doh5ReportRenderFinish starts their related list.
                        if (getMArticle().isOpenWithUrl()) {
                            mIWebView.loadUrl(mConfigInfo.article_url);
                            containerView.delayShowContainer();
                            YouthLogger.d(TAG, "isOpenWithUrl:" + mConfigInfo.article_url);
                            startLoadRelateNews();

                        } else {
                            setH5ArticleDetailExtra();
                        }

                        bottomShareView.setData(mConfigInfo);
                        setFollowStatus(mConfigInfo.isFollow());
                        setTitleInfo(mConfigInfo.account_name, mConfigInfo.account_avatar);
                        //详情歌曲
                        setArticleSong();

                    }
                    // The share popup and top task are refreshed whether or not the article
                    // expired.
                    showSharePopup();

                    refreshTopTitleReadTime();

                    // Writes the read record for the media module on the IO thread, from the
                    // config just stored.
                    YouthThreadUtils.executeByIo(() -> ModuleMediaParamsHelper.insertArticleRead(ModuleMediaExtensionKt.toMediaArticleExtra(this.mConfigInfo)));


                    // netTime is written in both branches, so doRendarSuccess reports the latest
                    // request duration.
                    netTime = System.currentTimeMillis() - netTimeStart;
                }, throwable -> {
                    netTime = System.currentTimeMillis() - netTimeStart;
                });

        getCompositeDisposable().add(disposable);

    }

    /**
     * Reached from both httpGetConfigData and doRendarSuccess; returns early until both the
     * article and mConfigInfo exist.
     */
    private void setArticleSong() {
        Article mArticle = getMArticle();
        if (mArticle == null || mConfigInfo == null) return;
        if (mReadArticleGroup.getVisibility() == View.GONE) {
            articleAudioPlayHelper = new ArticleLocalDetailSongPlayHelper(getLifecycle(), mConfigInfo.audio_play_url, mArticle, mReadArticleGroup);
        }


    }


    /**
     * 初始化JS处理：webView JS回调
     */

    private void initJsBridgeHandler() {

        // Needs mIWebView to exist; startWebViewLoading calls this right after adding the
        // kdwebview interface. The handlers registered below reach mRelateArticleHelper and the
        // share paths from page calls.
        mJsManager = new WebJSManager.Builder()
                .with(mAct)
                .addView(mIWebView)
                .setTag(TAG)
                .addArticleDetailsJSNames()
                .build();

        mJsManager.setLoginInfo(getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");

        // Expanding the full text adds the share card to the related list and marks isLookMore.
        mJsManager.registerJs("lookMore", (data, function) -> {
            mRelateArticleHelper.addShareData();
            isLookMore = true;
            SensorsUtils.track(new SensorContentCommonParam("openFullDetail", "展开全文点击", getMArticle()));
        });

        // Forwards page analytics JSON as a SensorElementClickParam; empty data is dropped.
        mJsManager.registerJs("zqh5sensor", (data, function) -> {
            if (TextUtils.isEmpty(data)) return;
            SensorsUtils.track(JsonUtils.fromJson(data, SensorElementClickParam.class));
        });

        // Share requests from the page go through videoShare, which asks for login first.
        mJsManager.registerJs("shareWxf", (data, function) -> {

            videoShare(ShareEnum.WEIXIN_CIRCLE, true);
        });
        mJsManager.registerJs("shareWxhy", (data, function) -> videoShare(ShareEnum.WEIXIN, true));
        mJsManager.registerJs("openShare", (data, function) -> openShareActivity(false, ShareDialog.Companion.getNORMAL_SHARE()));
        mJsManager.registerJs("nativeArticleCard", (data, function) -> mRelateArticleHelper.addShareData());
    }

    /**
     * Items without an ad label open as native article details tagged as related; labelled items
     * open their url in WebViewAdFragment under their title.
     */
    private void toRecommendArticle(Article t) {
        if (t == null) return;
        if (TextUtils.isEmpty(t.ad_label)) {
            t.scene_id = "article_relevant_items";
            ContentCommonActivity.newInstanceForArticle(mAct, t);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(AppCons.WEBVIEW_TITLE, t.title);
            bundle.putString("url", t.url);
            MoreActivity.toActivity(getActivity(), WebViewAdFragment.class, bundle);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The more button opens the share dialog on the all-actions page through
                // checkClick.
                checkClick(() -> openShareActivity(false, ShareDialog.Companion.getALL_ACTION()), getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Does nothing before config arrives; ban_comment "1" blocks posting with a toast.
     */
    private void toPostComment() {
        if (mConfigInfo == null) return;
        if ("1".equals(mConfigInfo.ban_comment)) {
            ToastUtils.showToast("当前内容禁止评论");
            return;
        }
        mRelateArticleHelper.postComment();
    }

    /**
     * @param toShare 是否打开分享
     */

    private void favoriteArticle(boolean toShare) {
        // collectArticle reports the resulting state as a Boolean, stored as 1 or 0 in config and
        // shown on the bottom bar. Only a new favourite with toShare opens the share dialog, with
        // isCollect true; a FavoriteEvent is then posted on RxStickyBus.
        ArticleUtils.collectArticle(getMArticle(), result -> {
            int isFavorite = ((Boolean) result) ? 1 : 0;

            if (mConfigInfo != null) {
                mConfigInfo.is_collect = isFavorite;
                bottomShareView.setData(mConfigInfo);
            }

            if (isFavorite != 0) {
                ToastUtils.showSuccessToast(DeviceScreenUtils.getStr(R.string.collect_success));
                if (toShare) {
                    openShareActivity(true, ShareDialog.Companion.getNORMAL_SHARE());
                }
            } else {
                ToastUtils.showSuccessToast(DeviceScreenUtils.getStr(R.string.collect_success_cancel));
            }

            SensorsUtils.track(new SensorFavoriteParam(getMArticle(), isFavorite != 0 ? "收藏" : "取消收藏"));

            //发送通知数据
            RxStickyBus.getInstance().post(new FavoriteEvent(getMArticle().id, isFavorite != 0));
        });
    }


    // 事件注册

    @Override
    protected void onRegisterEvent() {
        // Each subscription is tied to getLifecycle().
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginOutEvent.class, this::onLoginOutEvent);
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginEvent.class, this::onLoginEvent);
        RxStickyBus.getInstance().toObservable(getLifecycle(), ArticleShareEvent.class, this::onShareEvent);
        RxStickyBus.getInstance().toObservable(getLifecycle(), ArticleReadTimeEvent.class, this::articleReadTimeEvent);
        RxStickyBus.getInstance().toObservable(getLifecycle(), FontSizeChangeEvent.class, this::onTextChange);
        RxStickyBus.getInstance().toObservable(getLifecycle(), UserFollowEvent.class, this::onUserFollowChangeEvent);
        RxStickyBus.getInstance().toObservable(getLifecycle(), ArticleDetailCollectEvent.class, this::onArticleCollectChangeEvent);
    }

    //分享事件
    private void onShareEvent(ArticleShareEvent event) {

        if (bottomShareView == null) return;

        // Only a RESUMED fragment opens the share panel; otherwise the event is just logged.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            YouthLogger.i(TAG, "onShareEvent");
            openShareActivity(false, ShareDialog.Companion.getNORMAL_SHARE());
        } else {
            YouthLogger.i(TAG, "onShareEvent statue not ok");
        }

    }

    private void doRendarSuccess() {
        YouthLogger.i(TAG, "doRendarSuccess");

        // Posted to the main thread because this runs from the page's successRender bridge call,
        // which is not on the UI thread.
        RunUtils.runByMainThread(this::setArticleSong);
        // Stays registered through every layout pass until SizeUtils.getMeasuredHeight returns a positive value for the
        // internal web view. It then unregisters and scrolls that view back to the top.
        mIWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mIWebView != null) {
                    YouthLogger.i(TAG, "doRendarSuccess-> " + SizeUtils.getMeasuredHeight(mIWebView.getInternalWebView()));

                    if (SizeUtils.getMeasuredHeight(mIWebView.getInternalWebView()) > 0) {
                        mIWebView.getInternalWebView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mIWebView.getInternalWebView().scrollTo(0, 0);
                    }
                }


            }
        });
        // Reports the latest config request duration; it is 0 if no request has finished yet.
        TimeReportUtil.reportArticleDetailShow(netTime);
    }


    public void onUserFollowChangeEvent(UserFollowEvent event) {
        // Matches by media_id, so a follow change made elsewhere updates the button and the page
        // script.
        if (mConfigInfo != null && mConfigInfo.media_id.equals(event.getUserId())) {
            setFollowStatus(event.isFollow());
        }

    }

    public void onArticleCollectChangeEvent(ArticleDetailCollectEvent event) {
        // A collect event for this article's id runs favoriteArticle(false), which calls
        // collectArticle again without opening share.
        if (getArticle() != null && TextUtils.equals(event.getId(), getArticle().id)) {
            favoriteArticle(false);
        }

    }

    private void onLoginOutEvent(LoginOutEvent event) {
        //退出成功后登录失败返回刷新数据为未登录状态

        refreshTopTitleReadTime();
        // refreshTopTitleReadTime above hides durationView once logged out; the adapter then
        // redraws its comments.
        mRelateArticleHelper.getAdapter().notifyCommenChange();
    }

    private void onLoginEvent(LoginEvent event) {

        // After login the top task is requested again, comments and counts refreshed, and the
        // share animation restarted if the related title is showing.
        httpRefreshTopTitleReadTime();

        mRelateArticleHelper.getAdapter().notifyCommenChange();
        //刷新评论数量
        bottomShareView.setData(mConfigInfo);

        checkShowedReleateTitleView();
        //启动动画分享动画
    }


    private void articleReadTimeEvent(ArticleReadTimeEvent event) {
        httpRefreshTopTitleReadTime();
    }

    private void onTextChange(FontSizeChangeEvent event) {
        //通知文章字体大小改变

        if (mJsManager != null) {
            // Pushes the current font size to the page first, then to the native list.
            mJsManager.callJs("setFontSize", FontHelper.getInstance().getFontSize() + "");
        }

        if (mRelateArticleHelper != null) {
            mRelateArticleHelper.notifyTextSize();
        }

    }


    /* 文章详情 视图显示 处理
     */

    /**
     * 更新头部有时间相关文字
     */
    private void refreshTopTitleReadTime() {
        // Logged out, or config without fire_share, hides the view; otherwise it shows the task.
        if (!MyApp.isLogin()) {
            durationView.setVisibility(View.GONE);
            return;
        }

        if (mConfigInfo == null || mConfigInfo.fireShare == null) {
            durationView.setVisibility(View.GONE);
        } else {
            durationView.setHomeTask(mConfigInfo.fireShare);
        }
    }

    /**
     * 获取顶部红包
     */
    private void httpRefreshTopTitleReadTime() {

        // Results are observed on the main thread; a missing item or fire_share hides
        // durationView, and errors leave it unchanged.
        Disposable subscribe = ApiService.getInstance()
                .getAddtionalData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addtionalResponseModel -> {
                    if (addtionalResponseModel.getItems() != null && addtionalResponseModel.getItems().getFire_share() != null) {
                        durationView.setHomeTask(addtionalResponseModel.getItems().getFire_share());
                    } else {
                        durationView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });

        getCompositeDisposable().add(subscribe);

    }


    private void requestFollowUser(ArticleDetailConfigInfo configInfo) {

        // followTag is the target state: not followed becomes follow with type 1, followed becomes
        // unfollow with type 2.
        boolean followTag = !configInfo.isFollow();
        String userId = configInfo.media_id;

        ApiService.getInstance()
                .followUser(userId, !followTag ? 2 : 1, configInfo.source_type)
                .doOnSubscribe(disposable -> getCompositeDisposable().add(disposable))
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .doOnNext(baseResponseModelBaseResponseModel -> RxStickyBus.getInstance().post(new UserFollowEvent(userId, followTag)))
                .subscribe(new OnResponseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onSuccess(final BaseResponseModel<String> response) {
                        setFollowStatus(followTag);
                        sensorsFollowTrack(userId, followTag);
                    }

                    @Override
                    public void onFailure(final int code, final String msg, final boolean isNetworkError) {
                        ToastUtils.showToast(msg);
                    }
                });

    }

    /**
     * Needs getMArticle() non-null; the label is "关注" for follow and "取消关注" for unfollow.
     */
    private void sensorsFollowTrack(String toId, boolean follow) {
        Article article = getMArticle();
        SensorUserFollowParam param = new SensorUserFollowParam(
                toId, article.account_name,
                follow ? "关注" : "取消关注",
                ContentLookFrom.getSensorName(article.scene_id),
                article.catname);
        SensorsUtils.track(param);
    }


    /**
     * Needs mConfigInfo set. Updates the button, stores the state in config and calls
     * accountFollowCallback with true or false in the page.
     */
    private void setFollowStatus(boolean followTag) {
        mFollowUserView.setSelected(followTag);
        mFollowUserView.setText(followTag ? "已关注" : "关注");
        mConfigInfo.setFollow(followTag);

        String script = String.format("javascript:accountFollowCallback(%s)", mConfigInfo.isFollow());
        // KitKat and later evaluate the script directly; older versions load it as a javascript:
        // URL after 1500 ms while the activity is alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mIWebView.evaluateJavascript(script, null);
        } else {
            RunUtils.runByMainThreadDelayed(() -> {
                if (mAct != null && !mAct.isFinishing()) {
                    mIWebView.loadUrl(script);
                }
            }, 1500);
        }

    }


    /**
     * 计算是否需要播放点赞动画
     */
    private void updateDzUI(final View view) {

        // Seeds localThumbsUp from config on the first tap, or 0 without config, then flips it: 0
        // to 1 plays the like animation and shows the share tip, 1 to 0 reverses both. The tip
        // view depends on isBottomShareCardPyq.
        if (localThumbsUp == -1) {
            if (mConfigInfo != null) {
                localThumbsUp = mConfigInfo.is_thumbs_up;
            } else {
                localThumbsUp = 0;
            }
        }
        View shareTipsTv;
        if (mConfigInfo != null && mConfigInfo.isBottomShareCardPyq()) {
            shareTipsTv = view.findViewById(R.id.dian_zan_pyq_tips_tv);
        } else {
            shareTipsTv = view.findViewById(R.id.dian_zan_wx_tips_tv);
        }

        if (localThumbsUp == 0) {
            //点赞
            localThumbsUp = 1;

            YouthLogger.i(TAG, "点赞 -->" + localThumbsUp);
            mRelateArticleHelper.setIsThumbsUp(localThumbsUp);

            showDzAnim(view);
            showShareTipsView(shareTipsTv);

            //推荐
            SensorsUtils.track(new SensorRecommendParam(getMArticle(), "推荐"));
        } else {
            //取消点赞
            localThumbsUp = 0;
            YouthLogger.i(TAG, "取消点赞 -->" + localThumbsUp);
            mRelateArticleHelper.setIsThumbsUp(localThumbsUp);

            hideDzAnim(view);
            hideShareTipsView(shareTipsTv);

            //取消推荐
            SensorsUtils.track(new SensorRecommendParam(getMArticle(), "取消推荐"));
        }


    }

    /**
     * 显示点赞
     */
    private void showDzAnim(final View view) {
        final LottieAnimationView dzLottieIv = view.findViewById(R.id.dz_iv_lottie);
        final ImageView dzIv = view.findViewById(R.id.dz_iv);
        dzLottieIv.setVisibility(View.VISIBLE);
        dzLottieIv.setProgress(0);
        dzLottieIv.playAnimation();

        // Hides the Lottie view when the animated fraction reaches 1, leaving the static red icon.
        dzLottieIv.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();

                if (animatedFraction == 1) {
                    dzLottieIv.setVisibility(View.INVISIBLE);
                }
            }
        });

        dzIv.setImageResource(R.drawable.icon_zan_red);
    }

    /**
     * 取消点赞动画
     */
    private void hideDzAnim(final View view) {

        LottieAnimationView dzLottieView = view.findViewById(R.id.dz_iv_lottie);
        ImageView dzIv = view.findViewById(R.id.dz_iv);
        // Only a Lottie view still visible mid-animation is reset.
        if (dzLottieView.getVisibility() == View.VISIBLE) {
            dzLottieView.setProgress(0);
            dzLottieView.setVisibility(View.INVISIBLE);
        }

        dzIv.setImageResource(R.drawable.icon_zan);
    }

    /**
     * Pending 5-second auto-hide of the like share tip; cleared before a new one starts and when
     * the tip is hidden by un-liking.
     */
    private Disposable shareTipsSubscribe; //分享提示定时器


    private void showShareTipsView(View view) {
        // A tip already visible is left alone, so repeated likes do not restart its timer.
        if (view == null || view.getVisibility() == View.VISIBLE) return;

        view.setVisibility(View.VISIBLE);
        AnimUtils.showAndHiddenAnimation(view, AnimUtils.AnimationState.STATE_SHOW, 500, null);

        clearShareTipsTimer();
        // After 5 s, fades the tip out over 500 ms if it is still visible, then sets it INVISIBLE.
        shareTipsSubscribe = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (view.getVisibility() == View.VISIBLE) {
                        AnimUtils.showAndHiddenAnimation(view, AnimUtils.AnimationState.STATE_HIDDEN, 500, () -> view.setVisibility(View.INVISIBLE));
                    }
                })
                .subscribe();

        getCompositeDisposable().add(shareTipsSubscribe);
    }

    private void hideShareTipsView(View view) {
        clearShareTipsTimer();
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        AnimUtils.showAndHiddenAnimation(view, AnimUtils.AnimationState.STATE_HIDDEN, 500, () -> view.setVisibility(View.INVISIBLE));
    }

    private void clearShareTipsTimer() {
        if (shareTipsSubscribe != null) {
            shareTipsSubscribe.dispose();
            shareTipsSubscribe = null;
        }
    }

    /**
     * 彻底分享 万能分享
     */
    private void videoShare(ShareEnum shareEnum, boolean isH5) {
        // Not logged in: asks for login and retries the same share from the success callback. Then
        // a missing article share_url is filled from config; with no URL at all the share returns
        // without feedback.
        if (!MyApp.isLogin()) {
            ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
                @Override
                public void onSuccess() {
                    videoShare(shareEnum, isH5);
                }
            }, getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");
            return;
        }
        if (getMArticle() == null) return;

        if (TextUtils.isEmpty(getMArticle().share_url) && mConfigInfo != null && !TextUtils.isEmpty(mConfigInfo.share_url)) {
            getMArticle().share_url = mConfigInfo.share_url;
        }
        if (TextUtils.isEmpty(getMArticle().share_url)) {
            return;
        }

        // isH5 chooses the position label; 0 and 4 are passed through unchanged.
        ShareInfo shareInfo = new ShareInfo(getMArticle(),
                isH5 ? "article_detail_bottom" : "article_detail_bottom_menu",
                0,
                4,
                shareEnum.getSensorName(),
                new ShareCallBack() {
                    @Override
                    public void onShareOk(ShareInfo shareInfo, BaseResponseModel<NavDialogInfo> responseModel) {
                        onShareOk2(mConfigInfo, getMArticle(), shareInfo, responseModel);
                    }
                }
        );

        // Without config the third_way fields keep whatever ShareInfo sets.
        if (mConfigInfo != null) {
            shareInfo.third_way = mConfigInfo.third_way;
            shareInfo.third_way_pyq = mConfigInfo.third_way_pyq;
            YouthLogger.i(TAG, "third_way : " + shareInfo.third_way + " , third_way_pyq : " + shareInfo.third_way_pyq);
        }

        shareAction(shareEnum, shareInfo);

    }

    private void shareAction(ShareEnum shareEnum, ShareInfo shareInfo) {
        // Success goes to onShareOk2 and failure to wxCircleFail; both lambdas return null to
        // satisfy Unit-returning Kotlin callbacks.
        ShareManager.INSTANCE.shareAction(getActivity(), getMArticle(), shareEnum, shareInfo, (shareInfo1, shareModel) -> {
            onShareOk2(mConfigInfo, getMArticle(), shareInfo1, shareModel);
            return null;
        }, shareInfo1 -> {
            wxCircleFail(shareInfo1);
            return null;
        });
    }

    private Disposable shareFailSubscribe;

    // 微信朋友圈问题特殊处理
    private void wxCircleFail(ShareInfo shareInfo) {
        // A new failure cancels a pending retry, so at most one retry is waiting; after 2 s
        // shareWx is called with the same info.
        if (this.shareFailSubscribe != null && !shareFailSubscribe.isDisposed()) {
            shareFailSubscribe.dispose();
            shareFailSubscribe = null;
        }
        this.shareFailSubscribe = Observable.timer(2, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> {
                    ShareManager.INSTANCE.shareWx(getActivity(), shareInfo);
                }, Throwable::printStackTrace);
        getCompositeDisposable().add(shareFailSubscribe);
    }

    private void openShareActivity(boolean isCollect, int defaultPage) {
        // Returns for a missing article or after setErrorStyle; the ShareInfo is kept in the field
        // so onDestroy can clear its callback.
        if (getMArticle() == null || isDelete) return;

        // isCollect passes 10 instead of 4 as the fourth argument.
        shareInfo = new ShareInfo(getMArticle(), "article_detail_share_panel",
                0, isCollect ? 10 : 4,
                "",
                new ShareCallBack() {
                    @Override
                    public void onShareOk(ShareInfo shareInfo, BaseResponseModel<NavDialogInfo> model) {
                        onShareOk2(mConfigInfo, getMArticle(), shareInfo, model);
                    }
                });

        if (mConfigInfo != null) {
            // With config, a normal-share request opens the hot-share page when is_show_share_conf
            // is 1, and money, share config and third_way values are copied in.
            if (defaultPage == ShareDialog.Companion.getNORMAL_SHARE() && mConfigInfo.is_show_share_conf == 1) {
                defaultPage = ShareDialog.Companion.getHOT_SHARE();
            }
            getMArticle().money = mConfigInfo.money; //ps 设置赚取金额

            shareInfo.shareConfig = mConfigInfo.share_conf;
            shareInfo.third_way = mConfigInfo.third_way;
            shareInfo.third_way_pyq = mConfigInfo.third_way_pyq;
            YouthLogger.i(TAG, "third_way : " + shareInfo.third_way + " , third_way_pyq : " + shareInfo.third_way_pyq);
        }


        ShortVideoShareUtil.Companion.openShareDialog(getActivity(), shareInfo, getMArticle(), defaultPage);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the share callback so a later share result no longer calls onShareOk2 through it.
        if (shareInfo != null) {
            shareInfo.callBack = null;
        }


    }


    /**
     * 文章详情数据加载 逻辑控制
     */

    //切换线程检测模板资源
    private void checkResourcesIsReadyByMainThread() {

        // The data and template listeners re-enter here; once canLoadWebView is false the re-entry
        // only logs.
        RunUtils.runByMainThread(() -> {
            YouthLogger.i(TAG, "canLoadWebView: " + canLoadWebView);
            if (canLoadWebView) {
                checkResourcesIsReady();
            }
        });

    }


    //下载文章详情模板数据
    private void checkResourcesIsReady() {

        // Three steps, re-entered until ready: use cached content or request it and come back via
        // the listener; download the template when its version is below supportCode and come back;
        // otherwise start the WebView once. An error equal to "网络异常" shows the no-network view
        // with retry; others show the error style.
        YouthLogger.i(TAG, "checkResourcesIsReady 检测资源-->");

        /*
        如果之前没有预加载数据，就需要准备缓存数据
         */

        if (mContentInfo == null) {
            // Needs getMArticle() non-null; onActivityCreated checks it before the first call.
            mContentInfo = ArticlePreDataHelper.getArticleDetailCacheData(getMArticle().id);
        }


        if (mContentInfo == null) {
            YouthLogger.i(TAG, "checkResourcesIsReady 数据未准备，开始加载数据 -->");

            articleDataListener = new CallBackListener() {
                @Override
                public void onSuccess(Object response) {
                    YouthLogger.i(TAG, "checkResourcesIsReady 获取详情页数据成功 -->");

                    checkResourcesIsReadyByMainThread();

                }

                @Override
                public void onErr(String error) {
                    YouthLogger.i(TAG, "checkResourcesIsReady 获取详情页数据失败 -->" + error);
                    runOnUiThread(() -> {
                        if ("网络异常".equals(error)) {
                            containerView.delayShowNoNet();
                        } else {
                            setErrorStyle();
                        }
                    });

                }
            };


            Disposable disposable = ArticlePreDataHelper.httpGetDetailData(getMArticle(), articleDataListener);
            if (disposable != null) {
                getCompositeDisposable().add(disposable);
            }

        } else {
            containerView.setProgressShown();
            // Detaches any earlier template listener before a new one may be registered.
            ArticleRescouresHelper.clearListener(articleRescouresListener);

            //如果模板不是最新的 开始下载检测资源
            if (ArticleRescouresHelper.getArticleRescouresVersionCode() < mContentInfo.supportCode) {
                YouthLogger.i(TAG, "checkResourcesIsReady 模板未准备，开始加载模板-->");

                articleRescouresListener = new CallBackListener() {
                    @Override
                    public void onSuccess(Object response) {
                        YouthLogger.i(TAG, "checkResourcesIsReady 模板下载成功-->");
                        checkResourcesIsReadyByMainThread();
                    }

                    @Override
                    public void onErr(String error) {
                        YouthLogger.i(TAG, "checkResourcesIsReady 模板下载失败-->" + error);
                        runOnUiThread(() -> {
                            if ("网络异常".equals(error)) {
                                containerView.delayShowNoNet();
                            } else {
                                setErrorStyle();
                            }
                        });

                    }
                };
                containerView.setProgressShown();
                ArticleRescouresHelper.downloadRescoures(articleRescouresListener);
            } else {
                YouthLogger.i(TAG, "checkResourcesIsReady 资源准备就绪 开始加载网页-->");
                //开始加载网页
                if (canLoadWebView) {
                    canLoadWebView = false;
                    startWebViewLoading();
                }
            }
        }

    }

    /**
     * webView 加载UI布局 并开始加载网页
     */

    private void startWebViewLoading() {

        // The pager scrolls the web view first and then hands scrolling to mRecyclerView.
        headerViewPager.setCurrentScrollableContainer(() -> mRecyclerView);
        headerViewPager.setMotionEventSplittingEnabled(false);

        // Top offset is the device height minus 300 dp, for example 2340 px at density 3 gives
        // about 2340 − 900 = 1440 px.
        headerViewPager.setTopOffset(DeviceScreenUtils.mDeviceHeight - UnitUtils.dip2px(getContext(), 300));

        // On each scroll: a move over 20 px restarts circle progress, dy below −30 also retries
        // the share animation and newcomer share guide, and then the auto share check, title fade
        // and header media checks run.
        headerViewPager.setOnScrollListener((dy, maxY, scrollState) -> {
            YouthLogger.d("ArticleDetailScroll", "dy: " + dy + "; maxY: " + maxY + "; scrollState: " + scrollState + "; CurY: " + headerViewPager.getmCurY());
            if (Math.abs(dy) > 20) {
                startCircleProgress();
            }

            if (dy < -30) {
                checkShowedReleateTitleView();
                checkShowShareGuide();
            }
            checkShowShareDialog();
            switchTitleState();
            checkRecommendHeardMediaShow(dy, scrollState);
        });

        /*
        初始化WebView
         */

        mIWebView = createWebViewAndInitialize();

        // Text-selection menu: "复制" copies the selection, "搜索" opens a search page for the
        // URL-encoded text on the main thread.
        mIWebView.setActionSelectListener(new ActionSelectListener() {
            @JavascriptInterface
            @Override
            public void onClick(String title, String selectText) {
                YouthLogger.d(TAG, "ActionSelectListener-> title: " + title + "; selectText: " + selectText);
                if ("复制".equals(title)) {
                    YouthCopyUtils.copyText(selectText);

                    YouthLogger.d("test", "selectText:" + selectText);
                } else if ("搜索".equals(title)) {
                    RunUtils.runByMainThread(
                        () -> NavHelper.toWeb(getActivity(), "http://m.baidu.com/s?from=YOUR_BAIDU_FROM_ID&word=" + Uri.encode(selectText))
                    );
                }
            }
        });


        /*
        注册JS桥接
         */
        mArticleDetailJsCallback = new ArticleDetailJsCallback() {

            /**
             * H5页面调用此方法后 代表h5可以接收js方法调用
             */
            @JavascriptInterface
            public void reportRender() {
                // Posts setH5ArticleDetail to the main thread, then starts the config request and
                // the related-list poller.
                doh5ReportRenderFinish();

            }

            @JavascriptInterface
            public void startVideo() {

                // A video starting in the page pauses the app's music player.
                CustomMusicManager.instance().pause();

            }

            @JavascriptInterface
            public void successRender() {
                doRendarSuccess();

            }

            @JavascriptInterface
            public void accountDetails() {
                if (mConfigInfo != null) {
                    UserHomeActivity.start(mAct, mConfigInfo.media_id, mConfigInfo.source_type, getMArticle() == null ? null : getMArticle().scene_id);
                }

            }

            @JavascriptInterface
            public void accountFollow() {
                if (mConfigInfo != null) {
                    UserUtil.checkIsLogin(() -> requestFollowUser(mConfigInfo), getMArticle() == null ? "" : getMArticle().scene_id, "文章详情页其余位置");
                }

            }

            @JavascriptInterface
            public void startPlayAudio() {
                // Audio commands move to the main thread and are ignored until setH5ArticleDetail
                // has created the song helper.
                RunUtils.runByMainThread(() -> {
                    if (mArticleDetailSongJsHelper != null) {
                        mArticleDetailSongJsHelper.startPlayAudio();
                    }
                });

            }

            @JavascriptInterface
            public void pausePlayAudio() {
                RunUtils.runByMainThread(() -> {
                    if (mArticleDetailSongJsHelper != null) {
                        mArticleDetailSongJsHelper.pausePlayAudio();
                    }
                });

            }

            @JavascriptInterface
            public void stopPlayAudio() {
                RunUtils.runByMainThread(() -> {
                    if (mArticleDetailSongJsHelper != null) {
                        mArticleDetailSongJsHelper.stopPlayAudio();
                    }
                });

            }
        };

        // The page reaches the callback object as window.kdwebview.
        mIWebView.addJavascriptInterface(mArticleDetailJsCallback, "kdwebview");
        initJsBridgeHandler();

        View webView = mIWebView.getInternalWebView();

        // A null internal view means no WebView could be created even after the X5 retry, and the
        // app is restarted.
        if (webView != null) {
            headerViewPager.addView(webView, 0);   //添加到相应容器内
            // URL mode fetches config now and loads article_url from it, skipping the template.
            if (getMArticle().isOpenWithUrl()) {
                YouthLogger.d(TAG, "getMArticle().isOpenWithUrl start---");
                httpGetConfigData();
            } else {
                // A WebView that already has a URL goes straight to injection; otherwise the local
                // template URL loads and the page's reportRender continues the chain.
                if (!TextUtils.isEmpty(mIWebView.getUrl())) {
                    YouthLogger.d(TAG, "开始执行js方法 -->");
                    doh5ReportRenderFinish();
                } else {
                    YouthLogger.d(TAG, "开始加载Url -->");
                    mIWebView.loadUrl(ArticleRescouresHelper.getArticleLoalRealUrl());
                }
            }
            // Offers the reader tips or share guide, anchored to the reward circle view.
            NewcomerGuideHelper.showReaderTipsOrShareGuide(mAct, getMArticle(), rewardView.getCircleView());
        } else {
            LauncherHelper.restart();
        }
    }


    /**
     * Checks after each scroll whether the list has moved high enough to offer the automatic share
     * panel.
     */
    private void checkShowShareDialog() {

        //获取ListView容器布局在窗体的坐标(x,y)，x为左坐标，y为上坐标

        int[] location = new int[2];

        mRecyclerView.getLocationInWindow(location);

        YouthLogger.d("mRecyclerView", "top-" + location[1]);


        // getLocationInWindow gives the list top in window pixels; once it is above a third of the
        // screen height, for example under 800 on a 2400 px screen, the automatic share panel is
        // considered.
        if (location[1] < UiUtil.getScreenHeight() / 3) {
            autoShowShareDialog();
        }
    }

    private void checkRecommendHeardMediaShow(int dy, int scrollState) {
        if (mRelateArticleHelper == null) return;
        // The scroll state reaches the helper even if the header pager is missing.
        mRelateArticleHelper.insertScrollState(scrollState);
        if (headerViewPager == null) return;
        // The first phase resets the header media state once, when the condition is met. After
        // that, scroll-idle events (state 0) with a non-zero offset below ScreenUtils.getAppScreenHeight() refresh media
        // positions on the IO thread.
        if (!resetHeardMediaNotify) {
            // For example with a screen height of 2000 and dy 2500, the reset happens once mCurY
            // reaches 500.
            if (dy - ScreenUtils.getAppScreenHeight() <= headerViewPager.getmCurY()) {
                resetHeardMediaNotify = true;
                mRelateArticleHelper.resetHeardMediaState();
            }
        } else {
            int scrollY = dy - headerViewPager.getmCurY();

            if (scrollState == 0 && scrollY != 0 && scrollY < ScreenUtils.getAppScreenHeight()) {
                RunUtils.runByIOThread(() -> mRelateArticleHelper.checkRefreshMobMediaPosition());
            }

        }
    }

    /**
     * Picks the X5 or system WebView from a debug flag, falls back to X5 when the internal view is
     * null, and applies the settings matching the engine by casting the internal view to that
     * engine's WebView class.
     */
    @NonNull
    private IWebView createWebViewAndInitialize() {
        IWebView iWebView;
        if (DebugSpUtils.INSTANCE.getDEBUG_ARTICLE_DETAIL_USE_X5().getValue()) {
            iWebView = new WebViewFactory(getContext()).getX5WebView();
        } else {
            iWebView = new WebViewFactory(getContext()).getSystemWebView();
        }

        if (iWebView.getInternalWebView() == null) {
            //创建失败 强制本地X5内核
            iWebView = new WebViewFactory(getContext()).getX5WebView();
        }


        if (iWebView.isX5Kernal()) {
            WebViewUtils.initOldLocalX5WebViewSettings(((WebView) iWebView.getInternalWebView()));
        } else {
            WebViewUtils.initOldLocalWebViewSettings(((android.webkit.WebView) iWebView.getInternalWebView()));
        }

        // Shared clients and the download listener are attached whichever engine was chosen.
        iWebView.setWebViewClient(new ArticleDetailWebViewClient(mAct));
        iWebView.setWebChromeClient(new ArticleDetailWebChromeClient(mAct));

        WebViewUtils.setDownloadListener(mAct, iWebView);
        YouthLogger.d(TAG, "mIWebView -->" + mIWebView);
        return iWebView;
    }

    private void switchTitleState() {

        // Runs on the next frame callback. 450 px of header scroll is the threshold: at or past it
        // the top bar fades in over 150 ms, below it the bar fades out and becomes INVISIBLE, and
        // the audio helper gets the same boolean.
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {

            //一旦执行就说明界面将要刷新
            int curY = headerViewPager.getmCurY();

            if (curY >= 450) {
                if (llTopUserInfo.getVisibility() != View.VISIBLE) {
                    llTopUserInfo.setVisibility(View.VISIBLE);
                    AnimUtils.showAndHiddenAnimation(llTopUserInfo, AnimUtils.AnimationState.STATE_SHOW, 150, null);

                }
            } else {
                if (llTopUserInfo.getVisibility() == View.VISIBLE) {
                    AnimUtils.showAndHiddenAnimation(llTopUserInfo, AnimUtils.AnimationState.STATE_HIDDEN, 150, () -> llTopUserInfo.setVisibility(View.INVISIBLE));
                }
            }

            if (articleAudioPlayHelper != null) {
                articleAudioPlayHelper.switchTitleState(curY >= 450);
            }

        });


    }

    private void checkShowedReleateTitleView() {
        // Plays the bottom share animation only when the related title item is showing and
        // AppConfigHelper.isCleanVersion() is false.
        if (mRelateArticleHelper != null &&
                mRelateArticleHelper.getRelateTitleItemState() &&
                !AppConfigHelper.isCleanVersion()
        ) {
            bottomShareView.startShareAnim();
        }
    }

    private void checkShowShareGuide() {
        // Only newcomers with the share item visible in the list get the share guide.
        if (NewcomerGuideHelper.isNewcomer()) {
            if (mRelateArticleHelper.getArticleShareItemVisible()) {
                NewcomerGuideHelper.showShareGuide();
            }
        }
    }

    /**
     * Font size is pushed on each call, but content is injected only once.
     */
    private void setH5ArticleDetail() {
        YouthLogger.i(TAG, "setH5ArticleDetail");
        if (mJsManager != null) {
            mJsManager.callJs("setFontSize", FontHelper.getInstance().getFontSize() + "");
        }

        if (isSetH5ContentInfo) {
            return;
        }
        if (mContentInfo != null) {
            isSetH5ContentInfo = true;
            // The content string is placed unquoted inside native_article_render(...), so it must
            // be a valid JavaScript literal such as a JSON object.
            String script = String.format("javascript:native_article_render(%s)", mContentInfo.content);
            // Above KITKAT_WATCH (API 20) evaluateJavascript is used; older versions load the
            // script after 1500 ms while the activity is alive.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                mIWebView.evaluateJavascript(script, null);
            } else {
                RunUtils.runByMainThreadDelayed(() -> {
                    if (mAct != null && !mAct.isFinishing()) {
                        mIWebView.loadUrl(script);
                    }
                }, 1500);
            }

            containerView.delayShowContainer();
            Article mArticle = getMArticle();
            String content = mContentInfo.content;
            // The same content is parsed as ArticleDetailHttpInfo to get audio_url for the song
            // helper.
            ArticleDetailHttpInfo detailHttpInfo = JsonUtils.fromJson(content, ArticleDetailHttpInfo.class);
            String audioUrl = detailHttpInfo.audio_url;
            mArticleDetailSongJsHelper = new ArticleDetailSongJsHelper(mIWebView, audioUrl, mArticle);
        }
    }

    /**
     * Sends h5_extra to the page's native_article_extra_render handler; it is only called after
     * config has been stored.
     */
    private void setH5ArticleDetailExtra() {

        if (mIWebView != null) {
            mIWebView.callHandler("native_article_extra_render", mConfigInfo.h5_extra, null);
            YouthLogger.i(TAG, "网页附带数据注入完成 -->");
        } else {
            YouthLogger.i(TAG, "网页附带数据注入出错 -->");
        }
    }


    /**
     * Returns true when the article is usable, including when config is null; is_expire 1 shows
     * the error style, deletes the cached detail row and returns false.
     */
    private boolean checkIsExpire() {

        if (mConfigInfo != null && mConfigInfo.is_expire == 1) {

            setErrorStyle();
            if (getMArticle() != null) {
                YouthLogger.i(TAG, "文章详情删除数据 count -->" + ArticleDetailDao.deleteById(getMArticle().id));
            }

            return false;
        }
        return true;
    }


    //检测WebView资源是否准备好，并进行注入

    private void doh5ReportRenderFinish() {
        // 开始加载网页，同步网页数据

        RunUtils.runByMainThread(this::setH5ArticleDetail);

        //请求数据 同步UI
        httpGetConfigData();
        // The poller waits for page height, so the related list can start before config returns.
        startLoadRelateNews();

    }


    /**
     * Marks the article deleted, which blocks the share panel, shows the error view and hides the
     * pager, bottom bar and reward view.
     */
    private void setErrorStyle() {
        isDelete = true;
        containerView.delayShowError();
        bottomShareView.setVisibility(View.GONE);
        headerViewPager.setVisibility(View.GONE);
        showRewardView(false);
    }


    //开始加载相关度数据
    Disposable relateArticleHelperTimerSubscribe;

    private void startLoadRelateNews() {

        // Polls on the main thread, first after 15 ms then every 20 ms, until the page reports a
        // positive content height; then it stops, starts circle progress with 1 unless
        // isCleanVersion, and initialises the related helper. For example ten ticks at height 0
        // mean init at about 215 ms.
        relateArticleHelperTimerSubscribe = Observable.interval(15, 20, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main()).subscribe(aLong -> {
                    if (mIWebView.getContentHeight() > 0) {
                        if (relateArticleHelperTimerSubscribe != null) {
                            relateArticleHelperTimerSubscribe.dispose();
                            relateArticleHelperTimerSubscribe = null;
                        }

                        if (!AppConfigHelper.isCleanVersion()) {
                            initCircleProgress(1);
                        }

                        mRelateArticleHelper.init();
                    }

                    YouthLogger.i(TAG, "startLoadRelateNews 22-->");
                }, Throwable::printStackTrace);
        getCompositeDisposable().add(relateArticleHelperTimerSubscribe);
    }

    @Override
    public int getCurWebViewHeight() {
        if (headerViewPager != null) {
            // Bottom of the visible web area: header scroll plus device height minus 44 dp, capped
            // at maxY. For example scroll 1000, height 2000 and 44 dp = 132 px give min(2868,
            // maxY).
            return Math.min(headerViewPager.getmCurY() + DeviceScreenUtils.mDeviceHeight - UiUtil.dp2px(44), headerViewPager.getMaxY());
        }
        return super.getCurWebViewHeight();
    }

    @Override
    public int getWebViewHeight() {
        // The pager's maximum scroll stands for the whole web content height.
        if (headerViewPager != null) {
            return headerViewPager.getMaxY();
        }
        return super.getWebViewHeight();
    }

    @Override
    public boolean isOpenLookMore() {
        return isLookMore;
    }

    @Override
    public void releaseResource() {
        // Destroys the WebView and pager views, sends the final like state and push data, detaches
        // the template and data listeners, resets the top bar, then destroys the related helper
        // and JS manager.
        super.releaseResource();

        if (mArticleDetailSongJsHelper != null) {
            mArticleDetailSongJsHelper = null;
        }

        if (mIWebView != null) {
            mIWebView.setActionSelectListener(null);
            mIWebView.destroy();
        }
        if (headerViewPager != null) {
            headerViewPager.removeAllViews();
            headerViewPager.recycleResource();
        }
        if (containerView != null) {
            containerView.removeAllViews();
        }

        NewcomerGuideHelper.releaseDetailTask();

        if (getMArticle() != null) {
            // Sends localThumbsUp as it stands, -1 if the user never tapped like.
            ArticleSendDataManager.getInstance().httpSendArticleDetailDigg(getMArticle().id, localThumbsUp, getMArticle().source_type);
            ArticleSendDataManager.getInstance().httpSendArticlePush(getMArticle(), mConfigInfo);

        }

        //清除模板监听
        ArticleRescouresHelper.clearListener(articleRescouresListener);
        articleRescouresListener = null;
        //清除详情缓存数据
        ArticlePreDataHelper.clearListener(getMArticle().id);
        articleDataListener = null;


        if (llTopUserInfo != null) {
            llTopUserInfo.clearAnimation();
            llTopUserInfo.setVisibility(View.INVISIBLE);
        }

        if (mRelateArticleHelper != null) {
            mRelateArticleHelper.onDestroy();
        }

        if (mJsManager != null) {
            mJsManager.onDestroy();
        }

        YouthLogger.i(TAG, "releaseResource");

    }

    @Override
    public void onFirstRecordTurnFull() {
        super.onFirstRecordTurnFull();
        // Fills the task progress dialog when the base class reports the first full record.
        if (this.taskProgress != null) {
            this.taskProgress.onChanged(1.0f);
        }
    }

    /**
     * Makes the setup in showSharePopup run only once per fragment.
     */
    private boolean isShowSharePopup = false;
    /**
     * Posted with the configured show time, and also run directly to hide the popup at once.
     */
    final Runnable dismissSharePopup = new Runnable() {
        @Override
        public void run() {
            sharePopup.setVisibility(View.GONE);
        }
    };

    /**
     * Needs login, config and a non-empty share_bottom_guide_text. The observer added afterwards
     * re-requests config on every ON_RESUME while the popup is visible, with "0" for the push
     * flag, and refreshes its contents.
     */
    public void showSharePopup() {
        if (isShowSharePopup) return;
        if (!MyApp.isLogin()) return;

        final ArticleDetailConfigInfo info = this.mConfigInfo;
        if (info == null) return;
        if (StringUtils.isEmpty(info.share_bottom_guide_text)) {
            return;
        }
        isShowSharePopup = true;

        // Cancels any pending hide and hides first, so updateSharePopup starts from a hidden
        // popup.
        RunUtils.removeByMainThread(dismissSharePopup);
        dismissSharePopup.run();
        updateSharePopup(info);

        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (sharePopup.getVisibility() == View.VISIBLE) {

                    Article mArticle = getMArticle();
                    if (mArticle == null) return;

                    getCompositeDisposable().add(ApiService.getInstance()
                            .getNewArticleDetail(mArticle.id, mArticle.source_type, mArticle.catid, "0")
                            .compose(RxSchedulers.io_main())
                            .subscribe(configInfo -> {
                                updateSharePopup(configInfo);
                            }, throwable -> {
                            }));
                }
            }
        });
    }

    private void tryShowShareGuild(Article article, ArticleDetailConfigInfo mConfigInfo) {

        // Skipped when AppConfigHelper.isCleanVersion() is true and after the first call;
        // confirming the guide dialog triggers the bottom share click.
        if(AppConfigHelper.isCleanVersion()) {
            YouthLogger.d(TAG,"审核模式，不触发引导");
            return;
        }

        if(isShowShareGuild){
            return;
        }
        isShowShareGuild = true;

        article.money = mConfigInfo.money;
        article.share_guide_title = mConfigInfo.share_guide_title;

        ArticleTimerBottomDialog.Companion.tryShowGuildDialog(requireActivity(), article, () -> bottomShareView.callOnShareClick());
    }

    private boolean isShowShareGuild = false; //是否触发分享引导
    /**
     * Empty guide text hides the popup. Otherwise the text is read as HTML, the button shows the
     * action title or is GONE without an action, and a positive show time schedules the hide.
     */
    private void updateSharePopup(ArticleDetailConfigInfo info) {
        if (StringUtils.isEmpty(info.share_bottom_guide_text)) {
            RunUtils.removeByMainThread(dismissSharePopup);
            dismissSharePopup.run();
            return;
        }

        final TaskCenterItemInfo item = info.share_bottom_guide_action;
        sharePopupText.setText(StringUtils.fromHtml(info.share_bottom_guide_text));

        sharePopupButton.setText(item == null ? "" : item.title);
        sharePopupButton.setVisibility(item == null ? View.GONE : View.VISIBLE);
        sharePopupButton.setOnClickListener(v -> {
            SensorsUtils.trackElementClickEvent("content_detail_guide_share_pop", "content_detail_guide_share_receive", "文详底分引导_领取");
            // The button claims a reward through toGetReward2 when the action has no action
            // string, is not a wap item, has status 1 and a reward_action; other items navigate
            // through NavHelper.
            if (TextUtils.isEmpty(item.action) && !item.isWap()) {
                if (item.status == 1 && !StringUtils.isEmpty(item.reward_action)) {
                    ApiService.getInstance()
                            .toGetReward2(item.reward_action, item.send_reward_action)
                            .subscribe(new OnResponseCallback<BaseResponseModel<?>>() {
                                @Override
                                public void onSuccess(BaseResponseModel<?> data) {
                                }

                                @Override
                                public void onFailure(int code, String msg, boolean isNetworkError) {
                                    ToastUtils.showToast(msg);
                                }
                            });
                }


            } else {
                NavHelper.nav(getActivity(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        sharePopup.setVisibility(View.VISIBLE);
        sharePopup.setOnClickListener(v -> {
            // With an action the popup acts like its button; without one it opens the bottom
            // share.
            if (item != null) {
                sharePopupButton.callOnClick();
            } else {
                SensorsUtils.trackElementClickEvent("content_detail_guide_share_pop", "content_detail_guide_share", "文详底分引导_分享");
                bottomShareView.callOnShareClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final Integer share_bottom_guide_show_time = info.share_bottom_guide_show_time;
        // A positive show time in seconds auto-hides, for example 8 becomes 8000 ms; null or 0
        // keeps the popup shown.
        if (share_bottom_guide_show_time != null && share_bottom_guide_show_time > 0) {
            RunUtils.runByMainThreadDelayed(dismissSharePopup, share_bottom_guide_show_time * 1000);
        }

        SensorsUtils.trackElementShowEvent("content_detail_guide_share_pop", "content_detail_guide_share_pop", sharePopupText.getText() + "", "");
    }


    @Override
    public void onRewardOk(RewardBean rewardBean) {
        super.onRewardOk(rewardBean);
        // Records today's display under article_detail_reward_times and posts
        // ArticleDetailCircleReward.
        DateCacheUtils.Companion.setDateShow("article_detail_reward_times");
        RxStickyBus.getInstance().post(new ArticleDetailCircleReward());
    }

    /**
     * 自动弹出分享窗口
     */
    public void autoShowShareDialog() {
        if (getMArticle() != null) {

            // Two SP counters limit the automatic panel: a per-article flag and a per-day count.
            // With a daily limit of 3 and two shown today, an unseen article whose config allows
            // it opens the panel and raises the day count to 3; later articles that day do not.
            String autoShareSpKey = String.format("auto_show_article_share_dialog_%s", getMArticle().id);
            String dayAutoShareSpKey = String.format("auto_show_share_dialog_times_%s", YouthDateUtils.getTodayDate());

            int isFirstAutoShow = SP2Util.getInt(autoShareSpKey, 0);
            int todayAutoShowTimes = SP2Util.getInt(dayAutoShareSpKey, 0);

            if (isFirstAutoShow == 0 && todayAutoShowTimes < AppConfigHelper.getConfig().getAuto_share_guide_num()) {
                if (mConfigInfo != null && mConfigInfo.isShowShareDialog()) {
                    openShareActivity(false, ShareDialog.Companion.getNORMAL_SHARE());
                    SP2Util.putInt(autoShareSpKey, 1);
                    SP2Util.putInt(dayAutoShareSpKey, todayAutoShowTimes + 1);
                }
            }
        }
    }


    private void startPromoteMediaValueCheck() {

        // Logged-in users only. Loads config once, stops when it is invalid or completed
        // promotions reach the task count, and schedules the first check only for intervals over 5
        // s, for example 30 becomes 30000 ms.
        if (!MyApp.isLogin()) return;

        if (promoteMediaValueConfig == null) {
            promoteMediaValueConfig = ModuleMediaConfigHelper.loadPromoteMediaValueConfig();
        }
        if (promoteMediaValueConfig == null || !promoteMediaValueConfig.checkParamsValidity())
            return;
        if (PromoteMediaValueManager.INSTANCE.getPromoteMediaCompletedCount() >= promoteMediaValueConfig.getPromoteTaskCount())
            return;
        int timeDelay = promoteMediaValueConfig.getPromoteCheckInterval();
        if (timeDelay > 5) {
            long delay = timeDelay * 1000L;
            promoteMediaValueContainer.postDelayed(promoteMediaValueCheckRunnable, delay);
        }

    }

    private void handlePromoteMediaValueCheck() {


        // Shows the panel for an available app or hides it, then reschedules itself while the
        // interval is at least 5 s; onPause removes the pending run.
        MobMediaAppInfo appInfo = PromoteMediaValueManager.loadAvailableMediaAppInfo();
        if (appInfo != null) {
            showPromoteMediaValueView(appInfo);
        } else {
            hidePromoteMediaValueView();
        }
        int timeDelay = promoteMediaValueConfig.getPromoteCheckInterval();
        if (timeDelay >= 5) {
            long delay = timeDelay * 1000L;
            promoteMediaValueContainer.postDelayed(promoteMediaValueCheckRunnable, delay);
        }
    }

    private void showPromoteMediaValueView(MobMediaAppInfo appInfo) {
        // Already visible: only the contents are refreshed.
        if (promoteMediaValueContainer.getVisibility() == View.VISIBLE) {
            refreshPromoteMediaValueView(appInfo);
            return;
        }

        refreshPromoteMediaValueView(appInfo);
        promoteMediaValueViewShowRunnable.run();
        promoteMediaValueContainer.setOnClickListener((v) -> {
            PromoteMediaValueActivity.startPromoteMediaValueActivity(requireContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The retract runs after getPromoteViewRetract seconds, or 20 without config.
        long delay = promoteMediaValueConfig != null ? promoteMediaValueConfig.getPromoteViewRetract() : 20L;
        promoteMediaValueContainer.postDelayed(promoteMediaValueViewRetractRunnable, delay * 1000);
    }

    private void refreshPromoteMediaValueView(MobMediaAppInfo appInfo) {
        String icon = appInfo.getIcon();
        // An empty icon URL falls back to the default publisher drawable.
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderHelper.get().load(promoteMediaValueIcon, icon);
        } else {
            promoteMediaValueIcon.setImageResource(R.drawable.mob_icon_default_publisher);
        }

        // The amount, 1000 without config, is coloured and followed by the fixed "青豆" and "待入账"
        // text on two lines.
        int rewardAmount = promoteMediaValueConfig != null ? promoteMediaValueConfig.getPromoteRewardAmount() : 1000;
        SpanUtils.with(promoteMediaValuePrompt)
                .append("" + rewardAmount)
                .setForegroundColor(promptAmountColor)
                .append("青豆\n待入账")
                .create();
    }

    // 悬浮窗展现动画
    private final Runnable promoteMediaValueViewShowRunnable = new Runnable() {
        @Override
        public void run() {
            // 初始化 x轴平移距离
            promoteMediaValueContainer.setTranslationX(-YouthResUtils.INSTANCE.dp2px(166));

            // Starts 166 dp to the left and transparent, then slides to 0 and fades in over 800
            // ms; the panel turns VISIBLE when the animation starts.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueContainer,
                            // 透明度变化
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
                            // 移动方向及距离
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -YouthResUtils.INSTANCE.dp2px(166), 0.0f)
                    )
            );
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    promoteMediaValueContainer.setVisibility(View.VISIBLE);
                }
            });
            animatorSet.setDuration(800);
            animatorSet.start();
        }
    };

    // 悬浮窗收缩动画
    private final Runnable promoteMediaValueViewRetractRunnable = new Runnable() {
        @Override
        public void run() {
            // Slides the panel from 0 to −90 dp while fading the coin in over 500 ms; when that
            // ends the coin moves 8 dp over 450 ms.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueContainer,
                            // 移动方向及距离
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f, -YouthResUtils.INSTANCE.dp2px(90))
                    ),
                    ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueCoin,
                            // 透明度变化
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
                    )
            );
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 收缩后，对金币位置进行位移动画实现小小的浮动
                    YouthAnimationUtils.startTranslateAnimation(promoteMediaValueCoin, 0.0f, YouthResUtils.INSTANCE.dp2px(8), 0, 0, 450);
                }
            });
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    };

    private void hidePromoteMediaValueView() {
        promoteMediaValueContainer.setVisibility(View.GONE);
    }

    private void removePromoteMediaValueCheck() {
        promoteMediaValueContainer.removeCallbacks(promoteMediaValueCheckRunnable);
    }


    /**
     * Loaded lazily by startPromoteMediaValueCheck; handlePromoteMediaValueCheck reads it without
     * a null check because it only runs after a valid config has been loaded.
     */
    private PromoteMediaValueConfig promoteMediaValueConfig;

    /**
     * Held as one instance so removeCallbacks in removePromoteMediaValueCheck matches the posted
     * runnable.
     */
    private final Runnable promoteMediaValueCheckRunnable = this::handlePromoteMediaValueCheck;

}
