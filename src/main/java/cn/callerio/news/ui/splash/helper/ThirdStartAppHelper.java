/*
 * Turns external entry points into a pending PushBean and later routes the user to the screen it
 * names. These entry points are push notifications, WeChat messages and links in the app's own
 * scheme or the install-link scheme. loadPushData, loadWechatData and loadZQKDScheme (via
 * processScheme) store the bean with setPushBean. That posts a sticky event when HomeActivity is
 * already running; otherwise the loaders start SplashActivity. dispatchThirdData or register later
 * consume the bean: push checks login, offering a WeChat login dialog if needed, then dispatch
 * switches on the action code and clears the pending bean. All state lives in one lazily created
 * singleton shared by these calls.
 */
package cn.callerio.news.ui.splash.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.YouthJsonUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.model.Article;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.model.event.ThirdStartAppOnlineMessageEvent;
import cn.callerio.news.network.ZQNetUtils;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.bean.base.SensorImportParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorPushMessageClickParam;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.jpush.bean.PushBean;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.dialog.CommDialog;
import cn.callerio.news.ui.splash.SplashActivity;
import cn.callerio.news.ui.splash.SplashAdActivity;
import cn.callerio.news.ui.splash.SplashEmptyActivity;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.old.JsonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class ThirdStartAppHelper {
    /**
     * processScheme compares the incoming URI scheme against these two values.
     */
    public static final String mZQKDScheme = "youthkd";
    public static final String mOpenInstallScheme = "op1w9z8l";
    /**
     * Action codes matched against PushBean.action in dispatch; a code with no case there, such as
     * LIVE_NEW_USER_GUIDE, opens home tab 0.
     */
    public static final int ARTICLE_TYPE = 0;//文章类型
    public static final int HTTP = 10;//网页类型
    public static final int HOME_TAB = 30;//首页
    public static final int VIDEO_TAB = 31;//视频
    public static final int BIND_LIST = 32;
    public static final int MINE_TAB = 33;//我

    public static final int WITHDRAW = 34;//提现
    public static final int TASK_TAB = 35; // 任务
    public static final int HUODOND_TAB = 36; // 伙动
    public static final int LIVE_NEW_USER_GUIDE = 37;

    public static final int SYSTEM_INFO_TYPE_NEW = 3;//系統通知

    /**
     * Holder idiom: the instance is created on first call, and JVM class initialization makes that
     * creation happen once.
     */
    public static ThirdStartAppHelper getInstance() {
        return ThirdStartAppHelperHolder.INSTANCE;
    }

    private static class ThirdStartAppHelperHolder {
        private final static ThirdStartAppHelper INSTANCE = new ThirdStartAppHelper();
    }


    /**
     * Last URI given to processScheme, read by loadOpenInstall and loadZQKDScheme.
     */
    private Uri mSplashSchemeData;
    /**
     * Pending destination; dispatchThirdData returns false while it is null, and dispatch clears
     * it after routing.
     */
    private PushBean mPushBean;
    /**
     * Created lazily by loadOpenInstall and given the scheme URI as its data.
     */
    private Intent mOpenInstallIntent;

    /**
     * Stores the bean, replacing any earlier one. A running HomeActivity is told through a sticky
     * event so it can consume the bean; otherwise it waits for dispatchThirdData.
     */
    public void setPushBean(PushBean bean) {
        this.mPushBean = bean;
        if (bean != null && ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            RxStickyBus.getInstance().post(new ThirdStartAppOnlineMessageEvent());
        }
    }

    /**
     * Stores the bean and routes to it at once, subject to the login check in push.
     */
    public void register(PushBean bean, Activity activity) {
        this.mPushBean = bean;
        if (bean != null) {
            push(activity, bean);
        }
    }

    /**
     * Records the current time under "LEVE_TIME", then routes the pending bean. As task root with
     * an action that allows the splash ad, it routes without a transition and arms a callback that
     * opens SplashAdActivity once the flow returns to SplashEmptyActivity. Otherwise it routes and
     * closes SplashActivity. Both paths return true.
     */
    public boolean dispatchThirdData(final Activity activity) {
        if (mPushBean == null) {
            return false;
        }
        SP2Util.putLong("LEVE_TIME", System.currentTimeMillis());
        //判断是不是为task的跟activity
        if (activity.isTaskRoot() && opendAdIfNeed()) {
            //判断是直接进入首页还是进入开屏
            push(activity, mPushBean);
            activity.overridePendingTransition(0, 0);
            // The previous callback is removed first so repeated calls do not stack several
            // callbacks that would each open the splash ad.
            ActivityUtils.removeActivityLifecycleCallbacks(mLifecycleCallbacks);
            mLifecycleCallbacks = new Utils.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    YouthLogger.d("ThirdStartAppMessageHelper", "onActivityDestroyed-> activity: " + activity);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // Fires only when SplashEmptyActivity is on top and the destroyed activity is
                    // not SplashActivity; the callback then unregisters itself, so the ad opens
                    // once.
                    if (topActivity instanceof SplashEmptyActivity && !(activity instanceof SplashActivity)) {
                        ActivityUtils.removeActivityLifecycleCallbacks(this);
                        SplashAdActivity.startSplashAdActivity(topActivity);
                    }
                }
            };
            ActivityUtils.addActivityLifecycleCallbacks(mLifecycleCallbacks);
            return true;
        } else {
            push(activity, mPushBean);
            if (activity instanceof SplashActivity) {
                activity.finish();
            }
        }
        return true;
    }

    /**
     * False for a null bean and for the video, mine, task and huodong tabs (31, 33, 35, 36); any
     * other action, e.g. article 0, takes the splash-ad path.
     */
    private boolean opendAdIfNeed() {
        if (mPushBean == null) return false;
        return mPushBean.action != ThirdStartAppHelper.VIDEO_TAB && mPushBean.action != ThirdStartAppHelper.MINE_TAB
            && mPushBean.action != ThirdStartAppHelper.TASK_TAB && mPushBean.action != ThirdStartAppHelper.HUODOND_TAB;
    }

    public void clear() {
        mPushBean = null;
    }

    private Utils.ActivityLifecycleCallbacks mLifecycleCallbacks;

    /**
     * Logged-in users, or beans that need no login, are routed at once. Otherwise a dialog offers
     * WeChat login and routes on success. On failure nothing happens and the bean stays pending.
     */
    private void push(final Activity activity, final PushBean bean) {
        if (MyApp.isLogin() || bean.isNotLoginRequire()) {
            dispatch(activity, bean);
            return;
        }
        CommDialog.Companion.instance(activity).setDescText("前往页面，请先登录")
            .setDescTextCenter().setOkText("前往")
            .setCommDialogOkListener(() -> {
                ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
                    @Override
                    public void onSuccess() {
                        dispatch(activity, bean);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }).show();
    }


    /**
     * Tab actions map to HomeActivity.mTabIds indexes: video 1, huodong 2, task 3, mine 4,
     * anything unmatched 0. The bean is cleared after every route so it is not replayed.
     */
    final void dispatch(Activity activity, PushBean bean) {
        switch (bean.action) {
            case HTTP:
                openUrl(activity, bean.content, bean.scene_id);
                break;
            case ARTICLE_TYPE:
                openContentActivity(activity, bean);
                break;
            case VIDEO_TAB:
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[1]);
                break;
            case MINE_TAB:
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[4]);
                break;
            case WITHDRAW:
                MoreActivity.toWithDraw(activity, null);
                break;
            case BIND_LIST:
                NavHelper.nav(activity, NavInfo.getNativeInfo("to_hot_feed_page", ""));
                break;

            case TASK_TAB:// 任务
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[3]);
                break;
            case HUODOND_TAB:// 伙动
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[2]);
                break;
            case ThirdStartAppHelper.SYSTEM_INFO_TYPE_NEW:
                openMyMessageActivity(activity, bean);
                break;
            default:
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[0]);
                break;
        }
        clear();
    }

    private void openContentActivity(Activity activity, PushBean bean) {

        // Content holds the article as JSON; it opens only with a non-empty signature, else the
        // app falls back to the home page.
        Article article = YouthJsonUtils.INSTANCE.fromSafeJson(bean.content, Article.class);

        if (article != null && !TextUtils.isEmpty(article.signature)) {
            article.is_read = true;
            article.scene_id = bean.scene_id;
            article.msg_id = bean.msgId;
            ContentCommonActivity.newInstanceForArticle(activity, article);
        } else {
            NavHelper.nav(activity, NavInfo.getNativeInfo("to_home_page"));
        }

    }

    /**
     * Content is read as an integer passed to the message screen. Empty or non-numeric text leaves
     * it 0, e.g. "1" gives 1 and "abc" logs the error and gives 0.
     */
    private void openMyMessageActivity(Activity activity, PushBean bean) {
        int bindAlipay = 0;
        if (!TextUtils.isEmpty(bean.content)) {
            try {
                bindAlipay = Integer.parseInt(bean.content);
            } catch (NumberFormatException e) {
                YouthLogger.e("ThirdStartAppHelper", e);
            }
        }
        NavHelper.toMyMessage(activity, bindAlipay);
    }

    /**
     * The scene id travels as "from", and the more-menu is hidden; any failure while opening is
     * printed and ignored.
     */
    private void openUrl(Context context, String message, String thirdSource) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("url", message);
            bundle.putBoolean(AppCons.SHOWMORE, false);
            bundle.putString("from", thirdSource);
            MoreActivity.toActivity(context, X5WebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null data is ignored. The URI is stored even when its scheme is empty, and only the two
     * known schemes trigger further work.
     */
    public void processScheme(Uri data) {
        if (data == null) {
            return;
        }
        mSplashSchemeData = data;
        YouthLogger.v("ThirdStartAppHelper", "processScheme data : " + data);
        String scheme = mSplashSchemeData.getScheme();
        if (TextUtils.isEmpty(scheme)) return;
        if (mOpenInstallScheme.equals(scheme)) {
            loadOpenInstall();
        } else if (mZQKDScheme.equals(scheme)) {
            loadZQKDScheme(scheme);
        }
    }

    /**
     * The message extra is URL-decoded and parsed with source "outer_push", and a non-empty sensor
     * value is tracked. Even null data still starts SplashActivity when HomeActivity is not
     * running.
     */
    public void loadWechatData(Context context, ShowMessageFromWX.Req data) {
        if (data != null && data.message != null) {
            PushBean bean = PushBean.getData(Uri.decode(data.message.messageExt), "outer_push");
            setPushBean(bean);
            if (bean != null && !TextUtils.isEmpty(bean.sensor)) {
                SensorsUtils.track(new SensorImportParam(bean.sensor));
            }
        }
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            return;
        }
        SplashActivity.newInstance(context);
    }

    /**
     * The bean is dereferenced first, so it must not be null. An article is parsed only for action
     * 0, and only for the tracking event.
     */
    public void loadPushData(Context context, PushBean bean, String url) {
        Article article = null;
        if (bean.action == 0) {
            article = JsonUtil.fromJson(bean.content, Article.class);
        }
        SensorsUtils.track(new SensorPushMessageClickParam(
            bean.action,
            bean.push_msg_type,
            url,
            article,
            bean.msg_id
        ));
        setPushBean(bean);
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            return;
        }
        SplashActivity.newInstance(context);
    }


    /**
     * Reuses one intent across calls and only replaces its data when a URI has been stored.
     */
    public void loadOpenInstall() {
        if (mOpenInstallIntent == null) {
            mOpenInstallIntent = new Intent();
        }
        if (mSplashSchemeData != null) {
            mOpenInstallIntent.setData(mSplashSchemeData);
        }
    }

    /**
     * The sensor value is tracked before the action check, so links without an action are still
     * counted. Query action=0 with content set to article JSON yields a bean with action 0. A
     * non-numeric action throws, is logged, and stores nothing.
     */
    private void loadZQKDScheme(String scheme) {
        try {
            String sensor = mSplashSchemeData.getQueryParameter("sensor");
            if (!TextUtils.isEmpty(sensor)) {
                SensorsUtils.track(new SensorImportParam(sensor));
            }
            String action = mSplashSchemeData.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            PushBean bean = new PushBean();
            bean.scheme = scheme;
            bean.action = Integer.parseInt(action);
            String content = mSplashSchemeData.getQueryParameter("content");
            if (!TextUtils.isEmpty(content)) {
                bean.content = content;
            }
            // An outside link opens only the app's own pages in the in-app browser.
            if (bean.action == HTTP && !ZQNetUtils.isYouthUrl(content)) {
                return;
            }

            bean.addData(content, "outer_push");
            setPushBean(bean);
        } catch (Exception e) {
            YouthLogger.e("ThirdStartAppHelper", e);
        }
    }
}
