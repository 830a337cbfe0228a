/*
 * Routes a server-described navigation item (NavInfo) to a screen, tab, dialog, web container,
 * reward video or external app. nav is the entry point: it asks for login when the item requires
 * it and replays itself on success, binds any timer task carried in the item's JSON param, hands
 * wap items that have a url to goWapByWebView, and otherwise dispatches on the action string to
 * the helpers below. Most helpers parse param as JSON into a flat map or a model, copy selected
 * keys into a Bundle and start MoreActivity or another activity. Network subscriptions started
 * here are kept in one static CompositeDisposable that destroy clears.
 */
package cn.callerio.news.service.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthAppUtils;
import cn.callerio.news.basic.utils.YouthJsonUtils;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.YouthToastUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.business.BusinessWebViewFragment;
import cn.callerio.news.business.PartnerWebViewFragment;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.helper.CtHelper;
import cn.callerio.news.mob.module.profitable.BrowseProfitableActivity;
import cn.callerio.news.mob.module.simple.SimpleMobActivity;
import cn.callerio.news.mob.module.third.XZVoiceHelper;
import cn.callerio.news.mob.module.wap.WapActivity;
import cn.callerio.news.mob.module.wap.bean.WapConfig;
import cn.callerio.news.mob.ui.activity.MobOnlineRetailersActivity;
import cn.callerio.news.model.NavDialogInfo;
import cn.callerio.news.model.OpenAppModel;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.browse.BrowseEarnActivity;
import cn.callerio.news.model.event.TaskCenterEcpmCommonNoLimitEvent;
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent;
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;
import cn.callerio.news.model.taskcenter.WithdrawParams;
import cn.callerio.news.network.ZQNetUtils;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.share.MiniProgram;
import cn.callerio.news.service.share.ShareInfo;
import cn.callerio.news.service.webview.SimpleWebViewFragment;
import cn.callerio.news.service.webview.WebViewAdFragment;
import cn.callerio.news.service.webview.WebViewX5AdFragment;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.verify.PhoneVerifyUtil;
import cn.callerio.news.third.zqgame.WebActivity;
import cn.callerio.news.ui.ai.ChatGptActivity;
import cn.callerio.news.ui.clockpacket.ClockPacketActivity;
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.HotRankActivity;
import cn.callerio.news.ui.homearticle.SearchActivity;
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener;
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeNotificationDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayBottomDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayDelayDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayTomorrowDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayUnlockDialog;
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenterExampleDialog;
import cn.callerio.news.ui.homearticle.dialog.NewcomerTaskIncomeDialog;
import cn.callerio.news.ui.homearticle.dialog.NewcomerTaskUnlockDialog;
import cn.callerio.news.ui.homearticle.fragment.ReadScheduleFragment;
import cn.callerio.news.ui.ai.HotRankFromType;
import cn.callerio.news.ui.market.MarketActivity;
import cn.callerio.news.ui.reward.TimerComTaskManager;
import cn.callerio.news.ui.reward.bean.TimerComBean;
import cn.callerio.news.ui.sentence.SentenceActivity;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.step.StepExchangeActivity;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper;
import cn.callerio.news.ui.usercenter.activity.BindPhone1Activity;
import cn.callerio.news.ui.usercenter.activity.FavoriteActivity;
import cn.callerio.news.ui.usercenter.activity.MyReadedActivity;
import cn.callerio.news.ui.usercenter.activity.UserFollowListActivity;
import cn.callerio.news.ui.usercenter.activity.UserInfoActivity;
import cn.callerio.news.ui.usercenter.fragment.FeedbackFragment;
import cn.callerio.news.ui.usercenter.fragment.InviteCodeNewFragment;
import cn.callerio.news.ui.usercenter.fragment.MessageFragment;
import cn.callerio.news.ui.usercenter.fragment.SettingFragment;
import cn.callerio.news.ui.usercenter.fragment.SystemMessageListFragment;
import cn.callerio.news.ui.usercenter.fragment.UserMessageListFragment;
import cn.callerio.news.utils.AppUtil;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.NormalUtil;
import cn.callerio.news.utils.ObjectUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.ShareManager;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.view.PagerStrip;
import cn.callerio.news.view.dialog.JVerificationDialog;

import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.component.common.utils.DeviceScreenUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Nav 路由跳转帮助类
 */
public class NavHelper {

    public static final String TAG = "NavHelper";

