/*
 * Builds the "mine" tab: a header of account figures above a list of entry items, plus an optional
 * live-room card. Once the activity exists it fills the list from cached or default items,
 * attaches the header, shows either a logged-out placeholder or the stored user's data, and wires
 * the header clicks. Each time the tab becomes visible it refetches the entry config and the tab
 * data; the tab data response redraws the header and posts unread counts on the sticky bus.
 * Actions that need an account go through checkLoginAndGoTaskCenter. Login, logout and
 * account-change events redraw or refetch, and the screenshot block follows resume, pause and
 * hide.
 */
package cn.callerio.news.ui.usercenter.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.LoginEvent;
import cn.callerio.news.basic.event.LoginOutEvent;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.databinding.FragmentUsercenterBinding;
import cn.callerio.news.databinding.UserCenterHeaderBinding;
import cn.callerio.news.helper.CtHelper;
import cn.callerio.news.helper.UserAnimationHelper;
import cn.callerio.news.model.LiveConfigItem;
import cn.callerio.news.model.LiveConfigReq;
import cn.callerio.news.model.LivePlugin;
import cn.callerio.news.model.MessageReadBean;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.InitUserDataEvent;
import cn.callerio.news.model.event.MessageStatusEvent;
import cn.callerio.news.model.event.UserAccountChangeEvent;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.model.mytab.UserCenterDataInfo;
import cn.callerio.news.model.mytab.UserCenterItemInfo;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.network.api.ShopApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.TimeReportUtil;
import cn.callerio.news.ui.homearticle.HomeBaseFragment;
import cn.callerio.news.ui.homearticle.dialog.HomePromptDialog;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.UserCenterHelper;
import cn.callerio.news.ui.step.StepExchangeActivity;
import cn.callerio.news.ui.usercenter.activity.UserHomeActivity;
import cn.callerio.news.ui.usercenter.adapter.UserCenterAdapter;
import cn.callerio.news.utils.NClick;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.plugin.PluginInfo;
import cn.callerio.news.utils.plugin.PluginManager;
import cn.callerio.news.utils.sputils.DebugSpUtils;
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager;
import cn.callerio.news.view.dialog.LiveTipsDialog;

import com.component.common.utils.DeviceScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the "mine" tab; the header binding is created in initView, so initViewByUserInfo
 * and initViewClick rely on initView having run first.
 */
public class UserCenterFragment extends HomeBaseFragment {

    public static final String TAG = "UserCenterFragment";

