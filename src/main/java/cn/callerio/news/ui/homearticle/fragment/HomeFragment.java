/*
 * Shows the home feed as a ViewPager2 of channel pages with a MagicIndicator tab strip, and keeps
 * the two in step through one page-change callback and two tab-click handlers. The pager adapter
 * is told about outside events through notifyDataByPosition on the current page. Each event has
 * its own integer code: 1 network change, 2 foreground, 3 tab reselect, 5 back press, 6 page
 * selected. Around the feed it also handles a rotating hot-search hint, a bottom login banner with
 * an entrance animation, a read-duration view and a top-left config icon. A promote-media float is
 * re-checked on a repeating timer while the fragment is resumed. Views are found in onViewCreated,
 * but the adapters only exist once onActivityCreated calls initChannelData, so handlers that run
 * before that find mPagerAdapter and mTabAdapter null.
 */
package cn.callerio.news.ui.homearticle.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.LoginEvent;
import cn.callerio.news.basic.event.LoginOutEvent;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthAnimationUtils;
import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.basic.utils.YouthReflectUtils;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.basic.widget.CircleImageView;
import cn.callerio.news.basic.widget.magicindicator.MagicIndicator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import cn.callerio.news.extensions.LottieAnimationViewExtKt;
import cn.callerio.news.helper.ReadTimeHelper;
import cn.callerio.news.helper.RegisterUserHelper;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.promote.PromoteMediaValueActivity;
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueConfig;
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager;
import cn.callerio.news.model.ActiveInfo;
import cn.callerio.news.model.ChannelItem;
import cn.callerio.news.model.SignUserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.AppForegroundEvent;
import cn.callerio.news.model.event.ArticleReadTimeEvent;
import cn.callerio.news.model.event.ChannelClickEvent;
import cn.callerio.news.model.event.HomeLoginDialogEvent;
import cn.callerio.news.model.event.HomeStyleChangeEvent;
import cn.callerio.news.model.event.ListLoadCompleteEvent;
import cn.callerio.news.model.event.NotifyChannelEvent;
import cn.callerio.news.model.event.SmallRedpackageEvent;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.TimeReportUtil;
import cn.callerio.news.service.point.sensors.bean.content.SensorClickChannelParam;
import cn.callerio.news.third.mobpush.YouthPushManager;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.HomeBaseFragment;
import cn.callerio.news.ui.homearticle.SearchActivity;
import cn.callerio.news.ui.homearticle.adapter.HomeFeedPagerAdapter;
import cn.callerio.news.ui.homearticle.dialog.HomeDialogManager;
import cn.callerio.news.ui.homearticle.dialog.HomeNotificationDialog;
import cn.callerio.news.ui.homearticle.dialog.HomePromptDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeRedPackDialog;
import cn.callerio.news.ui.homearticle.helper.GlobalDialogHelper;
import cn.callerio.news.ui.homearticle.helper.HotSearchHelper;
import cn.callerio.news.ui.shortvideo.adapter.HomeFeedTabAdapter;
import cn.callerio.news.ui.splash.helper.AppChannelHelper;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper;
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity;
import cn.callerio.news.ui.usercenter.fragment.SettingFragment;
import cn.callerio.news.utils.ListUtils;
import cn.callerio.news.utils.NClick;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.StringUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.AutoVerticalScrollTextView;
import cn.callerio.news.view.HomeDurationView;
import cn.callerio.news.view.home.HomeTitleRewardView;
import cn.callerio.news.window.YouthWindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.component.common.utils.YouthStatusBarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.youth.mob.basic.bean.other.MobMediaAppInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 首页文章，视频信息流展示
 */
public class HomeFragment extends HomeBaseFragment implements HomeFeedTabAdapter.HomeFeedTabListener {

    /**
     * The indicator is not bound to the pager directly; it only moves because
     * mOnPageChangeCallback forwards every scroll, select and state callback to it.
     */
    private MagicIndicator mTabMagicIndicator;
    private ViewPager2 mViewPager;




    /**
     * Null until setPagerAdapter runs, and replaced each time that method is called. Its page
     * indices match mTabAdapter's tab indices one-to-one, which the handlers below rely on when
     * they pass a pager index to the tab adapter.
     */
    private HomeFeedPagerAdapter mPagerAdapter;
    private HomeFeedTabAdapter mTabAdapter;

    private LottieAnimationView mLottieAnimationView;