    /**
     * Holds the subscriptions for the reward-report and invite-share requests. It is shared by all
     * calls and is cleared by destroy.
     */
    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Handles one item; a null item does nothing. The checks run in a fixed order: login,
     * timer-task binding, the wap branch, then the action switch. So a wap item with a non-empty
     * url never reaches the switch even if it also has an action, and the timer task is bound even
     * when the item later goes to the wap branch or stops because its action is empty.
     */
    public static void nav(Activity context, NavInfo itemModel) {
        if (itemModel == null) {
            return;
        }

        //如果未登录且按钮需要登录，先去登录
        if (!MyApp.isLogin() && itemModel.needLogin()) {
            // Login comes before any other step. Only onSuccess is overridden, and it passes the
            // same item back into nav, which then passes this check because the user is now logged
            // in. The return right after starting login keeps the rest of nav from running for the
            // logged-out user.
            ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
                @Override
                public void onSuccess() {
                    nav(context, itemModel);
                }
            });
            return;
        }

        //如果有定时任务数据，就自动转存
        if (!TextUtils.isEmpty(itemModel.param)) {
            // param is read as a flat string map. The timerComTask entry is itself a JSON string,
            // which is turned into a TimerComBean and handed to TimerComTaskManager before any
            // destination opens.
            Map<String, String> mParams = JsonUtils.getResponseParams(itemModel.param);
            String timerComTask = mParams.get("timerComTask");
            if (!TextUtils.isEmpty(timerComTask)) {
                TimerComBean timerComBean = JsonUtils.fromJson(timerComTask, TimerComBean.class);
                TimerComTaskManager.INSTANCE.bindData(timerComBean);
            }
        }

        //判断新版路由参数
        if (itemModel.isWap() && !TextUtils.isEmpty(itemModel.url)) {
            // The wap branch handles the item completely; without this return the action switch
            // would also run for the same item.
            goWapByWebView(context, itemModel);
            return;
        }

        YouthLogger.d(TAG, "nav: " + YouthJsonUtils.INSTANCE.toJson(itemModel));

        // Items that are neither routed as wap nor carry an action stop here without feedback.
        if (TextUtils.isEmpty(itemModel.action)) {
            return;
        }

        // Unknown actions reach default and do nothing. The tab actions share one pattern: if the
        // caller is already HomeActivity the tab is switched in place, otherwise
        // HomeActivity.newInstance is called with that tab. The indices used below are 0 for news,
        // 1 for video, 2 for tab_huo_dong, 3 for the task center, 4 for mine and 5 for short
        // video.
        switch (itemModel.action) {
            case "to_video_page"://视频
                if (context instanceof HomeActivity) {
                    Log.e("jiguang", "TO_VIDEO_PAGE : 111");
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[1]);
                } else {
                    Log.e("jiguang", "TO_VIDEO_PAGE : 222");
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[1]);
                }
                break;
            case "tab_task_center"://任务中心
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[3]);
                } else {
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[3]);
                }
                break;
            case "tab_huo_dong":
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[2]);
                } else {
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[2]);
                }
                break;
            case "exchange"://提现页
                toWithDraw(context, itemModel);
                break;
            case "to_withdraw_with_dialog":
                toWithdrawWithDialog(context, itemModel);
                break;
            case "to_share_wx"://分享-直接分享
                toShareWx(context, itemModel.param);
                break;
            case "to_hot_feed_page"://打开热榜页面
                HotRankActivity.start(context, HotRankFromType.TOPIC);
                break;
            case "to_home_page":
            // to_home_page and read_article fall through to the same news tab at index 0.
            case "read_article"://看新闻（首页第一个频道）
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[0]);
                } else {
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[0]);
                }
                break;
            case "to_short_video_page"://打开短视频tab
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[5]);
                } else {
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[5]);
                }
                break;
            case "to_mine_page"://打开我的tab
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).switchTab(HomeActivity.mTabIds[4]);
                } else {
                    HomeActivity.newInstance(context, HomeActivity.mTabIds[4]);
                }

                // The guide is tried 500 ms later against whatever activity is on top at that
                // moment rather than the caller, since the mine tab may now live in a HomeActivity
                // that newInstance just started. param is forwarded unchanged.
                YouthThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity topActivity = YouthAppUtils.getTopActivity();
                    //尝试显示新手引导
                    NavHelperExt.INSTANCE.tryShowGuildFromMinePage(topActivity, itemModel.param);
                }, 500);

                break;
            case "to_mob_online_retailers": // 进入线上零售商列表
                MobOnlineRetailersActivity.Companion.toActivityWithJson(context, itemModel.param);
                break;
            case "to_web_page":
                toWebWithJson(context, itemModel.param);
                break;
            case "to_bind_phone"://绑定手机号码
                toBindPhone(context, null);
                break;
            case "load_video_ad":

                // The callback runs when the reward video finishes. It first posts a sticky
                // TaskCenterVideoAdFinishEvent carrying newInfo, then reports newInfo to the
                // server, except for a TaskCenterItemInfo whose v17_newtask_recordnum_no is 1,
                // which returns right after the event. A successful report posts
                // TaskCenterRewardRefreshEvent; a failure is only logged.
                NavHelperExt.INSTANCE.openRewardVideo(context, itemModel, (adInfoModel, adFrom, newInfo) -> {
                    RxStickyBus.getInstance().post(
                            new TaskCenterVideoAdFinishEvent(newInfo)
                    );

                    if (itemModel instanceof TaskCenterItemInfo) {
                        TaskCenterItemInfo taskCenterItemInfo = (TaskCenterItemInfo) itemModel;
                        if (taskCenterItemInfo.v17_newtask_recordnum_no == 1) {
                            return;
                        }
                    }

                    //在此上报
                    Disposable sendReportSubscribe = ApiService.Companion.getInstance().sendRecordNum(
                            JsonUtils.toJson(YouthJsonUtils.INSTANCE.toJson(newInfo))
                    ).subscribe(model -> {
                        YouthLogger.e(TAG, "上报获得激励视频奖励成功！");
                        RxStickyBus.getInstance().post(
                                new TaskCenterRewardRefreshEvent()
                        );
                    }, throwable -> {
                        YouthLogger.e(TAG, "上报获得激励视频奖励失败：" + throwable.getMessage());
                    });
                    // Stored in the shared container so destroy can drop the request if it is
                    // still running.
                    compositeDisposable.add(sendReportSubscribe);
                });

                break;
            case "to_chat_gpt":
                ChatGptActivity.start(context);
                break;
            case "to_show_dialog"://打开弹窗
                toShowDialog(context, itemModel.param);
                break;
            case "read_schedule":
                MoreActivity.toActivity(context, ReadScheduleFragment.class);
                break;
            case "start_youth_integral_wall":
            case "red_with_draw":
                MarketActivity.startMarketActivity(context);
                break;
            case "task_yyz":
                // This action and several below (start_youth_reward_task_detail,
                // install_score_application, task_lefule, jumpToXianWan) only show an offline
                // toast and open nothing.
                YouthToastUtils.showToast("该任务已下线~");
                break;
            case "start_youth_reward_task_detail":
                YouthToastUtils.showToast("该任务已下线~");
                break;
            case "open_mob_browse_scene":
                SimpleMobRoi10Activity.Companion.start(context);
                break;
            case "open_mob_simple_scene":
                SimpleMobActivity.Companion.start(context);
                break;
            case "user_info":
                UserInfoActivity.Companion.start(context);
                break;
            case "wap_boost":
                startWapActivity(context, itemModel);
                break;

            case "push_read_article":// 开启消息通知任务
                // No dialog is shown on an activity that is finishing or destroyed, since
                // attaching a dialog window to it would fail. With notification permission already
                // granted the example dialog shows; otherwise the notification dialog shows
                // instead.
                if (!context.isFinishing() && !context.isDestroyed()) {
                    if (AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
                        HomeTaskCenterExampleDialog.Companion.showDialog(context);
                    } else {
                        HomeNotificationDialog.Companion.showDialog(context);
                    }
                }
                break;
            case "user_review":
                PackageUtils.customInstallFromMarket(context);
                break;
            case "open_live_room":
                NavHelperExt.INSTANCE.openLiveRoom(context, itemModel.param);
                break;
            case "install_score_application":
                YouthToastUtils.showToast("该任务已下线~");
                break;
            case "fill_invite_code":
                // The invite-code fragment is opened with isInvite set to true in its arguments.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInvite", true);
                MoreActivity.toActivity(context, InviteCodeNewFragment.class, bundle);
                break;
            case "ecpm_common_no_limit_task":
                // Unlike load_video_ad, nothing is reported here: the ad info, its source and the
                // result are only forwarded in a sticky TaskCenterEcpmCommonNoLimitEvent for a
                // subscriber to handle.
                NavHelperExt.INSTANCE.openRewardVideo(context, itemModel, (adInfoModel, adFrom, newInfo) -> {
                    RxStickyBus.getInstance().post(new TaskCenterEcpmCommonNoLimitEvent(adInfoModel, adFrom, newInfo));
                });
                break;
            case "open_step_exchange":
                StepExchangeActivity.newInstance(context);
                break;
            case "task_lefule":
                YouthToastUtils.showToast("该任务已下线~");
                break;
            case "jumpToXianWan":
                YouthToastUtils.showToast("该任务已下线~");
                break;
            case "lately_read"://最近阅读
                context.startActivity(new Intent(context, MyReadedActivity.class));
                break;
            case "open_app":// 打开App
                openApp(context, itemModel);
                break;
            case "ecpm_common_no_limit":
                // Same reward video as above but through the overload without a finish callback,
                // so no event is posted from here.
                NavHelperExt.INSTANCE.openRewardVideo(context, itemModel);
                break;
            case "user_setting":
                MoreActivity.toActivity(context, SettingFragment.class, null);
                break;
            case "message_center"://我的消息
                toMyMessage(context);
                break;
            case "search_page":
                // Search opens with an empty keyword.
                SearchActivity.start(context, "");
                break;
            case "collect":
                // 收藏
                Intent favorite = new Intent(context, FavoriteActivity.class);
                context.startActivity(favorite);
                break;
            case "time_packet_reward": // 时段红包 (the hot-share tile, counting down)
            // Both actions share toTimePacket with the item, so its param supplies the time,
            // source and task extras.
            case "to_clock_packet":
                // 限时任务
                toTimePacket(context, itemModel);
                break;
            case "start_third_voice_media":

                // voice_resource_id is read from param. The task is refused with a toast on API
                // level 24 (N) or lower, or when the id is empty. The return leaves nav, which
                // here has the same effect as break because nothing follows the switch.
                String voiceResourceId = JsonUtils.getResponseParams(itemModel.param).get("voice_resource_id");

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || TextUtils.isEmpty(voiceResourceId)) {

                    YouthToastUtils.showToast("任务配置信息异常~");
                    return;
                }

                XZVoiceHelper.requestVoiceMedia(context, MyApp.getUser().uid, voiceResourceId, "Task");
                break;

            case "joinWxMiNiProgram":
                // Passes the item title to NormalUtil.openMiniProgram first and opens the mini
                // program only from its callback, whereas openWxMiNiProgram below opens it
                // directly with the same param.
                NormalUtil.openMiniProgram(itemModel.title, () ->
                        joinWxMiNiProgram(context, itemModel.param));

                break;
            case "joinQQGroup":

                joinQQGroup(context, itemModel.param);

                break;
            case "to_browse_earn":  // 浏览赚钱页
                BrowseEarnActivity.Companion.toStartActivity(context);
                break;
            case "gold_text_page"://语录页
                SentenceActivity.toActivity(context);
                break;
            case "openWxMiNiProgram":

                joinWxMiNiProgram(context, itemModel.param);
                break;

            case "reward_feedback":
            case "feedback":

                MoreActivity.toActivity(context, FeedbackFragment.class, null);
                break;

            case "my_follow":

                // The follow list is opened for the current user, using its user id and nickname.
                UserFollowListActivity.start(context, UserUtil.getUser().getUserId(), UserUtil.getUser().nickname);

                break;

            default:
                break;
        }
    }

    /**
     * param must deserialize into WithdrawParams, otherwise a toast shows and nothing else
     * happens. The newcomer guide config comes from requestOrCache, and the pay-wait dialog is
     * built from that config together with the withdraw params; any error is shown as a toast with
     * the throwable's message.
     */
    private static void toWithdrawWithDialog(Activity activity, NavInfo itemModel) {

        WithdrawParams param = YouthJsonUtils.INSTANCE.fromJson(itemModel.param, WithdrawParams.class);

        if (param == null) {
            ToastUtils.showToast("提现配置为空~");
            return;
        }


        TaskCenterDataHelper.INSTANCE
                .getNewcomerGuideConfig()
                .requestOrCache()
                .subscribe(
                        newcomerGuide -> HomeNewUserPayWaitDialog.newInstance(
                                activity, newcomerGuide, param, null
                        ).show(),
                        throwable -> ToastUtils.showToast(throwable.getMessage())
                );


    }

    /**
     * An item counts as routable when it is wap or has a non-empty action. nav additionally needs
     * a non-empty url for its wap branch, so a wap item without a url passes this check but goes
     * on to the action switch in nav.
     */
    public static boolean verify(NavInfo nav) {
        return nav.isWap() || !TextUtils.isEmpty(nav.action);
    }

    /**
     * 限时任务
     */
    public static void toTimePacket(Activity activity, NavInfo itemModel) {
        // With an item, time_sec, from_type and task_action are copied from param into the extras;
        // keys missing from param are stored as null. With a null item ClockPacketActivity starts
        // with an empty bundle.
        Bundle bundle = new Bundle();
        if (itemModel != null) {
            Map<String, String> mParams = JsonUtils.getResponseParams(itemModel.param);
            bundle.putString(AppCons.TASK_READ_PROGRESS_TIME, mParams.get("time_sec"));
            bundle.putString(AppCons.WEBVIEW_FROM_TASK, mParams.get("from_type"));
            bundle.putString(AppCons.TASK_ACTION, mParams.get("task_action"));
        }


        Intent intent = new Intent(activity, ClockPacketActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Expects a non-null item. DEFAULT_SELECT_NEWCOMER_ITEM is true only for the exact string "1";
     * for example "true", "0" or a missing key all give false.
     */
    private static void toWithDraw(Activity activity, NavInfo itemModel) {
        Map<String, String> mParams = JsonUtils.getResponseParams(itemModel.param);
        Bundle bundle = new Bundle();
        bundle.putString(AppCons.WEBVIEW_FROM_TASK, mParams.get("from_type"));
        bundle.putString(AppCons.TASK_ACTION, mParams.get("task_action"));
        bundle.putBoolean(AppCons.DEFAULT_SELECT_NEWCOMER_ITEM, "1".equals(mParams.get("default_select_newcomer_item")));
        MoreActivity.toWithDraw(activity, bundle);
    }

    /**
     * 限时任务
     */
    public static void toTimePacket(Activity activity) {
        // Opens the limited-time task screen with no extras, equal to passing a null item to the
        // overload above.
        activity.startActivity(new Intent(activity, ClockPacketActivity.class));
    }

    /**
     * Picks one of two routes. When param has a task_mode, the item opens
     * BrowseProfitableActivity. Otherwise a full bundle is built from param and the ctype value
     * selects the web container, with a url-based choice when ctype is absent.
     */
    public static void goWapByWebView(Context context, NavInfo itemModel) {

        Log.e("lm", "goWapByWebView -->" + itemModel);

        Map<String, String> mParams = JsonUtils.getResponseParams(itemModel.param);

        String taskTypeExipand = mParams.get("task_mode");

        //有 task_mode 时，内页任务按照新的模式走
        if (!TextUtils.isEmpty(taskTypeExipand)) {
            // In the task_mode route only url, banner_id (as TASK_ID), task_mode and user_agent
            // are passed. With an empty url nothing opens, but the method still returns, so the
            // ctype route is never tried.
            String url = itemModel.url;
            String bannerId = mParams.get("banner_id");
            String ua = mParams.get("user_agent");

            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString(AppCons.TASK_ID, bannerId);
                bundle.putString(AppCons.TASK_MODE, taskTypeExipand);
                bundle.putString(AppCons.USER_AGENT, ua);
                BrowseProfitableActivity.toStartActivity(context, bundle);
            }
            return;
        }

        // This bundle feeds the WebViewAdFragment, X5WebViewFragment and WebViewX5AdFragment
        // routes below. The style-based route and ctype 11, 12 and 13 pass only title and url.
        Bundle bundle = new Bundle();
        bundle.putString(AppCons.WEBVIEW_TITLE, itemModel.title);
        bundle.putString("url", itemModel.url);
        // LOAD_JS is set only when the key is present, so the container can tell absence apart
        // from an empty value.
        if (mParams.containsKey("load_js")) {
            bundle.putString(AppCons.LOAD_JS, mParams.get("load_js"));
        }
        //带参webview参数
        bundle.putString(AppCons.WEBVIEW_PARAM, mParams.get("params"));

        //百度监测参数
        bundle.putBoolean(AppCons.NEED_BAIDU_AD, 1 == CtHelper.parseInteger(mParams.get("need_baidu_ad")));
        bundle.putString(AppCons.BAIDU_APP_ID, mParams.get("baidu_app_id"));
        // Like the ad flag above, NEED_PARAM is true only when CtHelper.parseInteger returns 1,
        // for example for "1"; "2" gives false.
        bundle.putBoolean(AppCons.NEED_PARAM, 1 == CtHelper.parseInteger(mParams.get("need_param")));


        //任务参数，status 为 2 时不再奖励阅读
        bundle.putString(AppCons.TASK_ID, mParams.get("banner_id"));
        bundle.putString(AppCons.IS_SHOW_TIME_RECORD, mParams.get("is_show_time_record"));
        // IS_REWARD_READ is "0" only when status is exactly "2" and "1" otherwise, including when
        // status is missing.
        bundle.putString(AppCons.IS_REWARD_READ, "2".equals(mParams.get("status")) ? "0" : "1");
        bundle.putString(AppCons.TASK_TYPE, mParams.get("task_type"));
        bundle.putString(AppCons.NEED_SLIDE, mParams.get("need_slide"));

        //整个任务的Json字符串
        bundle.putString(AppCons.TASK_JSON, itemModel.param);

        // record_time is stored as an int through CtHelper.parseInteger, while the raw task JSON
        // goes along under TASK_JSON for the container to read other fields.
        int maxRecordTime = CtHelper.parseInteger(mParams.get("record_time"));
        bundle.putInt(AppCons.RECORD_TIME, maxRecordTime);

        // USER_AGENT is set only for a non-empty value, so the container is left without the key
        // otherwise.
        if (!TextUtils.isEmpty(mParams.get("user_agent"))) {
            bundle.putString(AppCons.USER_AGENT, mParams.get("user_agent"));
        }

        bundle.putString(AppCons.REWARD_ACTION, mParams.get("reward_action"));

        bundle.putString(AppCons.TASK_READ_PROGRESS_TIME, mParams.get("time_sec"));
        bundle.putString(AppCons.WEBVIEW_FROM_TASK, mParams.get("from_type"));
        bundle.putString(AppCons.TASK_ACTION, mParams.get("task_action"));


        // REWARD_BACK_CHECK is set only for "1"; for any other value the key is left out and the
        // reader falls back to its default.
        String reward_back_check = mParams.get("reward_back_check");
        if (reward_back_check != null && reward_back_check.equals("1")) {
            //显示红包回退
            bundle.putBoolean(AppCons.REWARD_BACK_CHECK, true);
        }


        //未传 ctype 时默认值为 -1
        int webType = -1;
        // Without a ctype key the value stays -1. With one, the parsed number chooses: 0 gives the
        // X5 page or game page, 1 WebViewAdFragment, 2 only a log line, 3 or 5
        // WebViewX5AdFragment, 11, 12 and 13 the simple, business and partner web views, and
        // anything else an error log.
        if (mParams.containsKey("ctype")) {
            webType = CtHelper.parseInteger(mParams.get("ctype"));
        }

        Log.e("lm", "goWapByWebView type -->" + webType);

        if (webType == -1) {
            // For urls that ZQNetUtils.isYouthUrl accepts, the style query parameter decides. For
            // example, a url ending in ?style=game opens WebActivity with isGame true, and
            // style=normal opens it with false. Any other style goes to toWeb with a null title
            // turned into an empty string. Urls it does not accept open WebViewAdFragment with the
            // full bundle.
            if (ZQNetUtils.isYouthUrl(itemModel.url)) {
                Uri uri = Uri.parse(itemModel.url);
                String style = uri.getQueryParameter("style");
                boolean is_game = "game".equals(style);//是否是游戏页面

                boolean is_normal = "normal".equals(style);//是否是通用页面

                if (is_game || is_normal) {

                    WebActivity.toWeb(context, itemModel.url, is_game);

                } else {

                    toWeb(context, ObjectUtils.nullStrToEmpty(itemModel.title), itemModel.url);
                }

            } else {
                MoreActivity.toActivity(context, WebViewAdFragment.class, bundle);
            }
        } else if (webType == 0) {
            //打开网页

            if ("1".equals(mParams.get("is_game"))) {

                // With ctype 0, an is_game value of "1" opens WebActivity in game mode; anything
                // else opens X5WebViewFragment with the full bundle.
                WebActivity.toWeb(context, itemModel.url, true);

            } else {

                MoreActivity.toActivity(context, X5WebViewFragment.class, bundle);
            }


        } else if (webType == 1) {
            MoreActivity.toActivity(context, WebViewAdFragment.class, bundle);
        } else if (webType == 2) {
            // ctype 2 opens nothing; it is only logged.
            YouthLogger.e(TAG, "暂不支持外部浏览器");
        } else if (3 == webType || 5 == webType) {
            MoreActivity.toActivity(context, WebViewX5AdFragment.class, bundle);

        } else if (webType == 11) {
            toSimpleWebView(context, itemModel.title, itemModel.url);

        } else if (webType == 12) {
            toBusinessWebView(context, itemModel.title, itemModel.url);

        } else if (webType == 13) {

            toPartnerWebView(context, itemModel.title, itemModel.url);

        } else {
            YouthLogger.e(TAG, "错误路由类型 -->");
        }
    }

    /**
     * Opens the message screen on its first page.
     */
    public static void toMyMessage(Context context) {
        toMyMessage(context, 0);
    }

    public static void toMyMessage(Context context, int pos) {
        // Positions outside 0..2 fall back to 0, so pos 3 or -1 both open the first page.
        if (pos < 0 || pos > 2) {
            pos = 0;
        }
        MessageFragment messageFragment = MessageFragment.newInstance(
                R.string.my_message,
                DeviceScreenUtils.getStringArray(R.array.message_type),
                new Class<?>[]{UserMessageListFragment.class, SystemMessageListFragment.class},
                pos
        );
        // Runs once the fragment's view is loaded, with objects[0] taken as its PagerStrip. The
        // red dots at strip positions 0 and 2 follow the counts stored under unread_msg_message
        // and unread_msg_notice; a count of zero or less clears the dot.
        messageFragment.setOnViewLoadListener(objects -> {
            PagerStrip ll_notice = (PagerStrip) objects[0];
            if (ll_notice == null) {
                return;
            }
            int unreadMessage = SP2Util.getInt("unread_msg_message");
            int unreadNotice = SP2Util.getInt("unread_msg_notice");
            if (unreadMessage > 0) {
                ll_notice.setPositionFlag(0, R.drawable.red_oval_filter);
            } else {
                ll_notice.clearPositionFlag(0);
            }

            if (unreadNotice > 0) {
                ll_notice.setPositionFlag(2, R.drawable.red_oval_filter);
            } else {
                ll_notice.clearPositionFlag(2);
            }
        });
        MoreActivity.toActivity(context, messageFragment);
    }

    /**
     * Builds a synthetic item and sends it through nav, so the task center opens by the same
     * tab-switch rules as a server item. A logged-in user skips nav's login check whatever
     * needLogin derives from is_login, and the empty url keeps the item out of the wap branch.
     */
    public static void gotoTaskCenter(Activity activity) {
        NavInfo itemModel = new NavInfo();
        if (MyApp.isLogin()) {
            itemModel.is_login = "0";
        } else {
            itemModel.is_login = "1";
        }
        itemModel.jumpType = "0";
        itemModel.url = "";
        itemModel.action = "tab_task_center";
        nav(activity, itemModel);
    }

    /**
     * clear disposes every pending subscription but, unlike dispose, leaves the static container
     * usable, so calls made after destroy can still add to it.
     */
    public static void destroy() {
        compositeDisposable.clear();
    }

    /**
     * 加入qq群
     */
    public static boolean joinQQGroup(Context context, String key) {
        // Returns false with a toast when the app package is missing or when starting the intent
        // throws, for example when no installed activity handles this URI scheme. key is appended
        // to an already percent-encoded url without further escaping.
        if (!PackageUtils.appIsInstall("com.tencent.mobileqq")) {
            ToastUtils.showToast("请先安装QQ");
            return false;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showToast("当前QQ版本太低");
            return false;
        }
    }

    /**
     * 打开微信小程序
     */
    private static void joinWxMiNiProgram(Context context, String param) {
        // An empty param gives a default MiniProgram; otherwise it is parsed from JSON, and a null
        // parse result is caught by the null check in openWxMiNiProgram.
        if (!PackageUtils.appIsInstall("com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信");
            return;
        }

        MiniProgram miniProgram;
        if (!TextUtils.isEmpty(param)) {
            miniProgram = JsonUtils.getObject(param, MiniProgram.class);
        } else {
            miniProgram = new MiniProgram();
        }
        openWxMiNiProgram(context, miniProgram);
    }

    public static void openWxMiNiProgram(Context context, MiniProgram miniProgram) {

        // Any exception from the steps below, including the SDK calls, is caught and only printed.
        // A model with an empty appId gets a fixed app id before the API object is created.
        try {
            if (!PackageUtils.appIsInstall("com.tencent.mm")) {
                ToastUtils.showToast("请先安装微信");
                return;
            }

            if (miniProgram == null) {
                YouthLogger.e("", "openWxMiNiProgram miniProgram is null ");
                return;
            }
            if (TextUtils.isEmpty(miniProgram.appId)) {
                miniProgram.appId = "YOUR_WECHAT_APP_ID";
            }
            // The API object is created for appId, and the request carries the model's
            // miniprogramId as userName, its path and its miniprogramType; sendReq hands it to the
            // WeChat app.
            IWXAPI api = WXAPIFactory.createWXAPI(context, miniProgram.appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniProgram.miniprogramId;
            req.path = miniProgram.path;
            req.miniprogramType = miniProgram.miniprogramType;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开App
     */
    private static void openApp(Activity activity, NavInfo itemModel) {

        // Does nothing without a param. When package_name is installed, install_url is opened with
        // ACTION_VIEW; otherwise web_url opens in the in-app web view. A failed parse or an intent
        // no activity accepts ends in the catch, which only prints the trace.
        if (TextUtils.isEmpty(itemModel.param)) {
            return;
        }
        try {
            OpenAppModel model = JsonUtils.getObject(itemModel.param, OpenAppModel.class);
            if (PackageUtils.appIsInstall(model.package_name)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.install_url)));
            } else {
                toWeb(activity, "", model.web_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without calling call when the user already has a bound phone. Otherwise the one-tap
     * service is initialized and two stored values, the operator and the security number, are
     * read; if either is empty the manual BindPhone1Activity opens instead. call may be null.
     */
    public static void toBindPhone(Activity activity, CallBackListener<Object> call) {

        boolean bindPhone = MyApp.getUser().isBindPhone();

        YouthLogger.i(TAG, "toBindPhone -->" + bindPhone);

        if (bindPhone) {
            return;
        }

        //初始化一键登录sdk
        PhoneVerifyUtil.initJVerificationService();

        String jiguangOperator = PrefernceUtils.getString(524);

        String jiguangSecuityNum = PrefernceUtils.getString(525);

        YouthLogger.i(TAG, "jiguangOperator -->" + jiguangOperator + " | jiguangSecuityNum-->" + jiguangSecuityNum);

        if (TextUtils.isEmpty(jiguangSecuityNum) || TextUtils.isEmpty(jiguangOperator)) {
            BindPhone1Activity.newIntent(activity, 0);
            return;
        }

        // The dialog is skipped for a finishing activity, since it could not be attached to its
        // window.
        if (activity.isFinishing()) {
            return;
        }
        JVerificationDialog jVerificationDialog = new JVerificationDialog(
                activity,
                0
        );

        // On success only the caller's callback runs. On error the manual bind screen opens first
        // and then the callback receives the message.
        jVerificationDialog.showDialog(jiguangSecuityNum, jiguangOperator, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (call != null) {
                    call.onSuccess(o);
                }
            }

            @Override
            public void onErr(String msg) {
                BindPhone1Activity.newIntent(activity, 0);

                if (call != null) {
                    call.onErr(msg);
                }
            }
        });
    }


    /**
     * An empty param or a failed parse shows nothing. dialog_style_type values 0 to 5 each have
     * their own dialog, 6 and 7 share NewcomerTaskUnlockDialog, and any other value shows nothing.
     */
    public static void toShowDialog(Activity activity, String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }

        NavDialogInfo dialogInfo = JsonUtils.getObject(param, NavDialogInfo.class);
        if (dialogInfo == null) {
            return;
        }

        Log.e("lm", "dialogInfo.dialog_style_type -->" + dialogInfo.toString());

        switch (dialogInfo.dialog_style_type) {
            case 0:
                //底部弹窗
                HomeTaskCenter7DayBottomDialog.Companion.showDialog(activity, dialogInfo);
                break;
            case 1:
                //立即签到
                HomeTaskCenter7DayDialog.Companion.showDialog(activity, dialogInfo);
                break;
            case 2:
                //延时签到
                HomeTaskCenter7DayDelayDialog.Companion.showDialog(activity, dialogInfo);
                break;
            case 3:
                //明日再来
                HomeTaskCenter7DayTomorrowDialog.Companion.showDialog(activity, dialogInfo);
                break;
            case 4:
                //解锁
                HomeTaskCenter7DayUnlockDialog.Companion.showDialog(activity, dialogInfo);
                break;
            case 5:
                NewcomerTaskIncomeDialog.showDialog(activity, dialogInfo);
                break;
            case 6:
            case 7:
                NewcomerTaskUnlockDialog.showDialog(activity, dialogInfo);

                break;

        }


    }


    /**
     * A param that does not parse gives a failure toast posted to the main thread. An empty
     * description is filled from the title before sharing. The share call gets type 2 and a second
     * lambda that calls shareOneKey with the same arguments. Items with from equal to 41 also
     * report the invite share to the server, and that subscription goes into the shared container.
     */
    private static void toShareWx(Activity context, String param) {
        ShareInfo itemModel = JsonUtils.getObject(param, ShareInfo.class);
        if (itemModel == null) {
            RunUtils.runByMainThread(() -> {
                ToastUtils.toast("分享失败");
            });
            return;
        }
        if (TextUtils.isEmpty(itemModel.description) && !TextUtils.isEmpty(itemModel.title)) {
            itemModel.description = itemModel.title;
        }
        ShareManager.INSTANCE.getWeChat().share(context, 2, itemModel, null,
                () -> ShareManager.INSTANCE.getWeChat().shareOneKey(context, 2, itemModel, null)
        );


        Log.e("lm", "item.from -->" + itemModel.from);

        if (itemModel.from == 41) {//老带新分享

            Disposable disposable = ApiService.Companion.getInstance()
                    .setShareInvite()
                    .subscribe(response -> {
                        Log.e("lm", "response-->" + response.toString());
                    }, throwable -> {
                        Log.e("lm", "throwable -->" + throwable.getMessage());
                    });
            compositeDisposable.add(disposable);
        }


    }

    /**
     * 新的H5处理activity
     */

    public static void toSimpleWebView(Context context, String tile, String url) {
        // Returns silently for an empty url or a null context; a null title becomes empty.
        // Exceptions while opening are only printed.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle(3);
            bundle.putString(AppCons.WEBVIEW_TITLE, tile == null ? "" : tile);
            bundle.putString("url", url);
            MoreActivity.toActivity(context, SimpleWebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks and bundle as toSimpleWebView, but the page opens in BusinessWebViewFragment.
     */
    public static void toBusinessWebView(Context context, String tile, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle(3);
            bundle.putString(AppCons.WEBVIEW_TITLE, tile == null ? "" : tile);
            bundle.putString("url", url);
            MoreActivity.toActivity(context, BusinessWebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks and bundle as toSimpleWebView, but the page opens in PartnerWebViewFragment.
     */
    public static void toPartnerWebView(Context context, String tile, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle(3);
            bundle.putString(AppCons.WEBVIEW_TITLE, tile == null ? "" : tile);
            bundle.putString("url", url);
            MoreActivity.toActivity(context, PartnerWebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void toWebFrom(Activity context, String url, String fromName) {
        Uri uri = Uri.parse(url);
        uri = uri.buildUpon().build();
        // The url is parsed and rebuilt by buildUpon without changes, then opened with an empty
        // title.
        toWeb(context, "", uri.toString());
    }

    public static void toWebWithJson(Activity context, String param) {
        // param is parsed into a generic map; a null result or a missing url stops here. Values
        // are passed through toString, so non-string JSON values are still accepted, and a missing
        // title becomes empty.
        Map<String, Object> responseParams = YouthJsonUtils.INSTANCE.fromJson(param, Map.class);
        if (responseParams == null) {
            return;
        }
        Object url = responseParams.get("url");
        if (url == null) {
            return;
        }
        Object title = responseParams.get("title");
        toWeb(context, title == null ? "" : title.toString(), url.toString());
    }

    public static void toWeb(Activity context, String url) {
        YouthLogger.d(TAG, "toWeb:" + url);
        toWeb(context, "", url);
    }

    /**
     * The toWeb overloads end here. Unlike the simple, business and partner variants, title is not
     * replaced when null. showMore is stored under SHOWMORE for X5WebViewFragment.
     */
    public static void toWeb(Context context, String title, String url, boolean showMore) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle(3);
            bundle.putString(AppCons.WEBVIEW_TITLE, title);
            bundle.putString("url", url);
            bundle.putBoolean(AppCons.SHOWMORE, showMore);
            MoreActivity.toActivity(context, X5WebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toWeb(Context context, String title, String url) {
        toWeb(context, title, url, false);
    }

    public static void toWithDrawPage(Activity activity) {
        // A configured withdraw page url opens in the web view; an empty one opens the native
        // withdraw screen with no extras.
        String withdrawPageUrl = AppConfigHelper.getHomeStyleConfig().getWithdraw_page_url();
        if (TextUtils.isEmpty(withdrawPageUrl)) {
            MoreActivity.toWithDraw(activity, null);
        } else {
            toWeb(activity, withdrawPageUrl);
        }
    }

    /**
     * 打开小视频 tab 页
     */
    public static void toLittleVideoTab(Activity activity) {
        // Goes through nav with only the action set, so the login check, timer-task step and
        // tab-switch rules of to_short_video_page all apply.
        NavInfo navInfo = new NavInfo();
        navInfo.action = "to_short_video_page";
        nav(activity, navInfo);
    }

    /**
     * 打开小视频页
     */
    public static void toLittleVideo(Activity activity) {
        // Opens the small-video page directly, without nav, marking its source as home.
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        MoreActivity.toLittleVideo(activity, bundle);
    }

    /**
     * 启动Wap页面任务
     */
    private static void startWapActivity(Context context, NavInfo itemModel) {
        // Three toasts tell the failures apart: an empty param, a config that is null or fails
        // checkParamsValidity, and any exception while parsing or starting WapActivity.
        YouthLogger.e("MyApp", "启动Wap站补点");
        try {

            String param = itemModel.param;
            if (TextUtils.isEmpty(param)) {
                YouthToastUtils.showToast("任务配置为空，暂时无法完成任务~");
                return;
            }

            WapConfig wapConfig = JsonUtils.getObject(param, WapConfig.class);
            if (wapConfig == null || !wapConfig.checkParamsValidity()) {
                YouthToastUtils.showToast("任务配置异常，暂时无法完成任务~");
                return;
            }

            WapActivity.startWapBoostActivity(context, wapConfig);
        } catch (Exception e) {
            e.printStackTrace();
            YouthToastUtils.showToast("任务配置解析异常，暂时无法完成任务~");
        }
    }

}
