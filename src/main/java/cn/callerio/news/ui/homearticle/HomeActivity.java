/*
 * Runs the app's main screen: a bottom tab bar with six positions. Taps, launch or push intents
 * and back presses all go through switchTab, which animates the chosen tab icon, shows a fragment
 * cached by tag in one container, and tells the old and new fragments about the change. Around
 * that, the lifecycle methods and event-bus handlers react to login state, remote config, push
 * data and network recovery by re-running tab setup, the update check and prefetches.
 * mCurrentFragment and mCurrentPosition are the shared state: switchTab reads the old values,
 * showFragment replaces the fragment, and the position is updated last. A static reference to the
 * live instance is kept from onCreate until onDestroy.
 */
package cn.callerio.news.ui.homearticle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.GetPermissionActivity;
import cn.callerio.news.basic.event.LoginEvent;
import cn.callerio.news.basic.event.LoginInvalidEvent;
import cn.callerio.news.basic.event.LoginOutEvent;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.ext.LifecycleExtKt;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthAppUtils;
import cn.callerio.news.basic.utils.YouthJsonUtils;
import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.basic.utils.YouthToastUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.helper.ReadTimeHelper;
import cn.callerio.news.helper.RegisterUserHelper;
import cn.callerio.news.mob.constants.ModuleMediaConstants;
import cn.callerio.news.model.HomeSpecial;
import cn.callerio.news.model.Version;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.AppVersionConfigEvent;
import cn.callerio.news.model.event.HomeExitEvent;
import cn.callerio.news.model.event.HomeStyleChangeEvent;
import cn.callerio.news.model.event.MessageStatusEvent;
import cn.callerio.news.model.event.ThirdStartAppOnlineMessageEvent;
import cn.callerio.news.model.event.VideoAdPlayEvent;
import cn.callerio.news.model.home.HotFeedBean;
import cn.callerio.news.musci.CustomMusicManager;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.TimeReportUtil;
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorUsbParam;
import cn.callerio.news.third.jpush.ZQJPushClient;
import cn.callerio.news.third.jpush.bean.PushBean;
import cn.callerio.news.third.mobpush.YouthPushManager;
import cn.callerio.news.ui.appwidget.NewsAppWidget;
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager;
import cn.callerio.news.ui.homearticle.dialog.HomeOfflineDialog;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.homearticle.fragment.HotRankFragment;
import cn.callerio.news.ui.homearticle.helper.GlobalDialogHelper;
import cn.callerio.news.ui.homearticle.helper.HomeExitHelp;
import cn.callerio.news.ui.homearticle.view.HomeVideoTabAnimator;
import cn.callerio.news.ui.huodong.HuoDongWebViewFragment;
import cn.callerio.news.ui.littlevideo.LittleVideoTabFragment;
import cn.callerio.news.ui.music.view.SongPlayStateViewManager;
import cn.callerio.news.ui.reward.RewardFloatWindowManager;
import cn.callerio.news.ui.reward.impl.RewardScene;
import cn.callerio.news.ui.shortvideo.ShortVideoListKit;
import cn.callerio.news.ui.shortvideo.adapter.HomeFeedTabAdapter;
import cn.callerio.news.ui.shortvideo.fragment.VideoListFragment;
import cn.callerio.news.ui.shortvideo2.DouyinSDKInitUtil;
import cn.callerio.news.ui.shortvideo2.ShortVideoClearFragment;
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment;
import cn.callerio.news.ui.splash.GrayUtil;
import cn.callerio.news.ui.splash.helper.AppChannelHelper;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.SplashDataHelper;
import cn.callerio.news.ui.splash.helper.ThirdStartAppHelper;
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper;
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.ServerUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.utils.YouthUtils;
import cn.callerio.news.utils.old.YouthDateUtils;
import cn.callerio.news.utils.sputils.YouthSpDeviceUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.dialog.BrowseRedPacketDialog;
import cn.callerio.news.view.dialog.UpdateDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Listens for network status so onConnected can refresh the current page and config; it registers
 * in initListener and unregisters in onDestroy.
 */
public class HomeActivity extends GetPermissionActivity implements YouthNetworkUtils.OnNetworkStatusChangedListener {
    public static final String TAG = "HomeActivity";
    public static final boolean isGetPermissionFirst = false;

    /**
     * Points at the live instance from onCreate until onDestroy sets it back to null; outside that
     * span it is null.
     */
    public static HomeActivity gHomeActivity;

    /**
     * Tab positions used as values: 0 home, 1 video, 2 the extra web page tab, 3 task centre, 4
     * mine, 5 short video, as wired in initListener and switchTab. Any other value falls through
     * switchTab to the home tab.
     */
    public static final int[] mTabIds = {0, 1, 2, 3, 4, 5};

    /**
     * Each tab has a Lottie icon. Home, video, task and mine also have a static "Black" twin,
     * which resetUnSelectedTab shows instead when the dark tab bar style is active.
     */
    private LottieAnimationView mLavHome;
    private View mLavHomeBlack;
    private LottieAnimationView mLavVideo;
    private ImageView mLavVideoBlack;
    private LottieAnimationView mLavShortVideo;
    private LottieAnimationView mLavTask;
    private View mLavTaskBlack;
    private LottieAnimationView mLavMine;
    private ImageView mLavMineBlack;
    private LottieAnimationView mLavExtra;
    private TextView mTvTaskTabGuide;
    /**
     * -1 matches no tab, so the first checkTab always calls switchTab, even for position 0.
     */
    private int mCurrentPosition = -1;

    private View mMineTabPoint;
    private View mFlVideo;
    private View mTaskLay;
    private View mUserLay;
    private View mRlTabShortVideo;
    private ImageView mIvTabFlag;
    private HomeVideoTabAnimator mHomeVideoTabAnimator;

    private View mBottomTabGroup;
    private View mBottomTabLine;

    private View mFlExtra;
    /**
     * Special-tab settings from the home style config; initTabData refreshes them and
     * initExtraView reads them to decide whether the extra tab appears.
     */
    private HomeSpecial mTabExtraConfig;

    /**
     * Built during field initialisation, before onCreate. It fetches exit data while logged in and
     * can take over the final back press with a dialog.
     */
    private HomeExitHelp exitHelp = HomeExitHelp.Companion.createHomeExitHelp(this);
    /**
     * Non-null while the forced-offline dialog is showing, which blocks a second dialog when
     * several invalid-login events arrive.
     */
    private Dialog homeOfflineDialog;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime;

    /**
     * Login state last seen by showFragment's commit callback; a change from logged out to logged
     * in triggers a config version request.
     */
    private boolean isLogin;

    /**
     * Navigation bar colour captured near the end of onCreate, so light tabs can restore it after
     * the dark short-video style; it stays null below Lollipop.
     */
    private Integer originNavColor;
    /**
     * Static, so the work in delayInit runs once per process rather than once per activity
     * instance.
     */
    public static boolean isDelayInit = false;