    private FragmentUsercenterBinding binding;
    private UserCenterHeaderBinding headerViewBinding;
    /**
     * Adapter for the entry list; the header view is added to it as its header, and httpGetConifg
     * replaces its data when new config arrives.
     */
    private UserCenterAdapter userCenterAdapter;
    /**
     * Created lazily on the first score increase and then reused, so its end callback keeps the
     * lambda built on that first run.
     */
    private UserAnimationHelper userAnimationHelper;
    /**
     * Last tab-data response; null until the first successful request, so the message click and
     * initViewByTabData both check it before use.
     */
    private UserCenterDataInfo myTabData;
    /**
     * Set once the user closes the live card; it is never reset here, so every later onResume of
     * this instance skips the live-room request.
     */
    private boolean closeLive = false;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FragmentUsercenterBinding.inflate(inflater,container,false);
        // Adds the status bar height as top padding so the content starts below the status bar
        // while the other three paddings stay as the layout set them.
        binding.getRoot()
                .setPadding(binding.getRoot().getPaddingLeft(), YouthResUtils.INSTANCE.statusHeight(),
                        binding.getRoot().getPaddingRight(),binding.getRoot().getPaddingBottom());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates headerViewBinding, and the two calls after it write to
        // and attach listeners on that header.
        initView();
        initViewByUserInfo();
        initViewClick();
    }

    /**
     * Time in milliseconds from sending the tab-data request to receiving its reply; set in
     * httpGetMytabData and reported in initViewByTabData.
     */
    long netTime;
    /**
     * Fetches the live-room config and, if it returns rooms, turns the first room into a clickable
     * card that installs and opens a plugin activity; runs on every onResume.
     */
    private void requestLiveRoomData() {
        // Skipped when the user has closed the card in this fragment or when the app config value
        // is 0; the card's visibility is left as it is.
        if (closeLive || AppConfigHelper.getConfig().getUser_live_config() == 0) {
            YouthLogger.d(TAG, "关闭入口，或者服务端配置为关闭");
            return;
        }
        LiveConfigReq liveConfigReq = new LiveConfigReq("ZQKD", MyApp.getUser().getUserId(), "zq_home");
        Disposable disposable = ShopApiService.getInstance().config(liveConfigReq).subscribe(model -> {
            LivePlugin plugin = model.getData().getPlugin();
            List<LiveConfigItem> list = model.getData().getList();
            // An empty room list hides the whole live group, so a card shown earlier disappears
            // once the server has no rooms.
            if (list.isEmpty()) {
                binding.liveGroup.setVisibility(View.GONE);
                return;
            }

            // Only the first room is shown; any further entries in the list are ignored.
            LiveConfigItem item = list.get(0);
            String apkUrl;
            int apkVersion;
            // Without a plugin entry in the response the code falls back to a fixed package URL
            // and version 11; otherwise the server's URL and version are used.
            if (plugin == null) {
                apkUrl = "https://apk.shop.example/mall/plugin-shop-release_v11.apk";
                apkVersion = 11;
            } else {
                apkUrl = plugin.getUrl();
                apkVersion = plugin.getVersion();
            }
            // Launch extras handed to the plugin activity: the room ID as a string and the same
            // scene tag sent in the request.
            HashMap<String, String> params = new HashMap<>();
            params.put("ROOM_ID",item.getRoom_id()+"");
            params.put("SCENE_ID", "zq_home");
            PluginInfo liveInfo = new PluginInfo(
                    apkUrl,
                    "youth-shop", //module_name固定值
                    apkVersion,
                    "cn.callerio.news.plugin.shop.ui.live.LivePlayActivity",//模块入口 pkg_name + LivePlayActivity
                    params);
            // Each response installs new listeners, so clicks always open the room from the latest
            // response.
            binding.liveGroup.setOnClickListener(v -> {
                PluginManager.INSTANCE.installAndStartPlugin(requireActivity(), liveInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.liveGroup.setVisibility(View.VISIBLE);
            // Closing hides the card and sets closeLive, which stops later requests in
            // requestLiveRoomData.
            binding.liveClose.setOnClickListener(v -> {
                closeLive = true;
                binding.liveGroup.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            ImageLoaderHelper.get().load(binding.liveCover, item.getCover_img());

            // The dialog helper receives the same first room shown in the card.
            LiveTipsDialog.Companion.tryShowDialog(requireActivity(), item);
        }, Throwable::printStackTrace);
        // Added to the fragment's composite disposable so the subscription is tied to the
        // fragment's lifetime, as the other requests here are.
        getCompositeDisposable().add(disposable);
    }

    private void initView() {

        List<UserCenterItemInfo> userCenterList;
        // A server list from UserCenterHelper takes priority; before one has been stored, the
        // built-in default list fills the tab.
        if (UserCenterHelper.getUserCenterList() == null) {
            userCenterList = UserCenterHelper.getUserCenterDefaultList();
        } else {
            userCenterList = UserCenterHelper.getUserCenterList();
        }

        userCenterAdapter = new UserCenterAdapter(userCenterList);
        binding.rvList.setLayoutManager(new WrapContentLinearLayoutManager(mAct));
        binding.rvList.setAdapter(userCenterAdapter);
        // List item clicks pick a login-page title from the item type, 6 giving "我的其余位置" and
        // anything else "我的金刚区", then track the click and navigate once the user is logged in.
        userCenterAdapter.setAction(item -> {
            String taskCenterTitle = "我的金刚区";
            if (item instanceof UserCenterItemInfo) {
                if (((UserCenterItemInfo) item).getItemType() == 6) {
                    taskCenterTitle = "我的其余位置";
                }else {
                    switch (((UserCenterItemInfo) item).getItemType())  {
                        case 0:
                            break;
                    }
                }

            }
            String finalTaskCenterTitle = taskCenterTitle;
            // isToTask is false here, so a first-time login still continues to the clicked item
            // rather than to the task center.
            checkLoginAndGoTaskCenter(() -> {
                if (item instanceof UserCenterItemInfo) {
                    UserCenterItemInfo itemInfo = (UserCenterItemInfo) item;
                    SensorsUtils.trackElementClickEvent("my_page", itemInfo.event_title, itemInfo.title);
                    NavHelper.nav(mAct, itemInfo);
                }
            }, finalTaskCenterTitle, false);

        });

        // Inflated with a null parent because the adapter takes ownership of the view as a list
        // header.
        headerViewBinding = UserCenterHeaderBinding.inflate(getLayoutInflater(),null,false);
        userCenterAdapter.addHeaderView(headerViewBinding.getRoot());
    }


    /**
     * Shorthand that passes isToTask as true, so a user logging in for the first time is sent to
     * the task center instead of the requested action.
     */
    private void checkLoginAndGoTaskCenter(Runnable runnable, String loginTitle) {
        checkLoginAndGoTaskCenter(runnable,loginTitle,true);
    }

    /**
     * Runs the action at once when logged in; otherwise opens the login page and decides after
     * success. Example: a user who has never logged in (LOGIN_COUNT still 0) taps the invite code
     * with isToTask true and lands in the task center; with isToTask false, or a count above 0,
     * the action runs.
     */
    private void checkLoginAndGoTaskCenter(Runnable runnable, String loginTitle, boolean isToTask) {
        if (MyApp.isLogin()) {
            runnable.run();
        } else {
            ZqModel.getLoginModel().toWxLoginPage(mAct, new AbLoginCallBack() {
                @Override
                public void onSuccess() {
                    if (SP2Util.getInt("LOGIN_COUNT", 0) == 0 && isToTask){
                        NavHelper.gotoTaskCenter(mAct);
                    } else {
                        runnable.run();
                    }

                }
            }, "my_feed", loginTitle);
        }
    }

    private void initViewClick() {

        // Shared click handler for the user name and avatar; a fast repeat click is only tracked,
        // otherwise it opens the profile or the login page.
        View.OnClickListener listener = v -> {
            if (NClick.isFastClick(v)) {
                // Fast clicks still report the click to the tracking helper before returning,
                // matching every other handler here.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            toUserClick("登录领红包");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        };

        headerViewBinding.userHeadWxLogin.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_top_login_button", "我的页顶部登录");
            // Passes a null callback, so nothing extra runs after login; the LoginEvent handler
            // redraws the header.
            ZqModel.getLoginModel().toWxLoginPage(mAct, null, "my_feed", "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        headerViewBinding.tvUserName.setOnClickListener(listener);
        headerViewBinding.ivUserCover.setOnClickListener(listener);

        headerViewBinding.goToWalk.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "walk_make_money_button", "走路赚钱按钮");
            // isToTask is false so the step page opens right after a first login.
            checkLoginAndGoTaskCenter(() -> StepExchangeActivity.newInstance(requireContext()), "登录领红包", false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        headerViewBinding.flUid.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_invit_code_page", "我的邀请码H5页");
            // The URL is read inside the runnable, so after a login it comes from the user data of
            // the just-logged-in account.
            checkLoginAndGoTaskCenter(() -> NavHelper.toWeb(mAct, "我的邀请码", MyApp.getUser().invite_code_url), "登录领红包");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.tvMoneyStr.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_coin_icon", "我的青豆");
            checkLoginAndGoTaskCenter(() -> {
                Log.e("lm", " tvMoneyStr income_url-->" + MyApp.getUser().income_url);
                NavHelper.toWeb(mAct, "", MyApp.getUser().income_url);
            }, "我的金刚区");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.llDouzi.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_coin_icon", "我的青豆");
            // The bean total, today's beans and the money text all open the same income page.
            checkLoginAndGoTaskCenter(() -> NavHelper.toWeb(mAct, "", MyApp.getUser().income_url), "我的金刚区");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.llTodayDouzi.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_today_coin_icon", "今日青豆");
            checkLoginAndGoTaskCenter(() -> NavHelper.toWeb(mAct, "", MyApp.getUser().income_url), "我的金刚区");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.rlWithdraw.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_withdraw_ex_icon", "提现兑换");
            // Uses the two-argument form, so a first login goes to the task center rather than the
            // withdraw page.
            checkLoginAndGoTaskCenter(() -> NavHelper.toWithDrawPage(mAct), "我的金刚区");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.ivUserCenterHeaderSetting.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_setting_icon", "系统设置");
            // Settings open without a login check.
            MoreActivity.toActivity(mAct, SettingFragment.class, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        headerViewBinding.ivUserCenterHeaderMsg.setOnClickListener(v -> {
            if (NClick.isFastClick(v)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsUtils.trackElementClickEvent("my_page", "my_message_icon", "我的消息");
            checkLoginAndGoTaskCenter(() -> {
                // Uses the server's message item when tab data has one; before the first response,
                // or if it lacks one, builds a local message-center item with no red point.
                if (myTabData != null && myTabData.getMsg_notice() != null) {
                    NavHelper.nav(mAct, myTabData.getMsg_notice());
                } else {
                    UserCenterItemInfo msgCenterInfo = new UserCenterItemInfo();
                    msgCenterInfo.title = "消息中心";
                    msgCenterInfo.action = "message_center";
                    msgCenterInfo.jumpType = "0";
                    msgCenterInfo.is_login = "1";
                    msgCenterInfo.url = "/about/fill_code.html";
                    msgCenterInfo.show_red_point = 0;
                    NavHelper.nav(mAct, msgCenterInfo);
                }
            }, "我的其余位置");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Tracks the avatar click, then opens the current user's home page or, if logged out, the
     * login page with the given title.
     */
    private void toUserClick(String loginTitle) {
        SensorsUtils.trackElementClickEvent("my_page", "my_photo_icon", "头像");
        if (MyApp.isLogin()) {
            UserHomeActivity.start(requireContext(), MyApp.getUser().getUserId(), null);
        } else {
            ZqModel.getLoginModel().toWxLoginPage(mAct, null, "my_feed", loginTitle);
        }
    }

    /**
     * Draws the header from the stored user; logged out shows placeholder texts, zero counts and
     * the login button, logged in shows the account block with avatar, invite line, level, beans
     * and money text.
     */
    private void initViewByUserInfo() {
        if (!MyApp.isLogin()) {
            headerViewBinding.tvUserName.setText("登录领红包");
            headerViewBinding.tvUid.setText("现金提现秒到账");
            headerViewBinding.tvUserLevel.setVisibility(View.GONE);
            headerViewBinding.tvMoneyStr.setVisibility(View.GONE);
            headerViewBinding.ivUserCover.setImageResource(R.drawable.user_avator);
            headerViewBinding.tvDouzi.setText("0", false);
            headerViewBinding.tvTodayDouzi.setText("0");
            headerViewBinding.ivUserCenterHeaderWithdrawPoint.setVisibility(View.INVISIBLE);
            headerViewBinding.userHeadWxLogin.setVisibility(View.VISIBLE);
            headerViewBinding.userHeadLoginLay.setVisibility(View.GONE);
            headerViewBinding.goToWalk.setVisibility(View.GONE);
        } else {
            headerViewBinding.userHeadWxLogin.setVisibility(View.GONE);
            headerViewBinding.userHeadLoginLay.setVisibility(View.VISIBLE);
            ImageLoaderHelper.get().load(mAct, MyApp.getUser().avatar, R.drawable.user_avator, headerViewBinding.ivUserCover);

            String userIdHtml = String.format("<font color='#000000'>%s</font>", MyApp.getUser().getUserId());
            headerViewBinding.tvUid.setText("邀请码：" + Html.fromHtml(userIdHtml));
            headerViewBinding.tvUserName.setText(MyApp.getUser().nickname);
            // A level of 0 or below hides the level badge; the text is still set either way.
            headerViewBinding.tvUserLevel.setVisibility(MyApp.getUser().level > 0 ? View.VISIBLE : View.GONE);
            headerViewBinding.tvUserLevel.setText(DeviceScreenUtils.getStr(R.string.level_value, MyApp.getUser().level));
            // A positive red packet replaces today's beans in the second slot. Example: 12345
            // gives 12345 / 1000 = 12.345, then / 10 = 1.2345, shown as "1.23元" under "我的红包".
            if (MyApp.getUser().red_packet > 0) {
                float hongbao = (MyApp.getUser().red_packet / 1000f) / 10;
                headerViewBinding.tvTodayDouzi.setText(String.format("%.2f元", hongbao));
                headerViewBinding.tvTodayDouziLabel.setText("我的红包");
            } else {
                headerViewBinding.tvTodayDouzi.setText(MyApp.getUser().today_score);
                headerViewBinding.tvTodayDouziLabel.setText("今日青豆");
            }
            headerViewBinding.tvDouzi.setText(MyApp.getUser().score);
            // Empty or null money text hides the line; otherwise it is shown as given.
            if (!TextUtils.isEmpty(MyApp.getUser().money_str) && MyApp.getUser().money_str.length() != 0) {
                headerViewBinding.tvMoneyStr.setVisibility(View.VISIBLE);
                headerViewBinding.tvMoneyStr.setText(MyApp.getUser().money_str);
            } else {
                headerViewBinding.tvMoneyStr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the latest tab data to the header; does nothing when logged out or before the first
     * response, and may animate the growth in beans since the last shown value.
     */
    private void initViewByTabData() {
        if (MyApp.isLogin() && myTabData != null) {
            headerViewBinding.tvUserName.setText(MyApp.getUser().nickname);
            // Same red-packet scaling as initViewByUserInfo, but from the tab data.
            if (myTabData.getRed_packet() > 0) {
                float hongbao = (myTabData.getRed_packet() / 1000f) / 10;
                headerViewBinding.tvTodayDouzi.setText(String.format("%.2f元", hongbao));
                headerViewBinding.tvTodayDouziLabel.setText("我的红包");
            } else {
                headerViewBinding.tvTodayDouzi.setText(myTabData.getToday_score());
                headerViewBinding.tvTodayDouziLabel.setText("今日青豆");
            }
            // 上次展示的青豆数，用于计算新增青豆并播放动画
            String oldScore = SP2Util.getString("USER_OLD_SCORE", "0");
            // A stored value of 0 or below (or an empty string) skips the animation and shows the
            // new score directly.
            long oldScoreLong = CtHelper.parseLong(oldScore);

            if (!TextUtils.isEmpty(oldScore) && oldScoreLong > 0) {
                headerViewBinding.tvDouzi.setText(oldScore, false);
                // Example: stored 500 and new score 620 give a diff of 120, shown as "+120青豆"; a
                // diff of 0 or less just stores and shows the new score.
                long diff = CtHelper.parseLong(myTabData.getScore()) - oldScoreLong;
                if (diff > 0) {
                    if (userAnimationHelper == null) {
                        // The end callback stores and shows the final score, guarded so it does
                        // nothing after logout or once the header is gone.
                        userAnimationHelper = new UserAnimationHelper(binding.llAnToast, binding.tvAnToastImage, () -> {
                            if (MyApp.isLogin() && headerViewBinding != null && headerViewBinding.tvDouzi != null) {
                                SP2Util.putString("USER_OLD_SCORE", myTabData.getScore());
                                headerViewBinding.tvDouzi.setText(myTabData.getScore());
                            }
                        });
                    }
                    // The new score is saved before the animation, so a refresh while it plays
                    // compares against the new value and does not animate the same gain twice.
                    SP2Util.putString("USER_OLD_SCORE", myTabData.getScore());
                    binding.tvAnToastValue.setText(String.format("+%d青豆", diff));
                    // The first runnable shows the toast and hides it after 1000 ms on the main
                    // looper; the second calls the helper's own runnable.
                    RunUtils.runByMainThread(() -> {
                        userAnimationHelper.showAnimationToast(true);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> userAnimationHelper.showAnimationToast(false), 1000);
                    }, () -> userAnimationHelper.runable());
                } else {
                    SP2Util.putString("USER_OLD_SCORE", myTabData.getScore());
                    headerViewBinding.tvDouzi.setText(myTabData.getScore(), false);
                }
            } else {
                SP2Util.putString("USER_OLD_SCORE", myTabData.getScore());
                headerViewBinding.tvDouzi.setText(myTabData.getScore(), false);
            }
            // Unlike initViewByUserInfo, an empty money text leaves the current visibility
            // unchanged here.
            if (!TextUtils.isEmpty(myTabData.getMoney_str()) && myTabData.getMoney_str().length() != 0) {
                headerViewBinding.tvMoneyStr.setVisibility(View.VISIBLE);
                headerViewBinding.tvMoneyStr.setText(myTabData.getMoney_str());
            }
            if (myTabData.getMsg_notice() != null) {
                //消息红点或者数字角标更新逻辑
                ViewGroup.LayoutParams redPointParams = headerViewBinding.userCenterHeaderMsgRedPoint.getLayoutParams();
                String numStr;
                // Counts above 99 use a 20dp badge reading "99+"; otherwise a 14dp badge shows the
                // count. Example: 150 shows "99+", 7 shows "7".
                if (myTabData.getMsg_notice().show_red_point > 99) {
                    redPointParams.width = UiUtil.dp2px(20);
                    redPointParams.height = UiUtil.dp2px(20);
                    numStr = "99+";
                } else {
                    redPointParams.width = UiUtil.dp2px(14);
                    redPointParams.height = UiUtil.dp2px(14);
                    numStr = String.valueOf(myTabData.getMsg_notice().show_red_point);
                }
                headerViewBinding.userCenterHeaderMsgRedPoint.setLayoutParams(redPointParams);
                headerViewBinding.userCenterHeaderMsgRedPoint.setText(numStr);
                // The badge size and text are always set, but whether it is shown depends on
                // isShowMsgNotice.
                headerViewBinding.userCenterHeaderMsgRedPoint.setVisibility(myTabData.getMsg_notice().isShowMsgNotice() ? View.VISIBLE : View.INVISIBLE);
            }

            if (myTabData.getRead_time_type() != null) {
                ImageLoaderHelper.get().load(headerViewBinding.ivUserCenterHeaderWithdraw, myTabData.getRead_time_type().image, R.drawable.user_center_icon_cash, false);
                headerViewBinding.tvUserCenterHeaderWithdrawDesc.setText(myTabData.getRead_time_type().desc);
                if (myTabData.getRead_time_type().show_red_point > 0) {
                    headerViewBinding.ivUserCenterHeaderWithdrawPoint.setVisibility(View.VISIBLE);
                } else {
                    headerViewBinding.ivUserCenterHeaderWithdrawPoint.setVisibility(View.INVISIBLE);
                }
            }

            Integer showStep = myTabData.is_show_step();
            // The walk button appears only for a value of exactly 1; null or any other value hides
            // it.
            if (showStep != null && showStep == 1 && MyApp.isLogin()) {
                headerViewBinding.goToWalk.setVisibility(View.VISIBLE);
            } else {
                headerViewBinding.goToWalk.setVisibility(View.GONE);
            }
            // Reports the request time measured in httpGetMytabData, so this runs only after a
            // successful response.
            TimeReportUtil.reportUserTabShow(netTime);
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Passes true, so the entry config is refetched on every show even when a list is cached.
        httpGetConifg(true);
        showMyTabDialog();
        httpGetMytabData();
        // Reads the walk button's visibility at this moment, which is still the state from the
        // previous tab data, since the request above answers later.
        trackElementShow();
    }

    private void trackElementShow() {
        if (headerViewBinding.goToWalk.getVisibility() == View.VISIBLE) {
            SensorsUtils.trackElementShowEvent("my_page", "walk_make_money_button", "走路赚钱按钮");
        }
    }

    /**
     * Fetches tab data on the IO scheduler and handles it on the main thread; logged-out users
     * skip the request and keep the placeholder header.
     */
    private void httpGetMytabData() {
        if (!MyApp.isLogin()) return;

        long startNetTime = System.currentTimeMillis();
        Disposable disposable = ApiService.Companion
                .getInstance()
                .getMyTabData()
                .compose(RxSchedulers.io_main())
                .subscribe(dataInfoModel -> {
                    netTime = System.currentTimeMillis() - startNetTime;
                    myTabData = dataInfoModel.getItems();
                    // Stores the unread counts and posts them as a sticky MessageStatusEvent so
                    // other screens can read them.
                    SP2Util.putInt("unread_msg_message", myTabData.getUnread_message());
                    SP2Util.putInt("unread_msg_notice", myTabData.getUnread_notice());
                    // the 我的 tab's red dot (HomeActivity)
                    MessageReadBean unread = new MessageReadBean();
                    unread.unread_message = myTabData.getUnread_message();
                    unread.unread_notice = myTabData.getUnread_notice();
                    RxStickyBus.getInstance().post(new MessageStatusEvent(unread));
                    // Runs after myTabData is assigned, since initViewByTabData reads it and does
                    // nothing while it is null.
                    initViewByTabData();
                }, Throwable::printStackTrace);
        getCompositeDisposable().add(disposable);

    }

    private void showMyTabDialog() {
        // The 2 is passed through to the dialog helper unchanged.
        HomePromptDialog.showDialog(mAct, 2);
    }

    /**
     * 一次性请求所有入口配置
     */
    private void httpGetConifg(boolean isParserContent) {
        // Returns early only when a list is cached and isParserContent is false; every call in
        // this fragment passes true, so each call refetches.
        if (UserCenterHelper.getUserCenterList() != null && !isParserContent) {
            return;
        }
        // The helper's callback may arrive off the main thread, so the adapter update is posted to
        // the UI thread.
        UserCenterHelper.httpGetMyTabContent(() -> runOnUiThread(() -> {
            userCenterAdapter.setNewData(UserCenterHelper.getUserCenterList());
        }));
    }

    @Override
    protected void onRegisterEvent() {
        // Each subscription is bound to the fragment's lifecycle, so the handlers below stop once
        // that lifecycle ends.
        RxStickyBus rxStickyBus = RxStickyBus.getInstance();
        rxStickyBus.toObservable(getLifecycle(), LoginOutEvent.class, this::onLoginOutEvent);
        rxStickyBus.toObservable(getLifecycle(), LoginEvent.class, this::onLoginEvent);
        rxStickyBus.toObservable(getLifecycle(), InitUserDataEvent.class, this::onInitUserDataEventEvent);
        rxStickyBus.toObservable(getLifecycle(), UserAccountChangeEvent.class, this::onUserAccountChangeEvent);
    }

    /**
     * Logout refetches the entry config and redraws the header in its logged-out form.
     */
    public void onLoginOutEvent(LoginOutEvent event) {
        httpGetConifg(true);
        initViewByUserInfo();
    }

    public void onLoginEvent(LoginEvent event) {
        httpGetConifg(true);
        initViewByUserInfo();
    }

    public void onInitUserDataEventEvent(InitUserDataEvent event) {
        // Redraws only when logged in, since the stored user data matters only then.
        if (MyApp.isLogin()) initViewByUserInfo();
    }

    public void onUserAccountChangeEvent(UserAccountChangeEvent event) {
        if (MyApp.isLogin()) {
            // Refetches tab data, which redraws the header through initViewByTabData.
            httpGetMytabData();
        }
    }

    @Override
    protected String getFragmentName() {
        return DeviceScreenUtils.getStr(R.string.main_tab_mine);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab lifts the screenshot block and showing it sets the block again, both
        // subject to the config checks.
        if (hidden) {
            enableScreenShot();
        } else {
            disableScreenShot();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blocks screenshots only if the fragment is visible, so a hidden tab does not block the
        // other tabs.
        if (isVisible()) {
            disableScreenShot();
        }
        // The live-room request and the show timer run on every resume, even while the tab is
        // hidden.
        requestLiveRoomData();
        TimeReportUtil.startUserTabShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifts the block on pause so other screens over this activity can be captured.
        enableScreenShot();
    }

    private void disableScreenShot() {
        // Sets FLAG_SECURE only when the config value equals 1 and the debug screenshot switch is
        // off; otherwise screenshots stay allowed.
        if (AppConfigHelper.getConfig().getForbid_my_page_screenshot() == 1 && !DebugSpUtils.INSTANCE.getDEBUG_SCREEN_SHOOT().getValue()){
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void enableScreenShot() {
        // Same checks as disableScreenShot, so the flag is cleared only under the conditions in
        // which it was set.
        if (AppConfigHelper.getConfig().getForbid_my_page_screenshot() == 1 && !DebugSpUtils.INSTANCE.getDEBUG_SCREEN_SHOOT().getValue()){
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected boolean isHomeFragment() {
        return true;
    }

    @Override
    protected int statusBarColor() {
        return R.color.transparent;
    }

}