    /**
     * Registered in setPagerAdapter and unregistered in onDestroyView. It is the only path by
     * which swipes reach the tab indicator, the Sensors channel tracking and the per-page refresh
     * code 6.
     */
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mTabMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // A selection equal to mCurPosition is dropped before any tracking or notifying
            // happens. Because mCurPosition starts at 0, an initial selection of page 0 does
            // nothing here; an initial selection of, say, page 2 is tracked and notified.
            if (position == mCurPosition) {
                return;
            }
            mCurPosition = position;
            mTabMagicIndicator.onPageSelected(position);
            if (mTabAdapter != null) {
                // Reads the channel id and name from the tab adapter at the pager position,
                // relying on the two adapters sharing indices.
                SensorClickChannelParam param = new SensorClickChannelParam(
                        "首页",
                        position,
                        String.valueOf(mTabAdapter.getItem(position).id),
                        mTabAdapter.getItem(position).name
                );
                SensorsUtils.track(param);
            }
            // The duration container's visibility is only re-evaluated for logged-in users; when
            // logged out it keeps its current state.
            if (MyApp.isLogin()) {
                refreshHomeDurationView();
            }
            // An empty user id triggers the registration check on the IO thread, and the null
            // callback means nothing runs after it.
            if (TextUtils.isEmpty(MyApp.getUser().getUserId())) {
                RunUtils.runByIOThread(() -> RegisterUserHelper.checkUserIdIsEmpty(null));
            }
            YouthLogger.i("ArticleFeedFragment", "onPageSelected->position " + mViewPager.getCurrentItem() + ";");
            //切换频道通知adapter对应频道刷新数据
            mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), 6, null);


        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mTabMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    /**
     * Reports to HomeBaseFragment that this instance is the home fragment.
     */
    @Override
    protected boolean isHomeFragment() {
        return true;
    }

    /**
     * Last page index handled by onPageSelected, kept so that repeated selections of the same page
     * are ignored.
     */
    private int mCurPosition = 0; // 选中item位置
    /**
     * Becomes true on the first ListLoadCompleteEvent and never resets. From then on, onVisible
     * may show the prompt dialog on later shows.
     */
    private boolean isFrstListLoadCompleteEvent = false;
    /**
     * True until the first onVisible. It keeps the first show from re-requesting channels or
     * showing the prompt dialog.
     */
    private boolean isFirstShow = true;

    private View mSearchLayout;
    private TextView mBottomLoginText;
    private AutoVerticalScrollTextView mTvSearch;
    private HomeTitleRewardView mTitleRewardView;
    private LottieAnimationView mTitleLeftView;
    private HomeDurationView mReadDurationView;
    private View mHomeSetting;
    private View mBottomLoginLay;

    // 热词
    private String currentHotSearchText = YouthResUtils.INSTANCE.getString(R.string.search_default_text);
    /**
     * Grows by one on every timer tick and is only used modulo the current hot-word list size. For
     * example, with three words and a value of 4, the word at index 1 is shown.
     */
    private int curHotSearchPos;
    /**
     * At most one timer is kept. initSearchTextTimer cancels the old one before starting a new
     * one, and onHidden cancels it and sets this to null.
     */
    private CountDownTimer mSearchTextTimer;//搜索热词的切换

    /**
     * Visible only when the current channel is the recommend channel (see
     * refreshHomeDurationView). It is also registered with the window manager as an obstacle view.
     */
    private View mRightBottomContainer;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected String getFragmentName() {
        return YouthResUtils.INSTANCE.getString(R.string.main_tab_home);
    }

    /**
     * Refreshes only the current page, with code 1, and does nothing before the adapter exists.
     */
    @Override
    protected void notifyNetChange() {
        if (mPagerAdapter != null && mViewPager != null) {
            mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), 1, null);


        }
    }

    /**
     * Set by onNewIntent and consumed once by onVisible, so a channel jump requested while the
     * fragment is hidden is applied when it becomes visible.
     */
    private Runnable selectTabRunnable;//跳转到頻道

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadTimeHelper.getInstance().initReadTimeRecord();
        // Opens the WeChat login page straight away when the user is logged out, the
        // show-home-login flag is set and this is not the clean version. The TimeReportUtil calls
        // wrap the navigation.
        if (!MyApp.isLogin() && YouthSpUtils.INSTANCE.isShowHomeLogin().getValue() && !AppConfigHelper.isCleanVersion()) {
            TimeReportUtil.startUserLoginOneKey();
            ZqModel.getLoginModel().toWxLoginPage(mAct, null, "home_feed", "");
            TimeReportUtil.reportUserLoginOneKey();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initStatusBar() {
        YouthStatusBarUtils.setHomeFragment(this, R.id.root_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mRightBottomContainer = view.findViewById(R.id.right_bottom_container);
        // Posted so that registration happens after the container has been attached and laid out.
        mRightBottomContainer.post(() -> YouthWindowManager.Companion.getInstance().addObstaclesView(this, mRightBottomContainer));

        Runnable runnable = () -> {
            GlobalDialogHelper.INSTANCE.tryShowDialog(getActivity(), getSensorsPageName());
        };
        // The global dialog is attempted 10 seconds after the view is created. The observer below
        // cancels it on the first ON_PAUSE and then removes itself, so a pause within those 10
        // seconds means the dialog is not attempted.
        view.postDelayed(runnable, 10 * 1000);
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    view.removeCallbacks(runnable);
                    getLifecycle().removeObserver(this);
                }
            }
        });

        // The superclass call comes after the timer and observer are set up, and before the rest
        // of the views are looked up.
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.vp_pager);
        mTabMagicIndicator = view.findViewById(R.id.rl_tab_layout);
        mSearchLayout = view.findViewById(R.id.ll_search);

        mTvSearch = view.findViewById(R.id.tv_hot_search);
        mTitleRewardView = view.findViewById(R.id.home_title_reward_view);
        mTitleLeftView = view.findViewById(R.id.iv_title_left);
        mHomeSetting = view.findViewById(R.id.home_setting_view);
        mReadDurationView = view.findViewById(R.id.duration_view);

        mBottomLoginLay = view.findViewById(R.id.home_bottom_login_lay);
        mBottomLoginText = view.findViewById(R.id.home_guide_text);
        mLottieAnimationView = view.findViewById(R.id.home_lottie_view);
        promoteMediaValueContainer = view.findViewById(R.id.promoteMediaValueContainer);
        promoteMediaValueIcon = view.findViewById(R.id.promoteMediaValueIcon);
        promoteMediaValueCoin = view.findViewById(R.id.promoteMediaValueCoin);
        promoteMediaValuePrompt = view.findViewById(R.id.promoteMediaValuePrompt);

        // Both the login page and the Sensors click event go through this one handler.
        mBottomLoginLay.setOnClickListener(view1 -> {
            LoginByWechatActivity.newIntent(getActivity(), null, "", "");
            SensorsUtils.trackElementClickEvent("home_page",
                    "not_login_bottom_banner",
                    "吸底登录"
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        String login_guide_text = AppConfigHelper.getConfig().getLogin_guide_text();
        if (TextUtils.isEmpty(login_guide_text)) {
            // Used when the config has no guide text. fromHtmlSafe turns the font tag into the
            // highlighted span.
            login_guide_text = "登录领取<font color='#FFE875'>新人现金</font>，解锁更多福利";
        }

        mBottomLoginText.setText(StringUtils.fromHtmlSafe(login_guide_text));

        // Makes a horizontal drag travel further before the pager treats it as a page swipe, so
        // vertical list scrolls are less likely to flip channels.
        setViewPager2TouchSlop();//增大ViewPager2左右滑动的触发距离

        setHotText();
        //跳转搜索页面
        mSearchLayout.setOnClickListener(v -> {
            // A fast repeat click is still reported to Sensors but opens nothing.
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("home_page", "home_search_textbox", "搜索框");

            // Picks the word with the same modulo that setHotText uses, so the search page opens
            // with the word currently shown. It passes an empty string when there are no hot
            // words.
            String text = ListUtils.isEmpty(HotSearchHelper.get().getHotSearchString()) ? "" : HotSearchHelper.get()
                    .getHotSearchString()
                    .get(curHotSearchPos % HotSearchHelper.get().getHotSearchString().size());
            SearchActivity.start(mAct, text);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //跳转频道编辑界面
        view.findViewById(R.id.ll_channel_all).setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Two separate repeat-click guards apply here. In every path, early return or not, the
            // click is still reported to SensorsDataAutoTrackHelper.
            if (!DebouncingUtils.isValid(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Clears the stored channel-manager prompt flag before the edit page is opened.
            SP2Util.putBoolean("prompt_cat_manager", false);
            ChannelItem selectItem = null;
            if (mTabAdapter != null) {
                selectItem = mTabAdapter.getItem(mViewPager.getCurrentItem());
            }
            final Bundle bundle = new Bundle();
            // Passes the current channel's name, or an empty string if the tab adapter does not
            // exist yet.
            bundle.putString("currentChannelItemName", (selectItem == null ? "" : selectItem.name));
            bundle.putInt("channel_type", 0);
            MoreActivity.toActivity(mAct, ChannelEditFragment.class, bundle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Sets up the top-left icon from the current config straight away. A null event works
        // because onHomeStyleChange never reads its argument.
        onHomeStyleChange(null);

        // Set through a static call on HomeFragmentModel; HomeFragmentModel.onDestroy is called in
        // onDestroyView. Any nonzero dy hides the read duration view, and it shows again once
        // scrolling is idle.
        HomeFragmentModel.setListener(new HomeFragmentModel.ArticleFeedFragmentListener() {
            @Override
            public void onScrollStateChanged(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mReadDurationView.playShowAnimator();
                }
            }

            @Override
            public void onScrolled(int dy) {
                if (Math.abs(dy) > 0) {
                    mReadDurationView.playHideAnimator();
                }
            }
        });
        // Restarts the rotation timer whenever the hot-word source reports a change, for as long
        // as the view lifecycle lasts.
        HotSearchHelper.get().observe(getViewLifecycleOwner(), v -> {
            initSearchTextTimer();
        });

    }

    /**
     * Uses reflection to set the touch slop of ViewPager2's inner RecyclerView to four times the
     * scaled paging slop; for example, a paging slop of 16 px becomes 64 px. Any exception is
     * swallowed, and the default slop then stays in place.
     */
    private void setViewPager2TouchSlop() {
        final int touchSlopTimes = 4;
        try {
            final int mTouchSlop = ViewConfiguration.get(mAct).getScaledPagingTouchSlop() * touchSlopTimes;
            YouthReflectUtils.reflect(mViewPager)
                    .field("mRecyclerView")
                    .field("mTouchSlop", mTouchSlop);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the hot word at curHotSearchPos modulo the list size. With an empty list it cancels
     * the timer but does not clear the field, and the text keeps its last value, which starts as
     * the default search string.
     */
    private void setHotText() {
        List<String> hotSearchString = HotSearchHelper.get().getHotSearchString();
        if (!ListUtils.isEmpty(hotSearchString)) {
            currentHotSearchText = hotSearchString.get(curHotSearchPos % hotSearchString.size());
        } else if (mSearchTextTimer != null) {
            mSearchTextTimer.cancel();
        }
        if (!TextUtils.isEmpty(currentHotSearchText)) {
            mTvSearch.setText(currentHotSearchText);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initChannelData needs mViewPager and mTabMagicIndicator, which onViewCreated has already
        // assigned.
        super.onActivityCreated(savedInstanceState);
        //注册所有频道数据
        initChannelData();
    }

    /**
     * On every show the reward view resumes and any pending channel jump is applied. Only on later
     * shows are the home channels re-requested, and only then, once a list has finished loading,
     * does the prompt dialog appear.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        mTitleRewardView.onResume(true);
        if (!isFirstShow) {
            AppChannelHelper.requestHomeChannel(false);
        }
        if (selectTabRunnable != null) {
            selectTabRunnable.run();
            selectTabRunnable = null;
        }
        if (isFirstShow) {
            isFirstShow = false;
        } else if (isFrstListLoadCompleteEvent) {
            HomePromptDialog.showDialog(mAct, 1);
        }
    }

    /**
     * Stops the hot-word rotation while the fragment is hidden. A new timer is created only
     * through initSearchTextTimer.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        if (mSearchTextTimer != null) {
            mSearchTextTimer.cancel();
            mSearchTextTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTitleRewardView != null) mTitleRewardView.destroy();
        // Undoes the registration made in setPagerAdapter. HomeFragmentModel.onDestroy drops the
        // listener that was set in onViewCreated.
        mViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback);
        HomeFragmentModel.onDestroy();
    }

    /**
     * Mirrors the last HomeLoginDialogEvent. While it is true, onResume leaves the bottom banner's
     * visibility alone so it does not clash with the dialog.
     */
    boolean isLoginDialogShow = false;

    @Override
    public void onResume() {
        super.onResume();
        // Read-duration data is reloaded on every resume.
        mReadDurationView.tryRefreshUiWithNet("onResume");
        if (!isLoginDialogShow) {
            restLoginLayout(!MyApp.isLogin());
        }
        // The clean version swaps the reward view for a settings entry. The click listener is set
        // again on each resume.
        if (AppConfigHelper.isCleanVersion()) {
            mTitleRewardView.setVisibility(View.GONE);
            mHomeSetting.setVisibility(View.VISIBLE);
            mHomeSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreActivity.toActivity(mAct, SettingFragment.class, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mTitleRewardView.setVisibility(View.VISIBLE);
            mHomeSetting.setVisibility(View.GONE);
        }
        // The promote check is scheduled on each resume and removed again in onPause, so it only
        // runs while the fragment is resumed.
        startPromoteMediaValueCheck();
    }

    @Override
    public void onPause() {
        super.onPause();
        removePromoteMediaValueCheck();
    }

    /**
     * The timer lasts one day and ticks every 10 seconds, which is at most 8640 word changes per
     * timer. It returns without starting anything when there are no hot words.
     */
    private void initSearchTextTimer() {
        final int dayMillis = 86400 * 1000;//把天转换成毫秒
        final int interval = 10 * 1000;//10秒
        if (ListUtils.isEmpty(HotSearchHelper.get().getHotSearchString())) return;
        if (mSearchTextTimer != null) {
            mSearchTextTimer.cancel();
        }
        mSearchTextTimer = new CountDownTimer(dayMillis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The scrolling text view and the index advance together, and setHotText then sets
                // the text to the word at the new index.
                mTvSearch.next();
                curHotSearchPos++;
                setHotText();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Does nothing when the activity is missing or finishing. Otherwise it ensures a user id, runs
     * the returning-user check, and only then queues the red-pack, notification and prompt dialogs
     * in one HomeDialogManager.
     */
    private void initHomeDialog() {
        if (mAct == null || mAct.isFinishing()) {
            return;
        }
        RegisterUserHelper.checkUserIdIsEmpty(() -> {
            checkShowUserReturn(() -> {
                final HomeDialogManager.Builder builder = new HomeDialogManager.Builder();
                builder.with(mAct)
                        .addDialog(new HomeRedPackDialog(mAct, false))
                        .addDialog(new HomeNotificationDialog(mAct))
                        .addDialog(new HomePromptDialog(1, mAct))
                        .show();
            });
        });
    }

    /**
     * Runs the runnable straight away for logged-out users. For logged-in users, every
     * non-qualifying sign-info case throws inside the success consumer, and RxJava sends that
     * exception to the error consumer, which runs the runnable on the UI thread. A qualifying
     * returning user is sent to the task-center tab instead, and the runnable is not run.
     */
    private void checkShowUserReturn(Runnable runnable) {
        if (!MyApp.isLogin()) {
            runnable.run();
            return;
        }
        TaskCenterDataHelper.INSTANCE.getSignInfo().requestOrCache().subscribe(taskCenterSignInfo -> {
            SignUserInfo signInfoUser = taskCenterSignInfo.getUser();
            if (signInfoUser == null) {
                throw new RuntimeException("signInfoUser  == null");
            } else if (signInfoUser.is_back_user() != 1) {
                throw new RuntimeException("不是回归用户");
            } else if (signInfoUser.getAlready_withdraw() == 1) {
                throw new RuntimeException("已领取回归奖励(服务器记录)");
            } else {
                long user_back_time = signInfoUser.getUser_back_time();
                // The locally stored timestamps of the last accept, decline or postpone are
                // compared with the server's user_back_time. A match means this return has already
                // been dealt with.
                if (YouthSpUtils.INSTANCE.getAcquireLoginRewardForBackTime().getValue() == user_back_time) {
                    throw new RuntimeException("已领取回归奖励");
                } else if (YouthSpUtils.INSTANCE.getGiveLoginRewardForBackTime().getValue() == user_back_time) {
                    throw new RuntimeException("已放弃回归奖励");
                } else if (YouthSpUtils.INSTANCE.getLaterAcquireRewardForBackTime().getValue() == user_back_time) {
                    throw new RuntimeException("否稍后提现回归奖励");
                }
                NavHelper.nav(requireActivity(), NavInfo.getNativeInfo("tab_task_center"));
            }
        }, throwable -> {
            YouthThreadUtils.runOnUiThread(runnable);
        });
    }


    /**
     * Takes the type-0 channel list, filters it and builds both adapters from the result.
     */
    public void initChannelData() {
        List<ChannelItem> channelItems = AppChannelHelper.selectChannelBy(0);
        channelItems = AppChannelHelper.filterChannelBy(channelItems, true);

        setPagerAdapter(channelItems);
    }

    //频道数据注册
    public void setPagerAdapter(List<ChannelItem> channelItems) {
        mPagerAdapter = new HomeFeedPagerAdapter(this, channelItems);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Skim-over mode and the 5 dp / 12 dp side paddings only change how the tab strip is laid
        // out and scrolled.
        commonNavigator.setSkimOver(true);


        commonNavigator.setLeftPadding(SizeUtils.dp2px(5.0F));
        commonNavigator.setRightPadding(SizeUtils.dp2px(12.0F));


        mTabAdapter = new HomeFeedTabAdapter((ArrayList<ChannelItem>) channelItems, this);

        mTabAdapter.setShowSuperscript(true);//显示角标
        mTabAdapter.setVideo(false);
        commonNavigator.setAdapter(mTabAdapter);
        mTabMagicIndicator.setNavigator(commonNavigator);
        // Jumps without animation to the channel with id 0, or to page 0 if there is none.
        mViewPager.setCurrentItem(getDefaultIndex(channelItems), false);

    }

    /**
     * Returns the index of the first channel whose id is 0, or 0 if none matches. For example, ids
     * [5, 0, 7] give 1.
     */
    private int getDefaultIndex(List<ChannelItem> channelItems) {
        int selectIndex = 0;
        for (int i = 0; i < channelItems.size(); i++) {
            if (channelItems.get(i).id == 0) {
                selectIndex = i;
                break;
            }
        }
        return selectIndex;
    }

    /**
     * Shows the bottom-right container only when the current page's channel is the recommend
     * channel. A null item, such as an index out of range, hides it.
     */
    private void refreshHomeDurationView() {
        int curPos = mViewPager.getCurrentItem();
        ChannelItem channelItem = mPagerAdapter.getItemOrNull(curPos);
        if (channelItem != null && channelItem.isRecommend()) {
            mRightBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mRightBottomContainer.setVisibility(View.GONE);
        }
    }
    @Override
    public void onTabClick(int lastPos, int curPos) {
        // Tapping the tab that is already selected sends code 3 to that page; any other tab change
        // is left to the pager callback.
        if (lastPos == curPos) {
            if (mPagerAdapter != null) {
                //切换频道通知adapter对应频道刷新状态数据
                mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), 3, null);







            }

        }
    }
    //tabadapterlistener和pageradapter两个不同的信息流页面下标有一一对应关系
    @Override
    public void onTabClick(int tabPosition, ChannelItem item) {
        if (mViewPager == null) {
            return;
        }
        int pagerPosition = mViewPager.getCurrentItem();
        if (pagerPosition == tabPosition) {
            mPagerAdapter.notifyDataByPosition(pagerPosition, 3, null);







        } else {
            mViewPager.setCurrentItem(tabPosition, Math.abs(pagerPosition - tabPosition) == 2 ? true : false);
        }
    }

    /**
     * Every subscription is tied to the fragment lifecycle. Only HomeStyleChangeEvent is sticky,
     * so its latest value is delivered even if it was posted before this registration.
     */
    @Override
    protected void onRegisterEvent() {
        //用户登录结果
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginEvent.class, this::onLoginOk);
        //退出登录
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginOutEvent.class, this::onLoginOut);
        //顶部tab点击事件
        RxStickyBus.getInstance().toObservable(getLifecycle(), ChannelClickEvent.class, this::onChannelItemClickEvent);
        //频道变化通知
        RxStickyBus.getInstance().toObservable(getLifecycle(), NotifyChannelEvent.class, this::onNotifyChannelEvent);
        //首页登录弹框
        RxStickyBus.getInstance().toObservable(getLifecycle(), HomeLoginDialogEvent.class, this::onHomeLoginDialogEvent);
        //小红包状态
        RxStickyBus.getInstance().toObservable(getLifecycle(), SmallRedpackageEvent.class, this::refreshSmallPacketState);
        //列表全部加载完成
        RxStickyBus.getInstance().toObservable(getLifecycle(), ListLoadCompleteEvent.class, this::onListLoadCompleteEvent);
        //App 前后台
        RxStickyBus.getInstance().toObservable(getLifecycle(), AppForegroundEvent.class, this::appFromForeGroundEvent);
        //阅读计时更新
        RxStickyBus.getInstance().toObservable(getLifecycle(), ArticleReadTimeEvent.class, this::onReadTimeEvent);
        //首页样式切换
        RxStickyBus.getInstance()
                .toObservableSticky(getLifecycle(), HomeStyleChangeEvent.class, this::onHomeStyleChange);

    }

    /**
     * Ignored in the clean version. When the dialog shows, the Lottie file is preloaded and the
     * banner is hidden. When it closes, the banner plays its entrance animation.
     */
    private void onHomeLoginDialogEvent(HomeLoginDialogEvent event) {
        if (AppConfigHelper.isCleanVersion()) return;
        isLoginDialogShow = event.isShow;
        if (!event.isShow) {
            startHomeLoginAnimation();
        } else {
            getLottieString();
            restLoginLayout(!event.isShow);
        }

    }

    /**
     * Whatever is passed in, the clean version always keeps the banner hidden.
     */
    private void restLoginLayout(boolean show) {
        if (AppConfigHelper.isCleanVersion()) {
            mBottomLoginLay.setVisibility(View.GONE);
            return;
        }
        if (show)
            mBottomLoginLay.setVisibility(View.VISIBLE);
        else
            mBottomLoginLay.setVisibility(View.GONE);
    }


    /**
     * The Lottie view becomes visible and plays once its composition has loaded. After 500 ms the
     * banner's height grows from 0 to 44 dp over 300 ms, and after a further 280 ms delay it
     * slides in from the left: translationX = (fraction - 1) × width, so with a 300 px width, a
     * fraction of 0.5 gives -150 px. getView must not be null when this is called.
     */
    private void startHomeLoginAnimation() {
        String lastUrl = getLottieString();
        mLottieAnimationView.setAnimationFromUrl(lastUrl);
        mLottieAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition composition) {
                mLottieAnimationView.setVisibility(View.VISIBLE);
                mLottieAnimationView.playAnimation();
            }
        });
        Runnable huidongRunabale = new Runnable() {
            @Override
            public void run() {
                mBottomLoginLay.setVisibility(View.VISIBLE);
                // Moves the banner fully off-screen to the left before either animator runs, so no
                // frame shows it in its final place.
                mBottomLoginLay.setTranslationX(-mBottomLoginLay.getWidth());
                ValueAnimator heightAnimator = ValueAnimator.ofFloat(0, YouthResUtils.INSTANCE.dp2px(44)).setDuration(300);
                heightAnimator.addUpdateListener(animation -> {

                    mBottomLoginLay.getLayoutParams().height = ((Number) animation.getAnimatedValue()).intValue();
                    mBottomLoginLay.requestLayout();
                });

                heightAnimator.start();
                ValueAnimator mBottomLoginLayValueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(300);
                mBottomLoginLayValueAnimator.setStartDelay(280);
                mBottomLoginLayValueAnimator.addUpdateListener(animation -> {
                    mBottomLoginLay.setTranslationX(
                            (animation.getAnimatedFraction() - 1) * mBottomLoginLay.getWidth()
                    );
                });
                mBottomLoginLayValueAnimator.start();

            }
        };
        getView().postDelayed(huidongRunabale, 500);
    }

    @NonNull
    public static String getLottieString() {
        // Starts loading the composition from the top activity so that a later setAnimationFromUrl
        // with the same address can use it, then returns that address.
        LottieCompositionFactory.fromUrl(ActivityUtils.getTopActivity(), "http://res.feed.example/app_icon/animation/home_login_ani.json");
        return "http://res.feed.example/app_icon/animation/home_login_ani.json";
    }

    /**
     * The event argument is not read; the icon is always rebuilt from the current home style
     * config.
     */
    private void onHomeStyleChange(HomeStyleChangeEvent event) {
        String titleLeftAction = "左上角icon";

        ActiveInfo titleLeftActiveInfo = AppConfigHelper.getHomeStyleConfig().getHome_corner_icon();

        initTitleButton(mTitleLeftView, titleLeftActiveInfo, titleLeftAction);
    }

    /**
     * A null info hides the view and clears its click listener. Otherwise a show event is tracked,
     * using "wap" as the element for web links and info.action for everything else.
     */
    private void initTitleButton(LottieAnimationView view, ActiveInfo info, String action) {
        if (info == null) {
            view.setOnClickListener(null);
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);

        if (info.isWap()) {
            SensorsUtils.trackElementShowEvent("home_page", "wap", action);
        } else {
            SensorsUtils.trackElementShowEvent("home_page", info.action, action);
        }
        view.setOnClickListener(view12 -> {
            // With no network the click only shows a toast and does not navigate.
            if (!YouthNetworkUtils.isAvailable()) {
                ToastUtils.showToast(R.string.network_error_msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                return;
            }
            if (info.isWap()) {
                SensorsUtils.trackElementClickEvent("home_page", "wap", action);
            } else {
                SensorsUtils.trackElementClickEvent("home_page", info.action, action);
            }
            NavHelper.nav(mAct, info);
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
        });
        LottieAnimationViewExtKt.loadImageUrl(view, info);
        view.setVisibility(View.GONE);
    }

    /**
     * After login the reward view resumes, duration data is reloaded, channels are re-requested
     * and the login banner is hidden.
     */
    private void onLoginOk(LoginEvent event) {
        mTitleRewardView.onResume(false);
        mReadDurationView.tryRefreshUiWithNet("onLogin");
        AppChannelHelper.requestHomeChannel(true);
        restLoginLayout(false);
    }

    /**
     * Logging out reverses onLoginOk's UI changes and shows the login banner again.
     */
    private void onLoginOut(LoginOutEvent event) {
        mReadDurationView.tryRefreshUiWithNet("onLoginOut");
        mTitleRewardView.logout();
        restLoginLayout(true);
    }


    /**
     * Finds the clicked channel through the tab adapter and jumps to it without animation. A
     * channel that is not in the list, or a null item, is ignored.
     */
    private void onChannelItemClickEvent(ChannelClickEvent event) {
        if (mTabAdapter != null && event.item != null) {
            int position = mTabAdapter.indexOfItem(event.item);
            if (position >= 0) {
                mViewPager.setCurrentItem(position, false);
            }

        }


    }

    //以home首页频道设置为主,同步其他频道变化
    private void onNotifyChannelEvent(NotifyChannelEvent event) {

        // Only home-channel changes with a non-empty list are applied. The current channel is
        // looked up by id in the new list before both adapters are swapped. For example, if the
        // current id is 9 and the new ids are [0, 3, 9], the pager goes to 2; if 9 is missing, it
        // goes to 1.
        if (event != null && event.isHomeChange() && mTabAdapter != null) {
            final List<ChannelItem> mItems = event.mItems;
            if (mItems == null || mItems.isEmpty()) {
                return;
            }
            final ChannelItem curItem = mTabAdapter.getItem(mViewPager.getCurrentItem());
            int newIndex = CollectionsKt.indexOfFirst(mItems, item ->
                    item.id == curItem.id
            );
            mTabAdapter.setChannels(mItems);
            mPagerAdapter.swapFragments(mItems);
            mViewPager.setCurrentItem(newIndex < 0 ? 1 : newIndex, false);

        }

    }


    /**
     * 刷新小红包领取状态
     */
    private void refreshSmallPacketState(SmallRedpackageEvent event) {
        // The small red packet is only set up for logged-out users.
        YouthLogger.d(HomeFragment.class.getSimpleName(), "refreshSmallPacketState");
        if (!MyApp.isLogin()) {
            HomeRedPackDialog.initRedPacket(mAct, event.isSmall);
        }

    }

    /**
     * Only the first event matters; it sets the flag that onVisible checks, and later events
     * return at once.
     */
    private void onListLoadCompleteEvent(ListLoadCompleteEvent event) {
        if (isFrstListLoadCompleteEvent) {
            return;
        } else {
            isFrstListLoadCompleteEvent = true;
        }
    }

    private void appFromForeGroundEvent(AppForegroundEvent event) {
        // The push badge is cleared on every foreground event. The current page is notified with
        // code 2 only when HomeActivity is in the activity stack.
        boolean isHomeActivityInStack = ActivityUtils.isActivityExistsInStack(HomeActivity.class);
        YouthPushManager.getInstance().clearBadge();
        if (isHomeActivityInStack) {
            if (mPagerAdapter != null) {
                mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), 2, null);


            }
        }
    }


    private void onReadTimeEvent(ArticleReadTimeEvent event) {
        // Each article read-time event reloads the duration view from the network.
        mReadDurationView.tryRefreshUiWithNet("onArticleReadTimeEvent");
    }

    /**
     * Sends code 5 to the current page and returns false in every case, so the caller's own back
     * handling still runs.
     */
    public boolean tryBackPressed() {
        if (mPagerAdapter != null && mViewPager != null) {
            mPagerAdapter.notifyDataByPosition(mViewPager.getCurrentItem(), 5, null);


        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The jump is deferred to onVisible. It matches the extra against each channel id as a
        // string and selects the first match without animation; with no match, nothing changes.
        String channel_id = intent.getStringExtra("channel_id");
        if (!TextUtils.isEmpty(channel_id)) {
            selectTabRunnable = () -> {
                if (mPagerAdapter != null && mPagerAdapter.getItems() != null) {
                    final List<ChannelItem> items = mPagerAdapter.getItems();
                    for (int index = 0; index < mPagerAdapter.getItems().size(); ++index) {
                        if (TextUtils.equals(String.valueOf(items.get(index).id), channel_id)) {
                            mViewPager.setCurrentItem(index, false);
                            return;
                        }
                    }
                }
            };
        }
    }
    //region ======================================================== 推广媒体赚钱浮标 ===========================================================
    private PromoteMediaValueConfig promoteMediaValueConfig;

    /**
     * promoteMediaValueCoin is the coin image that fades in and bounces when the float retracts.
     */
    private AppCompatImageView promoteMediaValueCoin;//金币
    private CircleImageView promoteMediaValueIcon;//推广媒体icon
    private ConstraintLayout promoteMediaValueContainer;//金币+icon
    private AppCompatTextView promoteMediaValuePrompt;//文案

    /**
     * Runs only for logged-in users with a valid config, and only while the completed count is
     * below the configured task count. The config is loaded once and then cached. The first check
     * is posted after the configured interval in seconds; for example, 30 gives 30000 ms.
     */
    private void startPromoteMediaValueCheck() {
        if (!MyApp.isLogin()) {
            return;
        }
        if (promoteMediaValueConfig == null) {
            promoteMediaValueConfig = ModuleMediaConfigHelper.loadPromoteMediaValueConfig();
        }
        //没有配置、配置不合法
        if (promoteMediaValueConfig == null || !promoteMediaValueConfig.checkParamsValidity()) {
            return;
        }
        //最大赚钱数量达到上限
        if (PromoteMediaValueManager.INSTANCE.getPromoteMediaCompletedCount() >= promoteMediaValueConfig.getPromoteTaskCount()) {
            return;
        }
        int checkInterval = promoteMediaValueConfig.getPromoteCheckInterval();
        if (checkInterval>5){
            promoteMediaValueContainer.postDelayed(promoteMediaValueCheckRunnable, checkInterval * 1000L);
        }
    }

    /**
     * Kept as a single instance so that removeCallbacks in removePromoteMediaValueCheck can cancel
     * exactly what was posted.
     */
    private final Runnable promoteMediaValueCheckRunnable = this::handlePromoteMediaValueCheck;

    /**
     * 首页角标-赚钱状态检查
     */
    private void handlePromoteMediaValueCheck() {
        // Shows or refreshes the float when a media app is available and hides it otherwise. It
        // then posts itself again, so the loop keeps going until onPause removes it.
        MobMediaAppInfo mobMediaAppInfo = PromoteMediaValueManager.loadAvailableMediaAppInfo();
        if (mobMediaAppInfo != null) {
            showPromoteMediaValueView(mobMediaAppInfo);
        } else {
            hidePromoteMediaValueView();
        }
        //下次检查"推广媒体赚钱"
        int checkInterval = promoteMediaValueConfig.getPromoteCheckInterval();
        // Uses promoteMediaValueConfig without a null check; startPromoteMediaValueCheck only
        // posts this runnable after confirming the config is non-null.
        if (checkInterval>=5){
            promoteMediaValueContainer.postDelayed(promoteMediaValueCheckRunnable, checkInterval * 1000L);
        }
    }

    /**
     * Color used only for the reward amount in the prompt text.
     */
    private final int promptAmountColor  = Color.parseColor("#FFFC5956");

    /**
     * 显示首页推广媒体赚钱view
     */
    private void showPromoteMediaValueView(MobMediaAppInfo mobMediaAppInfo) {
        // An already visible float only gets its icon and amount updated, without replaying the
        // animation or rescheduling the retract.
        if (promoteMediaValueContainer.getVisibility() == View.VISIBLE) {
            refreshPromoteMediaValueView(mobMediaAppInfo);
            return;
        }
        refreshPromoteMediaValueView(mobMediaAppInfo);
        promoteMediaValueViewShowRunnable.run();
        promoteMediaValueContainer.setOnClickListener(v -> {
            PromoteMediaValueActivity.startPromoteMediaValueActivity(requireContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //设置赚钱动画支持消失时长
        long promoteViewRetractTime = promoteMediaValueConfig != null ? promoteMediaValueConfig.getPromoteViewRetract() : 20;
        // The retract time is in seconds, with 20 used when there is no config; for example, 15
        // becomes a 15000 ms delay.
        promoteMediaValueContainer.postDelayed(promoteMediaValueViewRetractRunnable, promoteViewRetractTime * 1000);
    }

    /**
     * 刷新应用icon、金额
     */
    private void refreshPromoteMediaValueView(MobMediaAppInfo mobMediaAppInfo) {
        // Falls back to the default publisher icon when the URL is empty.
        String iconUrl = mobMediaAppInfo.getIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoaderHelper.get().load(promoteMediaValueIcon, iconUrl);
        } else {
            promoteMediaValueIcon.setImageResource(R.drawable.mob_icon_default_publisher);
        }
        //设置金额
        int rewardCount = promoteMediaValueConfig != null ? promoteMediaValueConfig.getPromoteRewardAmount() : 1000;
        SpanUtils.with(promoteMediaValuePrompt)
                .append(rewardCount + "").setForegroundColor(promptAmountColor)
                .append("青豆\n待入账")
                .create();

    }

    /**
     * 隐藏"推广媒体赚钱"view
     */
    private void hidePromoteMediaValueView() {
        // Hides the float without animation and without touching any pending retract runnable.
        promoteMediaValueContainer.setVisibility(View.GONE);
    }

    /**
     * 移动、显示赚钱view
     */

    private final Runnable promoteMediaValueViewShowRunnable = new Runnable() {
        @Override
        public void run() {
            // 设置初始位置 （金币和icon为紧凑形态）
            promoteMediaValueContainer.setTranslationX(-YouthResUtils.INSTANCE.dp2px(166));
            AnimatorSet animationSet = new AnimatorSet();
            // 透明度从0-1，同时平移回原位
            ObjectAnimator objectAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueContainer,
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1),
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -YouthResUtils.INSTANCE.dp2px(166), 0));
            animationSet.playTogether(objectAnimator);
            animationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    promoteMediaValueContainer.setVisibility(View.VISIBLE);
                }
            });
            animationSet.setDuration(800);
            animationSet.start();
        }
    };


    /**
     * icon-->金币 动画
     */
    private final Runnable promoteMediaValueViewRetractRunnable = new Runnable() {
        @Override
        public void run() {
            // Over 500 ms the container slides 90 dp left while the coin fades in. When that ends,
            // the coin gets a translate animation built from 0, 8 dp, 0, 0 and 450.
            AnimatorSet animatorSet = new AnimatorSet();
            // 容器向左收起90dp
            ObjectAnimator iconShrink = ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueContainer,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, -YouthResUtils.INSTANCE.dp2px(90))
            );
            //金币出现
            ObjectAnimator coinShow = ObjectAnimator.ofPropertyValuesHolder(promoteMediaValueCoin,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1)

            );

            animatorSet.playTogether(iconShrink, coinShow);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 金币跳动动画
                    YouthAnimationUtils.startTranslateAnimation(
                            promoteMediaValueCoin, 0f, YouthResUtils.INSTANCE.dp2px(8), 0, 0f, 450
                    );
                }
            });
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    };

    /**
     * Removes only the repeating check runnable; this method does not touch the show and retract
     * runnables.
     */
    private void removePromoteMediaValueCheck() {
        //移除检查
        promoteMediaValueContainer.removeCallbacks(promoteMediaValueCheckRunnable);
    }
//endregion
}