    /**
     * True while the home tab is selected; switchTab sets it on every switch, including the
     * fall-through to home for unknown positions.
     */
    public static boolean IS_HOME_TAB = true;

    public static void newInstance(Activity activity) {
        newInstance(activity, mTabIds[0]);
    }

    /**
     * Starts the home screen with the tab in the "tabPosition" extra that checkTab reads.
     * CLEAR_TOP removes activities above an existing home instance, and no transition animation
     * runs.
     */
    public static void newInstance(Activity activity, int tabPosition) {
        TimeReportUtil.startHome();
        if (activity != null) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("tabPosition", tabPosition);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            YouthUtils.safeStartActivity(activity, intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Same as above but with an intent built by the caller. Its flags are replaced by CLEAR_TOP,
     * and any tab must already be in its "tabPosition" extra.
     */
    public static void newInstance(Activity activity, Intent intent) {
        TimeReportUtil.startHome();
        if (activity != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            YouthUtils.safeStartActivity(activity, intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * A re-delivered intent can carry a push deep link or a new tab, so it takes the same checkTab
     * path as the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkTab(intent);
    }


    /**
     * A data Uri is parsed as a push payload and registered with ThirdStartAppHelper. The
     * "tabPosition" extra (default home) switches tabs only when it differs from the current one.
     * Then the current fragment, if it implements the feed tab listener, and the push manager both
     * get the intent. A null intent skips the first two steps but is still passed on.
     */
    private void checkTab(Intent intent) {
        YouthLogger.d("ztd", "ztd mob home push intent :" + (intent != null ? intent.toString() : ""));
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                //移动推送
                PushBean pushBean = YouthPushManager.getPushData(data);
                YouthLogger.d("ztd", "home get intent :: " + pushBean);
                ThirdStartAppHelper.getInstance().register(pushBean, HomeActivity.this);
            }
            // Example: an intent with no extra yields 0. If home is already shown nothing
            // switches; otherwise switchTab(0) runs.
            int tabPosition = intent.getIntExtra("tabPosition", mTabIds[0]);
            if (tabPosition != mCurrentPosition) {
                switchTab(tabPosition);
            }
        }
        // This runs after any switchTab above, so the listener is the fragment of the newly
        // selected tab.
        if (mCurrentFragment instanceof HomeFeedTabAdapter.HomeFeedTabListener) {
            ((HomeFeedTabAdapter.HomeFeedTabListener) mCurrentFragment).onNewIntent(intent);
        }
        YouthPushManager.getInstance().dealPushResponse(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles server login-invalid events on the UI thread; the subscription ends with this
        // activity's lifecycle.
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginInvalidEvent.class, event -> {
            final int code = event.getCode();
            final String message = event.getMessage();
            runOnUiThread(() -> {
                //code 199998 : 踢下线；199999 : 禁止登录
                if (code == 199998 && homeOfflineDialog == null && MyApp.isLogin()) {
                    ZqModel.getLoginModel().logout();
                    List<Activity> activityList = YouthAppUtils.getActivityList();
                    for (int size = activityList.size() - 1; size >= 0; size--) {
                        Activity activityLink = activityList.get(size);
                        if (activityLink == getActivity()) {
                            break;
                        } else {
                            activityLink.finish();
                        }
                    }
                    homeOfflineDialog = new HomeOfflineDialog(getActivity(), message);
                    // Clearing the field on dismiss lets a later kick-offline event show the
                    // dialog again.
                    homeOfflineDialog.setOnDismissListener(dialogInterface -> homeOfflineDialog = null);
                    homeOfflineDialog.show();
                } else if (code == 199999 && !YouthSpDeviceUtils.INSTANCE.getForbiddenLogin().getValue()) {
                    YouthSpDeviceUtils.INSTANCE.getForbiddenLogin().setValue(true);
                    ZqModel.getLoginModel().logout();
                    AppUtils.relaunchApp(true);
                }
            });
        });
        // Grey rendering is applied here for the first screen. switchTab removes it on every
        // switch and puts it back only in its home branch.
        if (AppConfigHelper.getConfig().is_gray_style() == 1) { // 主页变更  默认灰度显示
            GrayUtil.setActivityGrey(getWindow());
        }

        TimeReportUtil.startHomeFeed();

        // Window features must be requested before setContentView, which is why this comes first;
        // a failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.fragment_main);
        // Registers this activity as the target of the splash ad's enter transition; the callbacks
        // only log.
        SplashAd.registerEnterTransition(this, 16, 160, new SplashAd.SplashFocusAdListener() {
            @Override
            public void onAdClick() {
                YouthLogger.i(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                YouthLogger.i(TAG, "onAdClose");
            }

            @Override
            public void onLpClosed() {
                YouthLogger.i(TAG, "onLpClosed");
            }

            @Override
            public void onAdIconShow() {

            }
        });
        ModuleMediaConstants.INSTANCE.forceInsertPreloadActivity(this);
        // The static reference, views, data and listeners are set up in this order because
        // initData's checkTab already calls switchTab, which needs the views found by initView.
        // Tab click listeners are attached only after that first switch.
        gHomeActivity = this;
        initView();
        initData();
        initListener();
        // Captured after the first switchTab, so that switch found originNavColor null and left
        // the navigation bar colour alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            originNavColor = getWindow().getNavigationBarColor();
        }

        // 预取热榜数据
        loadHotRankList();

        // commitAllowingStateLoss is asynchronous, so the first showFragment commit callback runs
        // after this value is set.
        isLogin = MyApp.isLogin();
        // The home-show report comes at the end of onCreate, after the start marks made in
        // newInstance and by startHomeFeed.
        TimeReportUtil.reportHomeShow();
    }

    /**
     * Prefetches two hot-rank lists and stores each result as JSON in preferences. Both requests
     * are disposed when the activity is destroyed.
     */
    private void loadHotRankList() {
        Disposable subscribe = ApiService.getInstance().hotRankList(3, 1).subscribe(baseRespModel -> {
            List<HotFeedBean> items = baseRespModel.getItems();
            // An empty list returns early and leaves the previously stored item in place.
            if (items.isEmpty()) {
                return;
            }
            // Only the first item of this response is kept.
            HotFeedBean hotFeedBean = items.get(0);
            String feedInteractive = YouthJsonUtils.INSTANCE.toJson(hotFeedBean);
            YouthSpUtils.INSTANCE.getFeedInteractiveItem().setValue(feedInteractive);
        });
        // Disposing on destroy stops a pending response from being delivered after the activity is
        // gone.
        LifecycleExtKt.addDestroyObserver(getLifecycle(), subscribe::dispose);

        // 热点频道数据
        Disposable hotsDisposable = ApiService.getInstance().hotRankList(1, 12).subscribe(baseRespModel -> {
            // The whole item list is stored, replacing the previous value even when the list is
            // empty.
            YouthSpUtils.INSTANCE.getFeedHotsChannelList().setValue(YouthJsonUtils.INSTANCE.toJson(baseRespModel.getItems()));
        });
        LifecycleExtKt.addDestroyObserver(getLifecycle(), hotsDisposable::dispose);
    }


    /**
     * Runs after onCreate and onStart have set up the views.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NewsAppWidget.Companion.trySensorReport();
        // 资讯应用widget
        Integer enterCount = YouthSpUtils.INSTANCE.getEnter_home_activity_count().getValue();
        // The widget prompt is skipped on the very first entry (count 0) unless in debug. It is
        // posted with the configured delay and runs only if the home feed is still the current
        // fragment by then.
        if (enterCount != 0 || MyApp.isDebug()) {
            mBottomTabGroup.postDelayed(() -> {
                if (mCurrentFragment instanceof HomeFragment) {
                    NewsAppWidget.Companion.tryAddedAppWidget(getActivity());
                }
            }, AppConfigHelper.getConfig().getApp_widget_card().getHome_try_add_delay());
        }
        // Example: a stored count of 0 becomes 1, so the next entry may show the widget prompt.
        YouthSpUtils.INSTANCE.getEnter_home_activity_count().setValue(enterCount + 1);
        // The bottom tab bar is hidden after post-create setup; its click listeners stay attached.
        mBottomTabGroup.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task guide and delayInit run on every resume; delayInit returns at once after its
        // first run.
        TaskGuildHelper.INSTANCE.nextGuildModelShow(getActivity());
        YouthLogger.d(TAG, "onResume");
        delayInit();
        // The current page's sensors name is handed to GlobalDialogHelper on each resume.
        if (mCurrentFragment instanceof HomeBaseFragment) {
            String sensorsPageName = ((HomeBaseFragment) mCurrentFragment).getSensorsPageName();
            GlobalDialogHelper.INSTANCE.tryShowDialog(getActivity(), sensorsPageName);
        }
        // ADB state is read on every resume; 0, or a missing setting, counts as disabled.
        boolean enableAdb = (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0);
        if (AppConfigHelper.isUsbLimit()) {
            YouthLogger.d("HomeActivity", "ubs限制开关开启，判断开发者模式是否开启");
            // With the USB limit on and ADB enabled, a non-debug build reports the event, shows a
            // toast and finishes every activity. It returns before the tab visibility update
            // below; debug builds only log.
            if (enableAdb) {
                if (!MyApp.isDebug()) {
                    SensorsUtils.track(new SensorBaseParam("usbForbidden", "usbForbidden"));
                    YouthToastUtils.showToast("\"开发者模式\"、\"USB调试模式\" \n暂不支持使用，关闭后可正常进入");
                    ActivityUtils.finishAllActivities();
                    return;
                } else {
                    YouthLogger.d("HomeActivity", "开发者模式暂不支持使用:debug特殊处理");
                }
            }
        } else {
            YouthLogger.d("HomeActivity", "ubs限制开关关闭，不判断开发者模式是否开启");
        }
        // Reached whenever the USB check did not close the app, and reports the ADB state either
        // way.
        new SensorUsbParam(enableAdb).track();
        // Tab visibility is re-applied on every resume, so config read since the last resume takes
        // effect. The clean version hides the extra, task, mine and short-video tabs; otherwise
        // task and mine are shown and the extra and short-video tabs are re-evaluated. The video
        // tab is not touched here.
        if (AppConfigHelper.isCleanVersion()) {
            mFlExtra.setVisibility(View.GONE);
            mTaskLay.setVisibility(View.GONE);
            mUserLay.setVisibility(View.GONE);
            mRlTabShortVideo.setVisibility(View.GONE);
        } else {
            mTaskLay.setVisibility(View.VISIBLE);
            mUserLay.setVisibility(View.VISIBLE);
            initExtraView();
            initShortVideoView();
        }
    }


    /**
     * Deferred start-up work, triggered by the first resume: ad initialisation unless the same-day
     * registration check skips it, then splash data and launcher start-up on an IO thread.
     */
    private void delayInit() {
        if (isDelayInit) {
            return;
        }
        Log.i(TAG, "delayInit");
        isDelayInit = true;
        // Ads initialise here only when LauncherHelper asked for a delay. They are skipped when
        // is_today_reg is 1 and the home login preference is true.
        if (LauncherHelper.isNeedDelayInitAd) {
            YouthLogger.d(TAG, "LauncherHelper YouthSpUtils.INSTANCE.isShowHomeLogin():" + YouthSpUtils.INSTANCE.isShowHomeLogin().getValue());
            if (AppConfigHelper.getConfig().is_today_reg() == 1 && YouthSpUtils.INSTANCE.isShowHomeLogin().getValue()) {
                YouthLogger.d(TAG, "LauncherHelper 注册当天用户，未展示过一键登录页面不初始化");
            } else {
                LauncherHelper.delayInitAd();
            }
        }
        // These two run off the main thread on the first resume, whichever way the ad branch went.
        RunUtils.runByIOThread(() -> {
            SplashDataHelper.delayInit();
            LauncherHelper.startedInit();
        });
    }

    /**
     * Binds the tab bar views. In the clean version the video tab shows the hot animation and hot
     * icon instead of the video ones.
     */
    private void initView() {
        mTvTaskTabGuide = findViewById(R.id.tv_task_tab_guide);
        mMineTabPoint = findViewById(R.id.mine_tab_point);
        mRlTabShortVideo = findViewById(R.id.rl_tab_short_video);
        mLavHome = findViewById(R.id.lav_home);
        mLavVideo = findViewById(R.id.lav_video);
        if (AppConfigHelper.isCleanVersion()) {
            mLavVideo.setAnimation(R.raw.tab_hot);
        }
        mLavShortVideo = findViewById(R.id.lav_short_video);
        mLavExtra = findViewById(R.id.lav_extra);
        mLavTask = findViewById(R.id.lav_task);
        mLavMine = findViewById(R.id.lav_mine);

        mFlVideo = findViewById(R.id.rl_tab_video);
        mFlExtra = findViewById(R.id.rl_tab_extra);
        mBottomTabGroup = findViewById(R.id.bottom_tab_group);
        mBottomTabLine = findViewById(R.id.bottom_tab_line);


        mTaskLay = findViewById(R.id.rl_tab_task);
        mUserLay = findViewById(R.id.rl_tab_mine);

        mIvTabFlag = findViewById(R.id.iv_tab_flag);
        mHomeVideoTabAnimator = new HomeVideoTabAnimator(mIvTabFlag);
        mLavHomeBlack = findViewById(R.id.lav_home_black);
        mLavVideoBlack = findViewById(R.id.lav_video_black);
        if (AppConfigHelper.isCleanVersion()) {
            mLavVideoBlack.setImageResource(R.drawable.icon_home_tab_hot);
        }
        mLavTaskBlack = findViewById(R.id.lav_task_black);
        mLavMineBlack = findViewById(R.id.lav_mine_black);
    }


    /**
     * The order matters: tab visibility first, then the launch intent's tab switch, the task guide
     * text, the update check and push setup, exit data only when logged in, and the web kernel via
     * initX5Webview once the user agreement is accepted.
     */
    private void initData() {
        initTabData();
        checkTab(getIntent());
        initTaskGuide();
        initUpdateVersionAndPush();
        if (MyApp.isLogin()) {
            exitHelp.httpGetExitData();
        }
        if (LauncherHelper.isPassUserAgreement()) {
            //初始化X5内核
            LauncherHelper.initX5Webview();
        }
        LauncherHelper.isPassUserAgreement();
        // The activation report is sent only while the stored flag is false, and the flag is set
        // right after, so it is sent once per stored state.
        if (!YouthSpUtils.INSTANCE.getIS_REPORT_ACTIVE().getValue()) {
            ServerUtils.appCountActive(true);
            YouthSpUtils.INSTANCE.getIS_REPORT_ACTIVE().setValue(true);
        }
        // 注册用户id为空，预取抽奖范围数据
        RegisterUserHelper.checkUserIdIsEmpty(BrowseRedPacketDialog::preLoadBrowseDialogData);
    }


    /**
     * Applies the home style config to the tab bar; it is also re-run when a HomeStyleChangeEvent
     * arrives.
     */
    private void initTabData() {
        mTabExtraConfig = AppConfigHelper.getHomeStyleConfig().getSpecial();
        // The config is stored first, so even a finishing activity or the clean version keeps the
        // latest special-tab settings for initExtraView.
        if (isActFinish()) {
            return;
        }
        // The clean version skips all four tab setups here; onResume hides its tabs instead.
        if (AppConfigHelper.isCleanVersion()) {
            return;
        }
        iniVideoView();
        initExtraView();
        initShortVideoView();
        checkMineTab();
    }

    /**
     * Shows the short-video tab only when short_tab_visible is exactly 1; any other value hides
     * it.
     */
    private void initShortVideoView() {
        if (mRlTabShortVideo == null) {
            return;
        }
        boolean bShow = true;
        bShow = (AppConfigHelper.getHomeStyleConfig().getShort_tab_visible() == 1);
        if (bShow) {
            mRlTabShortVideo.setVisibility(View.VISIBLE);
        } else {
            mRlTabShortVideo.setVisibility(View.GONE);
        }
    }

    /**
     * The video tab reads a separate config switch for logged-in and logged-out users, and each
     * makes it visible only at value 1.
     */
    private void iniVideoView() {
        if (mFlVideo == null) {
            return;
        }
        boolean bShow;

        if (UserUtil.isLogin()) {
            bShow = (AppConfigHelper.getHomeStyleConfig().getVideo_tab() == 1);
        } else {
            bShow = (AppConfigHelper.getHomeStyleConfig().getVideo_tab_unlogin() == 1);
        }

        int visibility = bShow ? View.VISIBLE : View.GONE;
        if (AppConfigHelper.isCleanVersion()) {
            visibility = View.VISIBLE;
        }
        mFlVideo.setVisibility(visibility);
    }

    /**
     * clearAnimation stops any View animation on the icon before the config check. A missing
     * config returns with the extra tab's visibility unchanged.
     */
    private void initExtraView() {
        if (mLavExtra == null) {
            return;
        }
        mLavExtra.clearAnimation();
        if (mTabExtraConfig == null) {
            return;
        }
        int extraVisible = View.GONE;
        // Only a config whose isHuoDong() is true makes the tab visible; otherwise it ends up
        // GONE.
        if (mTabExtraConfig.isHuoDong()) {
            extraVisible = View.VISIBLE;
            String url = mTabExtraConfig.image;
            if (TextUtils.isEmpty(url)) {
                mLavExtra.cancelAnimation();
                ImageLoaderHelper.get().load(mLavExtra, url);
            } else {
                // A URL ending in .json or .zip is loaded as a Lottie animation by the view
                // itself. Anything else, for example one ending in .png, is loaded as a still
                // image after the animation is cancelled.
                if (url.endsWith(".json") || url.endsWith(".zip")) {
                    mLavExtra.setAnimationFromUrl(url);
                } else {
                    mLavExtra.cancelAnimation();
                    ImageLoaderHelper.get().load(mLavExtra, url);
                }
            }
        }
        mFlExtra.setVisibility(extraVisible);
    }

    /**
     * Picks the logged-in or logged-out mine icons, both the animation and the static dark-style
     * image; called at setup and on login and logout.
     */
    private void checkMineTab() {
        if (mLavMine == null || mLavMineBlack == null) {
            return;
        }
        mLavMine.setAnimation(MyApp.isLogin() ? R.raw.tab_mine : R.raw.tab_mine_not_login);
        mLavMineBlack.setImageResource(MyApp.isLogin() ? R.drawable.icon_home_tab_mine_login : R.drawable.icon_home_tab_mine_no_login);
    }

    /**
     * 回复未选中状态
     */
    public void resetUnSelectedTab(boolean isBlack) {
        // Stops every tab animation and rewinds it to frame 0, so only the tab passed to
        // startLottieAnim plays. With isBlack true, the static twins replace the home, video, task
        // and mine icons; short video and extra have no twin and are only rewound.
        if (mLavHome != null) {
            mLavHome.cancelAnimation();
            mLavHome.setProgress(0f);
            mLavHome.setVisibility(isBlack ? View.INVISIBLE : View.VISIBLE);
            mLavHomeBlack.setVisibility(isBlack ? View.VISIBLE : View.INVISIBLE);
        }
        if (mLavVideo != null) {
            mLavVideo.cancelAnimation();
            mLavVideo.setProgress(0f);
            mLavVideo.setVisibility(isBlack ? View.INVISIBLE : View.VISIBLE);
            mLavVideoBlack.setVisibility(isBlack ? View.VISIBLE : View.INVISIBLE);
        }
        if (mLavShortVideo != null) {
            mLavShortVideo.cancelAnimation();
            mLavShortVideo.setProgress(0f);
        }
        if (mLavExtra != null) {
            mLavExtra.cancelAnimation();
            mLavExtra.setProgress(0f);
        }
        if (mLavTask != null) {
            mLavTask.cancelAnimation();
            mLavTask.setProgress(0f);
            mLavTask.setVisibility(isBlack ? View.INVISIBLE : View.VISIBLE);
            mLavTaskBlack.setVisibility(isBlack ? View.VISIBLE : View.INVISIBLE);
        }
        if (mLavMine != null) {
            mLavMine.cancelAnimation();
            mLavMine.setProgress(0f);
            mLavMine.setVisibility(isBlack ? View.INVISIBLE : View.VISIBLE);
            mLavMineBlack.setVisibility(isBlack ? View.VISIBLE : View.INVISIBLE);
        }
    }


    private void initListener() {
        // Each tab view maps to one fixed position; after switching, the click is passed to the
        // analytics auto-track helper.
        findViewById(R.id.rl_tab_home).setOnClickListener(v -> {
            switchTab(mTabIds[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.rl_tab_video).setOnClickListener(v -> {
            switchTab(mTabIds[1]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.rl_tab_short_video).setOnClickListener(v -> {
            switchTab(mTabIds[5]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFlExtra.setOnClickListener(v -> {
            switchTab(mTabIds[2]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.rl_tab_task).setOnClickListener(v -> {
            switchTab(mTabIds[3]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.rl_tab_mine).setOnClickListener(v -> {
            switchTab(mTabIds[4]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Registered here and removed in onDestroy; see onConnected.
        YouthNetworkUtils.registerNetworkStatusChangedListener(this);
        // Keeps the short-video guide flag lined up with the short-video icon whenever that tab is
        // laid out again.
        mRlTabShortVideo.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mIvTabFlag == null) {
                return;
            }
            Rect rect = new Rect();
            mLavShortVideo.getGlobalVisibleRect(rect);
            // An empty visible rect means the icon is not on screen, so the flag is hidden too.
            if (rect.isEmpty()) {
                mIvTabFlag.setVisibility(View.GONE);
                return;
            }
            RelativeLayout.LayoutParams lpIvFlag = (RelativeLayout.LayoutParams) mIvTabFlag.getLayoutParams();
            // The margin is the icon's screen x plus 19dp minus 60dp. For example, at density 3
            // with the icon at x 540 px, 540 + 57 − 180 = 417 px.
            lpIvFlag.leftMargin = rect.left + UiUtil.dp2px(19) - UiUtil.dp2px(60);
            mIvTabFlag.setLayoutParams(lpIvFlag);
        });
    }

    /**
     * The update check runs once now and again for each app version config event; push setup runs
     * on an IO thread.
     */
    private void initUpdateVersionAndPush() {
        mCompositeDisposable.add(RxStickyBus.getInstance().toObservable(getLifecycle(), AppVersionConfigEvent.class, event -> {
            checkUpdate();
        }));
        checkUpdate();
        RunUtils.runByIOThread(ZQJPushClient.getInstance()::init);
    }

    @Override
    protected void onDestroy() {
        // The network listener is removed and music stopped before the base teardown.
        YouthNetworkUtils.unregisterNetworkStatusChangedListener(this);
        //停止音乐播放
        CustomMusicManager.instance().stop();
        super.onDestroy();
        // After the base teardown the task guide is hidden, the flag animation cleared, the static
        // reference nulled and ZqModel.detachAll called.
        closeTaskTabAnim();
        if (mHomeVideoTabAnimator != null) {
            mHomeVideoTabAnimator.clearTabFlagAnim();
        }
        gHomeActivity = null;
        ZqModel.detachAll();
    }

    /**
     * Skipping super means no view or fragment state is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存页面状态
    }

    @Override
    public void finish() {
        // Flushes analytics synchronously and starts the read-time upload on an IO thread before
        // finishing. Any exception is caught, so super.finish always runs.
        try {
            SensorsDataAPI.sharedInstance().flushSync();
            NavHelper.destroy();
            RunUtils.runByIOThread(() -> {
                ReadTimeHelper.getInstance().sendReadTime();
                ReadTimeHelper.getInstance().saveReadTimeRecord();
            });
            // Releases Glide's memory cache as the screen closes.
            Glide.get(getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    private void checkUpdate() {
        // Asks the server for an update only while UpdateDialog allows one, then decides from the
        // stored counters whether to show it.
        if (UpdateDialog.isDialogCanShow()) {
            Disposable disposable = ApiService.Companion
                    .getInstance()
                    .update()
                    .compose(RxSchedulers.io_io())
                    .subscribe(baseRespModel -> {
                        // Checked again in the callback because the request is asynchronous and
                        // showing may no longer be allowed by then.
                        if (UpdateDialog.isDialogCanShow()) {
                            Version resultUpdate = baseRespModel.getItems();
                            SP2Util.putString("update_id", resultUpdate.getId());
                            // For the same download URL as last time, the dialog shows when fewer
                            // than popup_num displays have happened (or popup_num is -1) and at
                            // least space_day days have passed since the stored time, or whenever
                            // space_day is -1. Example: popup_num 3, space_day 1, count 2 and a
                            // stored time from yesterday shows it, and the count becomes 3. The
                            // next response then fails the count check unless space_day is -1.
                            if (resultUpdate.getUrl().equals(SP2Util.getString("current_update_url"))) {
                                int showTimes = SP2Util.getInt("update_dialog_show_times");
                                long showTime = SP2Util.getLong("update_dialog_show_time");
                                //  未达到展示次数和天数就不展示dialog
                                if (((showTimes < resultUpdate.getPopup_num() || resultUpdate.getPopup_num() == -1) && YouthDateUtils.differentDays(showTime, System.currentTimeMillis()) >= resultUpdate.getSpace_day()) || resultUpdate.getSpace_day() == -1) {
                                    showUpdateDialog(baseRespModel.getItems());
                                }
                                // The counter, and the stored time below, are written after each
                                // matching response whether or not the dialog appeared.
                                SP2Util.putInt("update_dialog_show_times", showTimes + 1);
                            } else {
                                // A new URL always shows the dialog and restarts the counter at 1
                                // for that URL.
                                showUpdateDialog(baseRespModel.getItems());
                                SP2Util.putString("current_update_url", resultUpdate.getUrl());
                                SP2Util.putInt("update_dialog_show_times", 1);
                            }
                            SP2Util.putLong("update_dialog_show_time", System.currentTimeMillis());
                        }
                    }, Throwable::printStackTrace);
            getCompositeDisposable().add(disposable);
        }
    }

    private void showUpdateDialog(Version version) {
        // runOnUiThread puts dialog creation on the main thread whatever thread delivered the
        // response. Nothing is shown if the version is null or showing is no longer allowed.
        runOnUiThread(() -> {
            if (UpdateDialog.isDialogCanShow() && version != null) {
                UpdateDialog dialog = UpdateDialog.newInstance(version);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }


    /**
     * 切换导航栏
     */
    public void switchTab(int position) {
        // Reports the time spent on the old tab before mCurrentFragment changes, so the duration
        // is booked under the tab being left.
        trackModuleDuration(mCurrentPosition, position);
        // Grey style is removed for every switch and re-applied only in the home branch below.
        if (AppConfigHelper.getConfig().is_gray_style() == 1) {
            GrayUtil.setActivityNormal(getWindow());
        }
        HomeActivity.IS_HOME_TAB = position == mTabIds[0];
        // The old fragment and position are saved because the select methods replace
        // mCurrentFragment through showFragment.
        Fragment lastFragment = mCurrentFragment;
        int lastFragmentPosition = mCurrentPosition;
        if (position == mTabIds[1]) {
            selectVideoTab();
        } else if (position == mTabIds[2]) {
            selectExtraTab();
        } else if (position == mTabIds[3]) {
            selectTaskTab();
        } else if (position == mTabIds[4]) {
            selectMineTab();
        } else if (position == mTabIds[5]) {
            // The short-video tab uses the little-video API page only when small_video_source is 1
            // and this is not the clean version.
            if (!isUseLittleVideoApi() || AppConfigHelper.isCleanVersion()) {
                selectShortVideoTab();
            } else {
                selectShortVideoTabApi();
            }
        } else {
            // Position 0, and any position outside 1 to 5, selects home.
            if (AppConfigHelper.getConfig().is_gray_style() == 1) { // 主页变更  默认灰度显示
                GrayUtil.setActivityGrey(getWindow());
            }
            HomeActivity.IS_HOME_TAB = true;
            selectHomeTab();
        }
        // mCurrentPosition still holds the old tab here, so the event is posted only when entering
        // the video tab from another tab.
        if (mCurrentPosition != mTabIds[1] && position == mTabIds[1]) {
            RxStickyBus.getInstance().post(new VideoAdPlayEvent(false));
        }
        // The fragment being left gets onTabLeaveClick, then the now-current fragment gets
        // onTabClick, both with the old and new positions. If showFragment changed nothing, both
        // calls go to the same fragment.
        notifyLevelFragment(lastFragment, lastFragmentPosition, position);

        notifyFragment(mCurrentFragment, mCurrentPosition, position);
        // The position is updated only after both notifications, which rely on the old value.
        mCurrentPosition = position;
        // Selecting short video stores the click time and stops the guide flag. Other tabs restart
        // the flag only while resumed, so a switch made in the background does not start an
        // animation.
        if (position == mTabIds[5]) {
            //点击小视频tab保存当前的时间戳,并清除引导动画
            YouthSpUtils.INSTANCE.getVideoTabClickTime().updateTimestamp();
            mHomeVideoTabAnimator.clearTabFlagAnim();
        } else {
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;//避免tab动画执行到软件退到后台，tab动画会继续执行。
            }
            //非小视频页面，重新启动引导动画
            if (position == mTabIds[3] && !TaskCenterHelper.isUserReturnReward) {
                // 引导条件不足，暂不显示小视频动画
            } else {
                startTabFlagAnim();
            }
        }
    }

    /**
     * 是否使用小视频接口
     *
     * @return
     */
    private boolean isUseLittleVideoApi() {
        // Any other value, including 0, uses the default short-video page.
        return AppConfigHelper.getConfig().getSmall_video_source() == 1;
    }

    /**
     * 启动小视频动画
     */
    public void startTabFlagAnim() {
        // The guide flag belongs to the short-video tab, so nothing starts while that tab is not
        // visible.
        if (mRlTabShortVideo.getVisibility() != View.VISIBLE) {
            // 小视频tab不可见时不展示引导动画
            return;
        }
        mHomeVideoTabAnimator.startTabFlagAnim();
    }

    private void selectMineTab() {
        // A logged-out user is also sent to the login page via toWxLoginPage; the user centre
        // fragment is shown either way.
        startLottieAnim(mLavMine, false);
        if (!MyApp.isLogin()) {
            ZqModel.getLoginModel().toWxLoginPage(mAct, null, "my_feed", "");
        }

        // Fragments are reused by tag: the manager is searched for one added earlier, and a new
        // instance is made only when none exists.
        String tag = UserCenterFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = UserCenterFragment.newInstance();
        }
        showFragment(fragment, tag);
    }

    private void selectTaskTab() {
        // The clean version does nothing here, so the previous fragment and icons stay while
        // switchTab still records position 3.
        if (AppConfigHelper.isCleanVersion()) {
            return;
        }
        startLottieAnim(mLavTask, false);
        String tag = TaskCenterFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = TaskCenterFragment.newInstance();
        }
        showFragment(fragment, tag);
    }

    private void selectExtraTab() {
        startLottieAnim(mLavExtra, false);
        String tag = HuoDongWebViewFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = HuoDongWebViewFragment.newInstance();
        }
        if (fragment != null) {
            showFragment(fragment, tag);
        }

    }

    /**
     * 使用小视频接口的页面
     */
    private void selectShortVideoTabApi() {
        // Short-video tabs use the dark tab bar style (isBlack true).
        startLottieAnim(mLavShortVideo, true);
        String tag = LittleVideoTabFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = LittleVideoTabFragment.Companion.newInstance();
        }
        showFragment(fragment, tag);
    }

    /**
     * 短视频页面
     */
    private void selectShortVideoTab() {
        // The short-video SDK is initialised on each selection, before the page is shown.
        DouyinSDKInitUtil.initSDK(MyApp.getAppContext());
        startLottieAnim(mLavShortVideo, true);
        String tag = ShortVideoFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The clean version uses ShortVideoClearFragment, tagged with ShortVideoFragment's
        // name.
        if (AppConfigHelper.isCleanVersion()) {
            // A fragment of any other type under this tag is replaced by a new clear fragment.
            if (!(fragment instanceof ShortVideoClearFragment)) {
                fragment = ShortVideoClearFragment.Companion.newInstance();
            }
        } else if (fragment == null) {
            fragment = ShortVideoFragment.Companion.newInstance();
        }
        showFragment(fragment, tag);
    }

    /**
     * 切换到热门视频
     */
    private void selectVideoTab() {
        startLottieAnim(mLavVideo, false);
        String tag = VideoListFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // As with the short-video tab, the clean version puts a HotRankFragment under the
        // VideoListFragment tag, creating one whenever the found fragment is not of that type.
        if (AppConfigHelper.isCleanVersion()) {
            if (!(fragment instanceof HotRankFragment)) {
                fragment = HotRankFragment.Companion.newInstance();
            }
        } else if (fragment == null) {
            fragment = VideoListFragment.Companion.newInstance();
        }
        showFragment(fragment, tag);
    }

    private void selectHomeTab() {
        startLottieAnim(mLavHome, false);
        String tag = HomeFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = HomeFragment.newInstance();
        }
        showFragment(fragment, tag);
    }

    private void showFragment(Fragment fragment, String tag) {
        // Swaps the visible fragment in the single container with hide and show rather than
        // replace, so each tab keeps its fragment and state while others are shown.
        if (fragment == null) {
            return;
        }
        // Re-selecting a tab whose fragment class is already current makes no transaction,
        // although switchTab still runs its animations and notifications.
        if (mCurrentFragment != null && mCurrentFragment.getClass() == fragment.getClass()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        @SuppressLint("CommitTransaction")
        FragmentTransaction ft = fm.beginTransaction();
        // The outgoing fragment is capped at STARTED, so it is paused while hidden. It is touched
        // only if it belongs to this manager.
        if (mCurrentFragment != null && mCurrentFragment.getFragmentManager() == fm) {
            ft.setMaxLifecycle(mCurrentFragment, Lifecycle.State.STARTED);
            ft.hide(mCurrentFragment);
        }
        mCurrentFragment = fragment;
        // An already added fragment is lifted back to RESUMED and shown; a new one is added under
        // the tag that the select methods later look up.
        if (fragment.isAdded()) {
            ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment, tag);
        }
        ft.runOnCommit(() -> {
            // Runs once the transaction is committed. If the user went from logged out to logged
            // in since the last check, the app config version is fetched with the reward window
            // check as its callback; otherwise the check runs now. Example: isLogin false with
            // MyApp.isLogin() true takes the first branch and stores true.
            if (!isLogin && MyApp.isLogin() != isLogin) {
                isLogin = MyApp.isLogin();
                AppConfigHelper.httpGetAppConfigVersion(runRewardWindow);
            } else {
                runRewardWindow.run();
            }

            // After the swap, the new page's name goes to the global dialog helper, and the music
            // window and daily-withdraw float are re-evaluated for the new fragment.
            if (mCurrentFragment instanceof HomeBaseFragment) {
                String sensorsPageName = ((HomeBaseFragment) mCurrentFragment).getSensorsPageName();
                GlobalDialogHelper.INSTANCE.tryShowDialog(getActivity(), sensorsPageName);
            }
            // 检测音乐弹窗是否可见
            SongPlayStateViewManager.INSTANCE.checkWindowVisibleStatus(this);
            //检测是否是在首页并隐藏悬浮球
            DailyWithdrawManager.INSTANCE.checkRewardVisibleStatus(this);
        });
        // State loss is allowed, so a switch made after onSaveInstanceState, such as one from an
        // event, does not throw.
        ft.commitAllowingStateLoss();
    }


    /**
     * The daily-withdraw float ball counts watched videos, so it shows only on the video tabs.
     */
    public boolean isShowDailyWithdrawFloatView() {
        // Any other current fragment, including none, returns false.
        return mCurrentFragment instanceof ShortVideoFragment || mCurrentFragment instanceof LittleVideoTabFragment;
    }

    //短视频页面不显示
    public boolean getShowSongPlayWindow() {
        // The inverse check: false on the two short-video fragments, true on every other tab.
        if (mCurrentFragment instanceof ShortVideoFragment) {
            return false;
        }
        if (mCurrentFragment instanceof LittleVideoTabFragment) {
            return false;
        }
        return true;
    }

    /**
     * Reward scene for the floating reward window. The short-video pages supply their own; the
     * video list gives HomeVideo only for a logged-in user with the red reward window enabled;
     * every other case returns null.
     */
    public RewardScene getCurrentRewardScene() {
        if (mCurrentFragment instanceof ShortVideoFragment) {
            return ((ShortVideoFragment) mCurrentFragment).currentRewardScene();
        }
        if (mCurrentFragment instanceof LittleVideoTabFragment) {
            return ((LittleVideoTabFragment) mCurrentFragment).currentRewardScene();
        }
        if (UserUtil.isLogin() && RewardFloatWindowManager.INSTANCE.getEnableRedRewardWindow() && mCurrentFragment instanceof VideoListFragment) {
            return RewardScene.HomeVideo.INSTANCE;
        }
        return null;
    }

    public boolean currentInHomeFragment() {
        return mCurrentFragment instanceof HomeFragment;
    }

    public boolean currentInTaskFragment() {
        return mCurrentFragment instanceof TaskCenterFragment;
    }

    private void startLottieAnim(LottieAnimationView lottieAnimationView, boolean isBlack) {
        // Sets the tab bar and navigation bar dark when isBlack, otherwise light with the saved
        // navigation colour. It then resets all icons and plays the chosen one; an icon already
        // animating is left alone, and exceptions are only logged.
        mBottomTabGroup.setBackgroundResource(isBlack ? R.color.color_161616 : R.color.white);
        mBottomTabLine.setBackgroundResource(isBlack ? R.color.color_444444 : R.color.line);
        resetUnSelectedTab(isBlack);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isBlack) {
                getWindow().setNavigationBarColor(YouthResUtils.INSTANCE.getColor(R.color.color_161616));
            } else {
                // Until onCreate captures the original colour this is null, and the navigation bar
                // is left unchanged.
                if (originNavColor != null) {
                    getWindow().setNavigationBarColor(originNavColor);
                }
            }
        }
        try {
            if (lottieAnimationView.isAnimating()) {
                return;
            }
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFragmentName(Fragment fragment) {
        // Name saved for duration tracking: null and non-HomeBaseFragment pages get fixed labels,
        // and the rest report their own name.
        if (fragment == null) {
            return "我的";
        }
        if (!(fragment instanceof HomeBaseFragment)) {
            return "小视频";
        }
        return ((HomeBaseFragment) fragment).getFragmentName();
    }

    /**
     * 当前fragment离开时，调用该fragment的onTabLeaveClick方法
     */
    private void notifyLevelFragment(Fragment fragment, int lastTab, int newTab) {
        if (fragment == null) {
            return;
        }
        if (!(fragment instanceof HomeBaseFragment)) {
            return;
        }
        ((HomeBaseFragment) fragment).onTabLeaveClick(lastTab, newTab);
    }

    private void notifyFragment(Fragment fragment, int lastTab, int newTab) {
        // The counterpart of notifyLevelFragment for the fragment being entered; onBackPressed
        // also calls it with both positions set to home.
        if (fragment instanceof HomeBaseFragment) {
            ((HomeBaseFragment) fragment).onTabClick(lastTab, newTab);
        }
    }

    /**
     * Hides the task tab's sign-in guide text; called on destroy and whenever the guide is not
     * needed.
     */
    public void closeTaskTabAnim() {
        if (mTvTaskTabGuide != null) {
            mTvTaskTabGuide.setVisibility(View.GONE);
        }
    }

    private void initTaskGuide() {
        // The guide appears, with the user's sign text, only for a logged-in user who has not
        // signed in yet; everyone else gets it hidden.
        if (MyApp.isLogin() && !MyApp.getUser().isSign()) {
            if (mTvTaskTabGuide != null) {
                mTvTaskTabGuide.setVisibility(View.VISIBLE);
                mTvTaskTabGuide.setText(MyApp.getUser().getSignText());
            }
        } else {
            closeTaskTabAnim();
        }
    }

    public void trackModuleDuration(int last, int newPosition) {
        // Stores the current fragment's name on each call, which from switchTab is the tab being
        // left. If the position changes, it reports the time since home_page_time under that name
        // and restarts the clock. Example: home_page_time 10000 and now 25000 reports "15000" and
        // stores 25000.
        SP2Util.putString("home_page_name", getFragmentName(mCurrentFragment));
        if (last == newPosition) {
            return;
        }
        SensorsUtils.trackModuleDurationEvent(SP2Util.getString("home_page_name"), String.valueOf(System.currentTimeMillis() - SP2Util.getLong("home_page_time")));
        SP2Util.putLong("home_page_time", System.currentTimeMillis());
    }


    @Override
    public void onBackPressed() {
        // Back handling order: leave full-screen video, let the home or short-video fragment
        // consume the press, return to the home tab, let the exit helper show its dialog, and
        // finally require two presses within 2000 ms to exit.
        if (ShortVideoListKit.Companion.isOnFullVideo()) {
            ShortVideoListKit.Companion.exitFullVideo();
            return;
        }
        //----------------------首页fragment--------------------
        if (mCurrentFragment instanceof HomeFragment && ((HomeFragment) mCurrentFragment).tryBackPressed()) {
            return;
        }
        //-------------------短视频fragement----------------------
        if (mCurrentFragment instanceof ShortVideoFragment && ((ShortVideoFragment) mCurrentFragment).tryBackPressed()) {
            return;
        }
        //-------------------其他fragment-----------------------
        if (mCurrentPosition != mTabIds[0]) {
            // Besides switchTab's own notification, the home fragment gets an extra onTabClick
            // with both positions set to home.
            switchTab(mTabIds[0]);
            notifyFragment(mCurrentFragment, mTabIds[0], mTabIds[0]);
            return;
        }
        //老版本签到弹窗处理
        if (!AppConfigHelper.isCleanVersion() && exitHelp != null && exitHelp.checkShowDialog()) {
            return;
        }
        // Example: a press at 10000 ms after one at 9000 ms is 1000 ms apart and exits. A press at
        // 12000 ms after 9000 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showToast(getString(R.string.click_exit));
            mExitTime = System.currentTimeMillis();
        } else {
            exitHome();
        }
    }

    public void exitHome() {
        // Unbinds the file downloader service before finishing every activity.
        FileDownloader.getImpl().unBindService();
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onRegisterEvent() {
        // Each subscription is bound to this activity's lifecycle; the home style change uses the
        // sticky variant.
        RxStickyBus rxStickyBus = RxStickyBus.getInstance();
        rxStickyBus.toObservable(getLifecycle(), LoginEvent.class, this::onLoginEvent);
        rxStickyBus.toObservable(getLifecycle(), LoginOutEvent.class, this::onLoginOutEvent);
        rxStickyBus.toObservable(getLifecycle(), ThirdStartAppOnlineMessageEvent.class, this::onThirdOnlineMessage);
        rxStickyBus.toObservable(getLifecycle(), HomeExitEvent.class, this::onSignExitChangeEvent);
        rxStickyBus.toObservable(getLifecycle(), MessageStatusEvent.class, this::resfreshMessageStatus);
        rxStickyBus.toObservableSticky(getLifecycle(), HomeStyleChangeEvent.class, this::updateHomeTabEvent);
    }

    private void updateHomeTabEvent(HomeStyleChangeEvent event){
        // Any style change re-applies the whole tab setup.
        initTabData();
    }

    private void onLoginEvent(LoginEvent event) {
        Log.e(TAG, "onLoginEvent:" + LauncherHelper.isPassUserAgreement());
        // If the user agreement has not been passed, logging in sets preference 0 to true and runs
        // the launcher's delayed init.
        if (!LauncherHelper.isPassUserAgreement()) {
            PrefernceUtils.setBoolean(0, true);
            LauncherHelper.delayInit(true);
        }
        // Then the login-dependent parts are refreshed: task guide, mine icon, app config, exit
        // data, daily-withdraw config and the red packet dialog data.
        initTaskGuide();
        checkMineTab();

        AppConfigHelper.init(false);
        if (exitHelp != null) exitHelp.httpGetExitData();
        DailyWithdrawManager.INSTANCE.fetchConfig(this);
        // 重新预取抽奖范围数据
        BrowseRedPacketDialog.preLoadBrowseDialogData();
    }

    private void onLoginOutEvent(LoginOutEvent event) {
        // Logout resets the mine icon and task info, refreshes the red packet dialog data and
        // removes the daily-withdraw float.
        checkMineTab();
        TaskCenterHelper.clearTaskInfo();
        //退出登录预取抽奖范围数据
        BrowseRedPacketDialog.preLoadBrowseDialogData();
        // 注销移除红包
        DailyWithdrawManager.INSTANCE.removeDailyWithdrawFloatViewView(this);
    }

    private void onThirdOnlineMessage(ThirdStartAppOnlineMessageEvent event) {
        // Each online message event dispatches the third-party start data through
        // ThirdStartAppHelper.
        ThirdStartAppHelper.getInstance().dispatchThirdData(this);
    }

    //消息小红点
    private void resfreshMessageStatus(MessageStatusEvent event) {
        // The mine tab dot shows when any of the reply, message or notice unread counts is above
        // 0. A null event or bean leaves the dot as it is.
        if (event != null && event.messageReadBean != null) {
            boolean isShow = false;
            if (event.messageReadBean.unread_reply > 0 || event.messageReadBean.unread_message > 0 || event.messageReadBean.unread_notice > 0) {
                isShow = true;
            }
            YouthLogger.e(TAG, "我的tab是否显示红点了？：" + " " + isShow);
            if (mMineTabPoint != null) {
                mMineTabPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Used by showFragment's commit callback, either directly or as the config-version callback.
     * The scene is read when it runs, so a delayed run uses whichever fragment is current then.
     */
    public Runnable runRewardWindow = () -> {
        RewardScene scene = getCurrentRewardScene();
        //短视频场景不显示
        if (!(scene instanceof RewardScene.IHomeShortVideo)) {
            RewardFloatWindowManager.INSTANCE.checkRewardVisibleStatus(HomeActivity.this, scene);
        }
    };

    @Override
    public void onConnected(YouthNetworkUtils.NetworkType networkType) {
        // Acts only if connected at call time and only when the current page is a
        // HomeBaseFragment; on other pages nothing is notified and the configs are not re-fetched.
        if (YouthNetworkUtils.isConnected()) {
            //网络恢复时通知当前页面并重新请求配置
            if (mCurrentFragment != null && mCurrentFragment instanceof HomeBaseFragment) {
                ((HomeBaseFragment) mCurrentFragment).notifyNetChange();
                AppConfigHelper.init();
                AppChannelHelper.init();
                DailyWithdrawManager.INSTANCE.fetchConfig(this);
            }
        }
    }

    /**
     * Nothing happens on disconnect; only reconnection is handled, in onConnected.
     */
    @Override
    public void onDisconnected() {
    }

    /**
     * 签到退出event事件监听
     *
     * @param event
     */
    public void onSignExitChangeEvent(HomeExitEvent event) {
        // Each HomeExitEvent refetches the exit data used by the back-press dialog check.
        if (exitHelp != null) exitHelp.httpGetExitData();
    }
}
